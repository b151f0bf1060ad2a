// Stand-in for the maso server table: a server's base URL comes from the system property maso.server.<name>.
package cn.ninegame.maso.base;

public enum ServerConfig {
    INSTANCE;

    private static final String PREFIX = "maso.server.";

    public boolean isServerAvailable(String serverName) {
        String url = getBaseUrl(serverName);
        return url != null && !url.isEmpty();
    }

    /** The base URL set for the server, e.g. http://127.0.0.1:8080, or null. */
    public String getBaseUrl(String serverName) {
        return System.getProperty(PREFIX + serverName);
    }
}
