package com.lordaren.ultimatewifi;

/**
 * Manage all codes here.
 */
public class Codes {

    /**
     * OK.
     */
    public static final int ERROR_OK                 = 0;
    /**
     * 用户登入失败
     */
    public static final int ERROR_USER_AUTH_FAILED   = -1;
    /**
     * 用户取消登入
     */
    public static final int ERROR_USER_CANCEL        = -2;
    /**
     * 鉴权网络请求失败
     */
    public static final int ERROR_AUTH_NETWORK       = -3;
    /**
     * 用户授权超时
     */
    public static final int ERROR_USER_AUTH_TIMEOUT  = -4;
    /**
     * 不支持
     */
    public static final int ERROR_NO_SUPPORT         = -5;
    /**
     * 异常情况
     */
    public static final int EXTRA_CODE_EXCEPTION     = -1;
    /**
     * Scheme回调未知情况
     */
    public static final int EXTRA_CODE_SCHEME_CALLBACK     = -2;

}
