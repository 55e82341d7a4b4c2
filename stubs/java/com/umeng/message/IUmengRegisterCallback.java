package com.umeng.message;

/** Stand-in for the Umeng push SDK's register callback, which cannot be had here. */
public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
