// Stand-in for AndroidVideoCache (not served).
package com.danikula.videocache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A proxy on 127.0.0.1 that fetches each URL over HTTP once, streams it to the player while saving
 * it, and serves later requests (with byte ranges) from the saved file; the oldest files go past
 * the size or count limit.
 */
public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("(?i)^Range:\\s*bytes=(\\d+)-");
    private final File cacheDir;
    private final long maxSize;
    private final int maxCount;
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = builder.cacheDir;
        maxSize = builder.maxSize;
        maxCount = builder.maxCount;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(this::acceptLoop, "video-cache-proxy");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    /** The URL to hand the player; the original one when the proxy could not start. */
    public String getProxyUrl(String url) {
        // Unlike the library, which hands back a file URI once a URL is fully cached, this stub
        // always routes through the proxy while it runs.
        if (serverSocket == null) return url;
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    /**
     * Only the listening socket closes here; serve threads already copying keep going until they
     * finish.
     */
    public void shutdown() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = in.readLine();
            long offset = 0;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                Matcher range = RANGE.matcher(line);
                if (range.find()) offset = Long.parseLong(range.group(1));
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            // The library names cache files by an MD5 of the URL, so a file cached by one is not
            // found by the other.
            File file = new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
            OutputStream out = client.getOutputStream();
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
                serveFile(file, offset, out);
            } else {
                // A cache miss fetches the whole URL from byte 0 and answers 200, ignoring the
                // parsed Range offset; two requests for one uncached URL each fetch it separately.
                fetch(url, file, out);
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private static void serveFile(File file, long offset, OutputStream out) throws IOException {
        long length = file.length();
        offset = Math.min(offset, length);
        String head = offset > 0
                ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + offset + "-" + (length - 1) + "/" + length + "\r\n"
                : "HTTP/1.1 200 OK\r\n";
        out.write((head + "Accept-Ranges: bytes\r\nContent-Length: " + (length - offset) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        try (InputStream in = new FileInputStream(file)) {
            in.skip(offset);
            copy(in, out, null);
        }
    }

    private void fetch(String url, File file, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        File temp = new File(file.getPath() + ".download");
        try (InputStream in = connection.getInputStream(); OutputStream save = new FileOutputStream(temp)) {
            long length = connection.getContentLengthLong();
            String type = connection.getContentType();
            out.write(("HTTP/1.1 200 OK\r\n" + (type == null ? "" : "Content-Type: " + type + "\r\n")
                    + (length < 0 ? "" : "Content-Length: " + length + "\r\n") + "\r\n").getBytes(StandardCharsets.US_ASCII));
            copy(in, out, save);
        } catch (IOException e) {
            temp.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (temp.renameTo(file)) trim();
    }

    private static void copy(InputStream in, OutputStream out, OutputStream save) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            if (save != null) save.write(buffer, 0, n);
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    /** Deletes the least recently used files until the cache is within both limits. */
    private synchronized void trim() {
        File[] files = cacheDir.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (int i = 0, count = files.length; i < files.length && (size > maxSize || count > maxCount); i++, count--) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static class Builder {
        private File cacheDir;
        private long maxSize = 512 * 1024 * 1024L;
        private int maxCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        /**
         * Here trim applies the size and count limits together, while in the library each of these
         * two setters replaces the disk-usage policy, so only the last one called counts.
         */
        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCount = count;
            return this;
        }

        public Builder cacheDirectory(File file) {
            cacheDir = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
