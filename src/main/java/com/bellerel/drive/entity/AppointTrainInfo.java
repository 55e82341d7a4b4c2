/*
 * Holds one training appointment parsed from a JSON object string into Serializable public fields.
 */
package com.bellerel.drive.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointTrainInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int trainAppointId;
	public String siteAddress;
	public String siteName;
	public String studyDate;
	public String studyType;	
	public String studyTypeVal;

	public AppointTrainInfo (String json) {
		try{
			JSONObject jsonObj = new JSONObject(json);

			trainAppointId = jsonObj.optInt("train_appoint_id");
			siteAddress = jsonObj.optString("site_address");
			siteName = jsonObj.optString("site_name");
			studyDate = jsonObj.optString("study_date");
			// study_type is read as text here, so a numeric value such as 2 arrives as the String
			// "2".
			studyType = jsonObj.optString("study_type");
			studyTypeVal = jsonObj.optString("study_typeval");
			
		}catch (JSONException e){
			// Malformed JSON leaves trainAppointId at 0 and all String fields null.
			e.printStackTrace();
		}
	}
	
}
