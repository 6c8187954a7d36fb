package com.minerio.lrtsring.entity;

/**
 * 用户设置
 */

public class PreferenceUserEntity {
    /**
     * 用户id
     */
    public static final String UID = "uid";

    /**
     * 用户名称
     */
    public static final String USER_NAME = "user_name";

    /**
     * 用户头像地址
     */
    public static final String USER_IMAGE_URL = "user_image_url";
    public static final String USER_IMAGE_SMALL = "user_image_small";

    /**
     * 用户城市
     */
    public static final String USER_CITY = "user_city";

    /**
     * 用户积分
     */
    public static final String USER_CARD = "user_card";

    /**
     * 用户等级
     */
    public static final String USER_PRIVILEGE = "user_privilege";

    /**
     * 用户地址
     */
    public static final String USER_ADDRESS = "user_address";

    /**
     * 真实姓名
     */
    public static final String USER_REAL_NAME = "user_real_name";

    /**
     * email
     */
    public static final String USER_EMAIL = "user_email";

    /**
     * 用户等级
     */
    public static final String USER_LEVEL = "user_level";

    /**
     * 用户性别
     */
    public static final String USER_SEX = "user_sex";

    /**
     * 生日
     */
    public static final String USER_BIRTHDAY = "user_birthday";

    /**
     * 个性签名
     */
    public static final String USER_AUTOGRAPH = "user_autograph";

    /**
     * 用户微信号
     */
    public static final String USER_WX = "user_WX";

    /**
     * 用戶電話
     */
    public static final String USER_PHONE = "user_phone";

    /**
     * 用戶微波
     */
    public static final String USER_WB = "user_WB";

    /**
     * 用戶QQ
     */
    public static final String USER_QQ = "user_QQ";

    /**
     * 用户省份
     */
    public static final String USER_PROVINCE = "user_province";

    /**
     * 用户国家
     */
    public static final String USER_COUNTRY = "user_country";

    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";


    /**
     * 用户登录方式:使用oauth客户端登陆,登录时必传此参数 如:QQ,WB
     */
    public static final String USER_LOGIN_TYPE = "user_login_type";


    /**
     * 用户OPENID，oauth登陆时需要
     */
    public static final String USER_OPEN_ID = "user_open_id";


    /**
     * 联通订单请求成功的access_token
     */
    public static final String USER_UNICOM_ORDER_ACCESS_TOKEN = "user_order_access_token";

    /**
     * 联通订单请求成功的unionid
     */
    public static final String USER_UNION_ID = "user_union_id";

    /**
     * 是否是彩铃用户 1是 0不是
     */
    public static final String USER_IS_CRBT = "user_is_crbt";

    /**
     * 用户类型：1.普通用户；2.vip用户
     */
    public static final String USER_TYPE = "user_type";

    /**
     * 用户状态 1正常 -1删除 2待验证 3停用
     */
    public static final String USER_STATE = "user_state";

    public static final String VIP = "vip";
    /**
     * 中奖抽奖码
     */
    public static final String PRIZE_CODE = "prize_code";
    /**
     * 联通vip到期时间
     */
    public static final String USER_UNICOM_VIP_DATE = "user_unicom_vip_date";
}
