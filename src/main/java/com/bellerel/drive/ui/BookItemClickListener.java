/*
 * Opens HtmlProtocolActivity for a tapped book in LearnBookActivity's list, passing TO_HTML set to
 * 3 and the tapped item's id as book_id, and expects a result with request code 1.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.response.NewsResponse;

// item点击事件监听
class BookItemClickListener implements AdapterView.OnItemClickListener {
    final LearnBookActivity owner;

    BookItemClickListener(LearnBookActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Bundle extras = new Bundle();
        extras.putInt("TO_HTML", 3);
        extras.putInt("book_id", ((NewsResponse.NewsItem) owner.adapter.getItem(position)).id);
        owner.launchForResultWithExtra(HtmlProtocolActivity.class, null, extras, 1);
    }
}
