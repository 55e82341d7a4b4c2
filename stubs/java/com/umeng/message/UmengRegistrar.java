// Stand-in for the Umeng push SDK, which cannot be had here (see README).
package com.umeng.message;

import android.content.Context;

/** Stand-in for the Umeng push SDK's registrar, which cannot be had here. */
public class UmengRegistrar {

    /** The token PushAgent.enable registered, or "" when the device is not registered. */
    public static String getRegistrationId(Context context) {
        return PushAgent.registrationId;
    }
}
