/*
 * Static view helpers: building countdown timers that drive an SmsCodeButton, measuring a view at
 * its natural size, setting a background across API levels, and sizing a ListView so every row
 * shows without scrolling. Each tick passes the remaining milliseconds to the button's setUnClick,
 * and finishing calls setCanClick.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bellerel.drive.view.SmsCodeButton;

public class ViewUtils {

	public static int mainRequestCode = 10;


    /**
     * 创建一个倒计时
     *
     * @param button SmsCodeButton
     * @return SmsCountDownTimer
     */
    public static SmsCountDownTimer createCountDown(SmsCodeButton button) {
        // Ticks once a second over SmsTimerDefaults.DEFAULT_MILLIS; nothing runs until the caller
        // invokes start() on the returned timer.
        SmsCountDownTimer timer = new SmsCountDownTimer(SmsTimerDefaults.DEFAULT_MILLIS, 1000);
        timer.setButton(button);
        return timer;
    }

    /**
     * 创建一个倒计时
     *
     * @param button SmsCodeButton
     * @param mills long
     * @return SmsCountDownTimer
     */
    public static SmsCountDownTimer createCountDown(SmsCodeButton button, long mills) {
        SmsCountDownTimer timer = new SmsCountDownTimer(mills, 1000);
        timer.setButton(button);
        return timer;
    }

    /**
     * setButton must come before start(), since onTick and onFinish call through the field without
     * a null check.
     */
    public static class SmsCountDownTimer extends CountDownTimer {
        protected SmsCodeButton button;

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setButton(SmsCodeButton button) {
            this.button = button;
        }

        @Override
        public void onFinish() {
            this.button.setCanClick();
        }

        @Override
        public void onTick(long rest) {
            this.button.setUnClick(rest);
        }
    }

    public static void measureView(View child) {
        if (child != null) {
            // An UNSPECIFIED spec with size 0 lets the view report its preferred size through
            // getMeasuredWidth and getMeasuredHeight; its layout is not changed.
            child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * 兼容api&lt;16的版本
     */
    @SuppressLint("NewApi")
    public static void setBackgroundCompat(View view, Drawable drawable) {
    	// setBackground exists from API 16 on; older releases take the setBackgroundDrawable path.
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
    		view.setBackground(drawable);
    	}
    	else {
    		view.setBackgroundDrawable(drawable);
    	}
    }
    
    public static void setListViewHeight(ListView listView, 
    		BaseAdapter listAdapter) { 
    	int totalHeight = 0; 
    	int len = listAdapter.getCount();
    	for (int i = 0; i < len; i++) { 
    		// Passing null as convertView builds a fresh row for each position, and measure(0, 0)
    		// is an UNSPECIFIED spec, so each row reports its natural height; the cost grows with
    		// the item count.
    		View listItem = listAdapter.getView(i, null, listView); 
    		listItem.measure(0, 0);
    		totalHeight += listItem.getMeasuredHeight();
    	}
    
    	// Needs existing layout params, such as those set by inflation or addView, since they are
    	// changed in place.
    	ViewGroup.LayoutParams params =  listView.getLayoutParams(); 
    	// Adds len minus 1 dividers: three rows of 100 px with 2 px dividers give 304, no rows give 0.
    	params.height = totalHeight+ (listView.getDividerHeight() * Math.max(len - 1, 0)); 
    	// listView.getDividerHeight()获取子项间分隔符占用的高度 
    	// params.height最后得到整个ListView完整显示需要的高度 
    	listView. setLayoutParams (params); 
    }
}
