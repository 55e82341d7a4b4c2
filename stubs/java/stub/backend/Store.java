// Part of the stand-in for the app's backend, which cannot be had: its in-memory state, seeded from
// a small data file (stubs/data/backend.txt), and the work behind every endpoint.
package stub.backend;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

class Store {

	static final String OK = "MSG00001", EMPTY = "MSG00202", REFUSED = "MSG00300", NOT_FOUND = "MSG00404";
	static final String[] LOGIN_KEYS = { "student_id", "site_id", "student_name", "nick_name", "sex", "Tel",
			"head_image", "Photo_image", "address", "temp_num", "nationality", "doc_type", "doc_num", "money",
			"driving_type", "stage", "my_release_topic_num", "my_collect_topic_num" };
	static final String[] PROFILE_KEYS = { "student_id", "subject_id", "subject_name", "site_id", "site_name",
			"student_name", "nick_name", "sex", "tel", "head_image", "Photo_image", "address", "temp_num",
			"nationality", "doc_type", "doc_num", "money", "driving_type", "stage", "my_release_topic_num",
			"my_collect_topic_num", "pay_type", "login_name" };

	/** The endpoints that act for a known student (student_id). */
	static final String STUDENT_ENDPOINTS = "user_info|user_perfect|my_.*|message_list|learning_process|regist_info"
			+ "|(course|exam|train)_appoint|app_issue_topic|collect_topic|del_topic_collects|comment_topic";

	/** One record: keys as the JSON the app reads. */
	static class Row extends LinkedHashMap<String, Object> {
		Row(Object... pairs) {
			for (int i = 0; i < pairs.length; i += 2) {
				put((String) pairs[i], pairs[i + 1]);
			}
		}

		String text(String key) {
			Object v = get(key);
			return v == null ? "" : String.valueOf(v);
		}

		int integer(String key) {
			return number(text(key));
		}
	}

	final Map<String, List<Row>> tables = new HashMap<String, List<Row>>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Random random = new Random();
	private int nextId = 1000;

