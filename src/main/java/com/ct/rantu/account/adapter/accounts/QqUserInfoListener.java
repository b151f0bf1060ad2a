/*
 * Copies the QQ nickname, gender and avatar address from the SDK's profile response into the given
 * LoginInfo. It hands that same object to the callback in every outcome, so a failed or cancelled
 * profile request still finishes with whatever the object already held.
 */
package com.ct.rantu.account.adapter.accounts;

import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.LoginConstants;
import com.ct.rantu.account.core.model.LoginInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
    final AccountLogin.LoginInfoCallback callback;
    final LoginInfo info;

    QqUserInfoListener(AccountLogin.LoginInfoCallback callback, LoginInfo loginInfo) {
        this.callback = callback;
        info = loginInfo;
    }

    @Override
    public void onComplete(Object o) {
        JSONObject userInfo = (JSONObject) o;
        // A null response skips the field updates but still calls back.
        if (userInfo != null) {
            info.thirdPartyNickName = userInfo.optString("nickname");
            // A missing gender key defaults to the male string and maps to 1; any other value,
            // such as an empty string, gives -1.
            String genderString = userInfo.optString("gender", LoginConstants.AccountConstants.GENDER_MALE_ZH);
            int gender = -1;
            if (LoginConstants.AccountConstants.GENDER_MALE_ZH.equals(genderString)) {
                gender = 1;
            } else if (LoginConstants.AccountConstants.GENDER_FEMALE_ZH.equals(genderString)) {
                gender = 0;
            }
            info.thirdPartyGender = gender;
            // 第三方头像地址
            info.thirdPartyAvatarUri = userInfo.optString("figureurl_qq_2");
        }
        callback.onResult(info);
    }

    @Override
    public void onError(UiError uiError) {
        callback.onResult(info);
    }

    @Override
    public void onCancel() {
        callback.onResult(info);
    }
}
