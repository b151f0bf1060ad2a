// Stand-in for the maso call: a retrofit2.Call that POSTs one request as JSON to its server and calls back on the main thread.
package cn.ninegame.maso.call;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.network.call.RequestCall;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.ninegame.maso.base.MasoManager;
import cn.ninegame.maso.base.ServerConfig;
import cn.ninegame.maso.base.model.NGRequest;
import cn.ninegame.maso.base.model.NGResponse;
import cn.ninegame.maso.base.model.NGState;
import cn.ninegame.maso.intercept.ResponseInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Timeout;

/**
 * Sends one request as a JSON POST over a shared OkHttp client and answers on the main thread. As
 * a retrofit2.Call it differs from retrofit's own calls: nothing stops a second execute or enqueue
 * on the same instance, where retrofit throws IllegalStateException.
 */
public class MasoCall<T> implements retrofit2.Call<T>, RequestCall<T> {

    /** Code of the NGState given to onFailure when nothing usable came back (no server, I/O or parse error). */
    public static final int CODE_FAILURE = -1;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    private final String serverName;
    private final String path;
    private final NGRequest<?> request;
    private final Type responseType;
    private Call call;
    private boolean canceled;

    public MasoCall(String serverName, String path, NGRequest<?> request, Type responseType) {
        this.serverName = serverName;
        this.path = path;
        this.request = request;
        this.responseType = responseType;
    }

    public void asyncEnqueue(MasoCallback<T> callback) {
        send(callback);
    }

    public void enqueue(MasoCallback<T> callback) {
        send(callback);
    }

    public void request(MasoCallback<T> callback) {
        send(callback);
    }

    /** The callback gets the parsed reply, or an IOException with the failure's code and message. */
    @Override
    public void enqueue(final retrofit2.Callback<T> callback) {
        // Unlike retrofit, which passes every received HTTP reply (404 and 500 included) to
        // onResponse, this stub sends these cases to onFailure as an IOException: a status other
        // than 200, an empty body, or a gateway code other than 0 or 200.
        send(new MasoCallback<T>() {
            @Override
            public void onResponse(RequestCall<T> requestCall, T response) {
                callback.onResponse(MasoCall.this, retrofit2.Response.success(response));
            }

            @Override
            public void onFailure(RequestCall<T> requestCall, NGState state) {
                callback.onFailure(MasoCall.this, new IOException(state.code + " " + state.msg));
            }
        });
    }

    /** Sends the request on this thread; the reply is parsed, without the interceptors. */
    @Override
    public retrofit2.Response<T> execute() throws IOException {
        try (Response response = start(request()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                return retrofit2.Response.error(ResponseBody.create(JSON, text), response);
            }
            return retrofit2.Response.success(GSON.<T>fromJson(text, responseType), response);
        }
    }

    @Override
    public synchronized boolean isExecuted() {
        return call != null;
    }

    @Override
    public synchronized void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public MasoCall<T> clone() {
        return new MasoCall<>(serverName, path, request, responseType);
    }

    @Override
    public Timeout timeout() {
        // Retrofit creates the underlying call here and returns that call's timeout. Before
        // anything is sent, this stub returns Timeout.NONE instead.
        return call != null ? call.timeout() : Timeout.NONE;
    }

    /** The POST to the server's base URL plus the path; IllegalStateException when the server has none. */
    @Override
    public Request request() {
        String baseUrl = ServerConfig.INSTANCE.getBaseUrl(serverName);
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException("no base URL for server " + serverName);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ucid", MasoManager.INSTANCE.getUcid());
        body.addProperty("ast", MasoManager.INSTANCE.getAst());
        body.add("data", GSON.toJsonTree(request == null ? null : request.data));
        return new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, GSON.toJson(body)))
                .build();
    }

    private synchronized Call start(Request httpRequest) {
        call = client().newCall(httpRequest);
        if (canceled) {
            call.cancel();
        }
        return call;
    }

    private void send(final MasoCallback<T> callback) {
        Request httpRequest;
        try {
            httpRequest = request();
        } catch (IllegalStateException | IllegalArgumentException e) {
            fail(callback, CODE_FAILURE, e.getMessage());
            return;
        }
        start(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, CODE_FAILURE, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() != 200) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    String text = response.body().string();
                    final T result = GSON.fromJson(text, responseType);
                    if (result == null) {
                        fail(callback, CODE_FAILURE, "empty response");
                        return;
                    }
                    succeed(callback, result);
                } catch (Exception e) {
                    fail(callback, CODE_FAILURE, e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void succeed(final MasoCallback<T> callback, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result instanceof NGResponse) {
                    for (ResponseInterceptor interceptor : MasoManager.INSTANCE.getInterceptors()) {
                        interceptor.intercept(request, (NGResponse) result);
                    }
                }
                if (callback == null) {
                    return;
                }
                // A gateway code other than 200 (e.g. an expired session) carries no result.
                NGResponse<?> reply = result instanceof NGResponse ? (NGResponse<?>) result : null;
                if (reply != null && reply.code != 0 && reply.code != 200) {
                    callback.onFailure(MasoCall.this, new NGState(reply.code, reply.message));
                } else {
                    callback.onResponse(MasoCall.this, result);
                }
            }
        });
    }

    private void fail(final MasoCallback<T> callback, int code, String msg) {
        final NGState state = new NGState(code, msg);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(MasoCall.this, state);
                }
            }
        });
    }

    /** One client for all calls; its threads are daemons so they never keep the process alive. */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "maso-call");
                t.setDaemon(true);
                return t;
            });
            client = new OkHttpClient.Builder().dispatcher(new Dispatcher(executor)).build();
        }
        return client;
    }
}
