/*
 * Shows the signed-in user's member entries in a list and opens a matching screen when one is
 * tapped. initView sets up the RecyclerView and its adapter over mOpenDataList, and initData
 * requests the member list. When the reply arrives, the parsed entries replace mOpenDataList and
 * are pushed into the adapter. The click handler reads entries from that same list by position.
 * initListener uses the adapter created in initView, so it must run after initView. A service icon
 * dials a support number.
 */
package com.tellalin.motor.ui.activity.member;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.member.VipListAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.member.MyMemberBean;
import com.tellalin.motor.entity.member.MyMemberListBean;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyMoreMemberListActivity extends MyBaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Backs both the adapter and the click handler. It is replaced, not filled in, when a response
     * arrives, so the handler must read this field rather than keep an earlier reference.
     */
    List<MyMemberBean> mOpenDataList=new ArrayList<>();
    private VipListAdapter vipListAdapter;
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.gray_333333)
                .statusBarDarkFont(false)
                .init();
        // Without a layout manager the RecyclerView lays out no items, so this must be set before
        // the adapter can show anything.
        rlv.setLayoutManager(new LinearLayoutManager(this));
        setlistItemAdapter();
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back_white)
                .setBackgroundRes(R.color.gray_333333)
                .setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("会员信息");
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_more_member_list;
    }

    @Override
    protected void initData() {
        loadData();
    }
    private void setlistItemAdapter() {
        // The adapter starts on the empty list, so the screen shows no rows until loadData's
        // response replaces the data.
        vipListAdapter = new VipListAdapter(R.layout.item_member_list,mOpenDataList);
        rlv.setAdapter(vipListAdapter);
    }
    /**
     * 请求接口
     */
    private void loadData() {
        // The map stays empty, so the request carries only the authorization header and no query
        // parameters.
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .addHeader("Authorization", "bearer" +JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("会员信息"+response);
                MyMemberListBean myMemberListBean = JSON.parseObject(response, MyMemberListBean.class);
                // The field now points at the new list, which is the same object handed to the
                // adapter below. Adapter positions therefore match mOpenDataList indexes in the
                // click handler.
                mOpenDataList = myMemberListBean.getData();
                // Guards a response that is delivered when no adapter exists. mOpenDataList is
                // still updated for later use.
                if (vipListAdapter!=null){
                    vipListAdapter.setNewInstance(mOpenDataList);
                }
            }
        });
    }
    @Override
    protected void initListener() {
        vipListAdapter.setOnItemClickListener((adapter, view,position) -> {
            // Position is an adapter index, valid here only because the adapter and mOpenDataList
            // hold the same list.
            MyMemberBean myMemberBean = mOpenDataList.get(position);
            // Only module codes 1, 2, 3, 4 and 6 are handled, each opening its own screen. Any
            // other code, such as 5, makes the tap do nothing.
            switch (mOpenDataList.get(position).getModule()) {
                case 1:
                    // An open status of "2" starts the screen with no extras. Any other status
                    // passes moduleType "2" and the entry's id as memberNo. For example, module 1
                    // with status "1" opens OpenMemberOfferActivity with memberNo set to that
                    // entry's id.
                    if (myMemberBean.getOpenStatus().equals("2")){
                        startActivity(new Intent(this, OpenMemberOfferActivity.class));
                    }else {
                        startActivity(new Intent(this, OpenMemberOfferActivity.class).putExtra("moduleType","2").putExtra("memberNo",myMemberBean.getId()));
                    }

                    break;
                case 2:
                    if (myMemberBean.getOpenStatus().equals("2")){
                        startActivity(new Intent(this, OpenMemberSupplyActivity.class));
                    }else {
                        startActivity(new Intent(this, OpenMemberSupplyActivity.class).putExtra("moduleType","2").putExtra("memberNo",myMemberBean.getId()));
                    }

                    break;
                case 3:
                    if (myMemberBean.getOpenStatus().equals("2")){
                        startActivity(new Intent(this, OpenMemberCompanyActivity.class));
                    }else {
                        startActivity(new Intent(this, OpenMemberCompanyActivity.class).putExtra("moduleType","2").putExtra("memberNo",myMemberBean.getId()));
                    }
                    break;
                case 4:
                    if (myMemberBean.getOpenStatus().equals("2")){
                        startActivity(new Intent(this, OpenMemberDemandActivity.class));
                    }else {
                        startActivity(new Intent(this, OpenMemberDemandActivity.class).putExtra("moduleType","2").putExtra("memberNo",myMemberBean.getId()));
                    }
                    break;
                case 6:
                    if (myMemberBean.getOpenStatus().equals("2")){
                        startActivity(new Intent(this, OpenMemberSupplyDemandActivity.class));
                    }else {
                        startActivity(new Intent(this, OpenMemberSupplyDemandActivity.class).putExtra("moduleType","2").putExtra("memberNo",myMemberBean.getId()));
                    }
                    break;
            }
        });
    }

    @OnClick(R.id.iv_service)
    public void onViewClicked() {
        // The number to dial is read from the custom_phone string resource, so changing it needs
        // no code change.
        CallPhoneUtils.DIALPhone(mActivity,mActivity.getResources().getString(R.string.custom_phone));
    }
}
