/*
 * Lists the user's booked exams. setOrders supplies the list, and setState decides whether rows
 * show a cancel button. getView fills each row and attaches an OrderCancelClickListener. A
 * confirmed cancel reaches cancelOrder, which deletes the appointment by id through ApiService,
 * and OrderCancelCallback then asks the activity's Reloader to reload.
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
import com.bellerel.drive.entity.AppointExamInfo;
import com.bellerel.drive.net.ApiService;
import com.bellerel.drive.ui.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class ExamOrderAdapter extends BaseAdapter {
    /**
     * 当前Activity上下文
     */
    Context context;

    /**
     * 回调类
     */
    MyOrderActivity.Reloader callback;

    /**
     * TAG
     */
    private final String TAG = ExamOrderAdapter.class.getSimpleName();

    /**
     * 订单ViewHolder
     */
    class OrderHolder {
        TextView name;
        TextView term;
        TextView time;
        TextView status;

        Button cancelButton;
    }

    /**
     * 订单列表
     */
    private List<AppointExamInfo> orders = new ArrayList<AppointExamInfo>();

    /**
     * 当前状态
     */
    private int state;

    /**
     * OrderCancelCallback casts the stored context to BaseActivity. This constructor also sets the
     * Reloader that a completed cancel calls.
     */
    public ExamOrderAdapter(Context context, MyOrderActivity.Reloader callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * This form leaves callback null, and OrderCancelCallback calls reload on it when the server
     * answers MSG00001.
     */
    public ExamOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * 取消订单
     */
    final void cancelOrder(Button button, int id) {
        ApiService.getInstance().requestDeleteExamAppoint(id, new OrderCancelCallback(this));
    }

    /**
     * 状态码对应文字
     */
    private String statusText(int status) {
        // Gives the status text for each code: 1 is 审核中, 2 is 审核通过 and 3 is 审核未通过. Any other code,
        // including 0, gives an empty string.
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
        // Empties the list object last passed to setOrders, because the adapter holds that list
        // itself. An adapter that is already empty skips the redraw.
        if (getCount() != 0) {
            orders.clear();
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
     * 设置订单列表
     */
    public void setOrders(List<AppointExamInfo> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders != null && orders.size() > 0 ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AppointExamInfo o = orders.get(i);

        OrderHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_order, null);
            holder = new OrderHolder();
            holder.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            holder.name = (TextView) view.findViewById(R.id.tv_nm);
            holder.term = (TextView) view.findViewById(R.id.tv_term);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.status = (TextView) view.findViewById(R.id.tv_status);

            view.setTag(holder);
        } else {
            holder = (OrderHolder) view.getTag();
        }
        holder.name.setText(o.siteName);
        holder.term.setText(o.studyTypeVal);
        holder.time.setText("考试时间：" + o.studyDate);
        // 考试状态
        holder.status.setText(statusText(o.stat));

        // Visibility follows the adapter-wide state, while enabling follows each order's own stat.
        if (state == 0) {
            // 设置可取消状态
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            // 设置不可取消状态
            holder.cancelButton.setVisibility(View.GONE);
        }
        // 是否可取消
        final Button btn = holder.cancelButton;
        // Only stat 2 (审核通过) leaves the button enabled at full opacity. Other stats disable it and
        // dim it to alpha 80, e.g. stat 1 with state 0 gives a visible but greyed button.
        if (o.stat == 2) {
            btn.setEnabled(true);
            btn.getBackground().mutate().setAlpha(255);
        } else {
            btn.setEnabled(false);
            btn.getBackground().mutate().setAlpha(80);
        }
        // The listener is rebound on every bind so that a recycled row cancels the order it now
        // shows.
        holder.cancelButton.setOnClickListener(new OrderCancelClickListener(this, o, btn));

        return view;
    }
}
