/*
 * Provides the screen for reporting a circle: the circle id arrives as an intent extra, a list
 * lets the user pick one report type, and a text box shows a live character count. Pressing the
 * submit button checks for repeated taps, login and non-empty text, then posts the text and circle
 * id as a form with the user's access token. The screen closes only when the server answers with
 * code "000".
 */
package com.tellalin.motor.ui.activity.circle;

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
import com.gyf.immersionbar.ImmersionBar;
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

public class CircleReportActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.circle_release_content_et)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    @BindView(R.id.circle_release_input_num_tv)
    TextView circle_release_input_num_tv;

    private CircleReportAdapter reportAdapter;
    String circleId;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_report_circle;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).init();

        // getStringExtra gives null when the caller put no "circleId" extra, and that value is
        // what goes into the form on submission.
        circleId=getIntent().getStringExtra("circleId");
    }

    @Override
    protected void initTitle() {
        TitleBuilderView builderView = new TitleBuilderView(this);
        builderView.setLeftTextOrImageListener(this).setMiddleTitleText("圈子举报");
    }

    @Override
    protected void initData() {
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // Highlights the first row before any tap, but reportType stays null until a row is
        // actually clicked.
        reportAdapter.setSelectedPosition(0);

    }

    @Override
    protected void initListener() {
        mEtReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, spaces included, not just the changed span;
                // typing "ab c" shows 4.
                circle_release_input_num_tv.setText(mEtReleaseContent.getText().toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // A tap moves the highlight to that row and takes the report type from the row view's tag;
        // notifyDataSetChanged redraws the rows so the old highlight clears.
        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            reportAdapter.notifyDataSetChanged();
            reportType = view.getTag().toString();
        });
    }

    @Override
    public void onClick(View view) {
        // Only the title's back image is handled here; initTitle registers this activity as the
        // TitleBuilderView listener.
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
        }
    }

    /**
     * reportType is set by list taps; content keeps the trimmed text from the latest submit
     * attempt.
     */
    private String reportType;
    private String content;

    @OnClick(R.id.id_btn_confirm_submission)
    public void onViewClicked() {
        // Both guards return silently, so a fast second tap or a logged-out user sends no request.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;

        content = mEtReleaseContent.getText().toString().trim();
        // Trimming first means whitespace-only input such as "   " counts as empty and is rejected
        // with a toast.
        if (TextUtils.isEmpty(content) || "".equals(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("circleId", circleId);

        // The access token is read when the request is built, so a token refreshed after login is
        // picked up on the next tap.
        PostFormBuilder builder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/circle/complain/add"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());

        builder.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a toast and logs the exception, and the screen stays
                // open so the user can submit again.
                ToastUtil.showLong(mActivity, "供应发布失败");
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Any code other than "000" leaves the screen open, with only the raw response
                // logged above.
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    finish();
                }
            }
        });
    }
}
