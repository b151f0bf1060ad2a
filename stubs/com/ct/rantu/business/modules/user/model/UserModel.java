// Stand-in for the user module's user data model: user details (uid 0 for unknown users) and the invite code entered.
package com.ct.rantu.business.modules.user.model;

import com.ct.rantu.business.modules.user.pojo.UserDetail;

import java.util.HashMap;
import java.util.Map;

public class UserModel {

    private final Map<Long, UserDetail> details = new HashMap<>();
    private String inviteCode;

    public synchronized void putUserDetail(UserDetail detail) {
        details.put(detail.getUid(), detail);
    }

    public synchronized UserDetail getUserDetail(long uid) {
        UserDetail detail = details.get(uid);
        return detail != null ? detail : new UserDetail(0L, "");
    }

    public synchronized void setInviteCode(String code) {
        inviteCode = code;
    }
}
