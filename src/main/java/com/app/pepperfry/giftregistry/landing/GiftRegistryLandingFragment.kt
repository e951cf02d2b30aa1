/*
 * Shows the gift registry landing screen. onCreate reads the url argument, onViewCreated sets up
 * the toolbar and three lists and observes the view model's landing data for that url, and
 * renderData fills or hides each section depending on which parts of the model are present. Taps
 * on links, occasions, inspirations and registries navigate through Navigator. Registry close and
 * unfollow actions go through a confirmation dialog, and its primary click starts the matching
 * data-source call on the view model. The selected registry is kept in the view model between the
 * row action and the dialog answer, and faqModel and stepsLinkModel keep the last render's links
 * for later clicks.
 */
package com.app.pepperfry.giftregistry.landing

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.dialog.ActionDialogFragment
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.setHtml
import com.app.pepperfry.base.util.show
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.decoration.GridSpacingDecoration
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.gr.create.CreateRegistryFragment
import com.app.pepperfry.viewmodel.GrViewModels.LandingVmHolder
import com.app.pepperfry.gifting.adapter.InspiredAdapter
import com.app.pepperfry.gifting.adapter.OccasionAdapter
import com.app.pepperfry.gifting.adapter.RegistryAdapter
import com.app.pepperfry.giftregistry.landing.models.GRInspirationModel
import com.app.pepperfry.giftregistry.landing.models.GRLandingModel
import com.app.pepperfry.giftregistry.landing.models.LinkAction
import com.app.pepperfry.giftregistry.landing.models.OccasionsModel
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel
import com.app.pepperfry.giftregistry.landing.models.StepsModel
import com.app.pepperfry.giftregistry.profile.ProfileIntentFactory
import com.app.pepperfry.registry.model.FollowRegistryModel
import com.app.pepperfry.giftregistry.search.GiftRegistrySearchFragment
import com.app.pepperfry.analytics.events.GrWebViewFragment
import com.app.pepperfry.common.util.ScreenUtils
import io.reactivex.rxkotlin.addTo
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observeLiveData

/**
 * Gift Registry landing page.
 */
