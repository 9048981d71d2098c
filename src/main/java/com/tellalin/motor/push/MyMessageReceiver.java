/*
 * Receives push callbacks from the Alibaba push SDK; every callback shown logs its arguments, and
 * only the notification-opened callback acts on them. When a notification is tapped, its extra
 * JSON is parsed with Gson into a PushMessage. Its send type picks a target screen, and its send
 * value carries that screen's parameter. The chosen activity is then started in a new task. Type 2
 * instead posts a MinaSwitchFragmentBus event on the default EventBus and starts no activity.
 */
package com.tellalin.motor.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.bus.MinaSwitchFragmentBus;
import com.tellalin.motor.entity.PushMessage;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.mine.MyDemandListActivity;
import com.tellalin.motor.ui.activity.mine.MySupplyListActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 消息接收处理类(用于接收消息和通知)
 */
public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    /**
     *通知送达时会调用
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtils.e("阿里推送" + "MyMessageReceiver===" + "Receive notification, " + "title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
    }


    /**
     * 自定义消息
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.e("阿里推送" + "MyMessageReceiver===" + "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.e("阿里推送" + "MyMessageReceiver===" + "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);

        //根据json解析参数
        PushMessage pushMessage = new Gson().fromJson(extraMap, PushMessage.class);
        // An empty extra map or one without a send type opens nothing.
        if (pushMessage == null || pushMessage.getSendType() == null) {
            return;
        }
        String sendType = pushMessage.getSendType();
        String sendValue = pushMessage.getSendValue();


        // The intent has no component until a case calls setClass, and the launch check below
        // relies on that to tell whether a screen was chosen.
        Intent intent = new Intent();

        switch (sendType) {
            case "1": //1:以下参数为行业圈的id；
                intent.setClass(context, CircleDetailsActivity.class);
                // sendValue is passed as it stands, null included, under the key circleId.
                intent.putExtra("circleId",sendValue);
                break;
            case "2":
                intent.setClass(context, MainActivity.class);
                // The event carrying 3 reaches only subscribers registered on the default bus at
                // this moment, and it is delivered during this call; MainActivity set above is
                // never launched, because the check below skips type 2.
                EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
                break;
            case "3":
                intent.setClass(context, MyMoreMemberListActivity.class);
                break;
            case "4": //"2":进入供应列表页面,其他:进入采购列表页面;
                // Putting the literal first keeps a null sendValue safe: null, like any value
                // other than "2", opens the demand list.
                if("2".equals(sendValue)){
                    intent.setClass(context, MySupplyListActivity.class);
                }else{
                    intent.setClass(context, MyDemandListActivity.class);
                }
                break;

                default:
                    break;
        }
        // Type 2 and any type that set no screen (0, or one this version does not know) open
        // nothing here.
        if(intent.getComponent() != null && !sendType.equals("2")){
            // The receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * 通知被点击，但是没有执行action
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.e("阿里推送" + "MyMessageReceiver===" + "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * 应用在前台时收到通知的回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logs; openType, openActivity and openUrl are not acted on.
        LogUtils.e("阿里推送" + "MyMessageReceiver===" + "onNotificationReceivedInApp, " + "title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * 通知删除
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.e("阿里推送" + "MyMessageReceiver===" + "onNotificationRemoved");
    }
}
