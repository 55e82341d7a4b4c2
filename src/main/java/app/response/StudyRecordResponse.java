/*
 * Parses the top-level "rows" array into StudyRecord entries, each holding remark, status, date,
 * type, site and train ids and a title. Blank text keeps the previous list. Any other text
 * rebuilds it, and it is empty when "rows" is absent.
 */
package app.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class StudyRecordResponse extends BaseResponse {
	private ArrayList<StudyRecord> items;

	public void setItems(ArrayList<StudyRecord> items) {
		this.items = items;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows");
		// The qualified name StudyRecordResponse.StudyRecord refers to the same inner class as the
		// plain StudyRecord used in the loop.
		items = new ArrayList<StudyRecordResponse.StudyRecord>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				StudyRecord student = new StudyRecord(item.toString());
				items.add(student);
			}
		}
	}

	public ArrayList<StudyRecord> getItems() {
		return items;
	}
	
	/**
	 * This is a non-static inner class, so code outside parse must create it through an enclosing
	 * StudyRecordResponse.
	 */
	public class StudyRecord {
		public String remark;
		public int stat;
		public String studyDate;
		public int studyType;
		public int siteId;
		public String studyTypeVal;
		public String title;
		public int trainAppointId;
		public int trainId;
		
		public StudyRecord(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				remark = jo.optString("remark");
				stat = jo.optInt("stat");
				studyDate = jo.optString("study_date");
				studyType = jo.optInt("study_type");
				siteId = jo.optInt("site_id");
				// "study_typeval" is read as text next to the numeric "study_type", so both forms
				// of the type are kept.
				studyTypeVal = jo.optString("study_typeval");
				title = jo.optString("title");
				trainAppointId = jo.optInt("train_appoint_id");
				trainId = jo.optInt("train_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
