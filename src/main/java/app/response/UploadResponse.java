/*
 * Reads a file URL and a thumbnail URL from a top-level JSON object. Blank text leaves both fields
 * as they were.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class UploadResponse extends BaseResponse {

	private String fileUrl;
	private String thumbnailUrl;

	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		setFileUrl(jo.optString("fileUrl"));
		// The thumbnail key uses a "thumbnail_" prefix before "fileUrl", and either key missing
		// gives an empty string.
		setThumbnailUrl(jo.optString("thumbnail_fileUrl"));
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	
	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

}
