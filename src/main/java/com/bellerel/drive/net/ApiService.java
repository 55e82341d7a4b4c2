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

	private static ApiService instance = null;

	private ApiService() {
	}

	public static ApiService getInstance() {
		if (null == instance) {
			instance = new ApiService();
		}
		return instance;
	}
	
	public void requestWithThreeInts(int type,int nowRows,int rowsNum,RequestQueue.Callback callback){
		TopicsListRequest request = new TopicsListRequest(String.valueOf(type),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	public void requestWithInt(int topicId,RequestQueue.Callback callback){
		TopicPraiseRequest request = new TopicPraiseRequest(String.valueOf(topicId));
		RequestQueue.getInstance().enqueueDefault(
				request,
				ZanResponse.class.getName(), callback);
	}
	
	public void requestWithIntAndString(int topicId,String content,RequestQueue.Callback callback){
		CollectTopicRequest request = new CollectTopicRequest(String.valueOf(topicId),String.valueOf(content));
		RequestQueue.getInstance().enqueueDefault(
				request,
				CollectTypeResponse.class.getName(), callback);
	}
	
	public void requestWithContextAndTwoInts(Context context,int nowRows,int rowsNum,RequestQueue.Callback callback){
		MyTopicsInfoRequest request = new MyTopicsInfoRequest(UserInfoStore.getString(context, "STU_ID"),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	public void requestWithContextAndInt(Context context,int topicCollectsId,RequestQueue.Callback callback){
		DeleteTopicCollectRequest request = new DeleteTopicCollectRequest(topicCollectsId,UserInfoStore.getString(context, "STU_ID"));
		RequestQueue.getInstance().enqueueDefault(
				request,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestWithContextAndString(Context context,String id,RequestQueue.Callback callback){
		TrainAppointRequest request = new TrainAppointRequest(UserInfoStore.getString(context, "STU_ID"),id);
		RequestQueue.getInstance().enqueueDefault(
				request,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestTopicTypes(RequestQueue.Callback callback) {
		ApiRequest request = new ApiRequest(ApiEndpoints.TOPICS_TYPE_LIST);
		RequestQueue.getInstance().enqueueDefault(
				request,
				CategoryListResponse.class.getName(), callback);
	}
	
	public void requestRegistNum(RequestQueue.Callback callback) {
		ApiRequest request = new ApiRequest(ApiEndpoints.REGIST_NUM);
		RequestQueue.getInstance().enqueueDefault(
				request,
				RegistNumResponse.class.getName(), callback);
	}
	
	public void requestWithContextAndTwoStrings(Context context,String tel,String password,RequestQueue.Callback callback){
		LoginRequest loginRequest = new LoginRequest(tel,password,DeviceUtil.getDeviceId(context));
		RequestQueue.getInstance().enqueueDefault(
				loginRequest,
				StudentInfoResponse.class.getName(), callback);
	}

	public void requestWithStringStringInt(
			String studentId, String type, final int page,
			Callback callback) {
		ExamListRequest regist = new ExamListRequest(studentId, type, page);
		RequestQueue.getInstance().enqueueDefault(
				regist,
				ExamListResponse.class.getName(), callback);
	}

	public void requestWithStringStringIntString(
			String studentId, String examId, final int state,
			String sdate, Callback callback) {
		CourseListRequest courseListRequest = new CourseListRequest(studentId,
				examId, state, sdate);
		RequestQueue.getInstance().enqueueDefault(courseListRequest,
				LessonListResponse.class.getName(), callback);
	}

	public void requestWithString(String stuId, Callback callback) {
		UserInfoRequest registRequest = new UserInfoRequest(stuId);
		RequestQueue.getInstance().enqueueDefault(
				registRequest,
				StudentProfileResponse.class.getName(), callback);
	}
	
	public void requestWithThreeStrings(
			String stuId, String nowRows, String rowsNum,
			Callback callback) {
		BillInfoRequest regist = new BillInfoRequest(stuId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(
				regist,
				StudentDealResponse.class.getName(), callback);
	}
	
	public void requestWithFourStrings(
			String nickName, String tel, String password, String identifyingCode,
			Callback callback) {
		RegisterRequest regist = new RegisterRequest(nickName,tel, password, identifyingCode);
		RequestQueue.getInstance().enqueueDefault(regist,
				StudentIdResponse.class.getName(), callback);
	}

	public void requestWithThreeStringsTwoInts(
			 String longitude, String latitude, String range,
			final int state, final int page, Callback callback) {
		SiteListRequest siteTopRequest = new SiteListRequest(longitude,
				latitude, range, String.valueOf(state), String.valueOf(page));
		RequestQueue.getInstance().enqueueDefault(siteTopRequest,
				SiteListResponse.class.getName(), callback);
	}
	
	public void requestWithStringsAndLists(
			String topicTitle, String topicTypeId, String studentId,
			ArrayList<String> contentsImageNames,ArrayList<String> contentsImageThumbNames, Callback callback) {
		IssueTopicRequest regist = new IssueTopicRequest(topicTitle, topicTypeId, studentId, contentsImageNames,contentsImageThumbNames);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}

	// 当前学员ID之后的数值参数均以字符串形式提交
	public void requestWithContextStringsAndInts(Context context,
			String firstText, int firstNumber, int secondNumber, int thirdNumber,
			String secondText, int fourthNumber, String thirdText,
			Callback callback) {
		DetailedRecordRequest request = new DetailedRecordRequest(
				UserInfoStore.getString(context, "STU_ID"), firstText,
				String.valueOf(firstNumber), String.valueOf(secondNumber),
				String.valueOf(thirdNumber), secondText,
				String.valueOf(fourthNumber), thirdText);
		RequestQueue.getInstance().enqueueDefault(request,
				EnrollResponse.class.getName(), callback);
	}

	public void requestSecondaryThreeStrings(
			String tel, String password, String identifyingCode,
			Callback callback) {
		FindPasswordRequest regist = new FindPasswordRequest(tel, password, identifyingCode);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestSecondaryFourStrings(
			String tel, String nickName, String sex, String headImage,
			Callback callback) {
		UserPerfectRequest regist = new UserPerfectRequest(tel, nickName, sex,
				headImage);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestSecondaryIntAndString(int id,
			String commentDate, Callback callback) {
		ExamAppointRequest regist = new ExamAppointRequest(id, commentDate);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestSecondaryInt(int siteId,
			Callback callback) {
		SubjectListRequest regist = new SubjectListRequest(String.valueOf(siteId));
		RequestQueue.getInstance().enqueueDefault(
				regist,
				HomeResponse.class.getName(), callback);
	}
	
	public void requestSecondaryThreeInts(
			int topicId, int nowRows, int rowsNum,
			Callback callback) {
		CommentListRequest request = new CommentListRequest(String.valueOf(topicId),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicListResponse.class.getName(), callback);
	}
	
	public void requestSecondaryContextAndTwoInts(Context context,int nowRows,int rowsNum,RequestQueue.Callback callback){
		CollectTopicsInfoRequest request = new CollectTopicsInfoRequest(UserInfoStore.getString(context, "STU_ID"),String.valueOf(nowRows),String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	public void requestSecondaryContextAndString(Context context,String id,RequestQueue.Callback callback){
		DeleteTrainAppointRequest  request = new DeleteTrainAppointRequest(UserInfoStore.getString(context, "STU_ID"),id);
		RequestQueue.getInstance().enqueueDefault(
				request,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestSecondaryContextAndInt(Context context,int type,RequestQueue.Callback callback){
		TrainListRequest  request = new TrainListRequest(UserInfoStore.getString(context, "STU_ID"),type);
		RequestQueue.getInstance().enqueueDefault(
				request,
				StudyRecordResponse.class.getName(), callback);
	}
	
	public void requestSecondaryString(
			 String tel, Callback callback) {
		SendMessageRequest regist = new SendMessageRequest(tel);
		RequestQueue.getInstance().enqueueDefault(regist,
				VerifyCodeResponse.class.getName(), callback);
	}
	
	public void requestSecondaryTwoStrings(
			String stuId, String content,
			Callback callback) {
		FeedbackRequest regist = new FeedbackRequest(stuId, content);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestSecondaryStringAndTwoInts(
			 String tel, int nowRows, int rowsNum,
			Callback callback) {
		MyAppointInfoRequest regist = new MyAppointInfoRequest(tel, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				MyCourseResponse.class.getName(), callback);
	}
	
	public void requestTwoStrings(
			String tel, String topicId, Callback callback) {
		TopicCollectsTypeRequest request = new TopicCollectsTypeRequest(tel,topicId);
		RequestQueue.getInstance().enqueueDefault(request,
				CollectTypeResponse.class.getName(), callback);
	}
	
	public void requestTertiaryStringAndTwoInts(
			String studentId,int nowRows, int rowsNum,
			Callback callback) {
		CourseAppointHistoryRequest regist = new CourseAppointHistoryRequest(studentId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				AppointLessonListResponse.class.getName(), callback);
	}
	
	public void requestQuaternaryStringAndTwoInts(
			String studentId,int nowRows, int rowsNum,
			Callback callback) {
		TrainAppointHistoryRequest regist = new TrainAppointHistoryRequest(studentId, nowRows, rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				TrainInfoResponse.class.getName(), callback);
	}

	public void requestTertiaryIntAndString(
			int idLesson, String gender, Callback callback) {
		CourseAppointRequest regist = new CourseAppointRequest(idLesson, gender);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestTertiaryInt(
			int idLesson, Callback callback) {
		DeleteCourseAppointRequest regist = new DeleteCourseAppointRequest(idLesson);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestTertiaryString(
			String tel, Callback callback) {
		LearningProcessRequest regist = new LearningProcessRequest(tel);
		RequestQueue.getInstance().enqueueDefault(regist,
				CommentResponse.class.getName(), callback);
	}
	
	public void requestTertiaryThreeStrings(
			String tel,String start,String end, Callback callback) {
		CollectTopicsPageRequest regist = new CollectTopicsPageRequest(tel, start,end);
		RequestQueue.getInstance().enqueueDefault(regist,
				TopicDetailResponse.class.getName(), callback);
	}
	
	public void requestTertiaryFourStrings(String commentContent,String topicId, String studentId,String beStudentId,
			Callback callback) {
		CommentTopicRequest regist = new CommentTopicRequest(commentContent, topicId, studentId,beStudentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestQuinaryInt(
			int topicId, Callback callback) {
		DeleteTopicRequest regist = new DeleteTopicRequest(topicId);
		RequestQueue.getInstance().enqueueDefault(
				regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestLookLearnBook(
			 Callback callback) {
		ApiRequest advertPicBannerListRequest = new ApiRequest(
				ApiEndpoints.LOOK_LEARN_BOOK);
		RequestQueue.getInstance().enqueueDefault(
				advertPicBannerListRequest,
				NewsResponse.class.getName(), callback);
	}
	
	public void requestQuinaryStringAndTwoInts(
			String studentId, int nowRows, int rowsNum,
			Callback callback) {
		ExamAppointHistoryRequest request = new ExamAppointHistoryRequest(studentId,nowRows,rowsNum);
		RequestQueue.getInstance().enqueueDefault(request,
				AppointExamListResponse.class.getName(), callback);
	}
	
	public void requestAdvertPics(
			Callback callback) {
		ApiRequest advertPicBannerListRequest = new ApiRequest(
				ApiEndpoints.ADVERT_PIC_LIST);
		RequestQueue.getInstance().enqueueDefault(
				advertPicBannerListRequest,
				BannerResponse.class.getName(), callback);
	}

	public void requestWithStringAndTwoInts(
 String type,int nowRows, int rowsNum,
			Callback callback) {
		TopicsListRequest request = new TopicsListRequest(
				type,String.valueOf(nowRows), String.valueOf(rowsNum));
		RequestQueue.getInstance().enqueueDefault(
				request,
				TopicRecentResponse.class.getName(), callback);
	}
	
	public void requestQuaternaryInt(
			int id, Callback callback) {
		DeleteExamAppointRequest regist = new DeleteExamAppointRequest(id);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestQuaternaryString(
			String commentId, Callback callback) {
		DeleteTopicCommentRequest regist = new DeleteTopicCommentRequest(commentId);
		RequestQueue.getInstance().enqueueDefault(regist,
				BaseResponse.class.getName(), callback);
	}
	
	public void requestQuaternaryThreeStrings(String fileData,String fileName,String imageType,
			Callback callback) {
		UploadFileRequest regist = new UploadFileRequest(fileData,fileName,imageType);
		RequestQueue.getInstance().enqueueDefault(regist,
				UploadResponse.class.getName(), callback);
	}
	
	public void requestSenaryStringAndTwoInts(
			String topicId, int nowRows, int rowsNum,
			Callback callback) {
		MessageListRequest regist = new MessageListRequest(topicId,nowRows,rowsNum);
		RequestQueue.getInstance().enqueueDefault(regist,
				CommentListResponse.class.getName(), callback);
	}
}
