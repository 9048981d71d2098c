/*
 * Lets a user report a supply listing. It reads the listing id from the launching intent and shows
 * a list of reasons with the first one preselected. It also shows a text box with a live character
 * count. The submit button passes a double-tap guard and a login check, then requires non-blank
 * text. It posts the text and listing id as a form to the supply complaint endpoint. A response
 * code of "000" shows the server's message and closes the screen.
 */
package com.tellalin.motor.ui.activity.supply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.circle.CircleReportAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SupplyReportActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.circle_release_content_et)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    @BindView(R.id.circle_release_input_num_tv)
    TextView circle_release_input_num_tv;

    /**
     * Comes from the "supplyId" intent extra; if the extra is absent this stays null and is sent
     * as null in the form.
     */
    private String supplyId;
    private String content;
    /**
     * Holds the tag of the last tapped reason row as text; it stays null until a row is tapped,
     * even though row 0 starts highlighted.
     */
    private String reportType;

    private CircleReportAdapter reportAdapter;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_report_circle;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        supplyId = intent.getStringExtra("supplyId");
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("供应举报");
    }

    @Override
    protected void initData() {
        //初始化列表
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // Highlights row 0 before any tap, so one reason always appears selected.
        reportAdapter.setSelectedPosition(0);
    }
    @Override
    protected void initListener() {
        //输入框
        mEtReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countTemp) {
                // Shows the length of the whole current text, not of the change; typing "abc" into
                // an empty box shows 3, and spaces count.
                circle_release_input_num_tv.setText(mEtReleaseContent.getText().toString()
                        .length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //列表条目点击
        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            reportAdapter.notifyDataSetChanged();
            // Each row view must carry a tag, or toString() on a null tag throws.
            reportType = view.getTag().toString();
        });
    }

    @OnClick(R.id.id_btn_confirm_submission)
    public void onViewClicked() {
        // The double-tap guard runs before the login check, so a fast second tap does nothing, not
        // even a login prompt.
        if(NoDoubleClickUtils.isDoubleClick()) return;
        if(!CheckLoginDialog.againJudgeLogin(mActivity)) return;

        // Trimming makes whitespace-only input empty; for example "   " becomes "" and produces
        // the toast below.
        content = mEtReleaseContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) || "".equals(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("supplyId", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/complain/add"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        postFormBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showLong(mActivity, "供应发布失败");
                        LogUtils.i(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);

                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);

                        // Only code "000" counts as success; any other code leaves the screen open
                        // with no message.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());

                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Receives clicks from the title bar set up in initTitle; only the left image closes the
        // screen.
        switch (v.getId()){
            //返回
            case R.id.title_left_imageview:
                finish();
                break;
            default:break;
        }
    }
}
