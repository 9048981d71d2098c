package com.tellalin.motor.ui.activity.other;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellalin.motor.R;
import com.tellalin.motor.adapter.other.ImagePreAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;

/**
 * Big-picture viewer of the picked pictures ("img_list", opened at "position") with delete. Always
 * returns result 11 with "img_list" = the pictures left.
 */
public class PlusImageActivity extends MyBaseActivity {

    @BindView(R.id.plus_image_vp)
    ViewPager mViewPager;

    private ArrayList<String> imgList;
    private int position;
    private TitleBuilderView titleBuilderView;

    @Override
    protected int initLayout() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        imgList = getIntent().getStringArrayListExtra("img_list");
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initTitle() {
        titleBuilderView = new TitleBuilderView(this)
                .setLeftTextOrImageListener(view -> finish())
                .setRightText("删除")
                .setRightTextListener(view -> deletePicture());
    }

    @Override
    protected void initData() {
        showPictures();
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                showTitle();
            }
        });
    }

    private void showPictures() {
        // A fresh adapter over a copy, because ImagePreAdapter does not redraw removed pages and
        // the pager must not see the list shrink under it.
        mViewPager.setAdapter(new ImagePreAdapter(mActivity, new ArrayList<>(imgList)));
        mViewPager.setCurrentItem(position);
        showTitle();
    }

    private void showTitle() {
        titleBuilderView.setMiddleTitleText((position + 1) + "/" + imgList.size());
    }

    private void deletePicture() {
        imgList.remove(position);
        if (imgList.isEmpty()) {
            finish();
            return;
        }
        if (position >= imgList.size()) {
            position = imgList.size() - 1;
        }
        showPictures();
    }

    @Override
    public void finish() {
        // Back key, title back and deleting the last picture all hand the remaining list back.
        setResult(11, new Intent().putStringArrayListExtra("img_list", imgList));
        super.finish();
    }
}
