/*
 * Parses a payload that holds two separate arrays: "rows1" becomes SubjectItem entries and "rows2"
 * becomes PhotoItem entries. Each list is rebuilt on every non-blank parse, so if one array is
 * absent only that list comes out empty. Blank text leaves both lists as they were. Both item
 * types are non-static inner classes built from each element's own JSON text.
 */
package app.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class HomeResponse extends BaseResponse {
	private ArrayList<SubjectItem> subjects;
	private ArrayList<PhotoItem> photos;
	
	public void setSubjects(ArrayList<SubjectItem> subjects) {
		this.subjects = subjects;
	}
	public void setPhotos(ArrayList<PhotoItem> photos) {
		this.photos = photos;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows1");
		subjects = new ArrayList<SubjectItem>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				SubjectItem subject = new SubjectItem(item.toString());
				subjects.add(subject);
			}
		}
		
		// "rows2" is read from the same object whatever "rows1" held, so the two lists do not
		// depend on each other.
		JSONArray jap = jo.optJSONArray("rows2");
		photos = new ArrayList<PhotoItem>();
		if (jap != null) {
			for (int i = 0; i < jap.length(); i++) {
				Object item = jap.get(i);
				PhotoItem photo = new PhotoItem(item.toString());
				photos.add(photo);
			}
		}
	}
	public ArrayList<SubjectItem> getSubjects() {
		return subjects;
	}
	public ArrayList<PhotoItem> getPhotos() {
		return photos;
	}

	public class SubjectItem {
		public int subjectId;
		public int siteId;
		public String subjectName;
		public int regPrice;
		public int oldPrice;
		public int totalPrice;
		public int onePrice;
		public int hireNum;
		public int enrollNum;
		public String drivingType;
		public int stat;
		public String createDate;
		
		public SubjectItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				subjectId = jo.optInt("subject_id");
				siteId = jo.optInt("site_id");
				subjectName = jo.optString("subject_name");
				// optInt truncates fractional numbers, so a reg_price of 99.5 is stored as 99, and
				// a missing or non-numeric price becomes 0.
				regPrice = jo.optInt("reg_price");
				oldPrice = jo.optInt("old_price");
				totalPrice = jo.optInt("total_price");
				onePrice = jo.optInt("one_price");
				hireNum = jo.optInt("hire_num");
				enrollNum = jo.optInt("enroll_num");
				// driving_type is kept as text here, so a numeric value such as 1 is returned as
				// "1".
				drivingType = jo.optString("driving_type");
				stat = jo.optInt("stat");
				createDate = jo.optString("create_date");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public class PhotoItem {
		public String photo;
		public int siteId;
		public int id;
		/**
		 * Only "photo", "site_id" and "id" are read, and any other keys in the element are
		 * ignored.
		 */
		public PhotoItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				photo = jo.optString("photo");
				siteId = jo.optInt("site_id");
				id = jo.optInt("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
