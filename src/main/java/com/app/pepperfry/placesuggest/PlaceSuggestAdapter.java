/*
 * Shows place autocomplete predictions in a RecyclerView and reports which one the user taps. The
 * ListAdapter keeps the current list and uses PlaceDiffCallback to work out row changes when a new
 * list is submitted. onCreateViewHolder inflates a row and gives it the adapter's listener.
 * onBindViewHolder fills the name and address views from the prediction at that position. The
 * holder's click handler looks up the prediction at its current position and passes it to the
 * listener, and a null listener makes taps do nothing.
 */
package com.app.pepperfry.placesuggest;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestAdapter extends ListAdapter<AutocompletePrediction, PlaceSuggestAdapter.PlaceViewHolder> {
  /**
   * May be null; it is handed to each holder when the holder is created, so every row shares this
   * one listener.
   */
  private final OnPlaceClickListener listener;

  private PlaceSuggestAdapter() {
    this(null);
  }

  public PlaceSuggestAdapter(OnPlaceClickListener listener) {
    super(new PlaceDiffCallback());
    this.listener = listener;
  }

  public interface OnPlaceClickListener {
    void onPlaceClick(AutocompletePrediction prediction);
  }

  public final class PlaceViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    private final OnPlaceClickListener listener;

    public PlaceViewHolder(View itemView, OnPlaceClickListener listener) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      this.listener = listener;
      // The holder is its own click handler and is set once per inflated view, so a recycled view
      // keeps the same handler.
      itemView.setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onClick(View view) {
      // NO_POSITION means the row has no current item, for instance while it is being removed, so
      // there is nothing to report.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      if (listener != null) {
        // The position is read again at click time instead of being kept from bind time, so a row
        // moved by a diff reports the item now at its place.
        AutocompletePrediction prediction = PlaceSuggestAdapter.this.getItem(getAdapterPosition());
        Intrinsics.checkExpressionValueIsNotNull(prediction, "getItem(adapterPosition)");
        listener.onPlaceClick(prediction);
      }
    }
  }

  @Override
  public void onBindViewHolder(PlaceViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    AutocompletePrediction itemItem = getItem(position);
    Intrinsics.checkExpressionValueIsNotNull(itemItem, "getItem(position)");
    AutocompletePrediction item = itemItem;
    Intrinsics.checkParameterIsNotNull(item, "item");
    View itemView = holder.itemView;
    // findViewById runs on every bind; a layout without this ID yields null, and the check below
    // then throws.
    PfTextView nameView = (PfTextView) itemView.findViewById(R.id.tvSuggestName);
    Intrinsics.checkExpressionValueIsNotNull(nameView, "tvSuggestName");
    // A null style returns the text without highlighting the part that matched the query.
    nameView.setText((CharSequence) item.getPrimaryText(null));
    PfTextView addressView = (PfTextView) itemView.findViewById(R.id.tvSuggestAddress);
    Intrinsics.checkExpressionValueIsNotNull(addressView, "tvSuggestAddress");
    addressView.setText((CharSequence) item.getSecondaryText(null));
  }

  @Override
  public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View inflate2 = ViewExtensionsKt.inflate2(parent, R.layout.rv_placesuggest_item);
    return new PlaceViewHolder(inflate2, listener);
  }

  static final class PlaceDiffCallback extends DiffUtil.ItemCallback<AutocompletePrediction> {
    public PlaceDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(AutocompletePrediction oldItem,
        AutocompletePrediction newItem) {
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Rows hold the same place when their place IDs match, compared null-safely. A match whose
      // contents differ lets the row be rebound in place rather than removed and inserted.
      return Intrinsics.areEqual((Object) oldItem.getPlaceId(), (Object) newItem.getPlaceId());
    }

    @Override
    public boolean areContentsTheSame(AutocompletePrediction oldItem,
        AutocompletePrediction newItem) {
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Whole-prediction equality decides whether a row that is kept must be redrawn.
      return Intrinsics.areEqual(oldItem, newItem);
    }
  }
}
