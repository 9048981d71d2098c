/*
 * Sells a single-entry membership: it loads price templates from the server into a three-column
 * grid, selects the first one, and fetches usable coupons for it so the page can show the original
 * price, the coupon deduction and the final price. Choosing another template, or a coupon from the
 * coupon list screen (returned as a DiscountSelEvent on EventBus), recomputes those figures.
 * Tapping the pay button, once the agreement box is checked, posts an apply or renew order,
 * requests a prepay payload for the order number that comes back, and hands that payload to the
 * Alipay or WeChat SDK. These steps pass state through fields such as memberListBean, discountBean
 * and couponId, and through static fields on WXCallBack.
 */
package com.tellalin.motor.ui.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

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
import com.tellalin.motor.adapter.member.DemandVipPriceAdapter;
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
 * Implements View.OnClickListener so the title bar's back icon can be given this activity as its
 * listener in initTitle.
 */
public class OpenMemberSingleActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_recycler_view_order_style)
    RecyclerView mRecyclerViewOrderStyle;
    @BindView(R.id.id_btn_open_member)
    Button mPaymentBt;
    @BindView(R.id.id_tv_click)
    TextView mTvClick;
    //会员开通/续费  2 会员续费，其余为会员开通
    private String type;
    @BindView(R.id.id_cb_permission_setting)
    CheckBox mCbPermissionSetting;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_rb_alipay)
    RadioButton mRbAlipay;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cb_discount)
    CheckBox cbDiscount;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_vip_tag)
    TextView tvVipTag;
    @BindView(R.id.tv_discount_describe)
    TextView tvDiscountDescribe;
    @BindView(R.id.tv_discount_time)
    TextView tvDiscountTime;
    @BindView(R.id.tv_final_discount_price)
    TextView tvFinalDiscountPrice;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_no_discount_price)
    TextView tvNoDiscountPrice;

    /**
     * Backing list for the price grid; the adapter is given this same list instance, so selection
     * flags set on its items appear after notifyDataSetChanged.
     */
    List<MemberListBean> memberListBeanList = new ArrayList<>();

    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;

    /**
     * The template currently selected in the grid; it stays null until a load returns at least one
     * item, and openMember returns early while it is null.
     */
    private MemberListBean memberListBean;
    /**
     * Coupons usable with the selected template; the first one becomes discountBean and its id the
     * initial couponId, which onEvent may later replace.
     */
    private List<DiscountBean> discountBeanList;
    private DiscountBean discountBean;
    private String couponId;
    private String remark;
    /**
     * Taken from the launching intent and sent as memberNo only on the renew path.
     */
    private String memberNo;
    //单条购买: 价格模板类型（未传为321）与所购条目
    private String memberTypeCode;
    private String foreignId;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_open_price;
    }

    @Override
    protected void initTitle() {
        // type is read from the moduleType extra in initView; "2" selects the renewal wording, and
        // any other value, including null, selects the opening wording.
        if ("2".equals(type)) {
            new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("续费企业库条数会员").setLeftTextOrImageListener(this);
            tvVipTag.setText("您已经成为会员");
        } else {
            new TitleBuilderView(this)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("开通企业库条数会员").setLeftTextOrImageListener(this);
            tvVipTag.setText("您现在还不是会员，开通会员尊享会员权益");
        }
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        // Any of these extras may be absent: a missing memberTypeCode falls back to a default in
        // loadData, and a missing foreignId is simply not sent with the order.
        type = getIntent().getStringExtra("moduleType");
        memberNo = getIntent().getStringExtra("memberNo");
        memberTypeCode = getIntent().getStringExtra("memberTypeCode");
        foreignId = getIntent().getStringExtra("foreignId");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerViewOrderStyle.setLayoutManager(gridLayoutManager);
        // The stored phone is masked by keeping the first three characters and everything from
        // index 7 on, e.g. "12345678901" becomes "123****8901"; the substring calls need at least
        // seven characters.
        String phone = SPUtils.get(JGApplication.context, "phone", "");
        if (StringUtils.isNotEmpty(phone)) {
            String phone1 = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            mTvPhone.setText("电话：" + phone1);
        }
        ImageLoaderManager.loadRoundImage(this, JGApplication.getUserTypeBean().getData().getAvatarUrl(), ivHead, 200);
    }

    @Override
    protected void initData() {
        // Alipay is the default; openMember reads this radio button both for the payWay text and,
        // again in its callback, to choose the prepay endpoint.
        mRbAlipay.setChecked(true);
        // The adapter must exist before loadData's callback calls setNewInstance on it.
        setMemberPriceRecyclerAdapter();
        loadData();
    }

    /**
     * Fetches price templates for category 1. On code "000" it replaces the grid contents, selects
     * the first template, sets the deduction to zero, shows that template's discounted price as
     * both the original and final price, and then asks for coupons. Errors and other codes are
     * only logged, so on a first load memberListBean stays null and paying does nothing.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "1");
        // Uses the memberTypeCode from the intent, otherwise the fixed template type "321".
        params.put("memberTypeCode", StringUtils.isNotEmpty(memberTypeCode) ? memberTypeCode : "321");

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/member/model/getList"))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(" 价格模板-获取列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(" 价格模板-获取列表" + response);
                MemberPriceListBean memberPriceListBean = JSON.parseObject(response, MemberPriceListBean.class);
                if ("000".equals(memberPriceListBean.getCode())) {
                    memberListBeanList.clear();
                    // An empty content list clears the grid and leaves the earlier selection
                    // fields as they were.
                    memberListBeanList.addAll(memberPriceListBean.getData().getContent());
                    memberPriceRecyclerAdapter.setNewInstance(memberListBeanList);
                    if (memberListBeanList.size() > 0) {
                        memberListBean = memberListBeanList.get(0);
                        memberListBean.setSelection(true);
                        remark = memberListBean.getDesc();
                        // The selected template's description is stored in static shared state on
                        // WXCallBack, where code outside this activity can read it.
                        WXCallBack.openIntroduce = memberListBean.getDesc();
                        memberPriceRecyclerAdapter.notifyDataSetChanged();
                        tvFinalDiscountPrice.setText("-￥0");
                        tvNoDiscountPrice.setText("￥" + memberListBean.getPriceDisc());
                        tvFinalPrice.setText("￥" + memberListBean.getPriceDisc());
                        // The coupon lookup needs memberListBean, so it runs only after a template
                        // has been selected.
                        getDiscount();
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Only the bracketed title becomes clickable: in this 15-character string, indices 7 up to
        // 15 cover 《会员服务协议》, so changing the text means changing both spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String string = "请您阅读并同意《会员服务协议》";
        ssb.append(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Rapid repeat taps are ignored so the agreement page does not open twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, MyWebActivity.class)
                        .putExtra("name", "会员服务协议")
                        .putExtra("url", "https://api.app-host.example/electricmachineryapi/membershipServiceAgreement.html"));
            }
        };
        ssb.setSpan(clickableSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击字体颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2B82FF")), 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A TextView needs LinkMovementMethod before a ClickableSpan inside it can receive taps.
        mTvClick.setMovementMethod(LinkMovementMethod.getInstance());
        mTvClick.setText(ssb);
    }

    @OnClick(R.id.ll_discount)
    public void selDis() {
        Bundle bundle = new Bundle();
        bundle.putString("where", "OPEN_VIP");
        UiManager.startActivity(this, MyDiscountListActivity.class, bundle);
    }

    /**
     * Asks for coupons usable with the selected template's id. A non-empty list shows the coupon
     * row and applies the first coupon through setDiscountContent. An empty list hides the row, a
     * network error hides it and zeroes the deduction, and a non-"000" code zeroes the deduction
     * while leaving the row as it was.
     */
    private void getDiscount() {
        GetCanUseDiscountUtil.getCanUseDiscount(this, memberListBean.getId() + "",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("我的优惠券" + e.getMessage());
                        llDiscount.setVisibility(View.GONE);
                        tvFinalPrice.setText("￥" + memberListBean.getPriceDisc());
                        tvFinalDiscountPrice.setText("-￥0");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("我的优惠券" + response);
                        // The final price is first reset to the undiscounted price, so it stays
                        // right when no coupon gets applied.
                        tvFinalPrice.setText("￥" + memberListBean.getPriceDisc());
                        DiscountListBean discountListBean = JSON.parseObject(response, DiscountListBean.class);
                        if (discountListBean.getCode().equals("000")) {
                            discountBeanList = discountListBean.getData().getContent();
                            if (discountBeanList == null || discountBeanList.size() == 0) {
                                llDiscount.setVisibility(View.GONE);
                            } else {
                                llDiscount.setVisibility(View.VISIBLE);
                                // Only the first coupon in the list is applied automatically.
                                discountBean = discountBeanList.get(0);
                                couponId = discountBean.getId();
                                setDiscountContent();
                            }
                        } else {
                            tvFinalPrice.setText("￥" + memberListBean.getPriceDisc());
                            tvFinalDiscountPrice.setText("-￥0");
                        }
                    }
                });
    }

    /**
     * Fills the coupon row from discountBean and ticks it. termOfValidity is parsed as a long
     * timestamp for DateUtils, and the final price is the template price minus the coupon amount
     * through sub, e.g. a price of 99.9 with a coupon of "10" shows ￥89.9.
     */
    private void setDiscountContent() {
        tvDiscountPrice.setText(discountBean.getAmountOfMoney());
        // openMember sends couponId only while this box is checked and the coupon row is visible.
        cbDiscount.setChecked(true);
        tvFinalDiscountPrice.setText("-￥" + discountBean.getAmountOfMoney());
        String format = String.format("(仅限购买%s天以上的会员使用)", discountBean.getUseThreshold());
        tvDiscountDescribe.setText(format);
        tvDiscountTime.setText("有效期：" + DateUtils.convertToString(Long.parseLong(discountBean.getTermOfValidity()), "yyyy-MM-dd"));
        tvFinalDiscountPrice.setText("-￥" + discountBean.getAmountOfMoney());
        tvFinalPrice.setText("￥" + sub(memberListBean.getPriceDisc() + "", discountBean.getAmountOfMoney()));
    }

    /**
     * Subtracts two decimal strings through BigDecimal.valueOf, which avoids the binary rounding
     * noise of plain double subtraction: 0.3 minus 0.1 gives 0.2 here, not 0.19999999999999998.
     * Both arguments must parse as doubles or NumberFormatException is thrown, and the result goes
     * negative if the coupon is worth more than the price.
     */
    public double sub(String v1, String v2) {
        BigDecimal b1 = BigDecimal.valueOf(Double.parseDouble(v1));
        BigDecimal b2 = BigDecimal.valueOf(Double.parseDouble(v2));
        return b1.subtract(b2).doubleValue();
    }

    String orderNo;

    DemandVipPriceAdapter memberPriceRecyclerAdapter;

    /**
     * Tapping a grid item clears every selection flag, marks the tapped template, zeroes the
     * deduction and fetches coupons again, because which coupons are usable depends on the
     * template id.
     */
    private void setMemberPriceRecyclerAdapter() {
        memberPriceRecyclerAdapter = new DemandVipPriceAdapter();
        mRecyclerViewOrderStyle.setAdapter(memberPriceRecyclerAdapter);
        memberPriceRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (MemberListBean s : memberListBeanList
            ) {
                s.setSelection(false);
            }
            memberListBean = memberListBeanList.get(position);
            memberListBean.setSelection(true);
            memberPriceRecyclerAdapter.notifyDataSetChanged();
            WXCallBack.openIntroduce = memberListBean.getDesc();
            tvNoDiscountPrice.setText("￥" + memberListBean.getPriceDisc());
            tvFinalDiscountPrice.setText("-￥0");
            WXCallBack.openIntroduce = memberListBean.getDesc();
            getDiscount();
        });
    }

    @Override
    public void onClick(View v) {
        // The title bar's back icon gets this listener in initTitle, and a click on it closes the
        // screen.
        finish();
    }

    @OnClick({R.id.id_btn_open_member})
    public void onViewClicked() {
        // Without the agreement box checked, a toast repeats the agreement sentence and no order
        // is placed.
        if (!mCbPermissionSetting.isChecked()) {
            ToastUtil.showShort(mActivity, "请您阅读并同意《会员服务协议》");
        } else {
            openMember();

            return;
        }
    }

    private String payWay;

    /**
     * Places an order only after three guards pass: the login check, a selected template and the
     * double-tap check. It posts the selected template's id, duration, prices and times with
     * category 1 to the apply endpoint, or to the renew endpoint with memberNo when type is "2".
     * On code "000" the returned data is the order number, which goes to the matching prepay call.
     */
    private void openMember() {
        if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
            return;
        }
        // No template loaded (the list failed or is empty): there is nothing to order.
        if (memberListBean == null) {
            return;
        }
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (mRbAlipay.isChecked()) {
            payWay = "支付宝";
        } else {
            payWay = "微信";
        }
        params.put("categoryId", "1");
        params.put("duration", memberListBean.getDuration() + "");
        params.put("memberType", "128");
        params.put("modelId", memberListBean.getId() + "");
        params.put("payWay", payWay);
        // The coupon is sent only when its row is shown, its box is checked and getDiscount found
        // a coupon; a coupon picked through onEvent changes couponId but still depends on
        // discountBean from that lookup.
        if (llDiscount.getVisibility() == View.VISIBLE && cbDiscount.isChecked() && discountBean != null) {
            params.put("couponId", couponId);
        }
        params.put("priceDisc", memberListBean.getPriceDisc() + "");
        params.put("priceOrig", memberListBean.getPriceOrig() + "");
        params.put("times", memberListBean.getTimes() + "");
        // foreignId identifies the entry being bought and is sent only when the intent supplied
        // one.
        if (StringUtils.isNotEmpty(foreignId)) {
            params.put("foreignId", foreignId);
        }
        String url;
        if ("2".equals(type)) {
            url = InterfaceUrl.getInterfaceUrl("/member/renew");
            params.put("memberNo", memberNo);
        } else {
            url = InterfaceUrl.getInterfaceUrl("/member/apply");
        }

        LogUtils.i(params.toString());
        OkHttpUtils.post()
                .url(url).addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("会员-开通" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("下单接口" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        try {
                            if ("000".equals(baseBean.getCode())) {
                                // The radio button is read again when the response arrives, so the
                                // prepay endpoint follows the payment choice shown at that moment.
                                if (mRbAlipay.isChecked()) {
                                    payZfbPrepay(baseBean.getData());
                                } else {
                                    payWxPrepay(baseBean.getData());
                                }
                            }
                        } catch (Exception e) {
                            setBtnIsUse(true);
                        }

                    }
                });
    }

    /**
     * Trades the order number for an Alipay order string and passes it to alipay only on code
     * "000"; failures are only logged.
     */
    private void payZfbPrepay(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", data);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/pay/zfb/prepay")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("会员-开通" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            alipay(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * Trades the order number for WeChat payment parameters, returned as JSON that wxPay parses;
     * only code "000" continues.
     */
    private void payWxPrepay(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", data);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/pay/wx/prepay")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("会员-开通" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            wxPay(baseBean.getData());
                        }
                    }
                });
    }


    /**
     * Message code that alipay sets and mHandler checks; both places use the literal 1, not this
     * constant.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 微信支付
     */
    private void wxPay(String data) {
        // Builds a PayReq from the server's prepay JSON, with packageValue set to the fixed
        // "Sign=WXPay" that the WeChat SDK expects. The WeChat SDK delivers its payment result
        // outside this activity, which is why the trade number and mark are stored in WXCallBack
        // before the request is sent.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        WxPayBean wxPayBean = JSON.parseObject(data, WxPayBean.class);
        WXCallBack.outTradeNo = orderNo;
        WXCallBack.mark = "0";
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getMch_id();
        request.prepayId = wxPayBean.getPrepay_id();
        request.nonceStr = wxPayBean.getNonce_str();
        request.timeStamp = wxPayBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayBean.getSign();
        msgApi.sendReq(request);
        setBtnIsUse(true);
    }

    /**
     * 支付宝
     */
    private void alipay(final String data) {
        // A null order string from the server skips payment entirely.
        if (data != null) {
            try {
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OpenMemberSingleActivity.this.mActivity);
                        // payV2 blocks until the user finishes or leaves the payment page, and the
                        // true argument asks the SDK to show its loading view; the result map is
                        // therefore passed to mHandler and not used to update views on this
                        // thread.
                        Map<String, String> result = alipay.payV2(data, true);
                        Message msg = new Message();
                        msg.what = 1;
                        WXCallBack.outTradeNo =  orderNo;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                        LogUtils.e("支付宝支付1--------" + result);
                    }
                };
                // 在子线程中调起支付宝支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (Exception e) {
                e.printStackTrace();
                setBtnIsUse(true);
            }
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs on the main thread and may update views and finish the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                WXCallBack.mark = "0";
                setBtnIsUse(true);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success it posts LoginInBus(1) to EventBus subscribers, closes this
                    // screen and opens WXPayEntryActivity.
                    EventBus.getDefault().post(new LoginInBus(1));
                    finish();
                    startActivity(new Intent(mActivity, WXPayEntryActivity.class));
                } else {
                    Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    dealFailOrder();
                }
            }
        }
    };

    public void dealFailOrder() {
    }

    private void setBtnIsUse(boolean isUse) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiscountSelEvent msg) {
        couponId = msg.getBean().getId();
        String format = String.format("(仅限购买%s天以上的会员使用)", msg.getBean().getUseThreshold());
        tvDiscountDescribe.setText(format);
        tvDiscountPrice.setText(msg.getBean().getAmountOfMoney());
        tvDiscountTime.setText("有效期：" + DateUtils.convertToString(Long.parseLong(msg.getBean().getTermOfValidity()), "yyyy-MM-dd"));
        tvFinalDiscountPrice.setText("-￥" + msg.getBean().getAmountOfMoney());
        tvFinalPrice.setText("￥" + sub(memberListBean.getPriceDisc() + "", msg.getBean().getAmountOfMoney()));
    }
}
