/*
 * Turns a JSON reply into news entries. parse reads getJson(), walks the "rows" array and builds
 * one NewsItem per element, which getNewsList returns. A blank reply skips parsing and keeps any
 * earlier list.
 */
package app.response;

import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsResponse extends BaseResponse {
	private ArrayList<NewsItem> newsList;

	public void setNewsList(ArrayList<NewsItem> newsList) {
		this.newsList = newsList;
	}

	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("rows");
            // Made before the null check, so a reply without "rows" gives an empty list instead of
            // null.
            newsList = new ArrayList<NewsItem>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    Object object = array.get(i);
                    NewsItem news= new NewsItem(
                            object.toString());
                    newsList.add(news);
                }
            }

        }
	}

	public ArrayList<NewsItem> getNewsList() {
		return newsList;
	}
	
	public class NewsItem {
		
		public String content;
		public int id;
		public String createDate;
		public String title;
		
		/**
		 * Absent keys give "" for the text fields and 0 for id. An element that is not an object
		 * leaves content, createDate and title null and id at 0.
		 */
		public  NewsItem(String jsonString){
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				content = jsonObject.optString("content");
				id = jsonObject.optInt("id");
				createDate = jsonObject.optString("createDate");
				title = jsonObject.optString("title");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
