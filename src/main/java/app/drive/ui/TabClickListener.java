/*
 * Handles a click on one tab of a TopicFragment: every button in the owner's radioButtons is
 * restyled as unselected, then the button at the fixed position is highlighted, and its view id
 * becomes the owner's selectedId for the topic request.
 */
package app.drive.ui;

import android.graphics.Color;
import android.view.View;

import com.bellerel.drive.R;

class TabClickListener implements View.OnClickListener
{
    final TopicFragment owner;
    private final int position;

    TabClickListener(final TopicFragment topicFragment, final int position)
    {
        this.owner = topicFragment;
        this.position = position;
    }

    @Override
    public void onClick(final View v)
    {
        for (int i = 0; i < owner.radioButtons.length; ++i)
        {
            owner.radioButtons[i].setBackgroundResource(R.drawable.transparent);
            owner.radioButtons[i].setTextColor(Color.GRAY);
        }

        // position must index radioButtons; the highlight runs after the loop so the reset does
        // not undo it.
        owner.radioButtons[position].setBackgroundResource(R.drawable.shape_gray);
        owner.radioButtons[position].setTextColor(Color.WHITE);

        owner.selectedId = owner.radioButtons[position].getId();

        owner.refreshView.setHasMoreData(true);
        owner.loadTopics(owner.selectedId, 0, owner.pageSize, true);
    }
}
