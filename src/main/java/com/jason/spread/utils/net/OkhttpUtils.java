/*
 * Builds requests for form posts, multipart uploads, file downloads and bitmap fetches, passes
 * each URL through route, and enqueues them on one shared OkHttpClient. In OkHttp's background
 * callbacks the body is read first. Then main posts the caller's callback to the main looper, and
 * deliver runs onResponse so that a JSONException it throws is logged instead of escaping.
 */
package com.jason.spread.utils.net;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * The one HTTP client of the app. Every callback runs on the main thread. When the system property
 * "spread.server" (e.g. http://127.0.0.1:8080) is set, every request goes to that server with its
 * path unchanged; unset, the URLs stand as the callers name them.
 */
public class OkhttpUtils {
    /**
     * One client serves all calls, so connections and threads are shared. A connect waits at most
     * 20 seconds and a read at most 60.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    static String route(String url) {
        String server = System.getProperty("spread.server");
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        HttpUrl target = HttpUrl.parse(url);
        if (base == null || target == null) {
            return url;
        }
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /**
     * A null value is sent as an empty field. Each key appears once because it comes from a map.
     */
    public static void okHttpPost(String url, HashMap<String, String> params, final CallBackUtils.CallBackString callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        enqueueString(new Request.Builder().url(route(url)).post(form.build()).build(), callBack);
    }

    /** Posts the file as the multipart part partName with the given content type, beside params. */
    public static void okHttpUploadFile(String url, final File file, String partName, String type,
                                        Map<String, String> params, final CallBackUtils.CallBackString callBack) {
        final MediaType mediaType = MediaType.parse(type.contains("/") ? type : type + "/*");
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // Reporting the file length lets the multipart body announce a fixed length.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Progress is posted after each chunk of up to 8192 bytes; for a 20000-byte file
                // the rates are about 0.41, 0.82 and 1.0. The total is read once, before copying
                // starts.
                final long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        final float rate = total == 0 ? 1f : (float) sent / total;
                        // writeTo runs on OkHttp's writer thread, so the progress call is posted
                        // to the main thread like the other callbacks.
                        main(() -> callBack.onProgress(rate, total));
                    }
                }
            }
        };
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(partName, file.getName(), fileBody);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        // Replies and failures of the upload come back through the same string path as a form
        // post.
        enqueueString(new Request.Builder().url(route(url)).post(body.build()).build(), callBack);
    }

    /** Saves the body as callBack's dir/fileName and hands on the file. */
    public static void okHttpDownloadFile(String url, final CallBackUtils.CallBackFile callBack) {
        CLIENT.newCall(new Request.Builder().url(route(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx status becomes an IOException, so it ends in onFailure and nothing
                    // is written.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    File dir = new File(callBack.dir);
                    // The result is ignored. If the directory cannot be made, opening the output
                    // stream throws and the failure path runs.
                    dir.mkdirs();
                    File file = new File(dir, callBack.fileName);
                    // An existing file with the same name is overwritten.
                    try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete when the
                    // caller gets it.
                    main(() -> deliver(() -> callBack.onResponse(file)));
                } catch (IOException e) {
                    main(() -> callBack.onFailure(call, e));
                }
            }
        });
    }

    public static void okHttpGetBitmap(String url, final CallBackUtils.CallBackBitmap callBack) {
        CLIENT.newCall(new Request.Builder().url(route(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    // The whole body is read into memory, whatever the status, and is decoded
                    // later on the main thread inside the posted lambda.
                    byte[] bytes = r.body().bytes();
                    main(() -> deliver(() -> callBack.onResponse(BitmapFactory.decodeByteArray(bytes, 0, bytes.length))));
                } catch (IOException e) {
                    main(() -> callBack.onFailure(call, e));
                }
            }
        });
    }

    private static void enqueueString(Request request, final CallBackUtils.CallBackString callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try (Response r = response) {
                    // The body is read in full and the response is closed here. A body of any
                    // status is passed on, so error pages reach onResponse as text.
                    body = r.body().string();
                } catch (IOException e) {
                    main(() -> callBack.onFailure(call, e));
                    // Returns so that a failed read never also calls onResponse.
                    return;
                }
                main(() -> deliver(() -> callBack.onResponse(body)));
            }
        });
    }

    private static void main(Runnable r) {
        // Posting even from the main thread means callbacks always run later in the queue, never
        // inside the caller's own call.
        new Handler(Looper.getMainLooper()).post(r);
    }

    private interface Delivery {
        /**
         * Needed because Runnable cannot throw the checked JSONException that the callbacks
         * declare.
         */
        void run() throws org.json.JSONException;
    }

    /** A reply that is not the JSON the caller expects is logged and dropped, as a failed parse. */
    private static void deliver(Delivery delivery) {
        try {
            delivery.run();
        } catch (org.json.JSONException e) {
            // Only JSONException is caught; any other exception from onResponse still propagates
            // on the main thread.
            android.util.Log.w("OkhttpUtils", "unreadable reply", e);
        }
    }
}
