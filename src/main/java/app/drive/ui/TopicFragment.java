/*
 * A topic feed: a row of category tabs above a paged pull-to-refresh list. Each onResume reads the
 * login flag and requests the categories. TopicCategoryCallback stores them and signals
 * TopicHandler, which builds the tabs, selects the first one, starts a pull refresh and binds a
 * TabClickListener to every tab. Refreshes go through TopicRefreshListener into loadTopics. The
 * helper classes read and write selectedId, offset, loggedIn and the views directly.
 */
package app.drive.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import app.adapter.TopicAdapter;
import app.response.CategoryListResponse;
import app.util.DateUtil;
import app.util.UserInfoStore;
import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.CommonRadioButton;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

import java.util.ArrayList;

public class TopicFragment extends BaseFragment {

    RadioGroup radioGroup;
    /**
     * Holds one entry more than the category count, and index 0 is the all-topics tab. It is
     * rebuilt each time categories arrive.
     */
    CommonRadioButton[] radioButtons;

    PullToRefreshListView refreshView;
    private ListView listView;

    /**
     * The view id of the selected tab: a category id, or 0 for all. It is passed as it is to
     * loadTopics.
     */
    int selectedId;
    TopicAdapter topicAdapter;
    /**
     * Refreshed on every onResume, and read by the publish and item-click listeners.
     */
    boolean loggedIn;

    /**
     * Null until the first successful category reply.
     */
    ArrayList<CategoryListResponse.CategoryItem> topicCategories;
    /**
     * Counts the items loaded so far, and the next pull up starts from here.
     */
    int offset;
    final int pageSize = 10;

    Handler handler = new TopicHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * For example, typeId 0 sends an empty type string and typeId 5 sends "5". isRefresh is
     * forwarded to ListResponseCallback.
     */
    void loadTopics(int typeId, int offset, int pageSize, boolean isRefresh) {
        // type id 0 stands for all topics
        String typeIdStr;
        if (typeId == 0) {
            typeIdStr = "";
        } else
            typeIdStr = String.valueOf(typeId);
        ApiService.getInstance().requestTopicList(typeIdStr, offset, pageSize,
                new ListResponseCallback(this, isRefresh));
    }

    /**
     * Both complete calls run, so whichever indicator is spinning stops. The label changes only
     * when hasData is true.
     */
    void finishRefresh(boolean hasData) {
        refreshView.onPullDownRefreshComplete();
        refreshView.onPullUpRefreshComplete();
        if (hasData) {
            updateRefreshTime();
        }
    }

    private void initViews() {
        setTitleRes(R.string.TOPIC);
        // The right-hand title image starts the publish flow, which PublishClickListener gates on
        // loggedIn.
        setRightImage(R.drawable.img_edit, new PublishClickListener(this));

        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        refreshView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        refreshView.setPullLoadEnabled(true);
        // Later pages load only on an explicit pull up, never from scrolling.
        refreshView.setScrollLoadEnabled(false);

        listView = refreshView.getRefreshableView();
        // The divider uses the transparent resource and is 20 pixels high, leaving a gap between
        // rows.
        listView.setDivider(new ColorDrawable(getResources().getColor(R.drawable.transparent)));
        listView.setDividerHeight(20);

        topicAdapter = new TopicAdapter(context);
        listView.setAdapter(topicAdapter);

        refreshView.setOnRefreshListener(new TopicRefreshListener(this));

        listView.setOnItemClickListener(new TopicItemClickListener(this));
    }

    private void loadTopicCategories() {
        // TopicCategoryCallback hides this dialog on every reply path.
        loadingDialog.show();
        ApiService.getInstance().requestTopicTypes(new TopicCategoryCallback(this));
    }

    /**
     * TopicHandler calls this after radioButtons has been refilled. i is the tab's array index,
     * not its category id.
     */
    final void bindCategoryListeners() {
        for (int i = 0; i < radioButtons.length; i++) {
            radioButtons[i].setOnClickListener(new TabClickListener(this, i));
        }
    }
    private void updateRefreshTime() {
        String lastUpdateTime = DateUtil.formatShortDateTime(System.currentTimeMillis());
        refreshView.setLastUpdatedLabel(lastUpdateTime);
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
        // Categories are fetched again on every resume, so the tabs are rebuilt and the list
        // refreshed each time the fragment returns.
        loadTopicCategories();
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic, null);
        context = getActivity();
        initViews();
        return rootView;
    }
}
