package com.zentalia.lpmdpkit.okhttp;

import okhttp3.Headers;

/**
 * One HTTP reply as HttpRequestUtils reads it.
 */
public class OkHttpResponseItem {
    public byte[] bytes;
    public String body;
    public Headers headers;
    public int code;
    public String url;
}
