/*
 * Asks the server for its latest version record and, if that record beats the installed build,
 * shows an update dialog. checkUpdate sends the request, and its callback parses the reply.
 * isNewer then compares the reply with the installed versionCode and versionName, and showDialog
 * sets up the dialog's buttons. The activity and type passed to the constructor are read later
 * from these callbacks, so they must still be valid when the reply arrives.
 */
package com.tellalin.motor.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.PackageUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.widget.UpdateDialog;
import com.tellalin.motor.config.InterfaceUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Version check against /app/version/get. A newer version shows UpdateDialog, whose update
 * button opens the download link in the browser. type 0 runs at start and stays silent when
 * current; type 1 is the manual check and says so.
 */
public class UpdateManagerUtils {

    /**
     * Used for the package manager, the toasts, the dialog and the browser intent.
     */
    private final Activity mActivity;
    /**
     * Only the value 1 produces the failure and "already latest" toasts; any other value stays
     * silent in those cases.
     */
    private final int type;

    public UpdateManagerUtils(Activity activity, int type) {
        this.mActivity = activity;
        this.type = type;
    }

    public void checkUpdate() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/app/version/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("版本更新" + e.toString());
                        if (type == 1) {
                            ToastUtil.showShort(mActivity, "检查更新失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("版本更新" + response);
                        JSONObject json = JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        // A code other than "000" or a missing data object ends the check with no
                        // toast, even on a manual check.
                        if (!"000".equals(json.getString("code")) || data == null) {
                            return;
                        }
                        // Either test alone is enough, so server 12/"1.2" against installed
                        // 11/"1.3" still shows the dialog.
                        if (isNewer(data.getIntValue("versionCode"), data.getString("versionName"))) {
                            showDialog(data);
                        } else if (type == 1) {
                            ToastUtil.showShort(mActivity, "已是最新版本");
                        }
                    }
                });
    }

    private boolean isNewer(int versionCode, String versionName) {
        // Stays 0 if the lookup throws, so any positive server versionCode then counts as newer.
        long localCode = 0;
        try {
            localCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.e("版本更新" + e.toString());
        }
        return versionCode > localCode || compareVersion(versionName, PackageUtils.getVersionName(mActivity)) > 0;
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"); missing parts are 0. */
    private static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        // Runs to the length of the longer array, and part returns 0 past the end, so "1.2" and
        // "1.2.0" compare equal.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so "2-beta" reads as 2. A part with no digits becomes
            // "", which throws and falls back to 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showDialog(JSONObject data) {
        // Skips the dialog when the reply comes back after the activity has started finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt(data.getString("content"));
        // A missing forced field reads as false, so true is passed in that case.
        dialog.setUpdateType(!data.getBooleanValue("forced"));
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            // The link is handed to whatever app handles ACTION_VIEW for it; nothing is downloaded
            // here.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("apkUrl"))));
        });
        dialog.setOnCureButtonClickListener(UpdateDialog::dismiss);
        dialog.show();
    }
}
