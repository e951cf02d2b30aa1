/*
 * Acts as the process-wide application object. onCreate starts crash reporting, analytics, image
 * loaders and networking in a fixed order, then registers itself on the process lifecycle so that
 * a background pause reaches LmsLogger. Screens read and write shared in-memory state through the
 * static getInstance(): home sections, configs, a keyed Bundle cache and lazily built analytics
 * trackers. None of this is saved here, and login state is read from PrefUtils instead.
 * onTrimMemory passes system memory pressure on to the zoom trimmer that Fresco is given.
 */
package com.app.pepperfry.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.data.model.AppConfig;
import com.app.pepperfry.home.hamburger.HomeState;
import com.app.pepperfry.home.main.model.DynamicMenu;
import com.app.pepperfry.home.main.model.RatingConfigModel;
import com.app.pepperfry.home.main.model.SocialModel;
import com.app.pepperfry.rating.model.RatingResponse;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.util.fresco_zoom.ZoomMemoryTrimmer;
import com.app.pepperfry.vip.model2.VipLabel;
import com.clevertap.android.sdk.Application;
import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.firebase.perf.metrics.Trace;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.List;

public class PfApplication extends Application implements LifecycleObserver {
	/**
	 * Set in onCreate and null before it runs, so getInstance() and the static helpers that use it
	 * must not be called earlier.
	 */
	private static PfApplication instance;
	public boolean ready;
	public List<DynamicMenu> homeSections;
	public RatingConfigModel homeConfig;
	public RatingResponse ratingConfig;
	public SocialModel homeNavigator;
	public List<String> selectedItems;
	/**
	 * Starts as an empty string rather than null.
	 */
	public String pendingUrl = "";
	public AppConfig sessionStore;
	Trace homeRenderTrace;
	private static AppEventsLogger appEventsLogger;
	/**
	 * Returned by getRegisterLabel until setRegisterLabel replaces it.
	 */
	private String registerLabel = "Register Now";
	private VipLabel vipSession;
	private HomeState homeState;
	/**
	 * Holds one tracker per TrackerType, filled lazily by getTracker and touched only inside that
	 * synchronized method.
	 */
	private HashMap<TrackerType, com.google.android.gms.analytics.Tracker> trackers = new HashMap<TrackerType, com.google.android.gms.analytics.Tracker>();
	/**
	 * Keyed Bundle store kept only in memory, so it is lost when the process dies.
	 */
	private HashMap<String, Bundle> bundleCache = new HashMap<String, Bundle>();
	/**
	 * Also handed to Fresco as its memory trimmable registry in onCreate, so the trim calls from
	 * onTrimMemory reach the pipeline.
	 */
	private final ZoomMemoryTrimmer zoomMemoryTrimmer = new ZoomMemoryTrimmer();
	private List<String> tagList;

	static {
		// Runs when the class loads, before any activity inflates layouts, so AppCompat can load
		// vector drawables referenced from resources on older platforms.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	public final VipLabel getVipSession() {
		return this.vipSession;
	}

	public final void setVipSession(VipLabel vipLabel) {
		this.vipSession = vipLabel;
	}

