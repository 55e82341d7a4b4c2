/*
 * Parses a "rows" array of topics, each with its own nested "topic_img" array, into TopicItem
 * objects that each hold a list of TopicImage. The work is two levels deep: parse builds the outer
 * list, and each TopicItem constructor builds its image list from its element's text. There is no
 * setter for topics, so the list changes only through parse, and blank text leaves it as it was.
 */
package app.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class TopicDetailResponse extends BaseResponse {
	private ArrayList<TopicItem> topics;

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows");
		topics = new ArrayList<TopicItem>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				TopicItem topic = new TopicItem(item.toString());
				topics.add(topic);
			}
		}
	}

	public ArrayList<TopicItem> getTopics() {
		return topics;
	}
	
	public class TopicItem {
		public int topicId;
		public String topicTitle;
		public String content;
		public int typeId;
		public int studentId;
		public String createDate;
		public int commentNum;
		public int zanNum;
		public int stat;
		public String nickName;
		public String siteName;
		public int topicSort;
		public List<TopicImage> images;
		public String tag;
		
		public TopicItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				topicId = jo.optInt("topic_id");
				topicTitle = jo.optString("topic_title");
				content = jo.optString("content");
				typeId = jo.optInt("type_id");
				studentId = jo.optInt("student_id");
				createDate = jo.optString("create_date");
				commentNum = jo.optInt("comment_num");
				zanNum = jo.optInt("zan_num");
				stat = jo.optInt("stat");
				nickName = jo.optString("nick_name");
				siteName = jo.optString("site_name");
				topicSort = jo.optInt("topic_sort");
				
				// A missing or non-array topic_img gives an empty image list. The list is assigned
				// only after the scalar fields, so a malformed element leaves images null.
				JSONArray ja = jo.optJSONArray("topic_img");
				images = new ArrayList<TopicImage>();
				if (ja != null) {
					for (int i = 0; i < ja.length(); i++) {
						Object item = ja.get(i);
						TopicImage image = new TopicImage(item.toString());
						images.add(image);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * TopicImage is declared on the outer response, not inside TopicItem, so it needs a
	 * TopicDetailResponse instance, and TopicItem supplies one implicitly.
	 */
	public class TopicImage {
		public int id;
		public int topicId;
		public String url;
		
		public TopicImage(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				id = jo.optInt("id");
				topicId = jo.optInt("topic_id");
				url = jo.optString("url");
			} catch (JSONException e) {
				// If the image text is malformed, url stays null and both ids stay 0.
				e.printStackTrace();
			}
		}
	}

}
