/*
 * Builds endpoint URLs and form parameters for the app's HTTP calls. Each URL is the host, then
 * the fixed API prefix, then a path, and a separate method builds the matching RequestParams,
 * several of them starting from the phone-only set. The instance holds no state, so the lazily
 * created singleton only saves allocations.
 */
package com.minerio.lrtsring.tool;

import com.loopj.android.http.RequestParams;

/**
 * 接口地址和参数。服务器地址取自系统属性lrtsring.server
 */
public class URLManager {

    /**
     * Begins and ends with a slash, so the host must not end with one and paths must not start
     * with one.
     */
    private static final String API = "/requestApi/v131/";

    private static URLManager instance;

    public static URLManager getInstance() {
        if (instance == null) {
            instance = new URLManager();
        }
        return instance;
    }

    public String getHost() {
        // Read on every call, so changing the system property affects the next URL built; when it
        // is unset, a built-in default is used.
        return System.getProperty("lrtsring.server", "http://203.0.113.10:8209");
    }

    private String getApiUrl(String path) {
        // For example, getApiUrl("ring/list") yields the host followed by
        // "/requestApi/v131/ring/list".
        return getHost() + API + path;
    }

    /**
     * 铃声列表
     */
    public String getRingListUrl() {
        return getApiUrl("ring/list");
    }

    public RequestParams getRingListParams(String userId, String type, int albumId, String size, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("type", type);
        // albumId is an int while size and page go as strings; all five are sent as form fields.
        params.put("albumId", albumId);
        params.put("size", size);
        params.put("page", page);
        return params;
    }

    /**
     * 铃声搜索
     */
    public String getRingSearchUrl() {
        return getApiUrl("ring/search");
    }

    public RequestParams getRingSearchParams(int searchType, String word) {
        RequestParams params = new RequestParams();
        params.put("searchType", searchType);
        params.put("word", word);
        return params;
    }

    /**
     * 专辑列表
     */
    public String getSongAlbumListUrl() {
        return getApiUrl("album/list");
    }

    public RequestParams getSongAlbumListParams(int type, String size, String page) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("size", size);
        params.put("page", page);
        return params;
    }

    /**
     * 榜单列表
     */
    public String getbillboardListUrl() {
        return getApiUrl("billboard/list");
    }

    public RequestParams getbillboardListParams() {
        // The billboard list takes no parameters, so an empty set is returned.
        return new RequestParams();
    }

    /**
     * 短信包月订购
     */
    public RequestParams getBuyToolParams(String phone, String imsi, String imei, int price, String exdata) {
        // price is sent as a number and the other four values as strings.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("imsi", imsi);
        params.put("imei", imei);
        params.put("price", price);
        params.put("exdata", exdata);
        return params;
    }

    /**
     * 电信退订会员
     */
    public String getTelecomUnsubVip() {
        return getApiUrl("telecom/unsubVip");
    }

    public RequestParams getTelecomUnsubVipParams(String phone) {
        return getPhoneParams(phone);
    }

    /**
     * 登录
     */
    public String getLoginUrl() {
        return getApiUrl("user/login");
    }

    public RequestParams getLoginParams(String phone, String password) {
        // Login extends the phone-only set with password, and getRegisterParams extends login with
        // code, giving phone, password and code.
        RequestParams params = getPhoneParams(phone);
        params.put("password", password);
        return params;
    }

    /**
     * 注册
     */
    public String getRegisterUrl() {
        return getApiUrl("user/register");
    }

    public RequestParams getRegisterParams(String phone, String password, String code) {
        RequestParams params = getLoginParams(phone, password);
        params.put("code", code);
        return params;
    }

    /**
     * 获取验证码
     */
    public String getVerifyCodeUrl() {
        return getApiUrl("user/verifyCode");
    }

    public RequestParams getVerifyCodeParams(String phone) {
        // The verify-code and telecom unsubscribe requests send the same single phone field.
        return getPhoneParams(phone);
    }

    /**
     * 手机号订购会员
     */
    public String getVipOrderUrl() {
        return getApiUrl("vip/order");
    }

    public RequestParams getVipOrderParams(String phone, String code) {
        // The order request sends the phone plus the SMS verification code the user typed.
        RequestParams params = getPhoneParams(phone);
        params.put("code", code);
        return params;
    }

    /**
     * 意见反馈
     */
    public String getFeedbackUrl() {
        return getApiUrl("feedback/add");
    }

    public RequestParams getFeedbackParams(String userId, String content) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("content", content);
        return params;
    }

    /**
     * 最新版本
     */
    public String getAppVersionUrl() {
        return getApiUrl("app/version");
    }

    private RequestParams getPhoneParams(String phone) {
        // Shared base: a fresh RequestParams holding only phone, so callers can add fields without
        // affecting each other.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        return params;
    }
}
