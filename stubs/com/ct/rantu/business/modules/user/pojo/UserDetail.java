// Stand-in for the user module's user detail: a uid and a summary holding the user's rtId.
package com.ct.rantu.business.modules.user.pojo;

public class UserDetail {

    private final long uid;
    private final Summary summary;

    public UserDetail(long uid, String rtId) {
        this.uid = uid;
        this.summary = new Summary(rtId);
    }

    public long getUid() {
        return uid;
    }

    public Summary getSummary() {
        return summary;
    }

    public static class Summary {
        private final String rtId;

        public Summary(String rtId) {
            this.rtId = rtId;
        }

        public String getRtId() {
            return rtId;
        }
    }
}
