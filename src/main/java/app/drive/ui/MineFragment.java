/*
 * The "mine" tab shows one of two panels: a logged-in panel with the user's profile, or a
 * logged-out panel with a login button. onResume picks the panel from the stored "HAS_LOGIN" flag.
 * When logged in, it also requests the profile, and MineInfoCallback writes the package-visible
 * views and headPortrait. onClick sends each tapped row to its screen, and the account rows show a
 * login prompt instead when not logged in. onCreateView must have run initViews before onResume
 * touches the views.
 */
package app.drive.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.ui.AtyLogin;
import com.bellerel.drive.ui.AtyMyBill_;
import com.bellerel.drive.ui.AtyMyExamInfo_;
import com.bellerel.drive.ui.AtyMyTopic_;
import com.bellerel.drive.ui.AtySetting_;
import com.bellerel.drive.ui.AtyUpdateUsrInfo_;
import app.util.CommonUtils;
import app.util.UserInfoStore;
import com.bellerel.drive.net.ApiService;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout loggedInLayout;
    private LinearLayout loggedOutLayout;
    ImageView avatarView;
    TextView mobView;
    TextView nameView;
    TextView infoView;
    TextView balanceView;
    TextView topicView;
    TextView collectCountView;

    /**
     * Set on every onResume, and onClick reads it to block the account rows when logged out.
     */
    private boolean loggedIn;
    /**
     * The avatar URL from the last profile reply. It is forwarded to the edit-profile screen when
     * the logged-in panel is tapped.
     */
    String headPortrait;

    /**
     * MineHandler does nothing with any message it receives.
     */
    Handler handler = new MineHandler(this);

    /**
     * The request does not block; the reply arrives later in MineInfoCallback, which fills the
     * views.
     */
    private void loadUserInfo() {
        String stuId = UserInfoStore.getString(context, "STU_ID");
        ApiService.getInstance().requestUserInfo(stuId, new MineInfoCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        // context is kept so UserInfoStore, the prompts and the activity starts can use it later.
        context = getActivity();
        initViews();
        return rootView;
    }

    private void initViews() {
        ImageView settingBtn = (ImageView) rootView.findViewById(R.id.img_setting);
        loggedInLayout = (RelativeLayout) rootView.findViewById(R.id.layout_haslog);
        loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.layout_unlog);

        // The whole logged-in panel is clickable and opens the profile editor.
        loggedInLayout.setOnClickListener(this);
        Button loginBtn = (Button) rootView.findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(this);
        RelativeLayout infoBtn = (RelativeLayout) rootView.findViewById(R.id.layout_info);
        RelativeLayout balanceBtn = (RelativeLayout) rootView.findViewById(R.id.layout_balance);
        RelativeLayout topicBtn = (RelativeLayout) rootView.findViewById(R.id.layout_topic);
        RelativeLayout collectBtn = (RelativeLayout) rootView.findViewById(R.id.layout_heart);
        infoBtn.setOnClickListener(this);
        balanceBtn.setOnClickListener(this);
        topicBtn.setOnClickListener(this);
        collectBtn.setOnClickListener(this);
        settingBtn.setOnClickListener(this);

        avatarView = (ImageView) rootView.findViewById(R.id.img_user);
        mobView = (TextView) rootView.findViewById(R.id.tv_mob);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        infoView = (TextView) rootView.findViewById(R.id.tv_info);
        balanceView = (TextView) rootView.findViewById(R.id.tv_balance);
        topicView = (TextView) rootView.findViewById(R.id.tv_topic);
        collectCountView = (TextView) rootView.findViewById(R.id.tv_collect);
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        String hasLogin = UserInfoStore.getString(context, "HAS_LOGIN");
        // Any stored value other than "1" counts as logged out.
        if (hasLogin.equals("1")) {
            loggedIn = true;
        } else {
            loggedIn = false;
        }
        if (loggedIn) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            loadUserInfo();
        } else {
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);
            // Clearing the two counts keeps a previous user's numbers from showing after logout.
            collectCountView.setText("");
            topicView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on each click. Rows that need no extras pass it empty.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_login:

                // The login and settings targets open without any login check.
                startActivity(context, AtyLogin.class);
                break;
            case R.id.layout_haslog:
                // The value stored under USR_NICK_KEY is mobView's current text.
                bundle.putString(HEAD_PORTRAIT_KEY, headPortrait);
                bundle.putString(USR_NICK_KEY, mobView.getText().toString());
                // This case has no loggedIn check; the panel it belongs to is made visible only
                // when logged in.
                startActivityForResultWithParams(AtyUpdateUsrInfo_.class, null, bundle, 1);
                break;
            case R.id.layout_info: {
                if (!loggedIn) {
                    CommonUtils.showLoadingRes(context, R.string.MINE_PLEASE_LOGIN);
                    return;
                }
                AtyMyExamInfo_.intent(this).startForResult(1);
            }
            break;
            case R.id.layout_balance:
                if (!loggedIn) {
                    CommonUtils.showLoadingRes(context, R.string.MINE_PLEASE_LOGIN);
                    return;
                }
                // The bill screen gets the empty Bundle.
                startActivityForResultWithParams(AtyMyBill_.class, null, bundle, 1);
                break;
            case R.id.layout_topic:
                if (!loggedIn) {
                    CommonUtils.showLoadingRes(context, R.string.MINE_PLEASE_LOGIN);
                    return;
                }
                // TOPIC_TYPE 1 is sent from the row whose count comes from the released-topics
                // figure. 2 is sent from the row showing the collected-topics count.
                bundle.putInt(TOPIC_TYPE_KEY, 1);
                startActivityForResultWithParams(AtyMyTopic_.class, null, bundle, 1);
                break;
            case R.id.layout_heart:
                if (!loggedIn) {
                    CommonUtils.showLoadingRes(context, R.string.MINE_PLEASE_LOGIN);
                    return;
                }
                bundle.putInt(TOPIC_TYPE_KEY, 2);
                startActivityForResultWithParams(AtyMyTopic_.class, null, bundle, 1);
                break;
            case R.id.img_setting:
                startActivity(context, AtySetting_.class);
                break;
            default:
                break;
        }
    }

    /**
     * These Bundle keys are shared with other classes. TopicItemClickListener also uses
     * TOPIC_TYPE_KEY, there to carry a TopicInfo.
     */
    public static final String TOPIC_TYPE_KEY = "TOPIC_TYPE";
    public static final String HEAD_PORTRAIT_KEY = "HEAD_PORTRAIT";
    public static final String USR_NICK_KEY = "USR_NICK";
}
