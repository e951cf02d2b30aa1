/*
 * Builds and holds shared networking objects in static fields. init creates the RxJava scheduler
 * provider, a Gson that skips ApiField-annotated fields, an OkHttp client with a disk cache and
 * two interceptors, a Retrofit over that client and Gson, and the default preferences. init must
 * run before any getter or request, because the getters throw on unset fields and
 * LoggingInterceptor calls getScheduler on each request. HeaderInterceptor stamps app and device
 * headers on each network request. LoggingInterceptor times each call with Firebase Performance,
 * reports the URL and bodies to Crashlytics and Bugsnag, and returns a response whose body is
 * still readable.
 */
package com.app.pepperfry.base;

import com.app.pepperfry.common.network.BackendHost;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.network.scheduler.AppSchedulerProvider;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.common.util.PrefUtils;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkManager {
  /**
   * Written by init; okHttpClient and preferences have no checked getter, so reading them before
   * init gives null.
   */
  public static OkHttpClient okHttpClient;
  public static Retrofit retrofit;
  public static Gson gson;
  public static SharedPreferences preferences;
  public static SchedulerProvider scheduler;

  public static final NetworkManager instance = new NetworkManager();

  private NetworkManager() {}

  /**
   * Throws Kotlin's UninitializedPropertyAccessException instead of returning null when init has
   * not run; getGson and getScheduler follow the same rule.
   */
  public static Retrofit getRetrofit() {
    Retrofit current = retrofit;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("retrofit");
    }

    return current;
  }

  public static Gson getGson() {
    Gson current = gson;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gson");
    }

    return current;
  }

  public static SchedulerProvider getScheduler() {
    SchedulerProvider current = scheduler;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scheduler");
    }

    return current;
  }

  /**
   * Copies the body into an in-memory buffer and decodes it as UTF-8; a null body gives an empty
   * string rather than null.
   */
  public static final String bodyToString(final RequestBody request) throws IOException {
    final Buffer buffer = new Buffer();
    if (request != null) {
      request.writeTo((BufferedSink) buffer);
    }

    return buffer.readUtf8();
  }

  /**
   * The steps run in a fixed order: the scheduler is set first, Gson must exist before its
   * converter factory, and the client must exist before Retrofit. Calling init again replaces all
   * five fields with new objects.
   */
  public static void init(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    NetworkManager.scheduler = (SchedulerProvider) new AppSchedulerProvider();
    Gson createdGson = (new GsonBuilder()).setExclusionStrategies(
            (ExclusionStrategy) (new AnnotationExclusionStrategy())).create();
    Intrinsics.checkExpressionValueIsNotNull(createdGson, "provideGson()");
    gson = createdGson;
    RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();
    Gson currentGson = gson;
    if (currentGson == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gson");
    }

    GsonConverterFactory gsonFactory = GsonConverterFactory.create(currentGson);
    // Disk cache of 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache directory.
    okhttp3.Cache cache = new okhttp3.Cache(context.getCacheDir(), 10L * 1024 * 1024);
    // Connect and read time out after 10 seconds, writes after 30.
    OkHttpClient.Builder client = (new OkHttpClient.Builder()).cache(cache).connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS);
    Intrinsics.checkExpressionValueIsNotNull(client, "client");
    // As a network interceptor it runs for each request actually sent, including redirect hops,
    // and not for responses served from the cache.
    client.addNetworkInterceptor((Interceptor) HeaderInterceptor.INSTANCE);
    // As an application interceptor it runs once per call, so its metric and report cover the
    // whole call, whether cached or redirected.
    client.addInterceptor((Interceptor) LoggingInterceptor.INSTANCE);
    OkHttpClient builtClient = client.build();
    Intrinsics.checkExpressionValueIsNotNull(builtClient, "client.build()");
    okHttpClient = builtClient;
    Intrinsics.checkExpressionValueIsNotNull(gsonFactory, "gsonFactory");
    Intrinsics.checkExpressionValueIsNotNull(rxFactory, "rxConverter");
    OkHttpClient currentClient = okHttpClient;
    if (currentClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("okhttpClient");
    }

    Retrofit builtRetrofit = new Retrofit.Builder().baseUrl(BackendHost.of("https://appapi.shop.example/v2/"))
            .addConverterFactory((Converter.Factory) gsonFactory)
            .addCallAdapterFactory((CallAdapter.Factory) rxFactory)
            .client(currentClient).build();
    Intrinsics.checkExpressionValueIsNotNull(builtRetrofit, "Retrofit.Builder()\n     \u2026pClient)\n        .build()");
    retrofit = builtRetrofit;
    SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(
            context);
    Intrinsics.checkExpressionValueIsNotNull(defaultPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
    preferences = defaultPreferences;
  }

  /**
   * Adds fixed app-version, platform and device-type values, the device maker and model, a device
   * id, and stored values for fet-id, hh, ts and pincode. addHeader appends, so a header the
   * caller already set goes out with both values.
   */
  static final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
      return chain.proceed(chain.request().newBuilder().addHeader("app-version", "4.8.8").addHeader("bn", Build.MANUFACTURER)
              .addHeader("fet-id", PrefUtils.getString("fet-id")).addHeader("mn", Build.MODEL).addHeader("dt", "droid_phone")
              .addHeader("platform", "android").addHeader("dd", PrefUtils.getDeviceId()).addHeader("hh", PrefUtils.getString("hh"))
              .addHeader("ts", PrefUtils.getString("ts")).addHeader("pincode", PrefUtils.getString("pincode")).build());
    }
  }

  static final class LoggingInterceptor implements Interceptor {
    public static final LoggingInterceptor INSTANCE = new LoggingInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      String url = request.url().toString();
      Intrinsics.checkExpressionValueIsNotNull(url, "request.url()\n          .toString()");
      String method = request.method();
      // Stays null when the body cannot be read; the failure is swallowed so reporting never stops
      // the request.
      String requestBody = null;
      try {
        NetworkManager manager = NetworkManager.instance;
        requestBody = bodyToString(request.body());
      } catch (Throwable ignored) {
      }

      RequestBody body = request.body();
      // OkHttp reports -1 for a body of unknown length, and that value reaches the metric as is.
      long requestLength;
      if (body != null) {
        requestLength = body.contentLength();
      } else {
        requestLength = 0L;
      }

      // The metric spans chain.proceed, so it times the network exchange and any later
      // interceptors, not the reporting below.
      FirebasePerformance performance = FirebasePerformance.getInstance();
      HttpMetric trace = performance.newHttpMetric(url, method);
      trace.setRequestPayloadSize(requestLength);
      trace.start();
      Intrinsics.checkExpressionValueIsNotNull(trace, "FirebasePerformance.getI\u2026      start()\n          }");
      Response response = chain.proceed(request);
      String responseBodyString = null;
      ResponseBody responseBody = response.body();
      if (responseBody != null) {
        // string() reads the entire body into memory and closes the source; the same text feeds
        // both the report and the rebuilt body.
        responseBodyString = responseBody.string();
      }

      int statusCode = response.code();
      long responseLength;
      if (responseBody != null) {
        // Called after the body was read, this gives the declared length, -1 when unknown, not the
        // size of the string.
        responseLength = responseBody.contentLength();
      } else {
        responseLength = 0L;
      }

      trace.setHttpResponseCode(statusCode);
      trace.setResponsePayloadSize(responseLength);
      trace.stop();
      // Reports the call details off the calling thread.
      io.reactivex.Completable logTask = io.reactivex.Completable.fromAction((Action) new ApiInfoAction(url, responseBodyString, requestBody));
      // Runs on the io scheduler with errors turned into completion, so reporting neither delays
      // the response nor throws into the caller; the disposable is not kept.
      logTask.subscribeOn(NetworkManager.getScheduler().io()).onErrorComplete().subscribe();
      // The body was consumed above, so the response gets a fresh copy of it.
      return response.newBuilder().body(ResponseBody.create(responseBody != null
              ? responseBody.contentType() : null, responseBodyString != null
              ? responseBodyString : "")).build();
    }

    /**
     * Holds one call's URL and bodies and writes them as Crashlytics keys and as a Bugsnag API
     * Info tab. Each call overwrites the same keys, so a crash report shows the latest call.
     */
    static final class ApiInfoAction implements Action {
      final String url;
      final String responseBodyString;
      final String requestBody;

      @Override
      public final void run() {
        Crashlytics.setString("API Request", this.url);
        Crashlytics.setString("API Response", this.responseBodyString);
        Bugsnag.addToTab("API Info", "API Request", this.url);
        Bugsnag.addToTab("API Info", "API Response", this.responseBodyString);
        // The request body is written only when it was read; the response body is written even
        // when null.
        if (this.requestBody != null) {
          Crashlytics.setString("API RequestBody", this.requestBody);
          Bugsnag.addToTab("API Info", "API RequestBody", this.requestBody);
        }

      }

      ApiInfoAction(final String url, final String responseBodyString, final String requestBody) {
        this.url = url;
        this.responseBodyString = responseBodyString;
        this.requestBody = requestBody;
      }
    }
  }

  /**
   * A field carrying ApiField is left out of both serialisation and parsing; a null attribute
   * keeps the field, and no whole class is ever skipped.
   */
  public static final class AnnotationExclusionStrategy implements ExclusionStrategy {
    AnnotationExclusionStrategy() {}

    @Override
    public final boolean shouldSkipField(FieldAttributes attributes) {
      return attributes != null
              ? (ApiField) attributes.getAnnotation(
                      (Class) ApiField.class) != null : false;
    }

    @Override
    public final boolean shouldSkipClass(Class<?> clazz) {
      return false;
    }
  }
}
