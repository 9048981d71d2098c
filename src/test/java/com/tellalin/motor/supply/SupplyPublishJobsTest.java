/*
 * Walks the publish, my-posts, edit and close flows for supply and purchase posts, plus the
 * release form's checks and its behaviour when the server cannot be reached. Every test starts
 * logged in through the @Before method. The helpers are used in order: fill() waits for the form's
 * unit and then sets every field but the picture, while pickPicture() and pickVideo() answer the
 * pickers by hand. After a release, myPosts() and openMine() go from the list to the detail screen
 * that the list itself starts. Failures come from pointing motor.base.url at an unreachable port
 * for one tap and restoring it in a finally block, so the seeded server stays in use for all later
 * steps.
 */
package com.tellalin.motor.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.demand.DemandReleaseActivity;
import com.tellalin.motor.ui.activity.mine.MyDemandListActivity;
import com.tellalin.motor.ui.activity.mine.MySupplyListActivity;
import com.tellalin.motor.ui.activity.supply.MySupplyDemandDetailsActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDemandModificationActivity;
import com.tellalin.motor.ui.activity.supply.SupplyReleaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * J26/J27 publish a supply / purchase post, J28 my posts, J29 edit, J30 close; release form rules.
 */
public class SupplyPublishJobsTest extends SupplyTestBase {

