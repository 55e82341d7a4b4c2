/*
 * Splits one JSON reply into three appointment lists: lessons from "my_course_rows", exams from
 * "my_exam_rows" and trainings from "my_train_rows". parse reads getJson() and passes each element
 * of each array, as JSON text, to the matching entity constructor. The getters then return the
 * lists. A blank reply skips parsing and leaves all three lists as they were.
 */
package app.response;

import com.bellerel.drive.entity.AppointExamInfo;
import com.bellerel.drive.entity.AppointLessonInfo;
import com.bellerel.drive.entity.AppointTrainInfo;

import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCourseResponse extends BaseResponse {
	private ArrayList<AppointLessonInfo> lessonList;
	private	ArrayList<AppointExamInfo> examList;
	private ArrayList<AppointTrainInfo> trainList;
	
	public void setTrainList(ArrayList<AppointTrainInfo>  trainList) {
		this.trainList = trainList;
	}

	public void setLessonList(ArrayList<AppointLessonInfo> lessonList) {
		this.lessonList = lessonList;
	}

	public void setExamList(ArrayList<AppointExamInfo> examList) {
		this.examList = examList;
	}

	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            // optJSONArray gives null when a key is missing or holds a value that is not an array,
            // which the loops below check for.
            JSONArray array_course = jsonObject.optJSONArray("my_course_rows");
            JSONArray array_exam = jsonObject.optJSONArray("my_exam_rows");
            JSONArray array_train = jsonObject.optJSONArray("my_train_rows");
            // Each list is rebuilt before its null check, so after a non-blank reply all three are
            // non-null even when their key is absent. Lists passed to the setters earlier are
            // dropped.
            lessonList = new ArrayList<AppointLessonInfo>();
            if (array_course != null) {
                for (int i = 0; i < array_course.length(); i++) {
                    // The element is turned back into text with toString so the entity receives
                    // plain JSON. All three loops hand their elements over in this same form.
                    Object object = array_course.get(i);
                    AppointLessonInfo lesson = new AppointLessonInfo(
                            object.toString());
                    lessonList.add(lesson);
                }
            }

            examList = new ArrayList<AppointExamInfo>();
            if (array_exam != null) {
                for (int i = 0; i < array_exam.length(); i++) {
                    Object object = array_exam.get(i);
                    AppointExamInfo exam = new AppointExamInfo(
                            object.toString());
                    examList.add(exam);
                }
            }
            
            trainList = new ArrayList<AppointTrainInfo>();
            if (array_train != null) {
                for (int i = 0; i < array_train.length(); i++) {
                    Object object = array_train.get(i);
                    AppointTrainInfo train = new AppointTrainInfo(
                            object.toString());
                    trainList.add(train);
                }
            }
            
            
        }

	}
	public ArrayList<AppointTrainInfo> getTrainList() {
		return trainList;
	}
	public ArrayList<AppointLessonInfo> getLessonList() {
		return lessonList;
	}
	public ArrayList<AppointExamInfo> getExamList() {
		return examList;
	}
		
}
