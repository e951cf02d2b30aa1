package com.payu.custombrowser;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for PayU custom browser's Bank page (the PayU custom browser is not served here): the
 * base the app's bank fragment extends, with the hooks it fills in.
 */
public abstract class Bank extends Fragment {
    public abstract void registerBroadcast(BroadcastReceiver receiver, IntentFilter filter);

    public abstract void unregisterBroadcast(BroadcastReceiver receiver);

    public abstract void onHelpUnavailable();

    public abstract void onBankError();

    public abstract void onHelpAvailable();
}