	public final void setHomeConfig(RatingConfigModel ratingConfigModel) {
		this.homeConfig = ratingConfigModel;
	}

	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// MultiDex must be installed here, before onCreate and before any class in a secondary dex
		// file is loaded.
		androidx.multidex.MultiDex.install(context);
	}

	public final void setReady(boolean ready) {
		this.ready = ready;
	}

	public final void setHomeSections(List<DynamicMenu> homeSections) {
		this.homeSections = homeSections;
	}

	public void onCreate() {
		// Registered first so the SDK's activity callbacks are in place before any activity
		// starts.
		com.clevertap.android.sdk.ActivityLifecycleCallback.register(this);
		// Assigned before everything below so that LmsLogger.init(getInstance()) and any callback
		// that reaches getInstance() gets a non-null value.
		instance = this;
		Fabric.with(this, new Crashlytics());
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
		// Kept in a static field so getAppEventsLogger() hands out this one logger instead of each
		// caller building its own.
		appEventsLogger = AppEventsLogger.newLogger(getApplicationContext());
		appEventsLogger.logEvent("fb_mobile_activate_app", null);
		// Replaces the VM policy with one built with no checks enabled, so no VM violations are
		// detected.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		super.onCreate();
		com.google.firebase.perf.FirebasePerformance.getInstance();
		// Measures from application creation until stopHomeTrace is called, and the object is kept
		// so that call can reach it.
		this.homeRenderTrace = com.google.firebase.perf.FirebasePerformance.startTrace("home_render");
		this.homeRenderTrace.start();
		com.bugsnag.android.Bugsnag.init(this);
		com.google.android.libraries.places.api.Places.initialize(this, getString(com.app.pepperfry.R.string.places_api_key));
		NetworkManager.instance.init(this);
		// Pictures come from the app's hosts too, so the "app.backend" setting points them at its server.
		Picasso picasso = new Picasso.Builder(this).requestTransformer(request -> request.uri == null ? request
				: request.buildUpon().setUri(android.net.Uri.parse(com.app.pepperfry.common.network.BackendHost.of(request.uri.toString()))).build()).build();
		try {
			// setSingletonInstance throws IllegalStateException if a singleton already exists; the
			// earlier one then stays in use, without the host rewriting above.
			Picasso.setSingletonInstance(picasso);
		} catch (IllegalStateException e) {
			// a singleton instance was already installed
		}
		// Observes the whole process, so appStopped runs when the app as a whole leaves the
		// foreground, not on every activity pause.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		// Passes the instance set above and NetworkManager's static okHttpClient as it stands
		// after NetworkManager.instance.init has run.
		LmsLogger.init("4.8.8", getInstance(), NetworkManager.okHttpClient);
		ImagePipelineConfig.Builder pipelineConfig = ImagePipelineConfig.newBuilder(this);
		pipelineConfig.setResizeAndRotateEnabledForNetwork(true);
		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000×1000 image decodes to
		// about 2 MB instead of 4 MB, and transparency is lost.
		pipelineConfig.setBitmapsConfig(Bitmap.Config.RGB_565);
		pipelineConfig.setMemoryTrimmableRegistry(this.zoomMemoryTrimmer);
		com.facebook.drawee.backends.pipeline.Fresco.initialize(this, pipelineConfig.build());
	}

	/**
	 * Maps the platform trim level to a Fresco trim type on zoomMemoryTrimmer. Only the
	 * foreground-pressure levels also clear ImageLoader's cache, and any level not listed does
	 * nothing beyond the superclass call.
	 */
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// 5/10/15: running low while in foreground, 20: UI hidden, 40/60/80: in background
		if (level == 5 || level == 10 || level == 15) {
			this.zoomMemoryTrimmer.trim(com.facebook.common.memory.MemoryTrimType.OnCloseToDalvikHeapLimit);
			ImageLoader.clearCache();
		} else if (level == 20) {
			this.zoomMemoryTrimmer.trim(com.facebook.common.memory.MemoryTrimType.OnAppBackgrounded);
		} else if (level == 40 || level == 60 || level == 80) {
			this.zoomMemoryTrimmer.trim(com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
		}
	}

	public static PfApplication getInstance() {
		return instance;
	}

	public static CleverTapAPI getCleverTap() {
		// getDefaultInstance can return null, so the reporting flag is set only on a real
		// instance, and callers must still handle null. Each call switches reporting on again.
		CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(PfApplication.getInstance());
		if (cleverTap != null) {
			cleverTap.enableDeviceNetworkInfoReporting(true);
		}
		return cleverTap;
	}

	public final void stopHomeTrace() {
		Trace trace = this.homeRenderTrace;
		// Null until onCreate has created the trace, so calling this earlier does nothing.
		if (trace != null) {
			trace.stop();
		}
	}

	public static void saveUser(UserModel userModel) {
		PrefUtils.saveUser(userModel);
	}

	public static boolean isLoggedIn() {
		// Worked out on each call from whether PrefUtils holds a stored user; nothing is cached
		// here.
		return PrefUtils.getUser() != null;
	}

	public final void setSessionStore(AppConfig appConfig) {
		this.sessionStore = appConfig;
	}

	public final AppConfig getSessionStore() {
		return this.sessionStore;
	}

	public final String getRegisterLabel() {
		return this.registerLabel;
	}

	public final void setRegisterLabel(String label) {
		this.registerLabel = label;
	}

	public static AppEventsLogger getAppEventsLogger() {
		return appEventsLogger;
	}

	public final List<String> getSelectedItems() {
		return this.selectedItems;
	}

	public final void setSelectedItems(List<String> selectedItems) {
		this.selectedItems = selectedItems;
	}

	/**
	 * Synchronized so two threads asking for the same type cannot each build and store a tracker.
	 * On first request, APP_TRACKER is built from a tracking id string, while GLOBAL_TRACKER and
	 * ECOMMERCE_TRACKER are built from the same XML config as two separate cached instances. Each
	 * new tracker gets advertising ID collection switched on, and later calls return the cached
	 * one.
	 */
	public final synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerType trackerType) {
		if (!this.trackers.containsKey(trackerType)) {
			com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
			com.google.android.gms.analytics.Tracker tracker;
			if (trackerType == TrackerType.APP_TRACKER) {
				tracker = analytics.newTracker("UA-XXXXXXXX-X");
			} else {
				tracker = analytics.newTracker(com.app.pepperfry.R.xml.global_tracker);
			}
			tracker.enableAdvertisingIdCollection(true);
			this.trackers.put(trackerType, tracker);
		}
		return (com.google.android.gms.analytics.Tracker) this.trackers.get(trackerType);
	}

	public final void cacheBundle(String key, Bundle bundle) {
		HashMap<String, Bundle> hashMap = this.bundleCache;
		if (hashMap != null) {
			// Replaces any Bundle already stored under the same key; a null key is accepted
			// because HashMap allows it.
			hashMap.put(key, bundle);
		}
	}

	public final Bundle getCachedBundle(String key) {
		HashMap<String, Bundle> hashMap = this.bundleCache;
		// Returns null both for an unknown key and for a key stored with a null Bundle, so callers
		// cannot tell the two apart.
		if (hashMap == null || !hashMap.containsKey(key)) {
			return null;
		}
		return (Bundle) this.bundleCache.get(key);
	}

	public final void removeCachedBundle(String key) {
		HashMap<String, Bundle> hashMap = this.bundleCache;
		if (hashMap != null) {
			hashMap.remove(key);
		}
	}

	public final void setHomeNavigator(SocialModel socialModel) {
		this.homeNavigator = socialModel;
	}

	public final HomeState getHomeState() {
		return this.homeState;
	}

	public final void setHomeState(HomeState homeState) {
		this.homeState = homeState;
	}

	/**
	 * Dispatched by the process lifecycle through PfApplication_LifecycleAdapter after the last
	 * visible activity pauses.
	 */
	@OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
	public void appStopped() {
		LmsLogger.onAppStopped();
	}

	public final List<String> getTagList() {
		return this.tagList;
	}

	public final void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}

	public static void clearSession() {
		// Only delegates to PrefUtils, so in-memory fields here such as sessionStore or vipSession
		// keep their values.
		PrefUtils.clearSession();
	}

	/**
	 * Keys for getTracker: APP_TRACKER is built from a tracking id, and the other two from the XML
	 * config.
	 */
	public enum TrackerType {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER
	}
}
