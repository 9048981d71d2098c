/*
 * Shows a user's business card: company name, introduction, contact name, phone, district, and a
 * banner of company pictures loaded from the card detail endpoint by userId. initData first puts a
 * single placeholder image in the banner. When the request returns code "000", setCardDetailView
 * fills the text views and replaces the banner with the server's comma-separated picture list.
 * Tapping the phone number passes the loaded number to the dialer helper.
 */
package com.tellalin.motor.ui.fragment.card;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.entity.businesscard.StoreInfoBean;
import com.tellalin.motor.utlis.CallPhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CardHomePageFragment extends BaseFragment {


    @BindView(R.id.id_banner_view_shape)
    BannerView mBannerViewShape;
    @BindView(R.id.id_tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.id_tv_company_details)
    TextView mTvCompanyDetails;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_company)
    TextView mTvCompany;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    /**
     * Holds the placeholder drawable's resource id. The banner adapter takes plain Objects, so
     * resource ids and picture URLs travel in the same array type.
     */
    ArrayList<Object> placeholders = new ArrayList<>();

    /**
     * The last parsed reply, assigned on every HTTP success before its code is checked; the phone
     * tap reads it.
     */
    private StoreInfoBean cardDetailBean;


    private String userId;

    public CardHomePageFragment() {
    }

    /**
     * Also stores userId in the arguments bundle, so initBundle can restore it when the fragment
     * is recreated through the no-argument constructor.
     */
    public CardHomePageFragment(String userId) {

        this.userId = userId;
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card_home_page;
    }

    @Override
    protected void initView() {
        // Fetches the card details once per view setup; this screen has no refresh.
        getBusinessCardDetails();
    }

    private void getBusinessCardDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        LogUtils.i(params.toString());
        // Unlike the supply list requests, no token header is added here. An error is only logged,
        // and the placeholder banner stays.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                cardDetailBean = JSON.parseObject(response, StoreInfoBean.class);
                // Any other code leaves the text views unset and the placeholder banner in place.
                if ("000".equals(cardDetailBean.getCode())) {
                    setCardDetailView();
                }
            }
        });
    }

    private void setCardDetailView() {
        StoreInfoBean.DataBean cardData = cardDetailBean.getData();
        mTvCompanyName.setText(cardData.getCompanyName());
        // The company name fills both the title and the company field in the contact section.
        mTvCompany.setText(cardData.getCompanyName());
        mTvCompanyDetails.setText(cardData.getEnterpriseIntroduction());
        mTvName.setText(cardData.getName());
        mTvPhone.setText(cardData.getPhone());
        mTvDistrict.setText(cardData.getDistrict());
        // For example, "a.jpg,b.jpg" splits into two banner items. A value of "," splits into an
        // empty array, so the length check keeps the placeholder.
        String bannerUrl = cardData.getCompanyPic().trim();
        if (StringUtils.isNotEmpty(bannerUrl)) {
            String[] pics = bannerUrl.split(",");
            if (pics.length > 0) {
                setBannerAdapter(pics);
            }
        }
    }

    @Override
    protected void initBundle() {
        userId = getArguments().getString("userId");
    }

    @Override
    protected void initData() {
        // Only one placeholder item is added, so the banner does not auto-scroll.
        placeholders.add(R.mipmap.icon_shape_bg);
        setBannerAdapter(placeholders.toArray());
    }

    private void setBannerAdapter(Object[] objects) {
        try {
            // Each call builds a fresh adapter, replacing the previous set. Any exception during
            // setup is printed, and the banner keeps whatever it showed before.
            BannerAdapter bannerAdapter = new BannerAdapter(mActivity, objects);
            mBannerViewShape.setScrollDuration(3000);
            mBannerViewShape.setAdapter(bannerAdapter);
            mBannerViewShape.setOnItemClickListener((view, position) -> onBannerItemClick(position));
            // Auto-scroll starts only with two or more items; a single picture stays still.
            if (objects.length > 1)
                mBannerViewShape.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onBannerItemClick(int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.id_tv_phone)
    public void onViewClicked() {
        // Reads the phone from the loaded card; until a successful response has set it, the tap
        // does nothing.
        if (cardDetailBean == null || cardDetailBean.getData() == null) return;
        CallPhoneUtils.DIALPhone(mActivity, cardDetailBean.getData().getPhone());
    }
}
