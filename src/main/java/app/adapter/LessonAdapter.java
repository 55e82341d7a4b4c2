/*
 * Lists booked lessons, with site, type and date in each row. The cancel button shows only while
 * the adapter state is 0 and is never disabled per item. A confirmed cancel reaches cancelLesson,
 * which deletes the course appointment by id through ApiService, and LessonCancelCallback then
 * calls the activity's Reloader.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bellerel.drive.R;
import com.bellerel.drive.entity.AppointLessonInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class LessonAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    Context context;

    /**
     * 回调
     */
    MyOrderActivity.Reloader callback;

    /**
     * 订单列表
     */
    private List<AppointLessonInfo> lessons = new ArrayList<AppointLessonInfo>();

    /**
     * 当前状态
     */
    private int state;

    /**
     * 构造器
     */
    public LessonAdapter(Context context, MyOrderActivity.Reloader callback) {
        // LessonCancelCallback casts this context to BaseActivity to close the loading dialog. The
        // Reloader set here is what a completed cancel calls.
        this.context = context;
        this.callback = callback;
    }

    /**
     * 构造器
     */
    public LessonAdapter(Context context) {
        // This form leaves callback null, while LessonCancelCallback calls reload on it when the
        // code is MSG00001.
        this.context = context;
    }

    /**
     * 取消订单
     */
    final void cancelLesson(Button button, int id) {
        // id is the courseAppointId handed over by LessonCancelConfirmListener.
        ApiService.getInstance().requestDeleteCourseAppoint(id, new LessonCancelCallback(this));
    }

    /**
     * 清空列表
     */
    public void clear() {
        // Clears the very list object given to setLessons. An adapter that is already empty skips
        // the redraw.
        if (getCount() != 0) {
            lessons.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 更换状态
     */
    public void setState(int state) {
        // Only state 0 shows the cancel buttons. Any other value hides them on the next redraw.
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * 设置订单列表
     */
    public void setLessons(List<AppointLessonInfo> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return lessons != null && lessons.size() > 0 ? lessons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lessons != null && lessons.size() > 0 ? lessons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AppointLessonInfo o = lessons.get(i);

        LessonHolder holder;
        if (view == null) {
            holder = new LessonHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_order, null);
            holder.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            holder.name = (TextView) view.findViewById(R.id.tv_nm);
            holder.term = (TextView) view.findViewById(R.id.tv_term);
            holder.time = (TextView) view.findViewById(R.id.tv_time);

            view.setTag(holder);
        } else {
            holder = (LessonHolder) view.getTag();
        }
        holder.name.setText(o.siteName);
        holder.term.setText(o.studyTypeVal);
        holder.time.setText("学习时间：" + o.studyDate);

        // setEnabled is never called here, so every visible cancel button takes clicks.
        if (state == 0) {
            // 设置可取消状态
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            // 设置不可取消状态
            holder.cancelButton.setVisibility(View.GONE);
        }

        final Button btn = holder.cancelButton;
        // A new listener is set on every bind, which ties the click to the row's current
        // AppointLessonInfo.
        holder.cancelButton.setOnClickListener(new LessonCancelClickListener(this, o, btn));

        return view;
    }

    /**
     * 订单ViewHolder
     */
    public class LessonHolder {
        TextView name;
        TextView term;
        TextView time;

        Button cancelButton;
    }
}
