/*
 * Turns each app action into a request object and queues it without waiting. Every public request
 * method builds one request from its arguments, converting int ids and paging values to strings
 * where that request's constructor takes strings. It then hands the request to
 * RequestQueue.enqueueDefault together with the fully qualified name of the response class the
 * reply should be parsed into. The callback later receives that parsed response, or null, on the
 * thread that first created the RequestQueue. Methods that take a Context read the current student
 * id from UserInfoStore under the key "STU_ID" instead of taking it as an argument.
 */
package com.bellerel.drive.net;

import app.request.ApiRequest;
import app.request.BillInfoRequest;
import app.request.CollectTopicRequest;
import app.request.CollectTopicsInfoRequest;
import app.request.CollectTopicsPageRequest;
import app.request.CommentListRequest;
import app.request.CommentTopicRequest;
import app.request.CourseAppointHistoryRequest;
import app.request.CourseAppointRequest;
import app.request.CourseListRequest;
import app.request.DeleteCourseAppointRequest;
import app.request.DeleteExamAppointRequest;
import app.request.DeleteTopicCollectRequest;
import app.request.DeleteTopicCommentRequest;
import app.request.DeleteTopicRequest;
import app.request.DeleteTrainAppointRequest;
import app.request.DetailedRecordRequest;
import app.request.ExamAppointHistoryRequest;
import app.request.ExamAppointRequest;
import app.request.ExamListRequest;
import app.request.FeedbackRequest;
import app.request.FindPasswordRequest;
import app.request.IssueTopicRequest;
import app.request.LearningProcessRequest;
import app.request.LoginRequest;
import app.request.MessageListRequest;
import app.request.MyAppointInfoRequest;
import app.request.MyTopicsInfoRequest;
import app.request.RegisterRequest;
import app.request.SendMessageRequest;
import app.request.SiteListRequest;
import app.request.SubjectListRequest;
import app.request.TopicCollectsTypeRequest;
import app.request.TopicPraiseRequest;
import app.request.TopicsListRequest;
import app.request.TrainAppointHistoryRequest;
import app.request.TrainAppointRequest;
import app.request.TrainListRequest;
import app.request.UploadFileRequest;
import app.request.UserInfoRequest;
import app.request.UserPerfectRequest;

import app.response.AppointExamListResponse;
import app.response.AppointLessonListResponse;
import app.response.BannerResponse;
import app.response.BaseResponse;
import app.response.CategoryListResponse;
import app.response.CollectTypeResponse;
import app.response.CommentListResponse;
import app.response.CommentResponse;
import app.response.EnrollResponse;
import app.response.ExamListResponse;
import app.response.HomeResponse;
import app.response.LessonListResponse;
import app.response.MyCourseResponse;
import app.response.NewsResponse;
import app.response.RegistNumResponse;
import app.response.SiteListResponse;
import app.response.StudentDealResponse;
import app.response.StudentIdResponse;
import app.response.StudentInfoResponse;
import app.response.StudentProfileResponse;
import app.response.StudyRecordResponse;
import app.response.TopicDetailResponse;
import app.response.TopicListResponse;
import app.response.TopicRecentResponse;
import app.response.TrainInfoResponse;
import app.response.UploadResponse;
import app.response.VerifyCodeResponse;
import app.response.ZanResponse;

import app.util.DeviceUtil;
import app.util.UserInfoStore;

import android.content.Context;

import com.bellerel.drive.net.RequestQueue.Callback;

import java.util.ArrayList;

/**
 * 
 * API服务类
 * 
 * 
 */

public class ApiService {

	/**
	 * Set on the first getInstance call and then reused; the service has no other fields, so all
	 * instances of work share only the request queue.
	 */
	private static ApiService instance = null;

	/**
	 * Private so the only way to obtain the service is getInstance.
	 */
	private ApiService() {
	}

	/**
	 * Builds the instance on first use and returns the same object on every later call.
	 */
	public static ApiService getInstance() {
		if (null == instance) {
			instance = new ApiService();
		}
		return instance;
	}
	
