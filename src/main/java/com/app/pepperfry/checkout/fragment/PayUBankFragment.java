/*
 * Adapts the PayU custom browser's Bank fragment, with each hook checking that the fragment still
 * has an activity before it acts. If the base onCreate throws, the host activity is finished and
 * the exception goes no further. Broadcast receivers are registered and unregistered on the
 * activity, and the help and error hooks show or hide the parent and trans_overlay views.
 */
package com.app.pepperfry.checkout.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.app.pepperfry.R;
import com.payu.custombrowser.Bank;

public final class PayUBankFragment extends Bank {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            // With no activity, the exception is dropped and nothing else happens.
            if (this.getActivity() != null) {
                this.getActivity().finish();
            }
        }
    }

    @Override
    public final void registerBroadcast(BroadcastReceiver submitButton, IntentFilter intentFilter) {
        if (this.getActivity() != null) {
            this.getActivity().registerReceiver(submitButton, intentFilter);
        }
    }

    @Override
    public final void unregisterBroadcast(BroadcastReceiver broadcastReceiver) {
        // A null receiver is skipped.
        if (broadcastReceiver != null && this.getActivity() != null) {
            this.getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public final void onHelpUnavailable() {
        if (this.getActivity() != null) {
            // Help unavailable and a bank error both hide the parent and the overlay; help
            // available shows only the parent and leaves the overlay as it is.
            this.getActivity().findViewById(R.id.parent).setVisibility(View.GONE);
            this.getActivity().findViewById(R.id.trans_overlay).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBankError() {
        if (this.getActivity() != null) {
            this.getActivity().findViewById(R.id.parent).setVisibility(View.GONE);
            this.getActivity().findViewById(R.id.trans_overlay).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onHelpAvailable() {
        if (this.getActivity() != null) {
            this.getActivity().findViewById(R.id.parent).setVisibility(View.VISIBLE);
        }
    }
}
