// Stand-in for the Umeng push SDK, which cannot be had here (see README).
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's message, which cannot be had here. It is read from a flat JSON
 * object: display_type ("custom" or "notification", the default), builder_id, title, text, custom.
 */
public class UMessage {
    public static final String DISPLAY_CUSTOM = "custom";

    public String display_type;
    public int builder_id;
    public String title;
    public String text;
    public String custom;

    public UMessage(JSONObject json) {
        display_type = json.optString("display_type", "notification");
        builder_id = json.optInt("builder_id");
        title = json.optString("title");
        text = json.optString("text");
        custom = json.optString("custom");
    }
}
