package com.ct.rantu.account.adapter.impl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks the host name against the certificate with the platform's default verifier.
 */
final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default is looked up on every call, so it follows whatever default is set at that
        // time.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
