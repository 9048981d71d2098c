package com.tellalin.motor;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J1/J2: the launcher shows the consent dialog; after agreeing, the home tab fills from the
 * backend. Run alone (see README) it prints what the screen shows.
 */
public class AppStartTest extends AppTest {

    @Test
    public void consentThenHomeFilledFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(EventBus.getDefault().isRegistered(main));
        Dialog consent = dialogWith(R.id.btn_pos);
        String dialogText = texts(consent.getWindow().getDecorView());
        System.out.println("=== consent dialog ===\n" + dialogText);
        assertTrue(dialogText, dialogText.contains("《用户服务协议》"));

        consent.findViewById(R.id.btn_pos).performClick();
        waitFor(() -> texts(main.findViewById(R.id.id_recycler_view_home_business_car)).contains("常州华力电机厂")
                && texts(main.findViewById(R.id.id_tv_express_news)).contains("欢迎使用电机圈")
                && texts(main.findViewById(R.id.id_recycler_view_supply)).contains("【供应】"));
        System.out.println("=== home tab ===\n" + texts(main));
    }
}
