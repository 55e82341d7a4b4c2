/*
 * Reads a single "student_id" number from the JSON reply in getJson() for getStudentId. A blank
 * reply leaves the previous value.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class StudentIdResponse extends BaseResponse {
    private int studentId;
    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    @Override
    public void parse() throws JSONException {
        String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-numeric value stores 0.
            setStudentId(jsonObject.optInt("student_id"));
        }

    }

    public int getStudentId() {
    	return this.studentId;
    }
    
}
