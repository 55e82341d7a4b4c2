/*
 * Copies one flat JSON object from getJson() into student enrollment fields through the setters,
 * and the getters read them back. Nothing here checks the values: each field takes whatever
 * optInt, optString or optDouble returns. A blank reply skips parsing, so every field keeps its
 * previous value, which is null or zero by default.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class EnrollResponse extends BaseResponse{
	
	private int		studentId;
	private int		subjectId;
	private String 	siteId;
	private String 	studentName;
	private String 	nickName;
	/**
	 * Held as text here, unlike the int sex field in StudentInfoResponse.
	 */
	private String  sex;
	private String  tel;
	private String  headImage;
	private String  photoImage;
	private String  address;
	private String  tempNum;
	private String  nationality;
	private String  docType;
	private String  docNum;
	/**
	 * Filled by optDouble, so a missing "money" key stores NaN rather than 0. Test it with
	 * Double.isNaN, since NaN is equal to nothing.
	 */
	private double	money;
	private String  drivingType;
	private int		stage;

	public void setMoney(double money) {
		this.money = money;
	}
	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}
	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	/**
	 * Malformed JSON makes the JSONObject constructor throw JSONException before any setter runs,
	 * so a bad reply never leaves the fields half-updated.
	 */
	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            // Numeric keys default to 0 when missing or not numeric, so a student_id of 0 also
            // means the key was absent.
            setStudentId(jsonObject.optInt("student_id"));
            setSubjectId(jsonObject.optInt("subject_id"));
            // String keys default to "" rather than null. A number in the JSON, such as a site_id
            // of 12, comes back as the text "12".
            setSiteId(jsonObject.optString("site_id"));
            setStudentName(jsonObject.optString("student_name"));
            setNickName(jsonObject.optString("nick_name"));
            setSex(jsonObject.optString("sex"));
            // Keys match case-sensitively, so only "Tel" and "Photo_image" with these capitals
            // fill tel and photoImage. A reply that spells them in lower case leaves both as empty
            // strings.
            setTel(jsonObject.optString("Tel"));
            setHeadImage(jsonObject.optString("head_image"));
            setPhotoImage(jsonObject.optString("Photo_image"));
            setAddress(jsonObject.optString("address"));
            setTempNum(jsonObject.optString("temp_num"));
            setNationality(jsonObject.optString("nationality"));
            setDocType(jsonObject.optString("doc_type"));
            setDocNum(jsonObject.optString("doc_num"));
            setMoney(jsonObject.optDouble("money"));
            setDrivingType(jsonObject.optString("driving_type"));
            setStage(jsonObject.optInt("stage"));
        }

	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public int getSubjectId() {
		return subjectId;
	}
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	public int getStudentId() {
		return studentId;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getSiteId() {
		return siteId;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getStudentName() {
		return studentName;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getNickName() {
		return nickName;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public String getSex() {
		return sex;
	}
	public void setPhotoImage(String photoImage) {
		this.photoImage = photoImage;
	}
	public String getTel() {
		return tel;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getHeadImage() {
		return headImage;
	}
	public void setTempNum(String tempNum) {
		this.tempNum = tempNum;
	}
	public String getPhotoImage() {
		return photoImage;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public String getAddress() {
		return address;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public String getTempNum() {
		return tempNum;
	}
	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}
	public String getNationality() {
		return nationality;
	}
	public void setDrivingType(String drivingType) {
		this.drivingType = drivingType;
	}
	public String getDocType() {
		return docType;
	}
	public String getDocNum() {
		return docNum;
	}
	public double getMoney() {
		return money;
	}
	public String getDrivingType() {
		return drivingType;
	}
	
	public int getStage() {
		return stage;
	}

}
