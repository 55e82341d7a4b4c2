/*
 * Fills the UPLOAD_FILE form; the file path goes in as the string field fileUpload, and null
 * values are left out.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class UploadFileRequest extends ApiRequest {

	public UploadFileRequest(String filePath, String fileName, String imageType) {
		super(ApiEndpoints.UPLOAD_FILE);
		put("fileUpload", filePath);
		put("file_name", fileName);
		put("image_type", imageType);
	}
}
