// Stand-in for the device network's name resolution, like hosts-file lines: routes the module's HTTP client to this machine.
package accountserver;

import com.ct.rantu.account.adapter.impl.HttpNetworkExecutor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * A request to a mapped host, e.g. {@code https://hostname/path?query}, is sent as
 * {@code http://ip:port/path?query}; other requests go out unchanged.
 */
public class HostMapping implements Interceptor {

    /** System property of host mappings: comma-separated hostname=ip:port entries, read at each request. */
    public static final String HOSTS_PROPERTY = "accountserver.hosts";

    /** Gives HttpNetworkExecutor the client that it creates itself, with this mapping in front. */
    public static synchronized void install() {
        try {
            Field client = HttpNetworkExecutor.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            if (client.get(null) == null) {
                Method create = HttpNetworkExecutor.class.getDeclaredMethod("createClient");
                create.setAccessible(true);
                OkHttpClient created = (OkHttpClient) create.invoke(null);
                client.set(null, created.newBuilder().addInterceptor(new HostMapping()).build());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        String target = mappedAddress(url.host());
        if (target == null) {
            return chain.proceed(chain.request());
        }
        int colon = target.lastIndexOf(':');
        // Unlike a hosts-file line, which only changes the address, this also turns https into
        // plain http and replaces the port, using 80 when the entry gives none.
        HttpUrl.Builder mapped = url.newBuilder().scheme("http");
        if (colon >= 0) {
            mapped.host(target.substring(0, colon)).port(Integer.parseInt(target.substring(colon + 1)));
        } else {
            mapped.host(target).port(80);
        }
        return chain.proceed(chain.request().newBuilder().url(mapped.build()).build());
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
