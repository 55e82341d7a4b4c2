// Stand-in for the Umeng push SDK, which cannot be had here (see README).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's message handler, which cannot be had here. Subclasses
 * override what they handle.
 */
public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** The default builder: a plain notification with the message's title and text. */
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context, "push")
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .build();
    }
}
