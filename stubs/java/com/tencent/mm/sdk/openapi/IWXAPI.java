// Stand-in for the WeChat SDK, which cannot be had here (see README).
package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's API interface, which cannot be had here. */
public interface IWXAPI {
    boolean registerApp(String appId);
}
