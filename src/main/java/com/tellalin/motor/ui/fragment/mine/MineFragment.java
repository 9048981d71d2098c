/*
 * Runs the "mine" tab: it shows the signed-in user's profile and membership progress, and routes
 * taps on its rows to other screens. Each onResume calls setInfo. With a token present, setInfo
 * renders the user from the details cached in JGApplication, or fetches them with getData, and it
 * always fetches the member list through getMemberData. The member list feeds setMemberProgress,
 * which picks one member entry for the progress card. Logout and login events arrive over EventBus
 * and either reset every view through logout or fetch the user again. Most row taps pass a
 * double-click guard and a login check before they start an activity.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.PackageUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ScreenUtil;
import com.elvaza.framelibrary.utils.StringUtil;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.bus.AdministratorsBus;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.businesscard.CardDetailBean;
import com.tellalin.motor.entity.member.MyMemberBean;
import com.tellalin.motor.entity.member.MyMemberListBean;
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.tellalin.motor.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberInfoListActivity;
import com.tellalin.motor.ui.activity.mine.AdministratorsActivity;
import com.tellalin.motor.ui.activity.mine.CollectActivity;
import com.tellalin.motor.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.motor.ui.activity.mine.FunctionIntroductionActivity;
import com.tellalin.motor.ui.activity.mine.MyCircleActivity;
import com.tellalin.motor.ui.activity.mine.MyDemandListActivity;
import com.tellalin.motor.ui.activity.mine.MyDiscountListActivity;
import com.tellalin.motor.ui.activity.mine.MyOrderActivity;
import com.tellalin.motor.ui.activity.mine.MySupplyListActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.setup.SetUpActivity;
import com.tellalin.motor.ui.activity.user.LoginActivity;
import com.tellalin.motor.ui.activity.user.PersonalInfoActivity;
import com.tellalin.motor.ui.activity.video.MyVideoActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife from the layout returned by initLayout, so the fields stay null
 * until the base fragment has bound that layout.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.id_ll_me_top_header)
    LinearLayout mMyInfoLayout;
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_mine_name)
    TextView mNameTv;
    @BindView(R.id.id_tv_mine_exit)
    TextView mExitTv;
    @BindView(R.id.id_tv_mine_introduction)
    TextView mIntroductionTv;
    @BindView(R.id.fragment_me_version_tv)
    TextView mVersionTv;
    @BindView(R.id.fragment_me_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.fragment_me_area_tv)
    TextView mAreaTv;
    @BindView(R.id.iv_vip_state)
    ImageView iv_vip_state;
    @BindView(R.id.fragment_me_gradename_tv)
    TextView mGradenameTv;
    @BindView(R.id.fragment_me_remaining_time_tv)
    TextView mRemainingTv;
    @BindView(R.id.fragment_me_progressbar_pro)
    ProgressBar mProgressbarPro;
    @BindView(R.id.fragment_me_starttime_tv)
    TextView mStartTv;
    @BindView(R.id.fragment_me_endtime_tv)
    TextView mEndTv;
    @BindView(R.id.fragment_me_progress_left_tv)
    TextView mLeftProTv;
    @BindView(R.id.fragment_me_progress_right_tv)
    TextView mRightProTv;
    @BindView(R.id.cl_no_vip)
    View cl_no_vip;
    @BindView(R.id.cl_vip)
    View cl_vip;
    @BindView(R.id.id_ll_business_service_administrators)
    LinearLayout mRlMyAdministrators;
    private int useValue = 0;
    private int endValue = 0;
    private MyMemberListBean myMemberListBean;
    private String memberType;
    private String getType;
    private MyMemberBean offerMemberBean;
    private MyMemberBean seekMemberBean;
    private MyMemberBean supplyMemberBean;
    private MyMemberBean supplySeekMemberBean;
    /**
     * 有色金属的id
     */
    private String nonferrousMetalsClassInfoId;


    @Override
    protected void initBundle() {

    }


    @Override
    protected int initLayout() {
        // The layout must contain every id used in the @BindView fields and in the @OnClick list,
        // or binding fails.
        return R.layout.frament_layout_mine;
    }

    @Override
    protected boolean registerEventBus() {
        // Returns true. The two @Subscribe handlers below only receive events while this fragment
        // is registered with EventBus, and onDestroy unregisters it.
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // setFlags replaces all paint flags and clears anti-aliasing, which is why anti-aliasing
        // is set again after the version text.
        mIntroductionTv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        // The version name is read from the installed package through PackageUtils and appended to
        // the label.
        mVersionTv.setText(StringUtil.appand("当前版本号：", PackageUtils.getVersionName(mActivity)));
        mIntroductionTv.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Chooses what to show from whether an access token is present. It runs on every resume, so
     * the screen is rebuilt each time the tab comes back into view.
     */
    private void setInfo() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            mExitTv.setVisibility(View.GONE);
            // The cached user bean lets the profile render without a network call. getData fills
            // that cache, so only the first resume after login, or after logout cleared it, needs
            // the request.
            if (JGApplication.getUserTypeBean() != null) {
                setUserInformation(JGApplication.getUserTypeBean().getData());
            } else {
                getData();
            }
            // The member list is never cached, so it is requested again on every resume while
            // logged in.
            getMemberData();
        } else {
            // The name view doubles as a login button. The name click handler compares its text
            // with this prompt to decide where to go.
            mNameTv.setText("点击登录");
            mExitTv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取会员
     */
    private void getMemberData() {
        String url = InterfaceUrl.getInterfaceUrl("/mine/getMemberList");
        HashMap<String, String> map = new HashMap<>();
        // The params map is empty, so the request carries only the bearer token header.
        OkHttpUtils.get().url(url).addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the membership card keeps whatever it
                        // showed before.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员信息" + response);
                        // The parsed list is kept in a field, and logout sets that field back to
                        // null.
                        myMemberListBean = JSON.parseObject(response, MyMemberListBean.class);
                        // Only a response code of "000" updates the card. Any other code leaves
                        // the views unchanged.
                        if ("000".equals(myMemberListBean.getCode())) {
                            List<MyMemberBean> data = myMemberListBean.getData();
                            setMemberProgress(data);

                        }
                    }
                });
    }

    /**
     * Splits the entries into opened ones (openStatus "1") and the rest. If any entry is opened,
     * the card shows real progress for the first opened entry. Otherwise it shows the locked card
     * with an empty bar for one unopened entry.
     */
    private void setMemberProgress(List<MyMemberBean> data) {
        //获取开启会员
        List<MyMemberBean> list = new ArrayList<>();
        for (MyMemberBean memberBean : data) {
            if ("1".equals(memberBean.getOpenStatus())) {
                list.add(memberBean);
                // Each module number overwrites its field, so when two opened entries share a
                // module the later one in the list is kept.
                if (memberBean.getModule() == 1) {
                    offerMemberBean = memberBean;
                }
                if (memberBean.getModule() == 4) {
                    seekMemberBean = memberBean;
                }
                if (memberBean.getModule() ==6){
                    supplySeekMemberBean =memberBean;
                }
            }
        }
        // Response order decides which membership appears. With opened entries for modules 4 and 1
        // in that order, the module 4 entry is shown.
        if (list.size() > 0) {
            cl_no_vip.setVisibility(View.GONE);
            cl_vip.setVisibility(View.VISIBLE);
            iv_vip_state.setImageResource(R.mipmap.ic_is_vip);
            setOpenMemberProgress(list.get(0));
        } else {
            iv_vip_state.setImageResource(R.mipmap.ic_no_vip);

            cl_no_vip.setVisibility(View.VISIBLE);
            cl_vip.setVisibility(View.GONE);

            // These are locals that hide the fields of the same names, so the fields are not
            // changed on this path. The last entry per module wins.
            MyMemberBean seekMemberBean=null,offerMemberBean=null,supplySeekMemberBean=null;
            for (MyMemberBean myMemberBean : data) {
                if (myMemberBean.getModule() ==4){
                    seekMemberBean=myMemberBean;
                }
                if (myMemberBean.getModule() ==2){
                    offerMemberBean=myMemberBean;
                }
                if (myMemberBean.getModule() ==6){
                    supplySeekMemberBean=myMemberBean;
                }
            }
            // Priority is module 4, then 2, then 6. If the list holds none of these, the card's
            // texts and bar are left as they were.
            if (seekMemberBean!=null){
                setCloseMemberProgress(seekMemberBean);
            }else if (offerMemberBean!=null){
                setCloseMemberProgress(offerMemberBean);

            }else if (supplySeekMemberBean!=null) {
                setCloseMemberProgress(supplySeekMemberBean);

            }

        }

    }

    /**
     * 设置未开启会员进度
     *
     * @param noMemberBean
     */
    private void setCloseMemberProgress(MyMemberBean noMemberBean) {
        // Fills the locked card. It shows the member name and a zero amount for the entry's limit
        // type, then resets the bar to empty with a gray left dot.
        mGradenameTv.setText(noMemberBean.getMemberTypeDesc());
        // Limit type "1" is date based. Only the start date is shown, and the "0 days left" text
        // is set but then hidden.
        if ("1".equals(noMemberBean.getLimitType())) {
            long startTime = noMemberBean.getStartTime();
            long endTime = noMemberBean.getExpireTime();
            String convertToStartString = DateUtils.convertToString(startTime, "yyyy-MM-dd");
            DateUtils.convertToString(endTime, "yyyy-MM-dd");
            mStartTv.setText(StringUtils.appand("开始时间：\n", convertToStartString));
            mRemainingTv.setText(StringUtils.appand("剩余", "0", "天"));
            mRemainingTv.setVisibility(View.GONE);
        } else if ("2".equals(noMemberBean.getLimitType())) {
            mEndTv.setText("");
            mStartTv.setText(StringUtils.appand("总共", "0", "条"));
            mRemainingTv.setVisibility(View.GONE);
        }
        // A max of 100 with progress 0 draws an empty determinate bar.
        mProgressbarPro.setMax(100);
        mProgressbarPro.setProgress(0);
        mProgressbarPro.setIndeterminate(false);

        mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
    }


    /**
     * 设置已开启会员进度
     *
     * @param openMemberBean
     */
    private void setOpenMemberProgress(MyMemberBean openMemberBean) {
        // Fills the card for an opened membership. It works out a total and a used amount, sets
        // the bar to used/total, moves the remaining-amount label along the bar, and colors the
        // end dot when the bar is full.
        mGradenameTv.setText(openMemberBean.getMemberTypeDesc());
        int startVale = 0;
        int totalValue = 0;
        int remainValue = 0;
        if ("1".equals(openMemberBean.getLimitType())) {
            long startTime = openMemberBean.getStartTime();
            long endTime = openMemberBean.getExpireTime();
            String convertToStartString = DateUtils.convertToString(startTime, "yyyy-MM-dd");
            String convertToString = DateUtils.convertToString(endTime, "yyyy-MM-dd");
            mStartTv.setText(StringUtils.appand("开始时间：", convertToStartString));
            mEndTv.setText(StringUtils.appand("结束时间：", convertToString));

            // Integer division drops part days. A span of 30.9 days, which is 2,669,760,000 ms,
            // gives 30.
            totalValue = (int) ((openMemberBean.getExpireTime() - openMemberBean.getStartTime()) / 1000 / 60 / 60 / 24);
            // Once past expiry the remaining amount is 0, so the used amount equals the total and
            // the bar fills.
            if (openMemberBean.getExpireTime() < new Date().getTime()) {
                remainValue = 0;
            } else {
                remainValue = (int) ((openMemberBean.getExpireTime() - new Date().getTime()) / 1000 / 60 / 60 / 24);
            }

            // This is the elapsed part. A 30-day span with 12 days left gives startVale 18, so the
            // bar reads 18/30.
            startVale = totalValue - remainValue;
            mRemainingTv.setText(StringUtils.appand("剩余", remainValue + "", "天"));
            mRemainingTv.setVisibility(View.VISIBLE);
        } else if ("2".equals(openMemberBean.getLimitType())) {
            // The counts are appended as the raw strings from the response, even when they are
            // empty.
            mStartTv.setText(StringUtils.appand("总共", openMemberBean.getTotalTimes(), "条"));
            mEndTv.setText(StringUtils.appand("剩余", openMemberBean.getRemainTimes(), "条"));
            mRemainingTv.setVisibility(View.VISIBLE);
            totalValue = 0;
            // An empty total leaves the total at 0, which leaves the bar at 0/0.
            if (StringUtils.isNotEmpty(openMemberBean.getTotalTimes())) {
                // Integer.valueOf throws NumberFormatException for text that is not a whole
                // number, and nothing here catches it.
                totalValue = Integer.valueOf(openMemberBean.getTotalTimes());
            }

            startVale = 0;
            // With a total of "50" and a remaining count of "20", the used amount is 30.
            if (StringUtils.isNotEmpty(openMemberBean.getRemainTimes())) {
                startVale = totalValue - Integer.valueOf(openMemberBean.getRemainTimes());
            }
        }
        // Max is set before progress so the progress is clamped against the new max. For any other
        // limit type both stay 0.
        mProgressbarPro.setMax(totalValue);
        mProgressbarPro.setProgress(startVale);
        mProgressbarPro.setIndeterminate(false);

        // The label offset is the used fraction of the screen width minus the label's own text
        // width.
        int screenWidth = ScreenUtil.getDisplayWidth(mActivity);
        int itemWidth = (int) mRemainingTv.getPaint().measureText(mRemainingTv.getText().toString());
        // The text width can be 0 when the label text is empty, so 150 px is used instead.
        if (itemWidth <= 0) {
            itemWidth = 150;
        }
        int i = 0;
        // Skipping when totalValue is 0 avoids dividing by zero. When the bar is full, i stays 0
        // and the label sits at its base offset.
        if (totalValue != 0 && startVale != totalValue) {
            // Screen width 1080 px, label 150 px, progress 18/30: (1080 − 150) × 18 / 30 = 558.
            i = (screenWidth - itemWidth) * startVale / totalValue;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is half the label width minus 20 plus i. Continuing the example, 75 − 20
        // + 558 = 613 px.
        layoutParams.setMargins(itemWidth / 2 - 20 + i, 0, 0, 0);
        mRemainingTv.setLayoutParams(layoutParams);

        mLeftProTv.setBackgroundResource(R.drawable.shape_primary_oval);

        // The right dot turns to the primary color only when used equals total. That happens when
        // a dated membership has expired or a count membership is used up.
        if (startVale == totalValue) {
            mRightProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        } else {
            mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        }
    }


    /**
     * Posts for the current user's details. On success it caches them in JGApplication and renders
     * them.
     */
    private void getData() {
        //获取用户信息
        String url = InterfaceUrl.getInterfaceUrl("/user/userInfo/get");
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean userDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                        if ("000".equals(userDetailsBean.getCode())) {
                            UserDetailsBean.DataBean data = userDetailsBean.getData();
                            // The bean is cached before setUserInformation runs. setAdministrators
                            // reads the cache rather than the local data, so this order decides
                            // whether the admin row is shown.
                            JGApplication.setUserTypeBean(userDetailsBean);
                            setUserInformation(data);
                        }
                    }
                });
    }

    /**
     * Loads the avatar as a circular image through GlideUtils and fills the name, phone and
     * district views. It ends by updating the admin row from the cached bean.
     */
    private void setUserInformation(UserDetailsBean.DataBean data) {
        GlideUtils.loadCircularImg(mActivity, data.getAvatarUrl(), mIvHeadPortrait);
        mNameTv.setText(data.getName());
        mPhoneTv.setText(data.getPhone());
        mAreaTv.setText(data.getDistrict());
        setAdministrators();
    }

    /**
     * 设置管理员显示，隐藏
     */
    private void setAdministrators() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            if (JGApplication.getUserTypeBean() != null) {
                if ("2".equals(JGApplication.getUserTypeBean().getData().getRole())) {
                    mRlMyAdministrators.setVisibility(View.VISIBLE);
                } else {
                    mRlMyAdministrators.setVisibility(View.GONE);
                }
            } else {
                mRlMyAdministrators.setVisibility(View.GONE);
            }
        } else {
            mRlMyAdministrators.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves every listed view id. Most branches return early on a double tap, then
     * start the target activity only if CheckLoginDialog.againJudgeLogin passes for mActivity.
     */
    @OnClick({R.id.id_iv_head_portrait, R.id.mLlVideo, R.id.id_rl_mine_set_up, R.id.id_tv_mine_exit, R.id.id_tv_mine_introduction, R.id.id_rl_my_the_same, R.id.id_rl_my_cooperate, R.id.id_ll_business_service_share,
            R.id.id_ll_business_service_function_introduction, R.id.id_ll_business_service_customer_service, R.id.id_ll_business_service_administrators, R.id.id_ll_my_service_supply, R.id.id_ll_my_service_demand,
            R.id.id_ll_my_service_shop, R.id.id_ll_my_service_data, R.id.id_ll_my_service_member, R.id.id_ll_my_collect_mine, R.id.id_tv_mine_name,
    R.id.ll_my_order,R.id.ll_my_discount,R.id.cl_my_circle_mine,R.id.ll_message_mine,R.id.cl_vip,R.id.cl_no_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_my_circle_mine:
                // A tap that NoDoubleClickUtils reports as a double click returns before any
                // navigation.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }  else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)){
                        UiManager.startActivity(getContext(), MyCircleActivity.class);
                    }
                }
                break;
            case R.id.cl_no_vip: {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(JGApplication.context, MyMoreMemberListActivity.class));
                }
                break;
            }
            case R.id.cl_vip:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(JGApplication.context, OpenMemberInfoListActivity.class));
                }
            }
                break;
            case R.id.ll_message_mine:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        UiManager.startActivity(mActivity, MessageActivity.class);
                    }
                }
                break;
            case R.id.ll_my_discount:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("where","MINE");

                        UiManager.startActivity(getContext(), MyDiscountListActivity.class,bundle);

                    }
                }
                break;
            case R.id.ll_my_order:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        UiManager.startActivity(getContext(), MyOrderActivity.class);

                    }
                }
                break;
            case R.id.id_iv_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        getBusinessCardDetails();
                    }
                }
                break;
            case R.id.id_ll_my_collect_mine:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity))
                        startActivity(new Intent(JGApplication.context, CollectActivity.class));
                }
                break;
            // Settings needs no login check, so it opens even when logged out.
            case R.id.id_rl_mine_set_up:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(JGApplication.context, SetUpActivity.class));
                break;
            case R.id.id_tv_mine_exit:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The exit view is hidden in both setInfo branches and in logout, so this dialog
                // only appears if that view is shown some other way.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("确定退出登录？");
                generalDialog.setYesTxt("确定");
                generalDialog.setCureTxt("取消");
                // Cancel only dismisses the dialog, and nothing is cleared.
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                // Confirm clears local state through logout before it closes the dialog and opens
                // the login screen.
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    logout();
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                });

                generalDialog.show();
                break;
            case R.id.id_tv_mine_introduction:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        startActivity(new Intent(JGApplication.context, MyMoreMemberListActivity.class));
                    }
                }
                break;
            case R.id.id_rl_my_the_same:
                // There is no double-click guard and no login check, so repeated taps can open
                // several copies. The "type" extra picks the mode of the shared customer service
                // screen.
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "THE_SAME"));
                break;
            case R.id.id_rl_my_cooperate:
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "COOPERATE"));
                break;
            case R.id.mLlVideo:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        startActivity(new Intent(mActivity, MyVideoActivity.class));
                    }

                }
                break;
            case R.id.id_ll_my_service_data:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        startActivity(new Intent(mActivity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                    }
                }
                break;
            case R.id.id_ll_my_service_member: {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(JGApplication.context, MyMoreMemberListActivity.class));
                }
                break;
            }
            case R.id.id_ll_my_service_shop:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        Bundle bundle = new Bundle();
                        // The user id comes from SharedPreferences with an empty default. logout
                        // wipes it through SPUtils.clear.
                        bundle.putString("userId", SPUtils.get(mActivity, "userId", ""));
                        UiManager.startActivity(mActivity, PopularCompanyActivity.class, bundle);
                    }
                }
                break;
            case R.id.id_ll_my_service_demand:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity))
                        startActivity(new Intent(mActivity, MyDemandListActivity.class));
                }

                break;
            case R.id.id_ll_my_service_supply:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity))
                        startActivity(new Intent(mActivity, MySupplyListActivity.class));
                }
                break;
            case R.id.id_ll_business_service_share:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (CheckLoginDialog.againJudgeLogin(mActivity))
                        UiManager.startActivity(mActivity, ShareActivity.class);
                }
                break;
            case R.id.id_ll_business_service_function_introduction:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, FunctionIntroductionActivity.class);
                break;
            case R.id.id_ll_business_service_customer_service:
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
                break;
            case R.id.id_ll_business_service_administrators: {
                // Only the login check applies here, with no double-click guard. The row is
                // visible only for the role checked in setAdministrators.
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, AdministratorsActivity.class));
                }

                break;
            }
            case R.id.id_tv_mine_name:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // Relies on the name text being exactly the prompt written by setInfo and
                    // logout to tell a logged-out state from a logged-in one.
                    if ("点击登录".equals(mNameTv.getText())) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                    }
                }
                break;
        }
    }

    private void getBusinessCardDetails() {
        // Needs cached user details. This call runs only after the login check in onViewClicked;
        // until the user info has loaded the tap does nothing.
        if (JGApplication.getUserTypeBean() == null) {
            return;
        }
        // userId is captured here so the callback sends the same id on to the next screen.
        String userId = JGApplication.getUserTypeBean().getData().getUserId();
        String url = InterfaceUrl.getInterfaceUrl("/card/getDetail");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Posts the user id with the bearer token. Failures are only logged, and the tap then has
        // no visible effect.
        OkHttpUtils.post().url(url)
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
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        // The details screen opens only on the "000" code. It receives the user id
                        // and the parsed card bean as a Serializable extra.
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(getLifecycleActivity(), BusinessCardDetailsActivity.class, bundle);
                        }
                    }
                });
    }


    /**
     * Resets every profile and membership view to the logged-out look. It clears stored
     * preferences and the caches that setInfo reads, and cancels notifications.
     */
    public void logout() {
        iv_vip_state.setImageResource(R.mipmap.ic_no_vip);
        mNameTv.setText("点击登录");
        mPhoneTv.setText("");
        mAreaTv.setText("");
        // SPUtils.clear wipes the stored preferences, including the "userId" that the shop row
        // reads.
        SPUtils.clear(mActivity);
        mIvHeadPortrait.setImageResource(R.mipmap.icon_logo);
        cancelNotification();

        mGradenameTv.setText("");
        mRemainingTv.setText("");
        mStartTv.setText("");
        mEndTv.setText("");
        mRemainingTv.setVisibility(View.GONE);
        // Max 0 with progress 0 leaves an empty bar until setMemberProgress runs again.
        mProgressbarPro.setMax(0);
        mProgressbarPro.setProgress(0);
        mProgressbarPro.setIndeterminate(false);

        mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        mExitTv.setVisibility(View.GONE);
        myMemberListBean = null;
        // Clearing the cached user bean makes the next logged-in resume fetch the details again
        // through getData.
        JGApplication.setUserTypeBean(null);

        cl_no_vip.setVisibility(View.VISIBLE);
        cl_vip.setVisibility(View.GONE);


    }

    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) mActivity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationManager.cancelAll removes every notification this app has posted, not only
        // those from this screen.
        notificationManager.cancelAll();
    }


    /**
     * Runs on the main thread, so the view updates in logout and the calls in getData start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginInBus loginInBus) {
        int login = loginInBus.getLogin();
        switch (login) {
            // A login value of 2 resets the screen and 3 fetches the user again. Any other value
            // is ignored.
            case 2:
                logout();
                break;
            case 3:
                getData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdministratorsBus administratorsBus) {
        // Re-evaluates the admin row from the current token and the cached user bean without a
        // network call.
        setAdministrators();
    }


    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first, then the screen is refreshed from the current token.
        setInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed fragment and its
        // bound views.
        EventBus.getDefault().unregister(this);
    }

}
