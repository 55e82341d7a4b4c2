/*
 * Lists booked trainings, with site, type and date in each row, plus a cancel button that shows
 * only while the adapter state is 0. A confirmed cancel reaches cancelTraining, which sends the
 * appointment id as text along with the context through ApiService. TrainCancelCallback then calls
 * the activity's Reloader.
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
import com.bellerel.drive.entity.AppointTrainInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class TrainAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    Context context;

    /**
     * 回调类
     */
    MyOrderActivity.Reloader callback;

    /**
     * 日志标记
     */
    private final String TAG = TrainAdapter.class.getSimpleName();

    /**
     * 订单列表
     */
    private List<AppointTrainInfo> trainings = new ArrayList<AppointTrainInfo>();

    /**
     * 当前状态
     */
    private int state;

    /**
     * 构造器
     */
    public TrainAdapter(Context context, MyOrderActivity.Reloader callback) {
        // TrainCancelCallback casts this context to BaseActivity. The Reloader set here is what a
        // completed cancel calls.
        this.context = context;
        this.callback = callback;
    }

    /**
     * 构造器
     */
    public TrainAdapter(Context context) {
        // This form leaves callback null, while TrainCancelCallback calls reload on it when the
        // code is MSG00001.
        this.context = context;
    }

    /**
     * 取消预约
     */
    final void cancelTraining(Button button, int id) {
        // The int id becomes text through string concatenation, e.g. 42 becomes "42".
        ApiService.getInstance().requestDeleteTrainAppoint(context, "" + id, new TrainCancelCallback(this));
    }

    /**
     * 状态码对应文字
     */
    private String statusText(int status) {
        // Gives the status text for each code: 1 is 审核中, 2 is 审核通过 and 3 is 审核未通过. Any other code
        // gives an empty string.
        String s = "";
        switch (status) {
            case 1:
                s = "审核中";
                break;
            case 2:
                s = "审核通过";
                break;
            case 3:
                s = "审核未通过";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 清空列表
     */
    public void clear() {
        // Clears the very list object given to setTrainings. An adapter that is already empty
        // skips the redraw.
        if (getCount() != 0) {
            trainings.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 更改状态
     */
    public void setState(int state) {
        // getView only compares state with 0, so any non-zero value hides every cancel button.
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * 设置对象
     */
    public void setTrainings(List<AppointTrainInfo> trainings) {
        this.trainings = trainings;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return trainings != null && trainings.size() > 0 ? trainings.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return trainings != null && trainings.size() > 0 ? trainings.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AppointTrainInfo o = trainings.get(i);

        TrainHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_order, null);
            holder = new TrainHolder();
            holder.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            holder.name = (TextView) view.findViewById(R.id.tv_nm);
            holder.term = (TextView) view.findViewById(R.id.tv_term);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.status = (TextView) view.findViewById(R.id.tv_status);

            view.setTag(holder);
        } else {
            holder = (TrainHolder) view.getTag();
        }
        holder.name.setText(o.siteName);
        holder.term.setText(o.studyTypeVal);
        holder.time.setText("考试时间：" + o.studyDate);

        if (state == 0) {
            // 设置可取消状态
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            // 设置不可取消状态
            holder.cancelButton.setVisibility(View.GONE);
        }

        // The button is not enabled or dimmed per item here, so every visible button takes clicks.
        final Button btn = holder.cancelButton;
        // The listener is rebound on every bind so that a recycled row cancels the training it now
        // shows.
        holder.cancelButton.setOnClickListener(new TrainCancelClickListener(this, o, btn));

        return view;
    }

    /**
     * 订单ViewHolder
     */
    class TrainHolder {
        TextView name;
        TextView term;
        TextView time;
        TextView status;

        Button cancelButton;
    }
}
