/*
 * Checks the service screens reached from Mine and settings: the contact screen for three contact
 * types, the feature tour and its image pager, the about screen, and feedback. Contact numbers
 * come from the system configuration held by JGApplication, so the contact test waits for it
 * before building any screen. Screens are either built straight from an intent or opened from
 * SetUpActivity through open(). Results are read from labels, started intents, the clipboard and
 * toasts.
 */
package com.tellalin.motor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.elvaza.framelibrary.utils.PackageUtils;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.other.FunctionPagerAdapter;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.motor.ui.activity.mine.FunctionIntroductionActivity;
import com.tellalin.motor.ui.activity.setup.AboutUsActivity;
import com.tellalin.motor.ui.activity.setup.FeedBackActivity;
import com.tellalin.motor.ui.activity.setup.SetUpActivity;

/** J66 contact service/peers/partners, J67 feature tour, J68 about, J69 feedback. */
public class MineServiceJobsTest extends MineTestBase {

    /**
     * The type extra decides which configured number the screen shows: CUSTOMER_SERVICE shows
     * 4008001234, THE_SAME shows 4008001235 and COOPERATE shows 4008001236 in the test below.
     */
    private static CustomerServiceActivity contact(String type) {
        return Robolectric.buildActivity(CustomerServiceActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void j66_contactShowsTheConfiguredNumberDialsAndCopies() {
        // Waits until the application's configuration holds a customer service phone, so the
        // contact screens have numbers to show.
        waitFor(() -> JGApplication.getConfigSystem().getData().getCustomerServicePhone() != null);
        CustomerServiceActivity a = contact("CUSTOMER_SERVICE");
        assertEquals("4008001234", shown(a, R.id.id_tv_phone));
        tap(a.findViewById(R.id.id_tv_call_now));
        // Calling opens the dialer with a tel: URI instead of placing the call.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getData().toString());
        // Copying puts the bare number on the system clipboard and shows a toast whose text begins
        // with a space.
        tap(a.findViewById(R.id.id_tv_copy_number));
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4008001234", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" 已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("4008001235", shown(contact("THE_SAME"), R.id.id_tv_phone));
        assertEquals("4008001236", shown(contact("COOPERATE"), R.id.id_tv_phone));
    }

    @Test
    public void j67_featureTourHasFivePagesAndTheLastButtonCloses() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        FunctionIntroductionActivity tour = open(setUp, R.id.id_ll_business_service_function_introduction,
                FunctionIntroductionActivity.class);
        ViewPager pager = tour.findViewById(R.id.id_view_pager_function);
        // The tour opened from settings has five pages. The gesture hint is visible at first and
        // hidden once page index 4, the last page, is current.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, tour.findViewById(R.id.id_iv_gesture).getVisibility());
        pager.setCurrentItem(4);
        settle();
        assertEquals(View.GONE, tour.findViewById(R.id.id_iv_gesture).getVisibility());
        tap(tour.findViewById(R.id.id_btn_open));
        // Opened from settings, the last button closes the tour and starts no other screen.
        assertTrue(tour.isFinishing());
        assertNull(shadowOf(tour).getNextStartedActivity());
    }

    /** J67 after the system re-creates the tour: the last page keeps its tag and opens the app. */
    @Test
    public void j67_recreatedTourKeepsTheLastPage() {
        // Built directly with tag "0", the tour's last button starts MainActivity, and recreate()
        // checks that this still holds after the rebuild.
        ActivityController<FunctionIntroductionActivity> c = Robolectric.buildActivity(FunctionIntroductionActivity.class,
                new Intent().putExtra("tag", "0")).setup();
        ((ViewPager) c.get().findViewById(R.id.id_view_pager_function)).setCurrentItem(4);
        settle();
        c.recreate();
        tap(c.get().findViewById(R.id.id_btn_open));
        assertTrue(c.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The image pager shows its pages, and its last page opens the app. */
    @Test
    public void functionPagerShowsItsPages() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare ViewPager in a plain activity tests the adapter apart from the tour screen.
        ViewPager pager = new ViewPager(a);
        a.setContentView(pager);
        pager.setAdapter(new FunctionPagerAdapter(a, new ArrayList<>(Arrays.asList(R.mipmap.icon_logo, R.mipmap.icon_logo))));
        // Measuring and laying out at 1080 by 1920 makes the pager create its pages. With two
        // images both pages exist as children, because a ViewPager keeps one page on each side of
        // the current one by default.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        assertEquals(2, pager.getChildCount());
        // Tapping the image view inside the second and last page starts MainActivity.
        tap(pager.getChildAt(1).findViewById(R.id.id_view_pager_function));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j68_aboutShowsTheVersion() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AboutUsActivity about = open(setUp, R.id.fragment_my_aboutus_rl, AboutUsActivity.class);
        // The version line is 版本号：V followed by the package's version name.
        assertEquals("版本号：V" + PackageUtils.getVersionName(about), shown(about, R.id.about_version_tv));
        assertTrue(texts(about).contains("关于我们"));
    }

    @Test
    public void j69_feedbackIsSentAndEmptyTextIsRefused() {
        login("13800138000", "123456");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        FeedBackActivity fb = open(setUp, R.id.fragment_my_feedback_rl, FeedBackActivity.class);
        // Sending with empty text is refused with a toast, and the screen stays open.
        tap(fb.findViewById(R.id.feedback_bt));
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        ((EditText) fb.findViewById(R.id.feedback_content_et)).setText("希望增加电机型号筛选");
        tap(fb.findViewById(R.id.feedback_bt));
        // Non-empty text is sent, and the test waits until the screen finishes before it checks
        // the thanks toast.
        waitFor(fb::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
