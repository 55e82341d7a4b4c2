/*
 * Builds a list of AppointExamInfo from the JSON text held by the base class, one entry per
 * element of the top-level "rows" array. setJson has to run before parse, and getExams only shows
 * the result of the last parse.
 */
package app.response;

import com.bellerel.drive.entity.AppointExamInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class AppointExamListResponse extends BaseResponse {

    private ArrayList<AppointExamInfo> exams;

    public void setExams(ArrayList<AppointExamInfo> exams) {
        this.exams = exams;
    }

    @Override
    public void parse() throws JSONException {
        String json = getJson();
        // Blank text returns early and leaves exams as it was, which is null unless setExams ran.
        if (StringUtils.isBlank(json)) {
            return;
        }
        JSONObject jo = new JSONObject(json);
        JSONArray ja = jo.optJSONArray("rows");
        // Each non-blank parse replaces the list, so a missing or non-array "rows" gives an empty
        // list, not null.
        exams = new ArrayList<AppointExamInfo>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                Object item = ja.get(i);
                AppointExamInfo exam = new AppointExamInfo(item.toString());
                exams.add(exam);
            }
        }
    }

    public ArrayList<AppointExamInfo> getExams() {
        return exams;
    }

}
