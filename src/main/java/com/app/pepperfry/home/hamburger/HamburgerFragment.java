/*
 * The navigation drawer's content: a header and a list of DynamicMenu entries read from the app's
 * home state. setUp ties a drawer and toolbar together through an ActionBarDrawerToggle.
 * onViewCreated wires the list and fills it, and refresh reloads the shared items list that the
 * adapter also reads. A tap turns the entry into a NavigationRequest for the Navigator and then
 * closes the drawer. refresh and reset may run before the view exists, so each of them checks its
 * views for null.
 */
package com.app.pepperfry.home.hamburger;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.home.main.legacy.adapters.BrandSelectionAdapter;
import com.app.pepperfry.home.main.model.DynamicMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer: the config's hamburger heading and entries; an entry opens its screen as the
 * overflow menu's entries do, and closes the drawer.
 */
public final class HamburgerFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * The adapter is given this same list object, so refresh edits it in place and then notifies
     * instead of handing over a new list.
     */
    private final List<DynamicMenu> items = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;
    private TextView tvHeader;
    private ListView lvMenu;

    public static HamburgerFragment newInstance() {
        return new HamburgerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hamburger, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvHeader = view.findViewById(R.id.tvHeader);
        lvMenu = view.findViewById(R.id.lvMenu);
        lvMenu.setAdapter(new BrandSelectionAdapter(view.getContext(), items));
        lvMenu.setOnItemClickListener(this);
        refresh();
    }

    /** Ties the drawer to the toolbar's navigation button. */
    public void setUp(DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        // A repeat setUp detaches the previous toggle from the drawer passed in before adding the
        // new one.
        if (toggle != null) {
            drawerLayout.removeDrawerListener(toggle);
        }
        // Set up before this fragment is attached, so the activity is the drawer's own context.
        toggle = new ActionBarDrawerToggle((Activity) drawerLayout.getContext(), drawerLayout, toolbar, R.string.open_menu, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();
    }

    /** Closes the drawer and shows the list from its top. */
    public void reset() {
        if (drawerLayout != null) {
            // Closes at once, without animation, so the drawer is already shut when reset returns.
            drawerLayout.closeDrawer(Gravity.START, false);
        }
        if (lvMenu != null) {
            lvMenu.setSelection(0);
        }
    }

    /** Reads the entries again from the loaded config. */
    public void refresh() {
        HomeState state = PfApplication.getInstance().getHomeState();
        items.clear();
        // A missing home state or list leaves the drawer empty instead of failing.
        if (state != null && state.list != null) {
            items.addAll(state.list);
        }
        if (tvHeader != null) {
            tvHeader.setText(state != null ? state.header : null);
            // The header is hidden whenever there is no header text.
            tvHeader.setVisibility(state != null && state.header != null ? View.VISIBLE : View.GONE);
        }
        if (lvMenu != null) {
            ((BrandSelectionAdapter) lvMenu.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DynamicMenu item = items.get(position);
        Bundle extras = new Bundle();
        // Only entries with sub items carry themselves as the serializable extra; the others
        // navigate with an empty bundle.
        if (item.menuSubItems != null)
            extras.putSerializable("dynamic_menu", item);
        // The entry's menu type becomes the tag and its target url the url, and its title, block
        // name and identifier go alongside in the request handed to the Navigator.
        NavigationRequest request = new NavigationRequest.Builder()
                .withExtras(extras)
                .withTag(item.menuType)
                .withTitle(item.title)
                .withLabel(item.cmsBlockName)
                .withBody(item.identifier)
                .withUrl(item.targetUrl)
                .build();
        Navigator.getInstance().navigateByRequest(request);
        if (drawerLayout != null) {
            // Without a prior setUp there is no drawer to close.
            drawerLayout.closeDrawers();
        }
    }
}
