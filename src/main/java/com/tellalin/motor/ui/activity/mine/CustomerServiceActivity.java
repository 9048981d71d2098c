/*
 * Shows a contact screen with a phone number and a picture, both chosen by the intent's "type"
 * extra. initView reads that extra. initTitle then looks up the phone and picture URL in the
 * application's system configuration, fills in defaults when they are empty, and calls setView to
 * show them, so it depends on initView having run first. Two underlined links let the user dial
 * the number or copy it to the clipboard, and the title's back control finishes the activity.
 */
package com.tellalin.motor.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvaza.framelibrary.utils.CallPhoneUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.view.TitleBuilderView;

public class CustomerServiceActivity extends MyBaseActivity implements View.OnClickListener {


    private String phone;
    @BindView(R.id.id_tv_copy_number)
    TextView mTvCopyNumber;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_call_now)
    TextView mTvCallNow;
    @BindView(R.id.id_iv_customer_service_pic)
    ImageView id_iv_customer_service_pic;
    /**
     * Intent extra selecting the contact set; it is compared against CUSTOMER_SERVICE, THE_SAME
     * and COOPERATE.
     */
    String type;
    String url;
    /**
     * Fallback image resource used when url is empty; it is only set outside the CUSTOMER_SERVICE
     * case.
     */
    Integer resourceId;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {

        // Sets each link's paint flags to the underline flag so both links render underlined.
        mTvCallNow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvCopyNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("联系客服")
                .setLeftTextOrImageListener(this);
        // Any other type, including a missing extra, leaves phone and url null, and the defaults
        // below then apply.
        if ("CUSTOMER_SERVICE".equals(type)) {
            phone = JGApplication.getConfigSystem().getData().getCustomerServicePhone();
            url = JGApplication.getConfigSystem().getData().getCustomerServicePic();
        } else if ("THE_SAME".equals(type)) {
            phone = JGApplication.getConfigSystem().getData().getSameDevelopPhone();
            url = JGApplication.getConfigSystem().getData().getSameDevelopPic();
        } else if ("COOPERATE".equals(type)) {
            phone = JGApplication.getConfigSystem().getData().getJoinUsPhone();
            url = JGApplication.getConfigSystem().getData().getJoinUsPic();
        }

        // Example: type CUSTOMER_SERVICE with an empty configured phone falls back to the
        // custom_phone string, but an empty url gets no fallback resource here.
        if ("CUSTOMER_SERVICE".equals(type)) {
            if (StringUtils.isEmpty(phone)) {
                phone = getString(R.string.custom_phone);
            }
        } else {
            if (StringUtils.isEmpty(phone)) {
                phone = "10000000000";
            }
            if (StringUtils.isEmpty(url)) {
                resourceId = R.mipmap.icon_we_chat_code;
            }
        }
        setView();
    }

    private void setView() {
        mTvPhone.setText(phone);
        // A non-empty url takes priority; otherwise the image comes from resourceId.
        if (StringUtils.isNotEmpty(url)) {
            ImageLoaderManager.loadImage(mActivity, url, id_iv_customer_service_pic);
        } else {
            ImageLoaderManager.loadImage(mActivity, resourceId, id_iv_customer_service_pic);
        }


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick({R.id.id_tv_call_now, R.id.id_tv_copy_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_call_now://立即咨询
                // Uses the number resolved in initTitle, including any fallback.
                CallPhoneUtils.DIALPhone(mActivity, phone);
                break;
            case R.id.id_tv_copy_number://复制
                copyNumber();
                break;
        }
    }

    /**
     * Puts the resolved phone number on the system clipboard as plain text under the label "text",
     * then shows a short confirmation toast.
     */
    public void copyNumber() {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", phone);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(mActivity, " 已复制", Toast.LENGTH_SHORT).show();
    }
}
