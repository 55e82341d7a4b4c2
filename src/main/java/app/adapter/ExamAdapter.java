/*
 * Backs a list of mock exam slots. setExams swaps in the list and redraws. getView fills a reused
 * row holder with the date, the seats left and the status, then attaches an ExamBookClickListener
 * that carries that row's ExamInfo. bookExam and cancelExam send their requests through
 * ApiService, each with a reply callback that holds this adapter.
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
import com.bellerel.drive.entity.ExamInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.ExamListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约模拟考试适配器
 */
public class ExamAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    Context context;

    /**
     * 回调类
     */
    ExamListActivity.RefreshListener callback;

    /**
     * 课目名称
     */
    String courseName;

    /**
     * 考试列表
     */
    private List<ExamInfo> exams = new ArrayList<ExamInfo>();

    /**
     * 构造器
     */
    public ExamAdapter(Context context, ExamListActivity.RefreshListener callback, String courseName) {
        // context, callback and courseName are read by ExamBookClickListener through package
        // access. courseName goes into its confirmation text.
        this.context = context;
        this.callback = callback;
        this.courseName = courseName;
    }

    /**
     * 取消考试
     */
    final void cancelExam(View v, int examAppointId) {
        // Cancels by the appointment id, and the reply goes to ExamCancelCallback.
        ApiService.getInstance().requestDeleteExamAppoint(examAppointId, new ExamCancelCallback(this));
    }

    /**
     * 更换状态
     */
    private void updateStatus(Button button, TextView state, int stat) {
        // Maps stat to the button label, the status text and the button opacity. 0 shows 预约 at
        // full opacity with no status, 1 and 3 keep 预约 but dim to alpha 80 of 255, and 2 switches
        // to 取消预约. Any other value changes nothing, so a recycled row keeps the look of the row it
        // showed before.
        switch (stat) {
            case 0:
                state.setText("");
                button.setText("预约");
                // mutate() gives this button its own drawable state, so the alpha change does not
                // spread to other views that share the same background drawable.
                button.getBackground().mutate().setAlpha(255);
                break;
            case 1:
                button.setText("预约");
                state.setText("审核中");
                button.getBackground().mutate().setAlpha(80);
                break;
            case 2:
                button.setText("取消预约");
                state.setText("审核通过");
                button.getBackground().mutate().setAlpha(255);
                break;
            case 3:
                button.setText("预约");
                state.setText("审核未通过");
                button.getBackground().mutate().setAlpha(80);
                break;
            default:
                break;
        }
    }

    /**
     * 预约
     */
    final void bookExam(View v, int examId) {
        // The student id is read from UserInfoStore under STU_ID at the moment of booking. The
        // reply goes to ExamBookCallback.
        ApiService.getInstance().requestExamAppoint(examId, UserInfoStore.getString(context, "STU_ID"), new ExamBookCallback(this));
    }

    /**
     * 设置考试
     */
    public void setExams(List<ExamInfo> exams) {
        // Keeps the given list itself rather than a copy, then redraws.
        this.exams = exams;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return exams != null && exams.size() > 0 ? exams.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null while there is no list or it is empty. Otherwise it indexes the list
        // directly.
        return exams != null && exams.size() > 0 ? exams.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reads straight from the list. The list view only asks for positions below getCount.
        final ExamInfo examInfo = exams.get(i);

        ExamHolder holder;
        // Only a new row is inflated and gets an ExamHolder in its tag. A recycled row reuses the
        // holder already stored there.
        if (view == null) {
            holder = new ExamHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_order_lesson_one, null);
            holder.button = (Button) view.findViewById(R.id.btn_order);
            holder.date = (TextView) view.findViewById(R.id.tv_date);
            holder.num = (TextView) view.findViewById(R.id.tv_num);
            holder.stat = (TextView) view.findViewById(R.id.tv_stat);

            view.setTag(holder);
        } else {
            holder = (ExamHolder) view.getTag();
        }
        holder.date.setText(examInfo.studyDate);
        // The seat count is shown after the prefix 剩, e.g. studentNum 3 gives 剩3.
        holder.num.setText("剩" + examInfo.studentNum);
        updateStatus(holder.button, holder.stat, examInfo.stat);
        // A new listener is set on every bind, so a recycled button acts on the current row's
        // ExamInfo and not on the one it showed before.
        holder.button.setOnClickListener(new ExamBookClickListener(this, examInfo));

        return view;
    }

    /**
     * 日程ViewHolder
     */
    public class ExamHolder {
        TextView date;
        TextView num;
        TextView stat;

        Button button;
    }
}
