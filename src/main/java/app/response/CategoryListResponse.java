/*
 * Reads the top-level "rows" array into CategoryItem objects, each holding an id, name, sort and
 * stat. Blank text leaves the list untouched, and any other text rebuilds it.
 */
package app.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class CategoryListResponse extends BaseResponse {

	private ArrayList<CategoryItem> categories;

	public void setCategories(ArrayList<CategoryItem> categories) {
		this.categories = categories;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows");
		categories = new ArrayList<CategoryItem>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				CategoryItem category = new CategoryItem(item.toString());
				categories.add(category);
			}
		}
	}

	public ArrayList<CategoryItem> getCategories() {
		return categories;
	}
	
	/**
	 * This is a non-static inner class, so code outside parse must create it with an enclosing
	 * instance, as in outer.new CategoryItem(text).
	 */
	public class CategoryItem {
		public int id;
		public String name;
		public int sort;
		public int stat;
		
		public CategoryItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				id = jo.optInt("id");
				name = jo.optString("name");
				sort = jo.optInt("sort");
				stat = jo.optInt("stat");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
