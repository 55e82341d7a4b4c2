/*
 * Reads the "identifying_code" number from the reply in getJson() for getIdentifyingCode. A blank
 * reply keeps the earlier value.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class VerifyCodeResponse extends BaseResponse {
    private int identifyingCode;
    public void setIdentifyingCode(int identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    @Override
    public void parse() throws JSONException {
        String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-numeric value stores 0. Held as an int, the code cannot keep
            // leading zeros, so 0123 is held as 123.
            setIdentifyingCode(jsonObject.optInt("identifying_code"));
        }

    }

    public int getIdentifyingCode() {
        return identifyingCode;
    }

}
