package com.tellalin.motor.utlis;

import android.content.Context;

/**
 * Opens the dialer with a number filled in, as the framework's CallPhoneUtils does.
 */
public class CallPhoneUtils {
    public static void DIALPhone(Context context, String phone) {
        com.elvaza.framelibrary.utils.CallPhoneUtils.DIALPhone(context, phone);
    }
}