	/**
	 * Pages topics of one type, sending all three ints as decimal text: type 2, nowRows 20,
	 * rowsNum 10 become "2", "20", "10". The reply is parsed as TopicRecentResponse.
	 */
	public void requestTopicList(int type,int nowRows,int rowsNum,RequestQueue.Callback callback){
		TopicsListRequest request = new TopicsListRequest(String.valueOf(type),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	/**
	 * The topic id travels as a decimal string and the reply is parsed as ZanResponse.
	 */
	public void requestTopicPraise(int topicId,RequestQueue.Callback callback){
		TopicPraiseRequest request = new TopicPraiseRequest(String.valueOf(topicId));
		RequestQueue.getInstance().enqueueDefault(
				request,
				ZanResponse.class.getName(), callback);
	}
	
	/**
	 * String.valueOf on a String argument picks the Object overload, so a null studentId is sent
	 * as the four letters "null" rather than as null.
	 */
	public void requestCollectTopic(int topicId,String studentId,RequestQueue.Callback callback){
		CollectTopicRequest request = new CollectTopicRequest(String.valueOf(topicId),String.valueOf(studentId));
		RequestQueue.getInstance().enqueueDefault(
				request,
				CollectTypeResponse.class.getName(), callback);
	}
	
	/**
	 * Lists the stored student's own topics, paged like requestTopicList and parsed into the same
	 * TopicRecentResponse type, so the same list code can render both.
	 */
	public void requestMyTopics(Context context,int nowRows,int rowsNum,RequestQueue.Callback callback){
		MyTopicsInfoRequest request = new MyTopicsInfoRequest(UserInfoStore.getString(context, "STU_ID"),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	/**
	 * Unlike most callers here, topicId is handed over as an int because DeleteTopicCollectRequest
	 * takes it unconverted; only the base code and message come back.
	 */
	public void requestDeleteTopicCollect(Context context,int topicId,RequestQueue.Callback callback){
		DeleteTopicCollectRequest request = new DeleteTopicCollectRequest(topicId,UserInfoStore.getString(context, "STU_ID"));
		RequestQueue.getInstance().enqueueDefault(
				request,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Pairs the stored student id with the given trainId, which is forwarded exactly as passed.
	 */
	public void requestTrainAppoint(Context context,String trainId,RequestQueue.Callback callback){
		TrainAppointRequest request = new TrainAppointRequest(UserInfoStore.getString(context, "STU_ID"),trainId);
		RequestQueue.getInstance().enqueueDefault(
				request,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Needs no parameters, so a bare ApiRequest carrying only the action name is enough.
	 */
	public void requestTopicTypes(RequestQueue.Callback callback) {
		ApiRequest request = new ApiRequest(ApiEndpoints.TOPICS_TYPE_LIST);
		RequestQueue.getInstance().enqueueDefault(
				request,
				CategoryListResponse.class.getName(), callback);
	}
	
	/**
	 * Parameterless like requestTopicTypes; the count reply is parsed into RegistNumResponse.
	 */
	public void requestRegistNum(RequestQueue.Callback callback) {
		ApiRequest request = new ApiRequest(ApiEndpoints.REGIST_NUM);
		RequestQueue.getInstance().enqueueDefault(
				request,
				RegistNumResponse.class.getName(), callback);
	}
	
	/**
	 * Adds the device id from DeviceUtil to the phone number and password, so the Context is
	 * needed only for that lookup; the reply parses into StudentInfoResponse.
	 */
	public void requestLogin(Context context,String tel,String password,RequestQueue.Callback callback){
		LoginRequest loginRequest = new LoginRequest(tel,password,DeviceUtil.getDeviceId(context));
		RequestQueue.getInstance().enqueueDefault(
				loginRequest,
				StudentInfoResponse.class.getName(), callback);
	}

	/**
	 * Both ids stay strings and examType stays an int, matching the ExamListRequest constructor;
	 * no conversion happens here.
	 */
	public void requestExamList(
			String studentId, String subjectId, final int examType,
			Callback callback) {
		ExamListRequest regist = new ExamListRequest(studentId, subjectId, examType);
		RequestQueue.getInstance().enqueueDefault(
				regist,
				ExamListResponse.class.getName(), callback);
	}

	/**
	 * sdate is forwarded as given, with no date formatting or checking in this method; lessonType
	 * stays an int.
	 */
	public void requestCourseList(
			String studentId, String subjectId, final int lessonType,
			String sdate, Callback callback) {
		CourseListRequest courseListRequest = new CourseListRequest(studentId,
				subjectId, lessonType, sdate);
		RequestQueue.getInstance().enqueueDefault(courseListRequest,
				LessonListResponse.class.getName(), callback);
	}

	/**
	 * Takes the student id explicitly instead of reading it from UserInfoStore, so it can fetch a
	 * profile for any id the caller has.
	 */
	public void requestUserInfo(String stuId, Callback callback) {
		UserInfoRequest registRequest = new UserInfoRequest(stuId);
		RequestQueue.getInstance().enqueueDefault(
				registRequest,
				StudentProfileResponse.class.getName(), callback);
	}
	
	/**
	 * Paging values arrive already as strings and are forwarded unchanged, so the caller does any
	 * number formatting.
	 */
	public void requestBillInfo(
			String stuId, String nowRows, String rowsNum,
			Callback callback) {
		BillInfoRequest regist = new BillInfoRequest(stuId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(
				regist,
				StudentDealResponse.class.getName(), callback);
	}
	
	/**
	 * Nickname, phone, password and code are passed as entered; a successful reply parses into
	 * StudentIdResponse.
	 */
	public void requestRegister(
			String nickName, String tel, String password, String identifyingCode,
			Callback callback) {
		RegisterRequest regist = new RegisterRequest(nickName,tel, password, identifyingCode);
		RequestQueue.getInstance().enqueueDefault(regist,
				StudentIdResponse.class.getName(), callback);
	}

	/**
	 * Coordinates and area code are forwarded as text; only the paging ints are converted, e.g. 0
	 * and 20 become "0" and "20".
	 */
	public void requestSiteList(
			 String latitude, String longitude, String areaCode,
			final int nowRows, final int rowsNum, Callback callback) {
		SiteListRequest siteTopRequest = new SiteListRequest(latitude,
				longitude, areaCode, String.valueOf(nowRows), String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(siteTopRequest,
				SiteListResponse.class.getName(), callback);
	}
	
	/**
	 * Image names and thumbnail names travel as two separate lists; this method does not check
	 * that they have the same length or order.
	 */
	public void requestIssueTopic(
			String content, String topicTypeId, String studentId,
			ArrayList<String> contentsImageNames,ArrayList<String> contentsImageThumbNames, Callback callback) {
		IssueTopicRequest regist = new IssueTopicRequest(content, topicTypeId, studentId, contentsImageNames,contentsImageThumbNames);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}

	// 当前学员ID之后的数值参数均以字符串形式提交
	public void requestRegistInfo(Context context,
			String tel, int subjectId, int siteId, int payWay,
			String studentName, int sex, String docNum,
			Callback callback) {
		// Example: subjectId 3, siteId 12, payWay 1, sex 0 become "3", "12", "1", "0" beside the
		// text fields; the reply parses into EnrollResponse.
		DetailedRecordRequest request = new DetailedRecordRequest(
				UserInfoStore.getString(context, "STU_ID"), tel,
				String.valueOf(subjectId), String.valueOf(siteId),
				String.valueOf(payWay), studentName,
				String.valueOf(sex), docNum);
		RequestQueue.getInstance().enqueueDefault(request,
				EnrollResponse.class.getName(), callback);
	}

	/**
	 * Only BaseResponse is expected, so the callback sees just the returned code and message.
	 */
	public void requestFindPassword(
			String tel, String password, String identifyingCode,
			Callback callback) {
		FindPasswordRequest regist = new FindPasswordRequest(tel, password, identifyingCode);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Every profile field, including sex and the head image, is already a string and goes through
	 * unchanged.
	 */
	public void requestUserPerfect(
			String studentId, String nickName, String sex, String headImage,
			Callback callback) {
		UserPerfectRequest regist = new UserPerfectRequest(studentId, nickName, sex,
				headImage);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * examId stays an int because ExamAppointRequest takes it directly.
	 */
	public void requestExamAppoint(int examId,
			String studentId, Callback callback) {
		ExamAppointRequest regist = new ExamAppointRequest(examId, studentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * siteId becomes a decimal string; the subject list reply is parsed into HomeResponse.
	 */
	public void requestSubjectList(int siteId,
			Callback callback) {
		SubjectListRequest regist = new SubjectListRequest(String.valueOf(siteId));
		RequestQueue.getInstance().enqueueDefault(
				regist,
				HomeResponse.class.getName(), callback);
	}
	
	/**
	 * Comments of one topic, paged with the same string conversion as requestTopicList; the reply
	 * type is TopicListResponse.
	 */
	public void requestCommentList(
			int topicId, int nowRows, int rowsNum,
			Callback callback) {
		CommentListRequest request = new CommentListRequest(String.valueOf(topicId),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicListResponse.class.getName(), callback);
	}
	
	/**
	 * Collected topics of the stored student, parsed into TopicRecentResponse like requestMyTopics
	 * so one list type covers both.
	 */
	public void requestMyCollectTopics(Context context,int nowRows,int rowsNum,RequestQueue.Callback callback){
		CollectTopicsInfoRequest request = new CollectTopicsInfoRequest(UserInfoStore.getString(context, "STU_ID"),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	/**
	 * Sends the stored student id together with the id of the appointment to remove.
	 */
	public void requestDeleteTrainAppoint(Context context,String trainAppointId,RequestQueue.Callback callback){
		DeleteTrainAppointRequest  request = new DeleteTrainAppointRequest(UserInfoStore.getString(context, "STU_ID"),trainAppointId);
		RequestQueue.getInstance().enqueueDefault(
				request,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * type stays an int; the reply parses into StudyRecordResponse.
	 */
	public void requestTrainList(Context context,int type,RequestQueue.Callback callback){
		TrainListRequest  request = new TrainListRequest(UserInfoStore.getString(context, "STU_ID"),type);
		RequestQueue.getInstance().enqueueDefault(
				request,
				StudyRecordResponse.class.getName(), callback);
	}
	
	/**
	 * Only the phone number is sent; the reply parses into VerifyCodeResponse.
	 */
	public void requestSendMessage(
			 String tel, Callback callback) {
		SendMessageRequest regist = new SendMessageRequest(tel);
		RequestQueue.getInstance().enqueueDefault(regist,
				VerifyCodeResponse.class.getName(), callback);
	}
	
	/**
	 * Student id and feedback text go through unchanged and only the base code and message come
	 * back.
	 */
	public void requestFeedback(
			String stuId, String content,
			Callback callback) {
		FeedbackRequest regist = new FeedbackRequest(stuId, content);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * The paging ints stay ints here because MyAppointInfoRequest takes them directly.
	 */
	public void requestMyAppointInfo(
			 String studentId, int nowRows, int rowsNum,
			Callback callback) {
		MyAppointInfoRequest regist = new MyAppointInfoRequest(studentId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				MyCourseResponse.class.getName(), callback);
	}
	
	/**
	 * Parsed into CollectTypeResponse, the same type requestCollectTopic uses, so one handler can
	 * read both replies.
	 */
	public void requestTopicCollectsType(
			String studentId, String topicId, Callback callback) {
		TopicCollectsTypeRequest request = new TopicCollectsTypeRequest(studentId,topicId);
		RequestQueue.getInstance().enqueueDefault(request,
				CollectTypeResponse.class.getName(), callback);
	}
	
	/**
	 * Paging ints are passed unconverted; the reply parses into AppointLessonListResponse.
	 */
	public void requestCourseAppointHistory(
			String studentId,int nowRows, int rowsNum,
			Callback callback) {
		CourseAppointHistoryRequest regist = new CourseAppointHistoryRequest(studentId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				AppointLessonListResponse.class.getName(), callback);
	}
	
	/**
	 * Same shape as requestCourseAppointHistory but parsed into TrainInfoResponse.
	 */
	public void requestTrainAppointHistory(
			String studentId,int nowRows, int rowsNum,
			Callback callback) {
		TrainAppointHistoryRequest regist = new TrainAppointHistoryRequest(studentId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				TrainInfoResponse.class.getName(), callback);
	}

	/**
	 * courseId stays an int and the student id is passed in rather than read from the store.
	 */
	public void requestCourseAppoint(
			int courseId, String studentId, Callback callback) {
		CourseAppointRequest regist = new CourseAppointRequest(courseId, studentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Removes by appointment id alone; no student id is sent.
	 */
	public void requestDeleteCourseAppoint(
			int courseAppointId, Callback callback) {
		DeleteCourseAppointRequest regist = new DeleteCourseAppointRequest(courseAppointId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * The reply is parsed as CommentResponse.
	 */
	public void requestLearningProcess(
			String studentId, Callback callback) {
		LearningProcessRequest regist = new LearningProcessRequest(studentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				CommentResponse.class.getName(), callback);
	}
	
	/**
	 * Paging arrives as strings; the reply parses into TopicDetailResponse.
	 */
	public void requestCollectTopicsPage(
			String studentId,String nowRows,String rowsNum, Callback callback) {
		CollectTopicsPageRequest regist = new CollectTopicsPageRequest(studentId, nowRows,rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				TopicDetailResponse.class.getName(), callback);
	}
	
	/**
	 * beStudentId is forwarded next to the commenting student's id, and the result is only a base
	 * code and message.
	 */
	public void requestCommentTopic(String commentContent,String topicId, String studentId,String beStudentId,
			Callback callback) {
		CommentTopicRequest regist = new CommentTopicRequest(commentContent, topicId, studentId,beStudentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Deletes by int topic id alone; no student id is included in the request.
	 */
	public void requestDeleteTopic(
			int topicId, Callback callback) {
		DeleteTopicRequest regist = new DeleteTopicRequest(topicId);
		RequestQueue.getInstance().enqueueDefault(
				regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Parameterless request with the LOOK_LEARN_BOOK action; the reply parses into NewsResponse.
	 */
	public void requestLookLearnBook(
			 Callback callback) {
		ApiRequest advertPicBannerListRequest = new ApiRequest(
				ApiEndpoints.LOOK_LEARN_BOOK);
		RequestQueue.getInstance().enqueueDefault(
				advertPicBannerListRequest,
				NewsResponse.class.getName(), callback);
	}
	
	/**
	 * Paging ints are passed unconverted; the reply parses into AppointExamListResponse.
	 */
	public void requestExamAppointHistory(
			String studentId, int nowRows, int rowsNum,
			Callback callback) {
		ExamAppointHistoryRequest request = new ExamAppointHistoryRequest(studentId,nowRows,rowsNum);
		RequestQueue.getInstance().enqueueDefault(request,
				AppointExamListResponse.class.getName(), callback);
	}
	
	/**
	 * Parameterless request with the ADVERT_PIC_LIST action; the reply parses into BannerResponse.
	 */
	public void requestAdvertPics(
			Callback callback) {
		ApiRequest advertPicBannerListRequest = new ApiRequest(
				ApiEndpoints.ADVERT_PIC_LIST);
		RequestQueue.getInstance().enqueueDefault(
				advertPicBannerListRequest,
				BannerResponse.class.getName(), callback);
	}

	/**
	 * Overload taking the type as text, sent exactly as given, so requestTopicList(2, ...) and
	 * requestTopicList("2", ...) build the same request.
	 */
	public void requestTopicList(
 String type,int nowRows, int rowsNum,
			Callback callback) {
		TopicsListRequest request = new TopicsListRequest(
				type,String.valueOf(nowRows), String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	/**
	 * Removes by exam appointment id alone, mirroring requestDeleteCourseAppoint.
	 */
	public void requestDeleteExamAppoint(
			int examAppointId, Callback callback) {
		DeleteExamAppointRequest regist = new DeleteExamAppointRequest(examAppointId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * The comment id is already a string and goes through unchanged.
	 */
	public void requestDeleteTopicComment(
			String commentId, Callback callback) {
		DeleteTopicCommentRequest regist = new DeleteTopicCommentRequest(commentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	/**
	 * Path, name and image type are forwarded to UploadFileRequest; the reply parses into
	 * UploadResponse.
	 */
	public void requestUploadFile(String filePath,String fileName,String imageType,
			Callback callback) {
		UploadFileRequest regist = new UploadFileRequest(filePath,fileName,imageType);
		RequestQueue.getInstance().enqueueDefault(regist,
				UploadResponse.class.getName(), callback);
	}
	
	/**
	 * A student's messages paged with ints; the reply parses into CommentListResponse.
	 */
	public void requestMessageList(
			String studentId, int nowRows, int rowsNum,
			Callback callback) {
		MessageListRequest regist = new MessageListRequest(studentId,nowRows,rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				CommentListResponse.class.getName(), callback);
	}
}
