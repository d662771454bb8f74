/*
 * Holds the integer result codes the login flow compares against. RESULT_OK (0) is what the
 * callbacks pass to InitErrorListener.onError on success. CODE_TOKEN_INVALID makes
 * AccountLoginCallback and UnifiedLoginCallback clear the request token and retry the login with a
 * freshly fetched one.
 */
package com.telribex.gamers.login;

/**
 * 登录相关的结果码
 */
public class LoginCodes {

    public static final int CODE_TOKEN_INVALID = 100203;
    public static final int CODE_TOKEN_EXPIRED = 100204;

    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_NEED_VERIFY = 20110;

    public static final int RESULT_OK = 0;
    public static final int CODE_ACCOUNT_LOCKED = 100301;

    public static final int CODE_PHONE_INVALID = 100906;
    public static final int CODE_CODE_WRONG = 100908;
    public static final int CODE_CODE_EXPIRED = 100909;
    public static final int CODE_PASSWORD_WRONG = 100207;
    public static final int CODE_ACCOUNT_NOT_FOUND = 100208;
    public static final int CODE_ACCOUNT_EXISTS = 100209;
    public static final int CODE_PARAM_ERROR = 20010;
    public static final int CODE_PARAM_MISSING = 20011;
    public static final int CODE_SERVER_BUSY = 20300;
    public static final int CODE_SERVER_ERROR = 20301;
    public static final int CODE_SIGN_ERROR = 20102;

    public static final int CODE_NOT_LOGGED_IN = 20600;
    public static final int CODE_TIMEOUT = 20604;
    public static final int CODE_NETWORK_ERROR = 20605;
}
