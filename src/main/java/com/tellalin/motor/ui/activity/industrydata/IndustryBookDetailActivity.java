/*
 * Shows one industry book, fetched by the id passed in the launching intent, along with a
 * horizontal list of recommended books, and lets the user collect, un-collect or share it.
 * initView reads the id and sets up the list, and initData fires two independent GET requests: one
 * fills the title, text, image and collect icon and stores the book in data, and the other fills
 * the adapter. A collect tap posts to an add or cancel endpoint chosen from data's collect flag,
 * and on success broadcasts a refresh event and reruns initData so the icon and flag match the
 * server again.
 */
package com.tellalin.motor.ui.activity.industrydata;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.industrydata.BookMostClickListAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.BookCollectRefreshEvent;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.industrydata.BookDetailBean;
import com.tellalin.motor.entity.industrydata.IndustryBook;
import com.tellalin.motor.entity.industrydata.RecommendBookList;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.BookBuyUtil;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class IndustryBookDetailActivity extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_img)
    PhotoView ivImg;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Feeds the horizontal recommendation list; its contents are replaced wholesale each time the
     * recommend request succeeds.
     */
    private BookMostClickListAdapter adapter;
    /**
     * Set only on a "000" detail response. The share and collect taps do nothing until it is.
     */
    private IndustryBook data;

    /**
     * Book id from the intent extra "id"; it is sent as bookId by both getDetail and collect, so
     * it is null when the extra is missing.
     */
    private String id;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_industry_book_detail;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // HORIZONTAL with reverseLayout false lays the recommended books out in one left-to-right
        // row.
        rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BookMostClickListAdapter();
        rlv.setAdapter(adapter);
    }

    /**
     * Requests the detail for the current id and, on a "000" code, stores the returned book in
     * data and binds it to the views; on a network error it only logs.
     */
    private void getDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bookId", id);
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksDetail")).params(map);
        // The Authorization header is added only when a token exists, so the request still goes
        // out without it when there is no login token.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("书籍详情" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("书籍详情" + response);
                        BookDetailBean bean = JSON.parseObject(response, BookDetailBean.class);
                        // "000" is the success code checked by every request on these screens. Any
                        // other code leaves the views and data as they were.
                        if ("000".equals(bean.getCode())) {
                            data = bean.getData();
                            // The same flag picks the endpoint in collect(), so the icon and the
                            // next collect action always follow the last successful detail
                            // response.
                            if (data.isCollect()) {
                                LogUtils.e("已收藏");
                                ivCollect.setImageResource(R.mipmap.ic_industry_collect);
                            } else {
                                LogUtils.e("未收藏");
                                ivCollect.setImageResource(R.mipmap.ic_industry_collect_false);
                            }
                            ImageLoaderManager.loadImage(IndustryBookDetailActivity.this, data.getPictures(), ivImg);
                            tvTitle.setText(data.getName());
                            tvContent.setText(data.getContent());
                        }
                    }
                });
    }

    @Override
    protected void initData() {

        getDetail();
        getRecommendList();
    }

    private void getRecommendList() {
        // The map stays empty, so the recommend list takes no parameters and is the same for every
        // book.
        HashMap<String, String> map = new HashMap<>();
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/getRecommendList")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("猜你喜欢书籍" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("猜你喜欢书籍" + response);
                        RecommendBookList list = JSON.parseObject(response, RecommendBookList.class);
                        if (list.getCode().equals("000")) {
                            // setNewInstance replaces the whole list with the response data rather
                            // than appending to it.
                            adapter.setNewInstance(list.getData());
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the activity's own adapter field, not the callback
                // parameter, so it gets the typed book and its id.
                String checkId = IndustryBookDetailActivity.this.adapter.getItem(position).getId();
                HashMap<String, String> map = new HashMap<>();
                map.put("bookId", checkId);
                // The detail is fetched before any navigation, so the server's answer decides what
                // a tap does.
                GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksDetail")).params(map);
                if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                    builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
                }
                builder.build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.i("书籍详情" + e.toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i("书籍详情" + response);
                                BookDetailBean bean = JSON.parseObject(response, BookDetailBean.class);
                                // A "000" answer opens a new instance of this screen for the
                                // tapped book; any other code passes the id and the full response
                                // to BookBuyUtil.setBookSeeDialog instead.
                                if ("000".equals(bean.getCode())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", checkId);
                                    UiManager.startActivity(IndustryBookDetailActivity.this, IndustryBookDetailActivity.class, bundle);
                                } else {
                                    BookBuyUtil.setBookSeeDialog(IndustryBookDetailActivity.this, checkId, bean);
                                }
                            }
                        });
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // Both collect and share read fields of data, so a tap before the first successful
                // detail response is ignored.
                if (data == null) return;
                collect();
                break;
            case R.id.iv_share:
                if (data == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("shareDesc", data.getShareContent());
                bundle.putString("shareTitle", data.getShareTitle());
                // The book id goes into a static field on WXCallBack before the share screen
                // opens, so code that reads that field sees this book.
                WXCallBack.detailsId = data.getId();
                UiManager.startActivity(mActivity, ShareActivity.class, bundle);
                break;
        }
    }

    /**
     * Picks the endpoint from the cached flag: if data says the book is collected, it posts to
     * cancel, otherwise to add.
     */
    private void collect() {
        String url = "";
        if (data.isCollect()) {
            url = InterfaceUrl.getInterfaceUrl("/industryBook/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/industryBook/collect/add");
        }
        HashMap map = new HashMap<String, String>();
        map.put("bookId", id);
        // Unlike the GET requests, this one always sends the Authorization header, even when the
        // token is empty.
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // Nothing has refreshed data at this point, so the flag still shows which
                        // action failed and picks the right failure toast.
                        if (data.isCollect()) {
                            ToastUtil.showShort(mActivity, "取消失败");
                        } else {
                            ToastUtil.showShort(mActivity, "收藏失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Other screens listening for BookCollectRefreshEvent can refresh
                            // their lists, and initData reloads this screen so the icon and flag
                            // show the new state.
                            EventBus.getDefault().post(new BookCollectRefreshEvent());
                            initData();
                        }
                    }
                });
    }
}
