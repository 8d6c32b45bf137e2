package com.galroria.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.swan.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "general";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "5.1.3";
  public static final String APP_CHANNEL = "general";
  public static final String SOMETHING = "value";

  /**
   * The setting app.host (a system property, e.g. -Dapp.host=127.0.0.1:8080) points every host the
   * code names (the *.example API, AI and MQTT hosts, the speaker hotspot 10.10.10.254, the
   * area-code list service www.mxnzp.com) at that machine: http(s) and ws(s) go there in plain
   * text, MQTT's tcp to its host at the URL's own port (1883 when none). Unset, as on a phone,
   * each URL stays as given.
   */
  public static String url(String url) {
    String to = System.getProperty("app.host");
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\w+://)?([^/:?]+)(:\\d+)?").matcher(url == null ? "" : url);
    if (to == null || !m.find() || !(m.group(2).endsWith(".example") || m.group(2).matches("10\\.10\\.10\\.254|www\\.mxnzp\\.com"))) return url;
    String scheme = m.group(1) == null ? "" : m.group(1).startsWith("ws") ? "ws://" : m.group(1).startsWith("tcp") ? "tcp://" : "http://";
    String host = scheme.equals("tcp://") ? to.replaceFirst(":\\d+$", "") + (m.group(3) == null ? ":1883" : m.group(3)) : to;
    return scheme + host + url.substring(m.end());
  }
}
