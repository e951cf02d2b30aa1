package com.payu.india.Payu;

import android.content.Context;

/** Stand-in for PayU's Payu entry point (the PayU SDK is not served here): keeps the context. */
public class Payu {
    private static Payu instance;
    private final Context context;

    private Payu(Context context) {
        this.context = context;
    }

    public static synchronized Payu setInstance(Context context) {
        if (instance == null) {
            instance = new Payu(context.getApplicationContext());
        }
        return instance;
    }
}
