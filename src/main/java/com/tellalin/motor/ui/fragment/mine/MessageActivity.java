/*
 * Shows the user's system messages in a paged, vertical list with pull-to-refresh and load-more,
 * and a tap on a message opens the screen its type selects. initView builds the list and adapter,
 * and initListener wires item clicks, the status layout and the refresh listeners. initData
 * requests the page held in page. The page counter is the shared state here: listeners set it
 * before calling initData, and the response callbacks read it to choose between replacing and
 * appending, or to roll it back on failure.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.mine.MessageAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.MinaSwitchFragmentBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.mine.MessageListBean;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.mine.MyDemandListActivity;
import com.tellalin.motor.ui.activity.mine.MySupplyListActivity;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends MyBaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Zero-based page index. It goes back to 0 on refresh and on an empty-view click, and
     * increases by one on each load-more; a failed load-more takes it back.
     */
    private int page = 0;
    /**
     * Created in initView and used by initListener and the response callback, so initView has to
     * run before either.
     */
    MessageAdapter adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smRefresh;
    /**
     * Built in initListener around smRefresh. The callbacks in initData call it, so it must exist
     * before the first response or error is delivered.
     */
    private StatusLayoutManager statusLayoutManager;
    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);
        adapter = new MessageAdapter();
        rlv.setAdapter(adapter);

    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.title_bg)     //状态栏颜色
                .statusBarDarkFont(true)//状态栏字体是深色
                .init();
        TitleBuilderView titleBuilderView = new TitleBuilderView(mActivity);
        titleBuilderView.setMiddleTitleText("消息列表").setLeftTextOrImageListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/systemMessage/getMessageList"));
        HashMap<String, String> parame = new HashMap<>();
        // The page index is sent as a decimal string, with a fixed size of ten items per request.
        parame.put("page",page+"");
        parame.put("size","10");

        LogUtils.i(parame.toString());
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/systemMessage/getMessageList"))
                .params(parame);
        // The Authorization header is added only when a token is stored, and otherwise the request
        // goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                // Both are ended because this callback cannot tell whether a refresh or a
                // load-more started the request.
                smRefresh.finishRefresh(false);
                smRefresh.finishLoadMore(false);
                // A failed load-more goes back to the last loaded page and keeps the list shown.
                if (page > 0) {
                    page--;
                } else {
                    statusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                // The success layout is shown first. It is replaced by the empty layout if page 0
                // is empty, or the JSON fails to parse or holds no data.
                statusLayoutManager.showSuccessLayout();
                try {
                    LogUtils.i("我的消息" + response);
                    MessageListBean messageListBean = JSON.parseObject(response, MessageListBean.class);
                    if (messageListBean.getData() == null) {
                        // A missing data object is routed through the same catch block as a parse
                        // failure, so both get the same rollback or empty view.
                        throw new JSONException("no data");
                    }
                    List<MessageListBean.DataBean.ContentBean> data = messageListBean.getData().getContent();
                    // For example, a refresh sets page to 0 and the list is replaced. A load-more
                    // then sets it to 1, and the new items are appended after the first ten.
                    if (page == 0) {
                        if (data == null || data.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                        adapter.setNewInstance(data);
                    } else {
                        adapter.addData(data);
                    }
                    // On the last page, load-more is put into its no-more-data state, so further
                    // pulls do not request another page.
                    if (messageListBean.getData().isLast()) {
                        smRefresh.finishLoadMoreWithNoMoreData();
                    }

                } catch (JSONException e) {
                    // This is the same rollback as onError, so a bad page-1 response leaves page
                    // at 0 and the next load-more asks for page 1 again.
                    if (page > 0) {
                        page--;
                    } else {
                        statusLayoutManager.showEmptyLayout();
                    }
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // The message at the tapped position decides the destination. Its sendValue carries the
        // circle id for type 1 and the supply or demand flag for type 4.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MessageListBean.DataBean.ContentBean contentBean = adapter.getItem(position) ;
            Intent intent = new Intent();
            switch (contentBean.getSendType()){
                case 0:
                    break;
                case 1://圈子详情
                    intent.setClass(MessageActivity.this, CircleDetailsActivity.class);
                    intent.putExtra("circleId",contentBean.getSendValue());
                    break;
                case 2://切换主页页面
                    // An event carrying 3 is posted for subscribers to act on. The check below
                    // keeps this screen from starting MainActivity for type 2.
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
                    intent.setClass(MessageActivity.this, MainActivity.class);
                    break;
                case 3:
                    intent.setClass(MessageActivity.this, MyMoreMemberListActivity.class);
                    break;
                case 4://供求
                    // Only the string "2" selects the supply list; any other value, null included,
                    // opens the demand list.
                    if ("2".equals(contentBean.getSendValue())) {//供应
                        intent.setClass(MessageActivity.this, MySupplyListActivity.class);
                    } else {//需求
                        intent.setClass(MessageActivity.this, MyDemandListActivity.class);
                    }
                    break;


            }
            // Type 2 and any type that set no screen (0, or one this version does not know)
            // start no activity.
            if (intent.getComponent() != null && contentBean.getSendType() != 2) {
                startActivity(intent);
            }
            // The screen closes after every tap, including taps on type 0 messages, which open
            // nothing.
            finish();

        });
        //状态布局管理类
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // A tap on the empty view reloads from the first page.
                        page=0;
                        initData();
                    }
                }).build();


        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request and lowered again by the failure paths.
                // For example, 1 becomes 2, a failure sets it back to 1, and the next load-more
                // asks for page 2 again.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                initData();
            }
        });
    }

    /**
     * Nothing is read from the launching intent.
     */
    @Override
    protected void initBundle() {

    }
}
