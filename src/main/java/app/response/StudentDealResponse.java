/*
 * Parses the top-level "rows" array into DealItem records holding ids, a student name, money
 * amounts, date, remark, type and payment details. Blank text keeps the previous list. Otherwise a
 * new list is built, and it is empty when "rows" is absent.
 */
package app.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class StudentDealResponse extends BaseResponse {
	private ArrayList<DealItem> deals;

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		JSONArray ja = jo.optJSONArray("rows");
		deals = new ArrayList<DealItem>();
		if (ja != null) {
			for (int i = 0; i < ja.length(); i++) {
				Object item = ja.get(i);
				DealItem deal = new DealItem(item.toString());
				deals.add(deal);
			}
		}
	}

	public void setDeals(ArrayList<DealItem> deals) {
		this.deals = deals;
	}

	public ArrayList<DealItem> getDeals() {
		return deals;
	}
	
	/**
	 * This is a non-static inner class, so creating one outside parse needs a StudentDealResponse
	 * instance.
	 */
	public class DealItem {
		public int dealId;
		public int studentId;
		public String studentName;
		public int siteId;
		public double loseMoney;
		public double gainMoney;
		public String createDate;
		public String remark;
		public int type;
		public int payMode;
		public String payAccount;
		
		public DealItem(String json) {
			try {
				JSONObject jo = new JSONObject(json);
				// JSON keys are case-sensitive, so only a key spelled exactly "Student_deal_id",
				// with a capital S, fills dealId, and otherwise it is 0.
				dealId = jo.optInt("Student_deal_id");
				studentId = jo.optInt("student_id");
				studentName = jo.optString("student_name");
				siteId = jo.optInt("site_id");
				// optDouble gives NaN for a missing or non-numeric amount, and NaN spreads through
				// sums, so check with Double.isNaN.
				loseMoney = jo.optDouble("lose_money");
				gainMoney = jo.optDouble("gain_money");
				createDate = jo.optString("create_date");
				remark = jo.optString("remark");
				type = jo.optInt("type");
				payMode = jo.optInt("pay_mode");
				payAccount = jo.optString("pay_account");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
