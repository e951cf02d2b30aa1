/*
 * Base fragment for a tabbed screen: the subclass supplies a list of tabs, each a title, a page
 * fragment and an optional icon, and onViewCreated turns that list into a ViewPager linked to a
 * TabLayout. TabPagerAdapter serves the pages through the child fragment manager,
 * setupWithViewPager takes the tab titles from getPageTitle, and icons are applied afterwards
 * because that call rebuilds the tabs. The fragment registers itself as the tab selection
 * listener, so subclasses implement the OnTabSelectedListener methods.
 */
package com.app.pepperfry.common.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ListUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public abstract class BaseTabsFragment extends ToolbarFragment
  implements TabLayout.OnTabSelectedListener {
    private static final String TAG = "BaseTabsFragment";
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.appbarLayout)
    protected AppBarLayout appBarLayout;
    /**
     * Set once in onViewCreated; stays null if buildTabs2 returns null.
     */
    private ArrayList<TabData> tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract ArrayList<TabData> buildTabs2();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.enableHomeButton();
        this.tabLayout.setOnTabSelectedListener(this);

        // A null tab list is turned into a NullPointerException and caught here, so the stack
        // trace is printed and the pager, tabs and colors are left unset.
        try {
            this.tabs = this.buildTabs2();
            if (this.tabs == null) {
                throw new NullPointerException("TabList @ArrayList<TabData> can\'t be null, provide List from buildTabs() method.");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }

        // The child fragment manager keeps pages scoped to this fragment.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), this.tabs);

        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Must follow setupWithViewPager, because the tabs exist only after the pager adapter has
        // filled the TabLayout; getTabAt(index) assumes one tab per list entry.
        this.applyTabIcons(this.tabs);

        // Unselected tabs use the primary text color; the selected tab and its indicator use
        // colorPrimary_end.
        this.tabLayout.setTabTextColors(
                this.getColor2(R.color.text_color_primary),
                this.getColor2(R.color.colorPrimary_end));
        this.tabLayout.setSelectedTabIndicatorColor(this.getColor2(R.color.colorPrimary_end));

    }

    private void applyTabIcons(ArrayList<TabData> tabList) {
        ListUtils.checkNotNull((Object) tabList);

        for (int index = 0; index < tabList.size(); ++index) {
            TabData tabData = tabList.get(index);
            boolean hasIcon;
            // An icon resource of 0 means no icon, so such tabs show only their title.
            if (tabData.iconRes != 0) {
                hasIcon = true;
            } else {
                hasIcon = false;
            }

            if (hasIcon) {
                this.tabLayout.getTabAt(index).setIcon(tabData.iconRes);
            }
        }
    }

    private int getColor2(int colorRes) {
        return this.getResources().getColor(colorRes);
    }

    /**
     * Returns the fragment instances already held in TabData rather than creating new ones;
     * getCount reports 0 when the list is null.
     */
    protected final class TabPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<TabData> tabs;


        public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<TabData> tabs) {
            super(fragmentManager);
            this.tabs = tabs;
        }

        @Override
        public final androidx.fragment.app.Fragment getItem(int position) {
            return this.tabs.get(position).fragment;
        }

        @Override
        public final int getCount() {
            return this.tabs != null ? this.tabs.size() : 0;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return this.tabs.get(position).title;
        }
    }

    /**
     * Plain holder for one tab; as a non-static inner class it must be created through an instance
     * of the enclosing fragment.
     */
    public final class TabData {
        String title;
        androidx.fragment.app.Fragment fragment;
        int iconRes;

        public TabData(String title, androidx.fragment.app.Fragment fragment, int iconRes) {
            this.title = title;
            this.fragment = fragment;
            this.iconRes = iconRes;
        }

    }
}
