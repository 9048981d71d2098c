/*
 * Shows one business card passed in by the caller, who must put a CardDetailBean under
 * "cardDetailBean" and a user id under "userId" in the intent. The card's data fill the header
 * views. Two tabs drive a ViewPager holding a supply fragment and a demand fragment, both built
 * with that user id. Two listeners keep tabs and pages in step: one maps a page index to its tab,
 * and the other maps a tab's text back to its index in mTitleDatas. initData builds the tabs from
 * the titles added in initTitle, so initTitle must run first; with an empty list, mTabList.get(0)
 * throws.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.entity.businesscard.CardDetailBean;
import com.tellalin.motor.ui.fragment.card.CardDemandFragment;
import com.tellalin.motor.ui.fragment.card.CardSupplyFragment;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardDetailsActivity extends MyBaseActivity implements View.OnClickListener {


    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_demand)
    TextView mTvDemand;
    @BindView(R.id.id_tv_supply)
    TextView mTvSupply;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_tv_company_name)
    TextView mCompanyName;
    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_view_pager)
    ViewPager mViewPager;


    /**
     * Kept after initView so the call button can read the phone number from the bean itself rather
     * than from the label text.
     */
    CardDetailBean cardDetailBean;
    private ArrayList<TabLayout.Tab> mTabList;
    private ArrayList<Fragment> fragments;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Index 0 is supply and index 1 is demand, matching the order of the fragments added in
     * initData; tab text is looked up here by indexOf, so the titles must be distinct.
     */
    List<String> mTitleDatas = new ArrayList<>();
    private String userId;


    @Override
    protected int initLayout() {
        return R.layout.activity_business_card_details;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        // If either extra is missing, the value is null, and setBusinessCardDetails throws
        // NullPointerException on getData().
        cardDetailBean = (CardDetailBean) getIntent().getSerializableExtra("cardDetailBean");
        setBusinessCardDetails(cardDetailBean);
    }

    private void setBusinessCardDetails(CardDetailBean cardDetailBean) {
        CardDetailBean.DataBean cardData = cardDetailBean.getData();
        GlideUtils.loadCircularImg(mActivity, cardData.getAvatarUrl(), mIvHeadPortrait);
        mTvName.setText("姓名:" + cardData.getName());
        // String.valueOf renders a null reference as the text "null", so a missing phone reads
        // 联系电话:null instead of throwing.
        String phone = String.valueOf(cardData.getPhone());
        mTvPhone.setText("联系电话:"+phone);
        mTvIdentity.setText("身份:" + cardData.getUserType());
        mTvDemand.setText(cardData.getMainBusiness());
        mTvSupply.setText(cardData.getSupplyInfo());
        // Concatenating with "" turns any value into text, so a null company name shows as "null".
        mCompanyName.setText(""+cardData.getCompanyName());
        mTvDistrict.setText("地址:" + cardData.getDistrict());
        mTvSupply.setSelected(true);
        mTvDemand.setSelected(true);
    }



    @Override
    protected void initTitle() {
        TitleBuilderView view = new TitleBuilderView(this);
        view.setMiddleTitleText("企业详情")
                .setLeftTextOrImageListener(this);
        mTitleDatas.add("供应信息");
        mTitleDatas.add("采购信息");
    }

    @Override
    protected void initData() {
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each tab is also stored in mTabList so the page listener can select a tab by page index.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }

        fragments.add(new CardSupplyFragment(userId));
        fragments.add(new CardDemandFragment(userId));
        setTabFragmentPagerAdapter();
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        mTabClassification.selectTab(mTabList.get(0));
        mViewPager.setCurrentItem(0);
        mCompanyName.setSelected(true);

    }


    /**
     * 设置ViewPagerAdapter
     */
    private void setTabFragmentPagerAdapter() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {

        /**** ViewPager切换事件 ****/
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page index i maps straight to mTabList, e.g. swiping to page 1 selects the 采购信息
                // tab.
                mTabClassification.selectTab(mTabList.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        /**** TabLayout切换事件 ****/
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String title = tab.getText().toString();
                // Example: tapping 采购信息 gives indexOf 1, so page 1 (the demand fragment) shows.
                // Setting the page that is already current fires no onPageSelected, and selecting
                // the tab that is already selected fires onTabReselected instead, so the two
                // listeners do not loop.
                mViewPager.setCurrentItem(mTitleDatas.indexOf(title));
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
    public void onClick(View view) {
        // Registered only through setLeftTextOrImageListener, so the title bar's left control
        // closes the screen.
        finish();
    }


    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        // Dials the bean's raw phone value, not the 联系电话: label text.
        CallPhoneUtils.DIALPhone(mActivity, cardDetailBean.getData().getPhone());
    }
}
