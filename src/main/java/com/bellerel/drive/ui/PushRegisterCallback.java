/*
 * Receives the Umeng push registration callback for AtyMain and writes an info log line under the
 * tag AtyMain.
 */
package com.bellerel.drive.ui;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
    final AtyMain owner;

    PushRegisterCallback(AtyMain owner) {
        this.owner = owner;
    }

    @Override
    public void onRegistered(String res) {
        Log.i("AtyMain", "registerCallback succeed");
    }
}
