/*
 * A message dialog with Yes and No buttons, configured entirely through its argument Bundle. The
 * static factories fill the bundle; onCreateView applies cancelability and optional back-key
 * handling, and onViewCreated picks which buttons show and fills the texts, either from explicit
 * title, body and button arguments or, when a Screen argument is present, from string resources
 * chosen by that screen name. A tap reports to dialogCallback and dialogListener, each only when
 * set, and then dismisses, so both must be assigned before the user can tap.
 */
package com.app.pepperfry.user.account.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.account.listener.AddressCallback;
import com.app.pepperfry.user.account.listener.LoadingCallback;

public class CustomDialog extends DialogFragment {

  @BindView(R.id.optionYes)
  TextView optionYes;

  @BindView(R.id.optionNo)
  TextView optionNo;

  @BindView(R.id.titleDialog)
  TextView titleDialog;

  @BindView(R.id.bodyDialog)
  TextView bodyDialog;

  /**
   * addressModel, position and screen are read from the arguments in onViewCreated and handed back
   * unchanged in dialogCallback.onResult.
   */
  private AddressModel addressModel;

  public AddressCallback dialogCallback;

  private LoadingCallback dialogListener;

  private View rootView;

  @BindView(R.id.separator)
  View separator;

  @BindView(R.id.divider)
  View divider;

  /**
   * Holds -1 only until onViewCreated; Bundle.getInt returns 0 for an absent "position" key, so a
   * dialog built without it reports 0.
   */
  private int position = -1;

  private String screen;

  public final void setDialogListener(LoadingCallback listener) {
    dialogListener = listener;
  }

  public static CustomDialog newConfirmDialog(String message, String okText, String cancelText) {
    // The empty title is hidden later by onViewCreated.
    return newDialog("", message, true, true, okText, cancelText);
  }

  public static CustomDialog newDialog(String title, String body, boolean indeterminate, boolean cancellable, String okText, String cancelText) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("body", body);
    // The indeterminate flag is stored as one_button: true hides the No button and its separator.
    bundle.putBoolean("one_button", indeterminate);
    bundle.putBoolean("is_cancelable", cancellable);
    bundle.putString("yes_text", okText);
    bundle.putString("no_text", cancelText);
    CustomDialog dialog = new CustomDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  public static CustomDialog newOkDialog(String message) {
    // An empty cancel text is skipped when labels are set, and one_button hides the No button
    // anyway.
    return newDialog("", message, true, true, "Okay", "");
  }

  @Override
  public View onCreateView(LayoutInflater aInflater, ViewGroup aParent, Bundle savedInstanceState) {
    rootView = aInflater.inflate(R.layout.layout_address_dialog, aParent, false);
    ButterKnife.bind(this, rootView);
    Window window = getDialog().getWindow();
    window.requestFeature(1);
    // Without arguments the dialog cannot be cancelled by back or an outside touch; is_cancelable
    // also defaults to false.
    if (getArguments() == null) {
      setCancelable(false);
    } else {
      setCancelable(getArguments().getBoolean("is_cancelable", false));
      // override_back makes the root focusable and focused so its key listener receives the back
      // key and handleBackKey runs.
      if (getArguments().getBoolean("override_back")) {
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
      }
    }
    return rootView;
  }

  private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
    // Acts only on the release of back: dismisses, forwards back to the activity and returns true
    // to consume the event; other keys and the press itself return false and get default handling.
    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
      dismiss();
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
      return true;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs an argument bundle by now, since these reads dereference getArguments() directly.
    addressModel = getArguments().getParcelable("AddressModel");
    screen = getArguments().getString("Screen");

    position = getArguments().getInt("position");

    if (getArguments() != null) {
      // no_button wins over one_button: with both true, both buttons, the divider and the
      // separator are hidden.
      if (getArguments().getBoolean("no_button", false)) {
        optionNo.setVisibility(View.GONE);
        optionYes.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);

      } else if (getArguments().getBoolean("one_button", false)) {
        optionNo.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
      }
    }

    optionNo.setOnClickListener(v -> onNoClicked(v));
    optionYes.setOnClickListener(v -> onYesClicked(v));

    // Without a Screen argument, text comes from the bundle; a missing or empty title hides the
    // title view, and empty button texts keep the layout's labels.
    if (TextUtils.isEmpty(screen)) {
      if (getArguments() != null) {
        bodyDialog.setText(getArguments().getString("body", ""));
        if (TextUtils.isEmpty(getArguments().getString("title", ""))) {
          titleDialog.setVisibility(View.GONE);
        } else {
          titleDialog.setText(getArguments().getString("title", ""));
        }

        if (!TextUtils.isEmpty(getArguments().getString("yes_text"))) {
          optionYes.setText(getArguments().getString("yes_text"));
        }

        if (!TextUtils.isEmpty(getArguments().getString("no_text"))) {
          optionNo.setText(getArguments().getString("no_text"));
        }
      }
    } else {
      int action = -1;
      // Names match exactly and case-sensitively; an unknown name leaves action at -1, so nothing
      // is set and the layout's defaults show. Title and button arguments are not applied on this
      // branch.
      switch (screen) {
        case "MY_ACCOUNT": {
          action = 0;
          break;
        }
        case "BILLING_ADDRESS": {
          action = 1;
          break;
        }
        case "SHIPPING_ADDRESS": {
          action = 2;
          break;
        }
        case "Delivery_Issue": {
          action = 3;
          break;
        }
        case "delete_address": {
          action = 4;
          break;
        }
      }

      if (action == 0) {
        bodyDialog.setText(getResources().getString(R.string.default_address_dialog));
      } else if (action == 1) {
        bodyDialog.setText(getResources().getString(R.string.billing_address_dialog));
      } else if (action == 2) {
        bodyDialog.setText(getResources().getString(R.string.shipping_address_dialog));
      } else if (action == 3) {
        // Delivery_Issue is the only screen that also changes the title.
        bodyDialog.setText(getResources().getString(R.string.remove_from_cart_confirmation));
        titleDialog.setText(getResources().getString(R.string.remove_from_cart_small));
      } else if (action == 4) {
        bodyDialog.setText(getResources().getString(R.string.delete_address));
      }
    }
  }

  private void onNoClicked(View v) {
    // Reports onCancel, then onFinish, before dismissing.
    if (dialogCallback != null) {
      dialogCallback.onCancel();
    }
    if (dialogListener != null) {
      dialogListener.onFinish();
    }
    dismiss();
  }

  private void onYesClicked(View v) {
    // Hands back the stored address, position and screen, then calls onStart, before dismissing.
    if (dialogCallback != null) {
      dialogCallback.onResult(addressModel, position, screen);
    }
    if (dialogListener != null) {
      dialogListener.onStart();
    }
    dismiss();
  }
}
