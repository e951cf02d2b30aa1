/*
 * Shows City items in one of two modes, fixed when the adapter is built. In search mode a row has
 * no check icon, and a tap picks that city at once: the city id is saved, the app returns to the
 * root screen and the city's url is opened. In the other mode a tap flips the city's selected flag
 * and recolours the check icon. The selected flags stay on the items, where the caller reads them
 * later.
 */
package com.app.pepperfry.studio.city_search;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

public final class StudioCitySearchAdapter extends BaseAdapter {

    /**
     * Set once in the constructor and read for each bound row, so every row of one adapter behaves
     * the same way.
     */
    private boolean searchMode;

    public StudioCitySearchAdapter(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_city, parent, false));
    }

    /**
     * bind casts each item to City, so the items list must hold only City objects.
     */
    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderUtils.BaseViewHolder) holder).bind(items.get(position));
    }

    public class ViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.tvCity)
        PfTextView tvCity;
        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object item) {
            City city = (City) item;
            tvCity.setText(city.name);
            if (searchMode) {
                ivCheck.setVisibility(View.GONE);
                // A listener is set on each bind because rows are reused for other positions, and
                // it must capture the city shown now.
                itemView.setOnClickListener((v) -> onCitySelected(city, v));
            } else {
                ivCheck.setVisibility(View.VISIBLE);
                updateCheckTint(ivCheck, city.selected);
                itemView.setOnClickListener((v) -> toggleSelection(city, v));
            }
        }

        private void onCitySelected(City city, View view) {
            KeyboardUtils.hideKeyboardForView(itemView.getContext(), itemView);
            // The id is saved under city_id before navigation, and the name travels to the next
            // screen in the bundle as city_name.
            PrefUtils.putInt("city_id", city.id);
            Bundle params = new Bundle();
            params.putString("city_name", city.name);
            // Popping to the root first means the city screen opens on top of the root screen and
            // not on top of this list.
            Navigator.getInstance()
                    .popToRoot();
            Navigator.getInstance()
                    .navigateWithInfo(city.url, params, null);
        }

        private void toggleSelection(City city, View view) {
            // The flag lives on the City object, so it survives the row being rebound, and the
            // fragment's Apply reads it from there.
            city.selected = !city.selected;
            updateCheckTint(ivCheck, city.selected);
        }

        private void updateCheckTint(AppCompatImageView checkIcon, boolean selected) {
            // A selected city shows colorPrimary_end and an unselected one shows window_color.
            ImageViewCompat.setImageTintList(checkIcon, ColorStateList.valueOf(ContextCompat.getColor(checkIcon.getContext(),
                    selected ? R.color.colorPrimary_end : R.color.window_color)));
        }
    }
}
