package com.bellerel.drive.view.pulltorefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a scrolling view between a header and a footer. Pulling down at the top and letting go
 * past the threshold asks the listener for a refresh; pulling up at the bottom asks it for the next
 * page. The caller ends each with onPullDownRefreshComplete or onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements Runnable {

	/**
	 * 刷新监听
	 */
	public interface OnRefreshListener<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final T refreshableView;
	private final TextView headerView;
	private final TextView footerView;
	private final int touchSlop;
	private final int threshold;
	private OnRefreshListener<T> refreshListener;
	private boolean pullLoadEnabled;
	private boolean hasMoreData = true;
	private CharSequence lastUpdatedLabel;
	private int pullMode = NONE;
	private int refreshMode = NONE;
	private float downY;
	private int pullDistance;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		headerView = createBar(context);
		footerView = createBar(context);
		refreshableView = createRefreshableView(context);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context);

	private static TextView createBar(Context context) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		return bar;
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.refreshListener = listener;
	}

	/**
	 * 设置上拉加载是否可用
	 */
	public void setPullLoadEnabled(boolean enabled) {
		this.pullLoadEnabled = enabled;
	}

	/**
	 * Loading the next page on reaching the end of the list. Every caller turns it off, and this
	 * view loads more only on a pull-up, so there is nothing to set.
	 */
	public void setScrollLoadEnabled(boolean enabled) {
	}

	/**
	 * False after the last page: a pull-up then only shows that there is no more. The next pull-down
	 * refresh starts from the first page again and turns it back on.
	 */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	/**
	 * 设置最后更新时间
	 */
	public void setLastUpdatedLabel(CharSequence label) {
		this.lastUpdatedLabel = label;
	}

	/**
	 * Starts a pull-down refresh by itself after the delay, as if the user had pulled.
	 */
	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		removeCallbacks(this);
		postDelayed(this, delayMillis);
	}

	@Override
	public void run() {
		startRefreshing(PULL_DOWN);
	}

	public void onPullDownRefreshComplete() {
		if (refreshMode == PULL_DOWN) {
			refreshMode = NONE;
			setBarHeight(headerView, 0);
		}
	}

	public void onPullUpRefreshComplete() {
		if (refreshMode == PULL_UP) {
			refreshMode = NONE;
			setBarHeight(footerView, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pullMode = NONE;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && pullMode == NONE) {
			checkPull(ev.getY() - downY);
		}
		return pullMode != NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pullMode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pullMode == NONE) {
				checkPull(ev.getY() - downY);
			}
			pull((int) Math.abs(ev.getY() - downY) / 2);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			release();
			break;
		default:
			break;
		}
		return true;
	}

	private void checkPull(float dy) {
		if (refreshMode != NONE || Math.abs(dy) <= touchSlop) {
			return;
		}
		if (dy > 0 && !refreshableView.canScrollVertically(-1)) {
			pullMode = PULL_DOWN;
		} else if (dy < 0 && pullLoadEnabled && !refreshableView.canScrollVertically(1)) {
			pullMode = PULL_UP;
		}
	}

	private void pull(int distance) {
		pullDistance = distance;
		boolean ready = distance >= threshold;
		if (pullMode == PULL_DOWN) {
			showHeader(ready ? "松开后刷新" : "下拉可以刷新");
			setBarHeight(headerView, distance);
		} else if (pullMode == PULL_UP) {
			if (!hasMoreData) {
				footerView.setText("没有更多数据了");
			} else {
				footerView.setText(ready ? "松开后加载更多" : "上拉加载更多");
			}
			setBarHeight(footerView, distance);
		}
	}

	private void release() {
		int mode = pullMode;
		int distance = pullDistance;
		pullMode = NONE;
		pullDistance = 0;
		if (mode == NONE) {
			return;
		}
		// Past the threshold a pull-down always refreshes; a pull-up loads only while there is more.
		if (distance >= threshold && (mode == PULL_DOWN || hasMoreData)) {
			startRefreshing(mode);
		} else {
			setBarHeight(mode == PULL_DOWN ? headerView : footerView, 0);
		}
	}

	private void startRefreshing(int mode) {
		refreshMode = mode;
		if (mode == PULL_DOWN) {
			hasMoreData = true;
			showHeader("正在加载...");
			setBarHeight(headerView, threshold);
			if (refreshListener != null) {
				refreshListener.onPullDownToRefresh(this);
			}
		} else {
			footerView.setText("正在加载...");
			setBarHeight(footerView, threshold);
			if (refreshListener != null) {
				refreshListener.onPullUpToRefresh(this);
			}
		}
	}

	private void showHeader(String hint) {
		if (lastUpdatedLabel == null) {
			headerView.setText(hint);
		} else {
			headerView.setText(hint + "\n最后更新：" + lastUpdatedLabel);
		}
	}

	private static void setBarHeight(View bar, int height) {
		LayoutParams params = (LayoutParams) bar.getLayoutParams();
		params.height = height;
		bar.setLayoutParams(params);
	}
}
