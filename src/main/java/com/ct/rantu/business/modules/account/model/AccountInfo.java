/*
 * Plain holder of login fields, filled by AccountSession from LoginInfo.
 */
package com.ct.rantu.business.modules.account.model;

/**
 * 登录账号信息
 */
public class AccountInfo {

    public long ucid;

    public boolean isNewAccount;

    public String accountType;

    public String serviceTicket;

    public String cluster;
}
