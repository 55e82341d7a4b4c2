// Stand-in for the Umeng push SDK, which cannot be had here (see README).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's PushAgent, which cannot be had here. enable() registers with a
 * device token it makes, aliases are kept in memory, and deliver() stands in for the push channel:
 * it hands a message to the app's handlers.
 */
public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    static String registrationId = "";

    private final Set<String> aliases = new HashSet<String>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugMode;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private IUmengRegisterCallback registerCallback;
    private IUmengUnregisterCallback unregisterCallback;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Only sends the app-start statistic to Umeng, which is not here. */
    public void onAppStart() {
    }

    /** No socket is kept open here, so the timeout has nothing to apply to. */
    public static void sendSoTimeout(Context context, int seconds) {
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public void setRegisterCallback(IUmengRegisterCallback callback) {
        this.registerCallback = callback;
    }

    public void setUnregisterCallback(IUmengUnregisterCallback callback) {
        this.unregisterCallback = callback;
    }

    /** Registers the device and reports its token on the main looper. */
    public void enable(IUmengRegisterCallback callback) {
        synchronized (PushAgent.class) {
            if (registrationId.length() == 0) {
                registrationId = UUID.randomUUID().toString();
            }
        }
        final String token = registrationId;
        final IUmengRegisterCallback target = callback != null ? callback : registerCallback;
        if (debugMode) {
            Log.d(TAG, "registered " + token);
        }
        if (target != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onRegistered(token);
                }
            });
        }
    }

    /** Drops the registration and reports the old id on the main looper. */
    public void disable(IUmengUnregisterCallback callback) {
        final String id;
        synchronized (PushAgent.class) {
            id = registrationId;
            registrationId = "";
        }
        final IUmengUnregisterCallback target = callback != null ? callback : unregisterCallback;
        if (target != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onUnregistered(id);
                }
            });
        }
    }

    public synchronized boolean addAlias(String alias, String aliasType) {
        return aliases.add(aliasType + ":" + alias);
    }

    public synchronized boolean removeAlias(String alias, String aliasType) {
        return aliases.remove(aliasType + ":" + alias);
    }

    /**
     * Stands in for the push channel: a custom message goes to the message handler, a notification
     * to the click handler as if the user had tapped it.
     */
    public void deliver(Context context, UMessage msg) {
        if (UMessage.DISPLAY_CUSTOM.equals(msg.display_type)) {
            if (messageHandler != null) {
                messageHandler.dealWithCustomMessage(context, msg);
            }
        } else if (clickHandler != null) {
            clickHandler.dealWithCustomAction(context, msg);
        }
    }
}
