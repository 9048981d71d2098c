package com.tellalin.motor.config;

import android.app.Application;
import android.os.Environment;

/**
 * An Application subclass that holds only public static strings: a storage path and device and
 * location fields that stay empty strings until some code assigns them.
 */
public class AccessRecord extends Application {


   /**
    * Computed once when the class loads, from the external storage root. It ends in a slash, so a
    * file name can be appended directly.
    */
   public static String SDAPKPATH = Environment.getExternalStorageDirectory()+"/zxwAPK/zxwMotor/";

    /**
     * 经度
     */
    public static String longitude = "";
    /**
     * 纬度
     */
    public static String latitude = "";
    /**
     * 型号
     */
    public static String phonemodel = "";
    /**
     * 安卓版本
     */
    public static String systemVersion = "";
    /**
     * 网络类型
     */
    public static String networkType = "";
}
