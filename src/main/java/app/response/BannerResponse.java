/*
 * Turns a JSON reply into banner entries. parse reads getJson(), walks the "rows" array and builds
 * one BannerItem per element for getBannerList to return. A blank reply changes nothing, so the
 * list stays null unless it was set earlier.
 */
package app.response;

import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponse extends BaseResponse {
	private ArrayList<BannerItem> bannerList;

	public void setBannerList(ArrayList<BannerItem> bannerList) {
		this.bannerList = bannerList;
	}

	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("rows");
            // Made before the null check, so a reply that lacks "rows" gives an empty list, not
            // null.
            bannerList = new ArrayList<BannerItem>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    Object object = array.get(i);
                    BannerItem banner= new BannerItem(
                            object.toString());
                    bannerList.add(banner);
                }
            }

        }
	}

	public ArrayList<BannerItem> getBannerList() {
		return bannerList;
	}
	
	public class BannerItem {
		
		public String image;
		public String linkUrl;
		
		/**
		 * A missing key yields an empty string. An element that is not an object, such as 5, fails
		 * to parse here and leaves both fields null.
		 */
		public  BannerItem(String jsonString){
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				image = jsonObject.optString("image");
				linkUrl = jsonObject.optString("linkUrl");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
