/*
 * Sends the same REGIST_INFO endpoint and eight fields as DetailedRecordRequest, with every
 * argument passed through unchanged.
 */
package app.request;

/**
 * 报名信息，字段同 DetailedRecordRequest
 */
public class StudyRecordRequest extends DetailedRecordRequest {

	public StudyRecordRequest(String studentId, String tel, String subjectId, String siteId, String payWay, String studentName, String sex, String docNum) {
		super(studentId, tel, subjectId, siteId, payWay, studentName, sex, docNum);
	}
}
