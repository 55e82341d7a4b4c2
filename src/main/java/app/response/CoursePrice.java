/*
 * Reads one price record straight from the top-level JSON object, not from a "rows" array, into
 * id, subjectId, price and type. Blank text leaves every field as it was.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class CoursePrice extends BaseResponse {

	private int id;
	private int subjectId;
	private double price;
	private int type;

	public void setPrice(double price) {
		this.price = price;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		setId(jo.optInt("id"));
		setSubjectId(jo.optInt("subjectId"));
		// optDouble yields NaN when "price" is absent or not numeric, so callers should test with
		// Double.isNaN before doing arithmetic.
		setPrice(jo.optDouble("price"));
		// A missing "type" becomes 0, the same value as a type sent as 0.
		setType(jo.optInt("type"));
	}

	public int getId() {
		return id;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public double getPrice() {
		return price;
	}

	public int getType() {
		return type;
	}
}
