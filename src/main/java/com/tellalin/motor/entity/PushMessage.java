/*
 * Holds one received push message as four independent strings: a send type, a send value and two
 * notification identifiers. Each accessor reads or writes a single field with no checks, so any
 * field may be null.
 */
package com.tellalin.motor.entity;

/**
 * 接收推送的消息
 */
public class PushMessage {

    private String sendValue;

    private String sendType;

    public String getSendValue() {
        return sendValue;
    }

    public void setSendValue(String sendValue) {
        this.sendValue = sendValue;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    /**
     * The field and accessor names keep their leading and trailing underscores, so the property
     * name differs from the usual camel-case form.
     */
    private String _ALIYUN_NOTIFICATION_MSG_ID_;

    public String get_ALIYUN_NOTIFICATION_MSG_ID_() {
        return _ALIYUN_NOTIFICATION_MSG_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_MSG_ID_(String _ALIYUN_NOTIFICATION_MSG_ID_) {
        this._ALIYUN_NOTIFICATION_MSG_ID_ = _ALIYUN_NOTIFICATION_MSG_ID_;
    }

    private String _ALIYUN_NOTIFICATION_ID_;// 推送通知的Notification Id

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_ID_(String _ALIYUN_NOTIFICATION_ID_) {
        this._ALIYUN_NOTIFICATION_ID_ = _ALIYUN_NOTIFICATION_ID_;
    }


}
