/*
 * Defines the string constants the network layer names its server calls with. Most are relative
 * action names ending in ".do", each written without a leading slash. The "/news/...jsp" entries
 * are page paths that start with a slash. Two are base addresses and two are server message codes.
 * ApiService passes TOPICS_TYPE_LIST, REGIST_NUM, LOOK_LEARN_BOOK and ADVERT_PIC_LIST straight
 * into a bare ApiRequest for calls that need no parameters.
 */
package com.bellerel.drive.net;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes that use it; changing a value means rebuilding those
 * callers too.
 */
public class ApiEndpoints {
	//删除帖子评论
	public final static String DEL_TOPIC_COMMENT="del_topic_comment.do";
	//删除帖子
	public final static String DEL_TOPIC="del_topic.do";
	//删除帖子收藏
	public final static String DEL_TOPIC_COLLECTS="del_topic_collects.do";
	public final static String TOPIC_COLLECTS_TYPE="get_topic_collects_type.do";
	//可预约的课程列表
	public final static String COURSE_LIST="get_course_list.do";
	//可预约考试列表
	public final static String EXAM_LIST="get_exam_list.do";
	//考试预约
	public final static String EXAM_APPOINT="exam_appoint.do";
	//课程预约
	public final static String COURSE_APPOINT="course_appoint.do";
	
	//删除考试预约
	public final static String DEL_EXAM_APPOINT="del_exam_appoint.do";
	//删除课程预约
	public final static String DEL_COURSE_APPOINT="del_course_appoint.do";
	//意见反馈
	public final static String FEED_BACK="feed_back.do";
	//发送消息
	public final static String SEND_MESSAGE="sent_message.do";
	//消息列表
	public final static String MESSAGE_LIST="message_list.do";
	//我的学习过程
	public final static String LEARNING_PROCESS="learning_process.do";
	//查看学法
	public final static String LOOK_LEARN_BOOK="look_learn_book.do";
	//学习过程页面
	public final static String LEARNING_PROCESS_PAGE="/news/learningprocess.jsp";
	//关于我们
	public final static String ABOUT_PAGE="/news/aboutour.jsp";
	//门店信息页面
	public final static String SITE_INFO_PAGE="/news/site_info.jsp";
	//查看学法
	public final static String LOOK_LEARN_BOOK_PAGE="/news/look_learn_book.jsp";
	//提问页面
	public final static String ASK_QUESTION_PAGE="/news/ask_question.jsp";
	
	//广告图片列表
	public final static String ADVERT_PIC_LIST = "advert_pic_list.do";
	/** 学车记录列表 **/
	public final static String TRAIN_LIST = "get_train_list.do";
	// 预约学车
	public final static String TRAIN_APPOINT = "train_appoint.do";
	// 删除预约学车
	public final static String DEL_TRAIN_APPOINT = "del_train_appoint.do";
	// 已预约学车的历史记录
	public final static String MY_HISTORY_TRAIN_APPOINT_INFO = "my_history_train_appoint_info.do";

	
	/**
	 * Kept as the exact text of a server message code, so any comparison against it has to match
	 * character for character.
	 */
	public static final String CODE_SUCCESS = "MSG00001";
	/**
	 * A separate message code from CODE_SUCCESS; the two values are distinct strings and must stay
	 * that way for callers to tell them apart.
	 */
	public static final String CODE_NO_MORE_DATA = "MSG00202";
	/**
	 * Ends with a slash while the ".do" names above start without one, so plain concatenation of
	 * base and action name yields a single separator.
	 */
	public static final String BASE_URL_API = "http://203.0.113.10:8080/st/api/";

	/**
	 * Has no trailing slash, which pairs with the page paths above that begin with "/", so base
	 * plus page path again gives exactly one separator.
	 */
	public static final String BASE_URL = "http://203.0.113.10:8080/st";

	/** 用户登录 **/
	public final static String LOGIN = "app_login.do";
	/** 用户注册 **/
	public final static String REGISTER = "user_register.do";
	/** 找回密码 **/
	public final static String FIND_PASSWORD = "user_find_password.do";
	/** 完善用户信息 **/
	public final static String PERFECT_USER = "user_perfect.do";
	/** 用户信息 **/
	public final static String USER_INFO = "user_info.do";
	/** 我的账单 **/
	public final static String MY_BILL_INFO = "my_bill_info.do";
	/** 我的帖子 **/
	public final static String MY_TOPICS_INFO = "my_topics_info.do";
	/** 我的帖子收藏 **/
	public final static String MY_COLLECT_TOPICS_INFO = "my_collect_topics_info.do";

	/** 查询门店列表 **/
	public final static String SITE_LIST = "site_list.do";
	/** 获取具体门店下的科目列表 **/
	public final static String SUBJECT_LIST = "subject_list.do";
	/** 获取课程的价格列表 **/
	public final static String COURSE_PRICE_LIST = "course_price_list.do";
	/** 报名信息 **/
	public final static String REGIST_INFO = "regist_info.do";
	/** 报名数量统计 **/
	public final static String REGIST_NUM = "regist_num.do";
	/** 我已预约的课程 **/
	public final static String MY_APPOINT_INFO = "my_appoint_info.do";
	/** 课程预约的历史记录 */
	public final static String MY_HISTORY_COURSE_APPOINT_INFO = "my_history_course_appoint_info.do";
	/** 考试预约的历史记录 */
	public final static String MY_HISTORY_EXAM_APPOINT_INFO = "my_history_exam_appoint_info.do";
	/** 帖子类型 **/
	public final static String TOPICS_TYPE_LIST = "topics_type_list.do";
	/** 帖子列表 -- */
	public final static String TOPICS_LIST = "topics_list.do";
	/** 发帖 -- */
	public final static String ISSUE_TOPIC = "app_issue_topic.do";
	/** 文件上传接口 -- */
	public final static String UPLOAD_FILE = "app_upload_file.do";
	/** 帖子点赞 -- */
	public final static String TOPIC_PRAISE = "topic_praise.do";
	/** 帖子收藏 -- */
	public final static String COLLECT_TOPIC = "collect_topic.do";
	/** 帖子评论 -- */
	public final static String COMMENT_TOPIC = "comment_topic.do";
	/** 帖子评论列表 -- */
	public final static String COMMENT_LIST = "get_comment_list.do";
	

}
