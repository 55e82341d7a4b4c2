/*
 * Turns a JSON reply into comment entries. parse reads getJson(), walks the "rows" array and
 * builds one CommentItem per element, which getCommentList returns. A blank reply skips parsing
 * and leaves any earlier list in place.
 */
package app.response;

import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentResponse extends BaseResponse {
	private ArrayList<CommentItem> commentList;

	public void setCommentList(ArrayList<CommentItem> commentList) {
		this.commentList = commentList;
	}

	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("rows");
            // Replaced on every non-blank reply and made before the null check, so a missing
            // "rows" key yields an empty list.
            commentList = new ArrayList<CommentItem>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    Object object = array.get(i);
                    CommentItem comment= new CommentItem(
                            object.toString());
                    commentList.add(comment);
                }
            }

        }
	}

	public ArrayList<CommentItem> getCommentList() {
		return commentList;
	}
	
	public class CommentItem {
		
		public String content;
		public String createDate;
		public int id;
		public int studentId;
		
		/**
		 * Missing keys give "" for the text fields and 0 for id and studentId, so a 0 cannot be
		 * told apart from an absent value. An element that is not an object leaves all four fields
		 * at their defaults.
		 */
		public  CommentItem(String jsonString){
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				content = jsonObject.optString("content");
				createDate = jsonObject.optString("createDate");
				id = jsonObject.optInt("id");
				studentId = jsonObject.optInt("studentId");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
