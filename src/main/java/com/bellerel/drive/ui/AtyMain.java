/*
 * Main tab screen with four tabs: home, topic, message and mine. Each tab pairs an icon and a
 * label with a fragment shown in fragment_container. onCreate sets the layout and starts the push
 * agent. initTabs then binds the views, highlights home and shows the new-message badge, and
 * initFragments creates all four fragments and adds the home one. A tab click calls updateTabs to
 * restyle the bar and switchFragment to replace the visible fragment; the swap is skipped when
 * that fragment is already added.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.drive.ui.BaseFragment;
import app.drive.ui.HomeFragment;
import app.drive.ui.MessageFragment;
import app.drive.ui.MineFragment;
import app.drive.ui.TopicFragment;
import app.util.UserInfoStore;

public class AtyMain extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Built at field initialisation with this activity, and handed to pushAgent.enable in
	 * onCreate.
	 */
	public IUmengRegisterCallback registerCallback = new PushRegisterCallback(
			this);

	private HomeFragment homeFragment;
	private TopicFragment topicFragment;
	private MessageFragment msgFragment;
	private MineFragment mineFragment;
	private ImageView homeIcon, topicIcon, msgIcon, mineIcon;
	private TextView homeText, topicText, msgText, mineText, msgNewText;
	private FragmentTransaction transaction;
	private PushAgent pushAgent;

	/**
	 * Resets all four tabs to the normal icon and text colour, then highlights only the tab
	 * matching id. An id outside the four cases leaves every tab normal.
	 */
	private void updateTabs(int id) {
		homeIcon.setBackgroundResource(R.drawable.img_tab_home_normal);
		topicIcon.setBackgroundResource(R.drawable.img_tab_topic_normal);
		msgIcon.setBackgroundResource(R.drawable.img_tab_msg_normal);
		mineIcon.setBackgroundResource(R.drawable.img_tab_mine_normal);
		homeText.setTextColor(getResources().getColor(R.drawable.tab_text));
		topicText.setTextColor(getResources().getColor(R.drawable.tab_text));
		msgText.setTextColor(getResources().getColor(R.drawable.tab_text));
		mineText.setTextColor(getResources().getColor(R.drawable.tab_text));

		switch (id) {
		case R.id.home:
			homeIcon.setBackgroundResource(R.drawable.img_tab_home_select);
			homeText.setTextColor(getResources()
					.getColor(R.drawable.title_bg));
			break;
		case R.id.topic:
			topicIcon.setBackgroundResource(R.drawable.img_tab_topic_select);
			topicText.setTextColor(getResources().getColor(
					R.drawable.title_bg));
			break;
		case R.id.msg:
			msgIcon.setBackgroundResource(R.drawable.img_tab_msg_select);
			msgText.setTextColor(getResources().getColor(
					R.drawable.title_bg));
			break;
		case R.id.mine:
			mineIcon.setBackgroundResource(R.drawable.img_tab_mine_select);
			mineText.setTextColor(getResources().getColor(
					R.drawable.title_bg));
			break;
		}
	}

	private void initTabs() {
		LinearLayout home = (LinearLayout) findViewById(R.id.home);
		LinearLayout topic = (LinearLayout) findViewById(R.id.topic);
		LinearLayout msg = (LinearLayout) findViewById(R.id.msg);
		LinearLayout mine = (LinearLayout) findViewById(R.id.mine);
		home.setOnClickListener(this);
		topic.setOnClickListener(this);
		msg.setOnClickListener(this);
		mine.setOnClickListener(this);

		homeIcon = (ImageView) findViewById(R.id.img_home);
		topicIcon = (ImageView) findViewById(R.id.img_topic);
		msgIcon = (ImageView) findViewById(R.id.img_msg);
		mineIcon = (ImageView) findViewById(R.id.img_mine);

		homeText = (TextView) findViewById(R.id.tv_home);
		topicText = (TextView) findViewById(R.id.tv_topic);
		msgText = (TextView) findViewById(R.id.tv_msg);
		mineText = (TextView) findViewById(R.id.tv_mine);

		msgNewText = (TextView) findViewById(R.id.tv_msgnew);

		// Home is highlighted here to match the home fragment that initFragments adds.
		updateTabs(R.id.home);

		// 新消息
		int msgCount = UserInfoStore.getInt(this, "NEW_MSG");
		// A stored count of 0 hides the badge; a count of 3, for example, shows it with the text
		// "3".
		if (msgCount == 0) {
			msgNewText.setVisibility(View.GONE);
		} else {
			msgNewText.setVisibility(View.VISIBLE);
			msgNewText.setText(msgCount + "");
		}

	}

	/**
	 * Swaps in newFragment for whatever container holds, using the four animation resources for
	 * entering, exiting and the pop transitions.
	 */
	public void showFragment(int container, Fragment newFragment,
			int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
		transaction.replace(container, newFragment);
		transaction.commit();

	}

	public void switchFragment(BaseFragment newFragment) {
		// Tapping the tab already shown does nothing here, because its fragment is added. replace
		// drops the old fragment, so going back to a tab re-adds the same instance kept in its
		// field.
		if (newFragment.isAdded()) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, newFragment);
		transaction.commit();
	}

	public void initFragments() {
		// The four instances are created once and live as long as the activity. Only home is
		// attached now; the others are attached on their first tab click.
		homeFragment = new HomeFragment();
		topicFragment = new TopicFragment();
		msgFragment = new MessageFragment();
		mineFragment = new MineFragment();

		transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragment_container, homeFragment);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home:
			updateTabs(R.id.home);
			switchFragment(homeFragment);
			break;
		case R.id.topic:
			updateTabs(R.id.topic);
			switchFragment(topicFragment);
			break;
		case R.id.msg:
			updateTabs(R.id.msg);
			switchFragment(msgFragment);
			break;
		case R.id.mine:
			updateTabs(R.id.mine);
			switchFragment(mineFragment);
			break;
		// Any other view id falls back to the home tab and fragment.
		default:
			updateTabs(R.id.home);
			switchFragment(homeFragment);
			break;
		}
	}

	/**
	 * super is not called, so nothing is written to outState. A recreated activity builds its tabs
	 * and fragments again in onCreate.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// State is deliberately not saved.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_main);
		// Push setup runs first. initTabs and initFragments follow setContentView because they
		// look up views and fragment_container in aty_main.
		pushAgent = PushAgent.getInstance(this);
		pushAgent.onAppStart();
		pushAgent.enable(registerCallback);
		PushAgent.sendSoTimeout(this, 10 * 60);
		initTabs();
		initFragments();
	}

}
