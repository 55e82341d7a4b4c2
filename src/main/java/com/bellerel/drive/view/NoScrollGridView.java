/*
 * A GridView that measures to the full height of its rows, so it does not scroll by itself inside
 * a scrolling parent.
 */
package com.bellerel.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView{  
  
    public NoScrollGridView( Context context, AttributeSet attrs ){  
        super(context, attrs);  
    }  
  
    public NoScrollGridView( Context context ){  
        super(context);  
    }  
  
    @Override  
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ){     
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits beside the two mode bits
        // of a MeasureSpec, lets the grid take all the height its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(     
   Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST );     
        super.onMeasure(widthMeasureSpec, expandSpec);     
    }     
  
}
