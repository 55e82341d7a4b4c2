/*
 * Holds one exam record parsed from a JSON object string, with appointment, exam and subject ids,
 * time, dates, status and counts in Serializable public fields.
 */
package com.bellerel.drive.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int examAppointId;
	public int examId;
	public int subjectId;
	public int studyTime;	
	public String studyDate;
	public String createDate;
	public int stat;
	public int studentNum;
	public int studyType;

	public ExamInfo (String json) {
		try{
			JSONObject jsonObj = new JSONObject(json);

			examAppointId = jsonObj.optInt("exam_appoint_id");
			examId = jsonObj.optInt("exam_id");
			subjectId = jsonObj.optInt("subject_id");
			studyTime = jsonObj.optInt("study_time");
			// Dates are kept as the raw strings from the JSON, not parsed, so their format is
			// whatever the source sends.
			studyDate = jsonObj.optString("study_date");	
			createDate = jsonObj.optString("create_date");	
			stat = jsonObj.optInt("stat");
			studentNum = jsonObj.optInt("student_num");
			studyType = jsonObj.optInt("study_type");
			
		}catch (JSONException e){
			// On malformed JSON every int stays 0 and both date Strings stay null.
			e.printStackTrace();
		}
	}
	
}
