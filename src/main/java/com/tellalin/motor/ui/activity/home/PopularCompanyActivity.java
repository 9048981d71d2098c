/*
 * Shows one company's detail page for the userId passed in the launching intent. initView sets up
 * three lists and starts three separate GET requests. The detail request's response fills the
 * header views, two image banners and the product grid. The other two requests hit the same list
 * endpoint, differ only in supplyType, and fill the supply and purchasing lists. The parsed detail
 * response is kept in cardDetailBean, which the share and dial actions read later and skip while
 * it is absent. A four-tab TabLayout switches which one of four content areas is visible.
 */
package com.tellalin.motor.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.ImageAdapter;
import com.tellalin.motor.adapter.PopularRcAdapter;
import com.tellalin.motor.adapter.supply.CompanySupplyDemandRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.CompanyProductBean;
import com.tellalin.motor.entity.PopularCompanyBean;
import com.tellalin.motor.entity.supply.CompanySupplyDemandBean;
import com.tellalin.motor.entity.supply.CompanySupplyDemandListBean;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the click listener itself, so the share row, the dial icon and the title-bar back
 * image all route through onClick.
 */
public class PopularCompanyActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.mBanner)
    Banner mCompanyBanner;
    @BindView(R.id.mBanner1)
    Banner mAdBanner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.mCompanyImageView)
    ImageView mCompanyImageView;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyBusiness)
    TextView tvCompanyBusiness;
    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tab)
    TabLayout mTabClassification;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llJianJie)
    LinearLayout llJianJie;

    @BindView(R.id.rlSupply)
    RelativeLayout rlSupply;
    @BindView(R.id.llSupplyNoData)
    LinearLayout llSupplyNoData;
    @BindView(R.id.mRecyclerViewSupply)
    RecyclerView mRecyclerViewSupply;

    @BindView(R.id.rlDemand)
    RelativeLayout rlDemand;
    @BindView(R.id.llDemandNoData)
    LinearLayout llDemandNoData;
    @BindView(R.id.mRecyclerViewDemand)
    RecyclerView mRecyclerViewDemand;

    /**
     * Product grid adapter, created in initView and filled only when the detail response carries
     * product pictures.
     */
    PopularRcAdapter mAdapter;
    /**
     * Built in initData from mTitleDatas in the same order, so a tab's index matches its title's
     * index.
     */
    private ArrayList<TabLayout.Tab> mTabList;
    //TabLayout
    List<String> mTitleDatas = new ArrayList<>();
    /**
     * Last parsed detail response. It is null until getData's callback runs and is replaced on
     * every response, including one whose code is not "000".
     */
    PopularCompanyBean cardDetailBean;
    /**
     * Read from the intent extra "userId" in initView and sent as a query parameter by all three
     * requests; a missing extra leaves it null.
     */
    String userId;

    @BindView(R.id.id_tv_company_details)
    TextView mTvCompanyDetails;

    /**
     * Supply and purchasing each get their own adapter instance, bound to its own backing list
     * below. The click handlers index into that same list, so it must remain the list the adapter
     * shows.
     */
    private CompanySupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    CompanySupplyDemandRecyclerAdapter demandRecyclerAdapter;

    /**
     * Backing lists shared with the adapters. Responses clear and refill them in place rather than
     * assigning new lists, so the adapters keep rendering the same objects.
     */
    List<CompanySupplyDemandBean> supplyBeanList = new ArrayList<>();
    List<CompanySupplyDemandBean> demandBeanList = new ArrayList<>();


    /**
     * Registers click targets, reads userId, then sets up the adapters before requesting data.
     * userId must be read before any request, since each builds its params from it. Titles are
     * added here and consumed later by initData.
     */
    @Override
    protected void initView() {
        findViewById(R.id.rlShare).setOnClickListener(this);

        findViewById(R.id.imageView6).setOnClickListener(this);

        userId = getIntent().getStringExtra("userId");

        // Two-column grid for the product pictures.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new PopularRcAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mTitleDatas.add("产品");
        mTitleDatas.add("供应");
        mTitleDatas.add("采购");
        mTitleDatas.add("企业介绍");

        //获取名片详情
        getData();

        //供应相关
        setSupplyRecyclerAdapter();
        // The adapter is set before the request so it exists when the response arrives; the null
        // check in the callback covers the other case.
        getSupplyData();

        //采购相关
        setDemandRecyclerAdapter();
        getDemandData();
    }

    //设置供应适配器
    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new CompanySupplyDemandRecyclerAdapter(mActivity, supplyBeanList);
        mRecyclerViewSupply.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);

        // Position i from the adapter indexes supplyBeanList, the list the adapter renders, so the
        // id sent matches the tapped row.
        supplyRecyclerAdapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyBeanList.get(i).getId());
            UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
        });
    }

    //获取供应数据
    private void getSupplyData() {
        // Same endpoint and status as getDemandData; only the supplyType value differs.
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", "2");
        map.put("status", "1");
        map.put("userId", userId);

        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
        // The Authorization header is added only when a token is stored; without one the request
        // is sent with no such header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        LogUtils.i(map.toString());
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("供应列表" + e.toString());
                // On a request error the list is hidden and the empty-state layout shown.
                mRecyclerViewSupply.setVisibility(View.GONE);
                llSupplyNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供应列表" + response);
                CompanySupplyDemandListBean listBean = JSON.parseObject(response, CompanySupplyDemandListBean.class);
                // A response with no data object yields a null list, which is handled the same as
                // an empty one below.
                List<CompanySupplyDemandBean> list = listBean.getData() == null ? null : listBean.getData().getContent();

                if (supplyRecyclerAdapter == null) {    //判断recyclerAdapter是否为null
                    setSupplyRecyclerAdapter();
                }
                // Only a non-empty result replaces the rows. For a null or empty result the
                // RecyclerView is hidden and the empty-state layout shown, and supplyBeanList
                // keeps whatever it held.
                if (list != null && list.size() != 0) {
                    supplyBeanList.clear();
                    supplyBeanList.addAll(list);
                    supplyRecyclerAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerViewSupply.setVisibility(View.GONE);
                    llSupplyNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //设置采购列表数据
    private void setDemandRecyclerAdapter() {
        // Same setup as the supply list, except rows open DemandDetailsActivity; the id still
        // travels under the key "supplyId".
        demandRecyclerAdapter = new CompanySupplyDemandRecyclerAdapter(mActivity, demandBeanList);
        mRecyclerViewDemand.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerViewDemand.setAdapter(demandRecyclerAdapter);

        demandRecyclerAdapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", demandBeanList.get(i).getId());
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
        });

    }

    //获取采购数据
    private void getDemandData() {
        // Differs from getSupplyData only in the supplyType value.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("supplyType", "4");
        map.put("status", "1");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        LogUtils.i(map.toString());
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                mRecyclerViewDemand.setVisibility(View.GONE);
                llDemandNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);

                CompanySupplyDemandListBean listBean = JSON.parseObject(response, CompanySupplyDemandListBean.class);
                List<CompanySupplyDemandBean> list = listBean.getData() == null ? null : listBean.getData().getContent();


                if (demandRecyclerAdapter == null) {    //判断recyclerAdapter是否为null
                    setDemandRecyclerAdapter();
                }
                // Same handling as the supply response: a non-empty list refills demandBeanList in
                // place, and anything else switches to the empty-state layout.
                if (list != null && list.size() != 0) {
                    demandBeanList.clear();
                    demandBeanList.addAll(list);
                    demandRecyclerAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerViewDemand.setVisibility(View.GONE);
                    llDemandNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Dispatches by view id. title_left_imageview is routed here by the listener set in initTitle;
     * the share row and dial icon are registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.rlShare://分享
                share();
                break;
            case R.id.imageView6://拨打电话
                // Uses the phone from the last parsed detail response. cardDetailBean is assigned
                // only in getData's callback; before it, or without data, the tap does nothing.
                if (cardDetailBean == null || cardDetailBean.getData() == null) return;
                CallPhoneUtils.DIALPhone(mActivity, cardDetailBean.getData().getPhone());
                break;
        }
    }

    /**
     * Returns without action until a detail response with data has been parsed. It passes the
     * company's main business, share URL and company name as the description, URL and title.
     */
    private void share() {
        if (cardDetailBean == null || cardDetailBean.getData() == null) return;
        //判断登录状态
        if (CheckLoginDialog.againJudgeLogin(this)) {
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", cardDetailBean.getData().getMainBusiness());//内容
            bundle.putString("shareUrl", cardDetailBean.getData().getManufacturerDetailsShareUrl());//url
            bundle.putString("shareTitle", cardDetailBean.getData().getCompanyName());//标题

            // Static fields on WXCallBack are set before ShareActivity starts. Whatever reads them
            // then sees this company's id and the module type "5", until another screen overwrites
            // them.
            WXCallBack.detailsId = String.valueOf(cardDetailBean.getData().getId());//详情id
            WXCallBack.moduleType = "5";//模块类型
            UiManager.startActivity(this, ShareActivity.class, bundle);
        }
    }


    @Override
    protected void initTitle() {
        // The left image's listener is this activity, which is how title_left_imageview reaches
        // onClick and finishes the screen.
        new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back_white).setMiddleTitleText("详情").setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

        mTabList = new ArrayList<>();
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        // Fixed mode lays the four tabs across the available width instead of making them scroll.
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        mTabClassification.selectTab(mTabList.get(0));

    }

    //获取名片详情
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                // Assigned before the code check, so a non-success response also replaces
                // cardDetailBean.
                cardDetailBean = JSON.parseObject(response, PopularCompanyBean.class);
                // Only code "000" fills the views; any other code shows the response message as a
                // short toast.
                if ("000".equals(cardDetailBean.getCode())) {

                    if (StringUtils.isNotEmpty(cardDetailBean.getData().getCompanyPic())) {
                        // Picture fields hold comma-separated entries, so "a.jpg,b.jpg" becomes
                        // two banner pages. An empty field skips that banner's setup entirely.
                        List<String> strings = Arrays.asList(cardDetailBean.getData().getCompanyPic().split(","));
                        mCompanyBanner.addBannerLifecycleObserver(PopularCompanyActivity.this)//添加生命周期观察者
                                .setAdapter(new ImageAdapter(strings))//设置适配器
                                .setBannerRound(10)//圆角
                                .setIndicator(new CircleIndicator(PopularCompanyActivity.this))//设置指示器
                                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                                .setIndicatorMargins(new IndicatorConfig.Margins(30))//边距
                                .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))//选中点颜色
                                .setIndicatorNormalColor(Color.parseColor("#999999"));
                    }

                    if (StringUtils.isNotEmpty(cardDetailBean.getData().getAdPic())) {
                        List<String> strings = Arrays.asList(cardDetailBean.getData().getAdPic().split(","));
                        // Ad banner built with the same settings as the company banner, from the
                        // adPic entries.
                        mAdBanner.addBannerLifecycleObserver(PopularCompanyActivity.this)//添加生命周期观察者
                                .setAdapter(new ImageAdapter(strings))//设置适配器
                                .setBannerRound(10)//圆角
                                .setIndicator(new CircleIndicator(PopularCompanyActivity.this))//设置指示器
                                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                                .setIndicatorMargins(new IndicatorConfig.Margins(30))//边距
                                .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))//选中点颜色
                                .setIndicatorNormalColor(Color.parseColor("#999999"));
                    }


                    //获取产品
                    if (StringUtils.isNotEmpty(cardDetailBean.getData().getProductPic())) {
                        // Product pictures and introductions are parallel comma-separated lists
                        // matched by index. With three pictures and "x,y", introductions.get(2)
                        // throws, the catch logs it, and the third product is added with no
                        // introduction.
                        List<String> productPics = Arrays.asList(cardDetailBean.getData().getProductPic().split(","));
                        // A blank introduction field becomes an empty list, so every get(i) below
                        // throws, is caught, and no product gets an introduction.
                        List<String> introductions = StringUtils.isNotEmpty(cardDetailBean.getData().getProductPicIntroduce()) ? Arrays.asList(cardDetailBean.getData().getProductPicIntroduce().split(",")) : new ArrayList<>();

                        List<CompanyProductBean> list = new ArrayList<>();
                        for (int i = 0; i < productPics.size(); i++) {
                            CompanyProductBean companyProductBean = new CompanyProductBean();
                            companyProductBean.setPic(productPics.get(i));
                            try {
                                if (StringUtils.isNotEmpty(introductions.get(i))) {
                                    companyProductBean.setProductPicIntroduce(introductions.get(i));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list.add(companyProductBean);
                        }
                        LogUtils.i(list + "");
                        // Copy of all product pictures, sent to the preview screen together with
                        // the tapped position.
                        ArrayList<String> imageList = new ArrayList(productPics);//获取图片List
                        mAdapter.setList(list);
                        // The listener is set only inside this branch, so without product pictures
                        // the grid stays empty and has no click handling.
                        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                            //跳转到图片浏览界面
                            Bundle bundle = new Bundle();
                            bundle.putInt("imagePosition", position);
                            bundle.putStringArrayList("imageList", imageList);
                            UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
                        });
                    }
                    // These text fields are set whenever the code is "000", whether or not any
                    // picture field was present.
                    mTvCompanyDetails.setText(cardDetailBean.getData().getEnterpriseIntroduction());//介绍
                    tvUserType.setText(cardDetailBean.getData().getUserType());
                    tvName.setText(cardDetailBean.getData().getName());
                    tvPhone.setText(cardDetailBean.getData().getPhone());
                    // The factory logo is loaded with a circular crop into the company image view.
                    GlideUtils.loadCircularImg(mActivity, cardDetailBean.getData().getFactoryLogo(), mCompanyImageView);
                    tvCompanyName.setText(cardDetailBean.getData().getCompanyName());
                    tvAddress.setText(cardDetailBean.getData().getDistrict());
                    tvCompanyBusiness.setText(cardDetailBean.getData().getMainBusiness());


                } else {
                    ToastUtil.showShort(mActivity, cardDetailBean.getMessage());
                }
            }
        });
    }


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_popular_company1;
    }

    @Override
    protected void initListener() {
        // Each tab position shows exactly one of four areas and hides the other three: 0 product
        // grid, 1 supply block, 2 purchasing block, 3 introduction. Positions follow the order of
        // mTitleDatas, so reordering the titles requires changing these branches too.
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    rlSupply.setVisibility(View.GONE);
                    rlDemand.setVisibility(View.GONE);
                    llJianJie.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    mRecyclerView.setVisibility(View.GONE);
                    rlSupply.setVisibility(View.VISIBLE);
                    rlDemand.setVisibility(View.GONE);
                    llJianJie.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    mRecyclerView.setVisibility(View.GONE);
                    rlSupply.setVisibility(View.GONE);
                    rlDemand.setVisibility(View.VISIBLE);
                    llJianJie.setVisibility(View.GONE);
                } else if (tab.getPosition() == 3) {
                    mRecyclerView.setVisibility(View.GONE);
                    rlSupply.setVisibility(View.GONE);
                    rlDemand.setVisibility(View.GONE);
                    llJianJie.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
