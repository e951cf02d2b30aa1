/*
 * Provides a generic base screen that inflates a subclass layout, gets its view model from a
 * subclass-supplied factory and class, and turns the view model's loading and error LiveData into
 * loader, snackbar, dialog or navigation responses. Subclasses call helpers that send wishlist and
 * cart actions through the view model, set up the toolbar and options menu with a cart count
 * badge, and open the AR camera after a chain of permission checks driven by stored counters. A
 * listener on a NestedScrollView works out visible row indices from the first row's height and
 * debounces them into onVisibleRangeChange. The same listener asks for the next page when the
 * list's bottom is in view. Observers are bound to the view lifecycle and parentActivity is set in
 * onViewCreated, so the observing helpers and the toolbar methods must run after the view exists.
 */
package com.app.pepperfry.base

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.productactions.models.AddToCartResponseModel
import com.app.pepperfry.productactions.models.ProductActionResponseModel
import com.app.pepperfry.ar_view.ui.activity.CameraActivity
import com.app.pepperfry.cart.ui.CartFragment
import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.common.base.ui.BaseActivity
import com.app.pepperfry.common.fragment.CustomDialogFragment
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.IntentUtils
import com.app.pepperfry.common.util.PrefUtils
import com.app.pepperfry.common.util.IntentUtils.loadImageWithTarget
import com.app.pepperfry.common.view.NetworkErrorFragment
import com.app.pepperfry.common.view.ServerErrorFragment
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.network.error.DetailedException
import com.app.pepperfry.network.error.FailureException
import com.app.pepperfry.network.error.GenericException
import com.app.pepperfry.network.error.MessageException
import com.app.pepperfry.network.error.ReasonException
import com.app.pepperfry.base.util.hasText
import com.app.pepperfry.base.util.setBackgroundColorResource
import com.app.pepperfry.analytics.util.LogUtils
import com.app.pepperfry.search.fragment.SearchFragment
import com.app.pepperfry.user.forgotpassword.SignInFragment
import com.app.pepperfry.util.AppSession
import com.squareup.picasso.Target
import com.squareup.picasso.Picasso
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

@Suppress("EofWithoutNewline", "MaxLineLength")
abstract class KBaseFragment<VM : BaseViewModel> : Fragment() {
    private val vmFactory by lazy { getViewModelFactory() }
    @Suppress("UNCHECKED_CAST")
    val vm: VM by lazy { createViewModel() as VM }
    /**
     * Assigned in onViewCreated; the toolbar methods read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var parentActivity: AppCompatActivity
    /**
     * Ids of menu items to show from the shared menu; while null, onPrepareOptionsMenu leaves the
     * inflated menu untouched.
     */
    var toolbarMenuIds: IntArray? = null

    fun getBaseViewModel(): VM = vm

    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance is returned while
     * the fragment's ViewModelStore lives; the lazy factory is first built here.
     */
    protected open fun createViewModel(): BaseViewModel =
            ViewModelProviders
                    .of(this, vmFactory)
                    .get(getViewModelClass())

    private var loadingDialog: AlertDialog? = null
    /**
     * Assigned only in onCreateOptionsMenu and only when the inflated menu has a cart item, so
     * reading it before that throws.
     */
    lateinit var cartCountTextView: TextView

