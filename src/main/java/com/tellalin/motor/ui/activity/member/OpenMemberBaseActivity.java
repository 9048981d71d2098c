/*
 * Runs a membership purchase screen shared by module subclasses, which supply only a member type
 * code and a display name. initData loads the module's price templates, and the first template or
 * a tapped one becomes memberListBean. Each selection resets the coupon, fetches usable coupons
 * and recomputes the shown price. Once the agreement box is ticked and the login check passes, the
 * pay button posts an apply or renew order. It then requests a prepay payload for the checked
 * channel and hands that payload to the Alipay or WeChat SDK. memberListBean, discountBean and
 * orderNo are the state these asynchronous callbacks share.
 */
package com.tellalin.motor.ui.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.member.VipPriceAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.DiscountSelEvent;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.PayResult;
import com.tellalin.motor.entity.WxPayBean;
import com.tellalin.motor.entity.member.MemberListBean;
import com.tellalin.motor.entity.member.MemberPriceListBean;
import com.tellalin.motor.entity.mine.DiscountBean;
import com.tellalin.motor.entity.mine.DiscountListBean;
import com.tellalin.motor.ui.activity.mine.MyDiscountListActivity;
import com.tellalin.motor.ui.activity.other.MyWebActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.DateUtils;
import com.tellalin.motor.utlis.GetCanUseDiscountUtil;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;
import com.tellalin.motor.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通/续费模块会员: price templates of one module, coupon, Alipay or WeChat pay. The five
 * OpenMember*Activity screens only name their module. Fields are package-private because the
 * committed bindings of OpenMemberDemandActivity/OpenMemberSupplyDemandActivity set them.
 */
