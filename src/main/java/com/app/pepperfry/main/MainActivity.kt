/*
 * Runs the app's main screen. It loads a remote config first. The result either blocks the app
 * with a forced-update dialog, sends a first-time visitor to onboarding, or builds bottom-tab
 * navigation in which each tab owns a StackManagerFragment with its own child back stack. Screen
 * requests from Navigator, the menu, deep links and push extras all land in the current tab's
 * stack. Back presses unwind that stack first, then the tab history in tabSelectionSubject, and
 * finally exit after a second press. A swipe-dismissible rating card in swipeContainer is shown
 * per screen and rescheduled through counters and times kept in PrefUtils.
 */
package com.app.pepperfry.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.OnClick

import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.cart.ui.CartFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.AppsFlyerTracker
import com.app.pepperfry.common.analytics.GoogleTrackerHolder
import com.app.pepperfry.common.base.ui.BaseActivity
import com.app.pepperfry.common.base.ui.StackManagerFragment
import com.app.pepperfry.common.exception.MessageException
import com.app.pepperfry.common.handler.SwipeDismissTouchListener
import com.app.pepperfry.common.navigation.NavigationRequest
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.navigation.ScreenFragmentFactory
import com.app.pepperfry.common.util.AppInitializer
import com.app.pepperfry.common.util.AppUtils
import com.app.pepperfry.common.util.FragmentHost
import com.app.pepperfry.common.util.JsonUtils
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.common.util.ScreenUtils
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.common.util.Validator
import com.app.pepperfry.common.util.VersionUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bottom_bar.BottomNavigationItem
import com.app.pepperfry.home.bottom_bar.BottomNavigator
import com.app.pepperfry.home.bottom_bar.NavigationStack
import com.app.pepperfry.home.hamburger.HamburgerFragment
import com.app.pepperfry.home.listener.HomeTabListener
import com.app.pepperfry.home.main.MainContracts
import com.app.pepperfry.home.main.menu.HomeMenuPopup
import com.app.pepperfry.home.main.model.ConfigModel
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.home.ui.OnBoardingActivity
import com.app.pepperfry.home.widgets.FloatingSearchButton
import com.app.pepperfry.home.widgets.ProgressWheel
import com.app.pepperfry.rating.fragment.RatingFragment
import com.app.pepperfry.rating.model.RatingResponse
import com.app.pepperfry.rating.model.RatingSubmitRequest
import com.app.pepperfry.rating.presenter.RatingPresenter
import com.app.pepperfry.search.fragment.SearchFragment
import com.app.pepperfry.user.AccountFragment
import com.app.pepperfry.user.forgotpassword.SignInFragment
import com.app.pepperfry.user.forgotpassword.SignUpFragment
import com.appsflyer.AppsFlyerLib
import com.crashlytics.android.Crashlytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.tagmanager.Container
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.TagManager

import io.reactivex.Completable

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Besides being the activity, it is the click listener for the update dialog's buttons, the
 * Navigator listener while started, and the listener for the bottom bar, the tab controller and
 * the search button.
 */
