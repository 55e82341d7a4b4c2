/*
 * Fills the REGIST_INFO form with eight string fields, from student_id to doc_num, in argument
 * order. Any null argument is simply left out, so the form can carry fewer fields.
 */
package app.request;

import com.bellerel.drive.net.ApiEndpoints;

public class DetailedRecordRequest extends ApiRequest {

	public DetailedRecordRequest(String studentId, String tel, String subjectId, String siteId, String payWay, String studentName, String sex, String docNum) {
		super(ApiEndpoints.REGIST_INFO);
		put("student_id", studentId);
		put("tel", tel);
		put("subject_id", subjectId);
		put("site_id", siteId);
		put("pay_way", payWay);
		put("student_name", studentName);
		put("sex", sex);
		put("doc_num", docNum);
	}
}
