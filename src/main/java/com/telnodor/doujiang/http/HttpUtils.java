/*
 * Issues API calls. get builds a query string and post builds a JSON body, then request sends it
 * on a shared cached thread pool. The token and domain are read on the calling thread before the
 * task is queued. Each request posts exactly one onResponse to the main thread. It carries the
 * parsed reply, or null after any exception, which MyCallBack reports as a network failure.
 */
package com.telnodor.doujiang.http;

import com.google.gson.Gson;
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.constants.UrlCons;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.mylibrary.manager.ThreadManager;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request on a background thread with the user's token and hands the reply to the
 * callback on the main thread. The system property "doujiang.api" replaces UrlCons.DOMAIN.
 */
class HttpUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    static void get(String path, Map<String, Object> query, MyCallBack callBack) {
        StringBuilder url = new StringBuilder(path);
        if (query != null) {
            // The first pair follows '?' and each later pair '&'. For example, {page=1, size=20}
            // gives path?page=1&size=20, in the map's iteration order.
            char separator = '?';
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                url.append(separator).append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue())));
                separator = '&';
            }
        }
        request("GET", url.toString(), null, callBack);
    }

    static void post(String path, Object body, MyCallBack callBack) {
        // Gson turns a null body into the text "null", so a post without a form still writes a
        // body.
        request("POST", path, new Gson().toJson(body), callBack);
    }

    private static void request(String method, String path, String body, MyCallBack callBack) {
        String token = PreUtils.getString(AppConstants.SPKEY.TOKEN, "");
        String domain = System.getProperty("doujiang.api", UrlCons.DOMAIN);
        POOL.execute(() -> {
            HttpResponse response = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(domain + path).openConnection();
                conn.setRequestMethod(method);
                conn.setRequestProperty("token", token);
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // For an error status, getInputStream throws; control lands in the catch, and the
                // response stays null.
                try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    response = new Gson().fromJson(reader, HttpResponse.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda needs an effectively final variable, so the reply is copied into result.
            HttpResponse result = response;
            ThreadManager.doInMainThread(() -> callBack.onResponse(result));
        });
    }
}
