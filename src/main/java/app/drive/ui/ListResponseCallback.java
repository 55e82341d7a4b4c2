/*
 * Applies one topic-list response to a TopicFragment. It hides the loading dialog, then clears or
 * appends topics, advances offset by the number received, and ends the refresh as a success or a
 * failure. A page with fewer than ten topics tells refreshView that there is no more data.
 */
package app.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.TopicRecentResponse;
import app.util.CommonUtils;
import app.util.StringUtils;

/**
 * Handles one page of topics for a TopicFragment. When refresh is true, the result replaces
 * the list instead of being appended.
 */
class ListResponseCallback implements RequestQueue.Callback {
    final TopicFragment fragment;
    /**
     * 是否刷新的标志
     */
    private final boolean refresh;
    
    ListResponseCallback(TopicFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    
    @Override
    public void onResult(Object result) {
        // A null result counts as a network failure: the error message is shown,
        // finishRefresh(false) is called, and the list and offset stay unchanged.
        if(result == null) {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.hide();
            }
            CommonUtils.showLoadingRes(fragment.context,
                    R.string.ERR_NET);
            fragment.finishRefresh(false);
        }
        else {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.hide();
            }
            TopicRecentResponse response = (TopicRecentResponse)result;
            String msgCode = response.getCode();
            if (StringUtils.isBlank(msgCode)) {
                CommonUtils.showLoadingRes(fragment.context,
                        R.string.ERR_NET);
                fragment.finishRefresh(false);
            }
            else if("MSG00001".equals(msgCode)) {
                // The list is cleared before the empty check, so a refresh that returns no topics
                // leaves an empty list with offset 0.
                if (refresh) {
                    fragment.topicAdapter.clearTopics();
                    fragment.offset = 0;
                }
                // 得到数据后将数据显示到View中
                if(response.getTopics() == null || response.getTopics().size() == 0) {
                    fragment.finishRefresh(true);
                }
                else {
                    // Ten is taken as the page size. For example, 7 topics marks the end of the
                    // data, while 10 leaves loading more enabled.
                    if (response.getTopics().size() < 10) {
                        fragment.refreshView.setHasMoreData(false);
                    }
                    // After the topics are added, offset grows by their count. For example, a
                    // refresh returning 10 followed by a page of 7 gives an offset of 17.
                    fragment.topicAdapter.addTopics(response.getTopics());
                    fragment.finishRefresh(true);

                    // 设置下次请求的offset
                    fragment.offset += response.getTopics().size();
                }
            }
            else {    
                
                // msgCode is non-blank here. MSG00202 on a refresh also empties the list and
                // resets offset; on a load-more it leaves the list as it is. Every other code only
                // shows the server's message and fails the refresh.
                if (msgCode.equals("MSG00202") && refresh){
                    {
                        fragment.topicAdapter.clearTopics();
                        fragment.offset = 0;
                    }
                    
                }
                CommonUtils.showLoadingText(fragment.context,
                        response.getMessage());
                    fragment.finishRefresh(false);
            }
        }
    }
}
