/*
 * Runs every ApiRequest through one shared OkHttp client with a 10 MiB disk cache, a cookie jar
 * and per-request timeouts. execute checks connectivity and the URL, copies the request into
 * lastRequest and hands it to send. send cancels any in-flight call under the same key, builds
 * headers, method and body, and enqueues the call. When the application is ready, a response
 * served wholly from cache triggers a second network-only send with check set, and that result is
 * passed on only when it differs from the cached one. activeCalls, lastRequest and client are
 * shared across all sends.
 */
package com.app.pepperfry.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.exception.ErrorCode;
import com.app.pepperfry.common.util.PrefUtils;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Single request executor in the system.
 */
public final class NetworkClient implements RequestExecutor {
    /**
     * Created eagerly when the class loads, so PfApplication.getInstance() must already return an
     * instance, because the constructor reads its cache directory.
     */
    private static NetworkClient instance = new NetworkClient();
    /**
     * Overwritten on every execute; send and the refresh both work on this copy, not on the
     * caller's object.
     */
    private ApiRequest lastRequest;
    String tag;

    //OkHTTP instance
    private OkHttpClient client;
    private ConnectionPool connectionPool;
    /**
     * Maps navigationType plus tag to the call in flight; entries are removed on response or
     * cancel.
     */
    private Hashtable<String, Call> activeCalls;

    private NetworkClient() {
        client = new OkHttpClient();

        // Update the security provider on pre-Lollipop devices
        if (Build.VERSION.SDK_INT < 21) {
            try {
                com.google.android.gms.security.ProviderInstaller.installIfNeeded(PfApplication.getInstance()
                        .getApplicationContext());
            } catch (com.google.android.gms.common.GooglePlayServicesRepairableException googlePlayServicesRepairableException) {
                googlePlayServicesRepairableException.printStackTrace();
            } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException googlePlayServicesRepairableException) {
                // Indicates that Google Play Services is not available and the problem is not easily resolvable.
                googlePlayServicesRepairableException.printStackTrace();
            }

        }

        // Keeps up to 5 idle connections, each for 300000 ms, which is 5 minutes.
        connectionPool = new ConnectionPool(5, 300000L, TimeUnit.MILLISECONDS);
        activeCalls = new Hashtable<>();
        Dispatcher dispatcher = new Dispatcher();
        // At most 8 calls run at once; further enqueued calls wait in the dispatcher.
        dispatcher.setMaxRequests(8);

        // 10L * 1024 * 1024 gives 10485760 bytes of response cache under the app cache directory.
        Cache cache = new Cache(new File(PfApplication.getInstance().getApplicationContext().getCacheDir(),
                "response_cache"), 10L * 1024 * 1024);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        ConnectionPool connectionPool = this.connectionPool;
        clientBuilder.connectionPool(connectionPool);
        clientBuilder = clientBuilder.cache(cache);
        clientBuilder.dispatcher(dispatcher);
        // The network interceptor rewrites cache headers before OkHttp stores a response; the
        // application interceptor wraps the whole chain, cache included. These 30000 ms timeouts
        // are replaced per request in send.
        clientBuilder.addNetworkInterceptor(new CacheControlInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS);


