package com.tellalin.motor.wxapi;

import android.content.Intent;
import android.widget.TextView;

import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Payment result screen (the class name is fixed by the WeChat SDK). It shows the order from
 * WXCallBack and the state WeChat reports; without a WeChat pay response it says the payment
 * did not complete. Nothing is granted here: the server decides what was paid.
 */
public class WXPayEntryActivity extends MyBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private TextView mTvResult;

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        mTvResult = findViewById(R.id.tv_pay_result);
        TextView tvOrder = findViewById(R.id.tv_pay_order);
        TextView tvIntroduce = findViewById(R.id.tv_pay_introduce);
        mTvResult.setText("支付未完成");
        tvOrder.setText("订单号：" + (StringUtils.isEmpty(WXCallBack.outTradeNo) ? "" : WXCallBack.outTradeNo));
        tvIntroduce.setText(StringUtils.isEmpty(WXCallBack.openIntroduce) ? "" : WXCallBack.openIntroduce);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_pay_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mTvResult.setText(resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功" : "支付未完成");
        }
    }
}
