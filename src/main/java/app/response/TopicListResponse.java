/*
 * Fills a list of TopicInfo from the top-level "rows" array of the stored JSON, one object per
 * element in array order. parse has to follow setJson, and blank text keeps whatever list was
 * there.
 */
package app.response;

import com.bellerel.drive.entity.TopicInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class TopicListResponse extends BaseResponse {
    private ArrayList<TopicInfo> topics;

    public void setTopics(ArrayList<TopicInfo> topics) {
        this.topics = topics;
    }

    @Override
    public void parse() throws JSONException {
        String json = getJson();
        if (StringUtils.isBlank(json)) {
            return;
        }
        JSONObject jo = new JSONObject(json);
        JSONArray ja = jo.optJSONArray("rows");
        // The list is replaced before "rows" is checked, so an absent array gives an empty list,
        // never a stale one.
        topics = new ArrayList<TopicInfo>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                Object item = ja.get(i);
                TopicInfo topic = new TopicInfo(item.toString());
                topics.add(topic);
            }
        }
    }

    public ArrayList<TopicInfo> getTopics() {
        return topics;
    }

}
