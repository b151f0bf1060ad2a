// Stand-in for the maso request base: data is sent as the "data" member of the request body.
package cn.ninegame.maso.base.model;

public class NGRequest<T> {
    public T data;
}
