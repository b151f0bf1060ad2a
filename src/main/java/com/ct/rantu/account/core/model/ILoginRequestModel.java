package com.ct.rantu.account.core.model;

import android.os.Bundle;

/**
 * 登录业务接口
 */
public interface ILoginRequestModel {

    /**
     * S is the success payload type and E the failure payload type. The ST auto login uses Bundle
     * for both, while third-party login delivers LoginInfo on success and a Bundle on failure.
     */
    interface RequestCallback<S, E> {

        void onRequestSuccess(S extData);

        /**
         * The failure callback carries the action name, operation type and error code, so one
         * handler can tell which request failed and why.
         */
        void onRequestFailed(String actionName, final String operType, int errorCode, E extData);
    }

    /**
     * ST自动帐号登陆
     * @param alipayUserId openUid
     * @param st uToken
     * @param autoLoginType 方式
     * @param callback 回调
     */
    void stAutoLogin(final String alipayUserId, final String st, final int autoLoginType, RequestCallback<Bundle, Bundle> callback);


    /**
     * 第三方帐号登陆，含淘宝、新浪、微信等
     * @param actionName 触发动作名字
     * @param accountType 取值可能为
     * <li>{@link com.ct.rantu.account.constant.RantuAccountConstant#ACCOUNT_TYPE_WEIBO}
     * <li>{@link com.ct.rantu.account.constant.RantuAccountConstant#ACCOUNT_TYPE_WECHAT}
     * @param authorizationCode 第三方平台认证码
     * @param callback 登录成功失败回调
     */
    void loginWithThirdPartyToken(final String actionName, final String accountType, final String authorizationCode,  RequestCallback<LoginInfo, Bundle> callback);

}
