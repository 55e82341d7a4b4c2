/*
 * Turns the "rows" array of the stored JSON into LessonInfo objects, in array order, each built
 * from its element's text. parse needs setJson to have run first.
 */
package app.response;

import com.bellerel.drive.entity.LessonInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class LessonListResponse extends BaseResponse {

    private ArrayList<LessonInfo> lessons;

    public void setLessons(ArrayList<LessonInfo> lessons) {
        this.lessons = lessons;
    }

    @Override
    public void parse() throws JSONException {
        String json = getJson();
        if (StringUtils.isBlank(json)) {
            // A blank response leaves lessons unchanged, null if nothing was ever set.
            return;
        }
        JSONObject jo = new JSONObject(json);
        JSONArray ja = jo.optJSONArray("rows");
        // Each non-blank parse starts a fresh list, so earlier entries never carry over.
        lessons = new ArrayList<LessonInfo>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                Object item = ja.get(i);
                LessonInfo lesson = new LessonInfo(item.toString());
                lessons.add(lesson);
            }
        }
    }

    public ArrayList<LessonInfo> getLessons() {
        return lessons;
    }

}
