/*
 * Carries a socket factory and its trust manager together, so a client can be given both.
 */
package com.ai.addxnet;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class SslSocketConfig {
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
}
