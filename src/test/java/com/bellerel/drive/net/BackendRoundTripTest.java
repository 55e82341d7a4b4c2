/*
 * Exercises the app's networking against a fresh Backend per test: setUp starts it, which points
 * HttpUtil.host at it, each TestBackend.call sends one request through ApiService and idles the
 * main looper until the callback fires, and tearDown stops it. Each test walks one flow on the
 * backend's default seed data, and later calls check the effects of earlier ones, so the steps
 * inside a test depend on their order.
 */
package com.bellerel.drive.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.response.BaseResponse;
import app.response.CategoryListResponse;
import app.response.CollectTypeResponse;
import app.response.EnrollResponse;
import app.response.ExamListResponse;
import app.response.HomeResponse;
import app.response.MyCourseResponse;
import app.response.RegistNumResponse;
import app.response.SiteListResponse;
import app.response.StudentIdResponse;
import app.response.StudentInfoResponse;
import app.response.StudentProfileResponse;
import app.response.TopicListResponse;
import app.response.TopicRecentResponse;
import app.response.UploadResponse;
import app.response.VerifyCodeResponse;
import app.response.ZanResponse;
import app.util.CommonUtils;
import app.util.UserInfoStore;

import com.bellerel.drive.TestBackend;
import com.bellerel.drive.entity.ExamInfo;
import com.bellerel.drive.entity.TopicInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Each endpoint family once through ApiService, RequestQueue and MultipartHttpClient to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {
	private static final String OK = ApiEndpoints.CODE_SUCCESS;
	private final ApiService api = ApiService.getInstance();
	private Context context;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		TestBackend.stop();
		// Cleared so nothing after this test keeps the address of the stopped backend.
		HttpUtil.host = null;
	}

	@Test
	public void accounts() {
		String tel = "13900000009";
		// Register and login both take the MD5 of the password, so the good login must hash the
		// same plain text.
		String pwd = CommonUtils.md5("abc123");
		VerifyCodeResponse sms = TestBackend.call(cb -> api.requestSendMessage(tel, cb));
		String code = String.valueOf(sms.getIdentifyingCode());
		// The wrong code is whichever of two fixed codes differs from the real one, so the refusal
		// cannot pass by chance.
		String wrong = code.equals("000000") ? "111111" : "000000";
		BaseResponse refused = TestBackend.call(cb -> api.requestRegister("nick", tel, pwd, wrong, cb));
		assertNotEquals(OK, refused.getCode());
		StudentIdResponse registered = TestBackend.call(cb -> api.requestRegister("nick", tel, pwd, code, cb));
		assertEquals(OK, registered.getCode());

		// A wrong password hash must be refused before the right one logs in to the id
		// registration returned.
		BaseResponse badLogin = TestBackend.call(cb -> api.requestLogin(context, tel, CommonUtils.md5("nope"), cb));
		assertNotEquals(OK, badLogin.getCode());
		StudentInfoResponse login = TestBackend.call(cb -> api.requestLogin(context, tel, pwd, cb));
		assertEquals(registered.getStudentId(), login.getStudentId());

		String id = String.valueOf(login.getStudentId());
		// Only a nickname is passed, with nulls for the other two fields; the profile read back
		// must show it and still carry the registered phone.
		BaseResponse nick = TestBackend.call(cb -> api.requestUserPerfect(id, "new nick", null, null, cb));
		assertEquals(OK, nick.getCode());
		StudentProfileResponse info = TestBackend.call(cb -> api.requestUserInfo(id, cb));
		assertEquals("new nick", info.getNickName());
		assertEquals(tel, info.getTel());
	}

	@Test
	public void sitesAndEnrolment() {
		// The default seed yields three sites for the first call; the second asks past them and
		// must still report success with an empty list.
		SiteListResponse page = TestBackend.call(cb -> api.requestSiteList("30.55", "114.36", "", 0, 10, cb));
		assertEquals(OK, page.getCode());
		assertEquals(3, page.getSites().size());
		SiteListResponse empty = TestBackend.call(cb -> api.requestSiteList("30.55", "114.36", "", 10, 10, cb));
		assertEquals(OK, empty.getCode()); // the school list reads an empty page as success with no rows
		assertEquals(0, empty.getSites().size());

		HomeResponse subjects = TestBackend.call(cb -> api.requestSubjectList(1, cb));
		assertEquals(2, subjects.getSubjects().size());
		RegistNumResponse before = TestBackend.call(cb -> api.requestRegistNum(cb));

		UserInfoStore.putString(context, "STU_ID", "2");
		EnrollResponse enrol = TestBackend.call(cb -> api.requestRegistInfo(context, "13800000002", 11, 1, 1, "李红", 2, "420102199001011111", cb));
		assertEquals(OK, enrol.getCode());
		assertEquals(1, enrol.getStage());
		RegistNumResponse after = TestBackend.call(cb -> api.requestRegistNum(cb));
		// A successful enrolment raises the registration count by exactly one, and repeating the
		// same enrolment must be refused.
		assertEquals(before.getRegistNum() + 1, after.getRegistNum());
		EnrollResponse again = TestBackend.call(cb -> api.requestRegistInfo(context, "13800000002", 11, 1, 1, "李红", 2, "420102199001011111", cb));
		assertNotEquals(OK, again.getCode());
	}

	@Test
	public void bookingUsesUpAPlaceAndAFullSlotIsRefused() {
		ExamListResponse exams = TestBackend.call(cb -> api.requestExamList("1", "11", 3, cb));
		// The test needs exam 4 in the list with studentNum 1; if it is missing, last stays null
		// and the assertion fails on it.
		ExamInfo last = null;
		for (ExamInfo exam : exams.getExams()) {
			if (exam.examId == 4) {
				last = exam;
			}
		}
		assertEquals(1, last.studentNum);
		BaseResponse booked = TestBackend.call(cb -> api.requestExamAppoint(4, "1", cb));
		assertEquals(OK, booked.getCode());
		// Booking exam 4 for student 1 succeeds, after which student 2 is refused, so one booking
		// fills the slot.
		BaseResponse full = TestBackend.call(cb -> api.requestExamAppoint(4, "2", cb));
		assertNotEquals(OK, full.getCode());

		MyCourseResponse mine = TestBackend.call(cb -> api.requestMyAppointInfo("1", 0, 20, cb));
		assertEquals(1, mine.getExamList().size());
		// Student 1 must now hold exactly one appointment; cancelling it by its examAppointId
		// frees the slot for student 2.
		int appointId = mine.getExamList().get(0).examAppointId;
		BaseResponse cancelled = TestBackend.call(cb -> api.requestDeleteExamAppoint(appointId, cb));
		assertEquals(OK, cancelled.getCode());
		BaseResponse nowFree = TestBackend.call(cb -> api.requestExamAppoint(4, "2", cb));
		assertEquals(OK, nowFree.getCode());
	}

	@Test
	public void communityPublishCollectLikeAndComment() throws Exception {
		CategoryListResponse types = TestBackend.call(cb -> api.requestTopicTypes(cb));
		// The first category's id is the topic type used for both publishing and listing.
		String type = String.valueOf(types.getCategories().get(0).id);

		File picture = File.createTempFile("pic", ".png");
		Files.write(picture.toPath(), new byte[] {1, 2, 3, 4});
		UploadResponse upload = TestBackend.call(cb -> api.requestUploadFile(picture.getPath(), "pic", "png", cb));
		assertEquals(OK, upload.getCode());
		// The file URL is appended to the host with its /api/ part removed, and the bytes fetched
		// back must match the four written.
		try (InputStream in = new URL(HttpUtil.host.replace("/api/", "") + upload.getFileUrl()).openStream()) {
			assertTrue(Arrays.equals(new byte[] {1, 2, 3, 4}, in.readAllBytes()));
		}

		ArrayList<String> urls = new ArrayList<>(Arrays.asList(upload.getFileUrl()));
		// The uploaded URL goes in both image lists, and the listing's first topic of that type
		// must be this one with one image.
		BaseResponse published = TestBackend.call(cb -> api.requestIssueTopic("first drive", type, "1", urls, urls, cb));
		assertEquals(OK, published.getCode());
		TopicRecentResponse list = TestBackend.call(cb -> api.requestTopicList(type, 0, 10, cb));
		TopicInfo topic = list.getTopics().get(0);
		assertEquals("first drive", topic.content);
		assertEquals(1, topic.images.size());

		CollectTypeResponse collected = TestBackend.call(cb -> api.requestCollectTopic(topic.topicId, "1", cb));
		assertEquals(1, collected.getCollectType());
		// Collecting twice is refused, and a like must raise the count by one from what the
		// listing showed.
		CollectTypeResponse twice = TestBackend.call(cb -> api.requestCollectTopic(topic.topicId, "1", cb));
		assertNotEquals(OK, twice.getCode());
		ZanResponse like = TestBackend.call(cb -> api.requestTopicPraise(topic.topicId, cb));
		assertEquals(topic.zanNum + 1, like.getZanNum());

		BaseResponse comment = TestBackend.call(cb -> api.requestCommentTopic("nice", String.valueOf(topic.topicId), "2", null, cb));
		assertEquals(OK, comment.getCode());
		// The new comment must come back first in the topic's comment list.
		TopicListResponse comments = TestBackend.call(cb -> api.requestCommentList(topic.topicId, 0, 50, cb));
		assertEquals("nice", comments.getTopics().get(0).commentContent);
	}
}
