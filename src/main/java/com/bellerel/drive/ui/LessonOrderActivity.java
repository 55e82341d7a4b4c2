/*
 * Lets the user pick one of the next seven days and see the lessons of the LESSON_TYPE extra for
 * that day. initViews builds the labels and request dates, adds one radio button per day to
 * dateGroup, sets up the adapter, loads day 0 and highlights its button. A tap goes through
 * DateClickListener to loadLessons, whose LessonLoadCallback fills the shared lessons and adapter
 * and records selectedIndex; LessonRefreshCallback uses that index to reload.
 */
package com.bellerel.drive.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.bellerel.drive.R;
import com.bellerel.drive.entity.BaseInfoBean;
import com.bellerel.drive.entity.LessonInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.CommonRadioButton;

import app.adapter.OrderLessonAdapter;
import app.util.AssetProperties;
import app.util.DateUtil;
import app.util.DeviceUtil;
import app.util.UserInfoStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_order_lesson)
public class LessonOrderActivity extends BaseActivity {

	@ViewById
	ListView lessonListView;

	@ViewById
	RadioGroup dateGroup;
	@Extra("LESSON_TYPE")
	int lessonType;
	@Extra("LESSON_TYPE_DES")
	String lessonTypeDes;

	/**
	 * dateLabels and dateStrings run in parallel: index i is i+1 days ahead, holding the label for
	 * display and the string for the request.
	 */
	String[] dateLabels = new String[7];
	String[] dateStrings = new String[7];
	CommonRadioButton[] dateButtons;
	OrderLessonAdapter adapter;
	List<LessonInfo> lessons;
	int selectedIndex;

	@AfterViews
	void initViews() {
		initLessonTitle();
		// Labels must exist before the buttons that read them, and the adapter before loadLessons,
		// whose callback writes to it.
		buildDateLabels();
		initDateButtons();
		LessonRefreshCallback lessonRefreshCallback = new LessonRefreshCallback(
				this);
		adapter = new OrderLessonAdapter(this, lessonRefreshCallback,
				lessonTypeDes);
		lessonListView.setAdapter(adapter);
		loadLessons(0);
		bindDateClicks();
		// Day 0 is highlighted by hand because loadLessons(0) above does not go through
		// DateClickListener.
		dateButtons[0].setBackgroundResource(R.drawable.shape_gray);
		dateButtons[0].setTextColor(Color.WHITE);
	}


	private void buildDateLabels() {
		StringBuffer dateStringBuffer = new StringBuffer();
		
		for (int i = 0; i < dateLabels.length; i++) {
			// Offsets start at 1, so the seven days run from tomorrow through seven days ahead.
			Date date = DateUtil.addDays(new Date(), i + 1);
			dateStrings[i] = DateUtil.formatDate(date);
			String monthDay = DateUtil.formatDateWithPattern(date, "MM-dd");
			
			dateStringBuffer.append(monthDay + " ");
			// The weekday text is read from an asset property keyed by the number that
			// DateUtil.getDayOfWeek returns.
			String day = AssetProperties.readProperty(this, String.valueOf(DateUtil.getDayOfWeek(date)));
			
			dateStringBuffer.append(day);
			dateLabels[i] = dateStringBuffer.toString();
			// The buffer is emptied on each pass so that labels do not accumulate.
			dateStringBuffer.setLength(0);
		}
	}

	// 为每一天生成三个空时段
	private void buildEmptySlots() {
		List<List<BaseInfoBean>> emptyslots = new ArrayList<List<BaseInfoBean>>();
		for (int i = 0; i < dateLabels.length; i++) {
			List<BaseInfoBean> baseInfoBeans = new ArrayList<BaseInfoBean>();

			for (int j = 0; j < 3; j++) {
				BaseInfoBean baseInfoBean = new BaseInfoBean();
				baseInfoBean.setEmail(dateLabels[i]);
				baseInfoBean.setAddress("0");
				baseInfoBeans.add(baseInfoBean);
			}

			emptyslots.add(baseInfoBeans);
		}
	}

	private void initDateButtons() {
		DeviceUtil.screenWidth = DeviceUtil.getScreenWidth(LessonOrderActivity.this);
		// With fewer than four days each button takes an equal share of the screen; otherwise each
		// takes a quarter, so a 1080 px screen gives 270 px per button.
		int width = dateLabels.length < 4 ? DeviceUtil.screenWidth/dateLabels.length : DeviceUtil.screenWidth/4;
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);

		dateButtons = new CommonRadioButton[dateLabels.length];
		for (int i = 0; i < dateLabels.length; i++) {
			dateButtons[i] = new CommonRadioButton(this);
			dateButtons[i].setDate(dateLabels[i]);
			dateButtons[i].setTextColor(Color.GRAY);
			// RadioGroup tracks its checked child by view id, so each button gets its day index as
			// its id.
			dateButtons[i].setId(i);
			dateGroup.addView(dateButtons[i],p);
		}
	}

	private void initLessonTitle() {
		setBackButton();
		// Types 1 to 4 set the title; other values leave it unchanged.
		switch (lessonType) {
		case 1:
			setTitleFromRes(R.string.LESSON_ONE);
			break;
		case 2:
			setTitleFromRes(R.string.LESSON_TWO);
			break;
		case 3:
			setTitleFromRes(R.string.LESSON_THREE);
			break;
		case 4:
			setTitleFromRes(R.string.LESSON_FOUR);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public interface RefreshListener {
		void refresh();
	}

	private void bindDateClicks() {
		for (int i = 0; i < dateLabels.length; i++) {
			dateButtons[i].setOnClickListener(new DateClickListener(this, i));
		}
	}

	void loadLessons(final int position) {
		String stuID = UserInfoStore
				.getString(LessonOrderActivity.this, "STU_ID");
		String subID = UserInfoStore.getString(LessonOrderActivity.this,
				"SUBJECT_ID");
		// position must be 0 to 6 to index dateStrings; the callback carries it so the selection
		// moves only once the reply succeeds.
		ApiService
				.getInstance()
				.requestCourseList(stuID, subID, lessonType,
						dateStrings[position], new LessonLoadCallback(this, position));
	}

}
