package com.bellerel.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.bellerel.drive.ui.PageChangeListener;

/**
 * Lays its children side by side, each as wide as itself. A sideways swipe moves one page on or
 * back, and the index of the new page goes to the PageChangeListener.
 */
public class SlidingControl extends ViewGroup {

	private final Scroller scroller;
	private final int touchSlop;
	private PageChangeListener pageListener;
	private int currentPage;
	private float downX;
	private float lastX;

	public SlidingControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 设置翻页监听
	 */
	public void setPageChangeListener(PageChangeListener listener) {
		this.pageListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		if (changed) {
			scrollTo(currentPage * width, 0);
		}
	}

	/**
	 * Takes the touch from the pages once it moves sideways further than the touch slop, so a tap
	 * still reaches the button on a page.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - downX) > touchSlop) {
			lastX = ev.getX();
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			lastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			scroller.forceFinished(true);
			int max = (getChildCount() - 1) * getWidth();
			int target = (int) (getScrollX() + lastX - x);
			scrollTo(Math.max(0, Math.min(max, target)), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A swipe over a fifth of the width turns one page; a shorter one springs back.
			int page = currentPage;
			if (x - downX < -getWidth() / 5) {
				page++;
			} else if (x - downX > getWidth() / 5) {
				page--;
			}
			snapToPage(page);
			break;
		default:
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int dx = page * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0);
		invalidate();
		if (page != currentPage) {
			currentPage = page;
			if (pageListener != null) {
				pageListener.onPosition(page);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
