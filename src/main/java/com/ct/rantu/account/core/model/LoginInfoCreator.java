package com.ct.rantu.account.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator: the typed helpers below do the work and the overrides return them as Object.
 */
final class LoginInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newLoginInfoArray(i);
    }

    public LoginInfo fromParcel(Parcel parcel) {
        return new LoginInfo(parcel);
    }

    public LoginInfo[] newLoginInfoArray(int size) {
        return new LoginInfo[size];
    }
}
