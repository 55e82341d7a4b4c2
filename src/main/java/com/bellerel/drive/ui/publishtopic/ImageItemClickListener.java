/*
 * Toggles an image's selection when its thumbnail is tapped, updating the item flag, the row's
 * icon and background, the adapter's selectedCount and selectedPaths, and the selection listener.
 * Images already held in BitmapUtils.paths count toward a cap of 9, together with the current
 * selection.
 */
package com.bellerel.drive.ui.publishtopic;

import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.util.BitmapUtils;
import com.bellerel.drive.R;

class ImageItemClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	
    private final int position;
    private final ImageItem item;
    private final ImageGridAdapter.ImageGridHolder holder;

	ImageItemClickListener(ImageGridAdapter adapter, int position, ImageItem item,
                           ImageGridAdapter.ImageGridHolder holder)
	{
		this.adapter=adapter;
		
		this.position = position;
        this.item = item;
        this.holder = holder;
    }
	@Override
	public void onClick(View view) {
		// The path is read from the adapter's list at the captured position, while the flag is
		// changed on the captured item.
		final String path = adapter.imageItems.get(position).imagePath;

		Log.i("ImageGridAdapter", "BitmapUtils.drr.size() =  "+BitmapUtils.paths.size());
		// At most 9 images together with the ones already chosen
		if((BitmapUtils.paths.size() + adapter.selectedCount) < 9)
		{
			// Under the cap, either direction is allowed; for example, with 3 stored paths and 5
			// selected, 8 < 9, so a sixth image can still be chosen.
			item.isSelected = !item.isSelected;
			if (item.isSelected)
			{
				holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
				holder.titleText.setBackgroundResource(R.drawable.bgd_relatly_line);
				adapter.selectedCount++;
				if (adapter.selectionListener != null)
				{
					adapter.selectionListener.onCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.put(path, path);
			}
			else if (!item.isSelected)
			{
				holder.selectedIcon.setImageResource(-1);
				holder.titleText.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.selectionListener != null)
				{
					adapter.selectionListener.onCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.remove(path);
			}
        }
		else if (BitmapUtils.paths.size() + adapter.selectedCount >= 9)
        {
            if(item.isSelected)
            {
                 // The flag is true in this branch, so this sets it to false.
                 item.isSelected = !item.isSelected ? true : false;
                holder.selectedIcon.setImageResource(-1);
                holder.titleText.setBackgroundColor(Color.TRANSPARENT);
                 adapter.selectedCount--;
                 if (adapter.selectionListener != null)
                 {
                     adapter.selectionListener.onCountChanged(adapter.selectedCount);
                 }
                 adapter.selectedPaths.remove(path);
            }
            else
            {
                Message.obtain(adapter.handler,0).sendToTarget();
            }
        }
    }
}
