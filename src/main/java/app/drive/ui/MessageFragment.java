/*
 * Shows the logged-in user's messages as a paged pull-to-refresh list. onResume checks the stored
 * login flag and loads the first page when it is "1". MessageRefreshListener calls loadPage,
 * pulling down from offset 0 and pulling up from the current offset. MessageListCallback then
 * fills the adapter, moves offset forward and calls finishRefresh. The callback writes offset and
 * the fragment's loadPage reads it, so the two classes share that state.
 */
package app.drive.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.adapter.MessageAdapter;
import app.util.CommonUtils;
import app.util.DateUtil;
import app.util.UserInfoStore;
import com.bellerel.drive.R;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.view.pulltorefreshlistview.PullToRefreshListView;

public class MessageFragment extends BaseFragment {

    PullToRefreshListView refreshView;
    private ListView listView;

    MessageAdapter adapter;
    /**
     * Counts the items loaded so far, and the next pull-up page starts here. The callback resets
     * it to 0 on a refresh reply.
     */
    int offset;
    private final int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * isRefresh tells the callback whether to clear the adapter and reset offset before it adds
     * the page. For example, a pull down passes (0, true), and a pull up after 20 items passes
     * (20, false).
     */
    void loadPage(int offset, boolean isRefresh) {
        String stuId = UserInfoStore.getString(context, "STU_ID");
        ApiService.getInstance().requestMessageList(stuId, offset, pageSize,
                new MessageListCallback(this, isRefresh));
    }

    /**
     * Both complete calls run whichever way the user pulled, so any spinning header or footer
     * stops. The timestamp label changes only when hasData is true.
     */
    void finishRefresh(boolean hasData) {
        refreshView.onPullDownRefreshComplete();
        refreshView.onPullUpRefreshComplete();
        if (hasData) {
            updateRefreshTime();
        }
    }

    private void initViews() {
        setTitleRes(R.string.MSG);
        refreshView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        // Pull-up loading is on and scroll loading is off, so later pages load only when the user
        // pulls up.
        refreshView.setPullLoadEnabled(true);
        refreshView.setScrollLoadEnabled(false);

        listView = refreshView.getRefreshableView();

        adapter = new MessageAdapter(context);
        listView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new MessageRefreshListener(this));
    }

    private void updateRefreshTime() {
        String lastUpdateTime = DateUtil.formatShortDateTime(System.currentTimeMillis());
        refreshView.setLastUpdatedLabel(lastUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        String hasLogin = UserInfoStore.getString(context, "HAS_LOGIN");
        // When the flag is not "1", only a login prompt is shown and no request is sent, so the
        // list keeps its current rows.
        if (!hasLogin.equals("1")) {
            CommonUtils.showLoadingRes(context, R.string.MINE_PLEASE_LOGIN);
            return;
        }
        // Every resume reloads from offset 0 as a refresh, which replaces the whole list.
        loadPage(0, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_msg, null);
        context = getActivity();
        initViews();
        return rootView;
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }
}
