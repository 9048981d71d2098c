/*
 * Screen for reporting the entry named by a supplyId taken from the launching intent. It shows a
 * list from CircleReportAdapter with the first row preselected, counts characters as the user
 * types, and posts the typed content with that supplyId to the complaint endpoint. Clicks on the
 * title's left image close the screen through onClick, and the submit button runs onViewClicked,
 * which checks for a repeat tap and a logged-in user before sending. On a response whose code is
 * "000" the server message is shown and the screen closes; other responses leave it open.
 */
package com.tellalin.motor.ui.activity.demand;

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

public class DemandReportActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.circle_release_content_et)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    @BindView(R.id.circle_release_input_num_tv)
    TextView circle_release_input_num_tv;

    private CircleReportAdapter reportAdapter;
    /**
     * Read from the intent extra "supplyId"; it is null when the extra was not given and is put
     * into the request as is.
     */
    private String supplyId;
    /**
     * Set from the tapped row's tag; it stays null until the user taps a row, even though row 0 is
     * shown as selected.
     */
    private String reportType;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 初始化布局
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_report_circle;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        supplyId = getIntent().getStringExtra("supplyId");
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("采购举报");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // Marks row 0 selected at start without going through the item click listener, so this
        // does not set reportType.
        reportAdapter.setSelectedPosition(0);
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
        mEtReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full untrimmed length, e.g. "ab " displays 3, while submission trims
                // it to "ab".
                circle_release_input_num_tv.setText("" + mEtReleaseContent.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            // notifyDataSetChanged redraws the rows so the new selection shows.
            reportAdapter.notifyDataSetChanged();
            // Requires the adapter to have put a tag on each row view, since toString is called on
            // it directly.
            reportType = view.getTag().toString();
        });
    }


    @OnClick(R.id.id_btn_confirm_submission)
    public void onViewClicked() {
        // A repeat tap caught by NoDoubleClickUtils or a failed login check ends the method
        // without sending anything.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
        String content = mEtReleaseContent.getText().toString().trim();
        // Whitespace-only input trims to an empty string and is rejected here with a toast.
        if (TextUtils.isEmpty(content) || "".equals(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("supplyId", supplyId);

        // The access token from JGApplication is appended to the prefix "bearer" to form the
        // Authorization header.
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/supply/complain/add")).
                addHeader("Authorization", "bearer" + JGApplication.getAccess_token()).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures show a long toast and log the exception; the screen stays open.
                        ToastUtil.showLong(mActivity, "供应发布失败");
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only code "000" counts as success; any other code is parsed but shows
                        // nothing and keeps the screen open.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                        }
                    }
                });


    }

    @Override
    public void onClick(View v) {
        /**
         * 标题左侧图片和文字
         */
        switch (v.getId()) {
            // Only the left title image is handled; other ids fall through with no action.
            case R.id.title_left_imageview:
                finish();
                break;

        }
    }

    /**
     * 跳转
     */
    @Override
    protected void initBundle() {

    }
}
