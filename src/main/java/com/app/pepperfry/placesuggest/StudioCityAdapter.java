/*
 * Lists studio cities in a RecyclerView and reports the ID of the city the user taps. Submitted
 * lists are diffed by CityDiffCallback. Each row is inflated from the horizontal city layout and
 * shows the item's name and description. The holder's click handler reads the CityItem at its
 * current position and passes only its id to the listener, and with a null listener taps are
 * ignored.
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
import com.app.pepperfry.ocmodel.CityFilter.CityFilterData.CityItem;

import kotlin.jvm.internal.Intrinsics;

public final class StudioCityAdapter extends ListAdapter<CityItem, StudioCityAdapter.CityViewHolder> {
  private final OnCityClickListener listener;

  private StudioCityAdapter() {
    this(null);
  }

  public StudioCityAdapter(OnCityClickListener listener) {
    super(new CityDiffCallback());
    this.listener = listener;
  }

  public interface OnCityClickListener {
    void onCityClick(String cityId);
  }

  public final class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final OnCityClickListener listener;

    @Override
    public void onClick(View view) {
      // -1 is RecyclerView.NO_POSITION: the row has no current item, for instance while it is
      // being removed.
      if(this.getAdapterPosition() == -1) {
        return;
      }

      if(this.listener != null) {
        OnCityClickListener cityListener = this.listener;
        // Fetched at click time, so a row shifted by a diff reports the city now at that position.
        Object item = StudioCityAdapter.this.getItem(this.getAdapterPosition());
        cityListener.onCityClick((((CityItem) item).id));
      }

    }

    public CityViewHolder(View itemView, OnCityClickListener listener) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      this.listener = listener;
      // Registered once per inflated view, so recycling a row keeps this handler and only the
      // bound data changes.
      itemView.setOnClickListener((View.OnClickListener)this);
    }
  }

  @Override
  public void onBindViewHolder(CityViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Object itemItem = getItem(position);
    Intrinsics.checkExpressionValueIsNotNull(itemItem, "getItem(position)");
    CityItem item = (CityItem)itemItem;
    Intrinsics.checkParameterIsNotNull(item, "item");
    View itemView = holder.itemView;
    PfTextView nameView = (PfTextView) itemView.findViewById(R.id.tvStudioCityName);
    Intrinsics.checkExpressionValueIsNotNull(nameView, "tvStudioCityName");
    // Name and description are set from the item on every bind, so a recycled row does not keep
    // text from its previous city.
    nameView.setText((CharSequence) item.name);
    PfTextView descView = (PfTextView) itemView.findViewById(R.id.tvStudioCityDesc);
    Intrinsics.checkExpressionValueIsNotNull(descView, "tvStudioCityDesc");
    descView.setText((CharSequence) item.description);
  }

  @Override
  public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View inflate2 = ViewExtensionsKt.inflate2(parent,R.layout.rv_studio_city_horizontal_item);
    return new CityViewHolder(inflate2, this.listener);
  }

  static final class CityDiffCallback extends DiffUtil.ItemCallback<CityItem> {
    public CityDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(CityItem oldItem, CityItem newItem) {
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // The rows hold the same city when the ids match, compared null-safely.
      return Intrinsics.areEqual((Object) oldItem.id, (Object) newItem.id);
    }

    @Override
    public boolean areContentsTheSame(CityItem oldItem, CityItem newItem) {
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Relies on CityItem's own equals to decide whether a row that is kept needs rebinding.
      return Intrinsics.areEqual(oldItem, newItem);
    }
  }
}
