/*
 * A ListView subclass that holds a list of BaseInfoBean, with an inner adapter that renders each
 * non-null bean into a new item_order_lesson row. The adapter reads the outer items field on every
 * call instead of copying it, so a list passed to setItems is what the next adapter query sees.
 */
package com.bellerel.drive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.entity.BaseInfoBean;

import java.util.List;

public class LessonView extends ListView {

	private Context context = null;
	/**
	 * Read directly by LessonAdapter; null is treated as an empty list.
	 */
	private List<BaseInfoBean> items = null;

	public LessonView(Context context) {
		super(context);
		this.context = context;
	}

	public LessonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 设置Lessona样式
	 */
	private void applyListStyle() {
		setCacheColorHint(Color.TRANSPARENT);
		setBackgroundResource(R.drawable.white);
		setSelector(R.drawable.list_menu_selector);
		setFadingEdgeLength(0);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		setScrollBarStyle(1);
	}

	/**
	 * 获取items
	 * 
	 * @return the items
	 */
	public List<BaseInfoBean> getItems() {
		return items;
	}

	/**
	 * 设置items
	 * 
	 * @param items
	 *            the items to set
	 */
	public void setItems(List<BaseInfoBean> items) {
		this.items = items;
	}

	/**
	 * Lessona适配器
	 */
	public class LessonAdapter extends BaseAdapter {
		private Context context = LessonView.this.context;

		@Override
		public int getCount() {
			// Null and empty lists both give 0.
			return items != null && items.size() > 0 ? items.size() : 0;
		}

		@Override
		public Object getItem(int pos) {
			// Returns null when there are no items; otherwise pos must be within the list.
			return items != null && items.size() > 0 ? items.get(pos) : null;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			// Nothing is recycled: each call inflates a new row, and a null bean leaves row
			// null.
			View row = null;
			// Relies on items being non-null, which holds whenever getCount returned a positive
			// count.
			BaseInfoBean lesson = items.get(pos);
			if (lesson != null) {
				row = LayoutInflater.from(context).inflate(R.layout.item_order_lesson, null);// item_order_lesson是模板
				LessonItemHolder holder = new LessonItemHolder();
				holder.dateText = (TextView) row.findViewById(R.id.tv_time);
				holder.numText = (TextView) row.findViewById(R.id.tv_num);
				holder.orderButton = (Button) row.findViewById(R.id.btn_order);

				holder.dateText.setText(lesson.getEmail());
				holder.numText.setText("剩" + lesson.getAddress());
				row.setTag(holder);
			}

			return row;
		}

		/**
		 * Stored as the row's tag, holding the three views found in the inflated layout.
		 */
		class LessonItemHolder {
			TextView dateText;
			TextView numText;
			Button orderButton;
		}
	}

}
