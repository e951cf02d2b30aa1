package com.app.pepperfry.support.ui;

import android.os.Bundle;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseTabsFragment;
import com.app.pepperfry.user.account.ui.NewComplaintFragment;
import com.app.pepperfry.user.account.ui.UnresolvedComplaintFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Write to us from a web page's link (write-to-us.html, optionally with grvs): a new query
 * (NewComplaintFragment, which sends the grievance id it is given along with the complaint) and a
 * follow-up on an unresolved one, as two tabs.
 */
public class WriteToUsFragment extends BaseTabsFragment {

    public static WriteToUsFragment newInstance() {
        return new WriteToUsFragment();
    }

    /** Opened from a grievance link: the new query is filed against grvs. */
    public static WriteToUsFragment withGrievance(String grvs) {
        WriteToUsFragment fragment = new WriteToUsFragment();
        Bundle args = new Bundle();
        args.putString("grvs", grvs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_write_to_us;
    }

    @Override
    protected ArrayList<TabData> buildTabs2() {
        NewComplaintFragment newQuery = new NewComplaintFragment();
        // The same arguments, so "grvs" reaches the new query form.
        newQuery.setArguments(getArguments());
        ArrayList<TabData> tabs = new ArrayList<>();
        tabs.add(new TabData(getString(R.string.new_query_title), newQuery, 0));
        tabs.add(new TabData(getString(R.string.unresolved_query), new UnresolvedComplaintFragment(), 0));
        return tabs;
    }

    // The pager follows the tabs (setupWithViewPager); nothing else changes with the tab.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbarWithTitleRes(toolbar, R.string.write_to_us, new int[]{R.id.search, R.id.cart});
        enableHomeButton();
    }
}
