/*
 * Runs the app's main screen: a ViewPager of four fragments driven by a bottom tab bar, a slide-up
 * release panel, and a privacy consent dialog that gates tab switching and the circle button.
 * initView builds the consent dialog first. It then starts GET requests whose callbacks may show
 * membership, coupon or unread-order dialogs and record one-shot flags through SPUtils, with the
 * coupon and order requests sent only when a login token exists. Tab state lives in the pager's
 * current item. selectTab restyles the bar and is reached both directly from clicks and from the
 * pager's page-change listener. EventBus messages switch pages, toggle the unread badge and react
 * to login or logout.
 */
package com.tellalin.motor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.AdministratorsBus;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.bus.MinaSwitchFragmentBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.EventBean;
import com.tellalin.motor.entity.FuseMyMemberBean;
import com.tellalin.motor.entity.FuseMyMemberListBean;
import com.tellalin.motor.entity.MemberShowBean;
import com.tellalin.motor.entity.OrderNoViewBean;
import com.tellalin.motor.entity.mine.DiscountBean;
import com.tellalin.motor.entity.mine.DiscountListBean;
import com.tellalin.motor.ui.activity.demand.DemandReleaseActivity;
import com.tellalin.motor.ui.activity.other.MyWebActivity;
import com.tellalin.motor.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.motor.ui.fragment.mine.DemandFragment;
import com.tellalin.motor.ui.fragment.mine.HomePageFragment;
import com.tellalin.motor.ui.fragment.mine.MineFragment;
import com.tellalin.motor.ui.fragment.mine.SupplyFragment;
import com.tellalin.motor.utlis.AnimationUtils;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.LogInUtils;
import com.tellalin.motor.utlis.SharedPreferencesHelper;
import com.tellalin.motor.utlis.ThreadUtil;
import com.tellalin.motor.utlis.UpdateManagerUtils;
import com.tellalin.motor.view.TrialMemberDialog;
import com.tellalin.motor.view.dialog.DiscountDialog;
import com.tellalin.motor.view.dialog.MyDialog;
import com.tellalin.motor.view.dialog.TrialMemberDialog1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyBaseActivity {
    @BindView(R.id.id_vp_fragment)
    ViewPager mVpFragment;
    @BindView(R.id.id_iv_home_page)
    ImageView mIvHomePage;
    @BindView(R.id.id_tv_home_page)
    TextView mTvHomePage;
    @BindView(R.id.id_iv_supply)
    ImageView mIvSupply;
    @BindView(R.id.id_tv_supply)
    TextView mTvSupply;
    @BindView(R.id.id_iv_demand)
    ImageView mIvDemand;
    @BindView(R.id.id_tv_demand)
    TextView mTvDemand;
    @BindView(R.id.id_iv_mine)
    ImageView mIvMine;
    @BindView(R.id.unread_address_number)
    TextView mUnreadAddressNumber;
    @BindView(R.id.id_tv_mine)
    TextView mTvMine;
    @BindView(R.id.id_ll_release)
    LinearLayout mLlRelease;
    @BindView(R.id.id_rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.main_view)
    RelativeLayout mainView;


    TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Filled once in initData and handed to the adapter; its order fixes the page indices that the
     * tab, back-key and EventBus handlers pass to setCurrentItem.
     */
    ArrayList<Fragment> fragmentArrayList;

    private long firstTime = 0;
    /**
     * Consent dialog built by tipsDialog; it must exist before showTipsDialog runs, since that
     * method calls it without a null check.
     */
    MyDialog myDialog;


    /**
     * Returns true whenever no consent is stored, and callers treat true as "stop here"; the
     * isShowing check keeps repeated taps from calling show on a dialog that is already visible.
     */
    public boolean showTipsDialog() {
        if (!SharedPreferencesHelper.hasPrivacyConsent()) {
            if (!myDialog.isShowing()) {
                myDialog.show();
            }
            return true;
        }
        return false;
    }

    private void tipsDialog() {
        // Inflated with a null parent, so the dialog layout stands alone and its views are found
        // through inflate rather than through the activity.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_show_protocol, null);
        myDialog = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);

        TextView tvMsg = inflate.findViewById(R.id.tvMsg);
        TextView btnNeg = inflate.findViewById(R.id.btn_neg);
        TextView btnPos = inflate.findViewById(R.id.btn_pos);
        TextView btnExit = inflate.findViewById(R.id.btn_exit);


        // Accepting stores consent, then runs the same SDK init and update check that initView
        // runs on later launches, so a first-launch user gets them without restarting; the
        // re-check reads back the value just saved.
        btnPos.setOnClickListener(v -> {
            SharedPreferencesHelper.savePrivacyConsent(true);
            myDialog.dismiss();
            if(SharedPreferencesHelper.hasPrivacyConsent()){
                JGApplication.getInstance().init();
                new UpdateManagerUtils(mActivity, 0).checkUpdate();
            }
        });

        // Exit stores a refusal and closes the activity.
        btnExit.setOnClickListener(v -> {
            SharedPreferencesHelper.savePrivacyConsent(false);
            myDialog.dismiss();
            finish();
        });

        // Declining only dismisses; consent stays false, so the next tab change or circle tap
        // calls showTipsDialog and the dialog comes back.
        btnNeg.setOnClickListener(v -> {
            SharedPreferencesHelper.savePrivacyConsent(false);
            myDialog.dismiss();
        });

        SpannableStringBuilder spannableStringBuilder;
        // The span offsets below are character indices into this exact string, so any edit to the
        // text means recomputing them.
        spannableStringBuilder = new SpannableStringBuilder("4、你可通过阅读完整版《用户服务协议》和《隐私政策》了解全部的条款内容。");
        // Start 11, end 19 exclusive: characters 11 through 18 are the first bracketed title, and
        // tapping it opens the service agreement page.
        spannableStringBuilder.setSpan(new TextAgreementClick(mActivity),
                11,
                19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Start 20, end 26 exclusive: characters 20 through 25 are the second bracketed title;
        // character 19 between the two spans stays plain text.
        spannableStringBuilder.setSpan(new TextPrivacyClick(MainActivity.this),
                20,
                26,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // Without LinkMovementMethod the TextView would draw the spans but never deliver taps to
        // their onClick.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a pressed span from flashing a background color.
        tvMsg.setHighlightColor(getResources().getColor(R.color.transparent));
        tvMsg.setText(spannableStringBuilder);

        // Back-key dismissal saves nothing, so consent stays missing and the dialog returns on the
        // next gated action.
        myDialog.setCancelable(true);
    }


    /**
     * Builds the consent dialog before anything else, because selectTab and the circle button
     * rely on myDialog. The SDK init and the update check run here only when consent was already
     * stored on an earlier launch.
     */
    @Override
    protected void initView() {
        //第一次安装启动时弹窗，询问隐私政策，用户同意后再初始化
        tipsDialog();

        if(SharedPreferencesHelper.hasPrivacyConsent()){
            JGApplication.getInstance().init();
            new UpdateManagerUtils(mActivity, 0).checkUpdate();
        }



        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init();
        //判断登录，调用个人信息
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            LogInUtils.setInfo(mActivity);
        }


        // loadData and getMemberData run with or without a token; the coupon and unread-order
        // requests need the Authorization header, so they wait for a token.
        loadData();
        if (!StringUtils.isEmpty(JGApplication.getAccess_token())) {
            getDiscountInfo();
            getIsOrderNotViewed();
        }
        //查询会员信息
        getMemberData();
    }

    /**
     * 后台开通会员未读订单
     */
    private void getIsOrderNotViewed() {
        // Called only from initView after a non-empty token check; the response's data flag alone
        // decides whether the dialog appears, and the code field is not looked at.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getIsOrderNotViewed"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("后台开通未读订单" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("后台开通未读订单" + response);
                        OrderNoViewBean orderNoViewBean = JSON.parseObject(response, OrderNoViewBean.class);
                        // True means at least one order opened from the backend is still unseen;
                        // false shows nothing.
                        if(orderNoViewBean.isData()){
                            setNotViewDialog();
                        }
                    }
                });
    }

    /**
     * 设置订单未查看时弹窗
     */
    private void setNotViewDialog() {
        new TrialMemberDialog1(mActivity).show();
        // Records that the dialog was shown; nothing in this class reads the flag back.
        SPUtils.put(mActivity,"isOrderNotView",true);
    }

    /**
     * 查询会员信息
     */
    private void getMemberData() {
        // The header is added only with a token, so a logged-out user still gets the member list.
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"));
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                FuseMyMemberListBean fuseMyMemberListBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                // Only code "000" counts as success; any other code leaves the list unread.
                if ("000".equals(fuseMyMemberListBean.getCode())) {
                    for (FuseMyMemberBean fuseMyMemberBean : fuseMyMemberListBean.getData()) {
                        // Entries are matched by display name; once setTrialMemberDialog has
                        // stored isTrialMember, later checks of the flag skip the dialog.
                        if ("体验会员".equals(fuseMyMemberBean.getMemberFuseName()) && !(boolean) SPUtils.get(mActivity,"isTrialMember",false)) {
                            //设置体验会员弹窗
                            setTrialMemberDialog(fuseMyMemberBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置体验会员弹窗
     * @param fuseMyMemberBean
     */
    private void setTrialMemberDialog(FuseMyMemberBean fuseMyMemberBean) {
        // The flag is written right after show, so it is set even if the user closes the dialog at
        // once.
        TrialMemberDialog trialMemberDialog = new TrialMemberDialog(mActivity, fuseMyMemberBean);
        trialMemberDialog.show();
        SPUtils.put(mActivity,"isTrialMember",true);
    }

    /**
     * 获取未查看的优惠券，弹窗显示
     */
    private void getDiscountInfo() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getCouponNotViewedList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("获取未查看的优惠券" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("获取未查看的优惠券" + response);
                        DiscountListBean discountListBean = JSON.parseObject(response, DiscountListBean.class);
                        if ("000".equals(discountListBean.getCode())) {
                            // The content list may be null or empty when nothing is unseen; when
                            // several coupons come back, only the first one's amount is shown.
                            List<DiscountBean> list = discountListBean.getData().getContent();
                            if (list != null && list.size() != 0) {
                                DiscountDialog discountDialog = new DiscountDialog(MainActivity.this, list.get(0).getAmountOfMoney());
                                discountDialog.show();

                            }
                        }
                    }
                });
    }

    /**
     * 会员功能开放
     */
    private void loadData() {
        // Sent without an Authorization header, so it runs for logged-out users too.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/config/system/get/memberShow"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("会员配置" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员配置" + response);
                        MemberShowBean memberShowBean = JSON.parseObject(response, MemberShowBean.class);
                        if ("000".equals(memberShowBean.getCode())) {
                            // Stores the whole bean globally, then mirrors its supply-demand
                            // switch as the string "true" or "false"; on a code other than "000"
                            // neither value is updated.
                            JGApplication.setMemberShowBean(memberShowBean);
                            //全局变量记录供需会员是否开放，true为开放，false为不开放
                            if (memberShowBean.getData().isSupdemMember()) {
                                JGApplication.setMemberSupplyDemand("true");

                            } else {
                                JGApplication.setMemberSupplyDemand("false");

                            }
                        }
                    }

                });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new HomePageFragment());
        fragmentArrayList.add(new DemandFragment());
        fragmentArrayList.add(new SupplyFragment());
        fragmentArrayList.add(new MineFragment());


        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        mVpFragment.setAdapter(tabFragmentPagerAdapter);
        // Styles the bar for the first page, because setAdapter fires no onPageSelected; without
        // consent this call shows the consent dialog instead.
        selectTab(0);
    }

    @Override
    protected void initListener() {
        // Swipes reach selectTab through onPageSelected, and so do setCurrentItem calls that
        // change the page; the two scroll callbacks have empty bodies.
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 页面选择响应函数
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe
    public void event(@EventBean String msg) {
        // Only the two trade events switch pages, and any other string is ignored; the explicit
        // selectTab covers a target page that is already shown, where setCurrentItem fires no
        // callback.
        switch (msg) {
            case EventBean.TYPE_CURRENT_BUY:
                selectTab(1);
                mVpFragment.setCurrentItem(1);
                break;
            case EventBean.TYPE_CURRENT_SELL:
                selectTab(2);
                mVpFragment.setCurrentItem(2);
                break;
        }
    }


    private int rgShow;

    /**
     * position is the pager index: 0 home, 1 demand, 2 supply, 3 mine, matching the fragment order
     * in initData. Without consent, the pager is forced back to 0 and no tab is restyled. The
     * setCurrentItem(0) call fires onPageSelected(0), which re-enters here with position 0 and
     * returns, so it ends after one extra call.
     */
    private void selectTab(int position) {
        LogUtils.i("position=" + position);
        if (showTipsDialog()) {
            if (position != 0) {
                mVpFragment.setCurrentItem(0);
            }
            return;
        } else {
            resetTabs();
            switch (position) {
                case 0:
                    // Home uses light status-bar text; the other three pages switch to dark text.
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(false)
                            .init();
                    mIvHomePage.setImageResource(R.mipmap.icon_true_home_page);
                    mTvHomePage.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:

                    ImmersionBar.with(this)
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .init();
                    mIvDemand.setImageResource(R.mipmap.icon_true_demand);
                    mTvDemand.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 2:
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .init();
                    mIvSupply.setImageResource(R.mipmap.icon_true_supply);
                    mTvSupply.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 3:
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true)
                            .init();
                    mIvMine.setImageResource(R.mipmap.icon_true_mine);
                    mTvMine.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // Opening the mine page hides the unread badge; setUnReadMsg can show it again
                    // on the next count event.
                    if(mUnreadAddressNumber!=null){
                        mUnreadAddressNumber.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    /**
     * Puts all four tabs into the unselected icon and gray text, so each case in selectTab only
     * has to highlight one.
     */
    private void resetTabs() {
        mIvHomePage.setImageResource(R.mipmap.icon_false_home_page);
        mIvSupply.setImageResource(R.mipmap.icon_false_supply);
        mIvDemand.setImageResource(R.mipmap.icon_false_demand);
        mIvMine.setImageResource(R.mipmap.icon_false_mine);

        mTvHomePage.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvSupply.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvDemand.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvMine.setTextColor(getResources().getColor(R.color.gray_8a8a8a));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a non-home page jumps to home without the slide animation and returns without
        // calling the superclass, so the activity stays open; on home, the key goes to the
        // superclass after a garbage-collection hint.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键时，不在首页则先切回首页
            if (mVpFragment.getCurrentItem() != 0) {
                mVpFragment.setCurrentItem(0, false);
                return false;
            } else {
                System.gc();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True while the release panel is up; inAnimator sets it, outAnimation clears it, and
     * onBackPressed reads it.
     */
    boolean animationShow;

    @Override
    public void onBackPressed() {
        // With the panel shown, back closes the panel instead of leaving the screen.
        if (animationShow) {
            outAnimation();
        } else {
            super.onBackPressed();
        }
    }

    public void inAnimator() {
        // The container is made visible before the slide-in, so the panel is on screen during its
        // 500 ms rise.
        mRlMain.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.inFromBottomAnimation(this);
        mLlRelease.setAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        // 设置动画执行的时间
        animation.setDuration(500);
        animation.start();
        animationShow = true;
    }

    private void outAnimation() {

        // Because of this flag check, the release and add-card handlers can call this after their
        // work and nothing happens when the panel is already hidden.
        if (animationShow) {
            animationShow = false;
            Animation animation = AnimationUtils.outToBottomAnimation(this);
            mLlRelease.setAnimation(animation);
            animation.setInterpolator(new LinearInterpolator());
            // 设置动画执行的时间
            animation.setDuration(500);
            animation.setFillAfter(false);
            animation.start();
            mRlMain.setVisibility(View.GONE);


        }

    }

    /**
     * 圈子点击统计
     */
    private void circleStatistics() {
        String access_token = JGApplication.getAccess_token();
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/circleStatistics"))
                .addHeader("Authorization", "bearer" + access_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("圈子点击统计" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子点击统计" + response);
                    }
                });

    }

    @OnClick({R.id.id_ll_home_page, R.id.id_ll_supply, R.id.id_ll_demand, R.id.id_ll_mine,
            R.id.id_btn_cancel, R.id.ll_release_demand, R.id.id_ll_release_supply, R.id.id_ll_circle, R.id.id_ll_add_business_car
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_home_page:
                // selectTab is called explicitly because setCurrentItem on the page already
                // shown fires no onPageSelected. When the page does change, the tabs get restyled
                // twice.
                selectTab(0);
                mVpFragment.setCurrentItem(0);
                break;
            case R.id.id_ll_supply:
                selectTab(2);
                mVpFragment.setCurrentItem(2);

                break;
            case R.id.id_ll_demand:
                selectTab(1);
                mVpFragment.setCurrentItem(1);
                break;
            case R.id.id_ll_mine:
                //切换选项卡到我的页面
                selectTab(3);
                mVpFragment.setCurrentItem(3);
                //管理员
                EventBus.getDefault().post(new AdministratorsBus());
                break;
            case R.id.id_btn_cancel:
                outAnimation();
                break;
            case R.id.ll_release_demand:

                // A failed login or profile check returns early and leaves the panel open, so the
                // user can try again.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                UiManager.startActivity(this, DemandReleaseActivity.class);
                outAnimation();
                break;
            case R.id.id_ll_release_supply:
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                UiManager.startActivity(this, SupplyReleaseActivity.class);
                outAnimation();

                break;
            case R.id.id_ll_circle:
                // Circle tap doesn't pass through selectTab, so it checks consent itself. It is
                // the one button here with the double-click guard, and an unconsented tap returns
                // before that guard is consulted.
                if (showTipsDialog()) {
                    return;
                }
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                // 弹出发布面板
                inAnimator();
                break;
            case R.id.id_ll_add_business_car:
                // After the login and profile checks, the confirm dialog opens and the release
                // panel is closed behind it.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                showAddCardDialog();
                outAnimation();

                break;
        }
    }

    private void showAddCardDialog() {
        GeneralDialog addDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        addDialog.setContentTxt("是否加入企业黄页");
        addDialog.setYesTxt("马上加入");
        addDialog.setCureTxt("稍后再去");
        // Confirming dismisses first and then posts the recommend request; the other button only
        // dismisses.
        addDialog.setOnSureButtonClickListener(dialog -> {

            dialog.dismiss();
            addCardRecommend();

        });
        addDialog.setOnCureButtonClickListener(dialog -> {
            dialog.dismiss();
        });
        addDialog.show();

    }

    /**
     * 名片推广
     */
    private void addCardRecommend() {
        // The request carries no form fields, only the bearer header.
        Map<String, String> map = new HashMap<>();
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/card/addRecommend"));
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/card/addRecommend"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response.toString());
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // On success, addCard is recorded in SPUtils; nothing in this class reads
                        // it back.
                        if ("000".equals(bean.getCode())) {
                            SPUtils.put(mActivity,"addCard",true);
                        }
                    }
                });
    }

    /**
     * Span for the agreement title: drawn in a fixed accent color without underline, and opens
     * MyWebActivity with a page title and address as extras.
     */
    private class TextAgreementClick extends ClickableSpan {
        Activity mActivity;

        public TextAgreementClick(Activity mActivity){
            this.mActivity = mActivity;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FE6735"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(mActivity, MyWebActivity.class)
                    .putExtra("name","用户服务协议")
                    .putExtra("url","https://api.app-host.example/api/userConsentTerms.html")
            );
        }
    }

    /**
     * Drawn the same way as TextAgreementClick; it differs only in the title and address it hands
     * to MyWebActivity.
     */
    private class TextPrivacyClick extends ClickableSpan {
        Activity mActivity;

        public TextPrivacyClick(Activity mActivity){
            this.mActivity = mActivity;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FE6735"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(mActivity, MyWebActivity.class)
                    .putExtra("name","隐私政策")
                    .putExtra("url","https://api.app-host.example/api/privacyPolicy.html")
            );
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnReadMsg(Integer msg) {
        // A positive count shows the unread badge and zero or less hides it; the badge view is
        // null-checked before use.
        ThreadUtil.runInUiThread(() -> {
            if(mUnreadAddressNumber!=null){
                if (msg > 0) {
                    mUnreadAddressNumber.setVisibility(View.VISIBLE);
                } else {
                    mUnreadAddressNumber.setVisibility(View.GONE);
                }
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginInBus bus) {
        // 1 means logged in: refresh user info and look for unseen coupons, without repeating the
        // unread-order check from initView. 2 means logged out: clear the SPUtils store and drop
        // the global user type. Other values are ignored.
        switch (bus.getLogin()) {
            case 1:
                LogInUtils.setInfo(mActivity);
                getDiscountInfo();
                break;
            case 2:
                SPUtils.clear(mActivity);
                JGApplication.setUserTypeBean(null);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinaSwitchFragmentBus event) {
        // Type 3 moves to the demand page; selectTab then runs through onPageSelected only if the
        // pager was on another page.
        if (event.getType() == 3) {
            mVpFragment.setCurrentItem(1);
        }

    }
}
