/*
 * Copies one student's profile from a flat top-level JSON object into private fields, each with
 * its own getter and setter. parse calls one setter per key, so the same setters work for values
 * set locally. Absent keys give 0 for int fields, NaN for money and empty strings for text fields.
 * Blank input returns early and leaves every field unchanged.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class StudentProfileResponse extends BaseResponse {
	private int studentId;
	/**
	 * This is held as text even though siteId is an int, so optString turns a numeric subject_id
	 * such as 3 into "3".
	 */
	private String subjectId;// 科目
	private String subjectName; //科目名称
	
	private int siteId;//培训点
	private String siteName;//培训点名称
	
	private String studentName;//姓名
	private String nickName;//昵称
	
	/**
	 * An absent or non-numeric "sex" yields 0, which looks the same as a value that was actually
	 * sent as 0.
	 */
	private int sex;
	private String tel;
	private String headImage;//头像图片
	private String photoImage;
	private String address;//地址
	private String tempNum;
	private int nationality;//国籍
	private int docType;//证件类型
	private String docNum;//证件号码
	/**
	 * This is set through optDouble, so it is NaN when "money" is missing or not numeric; test it
	 * with Double.isNaN, since NaN == NaN is false.
	 */
	private double money;
	/**
	 * This is read with optInt, so a non-numeric driving_type becomes 0, unlike HomeResponse,
	 * which keeps driving_type as text.
	 */
	private int drivingType;//驾照类型
	private int stage;
	/**
	 * These counts are kept as strings, so a JSON value of 5 is returned as "5" and a missing key
	 * as an empty string.
	 */
	private String myReleaseTopicNum;
	private String myCollectTopicNum;
	private String payType;
	private String loginName;
	
	public int getStage() {
		return stage;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	/**
	 * Each key is read on its own, so the setter order does not matter. A malformed document
	 * throws JSONException from the JSONObject constructor before any field changes.
	 */
	@Override
	public void parse() throws JSONException {
		String json = getJson();
		if (StringUtils.isBlank(json)) {
			return ;
		}
		JSONObject jo = new JSONObject(json);
		setStudentId(jo.optInt("student_id"));
		setSubjectId(jo.optString("subject_id"));
		setSubjectName(jo.optString("subject_name"));
		setSiteId(jo.optInt("site_id"));
		setSiteName(jo.optString("site_name"));
		setStudentName(jo.optString("student_name"));
		setNickName(jo.optString("nick_name"));
		setSex(jo.optInt("sex"));
		setTel(jo.optString("tel"));
		setHeadImage(jo.optString("head_image"));
		// The key starts with a capital P, and JSON lookups are case-sensitive, so only
		// "Photo_image" fills photoImage, while a lowercase key leaves it empty.
		setPhotoImage(jo.optString("Photo_image"));
		setAddress(jo.optString("address"));
		setTempNum(jo.optString("temp_num"));
		setNationality(jo.optInt("nationality"));
		setDocType(jo.optInt("doc_type"));
		setDocNum(jo.optString("doc_num"));
		setMoney(jo.optDouble("money"));
		setDrivingType(jo.optInt("driving_type"));
		setStage(jo.optInt("stage"));
		setMyReleaseTopicNum(jo.optString("my_release_topic_num"));
		setMyCollectTopicNum(jo.optString("my_collect_topic_num"));
		setPayType(jo.optString("pay_type"));
		setLoginName(jo.optString("login_name"));
	}

	public void setNationality(int nationality) {
		this.nationality = nationality;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setDrivingType(int drivingType) {
		this.drivingType = drivingType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayType() {
		return payType;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setMyReleaseTopicNum(String myReleaseTopicNum) {
		this.myReleaseTopicNum = myReleaseTopicNum;
	}

	public String getMyCollectTopicNum() {
		return myCollectTopicNum;
	}

	public void setMyCollectTopicNum(String myCollectTopicNum) {
		this.myCollectTopicNum = myCollectTopicNum;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getTel() {
		return tel;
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

	public String getMyReleaseTopicNum() {
		return myReleaseTopicNum;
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

	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}

	public String getTempNum() {
		return tempNum;
	}

	public String getDocNum() {
		return docNum;
	}

	public int getStudentId() {
		return studentId;
	}

	public int getSiteId() {
		return siteId;
	}

	public int getNationality() {
		return nationality;
	}

	public int getDocType() {
		return docType;
	}

	public double getMoney() {
		return money;
	}

	public int getDrivingType() {
		return drivingType;
	}
}