    @Before
    public void loggedIn() {
        // Runs before each test, so every form and list here belongs to the logged-in account.
        login("13800138000", "123456");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Builds the activity and runs it through setup(), so its views exist when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks the first entry of the category sheet. */
    private static void category(Activity a) {
        tap(a.findViewById(R.id.id_tv_classification));
        ListView sheet = dialogWith(R.id.dialog_list_bottom_lv).findViewById(R.id.dialog_list_bottom_lv);
        // The sheet fills asynchronously, so the wait makes sure position 0 exists before it is
        // clicked.
        waitFor(() -> sheet.getAdapter().getCount() > 0);
        // Clicking through the ListView runs its item listener as a real tap would.
        sheet.performItemClick(null, 0, 0);
    }

    /** Fills every field but the picture: category 三相异步电机, 全新, 立式, 5 台. */
    private static void fill(Activity a, String title) {
        // Waits until the form has loaded its unit. The new forms show 台, while the edit form for
        // the YE3 post shows 套.
        waitFor(() -> text(a, R.id.tvUnit).equals("台"));
        type(a, R.id.id_et_title, title);
        category(a);
        tap(a.findViewById(R.id.id_tv_old_new));
        // Each of these taps opens a choice dialog, and its first item is taken.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(a.findViewById(R.id.id_tv_installation_mode));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(a, R.id.id_et_number, "5");
        type(a, R.id.id_et_power, "11kW");
        type(a, R.id.id_et_speed, "2900");
    }

    /** Taps the add tile and answers the media picker with a picture file, as the picker would. */
    private static void pickPicture(Activity a) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The add tile must open the system content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("motor", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers as the picker would, with the file's URI as the result data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the video tile and answers the picker with a video file. */
    private static void pickVideo(Activity a) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(a.findViewById(R.id.id_iv_video_url));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // An empty .mp4 file is enough, because every test that uses it expects the upload to
        // fail.
        File video = File.createTempFile("motor", ".mp4");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    /** Opens the first picture in the viewer and answers as the viewer does after deleting them all. */
    private static void removePictures(Activity a) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        tap(grid.getChildAt(0));
        ShadowActivity.IntentForResult view = shadowOf(a).getNextStartedActivityForResult();
        // Result code 11 with an empty img_list is what the viewer returns once every picture is
        // deleted.
        shadowOf(a).receiveResult(view.intent, 11, new Intent().putStringArrayListExtra("img_list", new ArrayList<>()));
    }

    /** Taps release with the server out of reach until the toast says it failed. */
    private static void releaseOffline(Activity a, String failure) {
        // Resets toasts, so an earlier toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        // Port 1 on the loopback address has no listener here, so the release request fails. The
        // finally block restores the test server's port even if the wait fails.
        System.setProperty("motor.base.url", "http://127.0.0.1:1");
        try {
            tap(a.findViewById(R.id.id_btn_release));
            waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
        }
    }

    /** My posts list of the given screen, loaded. */
    private static MySupplyListActivity myPosts(Class<? extends MySupplyListActivity> type, String title) {
        MySupplyListActivity list = start(type, new Intent());
        RecyclerView rv = list.findViewById(R.id.rlv);
        // Waits until the given title is listed, so callers can tap its row.
        waitFor(() -> texts(rv).contains(title));
        return list;
    }

    /** Opens the row with this title as the list does and returns the detail screen. */
    private static MySupplyDemandDetailsActivity openMine(MySupplyListActivity list, String title) {
        tap(row(list.findViewById(R.id.rlv), title));
        // The detail screen is built from the intent the list started, so it carries the list's
        // own extras.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MySupplyDemandDetailsActivity.class.getName(), intent.getComponent().getClassName());
        MySupplyDemandDetailsActivity detail = start(MySupplyDemandDetailsActivity.class, intent);
        // The detail has loaded once its title contains the post title.
        waitFor(() -> text(detail, R.id.id_tv_details_title).contains(title));
        return detail;
    }

    @Test
    public void publishesASupplyWithAPicture() throws Exception {
        SupplyReleaseActivity release = start(SupplyReleaseActivity.class, new Intent());
        fill(release, "YE2-90L-2 样机");
        // The price is left empty, and the detail is expected to show 电议 for it.
        type(release, R.id.id_et_price, "");
        // Province, city and district are picked in that order, each taking the first item of its
        // dialog.
        for (int id : new int[]{R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district}) {
            tap(release.findViewById(id));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        String district = text(release, R.id.id_tv_province) + "/" + text(release, R.id.id_tv_city) + "/" + text(release, R.id.id_tv_district);
        // The joined region must not equal 浙江省/台州市/温岭市 and must have no empty part such as a//b,
        // so each pick has set a value.
        assertFalse(district.equals("浙江省/台州市/温岭市") || district.contains("//"));
        pickPicture(release);
        // One picture plus the add tile.
        assertEquals(2, ((RecyclerView) release.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(release.findViewById(R.id.id_btn_release));
        waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        MySupplyDemandDetailsActivity detail = openMine(myPosts(MySupplyListActivity.class, "YE2-90L-2 样机"), "YE2-90L-2 样机");
        // The detail labels of my posts use a plain colon and put the unit in brackets, so 5 台
        // shows as 数量:5(台).
        assertEquals("价格:电议", text(detail, R.id.id_tv_total_price));
        assertEquals("数量:5(台)", text(detail, R.id.id_tv_count));
        assertEquals("地区：" + district, text(detail, R.id.id_tv_address));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_banner_view_supply_demand).getVisibility());
    }

    @Test
    public void publishesAPurchaseRequestWithoutPictures() {
        DemandReleaseActivity release = start(DemandReleaseActivity.class, new Intent());
        fill(release, "求购 Y2-160 电机");
        type(release, R.id.id_et_price, "3000");
        tap(release.findViewById(R.id.id_btn_release));
        waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        MySupplyDemandDetailsActivity detail = openMine(myPosts(MyDemandListActivity.class, "求购 Y2-160 电机"), "求购 Y2-160 电机");
        assertEquals("【采购】求购 Y2-160 电机", text(detail, R.id.id_tv_details_title));
        // With no pictures, the detail hides its banner.
        assertEquals(View.GONE, detail.findViewById(R.id.id_banner_view_supply_demand).getVisibility());
    }

    @Test
    public void listsMyOwnPostsAndOpensThemWithEditAndClose() {
        MySupplyListActivity supplies = myPosts(MySupplyListActivity.class, "YE3-160M-4 高效电机");
        // The test expects RV63 to be absent from this account's list.
        assertFalse(texts(supplies).contains("RV63"));
        myPosts(MyDemandListActivity.class, "求购 硅钢片 50W470");
        MySupplyDemandDetailsActivity detail = openMine(supplies, "YE3-160M-4 高效电机");
        assertEquals("【供应】YE3-160M-4 高效电机", text(detail, R.id.id_tv_details_title));
        // Own posts show both the edit and the close action.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_ll_supply_demand_edit).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_ll_supply_demand_close).getVisibility());
    }

    @Test
    public void editsMyPostAndTheDetailReloads() {
        MySupplyDemandDetailsActivity detail = openMine(myPosts(MySupplyListActivity.class, "YE3-160M-4"), "YE3-160M-4");
        tap(detail.findViewById(R.id.id_ll_supply_demand_edit));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        SupplyDemandModificationActivity edit = start(SupplyDemandModificationActivity.class, intent);
        // The edit form is filled from the existing post: its unit is 套, and its grid shows the
        // one picture plus the add tile.
        waitFor(() -> text(edit, R.id.tvUnit).equals("套"));
        assertEquals("YE3-160M-4 高效电机", text(edit, R.id.id_et_title));
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        type(edit, R.id.id_et_price, "4500");
        tap(edit.findViewById(R.id.id_btn_release));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The detail screen behind the edit form reloads after the edit finishes, so the new price
        // appears without reopening it.
        waitFor(() -> text(detail, R.id.id_tv_total_price).equals("价格:4500"));
        assertEquals("数量:10(套)", text(detail, R.id.id_tv_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_banner_view_supply_demand).getVisibility());
    }

    @Test
    public void closesMyPostAndTheListDropsIt() throws Exception {
        addPost("2", "待关闭电机");
        MySupplyListActivity list = myPosts(MySupplyListActivity.class, "待关闭电机");
        MySupplyDemandDetailsActivity detail = openMine(list, "待关闭电机");
        tap(detail.findViewById(R.id.id_ll_supply_demand_close));
        // Closing asks for confirmation first, and only the yes button goes on with the delete.
        assertEquals("是否删除此条供求信息", dialogText(R.id.tv_general_content));
        tap(dialogWith(R.id.tv_general_yes).findViewById(R.id.tv_general_yes));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The open list drops the post without being rebuilt.
        waitFor(() -> !texts(list).contains("待关闭电机"));
    }

    @Test
    public void releaseFormNamesTheFirstMissingField() throws Exception {
        SupplyReleaseActivity release = start(SupplyReleaseActivity.class, new Intent());
        waitFor(() -> text(release, R.id.tvUnit).equals("台"));
        // Validation stops at the first missing field, in the order title, category, picture,
        // phone number, so each tap here gets the next message.
        tap(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        type(release, R.id.id_et_title, "缺图样品");
        tap(release.findViewById(R.id.id_btn_release));
        assertEquals("请选择分类！", ShadowToast.getTextOfLatestToast());
        fill(release, "缺图样品");
        tap(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入产品图片！", ShadowToast.getTextOfLatestToast());
        pickPicture(release);
        // A 7-digit number fails the phone check, and the form stays open.
        type(release, R.id.id_et_contact_number, "1380013");
        tap(release.findViewById(R.id.id_btn_release));
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
    }

    @Test
    public void aFailedVideoUploadClosesTheWaitDialog() throws Exception {
        SupplyReleaseActivity supply = start(SupplyReleaseActivity.class, new Intent());
        fill(supply, "视频样机");
        pickPicture(supply);
        DemandReleaseActivity demand = start(DemandReleaseActivity.class, new Intent());
        fill(demand, "视频求购");
        MySupplyDemandDetailsActivity detail = openMine(myPosts(MySupplyListActivity.class, "YE3-160M-4"), "YE3-160M-4");
        tap(detail.findViewById(R.id.id_ll_supply_demand_edit));
        SupplyDemandModificationActivity edit = start(SupplyDemandModificationActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> text(edit, R.id.tvUnit).equals("套"));
        // The same failing video upload is checked on the supply form, the purchase form and the
        // edit form. The edit form's failure toast has a different text.
        for (Activity a : new Activity[]{supply, demand, edit}) {
            pickVideo(a);
            releaseOffline(a, a == edit ? "供应修改" : "供应发布失败");
            // After the failure, the latest dialog must be closed and the form left open for
            // another try.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void picturesRemovedAfterAFailedReleaseOrInAnEditAreNotPosted() throws Exception {
        DemandReleaseActivity retried = start(DemandReleaseActivity.class, new Intent());
        fill(retried, "重发求购");
        pickPicture(retried);
        // A release first fails with a picture attached, then the pictures are removed and the
        // release is retried.
        releaseOffline(retried, "供应发布失败");
        removePictures(retried);
        tap(retried.findViewById(R.id.id_btn_release));
        waitFor(retried::isFinishing);
        MySupplyDemandDetailsActivity detail = openMine(myPosts(MyDemandListActivity.class, "重发求购"), "重发求购");
        // The retried post has no banner, so the picture from the failed attempt was not posted.
        assertEquals(View.GONE, detail.findViewById(R.id.id_banner_view_supply_demand).getVisibility());

        DemandReleaseActivity release = start(DemandReleaseActivity.class, new Intent());
        fill(release, "改图求购");
        pickPicture(release);
        tap(release.findViewById(R.id.id_btn_release));
        waitFor(release::isFinishing);
        MySupplyDemandDetailsActivity edited = openMine(myPosts(MyDemandListActivity.class, "改图求购"), "改图求购");
        assertEquals(View.VISIBLE, edited.findViewById(R.id.id_banner_view_supply_demand).getVisibility());
        tap(edited.findViewById(R.id.id_ll_supply_demand_edit));
        SupplyDemandModificationActivity edit = start(SupplyDemandModificationActivity.class, shadowOf(edited).getNextStartedActivity());
        waitFor(() -> text(edit, R.id.tvUnit).equals("台"));
        // Removing every picture in the edit form and saving must also clear the post's pictures.
        removePictures(edit);
        tap(edit.findViewById(R.id.id_btn_release));
        waitFor(edit::isFinishing);
        // The detail reloads after the edit and hides its banner.
        waitFor(() -> edited.findViewById(R.id.id_banner_view_supply_demand).getVisibility() == View.GONE);
        for (Activity a : new Activity[]{detail, edited}) { // closed again, so my purchase list is as seeded
            tap(a.findViewById(R.id.id_ll_supply_demand_close));
            tap(dialogWith(R.id.tv_general_yes).findViewById(R.id.tv_general_yes));
            waitFor(a::isFinishing);
        }
    }
}
