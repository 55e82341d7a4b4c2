// Stand-in for the WeChat SDK, which cannot be had here (see README).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's factory, which cannot be had here. There is no WeChat client on
 * this device, so registering the app id fails.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }
        };
    }
}
