package com.tellalin.motor.wxapi;

/**
 * State handed to the share and pay screens through static fields, set just before they start.
 */
public class WXCallBack {
    /** Id of the item being shared. */
    public static String detailsId;
    /** Module of the shared item ("1" news, "3" overview, "5" circle detail/company, "6" supply, circle list, video). */
    public static String moduleType;
    /** Description of the membership being bought. */
    public static String openIntroduce;
    /** Order number of the payment in progress. */
    public static String outTradeNo;
    /** Payment flow marker ("0" = membership purchase). */
    public static String mark;
}
