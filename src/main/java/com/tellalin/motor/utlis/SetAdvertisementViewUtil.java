/*
 * Sizes a banner to a fixed aspect ratio, then loads one ad slot from /ad/getList and binds its
 * pictures to the banner. The constructor sets the height once. Each successful reply to
 * loadAdvertisement replaces the adapter and the click listener. An empty ad list hides the
 * banner, while a network error or a non-"000" reply leaves it as it was.
 */
package com.tellalin.motor.utlis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.ScreenUtil;
import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.entity.advertisement.AdvertisementListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fills a list screen's banner with the ads of one slot: "2" supply, "3" business cards,
 * "4" purchase, "5" circle. A tap goes to AdClickUitls.
 */
public class SetAdvertisementViewUtil {

    private final Activity activity;
    private final BannerView bannerView;

    /**
     * widthRatio:heightRatio is the banner's shape; its height follows the screen width.
     */
    public SetAdvertisementViewUtil(Activity activity, BannerView bannerView, int widthRatio, int heightRatio) {
        this.activity = activity;
        this.bannerView = bannerView;
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        if (params != null) {
            // Example: on a 1080 px wide screen with ratio 16:9 the height is 1080*9/16 = 607 px,
            // using integer division. Without layout params the height is left unchanged.
            params.height = ScreenUtil.getDisplayWidth(activity) * heightRatio / widthRatio;
            bannerView.setLayoutParams(params);
        }
    }

    public void loadAdvertisement(String position, String size) {
        GetBuilder builder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .addParams("position", position)
                .addParams("page", "0")
                .addParams("size", size);
        // The header is added only when a token exists, so the request is also sent when logged
        // out.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("广告" + position + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("广告" + position + response);
                AdvertisementListBean bean = JSON.parseObject(response, AdvertisementListBean.class);
                // An error code keeps the banner's current visibility, unlike an empty list, which
                // hides it.
                if (!"000".equals(bean.getCode()) || bean.getData() == null) {
                    return;
                }
                List<AdvertisementBean> content = bean.getData().getContent();
                if (content == null || content.isEmpty()) {
                    bannerView.setVisibility(View.GONE);
                    return;
                }
                show(content);
            }
        });
    }

    private void show(List<AdvertisementBean> content) {
        List<String> pics = new ArrayList<>();
        for (AdvertisementBean ad : content) {
            // pics keeps the order of content, so the tapped index maps back to the same ad.
            pics.add(ad.getPic());
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setScrollDuration(3000);
        bannerView.setAdapter(new BannerAdapter(activity, 10, pics.toArray()));
        bannerView.setOnItemClickListener((view, index) -> AdClickUitls.onAdClick(activity, content.get(index)));
        // A single picture is shown without starting the auto-scroll.
        if (pics.size() > 1) {
            bannerView.start();
        }
    }
}
