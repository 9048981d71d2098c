/*
 * Logs in with phone and password, then loads the user's details. On a "000" reply, login stores
 * the tokens in JGApplication and the preferences, calls setInfo, posts the event and finishes the
 * activity. setInfo builds its Authorization header from JGApplication's token, so it only works
 * after that token is set. setInfo copies a successful reply into JGApplication and the
 * preferences. Failures are only logged, or toasted for login, and nothing is retried.
 */
package com.tellalin.motor.utlis;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

/**
 * Password login and loading of the logged-in user's details.
 */
public class LogInUtils {

    /**
     * On success stores the tokens and account keys, loads the user details, posts
     * LoginInBus(1) and closes the login screen. type is 0 for password login.
     */
    public static void login(Activity activity, String phone, String password, int type) {
        // The login request carries no Authorization header; the token comes back in the reply.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/login"))
                .addParams("phone", phone)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("登录" + e.toString());
                        ToastUtil.showShort(activity, "登录失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject json = JSON.parseObject(response);
                        // Any code other than "000" shows the server's message and stores nothing.
                        if (!"000".equals(json.getString("code"))) {
                            ToastUtil.showShort(activity, json.getString("message"));
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        String token = data.getString("access_token");
                        // The token must be in JGApplication before setInfo runs, because setInfo
                        // reads it for its header.
                        JGApplication.setAccess_token(token);
                        JGApplication.setRefresh_token(data.getString("refresh_token"));
                        SPUtils.put(activity, "access_token", token);
                        SPUtils.put(activity, "username", phone);
                        SPUtils.put(activity, "password", password);
                        // A missing userId is stored as an empty string.
                        SPUtils.put(activity, "userId", text(data.getString("userId")));
                        // setInfo later overwrites this key with the phone from the user details.
                        SPUtils.put(activity, "phone", phone);
                        // setInfo is asynchronous, so the event is posted and the screen finished
                        // before the user details arrive.
                        setInfo(activity);
                        EventBus.getDefault().post(new LoginInBus(1));
                        activity.finish();
                    }
                });
    }

    /**
     * Loads /user/userInfo/get into JGApplication and the preferences.
     */
    public static void setInfo(Activity activity) {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("用户信息" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("用户信息" + response);
                        UserDetailsBean bean = JSON.parseObject(response, UserDetailsBean.class);
                        // A failed code or missing data leaves the previous bean and preferences
                        // untouched.
                        if ("000".equals(bean.getCode()) && bean.getData() != null) {
                            JGApplication.setUserTypeBean(bean);
                            UserDetailsBean.DataBean data = bean.getData();
                            SPUtils.put(activity, "name", text(data.getName()));
                            SPUtils.put(activity, "district", text(data.getDistrict()));
                            SPUtils.put(activity, "phone", text(data.getPhone()));
                            SPUtils.put(activity, "avatarUrl", text(data.getAvatarUrl()));
                            SPUtils.put(activity, "userType", text(data.getUserType()));
                            SPUtils.put(activity, "userId", text(data.getUserId()));
                        }
                    }
                });
    }

    /**
     * Maps null to an empty string so no null is written to the preferences.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
