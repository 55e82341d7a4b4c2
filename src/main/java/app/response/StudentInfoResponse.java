/*
 * Copies one flat JSON object from getJson() into a student's profile fields through the setters,
 * which the getters then expose. It mirrors the enrollment reply but has no subject id, reads sex
 * as an int and adds two topic counts. A blank reply skips parsing, so every field keeps its
 * earlier value.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class StudentInfoResponse extends BaseResponse{
	
	private int		studentId;
	private String 	siteId;
	private String 	studentName;
	private String 	nickName;
	/**
	 * Read with optInt, so a missing or non-numeric "sex" becomes 0.
	 */
	private int     sex;
	private String  tel;
	private String  headImage;
	private String  photoImage;
	private String  address;
	private String  tempNum;
	private String  nationality;
	private String  docType;
	private String  docNum;
	/**
	 * Read with optDouble, so an absent "money" key stores NaN rather than 0. NaN compares unequal
	 * to everything, itself included.
	 */
	private double	money;
	private String  drivingType;
	private int		stage;
	/**
	 * Both counts are kept as text. optString turns a JSON number 3 into "3" and a missing key
	 * into an empty string, so the values need parsing before they can be used as numbers.
	 */
	private String 	myReleaseTopicNum;
	private String 	myCollectTopicNum;


	public void setMoney(double money) {
		this.money = money;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}
	
	/**
	 * A malformed reply makes the JSONObject constructor throw JSONException before any setter
	 * runs, so the fields are never partly overwritten.
	 */
	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            // Numeric keys fall back to 0 when missing, so a student_id or stage of 0 cannot be
            // told apart from an absent one.
            setStudentId(jsonObject.optInt("student_id"));
            // Missing string keys become empty strings rather than null.
            setSiteId(jsonObject.optString("site_id"));
            setStudentName(jsonObject.optString("student_name"));
            setNickName(jsonObject.optString("nick_name"));
            setSex(jsonObject.optInt("sex"));
            // Key lookups are case-sensitive: only "Tel" and "Photo_image" spelled exactly this
            // way fill tel and photoImage. Any other spelling leaves them empty.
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
            setMyReleaseTopicNum(jsonObject.optString("my_release_topic_num"));
            setMyCollectTopicNum(jsonObject.optString("my_collect_topic_num"));
        }

	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public String getSiteId() {
		return siteId;
	}
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	public String getStudentName() {
		return studentName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getNickName() {
		return nickName;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public int getSex() {
		return sex;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public String getTel() {
		return tel;
	}
	public void setPhotoImage(String photoImage) {
		this.photoImage = photoImage;
	}
	public String getHeadImage() {
		return headImage;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhotoImage() {
		return photoImage;
	}
	public void setTempNum(String tempNum) {
		this.tempNum = tempNum;
	}
	public String getAddress() {
		return address;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public String getTempNum() {
		return tempNum;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public String getNationality() {
		return nationality;
	}
	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}
	public String getDocType() {
		return docType;
	}
	public void setDrivingType(String drivingType) {
		this.drivingType = drivingType;
	}
	public String getDocNum() {
		return docNum;
	}
	public void setMyReleaseTopicNum(String myReleaseTopicNum) {
		this.myReleaseTopicNum = myReleaseTopicNum;
	}
	public double getMoney() {
		return money;
	}
	public void setMyCollectTopicNum(String myCollectTopicNum) {
		this.myCollectTopicNum = myCollectTopicNum;
	}
	public String getDrivingType() {
		return drivingType;
	}
	
	public int getStage() {
		return stage;
	}
	
	public String getMyReleaseTopicNum() {
		return myReleaseTopicNum;
	}
	public String getMyCollectTopicNum() {
		return myCollectTopicNum;
	}
	public int getStudentId() {
		return studentId;
	}

}
