// Stand-in for the Umeng push SDK, which cannot be had here (see README).
package com.umeng.message;

/** Stand-in for the Umeng push SDK's register callback, which cannot be had here. */
public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