class GiftRegistryLandingFragment : KBaseFragment<GiftRegistryLandingViewModel>(),
        View.OnClickListener,
        InspiredAdapter.OnInspiredClickListener,
        RegistryAdapter.OnRegistryActionListener,
        OccasionAdapter.OnOccasionClickListener,
        ActionDialogFragment.Listener {

    /**
     * Raw url passed to newInstance, read back from the arguments in onCreate. When it is non-null
     * it is the key handed to loadLanding.
     */
    private var url: String? = null
    /**
     * Result of Navigator.extractTag(url). It is only compared with "giftregistry_home" to pick
     * the analytics label for create and find clicks.
     */
    private var normalizedUrl: String? = null
    /**
     * Set in renderData only when data.faq exists. The FAQ link gets its click listener in that
     * same branch, so onClick never reads this before it is assigned.
     */
    private lateinit var faqModel: LinkAction
    /**
     * Holds the last learnMore assigned in renderData: the guide's first, then the steps section's
     * if present. Both tvGuidesLink and tvStepsLink open this one link, and each listener is
     * attached only right after an assignment.
     */
    private lateinit var stepsLinkModel: LinkAction


    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return LandingVmHolder.vmFactory
    }

    override fun getViewModelClass(): Class<GiftRegistryLandingViewModel> {
        return GiftRegistryLandingViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_grlanding
    }

    /**
     * Typed view of the base class vm, cast on first use. The cast relies on getViewModelClass
     * returning this same class.
     */
    private val viewModel by lazy {
        vm as GiftRegistryLandingViewModel
    }

    /**
     * Created on first access and kept for the fragment's life. This fragment receives the row
     * callbacks.
     */
    private val listingAdapter by lazy {
        RegistryAdapter(this)
    }

    private val occasionsAdapter by lazy {
        OccasionAdapter(this)
    }

    companion object {
        /**
         * Puts the url under the "url" key, the same key onCreate reads. A null url is stored as
         * is, and then no landing data is loaded in onViewCreated.
         */
        @JvmStatic fun newInstance(url: String?): GiftRegistryLandingFragment {
            val fragment = GiftRegistryLandingFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, url stays null and so does the tag derived from it below.
        arguments?.let {
            url = it.getString("url")
        }

        normalizedUrl = Navigator.extractTag(url)
    }

    private val inspirationAdapter by lazy {
        InspiredAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbarRes(toolbar!!, R.string.gift_registry, intArrayOf(R.id.cart))
        showBackButton()

        url?.let {
            // Loading starts only when a url exists. The observer hands each emitted model to
            // renderData, which returns early on null.
            observeLiveData(this, viewModel.loadLanding(it)) { landingData ->
                renderData(landingData)
            }
        }

        val adapter = occasionsAdapter
        // 8dp converted to whole pixels, used as the gap between grid cells.
        val space = ScreenUtils.dp(8f).toInt()

        // One decoration instance shared by both grids. Its span count of 2 matches the two-column
        // GridLayoutManager used for each.
        val gridSpacingDecoration = GridSpacingDecoration(2, space, true)

        val rvGiftOccasion = requireView().findViewById<RecyclerView>(R.id.rvGiftOccasion)
        rvGiftOccasion?.layoutManager = GridLayoutManager(activity, 2)
        rvGiftOccasion?.addItemDecoration(gridSpacingDecoration)
        rvGiftOccasion?.adapter = adapter


        val rvInspiration = requireView().findViewById<RecyclerView>(R.id.rvInspiration)
        rvInspiration?.layoutManager = GridLayoutManager(activity, 2)
        rvInspiration?.addItemDecoration(gridSpacingDecoration)
        rvInspiration?.adapter = inspirationAdapter

        // Only the adapter is set for registries; no layout manager or spacing decoration is added
        // here.
        requireView().findViewById<RecyclerView>(R.id.rvRegistries)?.adapter = listingAdapter
    }

    /**
     * Every section follows one rule. If its model is null the whole container is hidden;
     * otherwise its texts, images and click listeners are bound. List sections also hide just
     * their RecyclerView when the list is null or empty. The scroll view is shown first, once
     * non-null data arrives.
     */
    private fun renderData(data: GRLandingModel?) {
        if (data == null) return
        requireView().findViewById<NestedScrollView>(R.id.nsvGRLanding).show()
        setToolbarTitle(data.header)

        if (isNotNullOrEmpty(data.bannerImage)) {
            loadImage(requireView().findViewById(R.id.ivBanner), data.bannerImage, false)
        } else requireView().findViewById<AppCompatImageView>(R.id.ivBanner).hide()

        // The create button gets its click listener only when the model has a createButton, so
        // onClick can only see this id after binding.
        if (data.createButton != null) {
            loadImage(requireView().findViewById(R.id.ivCreateRegistryBG), data.createButton.backgroundImage, false)
            val btnCreateRegistry = requireView().findViewById<PfTextView>(R.id.btnCreateRegistry)
            btnCreateRegistry?.text = data.createButton.text
            btnCreateRegistry?.setOnClickListener(this)
        } else requireView().findViewById<FrameLayout>(R.id.flCreateReg).hide()


        if (data.findRegistry != null) {
            loadImage(requireView().findViewById(R.id.ivfindRegistryBG), data.findRegistry.backgroundImage, false)
            val tvFindRegistryLink = requireView().findViewById<PfTextView>(R.id.tvFindRegistryLink)
            tvFindRegistryLink?.text = data.findRegistry.text
            tvFindRegistryLink?.setOnClickListener(this)
        } else requireView().findViewById<FrameLayout>(R.id.flFindRegistry).hide()


        if (data.faq != null) {
            faqModel = data.faq

            loadImage(requireView().findViewById(R.id.ivReadFAQBG), data.faq.backgroundImage, false)
            val tvReadFAQLink = requireView().findViewById<PfTextView>(R.id.tvReadFAQLink)
            tvReadFAQLink?.text = data.faq.text
            tvReadFAQLink?.setOnClickListener(this)
        } else requireView().findViewById<LinearLayout>(R.id.flFAQ).hide()


        if (data.occasions != null) {
            val tvGiftOccasionHeader = requireView().findViewById<PfTextView>(R.id.tvGiftOccasionHeader)
            tvGiftOccasionHeader?.text = data.occasions.header

            // Items are replaced as a whole and the grid redrawn with notifyDataSetChanged. An
            // empty list hides only the grid, and the header text stays visible.
            if (data.occasions.list != null && data.occasions.list.isNotEmpty()) {
                occasionsAdapter.items = data.occasions.list
                occasionsAdapter.notifyDataSetChanged()
            } else requireView().findViewById<RecyclerView>(R.id.rvGiftOccasion).hide()
        } else requireView().findViewById<LinearLayout>(R.id.llGiftOccasion).hide()


        if (data.inspirations != null) {
            val tvInspirationTitle = requireView().findViewById<PfTextView>(R.id.tvInspirationTitle)
            tvInspirationTitle?.text = data.inspirations.header

            if (data.inspirations.list != null && data.inspirations.list.isNotEmpty()) {
                inspirationAdapter.items = data.inspirations.list
                inspirationAdapter.notifyDataSetChanged()
            } else requireView().findViewById<RecyclerView>(R.id.rvInspiration).hide()
        } else requireView().findViewById<LinearLayout>(R.id.llInspiration).hide()


        // The guide always binds six fixed slots. getOrNull yields null past the end, so a
        // four-step list passes null to slots five and six.
        if (data.guide != null) {
            requireView().findViewById<PfTextView>(R.id.tvGuidesHeader)?.text = data.guide.header

            if (data.guide.learnMore != null) {
                // Overwritten by the steps section below when that section has its own learnMore.
                stepsLinkModel = data.guide.learnMore

                val tvGuidesLink = requireView().findViewById<PfTextView>(R.id.tvGuidesLink)
                tvGuidesLink?.text = data.guide.learnMore.text
                tvGuidesLink?.setOnClickListener(this)
            } else requireView().findViewById<PfTextView>(R.id.tvGuidesLink).hide()

            // Each slot pairs one image view and one text view by id. The step index is the slot
            // position, 0 to 5.
            bindGuideItem(requireView().findViewById(R.id.ivGuideOne)!!!!,requireView().findViewById<PfTextView>(R.id.tvGuideOne)!!,data.guide.steps?.getOrNull(0))
            bindGuideItem(requireView().findViewById(R.id.ivGuideTwo)!!!!,requireView().findViewById<PfTextView>(R.id.tvGuideTwo)!!,data.guide.steps?.getOrNull(1))
            bindGuideItem(requireView().findViewById(R.id.ivGuideThree)!!!!,requireView().findViewById<PfTextView>(R.id.tvGuideThree)!!,data.guide.steps?.getOrNull(2))
            bindGuideItem(requireView().findViewById(R.id.ivGuideFour)!!!!,requireView().findViewById<PfTextView>(R.id.tvGuideFour)!!,data.guide.steps?.getOrNull(3))
            bindGuideItem(requireView().findViewById(R.id.ivGuideFive)!!!!,requireView().findViewById<PfTextView>(R.id.tvGuideFive)!!,data.guide.steps?.getOrNull(4))
            bindGuideItem(requireView().findViewById(R.id.ivGuideSix)!!!!,requireView().findViewById<PfTextView>(R.id.tvGuideSix)!!,data.guide.steps?.getOrNull(5))

        } else requireView().findViewById<ConstraintLayout>(R.id.flGuides).hide()


        // The steps section binds three fixed slots the same way as the guide, plus a background
        // image.
        if (data.steps != null) {
            requireView().findViewById<PfTextView>(R.id.tvStepsHeader)?.text = data.steps.header

            loadImage(requireView().findViewById(R.id.apivStepsBack), data.steps.backgroundImage, false)

            if (data.steps.learnMore != null) {
                stepsLinkModel = data.steps.learnMore

                val tvStepsLink = requireView().findViewById<PfTextView>(R.id.tvStepsLink)
                tvStepsLink?.text = data.steps.learnMore.text
                tvStepsLink?.setOnClickListener(this)
            } else requireView().findViewById<PfTextView>(R.id.tvStepsLink).hide()

            bindGuideItem(requireView().findViewById(R.id.ivStepOne)!!!!,requireView().findViewById<PfTextView>(R.id.tvStepOne)!!,data.steps.steps?.getOrNull(0))
            bindGuideItem(requireView().findViewById(R.id.ivStepTwo)!!!!,requireView().findViewById<PfTextView>(R.id.tvStepTwo)!!,data.steps.steps?.getOrNull(1))
            bindGuideItem(requireView().findViewById(R.id.ivStepThree)!!!!,requireView().findViewById<PfTextView>(R.id.tvStepThree)!!,data.steps.steps?.getOrNull(2))
        } else requireView().findViewById<FrameLayout>(R.id.flSteps).hide()

        if (data.registries != null) {
            // Count falls back to 0 for a null list, so the plural string is still formatted. For
            // example, 3 items picks the plural form and inserts 3.
            val count = data.registries.list?.size ?: 0

            requireView().findViewById<PfTextView>(R.id.tvRegistryCount)?.text =
                    resources.getQuantityString(R.plurals.registry, count, count)

            if (data.registries.list != null && data.registries.list.isNotEmpty()) {
                // Unlike the other lists, registries go through updateItems rather than a direct
                // items assignment.
                listingAdapter.updateItems(data.registries.list)
            } else requireView().findViewById<RecyclerView>(R.id.rvRegistries).hide()
        } else requireView().findViewById<LinearLayout>(R.id.llRegistries).hide()
    }

    /**
     * Binds one step's image and HTML text. The model may be null for slots beyond the list. Any
     * exception thrown while loading or setting HTML hides both views instead of aborting the rest
     * of renderData.
     */
    private fun bindGuideItem(ivStepOne: ImageView, tvStepOne: PfTextView,stepsItemModel: StepsModel.StepsItemModel?){
        try {
            loadImage(ivStepOne, stepsItemModel?.image, false)
            setHtml(tvStepOne, stepsItemModel?.text)
        }catch (e:Exception){
            ivStepOne.hide()
            tvStepOne.hide()
        }
    }

    /**
     * Opens the registry profile for the row's targetUrl. The primary action button shares this
     * path.
     */
    override fun onItemClick(item: RegistriesModel.RegistryItemModel) {
        Navigator.getInstance().addFragment(ProfileIntentFactory.createIntent(item.targetUrl, "Profile", 4), true)
    }

    override fun onPrimaryActionClick(item: RegistriesModel.RegistryItemModel) {
        onItemClick(item)
    }

    /**
     * Stores the tapped registry and position on the view model, because onPrimaryClick receives
     * only the dialog id and must read the registry back from there.
     */
    override fun onSecondaryActionClick(item: RegistriesModel.RegistryItemModel, which: Int) {
        viewModel.apply {
            selectedRegistry = item
            position = which
        }

        // sBtnState 1 opens the close dialog with id 2, and 3 opens the unfollow dialog with id 1.
        // Any other state does nothing. These ids match the branches in onPrimaryClick.
        if (item.sBtnState == 1) {
            AnalyticsTracker.trackGiftRegistry("Close Registry", item.registryId + " | Click", "")
            // @formatter:off
            ActionDialogFragment.Factory
                    .newInstance(2, viewModel.closeDialog?.title, viewModel.closeDialog?.description, R.string.cancel, R.string.close)
                    .also { it.listener = this@GiftRegistryLandingFragment }
                    .show(childFragmentManager, "CLOSE_DIALOG")
            // @formatter:on
        } else if (item.sBtnState == 3) {
            ActionDialogFragment.Factory
                    .newInstance(1, viewModel.unfollowDialog?.title, viewModel.unfollowDialog?.description, R.string.cancel, R.string.unfollow)
                    .also { it.listener = this@GiftRegistryLandingFragment }
                    .show(childFragmentManager, "UNFOLLOW_DIALOG")
        }
    }

    /**
     * Dismisses the dialog, then runs the action for its id on the view model's selected registry.
     * If that registry or its id is null, nothing runs and no loading is shown.
     */
    override fun onPrimaryClick(which: Int, dialog: ActionDialogFragment) {
        dialog.dismiss()
        when (which) {
            1 -> {
                // unfollow
                AnalyticsTracker.trackGiftRegistry("Unfollow", "Gift Registries Tab", "")
                viewModel.apply {
                    if (selectedRegistry?.registryId != null) {
                        loadingMutable.showLoading()
                        val model = FollowRegistryModel(selectedRegistry?.registryId!!)
                        // Work runs on the computation scheduler and results are observed on the
                        // main thread. The mapper, success and error handlers all receive the view
                        // model. The subscription joins its disposables, so it is disposed with
                        // them.
                        landingDataSource.unfollowRegistry(model)
                                .subscribeOn(scheduler.computation())
                                .observeOn(scheduler.mainThread())
                                .handleKnownErrors()
                                .map(UnfollowRegistryMapper(this))
                                .subscribe(UnfollowRegistrySuccess(this), UnfollowRegistryError(this))
                                .addTo(disposables)
                    }
                }
            }
            2 -> {
                // close registry
                viewModel.apply {
                    if (selectedRegistry?.registryId != null) {
                        loadingMutable.showLoading()
                        val model = FollowRegistryModel(selectedRegistry?.registryId!!)
                        // Same chain as unfollow, with the close call and close-specific mapper
                        // and handlers.
                        landingDataSource.closeRegistry(model)
                                .subscribeOn(scheduler.computation())
                                .observeOn(scheduler.mainThread())
                                .handleKnownErrors()
                                .map(CloseRegistryMapper(this))
                                .subscribe(CloseRegistrySuccess(this), CloseRegistryError(this))
                                .addTo(disposables)
                    }
                }
            }
        }
    }

    /**
     * The secondary button falls through to the listener's default handling.
     */
    override fun onSecondaryClick(dialog: ActionDialogFragment) = ActionDialogFragment.Listener.Defaults.onSecondaryClick(dialog)

    override fun onDismissed() {}

    /**
     * Hides the loading indicator once the last registry row is bound. With 5 registries, binding
     * position 4 gives 5 <= 5. With no data the size is 0, so any bound position hides it.
     */
    override fun onItemBound(position: Int) {
        val size = viewModel.data.value?.registries?.list?.size ?: 0
        if (size <= position + 1) viewModel.loadingMutable.hideLoading()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCreateRegistry -> {
                // Navigation runs through requireAuth rather than directly in the
                // click callback.
                requireAuth {
                    // The tag picks the analytics source label: "LP" for the landing home tag,
                    // otherwise the registries tab label.
                    if(normalizedUrl == "giftregistry_home")
                    {
                        AnalyticsTracker.trackGiftRegistry("Create Registry Click", "LP", "")
                    }else{
                        AnalyticsTracker.trackGiftRegistry("Create Registry Click", "Gift Registries Tab", "")
                    }
                    viewModel.reloadOnReturn = true
                    Navigator.getInstance().addFragment(CreateRegistryFragment.newInstance(null), true)
                }
            }

            R.id.tvFindRegistryLink -> {
                requireAuth {
                    if(normalizedUrl == "giftregistry_home")
                    {
                        AnalyticsTracker.trackGiftRegistry("Find Registry Click", "LP", "")
                    }else{
                        AnalyticsTracker.trackGiftRegistry("Find Registry Click", "Gift Registries Tab", "")
                    }
                    // Set on the view model before leaving, as in the create branch above.
                    viewModel.reloadOnReturn = true
                    Navigator.getInstance().addFragment(GiftRegistrySearchFragment(), true)
                }
            }

            // The FAQ opens only when its url is non-empty. faqModel is always assigned by the
            // time this link has a listener.
            R.id.tvReadFAQLink -> if (isNotNullOrEmpty(faqModel.url)){
                Navigator.openWebView(faqModel.text, faqModel.url)
            }

            // Both link views share stepsLinkModel. Unlike the FAQ link, there is no url check
            // here.
            R.id.tvStepsLink, R.id.tvGuidesLink -> {
                Navigator.openWebView(stepsLinkModel.text, stepsLinkModel.url)
            }
        }
    }

    /**
     * Tracks the visit with the occasion text in both the label and the action name. It then opens
     * the page in the registry web view only when the url is non-empty.
     */
    override fun onItemClick(item: OccasionsModel.OccasionsItemModel) {
        AnalyticsTracker.trackGiftRegistry("Event Page Visit", "LP | "+item.text, item.text + " Registry")
        if (isNotNullOrEmpty(item.url))
            Navigator.getInstance().addFragment(GrWebViewFragment.newInstance(item.text, item.url, true), true)
    }

    /**
     * Same navigation as for occasions, but without an analytics event.
     */
    override fun onItemClick(item: GRInspirationModel.InspirationItemModel) {
        if (isNotNullOrEmpty(item.url))
            Navigator.getInstance().addFragment(GrWebViewFragment.newInstance(item.text, item.url, true), true)
    }

    /**
     * Adds nothing to the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
