/*
 * Shows a company's product pictures in a two-column grid and up to two album images above it, all
 * taken from one detail request for the given user. initData fetches the details, and on a "000"
 * code it stores them in data and calls showPictures. showPictures fills the grid, picList, the
 * product count and the album views. Tapping a grid item opens a preview at that position over
 * picList, and tapping the download view saves every album image to the gallery.
 */
package com.tellalin.motor.ui.fragment.card;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.businesscard.CompanyHomeListAdapter;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.entity.businesscard.StoreInfoBean;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.utlis.ImageSaveUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

public class CompanyHomeFragment extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;

    private CompanyHomeListAdapter adapter;
    String userId;

    public CompanyHomeFragment() {
    }

    /**
     * Keeps the id in the arguments as well as the field, because initBundle reads it back from
     * there.
     */
    public CompanyHomeFragment(String userId) {
        this.userId = userId;
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);//创建布局管理
        rlv.setLayoutManager(layoutManager);
        adapter = new CompanyHomeListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("imagePosition", position);
                // Passes the whole picList with the tapped position; they line up because
                // showPictures adds each product picture to the grid data and to picList in the
                // same order.
                bundle.putStringArrayList("imageList", picList);
                UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
            }
        });
        rlv.setAdapter(adapter);


    }

    /**
     * Product picture URLs in grid order, handed to the preview screen.
     */
    ArrayList<String> picList = new ArrayList<>();

    /**
     * Album URLs split from the comma list; set only when the album string is non-empty, and read
     * by the download handler.
     */
    private String[] albumPics;

    private void showPictures() {
        List<CompanyHomeListAdapter.Bean> datas = new ArrayList<>();
        // Product pictures arrive as one comma-separated string, e.g. "a,b,c" gives three grid
        // items and three picList entries.
        if (StringUtils.isNotEmpty(data.getProductPic())) {
            statusLayoutManager.showSuccessLayout();
            String[] productPics = data.getProductPic().split(",");
            for (int i = 0; i < productPics.length; i++) {
                CompanyHomeListAdapter.Bean bean = new CompanyHomeListAdapter.Bean(productPics[i]);
                datas.add(bean);
                picList.add(productPics[i]);
            }
            if(StringUtils.isNotEmpty(data.getProductPicIntroduce())) {
                String[] introArr = data.getProductPicIntroduce().split(",");
                // Titles pair with pictures by position: with 3 pictures and 2 titles only the
                // first two get a title, and with 2 pictures and 3 titles the third title is
                // dropped.
                int titleCount = Math.min(introArr.length, datas.size());
                for (int i = 0; i < titleCount; i++) {
                    datas.get(i).setTitle(introArr[i]);
                }
            }
            adapter.setNewInstance(datas);
            // The count label shows the number of grid items, e.g. "(3)" for three pictures.
            tvNum.setText("全部商品(" + datas.size() + ")");
        } else {
            statusLayoutManager.showEmptyLayout();
        }

        // With an empty album string the album views keep whatever visibility the layout gave
        // them.
        if (StringUtils.isNotEmpty(data.getPhotoAlbum())) {
            ivAd1.setVisibility(View.VISIBLE);
            ivAd2.setVisibility(View.VISIBLE);
            clAd.setVisibility(View.VISIBLE);
            albumPics = data.getPhotoAlbum().split(",");
            // Two or more album images fill both slots, and the download handler still saves the
            // rest. One image hides the second slot, and an empty split result hides the whole
            // album block.
            if (albumPics.length > 1) {
                ImageLoaderManager.loadRoundImage(getContext(), albumPics[0], ivAd1, 15);
                ImageLoaderManager.loadRoundImage(getContext(), albumPics[1], ivAd2, 15);
            } else if(albumPics.length>0){
                ImageLoaderManager.loadRoundImage(getContext(), albumPics[0], ivAd1, 15);
                ivAd2.setVisibility(View.GONE);
            }else{
                clAd.setVisibility(View.GONE);
            }
        }

    }

    private StoreInfoBean.DataBean data;

    @Override
    protected void initBundle() {
        userId = getArguments().getString("userId");
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_company_home;
    }

    @Override
    protected void initData() {
        // The request carries only the userId, and no token header is added here.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        LogUtils.i(map.toString());
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                StoreInfoBean storeInfoBean = JSON.parseObject(response, StoreInfoBean.class);
                // Responses with any other code are ignored, leaving the views as inflated.
                if ("000".equals(storeInfoBean.getCode())) {
                    data = storeInfoBean.getData();
                    // Exceptions thrown while filling the views are logged instead of reaching the
                    // HTTP callback.
                    try {
                        showPictures();
                    } catch (Exception e) {
                        Log.e("", e.getMessage());
                    }
                }


            }
        });


    }

    private StatusLayoutManager statusLayoutManager;

    @Override
    protected void initListener() {

        // Built on the grid itself. It must exist before the response arrives, because showPictures uses
        // it. The background is fully transparent (alpha 00), and the empty view has no retry
        // button.
        statusLayoutManager = new StatusLayoutManager.Builder(rlv)
                .setDefaultLayoutsBackgroundColor(Color.parseColor("#00ffffff"))
                .setDefaultEmptyClickViewVisible(false)
                .build();
    }

    @BindView(R.id.iv_ad1)
    ImageView ivAd1;
    @BindView(R.id.iv_ad2)
    ImageView ivAd2;
    @BindView(R.id.v_download)
    View vDownload;
    @BindView(R.id.cl_ad)
    ConstraintLayout clAd;
    @BindView(R.id.tv_num)
    TextView tvNum;


    @OnClick(R.id.v_download)
    public void onViewClicked() {
        adapter.getData();
        // Each album image is loaded as a bitmap and saved as PNG at quality 100; each image gets
        // its own toast, chosen by whether saveAlbum returned null.
        for (int i = 0; i < albumPics.length; i++) {
            Glide.with(this).asBitmap().load(albumPics[i]).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ToastUtil.showShort((ImageSaveUtil.saveAlbum(getContext(), resource, Bitmap.CompressFormat.PNG, 100, true) == null) ? "图片保存失败" : "图片保存成功");
                }
            });
        }
    }
}