public abstract class OpenMemberBaseActivity extends MyBaseActivity {
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_recycler_view_order_style)
    RecyclerView mRecyclerViewOrderStyle;
    @BindView(R.id.id_rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.id_tv_remark)
    TextView mTvRemark;
    @BindView(R.id.id_btn_open_member)
    Button mPaymentBt;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_vip_tag)
    TextView tvVipTag;
    @BindView(R.id.cb_discount)
    CheckBox cbDiscount;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_discount_time)
    TextView tvDiscountTime;
    @BindView(R.id.tv_discount_describe)
    TextView tvDiscountDescribe;
    @BindView(R.id.tv_no_discount_price)
    TextView tvNoDiscountPrice;
    @BindView(R.id.tv_final_discount_price)
    TextView tvFinalDiscountPrice;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.id_cb_permission_setting)
    CheckBox mCbPermissionSetting;
    @BindView(R.id.id_tv_click)
    TextView mTvClick;

    //会员开通/续费  2 会员续费，其余为会员开通
    private String type;
    /**
     * Membership number taken from the intent and sent only with a renewal.
     */
    private String memberNo;
    /**
     * Order number returned by the apply or renew call. It is copied into WXCallBack before either
     * payment starts.
     */
    private String orderNo;
    /**
     * Cleared and refilled on each successful load, and given to the adapter as its list.
     */
    private final List<MemberListBean> memberListBeanList = new ArrayList<>();
    /**
     * The selected template. It stays null until a load selects one, and showPrice and
     * onViewClicked do nothing while it is null.
     */
    private MemberListBean memberListBean;
    /**
     * The coupon applied to both the shown price and the order. setDiscount sets it, and each
     * template change resets it to null.
     */
    private DiscountBean discountBean;
    private VipPriceAdapter vipPriceAdapter;

    /**
     * memberTypeCode of this module's price templates (category "1").
     */
    protected abstract String getMemberTypeCode();

    /**
     * Membership name shown in the title, e.g. "供应会员".
     */
    protected abstract String getMemberName();

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        // type decides between opening and renewing, both in initTitle and in onViewClicked.
        type = getIntent().getStringExtra("moduleType");
        memberNo = getIntent().getStringExtra("memberNo");
        mRecyclerViewOrderStyle.setLayoutManager(new GridLayoutManager(mActivity, 3));
        String phone = SPUtils.get(JGApplication.context, "phone", "");
        if (StringUtils.isNotEmpty(phone)) {
            // Keeps the first three characters and everything from the eighth on, e.g. 13812345678
            // becomes 138****5678.
            mTvPhone.setText("电话：" + phone.substring(0, 3) + "****" + phone.substring(7));
        }
        ImageLoaderManager.loadRoundImage(this, JGApplication.getUserTypeBean().getData().getAvatarUrl(), ivHead, 200);
    }

    @Override
    protected void initTitle() {
        // Only type "2" counts as a renewal; any other value, or none, shows the opening texts.
        boolean renew = "2".equals(type);
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText((renew ? "续费" : "开通") + getMemberName())
                .setLeftTextOrImageListener(v -> finish());
        tvVipTag.setText(renew ? "您已经成为会员" : "您现在还不是会员，开通会员尊享会员权益");
    }

    @Override
    protected void initData() {
        // Alipay is preselected, and onViewClicked treats an unchecked Alipay button as WeChat.
        mRbAlipay.setChecked(true);
        vipPriceAdapter = new VipPriceAdapter();
        mRecyclerViewOrderStyle.setAdapter(vipPriceAdapter);
        // Exclusive selection; coupons are reloaded for the chosen template.
        vipPriceAdapter.setOnItemClickListener((adapter, view, position) -> selectTemplate(position));
        loadData();
    }

    private void loadData() {
        // A network error or a reply other than "000" is only logged, which leaves no template
        // selected, so the pay button does nothing.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/member/model/getList"))
                .addParams("category", "1")
                .addParams("memberTypeCode", getMemberTypeCode())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(" 价格模板-获取列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(" 价格模板-获取列表" + response);
                MemberPriceListBean bean = JSON.parseObject(response, MemberPriceListBean.class);
                if ("000".equals(bean.getCode())) {
                    memberListBeanList.clear();
                    memberListBeanList.addAll(bean.getData().getContent());
                    vipPriceAdapter.setNewInstance(memberListBeanList);
                    // Selecting the first template shows a price and coupon without a tap; an
                    // empty list leaves memberListBean unchanged.
                    if (memberListBeanList.size() > 0) {
                        selectTemplate(0);
                    }
                }
            }
        });
    }

    private void selectTemplate(int position) {
        // Every flag is cleared before one is set, so only the chosen template stays highlighted.
        for (MemberListBean s : memberListBeanList) {
            s.setSelection(false);
        }
        memberListBean = memberListBeanList.get(position);
        memberListBean.setSelection(true);
        vipPriceAdapter.notifyDataSetChanged();
        // The description is also stored statically on WXCallBack.
        WXCallBack.openIntroduce = memberListBean.getDesc();
        mTvRemark.setText(memberListBean.getDesc());
        tvNoDiscountPrice.setText("￥" + memberListBean.getPriceDisc());
        // The previous coupon may not fit the new template, so it is dropped and the price is
        // shown without it until getDiscount replies.
        discountBean = null;
        showPrice();
        getDiscount();
    }

    /**
     * The first usable coupon of the template is applied; none hides the coupon row.
     */
    private void getDiscount() {
        GetCanUseDiscountUtil.getCanUseDiscount(this, memberListBean.getId() + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("我的优惠券" + e.getMessage());
                llDiscount.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("我的优惠券" + response);
                DiscountListBean bean = JSON.parseObject(response, DiscountListBean.class);
                // A reply whose code is not "000" is treated like an empty list.
                List<DiscountBean> list = "000".equals(bean.getCode()) ? bean.getData().getContent() : null;
                if (list == null || list.size() == 0) {
                    llDiscount.setVisibility(View.GONE);
                } else {
                    llDiscount.setVisibility(View.VISIBLE);
                    // Only the first coupon is applied automatically; the user can pick another
                    // through selDis.
                    setDiscount(list.get(0));
                }
            }
        });
    }

    private void setDiscount(DiscountBean bean) {
        discountBean = bean;
        // setChecked may fire the checkbox listener, which only recomputes the price, so the
        // showPrice call below gives the same result.
        cbDiscount.setChecked(true);
        tvDiscountPrice.setText(bean.getAmountOfMoney());
        tvDiscountDescribe.setText(String.format("(仅限购买%s天以上的会员使用)", bean.getUseThreshold()));
        // termOfValidity is parsed as a long timestamp and formatted as a date; a non-numeric
        // value throws NumberFormatException.
        tvDiscountTime.setText("有效期：" + DateUtils.convertToString(Long.parseLong(bean.getTermOfValidity()), "yyyy-MM-dd"));
        showPrice();
    }

    private boolean useDiscount() {
        // A coupon counts only if all three hold, so a row hidden after a failed lookup disables
        // the coupon even though discountBean is still set.
        return llDiscount.getVisibility() == View.VISIBLE && cbDiscount.isChecked() && discountBean != null;
    }

    /**
     * Final price = template price less the applied coupon, e.g. 99 - 10 shows ￥89.
     */
    private void showPrice() {
        if (memberListBean == null) {
            return;
        }
        // amountOfMoney is parsed as a decimal string by the BigDecimal constructor.
        BigDecimal off = useDiscount() ? new BigDecimal(discountBean.getAmountOfMoney()) : BigDecimal.ZERO;
        tvFinalDiscountPrice.setText("-￥" + off.toPlainString());
        // max keeps the result at zero or above, so a coupon of 20 on a template of 15 shows ￥0.
        // stripTrailingZeros turns 89.0 into 89, and toPlainString avoids exponent output such as
        // 1E+2.
        tvFinalPrice.setText("￥" + BigDecimal.valueOf(memberListBean.getPriceDisc()).subtract(off)
                .max(BigDecimal.ZERO).stripTrailingZeros().toPlainString());
    }

    @Override
    protected void initListener() {
        // Toggling the coupon box only redraws the price; useDiscount reads the box again when the
        // order is sent.
        cbDiscount.setOnCheckedChangeListener((buttonView, isChecked) -> showPrice());
        SpannableStringBuilder ssb = new SpannableStringBuilder("请您阅读并同意《会员服务协议》");
        // Offsets 7 to 15 cover 《会员服务协议》 including both brackets, so only that part can be tapped
        // and is shown in blue.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Skips a repeated tap so one click opens only one page.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, MyWebActivity.class)
                        .putExtra("name", "会员服务协议")
                        .putExtra("url", "https://api.app-host.example/electricmachineryapi/membershipServiceAgreement.html"));
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2B82FF")), 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTvClick.setMovementMethod(LinkMovementMethod.getInstance());
        mTvClick.setText(ssb);
    }

    /**
     * Coupon choice: MyDiscountListActivity posts DiscountSelEvent (onEvent).
     */
    @OnClick(R.id.ll_discount)
    public void selDis() {
        Bundle bundle = new Bundle();
        bundle.putString("where", "OPEN_VIP");
        UiManager.startActivity(this, MyDiscountListActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiscountSelEvent msg) {
        // Shows the row even if the coupon lookup had hidden it; otherwise useDiscount would
        // ignore the picked coupon.
        llDiscount.setVisibility(View.VISIBLE);
        setDiscount(msg.getBean());
    }

    @OnClick(R.id.id_btn_open_member)
    public void onViewClicked() {
        // The agreement check comes first, so an unticked box only shows a toast, even when no
        // template is loaded.
        if (!mCbPermissionSetting.isChecked()) {
            ToastUtil.showShort(mActivity, "请您阅读并同意《会员服务协议》");
            return;
        }
        // Nothing is sent if no template is selected or if CheckLoginDialog.againJudgeLogin
        // returns false.
        if (memberListBean == null || !CheckLoginDialog.againJudgeLogin(mActivity)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", "1");
        params.put("memberType", getMemberTypeCode());
        params.put("modelId", memberListBean.getId() + "");
        params.put("duration", memberListBean.getDuration() + "");
        params.put("times", memberListBean.getTimes() + "");
        params.put("priceDisc", memberListBean.getPriceDisc() + "");
        params.put("priceOrig", memberListBean.getPriceOrig() + "");
        // payWay is sent as the channel's Chinese name.
        params.put("payWay", mRbAlipay.isChecked() ? "支付宝" : "微信");
        if (useDiscount()) {
            // couponId is sent under the same condition that takes the coupon off the shown price,
            // so the order and the display agree.
            params.put("couponId", discountBean.getId());
        }
        // Type "2" renews the membership memberNo; otherwise a new one is opened.
        String path = "/member/apply";
        if ("2".equals(type)) {
            path = "/member/renew";
            params.put("memberNo", memberNo);
        }
        LogUtils.i(params.toString());
        // Two chained requests run here. The order call returns the order number as data, which is
        // saved and then posted to the prepay path. Which channel is used is read when the first
        // reply arrives, not at the tap.
        post(path, params, data -> {
            orderNo = data;
            Map<String, String> pay = new HashMap<>();
            pay.put("orderNo", data);
            if (mRbAlipay.isChecked()) {
                post("/pay/zfb/prepay", pay, this::alipay);
            } else {
                post("/pay/wx/prepay", pay, this::wxPay);
            }
        });
    }

    /**
     * Receives the data string of a reply whose code is "000".
     */
    private interface OnData {
        void onData(String data);
    }

    /**
     * POST with the token; a "000" reply hands its data on, any other reply is shown.
     */
    private void post(String path, Map<String, String> params, OnData onData) {
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl(path))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast, so no chained request runs.
                        LogUtils.i("会员-开通" + e.toString());
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(path + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            // data is passed on as a raw string, and for the prepay calls it is
                            // the payload that alipay or wxPay use.
                            onData.onData(baseBean.getData());
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 微信支付: the result comes back through WXPayEntryActivity; without WeChat sendReq fails.
     */
    private void wxPay(String data) {
        // The prepay data is JSON, and its fields fill the PayReq below.
        WxPayBean wxPayBean = JSON.parseObject(data, WxPayBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
        api.registerApp(wxPayBean.getAppid());
        // These are stored statically before the request is sent, because the WeChat result
        // arrives in another activity.
        WXCallBack.outTradeNo = orderNo;
        WXCallBack.mark = "0";
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getMch_id();
        request.prepayId = wxPayBean.getPrepay_id();
        request.nonceStr = wxPayBean.getNonce_str();
        request.timeStamp = wxPayBean.getTimestamp();
        // A fixed value that the WeChat SDK expects for app payment.
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayBean.getSign();
        if (!api.sendReq(request)) {
            ToastUtil.showShort(mActivity, "支付未完成，请确认已安装微信");
        }
    }

    /**
     * 支付宝: payV2 blocks, so it runs on a worker thread; "9000" is the only paid status.
     */
    private void alipay(String data) {
        WXCallBack.outTradeNo = orderNo;
        WXCallBack.mark = "0";
        new Thread(() -> {
            Map<String, String> result;
            try {
                result = new PayTask(mActivity).payV2(data, true);
            } catch (Exception e) {
                // The SDK failing (e.g. no Alipay here) is an unfinished payment.
                result = new HashMap<>();
            }
            LogUtils.e("支付宝支付--------" + result);
            String status = new PayResult(result).getResultStatus();
            // The blocking call and the status read run on the worker thread, and only the UI work
            // is posted back.
            runOnUiThread(() -> {
                if (TextUtils.equals(status, "9000")) {
                    // On success this posts LoginInBus(1), closes this screen and opens
                    // WXPayEntryActivity.
                    EventBus.getDefault().post(new LoginInBus(1));
                    finish();
                    startActivity(new Intent(mActivity, WXPayEntryActivity.class));
                } else {
                    ToastUtil.showShort(mActivity, "支付未完成");
                }
            });
        }).start();
    }
}
