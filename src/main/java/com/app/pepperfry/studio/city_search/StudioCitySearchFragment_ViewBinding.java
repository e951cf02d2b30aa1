/*
 * Connects the city search fragment's fields to its layout and sends clicks on the clear icon and
 * on the Cancel and Apply buttons to onViewClicked. The constructor looks up each view in the
 * given root, throws when an id is missing or a view has another type, and keeps its own reference
 * to each clickable view. unbind clears every bound field and removes those listeners, and it can
 * do this only once; a second call throws.
 */
package com.app.pepperfry.studio.city_search;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class StudioCitySearchFragment_ViewBinding implements Unbinder {
    private StudioCitySearchFragment target;

    /**
     * Kept separately so that unbind can still remove the listener after setting the fragment's
     * field to null.
     */
    private View viewIvClearSearch;

    private View viewBtnFilterCancel;

    private View viewBtnFilterApply;

    public StudioCitySearchFragment_ViewBinding(final StudioCitySearchFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.etSearchView, "field 'etSearchView'", PfEditText.class);
        view = Utils.findRequiredView(source, R.id.ivClearSearch, "field 'ivClearSearch' and method 'onViewClicked'");
        target.ivClearSearch = Utils.castView(view, R.id.ivClearSearch, "field 'ivClearSearch'", AppCompatImageView.class);
        viewIvClearSearch = view;
        // Debounced, so a quick second tap is dropped before it reaches onViewClicked; the tapped
        // view is passed on for the switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSearchHeader = Utils.findRequiredViewAsType(source, R.id.tvSearchHeader, "field 'tvSearchHeader'", PfTextView.class);
        target.rvCitySearchResult = Utils.findRequiredViewAsType(source, R.id.rvCitySearchResult, "field 'rvCitySearchResult'", RecyclerView.class);
        target.llSearchFilter = Utils.findRequiredViewAsType(source, R.id.llSearchFilter, "field 'llSearchFilter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnFilterCancel, "field 'btnFilterCancel' and method 'onViewClicked'");
        target.btnFilterCancel = Utils.castView(view, R.id.btnFilterCancel, "field 'btnFilterCancel'", PfTextView.class);
        viewBtnFilterCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFilterApply, "field 'btnFilterApply' and method 'onViewClicked'");
        target.btnFilterApply = Utils.castView(view, R.id.btnFilterApply, "field 'btnFilterApply'", PfTextView.class);
        viewBtnFilterApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ViewStub is bound as a plain field here; showNoResults inflates it later.
        target.vsNoCities = Utils.findRequiredViewAsType(source, R.id.vsNoCities, "field 'vsNoCities'", ViewStub.class);
    }


    public void unbind() {
        StudioCitySearchFragment target = this.target;
        // Clearing target first makes a second unbind throw, so the fields are never cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etSearchView = null;
        target.ivClearSearch = null;
        target.tvSearchHeader = null;
        target.rvCitySearchResult = null;
        target.llSearchFilter = null;
        target.btnFilterCancel = null;
        target.btnFilterApply = null;
        target.vsNoCities = null;

        // Removing the listeners drops the reference each one holds to the fragment.
        viewIvClearSearch.setOnClickListener(null);
        viewIvClearSearch = null;
        viewBtnFilterCancel.setOnClickListener(null);
        viewBtnFilterCancel = null;
        viewBtnFilterApply.setOnClickListener(null);
        viewBtnFilterApply = null;
    }


}
