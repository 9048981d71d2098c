/*
 * Shows a user's store card page: a collapsing header with company details and an ad banner above
 * four tabbed fragment pages, each built with the userId taken from the launching intent. initData
 * starts an asynchronous request for the card details, then builds the tabs and pages. A
 * successful "000" response fills the header through setCardDetailView and the banner through
 * setBanner. The ViewPager and TabLayout listeners keep tab and page selection in step by index,
 * and the page listener also hides the banner on the last page. Until the response arrives, the
 * data and storeInfoBean fields stay null, so the click handler and the banner check guard on
 * them.
 */
package com.tellalin.motor.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.CallPhoneUtils;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.entity.businesscard.StoreInfoBean;
import com.tellalin.motor.ui.fragment.card.CardDemandFragment;
import com.tellalin.motor.ui.fragment.card.CardHomePageFragment;
import com.tellalin.motor.ui.fragment.card.CardSupplyFragment;
import com.tellalin.motor.ui.fragment.card.CompanyHomeFragment;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WxShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MineShopActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.tab)
    TabLayout mTabClassification;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbaretail)
    Toolbar toolbaretail;
    @BindView(R.id.title_bar)
    View title_bar;
    @BindView(R.id.iv_company_bg)
    ImageView ivCompanyBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_linkman)
    TextView tvCompanyLinkman;
    @BindView(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.banner)
    BannerView banner;

    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initData; the tab listener maps a
     * tab back to its page through indexOf on this list, so titles must stay distinct and aligned
     * with the fragment order.
     */
    List<String> mTitleDatas = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    /**
     * Tabs created from mTitleDatas and indexed like the pages, so onPageSelected can select the
     * tab for a page position.
     */
    private ArrayList<TabLayout.Tab> mTabList;
    private String userId;
    /**
     * Card data from the last successful response; null until setCardDetailView runs.
     */
    private StoreInfoBean.DataBean data;
    /**
     * Ad image URLs split from the ad picture field; stays null when that field is empty, which
     * onPageSelected treats as having no banner.
     */
    private String[] bannerArry;
    private StoreInfoBean storeInfoBean;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_shop;
    }

    @Override
    protected void initView() {
        // Read once here and passed unchanged to the request and to each of the four fragments.
        userId = getIntent().getStringExtra("userId");
        mTitleDatas.add("首页");
        mTitleDatas.add("采购");
        mTitleDatas.add("供应");
        mTitleDatas.add("企业介绍");
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so its magnitude over the total scroll range gives a 0 to 1 fraction,
                // scaled to 0 to 255; e.g. offset -150 with a range of 300 gives 127.5, cast to
                // 127, a half-opaque white toolbar.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange() * 255;
                toolbaretail.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                toolbaretail.invalidate();
            }
        });
    }

    /**
     * Keeps only the alpha of color, scaled by fraction, and forces the RGB to white; e.g. an
     * opaque color with fraction 0.4 gives alpha (int)(255 * 0.4) = 102.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setBackgroundRes(R.color.transparent)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the tabs and pages below are built before any card data
        // arrives.
        getBusinessCardDetails();
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each tab is kept in mTabList as well as added to the layout, so tab i corresponds to
        // title i and page i.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        //添加fragment
        fragments.add(new CompanyHomeFragment(userId));
        fragments.add(new CardDemandFragment(userId));
        fragments.add(new CardSupplyFragment(userId));
        fragments.add(new CardHomePageFragment(userId));
        // The adapter is built from the fragments list, so it is set only once the list holds all
        // four pages.
        setTabFragmentPagerAdapter();
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        // Selects the first tab and the first page explicitly so both start at index 0.
        mTabClassification.selectTab(mTabList.get(0));
        mViewPager.setCurrentItem(0);
    }

    private void setTabFragmentPagerAdapter() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 2 show the banner only when ad images were parsed, and any other
                // index always hides it. While the card response is still pending, bannerArry is
                // null, so those pages hide it too.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        if (bannerArry != null && bannerArry.length > 0)
                            banner.setVisibility(View.VISIBLE);
                        else
                            banner.setVisibility(View.GONE);
                        break;
                    default:
                        banner.setVisibility(View.GONE);
                        break;
                }
                // Keeps the tab row in step when the page changes by swiping; selecting the tab
                // that is already selected fires onTabReselected, which does nothing here, so the
                // two listeners do not call each other in a loop.
                mTabClassification.selectTab(mTabList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Finds the page by the tab's text in mTitleDatas, so this relies on each tab's
                // text matching its list entry exactly.
                String string = tab.getText().toString();
                mViewPager.setCurrentItem(mTitleDatas.indexOf(string));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back image in the title bar is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
        }
    }

    /**
     * Fetches the card for userId with a GET request. Errors are only logged, leaving the header
     * unfilled, and a response whose code is not "000" does not update any view.
     */
    private void getBusinessCardDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        LogUtils.i(params.toString());
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // Parsed before the code check, so storeInfoBean is set even for a failed
                        // response, while data is set only in setCardDetailView.
                        storeInfoBean = JSON.parseObject(response, StoreInfoBean.class);
                        if ("000".equals(storeInfoBean.getCode())) {
                            setCardDetailView();
                        }
                    }
                });
    }

    private void setCardDetailView() {
        data = storeInfoBean.getData();
        GlideUtils.loadCircularImg(mActivity, data.getAvatarUrl(), ivHead);
        tvAddress.setText("地址：" + data.getDistrict());
        tvCompanyName.setText(data.getCompanyName());
        tvMainBusiness.setText("主营：" + data.getMainBusiness());
        tvCompanyLinkman.setText("联系人：" + data.getName());
        tvCompanyPhone.setText(data.getPhone());
        // The company picture field may hold several comma-separated URLs, and only the first
        // becomes the header background; e.g. "a.jpg,b.jpg" loads a.jpg. Trimming first makes a
        // blank value count as empty.
        String companyPic = data.getCompanyPic().trim();
        if (StringUtils.isNotEmpty(companyPic)) {
            String[] arr = companyPic.split(",");
            if (arr.length > 0) {
                ImageLoaderManager.loadImage(this, arr[0], ivCompanyBg);
            }
        }
        setBanner();
    }

    private void setBanner() {
        // An empty ad field leaves bannerArry null and the banner's visibility unchanged here;
        // onPageSelected hides it on the next page change.
        if (StringUtils.isNotEmpty(data.getAdPic())) {
            String[] arr = data.getAdPic().split(",");
            bannerArry = arr;
            // split drops trailing empty strings, so a value made only of commas, such as ",,",
            // gives a zero-length array and the banner is hidden.
            if (bannerArry.length > 0) {
                setBannerAdapter(arr);
            } else
                banner.setVisibility(View.GONE);

        }
    }

    private void setBannerAdapter(Object[] data) {
        // Shown before the adapter is built so that a failure can hide it again in the catch
        // block.
        banner.setVisibility(View.VISIBLE);
        try {
            BannerAdapter bannerAdapter = new BannerAdapter(mActivity, data);
            banner.setScrollDuration(3000);
            banner.setAdapter(bannerAdapter);
            // A single image is shown without starting autoplay.
            if (data.length > 1) {
                banner.start();
            }
        } catch (Exception e) {
            banner.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }


    @OnClick({R.id.ll_share,R.id.ll_wx, R.id.tv_company_phone})
    public void onViewClicked(View view) {
        // Every branch reads storeInfoBean or data, which are set only after a "000" response;
        // until then a tap does nothing.
        if (data == null) return;
        switch (view.getId()) {
            // Copies the phone number to the clipboard, shows a toast saying it was copied, then
            // calls WxShareUtils.openWx.
            case R.id.ll_wx:
                copy(storeInfoBean.getData().getPhone());
                ToastUtil.showShort("手机号码已复制");
                WxShareUtils.openWx(this);
                break;
            case R.id.tv_company_phone:
                CallPhoneUtils.DIALPhone(mActivity, storeInfoBean.getData().getPhone());
                break;
            case R.id.ll_share:
                // Title and description are added only when non-empty, while the share URL is
                // always put, even when it is null.
                Bundle bundle = new Bundle();
                if (StringUtils.isNotEmpty(data.getCompanyName()))
                    bundle.putString("shareTitle", data.getCompanyName());
                if (StringUtils.isNotEmpty(data.getMainBusiness()))
                    bundle.putString("shareDesc", data.getMainBusiness());
                bundle.putString("shareUrl", data.getManufacturerDetailsShareUrl());
                UiManager.startActivity(mActivity, ShareActivity.class, bundle);
                break;
        }
    }




    /**
     * Puts content on the system clipboard as plain text; returns true on success and false if any
     * exception is thrown.
     */
    private boolean copy(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
