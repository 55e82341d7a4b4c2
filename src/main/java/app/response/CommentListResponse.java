/*
 * Parses the top-level "rows" array into CommentItem objects that carry an id, student id,
 * content, stat and creation date. Blank text returns early and keeps the old list, and any other
 * text replaces it with a new one.
 */
package app.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class CommentListResponse extends BaseResponse {

	private ArrayList<CommentItem> comments;

	public void setComments(ArrayList<CommentItem> comments) {
		this.comments = comments;
	}


	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows");
		comments = new ArrayList<CommentItem>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				CommentItem comment = new CommentItem(item.toString());
				comments.add(comment);
			}
		}
	}

	public ArrayList<CommentItem> getComments() {
		return comments;
	}
	
	/**
	 * This is a non-static inner class, so creating one outside parse needs an instance of
	 * CommentListResponse.
	 */
	public class CommentItem {
		public int id;
		public int studentId;
		public String content;
		public int stat;
		public String createDate;
		
		public CommentItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				id = jo.optInt("id");
				// The keys here are camelCase ("studentId", "createDate"), unlike the snake_case
				// keys read by most other responses, and the lookup is case-sensitive.
				studentId = jo.optInt("studentId");
				content = jo.optString("content");
				stat = jo.optInt("stat");
				createDate = jo.optString("createDate");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
