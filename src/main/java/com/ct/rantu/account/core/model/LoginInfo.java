/*
 * Carries the result of one login: user id, service ticket, cluster code, new-account flag,
 * third-party profile and login type. It moves between components as a Bundle or a Parcel.
 * toBundle and fromBundle share key names, and writeToParcel and the Parcel constructor share
 * field order, so each pair must change together.
 */
package com.ct.rantu.account.core.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {
    /**
     * Zero means no user; a new LoginInfo or LoginSession starts with it, and LoginSession.update
     * ignores ids not above it.
     */
    public static final long DEFAULT_UCID = 0L;

    /**
     * Android looks up this public static CREATOR field when unparceling; it rebuilds the object
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LoginInfo> CREATOR = new LoginInfoCreator();

    /**
     * 用户ID
     */
    public long ucid;

    /**
     * Service ticket
     */
    public String serviceTicket;

    /**
     * 集群标识
     */
    public String clusterCode;

    /**
     * 是否新注册账号
     */
    public boolean isNewAccount;

    /**
     * 第三方账号头像uri
     */
    public String thirdPartyAvatarUri;

    /**
     * 第三方账号昵称
     */
    public String thirdPartyNickName;

    /**
     * 第三方账号标识
     */
    public String thirdPartyUid;

    /**
     * 第三方账号性别
     */
    public int thirdPartyGender;

    /**
     * 登录类型
     */
    public String accountType;

    /**
     * Starts with ucid 0 and account type "unknown", with every other string null.
     */
    public LoginInfo() {
        super();
        ucid = DEFAULT_UCID;
        accountType = "unknown";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the boolean comes back from one
     * byte, where any non-zero value means true.
     */
    protected LoginInfo(Parcel src) {
        super();
        ucid = src.readLong();
        serviceTicket = src.readString();
        clusterCode = src.readString();
        isNewAccount = src.readByte() != 0;
        thirdPartyAvatarUri = src.readString();
        thirdPartyNickName = src.readString();
        thirdPartyUid = src.readString();
        thirdPartyGender = src.readInt();
        accountType = src.readString();
    }

    /**
     * Joins the cluster code and the ticket with a bar, so "c1" and "t9" give "c1|t9"; if either
     * is null, the result is null.
     */
    public String getAst() {
        if (clusterCode != null && serviceTicket != null) {
            return String.format("%s|%s", clusterCode, serviceTicket);
        }
        return null;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("ucid", this.ucid);
        bundle.putString("serviceTicket", this.serviceTicket);
        bundle.putString("clusterCode", this.clusterCode);
        // Stored as a derived value only; fromBundle does not read this key back.
        bundle.putString("ast", getAst());
        bundle.putBoolean("isNewAccount", this.isNewAccount);
        bundle.putString("accountType", this.accountType);
        bundle.putString("thirdPartyAvatarUri", this.thirdPartyAvatarUri);
        bundle.putInt("thirdPartyGender", this.thirdPartyGender);
        bundle.putString("thirdPartyNickName", this.thirdPartyNickName);
        bundle.putString("thirdPartyUid", this.thirdPartyUid);
        return bundle;
    }

    /**
     * A null bundle yields a default LoginInfo. Missing keys give 0, false or null, except
     * accountType, which falls back to "unknown".
     */
    public static LoginInfo fromBundle(Bundle bundle) {
        LoginInfo loginInfo = new LoginInfo();
        if (bundle != null) {
            loginInfo.ucid = bundle.getLong("ucid");
            loginInfo.serviceTicket = bundle.getString("serviceTicket");
            loginInfo.clusterCode = bundle.getString("clusterCode");
            loginInfo.isNewAccount = bundle.getBoolean("isNewAccount");
            loginInfo.accountType = bundle.getString("accountType", "unknown");
            loginInfo.thirdPartyAvatarUri= bundle.getString("thirdPartyAvatarUri");
            loginInfo.thirdPartyUid = bundle.getString("thirdPartyUid");
            loginInfo.thirdPartyNickName = bundle.getString("thirdPartyNickName");
            loginInfo.thirdPartyGender = bundle.getInt("thirdPartyGender");

        }
        return loginInfo;
    }

    @Override
    public String toString() {
        return "ucid:" + this.ucid
                + ", serviceTicket:" + this.serviceTicket
                + ", clusterCode:" + this.clusterCode
                + ", isNewAccount:" + this.isNewAccount
                + ", loginAccountType:" + this.accountType
                + ", thirdPartyAvatarUri:" + this.thirdPartyAvatarUri
                + ", thirdPartyUid:" + this.thirdPartyUid
                + ", thirdPartyNickName:" + this.thirdPartyNickName
                + ", thirdPartyGender:" + this.thirdPartyGender;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel needs special handling, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ucid);
        dest.writeString(serviceTicket);
        dest.writeString(clusterCode);
        dest.writeByte(isNewAccount ? (byte)1 : (byte)0);
        dest.writeString(thirdPartyAvatarUri);
        dest.writeString(thirdPartyNickName);
        dest.writeString(thirdPartyUid);
        dest.writeInt(thirdPartyGender);
        dest.writeString(accountType);
    }
}
