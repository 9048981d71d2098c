package com.tellalin.motor.utlis;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.mine.SavePhotoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Multipart uploads to /file/upload into a server folder such as "/circle". The reply is a
 * SavePhotoBean: code 1 and one URL per file, in order.
 */
public class SavePhotoUtils {

    /** Uploads any file (videos); the callback gets null on failure. */
    public static void saveFile(File file, String folder, SavePhotoCallback callback) {
        upload(folder, Collections.singletonList(file), callback::onSaved);
    }

    /** Uploads one picture; the callback gets null on failure. */
    public static void savePhoto(File file, String folder, SavePhotoCallback callback) {
        upload(folder, Collections.singletonList(file), callback::onSaved);
    }

    /**
     * Uploads all files in one request. Callers read the code without a null check, so a
     * failure arrives as a bean with code 0.
     */
    public static void savePhotoMore(Context context, String folder, List<File> files, SavePhotoMore callback) {
        upload(folder, files, bean -> {
            if (bean == null) {
                ToastUtil.showShort(context, "图片上传失败");
                bean = new SavePhotoBean();
            }
            callback.onSaved(bean);
        });
    }

    /** Removes an uploaded file that is no longer used; the reply is only logged. */
    public static void deletePhoto(String url) {
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/file/delete"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .addParams("url", url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("删除文件" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("删除文件" + response);
                    }
                });
    }

    private static void upload(String folder, List<File> files, SavePhotoCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/file/upload"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .addParams("folder", folder);
        for (File file : files) {
            builder.addFile("file", file.getName(), file);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("上传文件" + e.toString());
                callback.onSaved(null);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("上传文件" + response);
                SavePhotoBean bean = null;
                try {
                    bean = JSON.parseObject(response, SavePhotoBean.class);
                } catch (Exception e) {
                    LogUtils.e("上传文件" + e.toString());
                }
                callback.onSaved(bean);
            }
        });
    }

    public interface SavePhotoCallback {
        void onSaved(SavePhotoBean savePhotoBean);
    }

    public interface SavePhotoMore {
        void onSaved(SavePhotoBean savePhotoBean);
    }
}