	Store(String dataPath) throws IOException {
		String[] keys = null;
		for (String line : Files.readAllLines(Paths.get(dataPath), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			if (line.startsWith("@")) {
				keys = f;
				table(f[0].substring(1));
			} else if (!line.trim().isEmpty() && !line.startsWith("#")) {
				Row row = new Row();
				for (int i = 1; i < f.length; i++) {
					row.put(keys[i], seedValue(keys[i], f[i]));
				}
				table(f[0]).add(row);
			}
		}
		for (Row plan : table("course_plan")) {
			for (int day = 0; day < plan.integer("days"); day++) {
				for (int time = 1; time <= 3; time++) {
					table("course").add(new Row("course_id", ++nextId, "subject_id", plan.get("subject_id"),
							"study_type", plan.get("study_type"), "study_date", date(day + 1), "study_time", time,
							"student_num", plan.get("student_num"), "create_date", now()));
				}
			}
		}
		for (String kind : new String[] { "photo", "banner" }) {
			for (Row row : table(kind)) {
				files.put(row.text(kind.equals("photo") ? "photo" : "image"), picture(Color.decode(row.text("colour"))));
			}
		}
	}

	private Object seedValue(String key, String text) {
		if (!text.matches("-?\\d{1,9}")) {
			return text;
		}
		int n = Integer.parseInt(text);
		return key.equals("study_date") ? date(n) : key.toLowerCase().endsWith("date") ? date(n) + now().substring(10) : (Object) n;
	}

	// ---- helpers ----

	List<Row> table(String kind) {
		List<Row> rows = tables.get(kind);
		if (rows == null) {
			rows = new ArrayList<Row>();
			tables.put(kind, rows);
		}
		return rows;
	}

	List<Row> where(String kind, String key, Object value) {
		List<Row> found = new ArrayList<Row>();
		for (Row row : table(kind)) {
			if (row.text(key).equals(String.valueOf(value))) {
				found.add(row);
			}
		}
		return found;
	}

	Row find(String kind, String key, Object value) {
		List<Row> found = where(kind, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String date(int days) {
		return LocalDate.now().plusDays(days).toString();
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	static Row ok() {
		return new Row("code", OK, "message", "成功");
	}

	static Row fail(String code, String message) {
		return new Row("code", code, "message", message);
	}

	/** Puts the page of rows (now_rows = offset, rows_num = size) under key; an empty page is MSG00202. */
	static Row page(Row answer, String key, List<Row> rows, Map<String, String> p) {
		List<Row> part = slice(rows, p);
		answer.put(key, part);
		return part.isEmpty() ? fail(EMPTY, "没有更多数据了") : answer;
	}

	/** The page of rows under "rows", MSG00001 even when empty: how the bill, school and history screens read it. */
	static Row rows(Row answer, List<Row> rows, Map<String, String> p) {
		answer.put("rows", slice(rows, p));
		return answer;
	}

	static List<Row> slice(List<Row> rows, Map<String, String> p) {
		int from = Math.min(Math.max(number(p.getOrDefault("now_rows", "0")), 0), rows.size());
		int size = p.containsKey("rows_num") ? Math.max(number(p.get("rows_num")), 0) : 10;
		return new ArrayList<Row>(rows.subList(from, Math.min(rows.size(), from + size)));
	}

	static byte[] picture(Color colour) throws IOException {
		BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(colour);
		g.fillRect(0, 0, 320, 160);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A copy scaled to at most 200 px wide, or the same bytes when they are no readable picture. */
	static byte[] thumbnail(byte[] data, String format) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			if (image == null || image.getWidth() <= 200) {
				return data;
			}
			int h = Math.max(1, image.getHeight() * 200 / image.getWidth());
			BufferedImage small = new BufferedImage(200, h, BufferedImage.TYPE_INT_RGB);
			small.getGraphics().drawImage(image.getScaledInstance(200, h, Image.SCALE_SMOOTH), 0, 0, null);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			return ImageIO.write(small, format.equals("png") ? "png" : "jpg", out) ? out.toByteArray() : data;
		} catch (IOException e) {
			return data;
		}
	}

	String studyTypeName(Object type) {
		Row row = find("studytype", "study_type", type);
		return row == null ? "" : row.text("name");
	}

	/** The value of a student's key as the app reads it; the counts and names are worked out. */
	Object studentValue(Row s, String key) {
		Row site = find("site", "site_id", s.get("site_id")), subject = find("subject", "subject_id", s.get("subject_id"));
		switch (key) {
		case "Tel": case "tel": case "login_name":
			return s.text("tel");
		case "site_name":
			return site == null ? "" : site.text("site_name");
		case "subject_name": case "driving_type":
			return subject == null ? "" : subject.text(key);
		case "pay_type":
			return s.text("pay_way");
		case "my_release_topic_num":
			return String.valueOf(where("topic", "student_id", s.get("student_id")).size());
		case "my_collect_topic_num":
			return String.valueOf(where("collect", "student_id", s.get("student_id")).size());
		default:
			return s.containsKey(key) ? s.get(key) : "";
		}
	}

	Row withStudent(Row answer, Row s, String[] keys) {
		for (String key : keys) {
			answer.put(key, studentValue(s, key));
		}
		return answer;
	}

	void tell(Object studentId, String kind, String content) {
		table(kind).add(new Row("id", ++nextId, "studentId", studentId, "createDate", now(), "content", content, "stat", 0));
	}

	Row topicRow(Row t) {
		Row r = new Row();
		r.putAll(t);
		Row author = find("student", "student_id", t.get("student_id"));
		Row site = author == null ? null : find("site", "site_id", author.get("site_id"));
		Row type = find("topictype", "id", t.get("type_id"));
		r.put("head_imge", author == null ? "" : author.text("head_image"));
		r.put("nick_name", author == null ? "" : author.text("nick_name"));
		r.put("site_name", site == null ? "" : site.text("site_name"));
		r.put("type_name", type == null ? "" : type.text("name"));
		r.put("comment_num", where("comment", "topic_id", t.get("topic_id")).size());
		if (!r.containsKey("topic_img")) {
			r.put("topic_img", new ArrayList<Row>());
		}
		return r;
	}

	List<Row> topicRows(List<Row> topics) {
		List<Row> rows = new ArrayList<Row>();
		for (int i = topics.size() - 1; i >= 0; i--) {
			rows.add(topicRow(topics.get(i)));
		}
		return rows;
	}

	/** A slot (course, exam or train) as the student sees it: places left and the student's own booking. */
	Row slotRow(String kind, Row slot, Row s, Row appoint) {
		Row r = new Row();
		r.putAll(slot);
		Row subject = find("subject", "subject_id", slot.get("subject_id"));
		Row site = find("site", "site_id", subject != null ? subject.get("site_id") : slot.get("site_id"));
		if (appoint == null && s != null) {
			for (Row a : where(kind + "_appoint", kind + "_id", slot.get(kind + "_id"))) {
				appoint = a.text("student_id").equals(s.text("student_id")) ? a : appoint;
			}
		}
		r.put("site_id", site == null ? 0 : site.get("site_id"));
		r.put("site_name", site == null ? "" : site.text("site_name"));
		r.put("site_address", site == null ? "" : site.text("address"));
		r.put("study_typeval", studyTypeName(slot.get("study_type")));
		r.put("stat", appoint == null ? 0 : appoint.get("stat"));
		r.put(kind + "_appoint_id", appoint == null ? 0 : appoint.get(kind + "_appoint_id"));
		return r;
	}

	/** The student's bookings of a kind, newest first; upcoming only, or all for the history. */
	List<Row> appointRows(String kind, Row s, boolean upcomingOnly) {
		List<Row> rows = new ArrayList<Row>();
		for (Row a : where(kind + "_appoint", "student_id", s.get("student_id"))) {
			Row slot = find(kind, kind + "_id", a.get(kind + "_id"));
			if (slot != null && (!upcomingOnly || slot.text("study_date").compareTo(date(0)) >= 0)) {
				rows.add(0, slotRow(kind, slot, s, a));
			}
		}
		return rows;
	}

	Row book(String kind, Row s, Map<String, String> p) {
		Row slot = find(kind, kind + "_id", p.get(kind + "_id"));
		if (slot == null || s == null) {
			return fail(NOT_FOUND, "预约的时段不存在");
		}
		if (slotRow(kind, slot, s, null).integer("stat") != 0) {
			return fail(REFUSED, "您已预约过该时段");
		}
		if (slot.integer("student_num") <= 0) {
			return fail(REFUSED, "该时段已约满");
		}
		slot.put("student_num", slot.integer("student_num") - 1);
		// Exams are approved at once (stat 2): the stand-in has no one to review them.
		table(kind + "_appoint").add(new Row(kind + "_appoint_id", ++nextId, kind + "_id", slot.get(kind + "_id"),
				"student_id", s.get("student_id"), "stat", kind.equals("exam") ? 2 : 1, "create_date", now()));
		tell(s.get("student_id"), "process", "预约" + studyTypeName(slot.get("study_type")) + " " + slot.text("study_date"));
		return ok();
	}

	Row cancel(String kind, Map<String, String> p) {
		Row appoint = find(kind + "_appoint", kind + "_appoint_id", p.get(kind + "_appoint_id"));
		if (appoint == null) {
			return fail(NOT_FOUND, "预约不存在");
		}
		table(kind + "_appoint").remove(appoint);
		Row slot = find(kind, kind + "_id", appoint.get(kind + "_id"));
		slot.put("student_num", slot.integer("student_num") + 1);
		tell(appoint.get("student_id"), "process", "取消预约" + studyTypeName(slot.get("study_type")) + " " + slot.text("study_date"));
		return ok();
	}

	Row checkSms(Map<String, String> p) {
		String code = smsCodes.get(p.getOrDefault("tel", ""));
		if (code == null || !code.equals(p.get("identifying_code"))) {
			return fail(REFUSED, "验证码错误");
		}
		smsCodes.remove(p.get("tel"));
		return null;
	}

	// ---- endpoints ----

	/** Answers the endpoint with the posted form; null for an unknown endpoint. */
	Map<String, Object> call(String name, Map<String, String> p, byte[] upload) throws IOException {
		Row s = find("student", "student_id", p.getOrDefault("student_id", ""));
		Row topic = find("topic", "topic_id", p.getOrDefault("topic_id", ""));
		String tel = p.getOrDefault("tel", "").trim();
		Row answer = ok(), refusal;
		List<Row> rows = new ArrayList<Row>();
		if (s == null && name.matches(STUDENT_ENDPOINTS)) {
			return fail(NOT_FOUND, "学员不存在，请重新登录");
		}
		switch (name) {
		case "sent_message":
			if (!tel.matches("\\d{11}")) {
				return fail(REFUSED, "请输入正确的手机号");
			}
			String code = String.valueOf(100000 + random.nextInt(900000));
			smsCodes.put(tel, code);
			System.out.println("[SMS to " + tel + "] 您的验证码是 " + code);
			answer.put("identifying_code", Integer.parseInt(code));
			return answer;
		case "user_register":
			if (find("student", "tel", tel) != null) {
				return fail(REFUSED, "该手机号已注册");
			}
			if ((refusal = checkSms(p)) != null) {
				return refusal;
			}
			s = new Row("student_id", ++nextId, "tel", tel, "password", p.getOrDefault("password", ""),
					"nick_name", p.getOrDefault("nick_name", ""), "student_name", "", "sex", 0, "site_id", 0,
					"subject_id", 0, "stage", 0, "pay_way", 0, "money", 0, "doc_num", "", "head_image", "");
			table("student").add(s);
			tell(s.get("student_id"), "msg", "欢迎注册，选好驾校就可以报名了。");
			answer.put("student_id", s.get("student_id"));
			return answer;
		case "user_find_password":
			s = find("student", "tel", tel);
			if (s == null) {
				return fail(NOT_FOUND, "该手机号未注册");
			}
			if ((refusal = checkSms(p)) != null) {
				return refusal;
			}
			s.put("password", p.getOrDefault("password", ""));
			return answer;
		case "app_login":
			s = find("student", "tel", tel);
			if (s == null || !s.text("password").equals(p.get("password"))) {
				return fail(REFUSED, "手机号或密码错误");
			}
			s.put("device_id", p.getOrDefault("device_id", ""));
			return withStudent(answer, s, LOGIN_KEYS);
		case "user_info":
			return withStudent(answer, s, PROFILE_KEYS);
		case "user_perfect":
			for (String key : new String[] { "nick_name", "sex", "head_image" }) {
				if (!p.getOrDefault(key, "").trim().isEmpty()) {
					s.put(key, key.equals("sex") ? (Object) number(p.get(key)) : p.get(key));
				}
			}
			return answer;
		case "my_bill_info":
			for (Row deal : where("deal", "student_id", s.get("student_id"))) {
				Row r = new Row();
				r.putAll(deal);
				r.put("student_name", s.text("student_name"));
				r.put("site_id", s.get("site_id"));
				rows.add(0, r);
			}
			return rows(answer, rows, p);
		case "feed_back":
			if (p.getOrDefault("content", "").trim().isEmpty()) {
				return fail(REFUSED, "请输入反馈内容");
			}
			// Feedback needs no login: a guest's comes with a blank student_id.
			table("feedback").add(new Row("student_id", s == null ? "" : s.get("student_id"), "content", p.get("content"), "create_date", now()));
			System.out.println("[feedback from " + (s == null ? "a guest" : s.text("tel")) + "] " + p.get("content"));
			if (s != null) {
				tell(s.get("student_id"), "msg", "已收到您的反馈，谢谢！");
			}
			return answer;
		case "message_list": case "learning_process":
			rows.addAll(where(name.equals("message_list") ? "msg" : "process", "studentId", s.get("student_id")));
			Collections.reverse(rows);
			if (name.equals("learning_process")) {
				answer.put("rows", rows);
				return answer;
			}
			return page(answer, "rows", rows, p);
		case "site_list":
			double lat = parse(p.get("latitude")), lon = parse(p.get("longitude"));
			for (Row site : table("site")) {
				if (!p.getOrDefault("area_code", "").isEmpty() && !site.text("area_code").equals(p.get("area_code"))) {
					continue;
				}
				Row r = new Row("site_id", site.get("site_id"), "site_name", site.get("site_name"), "address",
						site.get("address"), "contact_tel", site.get("contact_tel"), "old_price", 0, "new_price", 0);
				for (Row subject : where("subject", "site_id", site.get("site_id"))) {
					r.put("old_price", min(r.integer("old_price"), subject.integer("old_price")));
					r.put("new_price", min(r.integer("new_price"), subject.integer("one_price")));
				}
				double km = distance(lat, lon, parse(site.text("latitude")), parse(site.text("longitude")));
				r.put("km", Double.isNaN(km) ? 0 : km);
				r.put("distance", Double.isNaN(km) ? "" : String.format("%.1fkm", km));
				int at = 0;
				while (at < rows.size() && ((Number) rows.get(at).get("km")).doubleValue() <= ((Number) r.get("km")).doubleValue()) {
					at++;
				}
				rows.add(at, r);
			}
			for (Row r : rows) {
				r.remove("km");
			}
			return rows(answer, rows, p);
		case "subject_list":
			if (find("site", "site_id", p.getOrDefault("site_id", "")) == null) {
				return fail(NOT_FOUND, "门店不存在");
			}
			for (Row subject : where("subject", "site_id", p.get("site_id"))) {
				Row r = new Row();
				r.putAll(subject);
				r.put("enroll_num", enrolled(subject.get("subject_id")));
				rows.add(r);
			}
			answer.put("rows1", rows);
			answer.put("rows2", where("photo", "site_id", p.get("site_id")));
			return answer;
		case "course_price_list":
			Row priced = find("subject", "subject_id", p.getOrDefault("subject_id", ""));
			if (priced == null) {
				return fail(NOT_FOUND, "科目不存在");
			}
			answer.put("id", priced.get("subject_id"));
			answer.put("subjectId", priced.get("subject_id"));
			answer.put("price", (double) priced.integer("one_price"));
			answer.put("type", 1);
			return answer;
		case "regist_info":
			Row subject = find("subject", "subject_id", p.getOrDefault("subject_id", ""));
			if (subject == null || !subject.text("site_id").equals(p.getOrDefault("site_id", subject.text("site_id")))) {
				return fail(NOT_FOUND, "所选科目不存在");
			}
			if (s.integer("stage") != 0 && s.integer("stage") != 6) {
				return fail(REFUSED, "您已完成报名,不能重复报名！");
			}
			int payWay = number(p.getOrDefault("pay_way", "1"));
			// Paid at once: the one-off price; by instalments: the enrolment fee first.
			double money = payWay == 2 ? subject.integer("reg_price") : subject.integer("one_price");
			for (String key : new String[] { "tel", "student_name", "doc_num" }) {
				if (!p.getOrDefault(key, "").trim().isEmpty()) {
					s.put(key, p.get(key));
				}
			}
			s.put("sex", number(p.getOrDefault("sex", s.text("sex"))));
			s.put("site_id", subject.get("site_id"));
			s.put("subject_id", subject.get("subject_id"));
			s.put("pay_way", payWay);
			s.put("money", money);
			s.put("stage", 1);
			String what = studentValue(s, "site_name") + " " + subject.text("subject_name");
			table("deal").add(new Row("Student_deal_id", ++nextId, "student_id", s.get("student_id"), "type", 1,
					"lose_money", money, "gain_money", 0, "create_date", now(), "remark", "报名 " + what,
					"pay_mode", payWay, "pay_account", ""));
			tell(s.get("student_id"), "process", "报名" + what);
			tell(s.get("student_id"), "msg", "报名成功：" + what + "，应付 " + money + " 元。");
			answer.put("subject_id", subject.get("subject_id"));
			return withStudent(answer, s, new String[] { "student_id", "site_id", "student_name", "nick_name", "sex",
					"Tel", "head_image", "Photo_image", "address", "temp_num", "nationality", "doc_type", "doc_num",
					"money", "driving_type", "stage" });
		case "regist_num":
			int count = 0;
			for (Row student : table("student")) {
				count += student.integer("stage") != 0 ? 1 : 0;
			}
			answer.put("regist_num", count);
			return answer;
		case "get_course_list": case "get_exam_list": case "get_train_list":
			String kind = name.substring(4, name.length() - 5);
			String type = p.getOrDefault(kind.equals("course") ? "lesson_type" : kind.equals("exam") ? "exam_type" : "type", "0");
			String day = p.getOrDefault("sdate", "");
			for (Row slot : table(kind)) {
				boolean place = kind.equals("train") ? s == null || s.integer("site_id") == 0 || s.text("site_id").equals(slot.text("site_id"))
						: slot.text("subject_id").equals(p.get("subject_id"));
				boolean when = day.isEmpty() ? slot.text("study_date").compareTo(date(0)) >= 0 : slot.text("study_date").equals(day);
				if (place && when && (type.equals("0") && kind.equals("train") || slot.text("study_type").equals(type))) {
					rows.add(slotRow(kind, slot, s, null));
				}
			}
			answer.put("rows", rows);
			return answer;
		case "course_appoint": case "exam_appoint": case "train_appoint":
			return book(name.substring(0, name.indexOf('_')), s, p);
		case "del_course_appoint": case "del_exam_appoint": case "del_train_appoint":
			return cancel(name.substring(4, name.lastIndexOf('_')), p);
		case "my_appoint_info":
			// Answered with all three sections even when empty: the screen hides an empty one's header.
			for (String k : new String[] { "course", "exam", "train" }) {
				answer.put("my_" + k + "_rows", slice(appointRows(k, s, true), p));
			}
			return answer;
		case "my_history_course_appoint_info": case "my_history_exam_appoint_info": case "my_history_train_appoint_info":
			return rows(answer, appointRows(name.split("_")[2], s, false), p);
		case "topics_type_list":
			answer.put("rows", table("topictype"));
			return answer;
		case "topics_list":
			String typeId = p.getOrDefault("type", "");
			for (Row t : table("topic")) {
				if (typeId.isEmpty() || t.text("type_id").equals(typeId)) {
					rows.add(t);
				}
			}
			rows = topicRows(rows);
			rows.sort((a, b) -> b.integer("topic_sort") - a.integer("topic_sort"));
			return page(answer, "rows", rows, p);
		case "my_topics_info":
			return page(answer, "rows", topicRows(where("topic", "student_id", s.get("student_id"))), p);
		case "my_collect_topics_info":
			for (Row c : where("collect", "student_id", s.get("student_id"))) {
				rows.add(find("topic", "topic_id", c.get("topic_id")));
			}
			return page(answer, "rows", topicRows(rows), p);
		case "app_issue_topic":
			String content = p.getOrDefault("content", "").trim();
			if (content.isEmpty() || find("topictype", "id", p.getOrDefault("topic_type_id", "")) == null) {
				return fail(REFUSED, "请填写内容并选择分类");
			}
			List<Row> images = new ArrayList<Row>();
			String[] urls = p.getOrDefault("contents_image_names", "").split(",");
			String[] thumbs = p.getOrDefault("contents_image_thumb_names", "").split(",");
			int id = ++nextId;
			for (int i = 0; i < urls.length; i++) {
				if (!urls[i].isEmpty()) {
					images.add(new Row("id", ++nextId, "topicId", id, "sort", i, "url", urls[i], "thumbnailUrl",
							i < thumbs.length && !thumbs[i].isEmpty() ? thumbs[i] : urls[i]));
				}
			}
			table("topic").add(new Row("topic_id", id, "type_id", number(p.get("topic_type_id")), "student_id",
					s.get("student_id"), "create_date", now(), "topic_title", content, "content", content, "zan_num", 0,
					"read_num", 0, "stat", 1, "topic_sort", 0, "topic_img", images));
			return answer;
		case "app_upload_file":
			if (upload == null || upload.length == 0) {
				return fail(REFUSED, "没有收到文件");
			}
			String fileName = p.getOrDefault("fileUpload", "");
			String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase()
					: p.getOrDefault("image_type", "jpg").toLowerCase().replace("jpeg", "jpg");
			String path = "/upload/" + (++nextId);
			files.put(path + "." + ext, upload);
			files.put(path + "_s." + ext, thumbnail(upload, ext));
			answer.put("fileUrl", path + "." + ext);
			answer.put("thumbnail_fileUrl", path + "_s." + ext);
			return answer;
		case "look_learn_book":
			answer.put("rows", table("book"));
			return answer;
		case "advert_pic_list":
			answer.put("rows", table("banner"));
			return answer;
		}
		// The community endpoints below all act on an existing topic or comment.
		Row comment = find("comment", "topic_comment_id", p.getOrDefault("topic_comment_id", ""));
		if (name.equals("del_topic_comment")) {
			if (comment == null) {
				return fail(NOT_FOUND, "评论不存在");
			}
			table("comment").remove(comment);
			return answer;
		}
		if (!name.matches("topic_praise|collect_topic|get_topic_collects_type|del_topic_collects|get_comment_list|comment_topic|del_topic")) {
			return null;
		}
		if (topic == null) {
			return fail(NOT_FOUND, "帖子不存在");
		}
		Row collect = null;
		for (Row c : where("collect", "topic_id", topic.get("topic_id"))) {
			collect = s != null && c.text("student_id").equals(s.text("student_id")) ? c : collect;
		}
		switch (name) {
		case "topic_praise":
			topic.put("zan_num", topic.integer("zan_num") + 1);
			answer.put("zan_num", topic.get("zan_num"));
			return answer;
		case "collect_topic":
			if (collect != null) {
				return fail(REFUSED, "您已收藏过该帖子");
			}
			table("collect").add(new Row("topic_id", topic.get("topic_id"), "student_id", s.get("student_id"), "create_date", now()));
			answer.put("collect_type", 1);
			return answer;
		case "get_topic_collects_type":
			answer.put("collect_type", collect == null ? 0 : 1);
			return answer;
		case "del_topic_collects":
			if (collect == null) {
				return fail(NOT_FOUND, "没有收藏该帖子");
			}
			table("collect").remove(collect);
			return answer;
		case "get_comment_list":
			if (p.getOrDefault("now_rows", "0").equals("0")) {
				topic.put("read_num", topic.integer("read_num") + 1);
			}
			for (Row c : where("comment", "topic_id", topic.get("topic_id"))) {
				Row r = new Row();
				r.putAll(c);
				Row author = find("student", "student_id", c.get("student_id"));
				r.put("nick_name", author == null ? "" : author.text("nick_name"));
				r.put("head_imge", author == null ? "" : author.text("head_image"));
				rows.add(r);
			}
			return page(answer, "rows", rows, p);
		case "comment_topic":
			String text = p.getOrDefault("comment_content", "").trim();
			if (text.isEmpty()) {
				return fail(REFUSED, "请输入评论内容");
			}
			Row to = find("student", "student_id", p.getOrDefault("be_student_id", ""));
			table("comment").add(new Row("topic_comment_id", ++nextId, "topic_id", topic.get("topic_id"), "student_id",
					s.get("student_id"), "create_date", now(), "comment_content",
					to == null ? text : "回复" + to.text("nick_name") + "：" + text));
			Object told = to != null ? to.get("student_id") : topic.get("student_id");
			if (!String.valueOf(told).equals(s.text("student_id"))) {
				tell(told, "msg", s.text("nick_name") + (to != null ? " 回复了你：" : " 评论了你的帖子：") + text);
			}
			return answer;
		default:
			table("topic").remove(topic);
			table("comment").removeAll(where("comment", "topic_id", topic.get("topic_id")));
			table("collect").removeAll(where("collect", "topic_id", topic.get("topic_id")));
			return answer;
		}
	}

	int enrolled(Object subjectId) {
		int count = 0;
		for (Row student : where("student", "subject_id", subjectId)) {
			count += student.integer("stage") != 0 ? 1 : 0;
		}
		return count;
	}

	static int min(int current, int price) {
		return current == 0 ? price : Math.min(current, price);
	}

	static double parse(String text) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return Double.NaN;
		}
	}

	/** Great-circle distance in km; NaN when a position is unknown. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	// ---- pages ----

	/** The /st/news/<name>.jsp page as plain HTML, or null. */
	String page(String name, Map<String, String> query) {
		Row site = find("site", "site_id", query.getOrDefault("site_id", ""));
		Row book = find("book", "id", query.getOrDefault("learn_book_id", ""));
		Row page = find("page", "name", name);
		String title, body;
		if (name.equals("site_info") && site != null) {
			title = site.text("site_name");
			StringBuilder b = new StringBuilder("<p>" + site.text("address") + " " + site.text("contact_tel") + "</p><p>" + site.text("intro") + "</p><ul>");
			for (Row subject : where("subject", "site_id", site.get("site_id"))) {
				b.append("<li>").append(subject.text("subject_name")).append(" ￥").append(subject.text("one_price")).append("</li>");
			}
			body = b.append("</ul>").toString();
		} else if (name.equals("look_learn_book") && book != null) {
			title = book.text("title");
			body = "<p>" + book.text("content") + "</p>";
		} else if (page != null) {
			title = page.text("title");
			body = "<p>" + page.text("body") + "</p>";
		} else {
			return null;
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>";
	}
}