        // Cookies are keyed by the full HttpUrl, so they are sent back only to a URL equal to the
        // one that set them.
        clientBuilder.cookieJar(new CookieJar() {
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Each save replaces the whole list stored for that URL.
                cookieStore.put(url, cookies);
            }

            @Override
            public final List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(url);
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }

        });


        client = clientBuilder.build();
    }

    /**
     * Returns the one instance built at class load; no lazy creation happens here.
     */
    public static synchronized NetworkClient getInstance() {
        return instance;
    }

    /**
     * Any exception, such as a missing system service, is treated as no network.
     */
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Counts a network that is still connecting as available.
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final void execute(ApiRequest request, ResponseCallback callback) throws AppException {
        // Thrown before any state changes, so lastRequest keeps the previous request.
        if (!isNetworkAvailable(PfApplication.getInstance().getApplicationContext())) {
            throw new AppException(ErrorCode.NoNetwork.getCode(), ErrorCode.NoNetwork.getMsg());
        }

        // navigationType carries the URL; an invalid one returns with no callback at all.
        if (!URLUtil.isValidUrl(request.navigationType)) {
            return;
        }
        new StringBuilder("cache hit ").append(client.cache().hitCount());
        new StringBuilder("n/w hit ").append(client.cache().networkCount());
        new StringBuilder("request count ").append(client.cache().requestCount());

        lastRequest = new ApiRequest(request.navigationType, request.url);

        lastRequest.connectTimeout = request.connectTimeout;
        lastRequest.readTimeout = request.readTimeout;
        lastRequest.writeTimeout = request.writeTimeout;
        lastRequest.navigationType = request.navigationType;
        lastRequest.tag = request.tag;
        lastRequest.url = request.url;
        lastRequest.params = request.params;
        lastRequest.extras = request.extras;
        // Header name and value are copied only as a pair, matching the check in send.
        if (request.headerName != null && request.query != null) {
            lastRequest.headerName = request.headerName;
            lastRequest.query = request.query;
        }

        lastRequest.authToken = request.authToken;
        lastRequest.headers = request.headers;
        lastRequest.contentType = request.contentType;
        lastRequest.formData = request.formData;
        lastRequest.useCache = request.useCache;

        if (request.body != null) {
            lastRequest.body = request.body;
        } else {
            // An absent body becomes "{}" so PUT and JSON bodies are never built from null.
            lastRequest.body = new JSONObject().toString();
        }

        // check is false and there is no earlier response, so the first reply is always delivered.
        send(lastRequest, callback, false, null);
    }

    /**
     * check is true only for the forced-network refresh, and firstResponse then holds the cached
     * body it is compared with.
     */
    private void send(ApiRequest request, ResponseCallback callback, boolean check, String firstResponse) {

        try {
            // Calls are keyed by navigationType plus the tag field, so a new request with the same
            // key cancels the one still in flight; a refresh cancels nothing because its call was
            // already removed on response.
            cancelRequest(request.navigationType + request.tag);
        } catch (Exception e) {
            new StringBuilder("Exception while cancelling req with tag ").append(e.getMessage());
        }

        Request.Builder requestObject = new Request.Builder();
        // Default headers are added first; later addHeader calls append rather than replace them.
        addDefaultHeaders(requestObject);

        requestObject.url(request.navigationType);
        requestObject.tag(Object.class, request.tag);

        // FORCE_NETWORK skips the cache; when useCache is true a stored reply younger than the 300
        // s max-age can be returned without network.
        if (!request.useCache) {
            requestObject.cacheControl(CacheControl.FORCE_NETWORK);
        }

        if (request.headerName != null && request.query != null) {
            requestObject.addHeader(request.headerName, request.query);
        }

        if (request.authToken != null) {
            requestObject.headers(Headers.of(new String[]{request.authToken}));
        }

        // Headers from req.headers are appended after the default and custom ones.
        addRequestHeaders(request, requestObject);

        // Must run after the headers because it sets the method and body on the same builder.
        applyMethod(request, requestObject);

        try {
            Request httpRequest = requestObject.build();
            // The final header set is recorded in both crash reporters so later crashes show the
            // last API headers.
            Bugsnag.addToTab("API Info", "API Headers", httpRequest.headers().toString());
            Crashlytics.setString("API Headers", httpRequest.headers().toString());
            // Thread.interrupted() also clears the flag; a dropped request gets no callback.
            if (Thread.interrupted()) {
                new StringBuilder("thread is interrupted req is dropped with tag ").append(request.tag);
                return;
            }
            // newBuilder keeps the pool, cache, dispatcher, cookie jar and interceptors, so only
            // the three timeouts change; the field is replaced, so the next send starts from these
            // values.
            client = client.newBuilder()
                    .connectTimeout(request.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(request.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(request.writeTimeout, TimeUnit.MILLISECONDS)
                    .build();

            Call call = client.newCall(httpRequest);
            // Stored before enqueueing so a later request with the same key can cancel this call.
            activeCalls.put(request.navigationType + request.tag, call);
            String callKey = request.navigationType + request.tag;

            FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                @Override
                public final void onFailure(Call call, IOException e) {
                    // For a refresh, onFailure is followed by onComplete to close the onStart
                    // issued before it.
                    if (callback != null) {
                        callback.onFailure(call.request(), e, check);
                        if (check) {
                            callback.onComplete();
                        }
                    }
                }

                @Override
                public final void onResponse(Call call, Response response) throws IOException {
                    // A response body can be read only once, so the text is kept here and passed
                    // to onSuccess and to the refresh.
                    String responseData = response.body().string();
                    activeCalls.remove(callKey);
                    if (callback != null) {
                        // onComplete comes before the comparison, so it fires even when the
                        // refreshed result is suppressed.
                        if (check) {
                            callback.onComplete();
                        }
                        if (check && firstResponse != null) {
                            // Only tags 8 and 26 can deliver a refreshed result, and only when it
                            // differs; for every other tag the refresh ends here without
                            // onSuccess.
                            switch (request.tag) {
                                case 8:
                                    if (JsonResponseComparator.equalsIgnoringVolatileFields(firstResponse, responseData)) {
                                        return;
                                    }
                                    break;
                                case 26:
                                    if (JsonResponseComparator.equalsJson(firstResponse, responseData)) {
                                        return;
                                    }
                                    break;
                                default:
                                    return;
                            }
                        }
                        callback.onSuccess(response, request, check, responseData);
                    }
                    // The refresh runs only while the application's ready flag is set.
                    if (PfApplication.getInstance().ready) {
                        // A cacheResponse with no networkResponse means the reply came from cache
                        // without contacting the server.
                        if (response.cacheResponse() != null && response.networkResponse() == null) {
                            Log.e("Network ", "cached data available refreshing for new data");
                            callback.onStart();
                            // Forcing network here keeps the second send from being answered by
                            // the same cache entry again, so it cannot loop.
                            request.useCache = false;
                            send(request, callback, true, responseData);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(tag, e.toString(), e);
        }
    }

    /**
     * The url field holds the method name; anything unmatched, including a null-free unknown
     * value, falls back to GET.
     */
    private static void applyMethod(ApiRequest request, Request.Builder requestObject) {
        switch (request.url) {
            case "GET":
                requestObject.method("GET", null);
                break;
            case "POST":
                requestObject.method("POST", buildRequestBody(request));
                break;
            // delete() sends a DELETE with an empty body, ignoring request.body.
            case "DELETE":
                requestObject.delete();
                break;
            case "PUT":
                // PUT always has a body because execute replaces a null one with "{}".
                requestObject.method("PUT", RequestBody.create(MediaType.parse(request.contentType), request.body));
                break;
            default:
                requestObject.method("GET", null);
        }
    }

    /**
     * Removes the entry immediately while the cancel itself runs on another thread, so send can
     * register the new call at once.
     */
    private void cancelRequest(String tag) {
        if (activeCalls != null) {
            Call call = activeCalls.get(tag);
            if (call != null && !call.isCanceled()) {
                // Cancel on a new thread.
                new Thread(() -> call.cancel()).start();
                activeCalls.remove(tag);
            }
        }
    }

    private void cancelCall(String tag) {
        try {
            Call call = activeCalls.get(tag);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Application interceptor that adds the User-Agent header to the response built from
     * chain.proceed, after the request has been sent.
     */
    static final class UserAgentInterceptor implements Interceptor {
        private UserAgentInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request)
                    .newBuilder()
                    .header("User-Agent",
                            "Storefront/4.8.8(com.app.storefront; android " + Build.VERSION.RELEASE + ") " + "okhttp/3.5.0")
                    .build();
        }
    }

    /**
     * Network interceptor that overrides the server's caching rules on each network response
     * before it is cached.
     */
    static final class CacheControlInterceptor implements Interceptor {
        private CacheControlInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);

            // Every response becomes cacheable for 300 s, which is 5 minutes, whatever the server
            // sent; this makes the cache-then-refresh path in send possible.
            return originalResponse.newBuilder()
                    .removeHeader("Cache-Control")
                    .removeHeader("Pragma")
                    .header("Cache-Control", String.format(Locale.ENGLISH, "max-age=%d, max-stale=%d, public", 300, 300))
                    .build();
        }
    }

    /**
     * Device, app and user headers sent with every request, read from PrefUtils at each call.
     */
    private static void addDefaultHeaders(Request.Builder builder) {
        builder.addHeader("app-version", "4.8.8");
        builder.addHeader("bn", Build.MANUFACTURER);
        builder.addHeader("fet-id", PrefUtils.getString("fet-id"));
        builder.addHeader("mn", Build.MODEL);
        builder.addHeader("dt", "droid_phone");
        builder.addHeader("platform", "android");
        builder.addHeader("dd", PrefUtils.getDeviceId());
        builder.addHeader("hh", PrefUtils.getString("hh"));
        builder.addHeader("ts", PrefUtils.getString("ts"));
        builder.addHeader("pincode", PrefUtils.getString("pincode"));
        // The userid header is added only when a user is stored.
        if (PrefUtils.getUser() != null) {
            builder.addHeader("userid", PrefUtils.getUser().entityId);
        }

    }

    /**
     * A null map adds nothing; duplicate names already present are kept beside the new values.
     */
    private static void addRequestHeaders(ApiRequest req, Request.Builder requestBuilder) {
        if (req.headers != null) {
            for (Map.Entry<String, String> headerEntry : req.headers.entrySet()) {
                requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
        }
    }

    /**
     * Builds the POST body from the field that matches contentType: extras for multipart, params
     * for form data, body for JSON or text.
     */
    private static RequestBody buildRequestBody(ApiRequest req) {
        switch (req.contentType) {
            case "multipart/form-data": {
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // RequestBody values become file parts; any other value is sent as its
                // String.valueOf text, so a null turns into "null".
                for (HashMap.Entry<String, Object> entry : req.extras.entrySet()) {
                    String key = entry.getKey();
                    Object entryValue = entry.getValue();
                    if (entryValue instanceof RequestBody) {
                        // File parts are always sent with the file name photo.jpg
                        multipartBuilder.addFormDataPart(key, "photo.jpg", (RequestBody) entryValue);
                    } else {
                        multipartBuilder.addFormDataPart(key, String.valueOf(entryValue));
                    }
                }
                return multipartBuilder.build();
            }

            case "application/x-www-form-urlencoded": {
                FormBody.Builder formBuilder = new FormBody.Builder();
                // Each params entry becomes one url-encoded form field.
                for (HashMap.Entry<String, String> entry : req.params.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                return formBuilder.build();
            }
            case "text/plain":
            // text/plain is sent with the application/json media type as well, from the body
            // string.
            case "application/json": {
                return RequestBody.create(MediaType.parse("application/json"), req.body);
            }
            default:
                // Unknown content types give an empty body to a POST.
                return RequestBody.create(null, new byte[0]);
        }

    }
}
