/*
 * Fills a list of ExamInfo from the top-level "rows" array, one entry per element, once setJson
 * has supplied the text. Blank text keeps the earlier list.
 */
package app.response;

import com.bellerel.drive.entity.ExamInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class ExamListResponse extends BaseResponse {

    private ArrayList<ExamInfo> exams;

    public void setExams(ArrayList<ExamInfo> exams) {
        this.exams = exams;
    }

    @Override
    public void parse() throws JSONException {
        String json = getJson();
        if (StringUtils.isBlank(json)) {
            return;
        }
        JSONObject jo = new JSONObject(json);
        JSONArray ja = jo.optJSONArray("rows");
        // The list is assigned before "rows" is checked, so a response without that array gives an
        // empty list rather than null.
        exams = new ArrayList<ExamInfo>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                Object item = ja.get(i);
                ExamInfo exam = new ExamInfo(item.toString());
                exams.add(exam);
            }
        }
    }

    public ArrayList<ExamInfo> getExams() {
        return exams;
    }

}
