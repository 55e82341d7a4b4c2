/*
 * Base screen that shows a list of text menu rows and routes each row tap to a matching click
 * listener, for subclasses that call showMenu once their views are bound.
 */
package com.bellerel.drive.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bellerel.drive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_base_menu)
public abstract class BaseMenuListActivity extends BaseActivity {

    @ViewById(R.id.lv)
    ListView listView;

    public void showMenu(String[] items, View.OnClickListener[] listeners) {
        // Null or empty items or listeners leave the list as it was.
        if (items == null || items.length <= 0 || listeners == null
                || listeners.length <= 0) {
            return;
        }
        List<Map<String, String>> lItems = new ArrayList<Map<String, String>>();
        int len = items.length;
        for (int i = 0; i < len; i++) {
            Map<String, String> map = new HashMap<String, String>();
            // The key "tv" is bound by the SimpleAdapter below to the R.id.tv_content text view of
            // each row.
            map.put("tv", items[i]);
            lItems.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, lItems,
                R.layout.item_base_menu, new String[] { "tv" },
                new int[] { R.id.tv_content });

        listView.setAdapter(adapter);
        // Taps are handed to ItemClickDispatcher together with the whole listener array.
        listView.setOnItemClickListener(new ItemClickDispatcher(this, listeners));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
