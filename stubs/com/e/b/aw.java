// Stand-in for the obfuscated OkHttp Request: wraps okhttp3.Request, applying the host mapping of com.e.b.hosts.
package com.e.b;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class aw {

    /** System property of host mappings: comma-separated hostname=127.0.0.1:PORT entries. */
    public static final String HOSTS_PROPERTY = "com.e.b.hosts";

    final Request request;

    aw(Request request) {
        this.request = request;
    }

    /** Request.Builder. */
    public static class a {
        private String url;

        /** url. */
        public a a(String url) {
            this.url = url;
            return this;
        }

        /** build; a URL whose host is mapped is sent as http://ADDRESS with the same path and query. */
        public aw d() {
            HttpUrl httpUrl = HttpUrl.get(url);
            String target = mappedAddress(httpUrl.host());
            if (target != null) {
                int colon = target.lastIndexOf(':');
                HttpUrl.Builder mapped = httpUrl.newBuilder().scheme("http");
                if (colon >= 0) {
                    mapped.host(target.substring(0, colon)).port(Integer.parseInt(target.substring(colon + 1)));
                } else {
                    mapped.host(target).port(80);
                }
                httpUrl = mapped.build();
            }
            return new aw(new Request.Builder().url(httpUrl).build());
        }

        private static String mappedAddress(String host) {
            String hosts = System.getProperty(HOSTS_PROPERTY);
            if (hosts == null) {
                return null;
            }
            for (String entry : hosts.split(",")) {
                int eq = entry.indexOf('=');
                if (eq > 0 && entry.substring(0, eq).trim().equalsIgnoreCase(host)) {
                    return entry.substring(eq + 1).trim();
                }
            }
            return null;
        }
    }
}
