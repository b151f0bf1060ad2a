// Stand-in for the maso manager: keeps the login state sent with each request and the response interceptors.
package cn.ninegame.maso.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.ninegame.maso.intercept.ResponseInterceptor;

public enum MasoManager {
    INSTANCE;

    private final List<ResponseInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private volatile long ucid;
    private volatile String ast = "";

    public void registerInterceptor(ResponseInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void updateLoginState(long ucid, String ast) {
        this.ucid = ucid;
        this.ast = ast == null ? "" : ast;
    }

    public List<ResponseInterceptor> getInterceptors() {
        return interceptors;
    }

    public long getUcid() {
        return ucid;
    }

    public String getAst() {
        return ast;
    }
}
