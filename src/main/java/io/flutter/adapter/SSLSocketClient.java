package io.flutter.adapter;

import android.util.Log;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSL Socket Client 工具类
 * 用于配置忽略 SSL 证书验证
 */
public class SSLSocketClient {
    private static final String TAG = "SSLSocketClient";

    /**
     * 获取忽略 SSL 证书验证的 HostnameVerifier
     * @return HostnameVerifier 实例
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true; // 忽略主机名验证
            }
        };
    }

    /**
     * 获取忽略 SSL 证书验证的 SSLSocketFactory
     * @return SSLSocketFactory 实例
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, "getSSLSocketFactory error: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取忽略 SSL 证书验证的 TrustManager 数组
     * @return TrustManager 数组
     */
    private static TrustManager[] getTrustManager() {
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                        // 不验证服务器证书
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };
    }

    /**
     * 获取 X509TrustManager 实例（忽略所有证书验证）
     * @return X509TrustManager 实例
     */
    public static X509TrustManager getX509TrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
                // 不验证服务器证书
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }
}
