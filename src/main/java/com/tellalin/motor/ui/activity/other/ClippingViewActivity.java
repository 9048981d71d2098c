/*
 * Takes the source file and the output path from the intent in initView. initData then decodes the
 * picture in two passes and keeps its centred square in a field. The title's 确定 saves that square;
 * if decoding failed, the field stays null and saving does nothing. Result code 666 is set only
 * after the file has been written.
 */
package com.tellalin.motor.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.view.TitleBuilderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Avatar crop: shows the centred square of the picture in "fileNews"; 确定 writes it to the path in
 * "news" and returns result 666 with "news".
 */
public class ClippingViewActivity extends MyBaseActivity {

    @BindView(R.id.clipping_iv)
    ImageView mClippingIv;

    private File sourceFile;
    private String outputPath;
    private Bitmap square;

    @Override
    protected int initLayout() {
        return R.layout.activity_clipping_view;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        sourceFile = (File) getIntent().getSerializableExtra("fileNews");
        outputPath = getIntent().getStringExtra("news");
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setMiddleTitleText("裁剪头像")
                .setLeftTextOrImageListener(view -> finish())
                .setRightText("确定")
                .setRightTextListener(view -> save());
    }

    @Override
    protected void initData() {
        // Camera pictures are sampled down to about 1024 px on the short side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the sample factor is chosen without loading any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFile.getPath(), options);
        int side = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The factor doubles while the sampled short side would still be at least 1024. A 4000 px
        // side gives factor 2 (2000 px); a 1500 px side keeps factor 1. If the size could not be
        // read it is reported as -1, and the factor stays 1.
        while (side / (options.inSampleSize * 2) >= 1024) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getPath(), options);
        if (bitmap == null) {
            ToastUtil.showShort(mActivity, "图片读取失败");
            return;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The square's side is the shorter edge, centred on the longer one: a 3000×2000 bitmap
        // gives a 2000 px square starting at x 500, y 0.
        square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        mClippingIv.setImageBitmap(square);
    }

    @Override
    protected void initListener() {

    }

    private void save() {
        if (square == null) {
            return;
        }
        // A path ending in ".png", in any letter case, is written as PNG; anything else is written
        // as JPEG at quality 90, a value PNG ignores.
        Bitmap.CompressFormat format = outputPath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // try-with-resources closes the stream whether or not the write succeeds; on failure a
        // toast shows and no result is set.
        try (OutputStream out = new FileOutputStream(outputPath)) {
            square.compress(format, 90, out);
        } catch (Exception e) {
            LogUtils.e("裁剪保存失败" + e.toString());
            ToastUtil.showShort(mActivity, "图片保存失败");
            return;
        }
        setResult(666, new Intent().putExtra("news", outputPath));
        finish();
    }
}
