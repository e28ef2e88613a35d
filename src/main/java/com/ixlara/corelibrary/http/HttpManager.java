/*
 * Runs each GET or POST on a new thread with HttpURLConnection and 10-second connect and read
 * timeouts, then posts the outcome to the main looper. request builds the connection, sends the
 * headers and any form body, and reads a 2xx body as UTF-8. deliver parses the body and picks the
 * callback by error_code. The caller's type code comes back unchanged in that one callback.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.ixlara.corelibrary.utils.JsonUtil;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Runs each request on its own thread and hands the result to the callback on the main thread.
 */
public final class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void get(String tag, String url, int type, Map<String, String> params, Map<String, String> headers, HttpCallback callback) {
        String query = encode(params);
        // Adds the encoded params after a ?, or after an & when the URL already has a query; for
        // example, /page?pgid=1 with {a=1} gives /page?pgid=1&a=1.
        request(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, type, headers, callback);
    }

    public void post(String tag, String url, int type, Map<String, String> params, Map<String, String> headers, HttpCallback callback) {
        // A POST always sends a form body, empty when params is null, because encode returns an
        // empty string rather than null.
        request(url, encode(params), type, headers, callback);
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Keys and values are URL-encoded in the map's iteration order; a null value is
                // sent as the text null because of String.valueOf.
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
            }
        }
        return sb.toString();
    }

    private void request(String url, String form, int type, Map<String, String> headers, HttpCallback callback) {
        // Bound to the main looper, so callbacks run on the main thread whichever thread called
        // request.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (headers != null) {
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        conn.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
                if (form != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                // Non-2xx codes become an IOException and take the onNetError path with a message
                // such as "HTTP 404"; the body of such a reply is not read.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    in.transferTo(buf);
                    body = buf.toString(StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                mainHandler.post(() -> callback.onNetError(type, e.getMessage()));
                return;
            }
            mainHandler.post(() -> deliver(type, body, callback));
        }).start();
    }

    private static void deliver(int type, String body, HttpCallback callback) {
        JSONObject json;
        try {
            // Any parse failure, including a JSON array or a non-JSON body, goes to onJsonError
            // with the raw body.
            json = new JSONObject(body);
        } catch (Exception e) {
            callback.onJsonError(type, body);
            return;
        }
        // optInt gives 0 when error_code is absent, so replies without it count as success; the
        // ErrorVo is null if Gson cannot map the object.
        if (json.optInt("error_code") != 0) {
            callback.onErrorMsg(type, JsonUtil.getInstance().paserObjcet(json, ErrorVo.class));
        } else {
            callback.onSuccess(type, json);
        }
    }
}