class MainActivity : BaseActivity(), View.OnClickListener, FragmentHost,
        BottomNavigator.BottomTabVisibilityListener, BottomNavigator.TabSelectionListener, HomeTabListener,
        MainContracts.FragmentNavigator, FloatingSearchButton.Callback {

    override fun getLayoutResId(): Int = R.layout.main_activity

    /**
     * Built once, on the first forced-update result, and reused afterwards, so a later result only
     * shows it again if it is not already showing.
     */
    internal var updateDialog: Dialog? = null

    @BindView(R.id.tvEmptyTitle)
    lateinit var tvEmptyTitle: PfTextView
    @BindView(R.id.tvEmptyMessage)
    lateinit var tvEmptyMessage: PfTextView
    @BindView(R.id.ivEmptyLogo)
    lateinit var imvEmptyLogo: ImageView
    @BindView(R.id.tvEmptyButton)
    lateinit var tvEmptyButton: PfTextView
    @BindView(R.id.llEmpty)
    lateinit var llEmpty: LinearLayout
    @BindView(R.id.pbLoading)
    lateinit var pbLoading: ProgressBar
    @BindView(R.id.tvButton)
    lateinit var tvButton: PfTextView
    @BindView(R.id.progressWheel)
    lateinit var progressWheel: ProgressWheel

    @BindView(R.id.searchFab)
    lateinit var fabSearch: FloatingSearchButton

    @BindView(R.id.drawer_layout)
    protected lateinit var drawerlayout: DrawerLayout
    @BindView(R.id.content_frame)
    protected lateinit var coordiCoordinatorLayout: CoordinatorLayout
    @BindView(R.id.bottomNavigation)
    protected lateinit var bottomNavigationBar: BottomNavigator
    @BindView(R.id.swipe_container)
    protected lateinit var swipeContainer: ViewGroup
    @BindView(R.id.rateUsView)
    protected lateinit var rateUsView: CardView
    @BindView(R.id.flLoading)
    lateinit var flLoading: FrameLayout

    /**
     * History of selected tab indices. Index 0 is pushed when the tabs are built and each
     * selection pushes its position; back presses pop it to return to earlier tabs.
     */
    protected val tabSelectionSubject = NavigationStack<Int>()

    private var menuPopup: HomeMenuPopup? = null
    /**
     * Set by the first back press that would exit and cleared by exitRunnable 1500 ms later, so
     * only a second press inside that window finishes the activity.
     */
    private var backPressedOnce: Boolean = false

    private val exitRunnable = MainActivity.ActivityWeakRunnable(this)
    private var hamburgerFragment: HamburgerFragment? = null
    internal val mainViewModel = MainDependencies.getVm3()

    /**
     * Outcome reported by onboarding. SKIP opens no extra screen, while LOGIN or REGISTER makes
     * setupMainContent open the sign-in or sign-up screen, after which it is reset to SKIP.
     */
    private var onBoardingResult: OnBoardingActivity.ExitAction? = OnBoardingActivity.ExitAction.SKIP

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when the base class sets up the
        // window and content.
        setTheme(R.style.AppTheme_Home)
        super.onCreate(savedInstanceState)

        // The event is logged off the main thread; the Completable's completion and errors are not
        // observed.
        Completable.fromAction {
            logDirectIconEvent()
        }.subscribeOn(NetworkManager.getScheduler().io())
                .subscribe()

        // The observer is registered before the first fetch so that fetch's result is delivered,
        // and it is tied to this activity's lifecycle.
        mainViewModel.configData.observe(this) { onConfigLoaded(it) }
        fetchConfig(false)

        if (VersionUtils.isAtLeastLollipop()) {
            (fabSearch.layoutParams as CoordinatorLayout.LayoutParams)
                    .rightMargin = ScreenUtils.dimenPx(this, R.dimen.medium)
        }

        // The first child of swipeContainer is the rating card slot; it stays hidden until
        // showRatingCard makes it visible.
        val loader = swipeContainer.getChildAt(0)
        loader.visibility = View.GONE
        AppInitializer.loadLoaderAnimation(applicationContext)
    }

    private fun fetchConfig(useCache: Boolean) {
        // The single observer on configData is added in onCreate, so retries add none.
        this.mainViewModel.fetchConfig(useCache)
    }

    /**
     * The pair's first value is the success flag and, on success, the second is a ConfigModel. A
     * forced update stops here with a non-cancelable dialog, so main content is never set up.
     * Otherwise a visitor who is neither flagged old_user nor logged in goes to onboarding, and
     * everyone else gets the tabs. On failure the empty-state view offers a retry.
     */
    private fun onConfigLoaded(pair: Pair<Boolean, Any?>?) {
        if (pair == null) {
            return
        }

        val success = pair.first as Boolean
        if (success) {
            val appUpdateInfo = (pair.second as ConfigModel).appUpdateInfo
            // forceUpdate is compared as a string, so only exactly "1" forces the update; "0",
            // null or a missing appUpdateInfo fall through to normal startup.
            if (appUpdateInfo != null && appUpdateInfo.forceUpdate != null && appUpdateInfo.forceUpdate == "1") {
                pbLoading.visibility = View.GONE
                PfApplication.getInstance().stopHomeTrace()

                // Nothing is built or shown on a finishing activity.
                if (!isFinishing) {
                    if (updateDialog == null) {
                        updateDialog = Dialog(this@MainActivity)
                        updateDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

                        if (updateDialog!!.window == null) {
                            return
                        }

                        updateDialog!!.window!!.attributes.windowAnimations = R.style.UpdateDialog
                        updateDialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        updateDialog!!.setContentView(R.layout.splash_force_update_layout_new)

                        // Each button keeps its target URL in its tag, which onClick reads. A
                        // missing label hides that button and the divider between the two buttons.
                        if (StringUtils.isNonEmptyString(appUpdateInfo.learnMoreLabel)) {
                            val learnMoreBtn = updateDialog!!.findViewById<TextView>(R.id.tvSplashUpdateLearnBtn)
                            learnMoreBtn.text = appUpdateInfo.learnMoreLabel
                            learnMoreBtn.setOnClickListener(this)
                            learnMoreBtn.tag = appUpdateInfo.learnMoreUrl
                        } else {
                            updateDialog!!.findViewById<View>(R.id.tvSplashUpdateLearnBtn).visibility = View.GONE
                            updateDialog!!.findViewById<View>(R.id.vVerticalDivider).visibility = View.GONE
                        }

                        if (StringUtils.isNonEmptyString(appUpdateInfo.bodyText)) {
                            (updateDialog!!.findViewById<View>(R.id.tvSplashUpdateText) as TextView).text = appUpdateInfo.bodyText
                        } else {
                            updateDialog!!.findViewById<View>(R.id.tvSplashUpdateText).visibility = View.GONE
                        }

                        if (StringUtils.isNonEmptyString(appUpdateInfo.updateLabel)) {
                            val updateBtn = updateDialog!!.findViewById<TextView>(R.id.tvSplashUpdateBtn)
                            updateBtn.text = appUpdateInfo.updateLabel
                            updateBtn.setOnClickListener(this)
                            updateBtn.tag = appUpdateInfo.updateUrl
                        } else {
                            updateDialog!!.findViewById<View>(R.id.tvSplashUpdateBtn).visibility = View.GONE
                            updateDialog!!.findViewById<View>(R.id.vVerticalDivider).visibility = View.GONE
                        }

                        // With neither label, the whole button row and its top divider are hidden,
                        // leaving only the text.
                        if (TextUtils.isEmpty(appUpdateInfo.learnMoreLabel) &&
                                TextUtils.isEmpty(appUpdateInfo.updateLabel)) {
                            updateDialog!!.findViewById<View>(R.id.vHorizontalDivider).visibility = View.GONE
                            updateDialog!!.findViewById<View>(R.id.llUpdateBtn).visibility = View.GONE
                        }

                        // Not cancelable, so back presses and outside taps cannot close it; the
                        // only way on is through its buttons.
                        updateDialog!!.setCancelable(false)
                    }

                    if (!isFinishing && !updateDialog!!.isShowing) {
                        updateDialog!!.show()
                    }
                }

                return
            }

            // The old_user flag is written before onboarding starts, so onboarding is offered at
            // most once while that flag is kept, even if it is left early.
            if (!PrefUtils.getBoolean("old_user") && !PfApplication.isLoggedIn()) {
                PrefUtils.putBoolean("old_user", true)
                Navigator.startOnboarding(this@MainActivity)
            } else {
                setupMainContent()
            }
        } else {
            PfApplication.getInstance().stopHomeTrace()

            hideLoader()
            llEmpty.visibility = View.VISIBLE
            tvEmptyTitle.setText(R.string.connection_failed)
            tvEmptyMessage.setText(R.string.could_not_connect)
            imvEmptyLogo.setImageResource(R.drawable.ic_connection_error)
            tvEmptyButton.setText(R.string.tryagain)
            // The retry button clears the empty state and refetches with useCache true, unlike the
            // first fetch in onCreate.
            tvEmptyButton.setOnClickListener { onRetryClicked(it) }
        }
    }

    override fun onFinish() {
        progressWheel.visibility = View.INVISIBLE
    }

    override fun onStart2() {
        progressWheel.visibility = View.GONE
    }

    /**
     * Runs once. flLoading is still visible only before the first call, and that call hides it, so
     * later calls from a refetched config, the onboarding result or a retry return at once and
     * tabs and listeners are not built twice.
     */
    private fun setupMainContent() {
        if (flLoading.visibility == View.GONE) {
            return
        }
        flLoading.visibility = View.GONE
        setupBottomNavigation()

        // From here the bottom controller reports navigation and search-button events to this
        // activity.
        BottomNavController.getInstance().navigationListener = this
        BottomNavController.getInstance().searchButtonListener = this

        // A no-op click listener makes the card clickable, so taps on its empty area are consumed
        // by the card instead of reaching views beneath it.
        rateUsView.setOnClickListener { noOpClick(it) }
        rateUsView.findViewById<View>(R.id.rateNow).setOnClickListener { showRatingDialog(it) }
        rateUsView.setOnTouchListener(createRatingTouchListener())
        // The card's texts, fetched once the config load has cleared the copy kept from before.
        MainDependencies.getApi().fetchRatingWidget().subscribeOn(NetworkManager.getScheduler().io())
                .subscribe({ PfApplication.getInstance().ratingConfig = it.data }, { (it as java.lang.Throwable).printStackTrace() })

        // Tag Manager and attribution setup run on an IO thread; errors from that work are not
        // observed.
        Completable.fromAction {
            initTagManager()
        }.subscribeOn(NetworkManager.getScheduler().io())
                .subscribe()

        // The launch intent is handled only here, once tabs exist, so a deep link or push target
        // opens inside the current tab.
        handleIntent(intent)

        // onBoardingResult is SKIP unless onActivityResult stored LOGIN or REGISTER.
        val isLoginResult = onBoardingResult!! == OnBoardingActivity.ExitAction.LOGIN
        var fragment: Fragment? = null
        if (isLoginResult) {
            fragment = SignInFragment.newInstance(getString(R.string.clear_text), null)
        } else if (onBoardingResult == OnBoardingActivity.ExitAction.REGISTER) {
            fragment = SignUpFragment.newInstanceForTag(getString(R.string.clear_text))
        }

        if (fragment != null) {
            val fragmentToOpen = fragment
            // The screen is added 100 ms later from the main thread's queue, after this setup has
            // returned.
            Handler().postDelayed({ openFragmentFromOnboarding(fragmentToOpen) }, 100)
        }
    }

    /**
     * Request 1111 carries the onboarding outcome, and a missing result Intent counts as SKIP;
     * setupMainContent then runs, doing nothing if the tabs already exist. Request 111 is
     * forwarded as a local location_settings_intent broadcast carrying the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1111) {
            if (data != null) {
                onBoardingResult = data.getSerializableExtra(OnBoardingActivity.getResultKey()) as OnBoardingActivity.ExitAction?
            } else {
                onBoardingResult = OnBoardingActivity.ExitAction.SKIP
            }

            setupMainContent()
        } else if (requestCode == 111) {
            val i = Intent("location_settings_intent")
            i.putExtra("location_settings_result", resultCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(i)
        }
    }

    private fun onRetryClicked(view: View) {
        llEmpty.visibility = View.GONE
        fetchConfig(true)
    }

    /**
     * Handles only the two forced-update buttons; clicks on any other view id are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSplashUpdateBtn -> {
                try {
                    // Tries the store app first, then the store web page, then the URL from the
                    // button's tag, each only when the previous one finds no activity to handle
                    // it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.app.pepperfry"))
                    startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    try {
                        // market app not present. try with web browser
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.pepperfry"))
                        startActivity(intent)
                    } catch (anf: ActivityNotFoundException) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(v.tag as String))
                        startActivity(intent)
                    }

                }

                // The activity finishes after the update link is opened, so the app is not usable
                // past a forced update.
                finish()
            }

            R.id.tvSplashUpdateLearnBtn -> {
                // The custom tab is first pinned to the com.android.chrome package; if no such
                // activity exists, the package is cleared and the URL goes to its default handler.
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                try {
                    customTabsIntent.launchUrl(this, Uri.parse(v.tag as String))
                } catch (e: ActivityNotFoundException) {
                    customTabsIntent.intent.setPackage(null)
                    customTabsIntent.launchUrl(this, Uri.parse(v.tag as String))
                }

            }
        }
    }

    /**
     * Called on an IO thread from setupMainContent.
     */
    private fun initTagManager() {
        val tagManager = TagManager.getInstance(PfApplication.getInstance())
        tagManager.setVerboseLoggingEnabled(true)
        // Loads the container and falls back to the bundled default one when it is present
        val pending = tagManager.loadContainerPreferNonDefault("GTM-5DZL5BV", -1)

        // onTagManagerReady receives the holder when loading completes, with a 2-second timeout on
        // the wait.
        pending.setResultCallback({ containerHolder -> onTagManagerReady(containerHolder) }, 2, TimeUnit.SECONDS)

        com.payu.india.Payu.Payu.setInstance(this)
        AppsFlyerTracker.initialize(applicationContext)
        // Attribution is started with the dev key from resources, then an af_app_launch event with
        // no extra values is sent.
        AppsFlyerLib.getInstance().startTracking(PfApplication.getInstance(), this@MainActivity.getString(R.string.afDevKey))
        AppsFlyerLib.getInstance().trackEvent(AppsFlyerTracker.appContext, "af_app_launch", HashMap<String, Any>())
    }

    /**
     * Toggles the start drawer: closes it if open, opens it otherwise.
     */
    override fun onHomeTabReselected() {
        if (drawerlayout.isDrawerOpen(Gravity.START)) {
            drawerlayout.closeDrawers()
        } else {
            drawerlayout.openDrawer(Gravity.START)
        }
    }

    /**
     * Visibility and layout are touched only on an actual change, so repeated calls do nothing
     * extra.
     */
    override fun showNavigation() {
        if (bottomNavigationBar.visibility != View.VISIBLE) {
            bottomNavigationBar.visibility = View.VISIBLE
            bottomNavigationBar.requestLayout()
        }
    }

    override fun hideNavigation() {
        if (bottomNavigationBar.visibility != View.GONE) {
            bottomNavigationBar.visibility = View.GONE
            bottomNavigationBar.requestLayout()
        }
    }

    /**
     * Each selection is pushed onto the tab history before the analytics event is sent.
     */
    override fun onTabSelected(position: Int, item: BottomNavigationItem) {
        if (tabSelectionSubject != null) {
            tabSelectionSubject!!.push(position)
        }
        AnalyticsTracker.sendTrackingEvent("Click", "Nav bar", item.label, "homepage")
    }

    /**
     * Reselecting a tab resets its depth to 1. The stack is popped back to its root (entry "0")
     * only when a screen other than the initial one is on top; the home tab at its root opens the
     * drawer.
     */
    override fun onTabReselected() {
        val stackManager = bottomNavigationBar.currentTab!!.fragment!!
        // The depth is read before it is reset on the next line, so the drawer toggles only when
        // the home tab was already showing its root.
        if (bottomNavigationBar.currentTabIndex == 0 && stackManager.stackDepth <= 1) onHomeTabReselected()
        stackManager.stackDepth = 1

        try {
            val childManager = stackManager.childManager ?: return
            val currentFragment = childManager.findFragmentById(R.id.childFragmentContainer)
            if (currentFragment != null && stackManager.initialFragment.javaClass != currentFragment.javaClass) {
                // Back stack entries are named after the depth at the time each screen was added
                // (see addFragment). The flag 0 keeps the entry named "0" and pops every entry
                // above it.
                childManager.popBackStack("0", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Plays a 1000 ms animation on the wishlist tab icon: a 500 ms accelerating full turn, then
     * 500 ms of overshooting growth from 20% to full size on both axes. A wishlistTabIndex of -1
     * means there is no such tab and nothing plays. The index is also used as the bottom bar's
     * child position.
     */
    override fun onTabStackEmpty() {
        if (bottomNavigationBar.wishlistTabIndex != -1) {
            val rootView = bottomNavigationBar.getChildAt(bottomNavigationBar.wishlistTabIndex)
            val ivIcon = rootView.findViewById<View>(R.id.ivIcon) as ImageView
            ivIcon.clearAnimation()
            val animatorSet = AnimatorSet()
            val bounceAnimX = ObjectAnimator.ofFloat(ivIcon, "rotation", 0f, 360f)
            bounceAnimX.duration = 500
            bounceAnimX.interpolator = AccelerateInterpolator()
            val bounceAnimY = ObjectAnimator.ofFloat(ivIcon, "scaleX", 0.2f, 1.0f)
            bounceAnimY.duration = 500
            bounceAnimY.interpolator = OvershootInterpolator()
            val bounceAnimZ = ObjectAnimator.ofFloat(ivIcon, "scaleY", 0.2f, 1.0f)
            bounceAnimZ.duration = 500
            bounceAnimZ.interpolator = OvershootInterpolator()
            // The spin first, then both scales together.
            animatorSet.playSequentially(bounceAnimX, AnimatorSet().apply { playTogether(bounceAnimY, bounceAnimZ) })
            animatorSet.start()
        }
    }

    @OnClick(R.id.searchFab)
    fun onSearch() {
        // The search button hides itself and search opens as a new root in the current tab.
        fabSearch.animateOut()
        openFragment(SearchFragment())
    }

    override fun onComplete() {
        fabSearch.animateOut()
    }

    /**
     * Shown as a new root of the current tab's stack; nothing happens while there is no current
     * tab.
     */
    override fun openFragment(fragment: Fragment) {
        val currentTab = bottomNavigationBar.currentTab
        if (currentTab != null) {
            currentTab.fragment!!
                    .showFragment(fragment, true)
        }
    }

    /**
     * Adds on top of the current tab's child container without replacing what is below. The child
     * manager is captured lazily, and the stack fragment becomes its back stack listener only on
     * that first call. The entry is named after the depth before the increment: at depth 2 it is
     * named "2" and the depth becomes 3. Any exception is logged and the fragment is not added.
     */
    override fun addFragment(fragment: Fragment) {
        val currentStack = bottomNavigationBar.currentTab!!.fragment
        try {
            if (currentStack!!.childManager == null) {
                currentStack.childManager = currentStack.childFragmentManager
                currentStack.childManager!!.addOnBackStackChangedListener(currentStack)
            }

            val transaction = currentStack.childManager!!.beginTransaction()
            transaction.addToBackStack("" + currentStack.stackDepth)
            currentStack.stackDepth = currentStack.stackDepth + 1
            // Matched by simple class name, and only cart screens get the slide-in and slide-out
            // animations.
            if (fragment.javaClass.getSimpleName() == CartFragment::class.java.getSimpleName()) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.screen_fade_in, R.anim.exit_to_right)
            }
            transaction.add(R.id.childFragmentContainer, fragment)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Crashlytics.logException(e)
            e.printStackTrace()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }

    }

    override fun addFragment(fragment: Fragment, isNewFragmentRoot: Boolean) {
        val currentStack = bottomNavigationBar.currentTab
        if (currentStack != null) {
            currentStack.fragment!!
                    .showFragment(fragment, isNewFragmentRoot)

            // Navigating while the rating card is visible counts as a not-now: scheduleRating
            // removes the card, sets the next wait and reports it.
            if (swipeContainer.getChildAt(0) != null && swipeContainer.getChildAt(0).visibility == View.VISIBLE) {
                scheduleRating()
            }
        }
    }

    /**
     * Same flow as addFragment with a root flag, but through replaceFragment with the given tag.
     */
    override fun addFragmentWithTag(fragment: Fragment, tag: String?) {
        val currentStack = bottomNavigationBar.currentTab
        if (currentStack != null) {
            currentStack.fragment!!
                    .replaceFragment(fragment, tag)

            if (swipeContainer.getChildAt(0) != null && swipeContainer.getChildAt(0).visibility == View.VISIBLE) {
                scheduleRating()
            }
        }
    }

    /**
     * Drops every tab stack and rebuilds the tabs from the current home sections, pushing index 0
     * onto the history again.
     */
    override fun clearTabStack() {
        bottomNavigationBar.clearStacks()
        setupBottomNavigation()
    }

    /**
     * Steps run in a fixed order and the first that applies ends the press: error screen, then a
     * valid Validator, open drawer, onboarding fragment, one screen popped in the tab, previous
     * tab from history, tab 0, and finally the double-press exit.
     */
    override fun onBackPressed() {
        if (llEmpty.visibility == View.VISIBLE) {
            super.onBackPressed()
            return
        }
        val homeFragment = bottomNavigationBar.currentTab?.fragment
        KeyboardUtils.hideKeyboard(this)
        // When the current stack fragment is a Validator reporting isValid, the press ends here
        // with nothing else done.
        if (homeFragment is Validator) {
            if ((homeFragment as Validator).isValid) {
                return
            }
        }
        // Every press past the checks above resets the stored city_id to 0, including presses that
        // only close the drawer.
        PrefUtils.putInt("city_id", 0)

        if (drawerlayout.isDrawerOpen(Gravity.START)) {
            drawerlayout.closeDrawers()
            return
        }

        // An onboarding fragment in full_container makes back restart onboarding instead of
        // leaving it.
        val onBoardingFragment = supportFragmentManager.findFragmentById(R.id.full_container)
        if (onBoardingFragment != null) {
            Navigator.startOnboarding(this)
            return
        }

        if (bottomNavigationBar != null) {
            try {
                // popChildFragment returns true when it removed a screen; the card check then
                // matches the one in addFragment.
                if (bottomNavigationBar.currentTab!!.fragment!!.popChildFragment()) {
                    if (swipeContainer.getChildAt(0) != null && swipeContainer.getChildAt(0).visibility == View.VISIBLE) {
                        scheduleRating()
                    }
                    return
                }

                if (tabSelectionSubject.hasPrevious()) {
                    val lastTabIndex = tabSelectionSubject.pop()
                    bottomNavigationBar.setCurrentTab(lastTabIndex)
                    return
                }

                // With no earlier tab recorded and another tab showing, back goes to tab 0 before
                // the exit prompt can appear.
                if (bottomNavigationBar.currentTabIndex != 0) {
                    bottomNavigationBar.setCurrentTab(0)
                    tabSelectionSubject.pop()
                    return
                }

                exitOnDoubleBack()
            } catch (e: Exception) {
                e.printStackTrace()
                Crashlytics.logException(e)
            }

        } else {
            showGenericError()
            Crashlytics.logException(MessageException("bottomNavigationBar is null on back pressed"))
        }
    }

    /**
     * The drawer fragment is created and committed once under the tag "hamburger", and later calls
     * reset and refresh the same instance. If the tag is found but this activity holds no
     * instance, neither branch runs.
     */
    override fun setupHamburgerDrawer(toolbar: Toolbar) {
        if (supportFragmentManager.findFragmentByTag("hamburger") == null) {
            hamburgerFragment = HamburgerFragment.newInstance()
            try {
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.left_drawer, hamburgerFragment!!, "hamburger")
                        .commit()

            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            hamburgerFragment!!.setUp(drawerlayout, toolbar)
        } else if (hamburgerFragment != null) {
            hamburgerFragment!!.reset()
            hamburgerFragment!!.refresh()
        }
    }

    /**
     * Finds the first tab whose tag equals the given one and clicks its view, so selection goes
     * through the bottom bar's own click handling. No match leaves the tabs unchanged.
     */
    override fun dispatchTag(tag: String) {
        var selectedIndex = -1
        for (i in bottomNavigationBar.tabs.indices) {
            if (bottomNavigationBar.tabs[i].tag == tag) {
                selectedIndex = i
                break
            }
        }

        if (selectedIndex != -1) {
            bottomNavigationBar.onClick(bottomNavigationBar.getChildAt(selectedIndex))
        }

    }

    override fun popToRoot() {
        val currentStack = bottomNavigationBar.currentTab?.fragment ?: return
        // By the root's name, as a reselected tab pops: a pop queued by an earlier call that has
        // not run yet is not counted twice.
        currentStack.stackDepth = 1
        try {
            currentStack.childFragmentManager.popBackStack("0", 0)
        } catch (e: IllegalStateException) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Pops one screen of the current tab; whether anything was popped is ignored.
     */
    override fun navigateBack() {
        if (bottomNavigationBar.currentTab != null && bottomNavigationBar.currentTab!!.fragment != null) {
            bottomNavigationBar.currentTab!!.fragment!!.popChildFragment()
        } else {
            showGenericError()
            Crashlytics.log("Navigation Error")
        }
    }

    /**
     * Pops screens of the current tab until the one on top is exactly targetFragmentClass, and
     * returns true without popping it; subclasses do not match. The top is checked before each
     * immediate pop, and popping stops once one entry is left. With entries A, B, C and target B,
     * C is popped and then B is found. With no child manager or an empty stack, nothing is popped
     * and false is returned.
     */
    override fun popFragmentsTo(targetFragmentClass: Class<out Fragment>): Boolean {
        val currentStack = bottomNavigationBar.currentTab!!.fragment
        if (currentStack!!.childManager != null && currentStack.getChildFragmentManager().getBackStackEntryCount() > 0) {
            do {
                val fragment = currentStack.childManager!!.findFragmentById(R.id.childFragmentContainer)
                if (fragment!!.javaClass == targetFragmentClass) {
                    return true
                }

                currentStack.childManager!!.popBackStackImmediate()
            } while (currentStack.childManager!!.backStackEntryCount > 1)
        }
        return false
    }

    /**
     * Checks the global gate, then the wait. diff is the time since rating_time_start, stored as
     * rating_time_count, and it must reach rating_time_needed: with a 1800000 ms wait and a start
     * 10 minutes ago, diff is 600000 and the card is dismissed. The response passed in wins, then
     * the cached ratingConfig, and only then a background load.
     */
    override fun onRatingPrompt(screenName: String, ratingResponse: RatingResponse?) {
        super.onRatingPrompt(screenName, ratingResponse)
        if (AppUtils.shouldShowRating()) {
            val currentTime = System.currentTimeMillis()
            val lastTime = PrefUtils.getLong("rating_time_start")
            val diff = currentTime - lastTime
            PrefUtils.putLong("rating_time_count", diff)
            val neededDiff = PrefUtils.getInt("rating_time_needed")
            if (diff >= neededDiff) {
                var response = ratingResponse
                if (response == null) {
                    response = PfApplication.getInstance().ratingConfig
                }
                if (response != null) {
                    showRatingCard(response, screenName)
                } else {
                    // A plain thread reads the cached JSON; showing the card is posted back to the
                    // UI thread.
                    Thread(Runnable { loadRatingData(screenName) }).start()
                }
            } else {
                onRatingDismissed()
            }
        } else {
            onRatingDismissed()
        }
    }

    /**
     * Fills ratingConfig from the rating_data preference only when nothing is cached, so later
     * prompts skip the parse. If that still yields no response, nothing is shown.
     */
    private fun loadRatingData(screenName: String) {
        val pf = PfApplication.getInstance()
        if (pf.ratingConfig == null) {
            pf.ratingConfig = JsonUtils.fromJson(PrefUtils.getString("rating_data"), RatingResponse::class.java)
        }
        val response = pf.ratingConfig
        if (response != null) {
            runOnUiThread { showRatingCard(response, screenName) }
        }
    }

    /**
     * The card appears only when the response's layout list names this screen. The screen name is
     * saved for scheduleRating's report. The existing slot is made visible if swipeContainer has a
     * child; otherwise the card is added. Title and link texts are replaced only with non-empty
     * values, so the layout's own texts stay otherwise.
     */
    private fun showRatingCard(response: RatingResponse?, screenName: String) {
        if (response != null && response.layout != null && response.layout!!.contains(screenName)) {
            PrefUtils.putString("screen_name", screenName)
            if (swipeContainer.childCount > 0) {
                swipeContainer.getChildAt(0).visibility = View.VISIBLE
            } else {
                swipeContainer.addView(rateUsView)
            }
            val title = response.slidingText
            if (title != null) {
                val textView = swipeContainer.findViewById<View>(R.id.rateTitle) as TextView
                var text = title.text
                if (StringUtils.isNonEmptyString(text)) {
                    textView.text = text
                }
                val ratNow = swipeContainer.findViewById<View>(R.id.rateNow) as TextView
                text = title.linkText
                if (StringUtils.isNonEmptyString(text)) {
                    ratNow.text = text
                }
            }
        } else {
            onRatingDismissed()
        }
    }

    /**
     * The Navigator listener is attached here and cleared in onStop, so Navigator reaches this
     * activity only while it is started.
     */
    override fun onStart() {
        super.onStart()
        restoreNavigatorState()
    }

    private fun restoreNavigatorState() {
        val navigator = Navigator.getInstance()
        try {
            navigator.listener = this
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        if (bottomNavigationBar != null
                && bottomNavigationBar.currentTab != null
                && bottomNavigationBar.currentTab!!.fragment != null) {
            val currentFragment = bottomNavigationBar.currentTab!!.fragment

            // Runs the back stack pops that could not be done while the state was saved
            if (currentFragment!!.unpaidPops > 0) {
                var i = 0
                // The count is read once because the loop decrements unpaidPops as it goes. An
                // IllegalStateException stops the loop and leaves the rest for a later call, while
                // other exceptions use up an attempt without decrementing. With 3 pending and the
                // second pop throwing IllegalStateException, 2 remain.
                val pendingPops = currentFragment.unpaidPops
                while (i < pendingPops) {
                    try {
                        currentFragment.childFragmentManager.popBackStackImmediate()
                        currentFragment.unpaidPops = currentFragment.unpaidPops - 1
                    } catch (e: IllegalStateException) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                        break
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Crashlytics.logException(e)
                    }

                    ++i
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = mainViewModel
        // configData.value is null until a first result arrives, so nothing is refetched before
        // that.
        val result = viewModel.configData.value
        if (result != null) {
            // Lets a config older than its refresh interval be fetched again on return to the
            // screen. callbackTime is in seconds: an interval of 3600 means a refetch once more
            // than 3600000 ms have passed since config_data_epoch.
            val config = result.second as ConfigModel?
            if (config != null) {
                // Fetches the config again once the cached one is older than its lifetime
                val fetchedAt = Date(PrefUtils.getLong("config_data_epoch"))
                if (Date().time - fetchedAt.time > config.callbackTime * 1000) {
                    viewModel.fetchConfig(true)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Detached so Navigator stops calling into this activity until the next onStart.
        Navigator.getInstance().listener = null
    }

    override fun onNewIntent(newIntent: Intent) {
        // The deep link or push target opens in the tabs already built, since setupMainContent
        // does not run again.
        handleIntent(newIntent)
        super.onNewIntent(newIntent)
    }

    /**
     * A data URI takes priority over a targetUrl extra. Links are stored as the application's
     * pendingUrl and tracked, but only links that isPepperfryUrl rejects are opened, 250 ms later,
     * as a custom request with caller_screen_tag deeplink. A link with utm_source also sends its
     * campaign parameters with a home screen view. Push targets open 500 ms later.
     */
    private fun handleIntent(intent: Intent) {
        val data = intent.data
        val extras = intent.extras
        if (data != null) {
            AppsFlyerLib.getInstance().sendDeepLinkData(this)
            val action = data.toString()
            PfApplication.getInstance().pendingUrl = action

            AnalyticsTracker.trackWithRandomId("Mail/Urls", action)
            if (!isPepperfryUrl(action)) {
                if (action.contains("utm_source")) {
                    val tracker = PfApplication.getInstance().getTracker(PfApplication.TrackerType.APP_TRACKER)
                    tracker.setScreenName("home")
                    tracker.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(action).build())
                }

                val bundle = Bundle()
                bundle.putString("caller_screen_tag", "deeplink")
                Handler().postDelayed({ openCustomPage(bundle, action) }, 250)
            }
        } else if (extras != null && StringUtils.isNonEmptyString(extras.getString("targetUrl"))) {
            val targetUrl = extras.getString("targetUrl")
            AnalyticsTracker.trackWithRandomId("Push Notification", targetUrl)

            Handler().postDelayed({ openPushPage(targetUrl) }, 500)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.cart -> {
                AnalyticsTracker.sendTrackingEvent("Click", "Cart", "View Cart", "All")
                Navigator.getInstance().addFragment(CartFragment.newInstance("cart_button"), true)

                return true
            }

            R.id.menu -> {
                // Built once from the home sections minus the first four, then toggled at the menu
                // item's view on each press. The list is copied first, so the application's own
                // list keeps all its sections.
                if (menuPopup == null && PfApplication.getInstance().homeSections != null) {
                    val items = ArrayList(PfApplication.getInstance().homeSections!!)
                    items.removeAt(0)
                    items.removeAt(0)
                    items.removeAt(0)
                    items.removeAt(0)
                    menuPopup = HomeMenuPopup(this, items)
                }
                menuPopup!!.toggleAt(findViewById<View>(R.id.menu))
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Resets onBoardingResult to SKIP after opening, so the onboarding choice is acted on only
     * once.
     */
    private fun openFragmentFromOnboarding(fragmentToOpen: Fragment) {
        hideLoader()
        Navigator.getInstance().addFragment(fragmentToOpen, true)
        onBoardingResult = OnBoardingActivity.ExitAction.SKIP
    }

    /**
     * Tabs need at least two items. With zero or one (an unset homeSections gives zero), no tabs
     * are set and exitOnDoubleBack runs: it shows the exit toast the first time and finishes on a
     * repeat within 1500 ms.
     */
    private fun setupBottomNavigation() {
        bottomNavigationBar.setVisibility(View.VISIBLE)

        bottomNavigationBar.setContainer()
        bottomNavigationBar.tabListener = this

        val bottomNavItems = buildBottomNavItems()
        if (bottomNavItems.size <= 1) {
            if (!isFinishing) {
                exitOnDoubleBack()
            }

            return
        }

        bottomNavigationBar.setTabs(bottomNavItems)
        bottomNavigationBar.buildTabViews()

        // Index 0 is recorded as the first selection in the tab history.
        tabSelectionSubject!!.push(0)
    }

    /**
     * Tapping Rate now removes the card, counts it as shown and opens the rating dialog.
     */
    private fun showRatingDialog(view: View) {
        swipeContainer.removeView(rateUsView)
        val currentCount = PrefUtils.getInt("rating_shown_count")
        PrefUtils.putInt("rating_shown_count", currentCount + 1)
        RatingFragment.newInstance().show(supportFragmentManager, RatingFragment.TAG)
    }

    private fun onRatingSwiped(view: View, data: Any?) {
        scheduleRating()
    }

    /**
     * Counts the card as shown and sets the next wait from homeConfig.timeInterval, in minutes,
     * indexed by the new count. With rating_shown_count 0 and intervals [10, 30, 60], index 1
     * gives 30 minutes, stored as 1800000 ms with the start set to now. Past the end of the list,
     * the previous wait and start stay. A not-now submission for the saved screen name follows.
     */
    private fun scheduleRating() {
        swipeContainer.removeView(rateUsView)
        val currentCount = PrefUtils.getInt("rating_shown_count")
        PrefUtils.putInt("rating_shown_count", currentCount + 1)
        val schedules = PfApplication.getInstance().homeConfig.timeInterval
        if (schedules != null && schedules.size > currentCount + 1) {
            val second = schedules[currentCount + 1] * 60 * 1000
            PrefUtils.putInt("rating_time_needed", second)
            PrefUtils.putLong("rating_time_start", System.currentTimeMillis())
        }

        AnalyticsTracker.trackCustomEvent("True", "NA", "NA", "NA",
                PrefUtils.getString("screen_name"), "False", "False", "False")

        val request = RatingSubmitRequest()
        request.notNow = 1
        request.proceededToStore = 0
        request.layout = PrefUtils.getString("screen_name")
        RatingPresenter().submitRating(request, true)
    }

    /**
     * Hides the card slot rather than removing it, so showRatingCard can make it visible again.
     */
    override fun onRatingDismissed() {
        if (swipeContainer.childCount > 0) {
            swipeContainer.getChildAt(0).visibility = View.GONE
        }
    }

    /**
     * A first call shows the toast and arms exitRunnable; a call inside the 1500 ms window sets
     * RESULT_OK and finishes.
     */
    private fun exitOnDoubleBack() {
        if (backPressedOnce) {
            setResult(RESULT_OK)
            finish()
            return
        }

        showToast("Press back again to exit", Toast.LENGTH_SHORT)
        this.backPressedOnce = true
        backHandler.postDelayed(this.exitRunnable, 1500)
    }

    /**
     * The holder is stored for later tracker use before macros are registered. While the activity
     * is started, the Navigator listener is then reattached and pending pops are replayed.
     */
    private fun onTagManagerReady(containerHolder: ContainerHolder) {
        val container = containerHolder.container
        // Macros are registered on the current container now, and again by TagManagerListener
        // whenever a newer container becomes available.
        containerHolder.refresh()
        GoogleTrackerHolder.containerHolder = containerHolder

        MainActivity.TagManagerListener.registerMacros(container)

        containerHolder.setContainerAvailableListener(MainActivity.TagManagerListener())

        // Only while started; otherwise the next onStart does this itself
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) restoreNavigatorState()
    }

    /**
     * Holds the activity weakly because backHandler lives in the companion object, where a queued
     * strong reference would keep a finished activity reachable until it runs. A cleared reference
     * makes it a no-op.
     */
    internal class ActivityWeakRunnable(activity: MainActivity) : Runnable {
        private val activityRef = WeakReference(activity)

        override fun run() {
            if (this.activityRef.get() != null) {
                this.activityRef.get()!!.backPressedOnce = false
            }
        }
    }

    private fun createRatingTouchListener(): SwipeDismissTouchListener {
        return SwipeDismissTouchListener(rateUsView) { view, token -> onRatingSwiped(view, token) }
    }

    /**
     * Re-registers the callbacks on each newly available container, because registerMacros works
     * on one Container at a time.
     */
    internal class TagManagerListener : ContainerHolder.ContainerAvailableListener {

        override fun onContainerAvailable(containerHolder: ContainerHolder, containerVersion: String) {
            val container = containerHolder.container
            TagManagerListener.registerMacros(container)
        }

        companion object {

            /**
             * Each name gets its own new resolver, so the increment counter is separate per
             * registration and starts again from 0 after each re-registration.
             */
            fun registerMacros(container: Container) {
                container.registerFunctionCallMacroCallback("increment", MainActivity.CustomMacroResolver())
                container.registerFunctionCallMacroCallback("mod", MainActivity.CustomMacroResolver())
                container.registerFunctionCallTagCallback("custom_tag", MainActivity.EmptyCustomTag())
            }
        }
    }

    /**
     * increment returns 1, 2, 3 and so on per instance. mod reads key1 as a Long and key2 as a
     * numeric string, so key1 17 and key2 "5" give 2. Any other function name throws
     * IllegalArgumentException.
     */
    internal class CustomMacroResolver : Container.FunctionCallMacroCallback {
        private var counter = 0
        private val NUM_KEYS: String = "key1"
        private val DIV_KEY: String = "key2"

        override fun getValue(functionName: String, parameters: MutableMap<String, Any>): Any? {

            if ("increment" == functionName) {
                counter = counter + 1

                return counter
            }

            if ("mod" == functionName) {
                val numValue = parameters.get(this.NUM_KEYS) as Long
                val divisor = parameters.get(this.DIV_KEY) as String
                return numValue % Integer.parseInt(divisor)
            }

            throw IllegalArgumentException("Custom macro name: $functionName is not supported.")
        }
    }

    /**
     * Accepts custom_tag calls and does nothing with them.
     */
    internal class EmptyCustomTag : Container.FunctionCallTagCallback {

        override fun execute(tagName: String, parameters: Map<String, Any>) {
        }

    }

    companion object {

        /**
         * Shared by all instances; exitRunnable is posted to it.
         */
        private val backHandler = Handler()

        @JvmStatic
        private fun logDirectIconEvent() {
            AnalyticsTracker.trackWithRandomId("Direct", "Icon")
        }

        /**
         * Builds one tab per home section, in order. The section's menuType picks how its screen
         * is made: client goes to the factory by identifier, cms_block to the cms_block screen
         * with the section's title and block name, and target_url to the factory by the tag
         * extracted from the URL; any other type shows a toast. A null homeSections gives an empty
         * list.
         */
        @JvmStatic
        private fun buildBottomNavItems(): ArrayList<BottomNavigationItem> {
            val bottomNavItems = ArrayList<BottomNavigationItem>()
            val homeSections = PfApplication.getInstance().homeSections ?: return ArrayList()
            for (homeSection in homeSections) {
                val builder = NavigationRequest.Builder()
                builder.tag = homeSection.menuType
                builder.title = homeSection.title
                builder.label = homeSection.cmsBlockName
                builder.body = homeSection.identifier
                builder.url = homeSection.targetUrl
                val navRequest = builder.build()

                var tabFragment: Fragment? = null
                val url = navRequest.url
                var extras = navRequest.extras
                if (extras == null) {
                    extras = Bundle()
                }
                extras.putString("url", url)
                // Sections with sub-items pass themselves along as dynamic_menu.
                if (homeSection.menuSubItems != null) extras.putSerializable("dynamic_menu", homeSection)
                when (navRequest.tag) {
                    "client" -> tabFragment = ScreenFragmentFactory.create(navRequest.body, extras)
                    "cms_block" -> {
                        extras.putString("webview_title", navRequest.title)
                        extras.putString("cms_tag", navRequest.label)
                        tabFragment = ScreenFragmentFactory.create("cms_block", extras)
                    }
                    "target_url" -> tabFragment = ScreenFragmentFactory.create(Navigator.extractTag(navRequest.url), extras)
                    else -> Toast.makeText(PfApplication.getInstance().applicationContext, "Unknown navigation type", Toast.LENGTH_SHORT).show()
                }

                var title = homeSection.title
                // Any section left without a screen, including an unknown type, becomes a My
                // Account tab.
                if (tabFragment == null) {
                    tabFragment = AccountFragment.newInstance("my_account")
                    title = "My Account"
                }
                // Each item wraps its screen in a new StackManagerFragment, and a section that
                // throws here is logged and left out of the tabs.
                try {
                    bottomNavItems.add(BottomNavigationItem(homeSection.iconImageUrl, title,
                            StackManagerFragment.newInstance(tabFragment),
                            Navigator.extractTag(homeSection.targetUrl)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Crashlytics.logException(e)
                }

            }

            return bottomNavItems
        }

        @JvmStatic
        private fun noOpClick(view: View) {
        }

        /**
         * Builds a custom request that carries the link as its URL and the caller bundle as its
         * extras.
         */
        @JvmStatic
        private fun openCustomPage(bundle: Bundle, action: String) {
            val builder = NavigationRequest.Builder()
            builder.extras = bundle
            builder.tag = "custom"
            builder.url = action
            val navRequest = builder.build()
            Navigator.getInstance().navigateByRequest(navRequest)
        }

        @JvmStatic
        private fun openPushPage(action: String?) {
            val navigator = Navigator.getInstance()
            // pendingUrl is set before navigating so it is already in place during
            // navigateWithInfo.
            navigator.pendingUrl = action
            navigator.navigateWithInfo(action, Bundle(), null)
        }

        /**
         * True only when the link ends right at the fixed host prefix: nothing after the prefix
         * gives an empty slug and true, while any path after it, or no prefix at all, gives false.
         * handleIntent opens only links that give false.
         */
        @JvmStatic
        private fun isPepperfryUrl(action: String): Boolean {
            val urlLinkStart = "pepperfry.com/"
            val urlLinkStartIndex = action.indexOf(urlLinkStart)
            if (urlLinkStartIndex < 0) {
                return false
            }
            val slug = action.substring(urlLinkStartIndex + urlLinkStart.length)

            return slug.isEmpty()
        }
    }
}
