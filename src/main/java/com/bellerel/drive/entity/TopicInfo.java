/*
 * Builds a topic post from a JSON object string, copying its scalar keys into public fields and
 * turning the topic_img array into a list of TopicImg objects. Each array element is written back
 * to text and handed to the TopicImg constructor, which parses it the same way the outer
 * constructor does. Both classes are Serializable, so a parsed topic carries its images with it.
 */
package com.bellerel.drive.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int topicId;	
	public String headImage;
	public int readNum;
	public String typeName;	
	public String timeInfo;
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
	public String commentContent;
	public String topicCommentId;

	/**
	 * Filled by the constructor; it stays null only if the JSON text could not be parsed at all.
	 */
	public List<TopicImg> images;

	public TopicInfo (String json) {
		try{
			JSONObject jsonObj = new JSONObject(json);

			topicId = jsonObj.optInt("topic_id");
			headImage = jsonObj.optString("head_imge");
			readNum = jsonObj.optInt("read_num");
			typeName = jsonObj.optString("type_name");
			timeInfo = jsonObj.optString("time_info");	
			topicTitle = jsonObj.optString("topic_title");	
			content = jsonObj.optString("content");
			typeId = jsonObj.optInt("type_id");
			studentId = jsonObj.optInt("student_id");
			createDate = jsonObj.optString("create_date");
			commentNum = jsonObj.optInt("comment_num");
			zanNum= jsonObj.optInt("zan_num");
			stat= jsonObj.optInt("stat");
			nickName= jsonObj.optString("nick_name");
			siteName= jsonObj.optString("site_name");
			topicSort= jsonObj.optInt("topic_sort");			
			commentContent = jsonObj.optString("comment_content");
			topicCommentId = jsonObj.optString("topic_comment_id");

			// optJSONArray returns null both when topic_img is absent and when it holds something
			// other than an array.
			JSONArray jsonArr = jsonObj.optJSONArray("topic_img");

			// Created before the null check, so a topic with no images gets an empty list rather
			// than null.
			images=new ArrayList< TopicImg >();

			if (jsonArr != null) {
				for (int i = 0; i < jsonArr.length(); i++) {
					// Each element is turned back into text and reparsed; an element that is not
					// an object, such as the string abc, makes TopicImg's own parse fail, so a
					// TopicImg with 0 and null fields is still added.
					TopicImg topImg= new TopicImg(jsonArr.get(i).toString());
					images.add(topImg);
				}
			}
			
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * A non-static inner class, so each TopicImg holds a reference to the TopicInfo that created
	 * it, and serializing one also writes out that TopicInfo.
	 */
	public class TopicImg implements Serializable {
		private static final long serialVersionUID = 1L;

		public int id;
		public int topicId;
		public int sort;
		public String url;
		public String thumbnailUrl;

		public TopicImg (String json) {
			try{
				JSONObject jsonObj = new JSONObject(json);

				id = jsonObj.optInt("id");
				// Keys here are camelCase, unlike the snake_case keys of the outer object.
				topicId = jsonObj.optInt("topicId");
				sort = jsonObj.optInt("sort");
				url = jsonObj.optString("url");
				thumbnailUrl= jsonObj.optString("thumbnailUrl");
				
			}catch (JSONException e){
				e.printStackTrace();
			}
		}
	}
	
}
