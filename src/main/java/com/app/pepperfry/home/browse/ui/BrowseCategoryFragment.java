package com.app.pepperfry.home.browse.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.home.department.detail.DepartmentFragment;
import com.app.pepperfry.home.navigation.BottomNavController;

/**
 * The browse (categories) tab: hosts the department list, whose items open a department's sub
 * categories or their listing.
 */
public final class BrowseCategoryFragment extends Fragment {

    public static BrowseCategoryFragment newInstance() {
        return new BrowseCategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomNavController.getInstance().showBottomBar();
        // A restored state, or a view made again on coming back to the tab, already holds the child fragment.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, DepartmentFragment.newInstance())
                    .commit();
        }
    }
}
