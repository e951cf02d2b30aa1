/*
 * Lists city items in a RecyclerView and reports taps on them. setItems hands a copy of the city
 * list to ListAdapter, which diffs it against the current list with StudioCityDiffCallback and
 * dispatches only the changed rows. onCreateViewHolder gives each CityViewHolder the adapter's
 * listener. The holder registers itself as the row's click listener and passes the tapped city to
 * onSelectedCity. Binding only sets the name and description texts.
 */
package com.app.pepperfry.studio.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.ocmodel.CityFilter;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StudioCityAdapter extends ListAdapter {

  private final LandingAdapter.LandingAdapterListener interaction;

  /**
   * Builds the adapter with a null listener; rows still bind, but onClick skips the callback.
   */
  private StudioCityAdapter() {
    this(null);
  }

  /**
   * Submits a fresh copy each time. ListAdapter ignores a submitList of the very list instance it
   * already holds, so without the copy a caller's changed list would show no change.
   */
  public final void setItems(List<CityFilter.CityFilterData.CityItem> list) {
    super.submitList(CollectionsKt.toMutableList((Collection) list));
  }

  /**
   * Looks up both text views on every bind instead of caching them in the holder.
   */
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    CityViewHolder cityViewHolder = (CityViewHolder) viewHolder;
    Object item = getItem(position);
    CityFilter.CityFilterData.CityItem cityItem = (CityFilter.CityFilterData.CityItem) item;
    PfTextView pfTextView = (PfTextView) cityViewHolder.itemView
        .findViewById(R.id.tvStudioCityName);
    pfTextView.setText(cityItem.name);
    PfTextView pfTextView2 = (PfTextView) cityViewHolder.itemView
        .findViewById(R.id.tvStudioCityDesc);
    pfTextView2.setText(cityItem.description);
  }

  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CityViewHolder(
        ViewExtensionsKt.inflate(parent, R.layout.rv_studio_city_item), this.interaction);
  }

  public StudioCityAdapter(LandingAdapter.LandingAdapterListener landingAdapterListener) {
    super((DiffUtil.ItemCallback) new StudioCityDiffCallback());
    this.interaction = landingAdapterListener;
  }

  public final class CityViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {

    private final LandingAdapter.LandingAdapterListener listener;

    public CityViewHolder(View view, LandingAdapter.LandingAdapterListener landingAdapterListener) {
      super(view);
      this.listener = landingAdapterListener;
      view.setOnClickListener(this);
    }

    public final void onClick(View view) {
      // -1 is RecyclerView.NO_POSITION, reported when the row was removed or the data changed
      // before layout. Returning early avoids getItem(-1), which would throw.
      if (getAdapterPosition() == -1) {
        return;
      }
      CityFilter.CityFilterData.CityItem cityItem = (CityFilter.CityFilterData.CityItem) StudioCityAdapter.this
          .getItem(getAdapterPosition());
      LandingAdapter.LandingAdapterListener landingAdapterListener = this.listener;
      if (landingAdapterListener != null) {
        landingAdapterListener.onSelectedCity(cityItem);
      }
    }
  }

  static final class StudioCityDiffCallback extends DiffUtil.ItemCallback {

    public StudioCityDiffCallback() {
    }

    /**
     * Rows count as the same city when their id values match, including two null ids.
     */
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
      CityFilter.CityFilterData.CityItem cityItem = (CityFilter.CityFilterData.CityItem) oldObject;
      CityFilter.CityFilterData.CityItem cityItem2 = (CityFilter.CityFilterData.CityItem) newObject;
      return Intrinsics.areEqual((Object) cityItem.id, (Object) cityItem2.id);
    }

    /**
     * Relies on CityItem.equals, so whether a changed name or description triggers a rebind
     * depends on how CityItem defines equality.
     */
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
      CityFilter.CityFilterData.CityItem cityItem = (CityFilter.CityFilterData.CityItem) oldObject;
      CityFilter.CityFilterData.CityItem cityItem2 = (CityFilter.CityFilterData.CityItem) newObject;
      return Intrinsics.areEqual(cityItem, cityItem2);
    }
  }
}
