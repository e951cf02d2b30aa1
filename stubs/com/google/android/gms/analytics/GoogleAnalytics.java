package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for Google Analytics (play-services-analytics-impl is not served here): hands out
 * trackers that log their hits instead of sending them. The client id is made once per process.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;
    final String clientId = UUID.randomUUID().toString();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }

    /** Reads the tracking id from the tracker's configuration file, when it names one. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.w("GoogleAnalytics", "tracker configuration not read", e);
        }
        return newTracker(trackingId);
    }

    /** Hits are logged as they are sent, so none wait here. */
    public void dispatchLocalHits() {
        Log.d("GoogleAnalytics", "no local hits waiting");
    }
}
