/*
 * Application class that keeps app-wide state in static fields: the application context, the SMS
 * countdown, login tokens, the current user, the server configuration and a lazily built video
 * cache proxy. onCreate stores the context first and then requests the system configuration,
 * because InterfaceUrl and the token accessors read that context. init is a separate later step
 * for the WeChat registration. Static getters and setters let screens share this state without
 * holding the instance.
 */
package com.tellalin.motor.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.danikula.videocache.HttpProxyCacheServer;
import com.elvaza.framelibrary.base.BaseApplication;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.ConfigSystem;
import com.tellalin.motor.entity.MemberShowBean;
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;

public class JGApplication extends BaseApplication {

    /**
     * Set in onCreate and null before it, which the token accessors check for.
     */
    public static Context context;
    /** SMS countdown left in ms; 60000L means no countdown is running */
    public static long millisUntilFinished = 60000L;
    /** timeId returned by /user/sms/getVerify */
    public static String timeId;

    private static String access_token;
    private static String refresh_token;
    private static UserDetailsBean userTypeBean;
    /**
     * Starts as a config with an empty DataBean, so getConfigSystem never returns null and its
     * data exists before the request answers.
     */
    private static ConfigSystem configSystem = emptyConfig();
    private static MemberShowBean memberShowBean;
    private static String memberSupplyDemand;
    /**
     * Built on the first getProxy call and shared after that.
     */
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Needs the context set above, since the URL base may come from the base_url string
        // resource read through it.
        loadConfigSystem();
    }

    public static JGApplication getInstance() {
        // The cast holds only while the base application instance is this class.
        return (JGApplication) BaseApplication.getInstance();
    }

    /**
     * Called once the user accepted the privacy terms: registers the app with the WeChat SDK,
     * which sharing and payment use. The push SDK is a stand-in here and has nothing to start.
     */
    public void init() {
        String appId = getString(R.string.wx_app_id);
        // The same resource app id is used both to create the API object and to register it.
        WXAPIFactory.createWXAPI(this, appId, true).registerApp(appId);
    }

    /** Public configuration (no auth); readers use the empty defaults until it arrives. */
    private void loadConfigSystem() {
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/config/system/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("系统配置" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("系统配置" + response);
                        ConfigSystem bean = JSON.parseObject(response, ConfigSystem.class);
                        // Only the success code "000" with data present replaces the defaults; an
                        // error code or empty data leaves the previous config in place.
                        if ("000".equals(bean.getCode()) && bean.getData() != null) {
                            configSystem = bean;
                        }
                    }
                });
    }

    private static ConfigSystem emptyConfig() {
        ConfigSystem config = new ConfigSystem();
        config.setData(new ConfigSystem.DataBean());
        return config;
    }

    /** The token lives in SPUtils "access_token"; the field mirrors it (and serves before onCreate). */
    public static String getAccess_token() {
        // Before onCreate the preference can't be read, so the last value set in memory is
        // returned. Afterwards the stored preference always overrides the field.
        if (context != null) {
            access_token = SPUtils.get(context, "access_token", "");
        }
        return access_token;
    }

    public static void setAccess_token(String token) {
        access_token = token;
        if (context != null) {
            // A null token is stored as an empty string, so a later getAccess_token returns ""
            // rather than null once the context exists.
            SPUtils.put(context, "access_token", token == null ? "" : token);
        }
    }

    public static void setRefresh_token(String token) {
        // Kept only in memory, unlike the access token; it is never written to preferences.
        refresh_token = token;
    }

    public static UserDetailsBean getUserTypeBean() {
        return userTypeBean;
    }

    public static void setUserTypeBean(UserDetailsBean bean) {
        userTypeBean = bean;
    }

    public static ConfigSystem getConfigSystem() {
        return configSystem;
    }

    public static void setMemberShowBean(MemberShowBean bean) {
        memberShowBean = bean;
    }

    public static void setMemberSupplyDemand(String open) {
        memberSupplyDemand = open;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            // Built from the application context so the shared proxy keeps no reference to the
            // calling activity.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
