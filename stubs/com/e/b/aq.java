// Stand-in for the obfuscated OkHttpClient: hands each request on to a real okhttp3.OkHttpClient.
package com.e.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class aq {

    final OkHttpClient client;

    aq(OkHttpClient client) {
        this.client = client;
    }

    /** newCall. */
    public k a(aw request) {
        return new k(client.newCall(request.request));
    }

    /** OkHttpClient.Builder; its threads are daemons so they never keep the process alive. */
    public static class a {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a() {
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "com.e.b-call");
                t.setDaemon(true);
                return t;
            });
            builder.dispatcher(new Dispatcher(executor));
        }

        /** hostnameVerifier. */
        public a a(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        /** build. */
        public aq c() {
            return new aq(builder.build());
        }
    }
}
