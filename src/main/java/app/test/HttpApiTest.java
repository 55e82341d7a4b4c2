/*
 * Instrumentation test that calls the app's HTTP API directly. Each request method builds one
 * request object with fixed arguments and passes it to sendRequest, which sends it synchronously
 * with HttpUtil.send. The reply is logged through ResultLogCallback, so outcomes are read from the
 * log rather than asserted. testDateFormat separately checks date formatting against the weekday
 * names in an asset properties file.
 */
package app.test;

import app.util.CommonUtils;

import app.request.ApiRequest;
import app.request.CourseAppointHistoryRequest;
import app.request.CourseListRequest;
import app.request.CoursePriceListRequest;
import app.request.DeleteTrainAppointRequest;
import app.request.ExamAppointHistoryRequest;
import app.request.ExamAppointRequest;
import app.request.ExamListRequest;
import app.request.FeedbackRequest;
import app.request.FindPasswordRequest;
import app.request.LearningProcessRequest;
import app.request.LoginRequest;
import app.request.MessageListRequest;
import app.request.MyAppointInfoRequest;
import app.request.RegisterRequest;
import app.request.SendMessageRequest;
import app.request.SiteListRequest;
import app.request.StudyRecordRequest;
import app.request.SubjectListRequest;
import app.request.TopicCollectsTypeRequest;
import app.request.TopicsListRequest;
import app.request.TrainAppointHistoryRequest;
import app.request.TrainAppointRequest;
import app.request.TrainListRequest;
import app.request.UserInfoRequest;
import app.request.UserPerfectRequest;
import app.request.BillInfoRequest;

import app.response.BaseResponse;

import app.util.AssetProperties;
import app.util.DateUtil;
import app.util.DeviceUtil;

import com.bellerel.drive.net.HttpUtil;
import com.bellerel.drive.net.RequestQueue;

import android.test.AndroidTestCase;
import android.util.Log;

import java.util.Date;

/**
 * Http接口测试类
 */
public class HttpApiTest extends AndroidTestCase {
    final String TAG = HttpApiTest.class.getSimpleName();
    private final String SUCCESS_MSG = "SUCCESS";

    /**
     * Sends on the calling thread and waits for the reply, passing 30 * 1000 for both of
     * HttpUtil.send's numeric limits. The response is parsed as BaseResponse, and when send
     * returns null nothing is logged.
     */
    private void sendRequest(ApiRequest request) {
        RequestQueue.Callback callback = new ResultLogCallback(HttpApiTest.this);
        BaseResponse result = HttpUtil.send(request, BaseResponse.class.getName(), 30 * 1000, 30 * 1000);
        if (null != result)
            callback.onResult(result);
    }

    /**
     * Endpoint-only requests like this use a bare ApiRequest carrying just the path name.
     */
    public void loadAdvertPics() {
        ApiRequest request = new ApiRequest("advert_pic_list.do");
        sendRequest(request);
    }

    public void requestTrainList() {
        TrainListRequest request = new TrainListRequest("23", 0);
        sendRequest(request);
    }

    public void requestTrainAppoint() {
        TrainAppointRequest request = new TrainAppointRequest("23", "1");
        sendRequest(request);
    }

    public void requestDeleteTrainAppoint() {
        DeleteTrainAppointRequest request = new DeleteTrainAppointRequest("23", "1");
        sendRequest(request);
    }

    public void requestTrainAppointHistory() {
        TrainAppointHistoryRequest request = new TrainAppointHistoryRequest("25", 0, 10);
        sendRequest(request);
    }


