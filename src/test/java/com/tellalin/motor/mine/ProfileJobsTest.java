/*
 * Exercises the personal info screen: loading the stored profile, and editing company name,
 * identity and a three-level region. It also covers replacing the avatar through the system picker
 * and the crop screen, deleting the avatar, and the rules for region order and for saving while
 * logged out. profile() builds the screen the way Mine opens it and waits for the expected name,
 * because the fields fill only after the screen exists. Each edit test saves, waits for the screen
 * to finish, then opens a new screen to check what was kept.
 */
package com.tellalin.motor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.tellalin.motor.R;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.ui.activity.other.ClippingViewActivity;
import com.tellalin.motor.ui.activity.user.PersonalInfoActivity;

/** J13: view and complete/edit my profile (region, identity, avatar picked and cropped). */
public class ProfileJobsTest extends MineTestBase {

    /** The profile screen as Mine opens it, once the server's profile has filled it. */
    private static PersonalInfoActivity profile(String name) {
        // The title extra matches the one Mine uses to open the screen.
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("title", "我的资料")).setup().get();
        // The name field is polled until it equals the expected name, which shows the profile has
        // loaded.
        waitFor(() -> name.equals(shown(a, R.id.id_et_member_name)));
        return a;
    }

    private static void pickArea(int viewId, String name, Activity a) {
        tap(a.findViewById(viewId));
        // Region choices come in a standard AlertDialog list, and the item is chosen by its label
        // instead of by a fixed position.
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        d.clickOnItem(Arrays.asList(d.getItems()).indexOf(name));
    }

    private static void pickRow(int row) {
        ListView lv = dialogWith(R.id.dialog_list_bottom_lv).findViewById(R.id.dialog_list_bottom_lv);
        // Identity and avatar options sit in a bottom list dialog; performItemClick is given a
        // null view and passes the row as both position and id.
        lv.performItemClick(null, row, row);
    }

    @Test
    public void j13_editProfileWithRegionIdentityAndCroppedAvatar() throws Exception {
        login("13700137003", "123456");
        PersonalInfoActivity a = profile("赵磊");
        // The stored profile starts in 山东省, so choosing 广东省 is a real change.
        assertEquals("山东省", shown(a, R.id.id_tv_province));
        ((EditText) a.findViewById(R.id.id_et_corporate_name)).setText("顺德新力电机厂");
        tap(a.findViewById(R.id.id_ll_identity));
        // Row 1 of the identity list is 经销商.
        pickRow(1);
        assertEquals("经销商", shown(a, R.id.id_tv_identity));
        // The region is picked top down: city and district are refused until the level above is
        // set, as regionOrderAndLoginRules shows.
        pickArea(R.id.id_tv_province, "广东省", a);
        pickArea(R.id.id_tv_city, "佛山市", a);
        pickArea(R.id.id_tv_district, "顺德区", a);

        // the picker: permission granted, the system picker returns a picture file
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // With the media permissions granted, the tap starts the picker for a result with
        // ACTION_GET_CONTENT.
        tap(a.findViewById(R.id.id_ll_head_portrait));
        ShadowActivity sa = shadowOf(a);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40 by 20 PNG is written to a temporary file, so the returned URI points at a
        // picture that can be decoded.
        File png = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // The picked picture leads to a second request for a result, the crop screen, which is
        // built here from that same intent.
        Intent crop = sa.getNextStartedActivityForResult().intent;
        ClippingViewActivity clip = Robolectric.buildActivity(ClippingViewActivity.class, crop).setup().get();
        tap(clip.findViewById(R.id.title_right_textview));
        // Confirming the crop ends with result code 666, and that code and the crop's result
        // intent are handed back to the profile screen.
        assertEquals(666, shadowOf(clip).getResultCode());
        sa.receiveResult(crop, 666, shadowOf(clip).getResultIntent());

        tap(a.findViewById(R.id.btn_save));
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        PersonalInfoActivity again = profile("赵磊");
        assertEquals("顺德新力电机厂", shown(again, R.id.id_et_corporate_name));
        assertEquals("经销商", shown(again, R.id.id_tv_identity));
        assertEquals("广东省 佛山市 顺德区", shown(again, R.id.id_tv_province) + " " + shown(again, R.id.id_tv_city)
                + " " + shown(again, R.id.id_tv_district));
        // After the reload, the user bean's avatar URL contains /file/avater- exactly as spelled.
        assertTrue(JGApplication.getUserTypeBean().getData().getAvatarUrl().contains("/file/avater-"));
    }

    @Test
    public void j13_avatarDeleteAndCancelledPick() {
        login("13800138000", "123456");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        PersonalInfoActivity a = profile("张伟");
        tap(a.findViewById(R.id.id_iv_head_portrait));
        pickRow(1); // 更新头像 opens the picker; the user backs out of it
        ShadowActivity sa = shadowOf(a);
        // Cancelling the picker returns no data, and no crop request follows.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, sa.getNextStartedActivityForResult());
        tap(a.findViewById(R.id.id_iv_head_portrait));
        pickRow(0); // 删除头像
        tap(a.findViewById(R.id.btn_save));
        waitFor(a::isFinishing);
        profile("张伟");
        assertEquals("", JGApplication.getUserTypeBean().getData().getAvatarUrl());
    }

    @Test
    public void regionOrderAndLoginRules() {
        PersonalInfoActivity out = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("title", "我的资料")).setup().get();
        settle();
        // Before any province is chosen, tapping the city is refused with a toast.
        tap(out.findViewById(R.id.id_tv_city));
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        // Saving while logged out shows the login prompt dialog.
        tap(out.findViewById(R.id.btn_save));
        assertTrue(texts(dialogWith(R.id.tv_general_yes).getWindow().getDecorView()).contains("您还未登录，请先登录"));

        login("13700137001", "123456");
        PersonalInfoActivity a = profile("李强");
        pickArea(R.id.id_tv_province, "浙江省", a);
        // Choosing a province leaves city and district empty, and the district is then refused
        // until a city is chosen.
        assertEquals("", shown(a, R.id.id_tv_city) + shown(a, R.id.id_tv_district));
        tap(a.findViewById(R.id.id_tv_district));
        assertEquals("请先选择市区", ShadowToast.getTextOfLatestToast());
    }
}
