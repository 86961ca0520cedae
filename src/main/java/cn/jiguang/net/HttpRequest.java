package cn.jiguang.net;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

/** One HTTP request of the core: address, headers, body and how to connect. */
public class HttpRequest {
    private final String url;
    private final Map<String, String> requestProperties = new HashMap<>();
    private Object body;
    private Map<?, ?> parasMap;
    private int connectTimeout = 30000;
    private int readTimeout = 30000;
    private boolean doOutPut = true;
    private boolean doInPut = true;
    private boolean useCaches;
    private boolean haveRspData = true;
    private boolean rspDatazip;
    private boolean needErrorInput;
    private boolean needRetryIfHttpsFailed;
    private X509TrustManager sslTrustManager;
    private HostnameVerifier hostnameVerifier;

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setRequestProperty(String key, String value) {
        requestProperties.put(key, value);
    }

    public void setRequestProperties(Map<?, ?> headers) {
        if (headers != null) {
            for (Map.Entry<?, ?> e : headers.entrySet()) {
                requestProperties.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
    }

    public Map<String, String> getRequestProperties() {
        return requestProperties;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public Object getBody() {
        return body;
    }

    public void setParasMap(Map<?, ?> parasMap) {
        this.parasMap = parasMap;
    }

    /** The bytes sent: the body, or else the parameters as a form. */
    public byte[] getParas() {
        if (body instanceof byte[]) {
            return (byte[]) body;
        }
        if (body != null) {
            return body.toString().getBytes(StandardCharsets.UTF_8);
        }
        StringBuilder form = new StringBuilder();
        if (parasMap != null) {
            for (Map.Entry<?, ?> e : parasMap.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setDoOutPut(boolean doOutPut) {
        this.doOutPut = doOutPut;
    }

    public boolean isDoOutPut() {
        return doOutPut;
    }

    public void setDoInPut(boolean doInPut) {
        this.doInPut = doInPut;
    }

    public boolean isDoInPut() {
        return doInPut;
    }

    public void setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
    }

    public boolean isUseCaches() {
        return useCaches;
    }

    public void setHaveRspData(boolean haveRspData) {
        this.haveRspData = haveRspData;
    }

    public boolean isHaveRspData() {
        return haveRspData;
    }

    public void setRspDatazip(boolean rspDatazip) {
        this.rspDatazip = rspDatazip;
    }

    public boolean isRspDatazip() {
        return rspDatazip;
    }

    public void setNeedErrorInput(boolean needErrorInput) {
        this.needErrorInput = needErrorInput;
    }

    public void setNeedRetryIfHttpsFailed(boolean needRetryIfHttpsFailed) {
        this.needRetryIfHttpsFailed = needRetryIfHttpsFailed;
    }

    public boolean isNeedRetryIfHttpsFailed() {
        return needRetryIfHttpsFailed;
    }

    public void setSslTrustManager(X509TrustManager sslTrustManager) {
        this.sslTrustManager = sslTrustManager;
    }

    public X509TrustManager getSslTrustManager() {
        return sslTrustManager;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }
}
