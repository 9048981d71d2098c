/*
 * Holds only constants, in three kinds: int codes grouped by member role, String module ids, and
 * status values. Values repeat across groups: 0 is NO, DISCOUNT_NO_USE and APPROVED; -1 is REJECT
 * and authentication_refuse; 1 is CALL and authentication_Submit. A value can therefore be read
 * only against the group it came from. The module ids and VIP states are Strings and must be
 * compared with equals, not ==.
 */
package com.tellalin.motor.config;

public class ClassificationModule {

    /**采购管理员**/
    public static final int DEMAND_MEMBER = 411;
    public static final int DEMAND_MEMBER_NOTICE = 412;
    public static final int DEMAND_MEMBER_ADVERTISEMENT = 414;
    public static final int DEMAND_MEMBER_ADD = 416;
    public static final int DEMAND_MEMBER_ROOF = 417;

    /**企业名片管理 member**/
    public static final int BUSINESS_CARD_MEMBER = 321;
    /**
     * Here the base code 321 is not the lowest value in its group, because 312 and 314 lie below
     * it, so a range check for this group has to start at 312.
     */
    public static final int BUSINESS_CARD_MEMBER_NOTICE = 312;
    public static final int BUSINESS_CARD_MEMBER_ADVERTISEMENT = 314;
    public static final int BUSINESS_CARD_MEMBER_SINGLE =328;
    /**Offer 管理员 member **/
    public static final int OFFER_MEMBER = 111;
    public static final int OFFER_MEMBER_NOTICE = 112;
    public static final int OFFER_MEMBER_ADVERTISEMENT = 114;
    public static final int OFFER_MEMBER_SINGLE = 128;
    public static final int OFFER_MEMBER_ADD = 116;
    /**供应管理员 member**/
    public static final int SUPPLY_MEMBER = 211;
    public static final int SUPPLY_MEMBER_NOTICE = 212;
    public static final int SUPPLY_MEMBER_ADVERTISEMENT = 214;
    public static final int SUPPLY_MEMBER_ADD = 216;
    public static final int SUPPLY_MEMBER_ROOF = 217;
    /**供需管理员**/
    public static final int SUPPLY_DEMAND_MEMBER = 611;
    public static final int SUPPLY_DEMAND_MEMBER_NOTICE = 612;
    public static final int SUPPLY_DEMAND_MEMBER_ADVERTISEMENT = 614;
    public static final int SUPPLY_DEMAND_MEMBER_ADD = 616;
    public static final int SUPPLY_DEMAND_MEMBER_ROOF = 617;


    /*最新开盘-行情首页*/
    public static final String MODULE_INDEX = "7";
    /*Offer 板块 */
    public static final String MODULE_PRICE = "1";
    /*供应 - 板块 */
    public static final String MODULE_SUPPLY = "2";
    /*企业名片 - 板块 */
    public static final String MODULE_CARD = "3";
    /*采购 - 板块 */
    public static final String MODULE_DEMAND = "4";
    /* 圈子 - 板块 */
    public static final String MODULE_CIRCLE = "5";
    /* 供需 - 板块 */
    public static final String MODULE_SUP_DEM = "6";
    /**
     * With this entry the module ids cover "1" to "8" with no gaps.
     */
    public static final String MODULE_HELLO = "8";


    /**
     * These four codes differ from each other and from every member-role code above, so they can
     * share one switch with those codes.
     */
    public static final int INDUSTRY_BOOK = 1728;
    public static final int INDUSTRY_PATENT = 1828;
    public static final int INDUSTRY_OVERVIEW = 1628;
    public static final int INDUSTRY_PHOTO = 1328;

    /**圈子管理员 member**/
    public static final int CIRCLE_MEMBER = 511;
    public static final int CIRCLE_MEMBER_NOTICE = 512;
    public static final int CIRCLE_MEMBER_ADVERTISEMENT = 514;
    public static final int CIRCLE_MEMBER_ADD = 516;
    public static final int CIRCLE_MEMBER_ROOF = 517;

    /**
     * An int, so it cannot be compared directly with the String MODULE_CARD "3" or any other
     * module id.
     */
    public static final int TURN_2_CARD = 2;
    /**
     * 否
     */
    public static final int NO = 0;
    /**
     * 审核状态
     **/
    public static final int REJECT = -1;
    /**
     * 认证提交
     **/
    public static final int authentication_Submit = 1;
    /**
     * 认证审核通过
     **/
    public static final int authentication_adopt = 2;
    /**
     * 认证审核拒绝
     **/
    public static final int authentication_refuse = -1;

    /**
     * 打电服务
     **/
    public static final int CALL = 1;
    /**
     * The value 2 is not used in this service set, which is CALL 1, OUT_LINK 3 and SHOPS 4.
     */
    public static final int OUT_LINK = 3;
    public static final int SHOPS = 4;
    /**
     * 折扣券状态
     **/
    public static final int DISCOUNT_NO_USE = 0;
    /**
     * No discount status constant is defined for 1 here.
     */
    public static final int DISCOUNT_LOSE = 2;

    /**
     * Unlike the int status codes, the VIP states are Strings.
     */
    public static final String VIP_STATE_OPEN ="1";
    public static final String VIP_STATE_CLOSE = "2";

    /**
     *审核
     **/
    public static final int APPROVED = 0;
    /**
     * APPROVED shares the value 0 with NO and DISCOUNT_NO_USE, so the field a value came from
     * decides which one it means.
     */
    public static final int NOT_APPROVED = 32;
}
