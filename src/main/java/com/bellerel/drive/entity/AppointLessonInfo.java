/*
 * Holds one lesson appointment parsed from a JSON object string; the constructor fills every
 * public field in one pass and the object is Serializable.
 */
package com.bellerel.drive.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointLessonInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int courseAppointId;
	public String siteAddress;
	public String siteName;
	public int stat;
	public int studentNum;
	public String studyDate;
	public int studyTime;	
	public int studyType;
	public String studyTypeVal;

	/**
	 * optInt gives 0 for a missing or non-numeric value and optString gives an empty string for a
	 * missing key, so absent data never throws here.
	 */
	public AppointLessonInfo (String json) {
		try{
			JSONObject jsonObj = new JSONObject(json);

			courseAppointId = jsonObj.optInt("course_appoint_id");
			siteAddress = jsonObj.optString("site_address");
			siteName = jsonObj.optString("site_name");
			stat = jsonObj.optInt("stat");
			studentNum = jsonObj.optInt("student_num");
			studyDate = jsonObj.optString("study_date");
			studyTime = jsonObj.optInt("study_time");
			studyType = jsonObj.optInt("study_type");
			studyTypeVal = jsonObj.optString("study_typeval");
			
		}catch (JSONException e){
			// Only new JSONObject throws, so on malformed text no field is set: ints stay 0 and
			// Strings stay null.
			e.printStackTrace();
		}
	}
	
}
