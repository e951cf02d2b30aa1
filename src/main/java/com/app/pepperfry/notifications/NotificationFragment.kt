/*
 * Shows the user's notifications in a RecyclerView split across two tabs. When the view is created
 * it fetches notifications only if none are held yet, then observes the view model's data and
 * sends each emission to one shared adapter. Selecting a tab re-submits either the full list or
 * only the entries with isOrder == 1, each tab with its own slide animation. An empty state is
 * shown whose wording depends on the tab and on sign-in status. Tapping an item opens a detail
 * fragment with that notification as its argument.
 */
package com.app.pepperfry.notifications

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.makeInvisible
import com.app.pepperfry.base.util.show
import com.app.pepperfry.data.notification.Notification
import com.app.pepperfry.user.forgotpassword.SignInFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.notification_fragment.*
import com.app.pepperfry.base.observeLiveData

class NotificationFragment : KBaseFragment<NotificationVM>() , NotificationAdapter.OnNotificationClickListener {

    companion object {
        @JvmStatic
        fun newInstance() =
            NotificationFragment()
    }

    override fun getLayoutId(): Int =
        R.layout.notification_fragment

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        NotificationFactories.ViewModelFactoryHolder.getInstance(context)

    override fun getViewModelClass(): Class<NotificationVM> =
        NotificationVM::class.java

    /**
     * The base class's view model cast to its concrete type, resolved lazily on first use.
     */
    private val viewModel by lazy { getBaseViewModel() as NotificationVM }

    /**
     * Used when the second tab is selected; lController is used for the first tab.
     */
    private val rController by lazy {
        AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_right)
    }
    private val lController by lazy {
        AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_left)
    }

    /**
     * Starts empty and is refilled both by observed data and by tab selection.
     */
    private val nAdapter by lazy { NotificationAdapter(emptyList(), this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(toolbar, R.string.notifications, null)
        showBackButton()
        // Skips the fetch when data is already held, so recreating the view while the view model
        // survives reuses that data.
        if (!isNotNullOrEmpty(viewModel.notificationsLiveData.value)) {
            viewModel.fetchNotifications()
        }
        notificationRV.adapter = nAdapter
        // Each emission replaces the adapter contents through handleNotificationData.
        this.observeLiveData(viewModel.notificationsLazy.value, ::handleNotificationData)
        // The first tab lists all notifications, the other one only those with isOrder == 1
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    nAdapter.submitList(viewModel.getAllNotifications())
                    // The controller is assigned before scheduleLayoutAnimation below, so the
                    // animation that matches the new tab is the one replayed.
                    notificationRV.layoutAnimation = lController
                } else {
                    nAdapter.submitList(viewModel.getAllNotifications().filter { it.getIsOrder() == 1 })
                    notificationRV.layoutAnimation = rController
                }
                notificationRV.adapter?.notifyDataSetChanged()
                notificationRV.scheduleLayoutAnimation()
                // Checked against the items after filtering, so a tab can be empty even when the
                // other tab has entries.
                updateEmptyView(nAdapter.items.isEmpty())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting a tab does not refresh or re-filter the list.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    override fun onNotificationClicked(model: Notification) {
        val notificationDetailFragment = NotificationDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable("notificationModel", model)
        notificationDetailFragment.arguments = bundle
        navigateTo(notificationDetailFragment)
    }

    /**
     * The sign-in prompt appears only when tab 1 is selected and the user is not signed in; every
     * other empty case gets the generic message and a button that goes home.
     */
    private fun updateEmptyView(empty: Boolean) {
        if (empty) {
            if (tabLayout.selectedTabPosition == 1 && !viewModel.isSignIn) {
                // Both branches set all four views, because the same views are reused and would
                // otherwise keep text or listeners from the other variant.
                tvEmptyTitle.text = ""
                tvEmptyMessage.setText(R.string.sign_in_to_view_personalized_notifications)
                ivEmptyLogo.setImageResource(R.drawable.ic_order_empty_notification)
                tvEmptyButton.setText(R.string.common_signin_button_text)
                tvEmptyButton.setOnClickListener {
                    navigateTo(
                        SignInFragment.newInstance()
                    )
                }
            } else {
                tvEmptyTitle.setText(R.string.no_notifications)
                tvEmptyMessage.setText(R.string.notification_empty_msg)
                ivEmptyLogo.setImageResource(R.drawable.ic_no_notifications)
                tvEmptyButton.setText(R.string.start_shopping)
                tvEmptyButton.setOnClickListener(HomeClickListener)
            }
            emptyView.show()
        } else {
            emptyView.makeInvisible()
        }
    }

    private fun handleNotificationData(list: List<Notification>) {
        nAdapter.let {
            it.submitList(list)
            notificationRV.adapter?.notifyDataSetChanged()
            // While loading2 is true the empty state is left untouched, so it does not flash
            // before data arrives; a null value counts as not loading.
            if (viewModel.loading2.value != true) {
                updateEmptyView(it.items.isEmpty())
            }
        }
    }
}
