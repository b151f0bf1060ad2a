package com.ct.rantu.account.adapter.accounts.uc;

import android.graphics.Rect;
import android.os.Message;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final UCAccountLoginFragment fragment;

    KeyboardVisibilityListener(UCAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int showMessage = 1;
        int hideMessage = 2;
        Rect r = new Rect();
        fragment.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = fragment.rootView.getRootView().getHeight();
        // Root height minus visible frame height, e.g. 1920 - 1100 = 820 px when the keyboard
        // covers the bottom.
        int heightDiff = screenHeight - (r.bottom - r.top);
        // 软键盘弹出判定
        if (heightDiff > 200) {
            // Above 200 px the keyboard counts as open, so message 2 is the one to post and
            // message 1 the one to cancel.
            showMessage = 2;
            hideMessage = 1;
        }
        // A change to the target state is already pending, so none is added.
        if (fragment.handler.hasMessages(showMessage)) {
            return;
        }

        // If the target state already shows, only a pending opposite change is cancelled, which
        // absorbs a brief flicker.
        if (fragment.handler.isState(showMessage)) {
            // already in this state
            if (fragment.handler.hasMessages(hideMessage)) {
                fragment.handler.removeMessages(hideMessage);
            }
            return;
        }
        Message msg = fragment.handler.obtainMessage(showMessage, fragment.logoView);
        // The 85 ms delay lets a quickly reversed layout change be cancelled before it is handled.
        fragment.handler.sendMessageDelayed(msg, 85);
    }

}
