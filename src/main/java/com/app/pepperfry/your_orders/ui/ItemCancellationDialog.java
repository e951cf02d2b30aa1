/*
 * Fragment shown as a dialog (it calls getDialog and dismiss) that asks why an item is being
 * cancelled. The CancellationDialog model comes from the "model" argument. onViewCreated fills the
 * header, HTML note, button labels and reason list, and stores the chosen ReasonOption when the
 * user picks one. Yes checks for a reason and then, if the model's enabled flag is set, for the
 * consent tick. When both pass, it dismisses and hands the option to cancelListener. No just
 * dismisses.
 */
package com.app.pepperfry.your_orders.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfCheckBox;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.your_orders.cancellation.CancellationDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemCancellationDialog extends BaseFragment {

  @BindView(R.id.msCancelReason)
  MaterialSpinner msCancelReason;
  @BindView(R.id.tilCancelReason)
  TextInputLayout tilCancelReason;
  @BindView(R.id.cbConsent)
  PfCheckBox cbConsent;
  @BindView(R.id.btnCancelNo)
  PfButton btnCancelNo;
  @BindView(R.id.btnCancelYes)
  PfButton btnCancelYes;
  /**
   * Each of the two fields is looked up by its own id in the binding class.
   */
  @BindView(R.id.tvCancelItemNote)
  PfTextView tvCancelItemHeader, tvCancelItemNote;
  @BindView(R.id.flConsent)
  FrameLayout flConsent;

  private CancellationDialog cancelItem;
  /**
   * Null until the user picks a reason; Yes refuses to proceed while it is null.
   */
  private CancellationDialog.ReasonOption selectedReason;
  /**
   * Set by the caller. If it is null, Yes does nothing once the checks pass, not even dismiss.
   */
  public CancelConfirmListener cancelListener;

  public ItemCancellationDialog() {

  }

  /**
   * The model travels as the "model" parcelable so it can be read back in onViewCreated.
   */
  public static ItemCancellationDialog newInstance(CancellationDialog model) {

    Bundle args = new Bundle();
    args.putParcelable("model", model);
    ItemCancellationDialog fragment = new ItemCancellationDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_item_cancellation;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The no-title feature is requested before the super call creates the content.
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getArguments() != null) {
      cancelItem = getArguments().getParcelable("model");
    } else {
      dismiss();
    }

    if (cancelItem == null) {
      dismiss();
    }

    // setting up data
    tvCancelItemHeader.setText(cancelItem.header);
    tvCancelItemNote.setText(Html.fromHtml(cancelItem.note));

    // The same enabled flag decides whether the consent tick is required in onViewClicked.
    if (cancelItem.enabled) {
      flConsent.setVisibility(View.VISIBLE);
      cbConsent.setText(cancelItem.walletConsent);
    } else {
      flConsent.setVisibility(View.GONE);
    }

    btnCancelYes.setText(cancelItem.consentLabels.yes);
    btnCancelNo.setText(cancelItem.consentLabels.no);

    msCancelReason.setHint(R.string.select_reason_of_cancellation);
    // Names are added in option order, so a spinner position indexes options directly; picking
    // position 2 stores options.get(2).
    List<String> items = new ArrayList<>();
    for (CancellationDialog.ReasonOption option : cancelItem.options) {
      items.add(option.name);
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<>(hostActivity, R.layout.item_spinner_dropdown, items);
    msCancelReason.setAdapter(adapter);

    msCancelReason.setOnItemClickListener((parent, v, position, id) -> {
      tilCancelReason.setHint(getString(R.string.select_reason_of_cancellation));
      selectedReason = cancelItem.options.get(position);
    });

    // Ticking the box clears the error background that a refused Yes painted.
    cbConsent.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        setConsentBackground(flConsent, android.R.color.transparent);
      }
    });
  }

  /**
   * Yes runs three checks in order. With no reason it shows a toast. With consent enabled and
   * unticked it paints flConsent in the error color. Only after both pass does it dismiss and
   * notify the listener.
   */
  @OnClick({R.id.btnCancelYes, R.id.btnCancelNo})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnCancelNo:
        dismiss();
        break;
      case R.id.btnCancelYes:
        if (selectedReason == null) {
          Toast.makeText(hostActivity, R.string.please_select_reason_can, Toast.LENGTH_SHORT).show();
          return;
        }
        else if(cancelItem.enabled && cbConsent.isChecked()==false){
          setConsentBackground(flConsent, R.color.error_item_cancellation_checkbox);
          return;
        }
        else if (cancelListener != null) {
          dismiss();
          cancelListener.onReasonConfirmed(selectedReason);
        }
        break;
    }
  }

  /**
   * The color argument is a resource id, resolved against hostActivity.
   */
  private void setConsentBackground(FrameLayout flConsent, int color) {
    flConsent.setBackgroundColor(ContextCompat.getColor(hostActivity, color));
  }

  /**
   * Receives the chosen reason after the dialog has been dismissed.
   */
  public interface CancelConfirmListener {
    void onReasonConfirmed(CancellationDialog.ReasonOption option);
  }
}
