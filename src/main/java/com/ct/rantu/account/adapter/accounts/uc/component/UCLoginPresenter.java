/*
 * Base presenter for UC login screens that requests an aegis captcha from the account server.
 * getAegisCaptcha builds the request, configures the returned call and runs it through MasoClient.
 * The result reaches the caller's listener through a CaptchaRequestCallback wrapped in an
 * AegisCaptchaResultListener.
 */
package com.ct.rantu.account.adapter.accounts.uc.component;

import com.ct.rantu.account.adapter.api.model.acount_server.auth.GetAegisCaptchaRequest;
import com.ct.rantu.account.adapter.api.service.acount_server.AccountServerService;
import com.ct.rantu.libraries.maso.MasoClient;

public class UCLoginPresenter {
    /**
     * One helper per presenter, shared by every captcha request it makes.
     */
    RequestHelper requestHelper = new RequestHelper();

    public interface OnGetCaptchaListener {
        void onGetCaptchaFailed(String message, int code);

        void onGetCaptchaSuccess(String captchaId, String captchaData);
    }

    public void getAegisCaptcha(OnGetCaptchaListener listener) {
        RequestHelper requestHelper = this.requestHelper;
        CaptchaRequestCallback captchaCallback = new CaptchaRequestCallback(this, listener);
        AccountServerService service = AccountServerService.INSTANCE;
        GetAegisCaptchaRequest request = new GetAegisCaptchaRequest();
        // The service result is cast to the adapter call type; a null result is thrown as a
        // RuntimeException before anything is sent.
        cn.ninegame.maso.adapter.a aegisCaptcha = (cn.ninegame.maso.adapter.a) (Object) service.authService.getAegisCaptcha(request);
        if (aegisCaptcha == null) {
            throw new RuntimeException("server type error!");
        }
        aegisCaptcha.a(cn.ninegame.maso.adapter.d.a.anu);
        aegisCaptcha.bH(0);
        MasoClient.execute(aegisCaptcha, new AegisCaptchaResultListener(requestHelper, captchaCallback));
    }
}
