/*
 * Turns the stored category list into radio tabs inside TopicFragment's radioGroup, then starts
 * the first list load. Each tab's view id is its category id. That is how selectedId, and later
 * TopicRefreshListener, know which category to request.
 */
package app.drive.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import app.response.CategoryListResponse;
import com.bellerel.drive.R;
import com.bellerel.drive.view.CommonRadioButton;

/**
 * Rebuilds the category tabs after TopicCategoryCallback stores topicCategories. Only what 0 is
 * handled.
 */
class TopicHandler extends Handler {
    final TopicFragment topicFragment;

    TopicHandler(TopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Every tab is 200 pixels wide and as tall as the group.
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(200, FrameLayout.LayoutParams.MATCH_PARENT);

                // The old tabs are removed first so that repeated resumes do not stack duplicate
                // tabs.
                topicFragment.radioGroup.removeAllViews();
                // For example, 4 categories give an array of 5: tab 0 for all, and tabs 1 to 4 for
                // list items 0 to 3.
                topicFragment.radioButtons = new CommonRadioButton[topicFragment.topicCategories.size() + 1];

                // first tab shows all categories
                topicFragment.radioButtons[0] = new CommonRadioButton(topicFragment.context);
                topicFragment.radioButtons[0].setDate("  全部  ");
                // Id 0 matches the all-topics case in loadTopics. selectedId goes back to it on
                // every rebuild.
                topicFragment.radioButtons[0].setId(0);
                topicFragment.selectedId = topicFragment.radioButtons[0].getId();
                topicFragment.radioGroup.addView(topicFragment.radioButtons[0], params);

                for (int i = 1; i < topicFragment.radioButtons.length; i++) {
                    CategoryListResponse.CategoryItem itemData = topicFragment.topicCategories.get(i - 1);
                    topicFragment.radioButtons[i] = new CommonRadioButton(topicFragment.context);

                    topicFragment.radioButtons[i].setId(itemData.id);
                    topicFragment.radioButtons[i].setDate(itemData.name);

                    topicFragment.radioButtons[i].setSort(itemData.sort);
                    topicFragment.radioButtons[i].setStat(itemData.stat);
                    topicFragment.radioButtons[i].setTextColor(Color.GRAY);
                    topicFragment.radioGroup.addView(topicFragment.radioButtons[i], params);
                }
                // Only tab 0 gets the selected background and white text; the others keep gray
                // text.
                topicFragment.radioButtons[0].setBackgroundResource(R.drawable.shape_gray);
                topicFragment.radioButtons[0].setTextColor(Color.WHITE);

                // Starts a pull-down refresh of the list so that a page is loaded for the
                // all-topics tab.
                topicFragment.refreshView.doPullRefreshing(true, 500);

                // Listeners are bound last, once every slot in radioButtons has been filled.
                topicFragment.bindCategoryListeners();
                break;
        }
    }
}
