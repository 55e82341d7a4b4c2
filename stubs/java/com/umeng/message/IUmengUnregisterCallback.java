// Stand-in for the Umeng push SDK, which cannot be had here (see README).
package com.umeng.message;

/** Stand-in for the Umeng push SDK's unregister callback, which cannot be had here. */
public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
