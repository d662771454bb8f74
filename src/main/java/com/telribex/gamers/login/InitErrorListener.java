package com.telribex.gamers.login;

/**
 * 登录过程的结果回调接口
 */
public interface InitErrorListener {

    /**
     * 调用失败
     */
    void onFailure();

    /**
     * 返回结果码及信息（成功时结果码为 0）
     *
     * @param code 结果码
     * @param msg  信息
     */
    void onError(int code, String msg);
}
