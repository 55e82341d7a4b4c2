/*
 * A message handler bound to a MineFragment. Every message lands in the empty default branch, so
 * sending one has no effect.
 */
package app.drive.ui;

import android.os.Handler;
import android.os.Message;

class MineHandler extends Handler {
    final MineFragment mineFragment;

    MineHandler(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }
}
