/*
 * Uses the no-argument Handler constructor, so it runs on the looper of the thread that created
 * it. The network callbacks send it messages, so tvNo and tvNm are written on that thread.
 */
package app.drive.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 首页消息处理：0 显示报名人数，1 显示学员名称
 */
class HomeHandler extends Handler {
    final HomeFragment home;

    HomeHandler(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                home.tvNo.setText(String.valueOf(msg.arg1));
                break;

            case 1:
                home.tvNm.setText((String)msg.obj);
                break;

            default:
                break;
        }
    }
}
