// Stand-in for the user module's controller: the profile check after a login and the invite-code dialog, answered from UserModel.
package com.ct.rantu.business.modules.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import cn.ninegame.genericframework.basic.BaseController;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;
import cn.ninegame.genericframework.basic.RegisterMessages;

import com.ct.rantu.business.modules.user.model.UserModel;

@RegisterMessages(messages = {"user_PROFILE_CHECK_SUMMARY", "user_show_invite_code_dialog"})
public class UserController extends BaseController {

    @Override
    public void handleMessage(String messageId, Bundle bundle, IResultListener listener) {
        final UserModel users = (UserModel) UserServiceLocator.get(UserModel.class);
        if ("user_PROFILE_CHECK_SUMMARY".equals(messageId)) {
            // Complete when the user module holds the user's profile; else incomplete (code 0).
            Bundle result = new Bundle();
            boolean held = users.getUserDetail(bundle.getLong("uid")).getUid() != 0;
            result.putBoolean("result", held);
            if (!held) {
                result.putInt("error_code", 0);
            }
            listener.onResult(result);
        } else if ("user_show_invite_code_dialog".equals(messageId)) {
            Activity activity = FrameworkFacade.getInstance().getEnvironment().getCurrentActivity();
            final EditText code = new EditText(activity);
            code.setHint("邀请码");
            new AlertDialog.Builder(activity)
                    .setView(code)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            users.setInviteCode(code.getText().toString());
                        }
                    })
                    .show();
        }
    }
}
