/*
 * List adapter for the bookable lesson slots of one subject. Each row shows a status label, a
 * period label and the remaining places, and gets a fresh OrderButtonClickListener. That listener
 * leads through a confirmation dialog back into bookLesson or cancelLesson here. Those methods
 * send requests through ApiService, and a successful booking reply reaches OrderCallback, which
 * calls the shared RefreshListener. context, listener and subjectName are package-visible so these
 * helper classes can read them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.util.UserInfoStore;
import com.bellerel.drive.R;
import com.bellerel.drive.entity.LessonInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.LessonOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderLessonAdapter extends BaseAdapter {
    Context context;
    LessonOrderActivity.RefreshListener listener;
    String subjectName;

    private List<LessonInfo> lessons = new ArrayList<LessonInfo>();

    public OrderLessonAdapter(Context cxt, LessonOrderActivity.RefreshListener listener, String subjectName) {
        this.context = cxt;
        this.listener = listener;
        this.subjectName = subjectName;
    }

    /**
     * Maps studyTime to a display label. Any value other than 1, 2 or 3 yields an empty string.
     */
    private String periodName(int period) {
        String result = "";
        switch (period) {
            case 1: result = "上午 8:00-12:00"; break;
            case 2: result = "下午"; break;
            case 3: result = "晚上"; break;
            default: break;
        }
        return result;
    }

    /**
     * Sends the booking with the student id read from UserInfoStore under STU_ID. The reply is
     * handled by a new OrderCallback bound to this adapter.
     */
    final void bookLesson(View view, int studyId) {
        ApiService.getInstance().requestCourseAppoint(studyId,
                UserInfoStore.getString(context, "STU_ID"),
                new OrderCallback(this));
    }

    /**
     * Status 0 gets one pair of labels and every other value gets the other pair. This matches the
     * zero/nonzero split OrderButtonClickListener uses to choose between the booking and cancel
     * dialogs.
     */
    private void updateOrderButtons(Button button, TextView statView, int status) {
        switch (status) {
            case 0:
                statView.setText("未预约");
                button.setText("预约");
                break;
            default:
                statView.setText("已预约");
                button.setText("取消预约");
                break;
        }
    }

    final void cancelLesson(View view, int courseAppointId) {
        ApiService.getInstance().requestDeleteCourseAppoint(courseAppointId, new AppointPageCallback(this));
    }

    public List<LessonInfo> getLessons() {
        return lessons;
    }

    /**
     * Unlike clear, this does not notify the list, so the view redraws only after a separate
     * notifyDataSetChanged call.
     */
    public void setLessons(List<LessonInfo> lessons) {
        this.lessons = lessons;
    }

    public void clear() {
        if (getCount() != 0) {
            lessons.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return lessons == null || lessons.size() <= 0 ? 0 : lessons.size();
    }

    @Override
    public Object getItem(int i) {
        return  lessons == null || lessons.size() <= 0 ? null : lessons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LessonInfo lesson = lessons.get(i);
        OrderLessonViewHolder holder;
        if (view == null) {
            holder = new OrderLessonViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_order_lesson, null);
            holder.status = (TextView) view.findViewById(R.id.tv_stat);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.number = (TextView) view.findViewById(R.id.tv_num);
            holder.orderButton = (Button) view.findViewById(R.id.btn_order);

            view.setTag(holder);
        } else {
            holder = (OrderLessonViewHolder) view.getTag();
        }
        updateOrderButtons(holder.orderButton, holder.status, lesson.stat);
        holder.time.setText(periodName(lesson.studyTime));
        holder.number.setText("剩"+lesson.studentNum);
        // A new listener is set on every bind because a recycled row would otherwise keep the
        // listener of the lesson it showed before.
        holder.orderButton.setOnClickListener(new OrderButtonClickListener(this, lesson));

        return view;
    }

    class OrderLessonViewHolder {
        TextView status;
        TextView time;
        TextView number;
        Button orderButton;
    }
}
