package com.bellerel.drive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.bellerel.drive.R;

public class CommonRadioButton extends RadioButton {

	private Context context = null;

	private String date;// 时间
	private int stat;// 班次状态
	private int sort;// 第几个RadioButton
	private int viewId;

	public CommonRadioButton(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public CommonRadioButton(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		initView();
	}

	/**
	 * setId here stores into viewId, which is still 0 during construction.
	 */
	private void initView() {
		setId(viewId);
		setGravity(Gravity.CENTER);
		setPadding(15, 5, 15, 5);
		setTextColor(getResources().getColor(R.drawable.gray));
		setButtonDrawable(R.drawable.transparent);
		setTextSize(12);
	}

	/**
	 * 从外部获取时间
	 */
	public String getDate() {
		return date;
	}

	/**
	 * getId and setId are overridden to keep the id in viewId; setId also sets the view's own id,
	 * which RadioGroup finds the previously checked button by.
	 */
	@Override
	public int getId() {
		return viewId;
	}

	public int getSort() {
		return sort;
	}

	public int getStat() {
		return stat;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The text is refreshed from date on every draw, so setDate shows on the next redraw.
		setText(getDate());
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public void setId(int viewId) {
		this.viewId = viewId;
		super.setId(viewId);
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}
}
