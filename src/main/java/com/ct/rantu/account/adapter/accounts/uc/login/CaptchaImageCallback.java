/*
 * Handles the captcha reply by decoding the Base64 image into a drawable, then recording the new
 * captcha id, clearing the typed answer and setting the image as the captcha view's background. A
 * non-empty error message is shown as a long toast.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.baymax.commonlibrary.codec.Base64Codec;
import com.baymax.commonlibrary.codec.CodecException;

import java.io.ByteArrayInputStream;

class CaptchaImageCallback implements LoginPresenter.CaptchaListener {
    final CaptchaClickListener parent;

    CaptchaImageCallback(CaptchaClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCaptchaRequired(String captchaId, String captchaImage) {
        try {
            // A CodecException also skips clearing the input and replacing the image, so the old
            // image stays paired with the old id.
            BitmapDrawable drawable = new BitmapDrawable(parent.context.getResources(), new ByteArrayInputStream(Base64Codec.decode(captchaImage)));
            // The id is stored after decoding, so an image that fails to decode keeps the old id.
            parent.captchaInfo.captchaId = captchaId;
            // Clearing the field means an answer typed for the old image is not submitted with the
            // new id.
            parent.input.setText(null);
            parent.captchaView.setBackgroundDrawable(drawable);
        } catch (CodecException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(parent.context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
