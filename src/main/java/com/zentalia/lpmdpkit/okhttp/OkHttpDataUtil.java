/*
 * Holds timeout values in seconds that equal the literals HttpRequestUtils builds its client with,
 * and builds a default header list for its header-taking request methods.
 */
package com.zentalia.lpmdpkit.okhttp;

import java.util.ArrayList;
import java.util.List;

public class OkHttpDataUtil {

    public static final int ReadTimeOut = 30;

    public static final int WriteTimeOut = 10;
    public static final int ConnectTimeOut = 15;

    public static List<HttpRequestUtils.Param> getHeaders() {
        List<HttpRequestUtils.Param> list = new ArrayList();
        list.add(new HttpRequestUtils.Param("http.protocol.allow-circular-redirects", "false"));
        list.add(new HttpRequestUtils.Param("Accept", "application/json"));
        // The language is looked up on every call, so a locale change shows up in the next list
        // built.
        list.add(new HttpRequestUtils.Param("Accept-Language", HttpHeaderUtil.makeAcceptLanguage()));
        return list;
    }

}
