/*
 * Decides on every global layout pass whether the soft keyboard is open, then schedules the
 * fragment's logo to scale or reset. It compares the root view's height with the window's visible
 * frame, posts the matching handler message 85 ms later, and drops requests already pending or
 * already applied.
 */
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
        int targetMessage = UCAccountLoginFragment.MSG_RESET_LOGO;
        int oppositeMessage = UCAccountLoginFragment.MSG_SCALE_LOGO;
        Rect visibleFrame = new Rect();
        fragment.rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int screenHeight = fragment.rootView.getRootView().getHeight();
        // Example: root height 1920, visible frame from 0 to 1100 gives 820, above 200, so the
        // keyboard is open.
        int heightDiff = screenHeight - (visibleFrame.bottom - visibleFrame.top);
        // 软键盘弹出判定
        if (heightDiff > 200) {
            // Above 200 px the keyboard counts as open, so MSG_SCALE_LOGO is the one to post and
            // MSG_RESET_LOGO the one to cancel.
            targetMessage = UCAccountLoginFragment.MSG_SCALE_LOGO;
            oppositeMessage = UCAccountLoginFragment.MSG_RESET_LOGO;
        }
        // Returning while the target message is pending keeps repeated layout passes from queuing
        // duplicates.
        if (fragment.handler.hasMessages(targetMessage)) {
            return;
        }

        if (fragment.handler.isState(targetMessage)) {
            // already in this state
            if (fragment.handler.hasMessages(oppositeMessage)) {
                // Cancelling the pending opposite message stops a quick open-and-close from
                // undoing the current state.
                fragment.handler.removeMessages(oppositeMessage);
            }
            return;
        }
        Message msg = fragment.handler.obtainMessage(targetMessage, fragment.logoView);
        fragment.handler.sendMessageDelayed(msg, 85);
    }

}
