/*
 * Holds the raw JSON text plus a code and message. Subclasses override parse to read getJson into
 * their own fields, so setJson must come before parse.
 */
package app.response;

import org.json.JSONException;

public class BaseResponse {
    private String json;
    private String code;
    private String message;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * The default does nothing, so a plain BaseResponse keeps only the stored text.
     */
    public void parse() throws JSONException {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