    var scheduler: Scheduler =
            Schedulers
                    .computation()


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(getLayoutId(), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and neither the menu nor the cart
        // badge appears; a subclass can turn it off, and onCreateOptionsMenu then does nothing.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, or this cast throws.
        parentActivity = activity as AppCompatActivity


        // A true value shows the host's loader and false hides it; null values are dropped by
        // observeWithOwner.
        observeWithOwner(vm.loading, {
            if (it) {
                showLoading()
            }
            else {
                hideLoading()
            }
        })
        // The error is cleared first so it is not delivered again when a new view re-observes it;
        // the null it sets is skipped by observeWithOwner. Any type not matched here goes to
        // handleError, which by default opens the server error screen.
        observeWithOwner(vm.error, { error ->
            vm.errorMutable.value = null //clear error
            ErrorLogger.log(logTag)
            when (error) {
                is MessageException -> showMessage(error.errorMessage)
                is FailureException -> showSnackbar(error.errorMessage)
                is DetailedException -> showDialog(error.title, error.errorMessage)
                is GenericException -> showErrorMessage(error.message)
                is UnknownHostException -> showNetworkError()
                is ReasonException -> showLoginRequired(error.reason)
                else -> handleError(error)
            }
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
        // imageTarget is lateinit and set only by loadArImage; cancelling stops Picasso from
        // calling back into views that are now destroyed.
        if (this::imageTarget.isInitialized) {
            Picasso.with(context).cancelRequest(imageTarget)
        }
    }

    open fun hideLoading() {

        // Unlike showLoading this does not check isAdded, so the loader can still be hidden while
        // the fragment is detaching.
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideLoader()
        }
    }

    open fun showLoading() {
        // The loader is shown only while the fragment is attached and its host is a
        // BaseActivity. With any other host, the loading state is ignored.
        if (activity != null && isAdded && activity is BaseActivity) {
            (activity as BaseActivity).showLoader(false)
        }
    }


    /**
     * Default for unmatched errors; subclasses override it to handle their own exception types.
     */
    protected open fun handleError(it: Throwable?) {
        showErrorMessage(it?.message)

    }

    fun showSnackbarRes(@StringRes res: Int) {
        showSnackbar(getString(res),
                Snackbar.LENGTH_SHORT)
    }


    protected open fun showSnackbar(message: String?, length: Int = Snackbar.LENGTH_SHORT) {
        // A null or empty message is replaced by the generic error string, so a snackbar is always
        // shown while attached.
        val mMessage = if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message
        // Returns without showing anything when the fragment has no activity or window.
        val view = activity?.window?.decorView ?: return
        val mSnackbar = Snackbar.make(view.findViewById<View>(android.R.id.content),
                mMessage, length)
        val view1 = mSnackbar.view
        activity?.let {
            view1.setBackgroundColorResource(R.color.snack_bar_color)
            mSnackbar.show()
        }

    }


    /**
     * Unlike showSnackbar, a null or empty message shows nothing here; the snackbar stays up for
     * LENGTH_LONG so the user can press the action.
     */
    private fun showSnackbarWithAction(message: String?, buttonText: String?, action: (View) -> Unit) {
        if (message.isNullOrEmpty()) return
        val view = activity?.window?.decorView ?: return
        val snackbar = Snackbar.make(view.findViewById<View>(android.R.id.content),
                message, Snackbar.LENGTH_LONG)
                .setAction(buttonText, action)
        snackbar.setActionTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimary_end))
        val view1 = snackbar.view
        activity ?: return
        view1.setBackgroundColorResource(R.color.snack_bar_color)
        snackbar.show()

    }

    protected open fun showMessage(message: String?) {
        showSnackbar(message, Snackbar.LENGTH_SHORT)
    }

    /**
     * The message is not shown; the back stack is cleared to the root and the server error screen
     * is pushed on top.
     */
    protected open fun showErrorMessage(message: String?) {
        Navigator.getInstance().popToRoot().navigate(ServerErrorFragment.newInstance(), true)
    }

    /**
     * No popToRoot here, so the network error screen is stacked on the current screen.
     */
    protected fun showNetworkError() {
        Navigator.getInstance().navigate(NetworkErrorFragment.newInstance(), true)
    }

    /**
     * Show dialog with title and message
     * @param message for details message
     * @param title for dialog title
     */
    open fun showDialog(title: String?, message: String?) {
        // Null title or message becomes an empty string; the dialog is shown with an empty tag.
        CustomDialogFragment.newInstance(title
                ?: "",
                message
                        ?: "").show(fragmentManager, "")
    }

    fun showToast(message: String?) {
        // Null is ignored, but an empty string still shows an empty toast.
        if (message == null) return
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast.show()
    }

    fun showToastRes(@StringRes res: Int) {
        showToast(getString(res))
    }

    protected open fun showLoginRequired(message: String?) {

        // Clears the back stack to the root before pushing sign-in, so back from sign-in returns
        // to the root screen.
        val nav = Navigator.getInstance().popToRoot()
        nav.navigate(SignInFragment.newInstance(), true)
    }

    fun setupToolbarWithTitleRes(toolbar: Toolbar, @StringRes titleRes: Int, toolbarMenuIds: IntArray?) {
        setupToolbarWithTitle(toolbar, getString(titleRes), toolbarMenuIds)
    }

    fun setupToolbarRes(toolbar: Toolbar, @StringRes titleRes: Int, toolbarMenuIds: IntArray? = null) =
            setupToolbarWithTitleRes(toolbar, titleRes, toolbarMenuIds)

    /**
     * Stores the ids for onPrepareOptionsMenu; the invalidateOptionsMenu call at the end makes the
     * menu rebuild with them.
     */
    fun setupToolbarWithTitle(toolbar: Toolbar, title: String?, toolbarMenuIds: IntArray?) {
        this.toolbarMenuIds = toolbarMenuIds
        val activity = parentActivity
        // Clearing the action bar first makes setSupportActionBar attach the new toolbar cleanly
        // when another toolbar was set before.
        activity.setSupportActionBar(null)
        activity.setSupportActionBar(toolbar)
        // A logo resource of 0 removes any logo left from a previous toolbar.
        activity.supportActionBar?.setLogo(0)
        activity.supportActionBar?.title = title ?: ""
        activity.invalidateOptionsMenu()
    }

    fun setToolbarTitle(title: String?) {
        val activity = parentActivity
        activity.supportActionBar?.title = title ?: ""
    }

    protected fun enableHomeButton() {
        val activity = parentActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    protected fun showBackButton() = enableHomeButton()

    /**
     * Created on first lookup and emptied in onDestroyView, so a new view never gets views from an
     * old one.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Finds a view of this fragment's view once and keeps it until the view is destroyed; null
     * while the fragment has no view.
     */
    open fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // Only views that are found are cached; a missing id is searched again on every call.
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    open fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // With no ids set, every item of the inflated menu stays as declared.
        if (menu == null || toolbarMenuIds == null) return
        //hide all items from group
        menu.setGroupVisible(R.id.gp_menu, false)
        //only show the menu mentioned in the fragment
        toolbarMenuIds?.forEach {
            val item = menu.findItem(it)
            item.isVisible = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)

        if (!hasOptionsMenu()) {
            return
        } else {
            inflater?.inflate(R.menu.menu_main, menu)

            val myActionMenuItem = menu?.findItem(R.id.cart)

            if (myActionMenuItem != null) {

                val actionView = myActionMenuItem.actionView
                cartCountTextView = actionView.findViewById<TextView>(R.id.tvCartCount)
                // When the flag is set, the badge shrinks in X from 1 to 0. The flag is cleared
                // and the count text replaced while the badge is invisible, then it grows back
                // from 0 to 1, so the new number appears with a flip.
                if (PrefUtils.getBoolean("is_cart_animate")) {

                    val cartCrtTv = cartCountTextView
                    cartCrtTv.clearAnimation()
                    val scaleDown = ObjectAnimator.ofFloat(cartCrtTv, "scaleX", 1f, 0f)
                    val scaleUp = ObjectAnimator.ofFloat(cartCrtTv, "scaleX", 0f, 1f)
                    scaleDown.interpolator = DecelerateInterpolator()
                    scaleUp.interpolator = AccelerateDecelerateInterpolator()
                    scaleDown.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            PrefUtils.putBoolean("is_cart_animate", false)
                            cartCrtTv.text = AppSession.getInstance().cartCount.toString()
                            scaleUp.start()
                        }
                    })
                    scaleDown.start()
                } else {
                    val cartCrtTv = cartCountTextView
                    cartCrtTv.text = AppSession.getInstance().cartCount.toString()
                }

                val iconCountContainer = actionView.findViewById<FrameLayout>(R.id.iconCountContainer)
                // Tapping the badge opens the cart and passes "cart_button" as the source.
                iconCountContainer.setOnClickListener {
                    Navigator.getInstance().navigate(CartFragment.newInstance("cart_button"), true)
                }
            }
        }
    }

    /**
     * Home returns false after goHome, so the item is not reported as consumed; search opens the
     * search screen and returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        android.R.id.home -> {
            goHome()
            false
        }
        R.id.search -> {
            Navigator.getInstance().navigate(SearchFragment(), true)
            !false
        }
        else ->
            false

    }

    open fun goHome() {
        Navigator.getInstance().popToRoot()
    }

    fun navigateTo(fragment: Fragment) {
        Navigator.getInstance().navigate(fragment, true)
    }

    open fun onVisibleRangeChange(first: Int, last: Int) {
        //subclasses override to react to the visible rows
    }

    /**
     * True only when both indices are below the size: with 5 items, (2, 4) is valid but (2, 5) is
     * not; null or empty is always false.
     */
    fun isValidRange(first: Int, last: Int, items: Collection<*>?): Boolean {
        if (items.isNullOrEmpty()) return false
        val size = items.size
        return first < size && last < size
    }


    override fun onStop() {
        super.onStop()
        loadingDialog?.dismiss()
        loadingDialog = null


        // Removes the scroll listener and drops both views, so the next
        // setUpReachedBottomCheckListener finds the list again; this only runs when a scroll view
        // was registered.
        nestedScrollView?.let {
            it.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
            nestedScrollView = null
            recyclerView = null
        }
    }


    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    abstract fun getViewModelClass(): Class<out BaseViewModel>

    abstract fun getLayoutId(): Int

    protected fun requireAuth(runForAuthenticatedUsers: () -> Unit) {
        // Logged-in users run the block at once; others get a prompt and are sent to sign-in, and
        // the block is not run.
        if (vm.isUserLoggedIn()) {
            runForAuthenticatedUsers()
        } else {
            showSnackbarRes(R.string.please_login_to_continue)
            Navigator.getInstance().navigate(SignInFragment.newInstance(), true)
        }
    }

    protected fun <T> addItemWithLike(sku: String?, item: T, view: LikeButton?, onAdded: (ProductActionResponseModel, T) -> Unit) {

        // A blank SKU does nothing; on success the bottom bar is reset, the like animation plays,
        // then onAdded gets the response and the item.
        if (sku.hasText()) {
            observeWithOwner(vm.addToWishlist(sku), {
                BottomNavController.getInstance().resetBottomBar()
                view?.playAnimation()
                onAdded(it, item)
            })
        }
    }

    protected fun <T> removeItem(sku: String?, item: T, onRemoved: (Boolean, T) -> Unit) {
        if (sku.hasText()) {

            // Only a true result calls onRemoved; false gives no callback.
            observeWithOwner(vm.removeFromWishlist(sku), {
                if (it) {
                    onRemoved(it, item)
                }
            })
        }
    }

    protected fun <T> addToCart(sku: String?, item: T, payload: Any? = null, onAdded: (AddToCartResponseModel, T) -> Unit,
                                quantity: Int = 1, source: String? = null, section: String? = null) {
        if (sku.hasText()) {
            observeWithOwner(vm.addToCart(sku, quantity, source, section, payload), {
                // invalidateOptionsMenu runs onCreateOptionsMenu again, which rewrites the cart
                // badge from the session count; the response action is then handed to IntentUtils
                // before onAdded.
                activity?.invalidateOptionsMenu()
                IntentUtils.handle(activity, it.action)
                onAdded(it, item)
            })
        }
    }

    protected fun <T> deleteItem(sku: String?, item: T, itemOther: Any?, onRemoved: (ProductActionResponseModel, T) -> Unit) {
        if (sku.hasText()) {

            observeWithOwner(vm.removeItem(sku, itemOther), {
                activity?.invalidateOptionsMenu()
                onRemoved(it, item)
            })
        }
    }







    /**
     * Used by LMS
     *
     */

    val isLmsActive: Boolean by lazy { AppSession.getInstance().isLmsEnabled() }
    /**
     * Starts empty, which getSessionId treats like null, so the first call creates an id.
     */
    private var lmsSessionId: String? = ""

    protected fun renewSessionId() {
        // Setting null forces getSessionId to create a fresh timestamp id.
        lmsSessionId = null
        getSessionId()
    }

    /**
     * Marks the session active so onSaveInstanceState keeps the id; the id is the current time in
     * milliseconds as text and stays the same until renewed.
     */
    public fun getSessionId(): String {
        sessionActive = true
        if (lmsSessionId.isNullOrEmpty()) {
            lmsSessionId = System.currentTimeMillis().toString()
        }
        return lmsSessionId as String
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only after getSessionId has been called on this instance.
        if (sessionActive) {
            outState.putString("lms_session_id", lmsSessionId)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The saved id is restored only if sessionActive is already true on this instance when the
        // activity is created.
        if (sessionActive) {
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("lms_session_id")) {
                    lmsSessionId = savedInstanceState.getString("lms_session_id")
                }
            }
        }


    }

    /**
     * Null values are dropped before onChanged. The default owner is the view lifecycle, so
     * observers are removed with the view, and calling this before onCreateView or after
     * onDestroyView throws.
     */
    private fun <T> observeWithOwner(liveData: LiveData<T>, onChanged: (T) -> Unit, owner: LifecycleOwner = viewLifecycleOwner) {
        liveData.observe(owner, Observer { value ->
            if (value == null) return@Observer
            onChanged(value)
        })
    }

    fun runAsync(thread: Scheduler = Schedulers.io(), toRun: () -> Unit) {
        // Errors are logged, then dropped by the empty error consumer, so a failing block does not
        // crash; the subscription is not kept, so it cannot be cancelled.
        Completable.fromAction { toRun() }
                .subscribeOn(thread)
                .doOnError { LogUtils.log(logTag) }
                .subscribe({}, {})
    }

    /**
     * Variables for Ar View
     */
    lateinit var imageTarget: Target
    /**
     * Same request code is used for every AR permission request and is checked in
     * onRequestPermissionsResult.
     */
    private val cameraPermissionRequestCode = 1
    private val PERMISSION_GRANTED = 0
    private val PERMISSION_NEEDED = 1
    private val PERMISSION_DENIED = 2
    private var arImageUrl = ""

    /**
     * Function to load ar product image for camera
     */
    protected fun loadArImage(arImageUrl: String?, ivArImage: ImageView) {

        // Disabled so repeated taps cannot start a second load before this one ends.
        ivArImage.isEnabled = false
        showLoading()

        // Picasso holds targets weakly, so the target is kept in a field and as the view's tag to
        // stay alive until a callback.
        imageTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // The camera opens only if the view still carries this URL; if the view was given
                // another URL meanwhile, the loader is just hidden.
                if (arImageUrl == ivArImage.getTag(R.id.ar_image_url)) {
                    openArCamera(arImageUrl)
                } else {
                    hideLoading()
                }
                ivArImage.isEnabled = true
                ivArImage.tag = null
                ivArImage.setTag(R.id.ar_image_url, null)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                hideLoading()
                ivArImage.isEnabled = true
                ivArImage.tag = null
                ivArImage.setTag(R.id.ar_image_url, null)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        //Set both url and target on the view
        ivArImage.tag = imageTarget
        ivArImage.setTag(R.id.ar_image_url, arImageUrl)
        // Both tags are set before the load starts so the callbacks can compare the URL.
        loadImageWithTarget(context, imageTarget, arImageUrl)
    }


    /**
     *
     * Method responsible to open camera activity
     */
    fun openArCamera(arImageUrl: String?) {
        // The loader is hidden first, so every return path below leaves it closed.
        hideLoading()
        if (arImageUrl.isNullOrEmpty()) return
        this.arImageUrl = arImageUrl

        // Both stay NEEDED when there is no context, which leads to a runtime request for both
        // permissions.
        var cameraPermissionStatus = PERMISSION_NEEDED
        var sdCardPermissionStatus = PERMISSION_NEEDED

        //First check the camera permission
        val context = context
        if (context != null) {
            cameraPermissionStatus = run {
                // The counter makes the first refusal different from later ones: not granted with
                // count 0 gives NEEDED and stores 1, and any later check that is not granted gives
                // DENIED.
                val permissionCount = PrefUtils.getInt("camera_permission_count")
                when {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> PERMISSION_GRANTED
                    permissionCount == 0 -> {
                        PrefUtils.putInt("camera_permission_count", permissionCount + 1)
                        PERMISSION_NEEDED
                    }
                    else -> PERMISSION_DENIED
                }
            }

            //check read write external storage permission
            sdCardPermissionStatus = run {
                val permissionCount = PrefUtils.getInt("sd_permission_count")
                when {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> PERMISSION_GRANTED
                    permissionCount == 0 -> {
                        PrefUtils.putInt("sd_permission_count", permissionCount + 1)
                        PERMISSION_NEEDED
                    }
                    else -> PERMISSION_DENIED
                }
            }
        }

        // Any DENIED status leads first to the settings snackbar, then NEEDED statuses are
        // requested, and the camera opens only when both are GRANTED.
        if (cameraPermissionStatus == PERMISSION_DENIED && sdCardPermissionStatus == PERMISSION_DENIED) {
            //Show Dialog to ask for all permission
            showPermissionSettings(R.string.permission_ar)
            return
        } else if (cameraPermissionStatus == PERMISSION_DENIED) {
            //Show Dialog for camera permission
            showPermissionSettings(R.string.permission_ar_camera)
            return
        } else if (sdCardPermissionStatus == PERMISSION_DENIED) {
            //Show Dialog for read write external sd card
            showPermissionSettings(R.string.permission_ar_storage)
            return
        } else if (cameraPermissionStatus == PERMISSION_NEEDED && sdCardPermissionStatus == PERMISSION_NEEDED) {
            //invoke permission for all permission
            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), cameraPermissionRequestCode)
            return
        } else if (cameraPermissionStatus == PERMISSION_NEEDED) {
            //invoke camera permission
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequestCode)
            return
        } else if (sdCardPermissionStatus == PERMISSION_NEEDED) {
            //invoke read write external sd card
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), cameraPermissionRequestCode)
            return
        } else if (cameraPermissionStatus == PERMISSION_GRANTED && sdCardPermissionStatus == PERMISSION_GRANTED) {
            //open camera activity
            val intent = Intent(activity, CameraActivity::class.java)
            // The camera activity gets the image URL under the "ar_image_url" extra.
            intent.putExtra("ar_image_url", arImageUrl)
            startActivity(intent)
        }
    }

    /**
     * Method to show the permission settings with string
     */
    private fun showPermissionSettings(@StringRes stringRes: Int) {
        showSnackbarWithAction(getString(stringRes),
                getString(R.string.action_settings),
                {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // The package URI opens this app's own details page in system settings.
                    intent.data = Uri.parse("package:" + context?.getPackageName())
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                })
    }

    /**
     *Callback on fragment if ar view trigger for permission
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Runs the check again with the stored URL whatever the result: if the user granted both,
        // the camera opens; after a refusal the counters are 1, so the settings snackbar is shown.
        if (requestCode == cameraPermissionRequestCode) {
            openArCamera(arImageUrl)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private val logTag = "KBaseFragment"


    protected fun setUpReachedBottomCheckListener(nestedScrollView: NestedScrollView, recyclerView: RecyclerView, childIndex: Int? = null,
                                                  loadMore: Boolean = true, nextPageFunction: () -> Unit = {}) {

        this.nestedScrollView = nestedScrollView
        // Nested scrolling is turned off on the list, so scrolling happens in the
        // NestedScrollView, whose scroll events drive this listener.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            // locate the list inside the scroll view once
            if (this.recyclerView == null) {
                // The scroll view's first child must be a ViewGroup holding the list, either at
                // childIndex or found by matching the list's id.
                val holder = nestedScrollView.getChildAt(0) as ViewGroup
                if (childIndex == null) {
                    for (i in 0 until holder.childCount) {
                        if (holder.getChildAt(i).id == recyclerView.id) {
                            this.recyclerView = holder.getChildAt(i) as RecyclerView
                            break
                        }
                    }
                } else {
                    this.recyclerView = holder.getChildAt(childIndex) as RecyclerView
                }
            }
            this.recyclerView?.let { list ->
                if (pageSize <= 1 && (list.adapter?.itemCount ?: 0) > 0) {
                    pageSize = list.findViewHolderForAdapterPosition(0)?.itemView?.height ?: 1
                }
                if (isLmsActive && pageSize > 1) {
                    // With scrollY 900, viewport height 1600 and row height 300, the first row is
                    // 900/300 = 3 and the last is 2500/300 = 8.
                    val firstVisible = nestedScrollView.scrollY / pageSize
                    val lastVisible = (nestedScrollView.scrollY + nestedScrollView.height) / pageSize
                    visibleWindowSubject.onNext(Pair(firstVisible, lastVisible))
                }
                // This fires on every scroll change while the list bottom is inside the viewport,
                // so nextPageFunction must tolerate repeated calls.
                if (loadMore && list.bottom <= nestedScrollView.height + nestedScrollView.scrollY) {
                    nextPageFunction()
                }
            }
        }
        // rate-limits the visible rows reported while scrolling
        visibleWindowDisposable?.let { vm.disposables.remove(it) }
        visibleWindowDisposable = visibleWindowSubject.debounce(30L, TimeUnit.MILLISECONDS)
                .subscribe { onVisibleRangeChange(it.first, it.second) }
                .addTo(vm.disposables)
        nestedScrollView.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
    }

    private var recyclerView: RecyclerView? = null
    private var nestedScrollView: NestedScrollView? = null
    // height of one list row, used to derive the visible rows
    private var pageSize = 1

    private lateinit var scrollListener: ViewTreeObserver.OnScrollChangedListener


    /**
     * Set by getSessionId; controls whether the LMS session id is saved and restored.
     */
    private var sessionActive: Boolean = false

    /**
     * Carries (first, last) row pairs from the scroll listener to the debounced subscription.
     */
    private val visibleWindowSubject: PublishSubject<Pair<Int, Int>> = PublishSubject.create<Pair<Int, Int>>()

    private var visibleWindowDisposable: Disposable? = null
    }
