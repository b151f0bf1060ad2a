/*
 * Parcelable creator that rebuilds a LoginInfo from a Parcel and makes LoginInfo arrays of a
 * requested size.
 */
package com.ct.rantu.account.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginInfoCreator implements Parcelable.Creator<LoginInfo> {

    @Override
    public LoginInfo createFromParcel(Parcel parcel) {
        return new LoginInfo(parcel);
    }

    @Override
    public LoginInfo[] newArray(int size) {
        return new LoginInfo[size];
    }
}
