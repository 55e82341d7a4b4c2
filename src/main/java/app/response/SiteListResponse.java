/*
 * Reads the top-level "rows" array into SiteItem objects, each with an id, name, address,
 * distance, two prices and a contact number. Blank text keeps the old list, and any other text
 * builds a new one in array order.
 */
package app.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class SiteListResponse extends BaseResponse {
	private ArrayList<SiteItem> sites;

	public void setSites(ArrayList<SiteItem> sites) {
		this.sites = sites;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows");
		sites = new ArrayList<SiteItem>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				SiteItem site = new SiteItem(item.toString());
				sites.add(site);
			}
		}
	}
	public ArrayList<SiteItem> getSites() {
		return sites;
	}

	public class SiteItem {
		public int siteId;
		public String siteName;
		public String address;
		/**
		 * distance is read with optString, so a numeric value such as 1.5 arrives as the text
		 * "1.5".
		 */
		public String distance;
		/**
		 * optInt drops fractions, so an old_price of 120.8 is stored as 120.
		 */
		public int oldPrice;
		public int newPrice;
		public String contactTel;

		public SiteItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				siteId = jo.optInt("site_id");
				siteName = jo.optString("site_name");
				address = jo.optString("address");
				distance = jo.optString("distance");
				oldPrice = jo.optInt("old_price");
				newPrice = jo.optInt("new_price");
				contactTel = jo.optString("contact_tel");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
