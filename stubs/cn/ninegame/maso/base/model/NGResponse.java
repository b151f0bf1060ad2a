// Stand-in for the maso response base: the gateway code and message plus the service's result.
package cn.ninegame.maso.base.model;

public class NGResponse<T> {
    public int code;
    public String message;
    public T result;
}
