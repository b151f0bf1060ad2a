// Stand-in for the maso state: a code and message, both for business states and transport failures.
package cn.ninegame.maso.base.model;

public class NGState {
    public int code;
    public String msg;

    public NGState() {
    }

    public NGState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
