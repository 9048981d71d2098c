package com.tellalin.motor.utlis;

import android.app.Activity;

import com.tellalin.motor.entity.industrydata.BookDetailBean;

/**
 * Access dialog for a book the user may not read yet (same buttons as the other gates).
 */
public class BookBuyUtil {

    public static void setBookSeeDialog(Activity activity, String bookId, BookDetailBean bean) {
        new SetViewPermissionDialogUtils(activity)
                .showGate(bean.getCode(), bean.getMessage(), bookId, "2", "1728", null);
    }
}