    /**
     * Builds labels for today and the next six days. Each label is the formatted date followed by
     * the weekday name read from the assets under the day-of-week number. The buffer is cleared
     * after each day, so i = 2 yields only the date two days from now plus its weekday.
     */
    public void testDateFormat() {
        String[] dates = new String[7];
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < dates.length; i++) {
            Date day = DateUtil.addDays(new Date(), i);
            String dateStr = DateUtil.formatDateWithPattern(day, "");
            buffer.append(dateStr+" ");
            // Logged before the weekday is appended, so this line shows only the date part.
            Log.i(TAG, "Date = " + buffer.toString());

            // DateUtil.getDayOfWeek's number is used as a property key, so the assets must define
            // one entry per weekday number.
            String weekday = AssetProperties.readProperty(getContext(), String.valueOf(DateUtil.getDayOfWeek(day)));
            buffer.append(weekday);
            dates[i] = buffer.toString();
            Log.i(TAG, "dates[" + i + "] = " + buffer.toString());
            buffer.setLength(0);
        }
    }


    public void logStart() {
        Log.i(TAG, "--->   HttpTest");
    }

    /**
     * The password argument goes through CommonUtils.md5 before it is put in the request, matching
     * how the app sends credentials.
     */
    public void requestRegister() {
        RegisterRequest request = new RegisterRequest("",
                "", CommonUtils.md5(""),"");
        sendRequest(request);
    }

    /**
     * The login request also carries the device id taken from the test's context, so it needs a
     * running instrumentation context.
     */
    public void requestLogin() {
        LoginRequest request = new LoginRequest("", CommonUtils.md5(""),
                DeviceUtil.getDeviceId(getContext()));
        sendRequest(request);
    }


    /**
     * Like registration, the new password is passed through CommonUtils.md5 first.
     */
    public void requestFindPassword() {
        FindPasswordRequest request = new FindPasswordRequest(
                "", CommonUtils.md5(""), "");
        sendRequest(request);
    }

    public void requestUserPerfect() {
        UserPerfectRequest request = new UserPerfectRequest("16",
                "", "2", "");
        sendRequest(request);
    }

    public void requestTopicCollectsType() {
        TopicCollectsTypeRequest request = new TopicCollectsTypeRequest("25", "170");
        sendRequest(request);
    }

    public void requestCourseAppointHistory() {
        CourseAppointHistoryRequest request = new CourseAppointHistoryRequest("20", 0, 20);
        sendRequest(request);
    }

    public void requestExamAppointHistory() {
        ExamAppointHistoryRequest request = new ExamAppointHistoryRequest("20", 0, 20);
        sendRequest(request);
    }

    public void requestUserInfo() {
        UserInfoRequest request = new UserInfoRequest("15");
        sendRequest(request);
    }

    public void requestBillInfo() {
        BillInfoRequest request = new BillInfoRequest("13", "0", "10");
        sendRequest(request);
    }

    public void requestSiteList() {
        SiteListRequest request = new SiteListRequest("",
                "", "", "0","10");
        sendRequest(request);
    }

    public void requestSubjectList() {
        SubjectListRequest request = new SubjectListRequest("14");
        sendRequest(request);

    }

    public void requestCoursePriceList() {
        CoursePriceListRequest request = new CoursePriceListRequest("4");
        sendRequest(request);
    }

    /**
     * StudyRecordRequest takes eight string arguments, all fixed here.
     */
    public void requestStudyRecord() {
        StudyRecordRequest request = new StudyRecordRequest("22", "",
                "1", "14", "1", "", "2", "");
        sendRequest(request);
    }


    /**
     * Fetches regist_num.do with no parameters besides the endpoint name.
     */
    public void loadRegistNum() {
        ApiRequest request = new ApiRequest("regist_num.do");
        sendRequest(request);
    }


    /**
     * The topic type list endpoint also takes no parameters.
     */
    public void loadTopicTypes() {
        ApiRequest request = new ApiRequest("topics_type_list.do");
        sendRequest(request);
    }


    public void loadTopicPage() {
        TopicsListRequest request = new TopicsListRequest("",
                "0", "20");
        sendRequest(request);
    }

    public void requestMyAppointInfo() {
        MyAppointInfoRequest request = new MyAppointInfoRequest("20", 0, 20);
        sendRequest(request);
    }

    public void requestCourseList() {
        CourseListRequest request = new CourseListRequest("20",
                "1", 1, "");
        sendRequest(request);
    }

    public void requestExamList() {
        ExamListRequest request = new ExamListRequest("20", "1", 1);
        sendRequest(request);
    }

    public void requestExamAppoint() {
        ExamAppointRequest request = new ExamAppointRequest(1, "20");
        sendRequest(request);
    }



    public void requestFeedback() {
        FeedbackRequest request = new FeedbackRequest("16", "");
        sendRequest(request);
    }

    public void requestSendMessage() {
        SendMessageRequest request = new SendMessageRequest("");
        sendRequest(request);
    }

    public void requestMessageList() {
        MessageListRequest request = new MessageListRequest("20", 0, 20);
        sendRequest(request);
    }

    public void requestLearningProcess() {
        LearningProcessRequest request = new LearningProcessRequest("20");
        sendRequest(request);
    }

    /**
     * Fetches look_learn_book.do; like the other bare requests, only its log output shows the
     * result.
     */
    public void loadLearnBooks() {
        ApiRequest request = new ApiRequest("look_learn_book.do");
        sendRequest(request);
    }

}
