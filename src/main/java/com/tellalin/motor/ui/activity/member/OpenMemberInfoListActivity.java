/*
 * Shows the user's memberships split into an opened list and a not-opened list, fetched from the
 * server. initData first starts the request and then attaches one adapter to each of the two
 * shared lists. The response callback fills those same list objects, shows or hides each list's
 * header and tells both adapters to redraw. Since each adapter wraps the very list the callback
 * adds to, the new rows appear once it is notified. The title bar's back arrow finishes the
 * activity.
 */
package com.tellalin.motor.ui.activity.member;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.member.MyMoreMemberAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.member.MyMemberBean;
import com.tellalin.motor.entity.member.MyMemberListBean;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OpenMemberInfoListActivity extends MyBaseActivity implements View.OnClickListener {


    @BindView(R.id.activity_open_member_list_hint)
    TextView mOpenListHint;
    @BindView(R.id.activity_no_opening_list_hint)
    TextView mNoOpenListHint;

    @BindView(R.id.activity_open_member_list)
    MyListView mOpenList;
    /**
     * Wraps mOpenDataList itself, so additions to that list show after notifyDataSetChanged.
     */
    private MyMoreMemberAdapter mOpenListAdapter;

    @BindView(R.id.activity_no_opening_list)
    MyListView mNoOpenList;
    /**
     * Wraps mNoOpenDataList itself, in the same way.
     */
    private MyMoreMemberAdapter mNoOpenListAdapter;

    List<MyMemberBean> mOpenDataList = new ArrayList<>();   //已开通的会员列表

    List<MyMemberBean> mNoOpenDataList = new ArrayList<>(); //未开通的会员列表


    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        // White title on the primary colour, with a back arrow whose clicks reach onClick below.
        new TitleBuilderView(mActivity).setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setLeftImageRes(R.mipmap.icon_back_white)
                .setBackgroundRes(R.color.colorPrimary)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("会员信息");
    }

    @Override
    protected void initData() {
        // The request is only started here; if its callback could run before setlistItemAdapter,
        // the adapter null checks in onResponse keep it from failing.
        loadData();         //加载数据
        setlistItemAdapter();   //设置适配器
    }

    private void setlistItemAdapter() {
        // Each adapter is handed the list instance the callback fills, not a copy of its current
        // contents.
        mOpenListAdapter = new MyMoreMemberAdapter(OpenMemberInfoListActivity.this, mOpenDataList);
        mOpenList.setAdapter(mOpenListAdapter);
        mNoOpenListAdapter = new MyMoreMemberAdapter(OpenMemberInfoListActivity.this, mNoOpenDataList);
        mNoOpenList.setAdapter(mNoOpenListAdapter);
    }

    private void loadData(){
        String url = InterfaceUrl.getInterfaceUrl("/mine/getMemberList");
        // Left empty, so the request carries no query parameters.
        Map<String, String> map = new HashMap<>();


        // The stored access token goes in the Authorization header.
        OkHttpUtils.get().url(url).addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged; both lists stay empty and the hints keep their
                // layout visibility.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("会员信息"+response);
                //会员会籍
                MyMemberListBean myMemberListBean = JSON.parseObject(response, MyMemberListBean.class);
                // An error reply or an empty body carries no list; the lists then stay empty as
                // after a failure.
                if (myMemberListBean == null || myMemberListBean.getData() == null) {
                    return;
                }
                List<MyMemberBean> memberList = myMemberListBean.getData();
                // An open status of "1" puts the member in the opened list and "2" in the
                // not-opened list; any other value, or null, puts it in neither, e.g. statuses
                // "1", "2", "3" give one row in each list and drop the third.
                for (MyMemberBean myMemberBean : memberList){
                    if ("1".equals(myMemberBean.getOpenStatus())){
                        mOpenDataList.add(myMemberBean);
                    }
                    if ("2".equals(myMemberBean.getOpenStatus())){
                        mNoOpenDataList.add(myMemberBean);
                    }
                }
                // A list's header is hidden when that list is empty, so no title sits above an
                // empty list.
                if (mOpenDataList.size() == 0) {
                    mOpenListHint.setVisibility(View.GONE);
                } else {
                    mOpenListHint.setVisibility(View.VISIBLE);
                }

                if (mNoOpenDataList.size() == 0){
                    mNoOpenListHint.setVisibility(View.GONE);
                }else {
                    mNoOpenListHint.setVisibility(View.VISIBLE);
                }
                // The adapters may still be null if this callback runs before setlistItemAdapter.
                if (mOpenListAdapter != null) {
                    mOpenListAdapter.notifyDataSetChanged();
                }

                if (mNoOpenListAdapter != null) {
                    mNoOpenListAdapter.notifyDataSetChanged();
                }
            }

        });

    }
    @Override
    protected void initView() {
        // Colours the status bar to match the title bar and keeps light status icons.
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        // The layout must contain the four ids bound to this activity's fields.
        return R.layout.activity_open_member_info_list;
    }

    @Override
    public void onClick(View v) {
        // The title bar's left item is the only view given this listener here, so every click
        // closes the screen.
        finish();
    }
}
