/*
 * Turns the stored JSON text into AppointLessonInfo entries, one for each element of the top-level
 * "rows" array. getLessons returns whatever the most recent parse, or setLessons, left in place.
 */
package app.response;

import com.bellerel.drive.entity.AppointLessonInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class AppointLessonListResponse extends BaseResponse {

    private ArrayList<AppointLessonInfo> lessons;

    public void setLessons(ArrayList<AppointLessonInfo> lessons) {
        this.lessons = lessons;
    }

    @Override
    public void parse() throws JSONException {
        String json = getJson();
        // On blank text nothing is parsed, so the earlier list stays, or null if none was set.
        if (StringUtils.isBlank(json)) {
            return;
        }
        JSONObject jo = new JSONObject(json);
        JSONArray ja = jo.optJSONArray("rows");
        // The list is built before the array is checked, so an absent "rows" still yields an empty
        // list.
        lessons = new ArrayList<AppointLessonInfo>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                Object item = ja.get(i);
                // Each element is turned back into text with toString and passed to the entity
                // constructor.
                AppointLessonInfo lesson = new AppointLessonInfo(item.toString());
                lessons.add(lesson);
            }
        }
    }

    public ArrayList<AppointLessonInfo> getLessons() {
        return lessons;
    }

}
