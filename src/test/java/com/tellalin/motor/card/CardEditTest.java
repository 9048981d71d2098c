package com.tellalin.motor.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.businesscard.BusinessCardListActivity;
import com.tellalin.motor.ui.activity.businesscard.CompanyDetailsListActivity;
import com.tellalin.motor.ui.activity.businesscard.EditEnterpriseInformationActivity;
import com.tellalin.motor.ui.activity.businesscard.RecommendCompanyListActivity;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.utlis.SharedPreferencesHelper;

/** Jobs that change the server's cards (J42 join the yellow pages, J46 featured enterprise + editor). */
public class CardEditTest extends CardTest {

    private static TextView titleRight(Activity a) {
        return a.findViewById(R.id.title_right_textview);
    }

    /** J42: `+` › 加入企业黄页 › 马上加入: the own card is listed in the yellow pages. */
    @Test
    public void j42_joinTheYellowPages() {
        login("13900139000", "admin123");
        SharedPreferencesHelper.saveRegistrationId(true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        tap(c.get(), R.id.id_ll_circle);
        tap(c.get(), R.id.id_ll_add_business_car);
        Dialog ask = dialogWith(R.id.tv_general_yes);
        assertEquals("是否加入企业黄页", ((TextView) ask.findViewById(R.id.tv_general_content)).getText().toString());
        ask.findViewById(R.id.tv_general_yes).performClick();
        waitFor(() -> SPUtils.get(c.get(), "addCard", false));
        c.pause().stop().destroy();

        BusinessCardListActivity a = Robolectric.buildActivity(BusinessCardListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recycler_view_business_card);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        settle();
        assertTrue(texts(a).contains("电机圈平台"));
    }

    /** J46: 热门企业 › 申请加入 › editor; the edited company data is what the company page shows. */
    @Test
    public void j46_applyThenEditCompanyData() {
        login("13800138000", "123456");
        RecommendCompanyListActivity a = Robolectric.buildActivity(RecommendCompanyListActivity.class).setup().get();
        assertEquals("申请加入", titleRight(a).getText().toString());
        titleRight(a).performClick();
        Intent edit = next(a, EditEnterpriseInformationActivity.class);
        assertEquals("编辑资料", titleRight(a).getText().toString());

        ActivityController<EditEnterpriseInformationActivity> c = Robolectric.buildActivity(EditEnterpriseInformationActivity.class, edit).setup();
        EditText business = c.get().findViewById(R.id.id_et_main_business);
        waitFor(() -> business.getText().toString().equals("三相异步电机"));
        assertEquals("张伟", ((EditText) c.get().findViewById(R.id.id_et_member_name)).getText().toString());
        business.setText("YE4超高效电机");
        ((EditText) c.get().findViewById(R.id.id_et_enterprise_introduction)).setText("新版企业介绍");
        tap(c.get(), R.id.id_btn_preservation);
        waitFor(() -> c.get().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Intent page = new Intent(RuntimeEnvironment.getApplication(), PopularCompanyActivity.class).putExtra("userId", "u1");
        PopularCompanyActivity p = Robolectric.buildActivity(PopularCompanyActivity.class, page).setup().get();
        TextView shown = p.findViewById(R.id.tvCompanyBusiness);
        waitFor(() -> shown.getText().length() > 0);
        assertEquals("YE4超高效电机", shown.getText().toString());
        assertEquals("浙江省/台州市/温岭市", ((TextView) p.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("新版企业介绍", ((TextView) p.findViewById(R.id.id_tv_company_details)).getText().toString());
    }

    /** J46 via J44: logged out the title action only prompts to log in; logged in it applies (other endpoint) and opens the editor. */
    @Test
    public void j46_manufacturerApplyNeedsLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsListActivity.class)
                .putExtra("manufacturerClassificationId", "1");
        CompanyDetailsListActivity a = Robolectric.buildActivity(CompanyDetailsListActivity.class, intent).setup().get();
        titleRight(a).performClick();
        Dialog prompt = dialogWith(R.id.tv_general_content);
        assertEquals("您还未登录，请先登录", ((TextView) prompt.findViewById(R.id.tv_general_content)).getText().toString());
        prompt.dismiss();
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("申请加入", titleRight(a).getText().toString());

        login("13700137003", "123456");
        titleRight(a).performClick();
        next(a, EditEnterpriseInformationActivity.class);
        assertEquals("编辑资料", titleRight(a).getText().toString());
        assertTrue(SPUtils.get(a, "powerfulEnterpriseApply", false));
    }
}
