/*
 * Per-tab container that keeps its own stack of screens in childFragmentContainer through the
 * child fragment manager. Pushes go through replaceFragment2 or replaceFragment, which add a back
 * stack entry and raise stackDepth. popChildFragment lowers it on back presses. The first screen
 * is pushed once in onCreate from initialFragment. Back stack changes and hide or show events are
 * passed to the child on top, and isValid delegates to it.
 */
package com.app.pepperfry.common.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.Validator;
import com.app.pepperfry.main.MainActivity;
import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;

public class StackManagerFragment extends ToolbarFragment implements FragmentManager.OnBackStackChangedListener, Validator {
    private static final String TAG = "b";

    public FragmentManager childManager;
    /**
     * A plain field, not a fragment argument, so it exists only on the instance built by
     * newInstance.
     */
    public Fragment initialFragment;
    /**
     * Counts pushes made through this class; the initial push makes it 1.
     */
    public int stackDepth;
    public int unpaidPops;
    /**
     * Keeps onCreate from pushing the initial screen a second time.
     */
    private boolean fragmentShown = false;

    public static StackManagerFragment newInstance(Fragment initialFragment) {
        StackManagerFragment fragment = new StackManagerFragment();
        fragment.initialFragment = initialFragment;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stack_manager;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childManager = getChildFragmentManager();
        // This fragment listens to its own child stack so the top child's visibility hint follows
        // each change.
        childManager.addOnBackStackChangedListener(this);
        if (!fragmentShown) {
            if (initialFragment != null) {
                replaceFragment2(initialFragment, true);
                fragmentShown = true;
            } else {
                // An instance without initialFragment cannot show anything, so the host
                // MainActivity is finished and restarted with CLEAR_TOP and SINGLE_TOP instead.
                if (getActivity() == null)
                    return;
                BaseActivity activity = (MainActivity) getActivity();
                activity.finish();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left, R.anim.fade_out);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final boolean popChildFragment() {
        // Returns true when this stack handled the back press and false when the caller should
        // handle it, for example at depth 1.
        if (stackDepth > 1) {
            try {
                // If the real back stack has one entry or none while stackDepth is above 1, the
                // counter is reset to 1 and the back press is left to the caller.
                if (getChildFragmentManager().getBackStackEntryCount() <= 1) {
                    stackDepth = 1;
                    new StringBuilder("replaceFragment() -> count: ").append(stackDepth);
                    return false;
                } else {
                    // Example: with stackDepth 3 and three entries, one entry is popped,
                    // stackDepth becomes 2 and true is returned.
                    getChildFragmentManager().popBackStack();
                    new StringBuilder("replaceFragment() -> count: ").append(stackDepth);
                    stackDepth--;
                }
            } catch (IllegalStateException e) {
                // Only state errors, such as popping after state is saved, add to unpaidPops, which MainActivity replays on start.
                unpaidPops++;
                Crashlytics.logException(e);
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            // Returned even after a caught exception, so a failed pop still counts as handled.
            return true;
        }
        return false;
    }

    public final void showFragment(Fragment fragment, boolean isAddToBackStack) {
        replaceFragment2(fragment, isAddToBackStack);
    }

    @Override
    protected final void replaceFragment2(Fragment fragment, boolean isAddToBackStack) {
        try {
            if (getActivity() == null)
                return;
            // The child manager is fetched again when onCreate has not set it.
            if (childManager == null) {
                childManager = getChildFragmentManager();
                childManager.addOnBackStackChangedListener(this);
            }
            FragmentTransaction fragmentTransaction = childManager.beginTransaction();
            if (isAddToBackStack) {
                // The entry is named with the depth before it is raised, so the first push is
                // named "0" and leaves stackDepth at 1.
                fragmentTransaction.addToBackStack(stackDepth + "");
                new StringBuilder("replaceFragment() -> count: ").append(stackDepth);
                stackDepth++;
            }
            fragmentTransaction.setCustomAnimations(R.anim.screen_fade_in, R.anim.screen_fade_out);
            fragmentTransaction.replace(R.id.childFragmentContainer, fragment);
            // State loss is allowed so a commit after state is saved does not throw; nothing is
            // committed while the activity is finishing.
            if (!getActivity().isFinishing()) {
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Pushes fragment onto this tab's stack under tag, so it can be found again by that tag.
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        try {
            // Returns before any change when the activity is gone or finishing, so stackDepth is
            // not raised in that case.
            if (getActivity() == null || getActivity().isFinishing())
                return;
            if (childManager == null) {
                childManager = getChildFragmentManager();
                childManager.addOnBackStackChangedListener(this);
            }
            FragmentTransaction fragmentTransaction = childManager.beginTransaction();
            // Unlike replaceFragment2, this always adds a back stack entry.
            fragmentTransaction.addToBackStack(stackDepth + "");
            stackDepth++;
            fragmentTransaction.setCustomAnimations(R.anim.screen_fade_in, R.anim.screen_fade_out);
            fragmentTransaction.replace(R.id.childFragmentContainer, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    /** A tab shown again tells the screen on top of its stack, which its own hidden state does not. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The child manager may not be set yet, in which case there is no child to tell.
        Fragment visibleFragment = childManager == null ? null : childManager.findFragmentById(R.id.childFragmentContainer);
        if (visibleFragment != null) {
            visibleFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public final void onBackStackChanged() {
        Fragment visibleFragment = childManager == null ? null : childManager.findFragmentById(R.id.childFragmentContainer);
        if (visibleFragment != null) {
            // After a push or pop the top child's user-visible hint is set from whether it is
            // actually visible.
            visibleFragment.setUserVisibleHint(visibleFragment.isVisible());
        }
    }

    // Resets the private child fragment manager field via reflection
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Failures, such as the field not being found, are only printed and detach carries on.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearChildFragments() {
        try {
            if (childManager != null && childManager.getFragments().size() > 0) {
                for (Fragment fragment : childManager.getFragments()) {
                    // Nested stacks are cleared depth first and then removed at once with
                    // commitNow; children of other types are left in place.
                    if (fragment instanceof StackManagerFragment) {
                        ((StackManagerFragment) fragment).clearChildFragments();
                        childManager.beginTransaction().remove(fragment).commitNow();
                    }
                }
            }
        } catch (IllegalStateException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isValid() {
        Fragment visibleFragment = getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
        // False when nothing is on top or the top screen does not implement Validator.
        return visibleFragment != null && visibleFragment instanceof Validator && ((Validator) visibleFragment).isValid();
    }
}
