/*
 * Loads a feedback survey from the "url" argument, fills the screen with it, and lets the user
 * pick a score from 0 to 10 on a seek bar. onViewCreated hides the content and starts the load;
 * renderNpsData shows the content, fills the texts and wires the seek bar. onClick then submits
 * scores of 9 or 10 through the view model, or opens NpsWentWrongFragment for lower scores. The
 * rating and npsMainModel fields carry state from rendering to the click. showDialog and onSuccess
 * replace the content with a message panel chosen by a key.
 */
package com.app.pepperfry.nps.rating

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.loadImage
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.feedback.NpsMainModel
import com.app.pepperfry.feedback.NpsShareFeedbackRequestModel
import com.app.pepperfry.nps.vm.NpsVM
import com.app.pepperfry.nps.vm.NpsViewModelFactory
import com.app.pepperfry.your_orders.ui.OrdersFragment
import com.app.pepperfry.base.requireView
import com.app.pepperfry.base.observe

class NpsRatingFragment : KBaseFragment<NpsVM>(), View.OnClickListener {

    private var url: String? = null
    /**
     * 0 means no score has been set yet; renderNpsData turns it into 10 once, and the seek bar
     * listener overwrites it on every change.
     */
    private var rating: Int = 0
    /**
     * Stays null until renderNpsData runs. A click before the data arrives finds rating still 0,
     * takes the low-score branch, and does nothing because this is null.
     */
    private var npsMainModel: NpsMainModel? = null
    private val viewModel: NpsVM by lazy { getBaseViewModel() as NpsVM }

    override fun getViewModelClass(): Class<out BaseViewModel> = NpsVM::class.java

    override fun getLayoutId() = R.layout.fragment_nps_rating

    override fun getViewModelFactory() = NpsViewModelFactory.factory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments or the key is absent, this stays null and onViewCreated
        // starts no load.
        url = arguments?.getString("url")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = BottomNavController.getInstance()
        navController.hideBottomBar()
        setupToolbarRes(requireView().findViewById<Toolbar>(R.id.toolbar)!!, R.string.share_feedback)
        showLoading()
        // The content stays hidden until renderNpsData shows it, so the user never sees unfilled
        // texts.
        requireView().findViewById<ConstraintLayout>(R.id.nsvContainer).hide()
        requireView().findViewById<PfTextView>(R.id.tvBtnShareFeedback)?.setOnClickListener(this)
        url?.run {
            // Inside run, this is the url string, and the fragment is named explicitly for the
            // callback reference.
            observe(viewModel.loadNpsData(this), this@NpsRatingFragment::renderNpsData)
        }
    }

    private fun renderNpsData(npsMainModel: NpsMainModel) {
        this.npsMainModel = npsMainModel
        requireView().findViewById<ConstraintLayout>(R.id.nsvContainer)
            .show()

        setToolbarTitle(npsMainModel.title)
        requireView().findViewById<PfTextView>(R.id.tvHeader)?.text = npsMainModel.heading
        requireView().findViewById<PfTextView>(R.id.tvScale)?.text = npsMainModel.subHeading
        requireView().findViewById<PfTextView>(R.id.tvBtnShareFeedback)?.text =
            npsMainModel.shareFeedbackModel?.label

        // Defaults to the top score only the first time; a later render in the same instance keeps
        // the score the user picked.
        if (rating == 0) {
            rating = 10
        }
        val seekBar = requireView().findViewById<SeekBar>(R.id.seekBarView)
        // The progress is set before the listener is attached, so onProgressChanged does not fire
        // for this value. The score label and emoji appear only after the seek bar changes.
        seekBar?.progress = rating
        seekBar?.max = 10
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Looks up the label and image for the current progress value; when the lookup
                // gives null, the previous text and emoji stay on screen.
                val ratingItem = npsMainModel.ratingsByItem?.get(progress)
                ratingItem?.run {
                    val textRating = this.label
                    val url = this.image
                    requireView().findViewById<PfTextView>(R.id.tvTextRating)?.text =
                        textRating
                    loadImage(requireView().findViewById<ImageView>(R.id.ivRateEmoji),
                        url, false)
                }
                // Horizontal position of the rating label, derived from the thumb bounds
                val i = seekBar.thumb.bounds.right + (seekBar.thumb.bounds.right - seekBar.thumb.bounds.left)
                requireView().findViewById<PfTextView>(R.id.tvRating).show()
                requireView().findViewById<PfTextView>(R.id.tvRating)?.x =
                    (i.toFloat())
                requireView().findViewById<PfTextView>(R.id.tvRating)?.text =
                    progress.toString()
                // Saved so that onClick sends the last score the user chose.
                rating = progress
            }
        })
    }

    /**
     * A null key leaves the screen unchanged.
     */
    override fun showDialog(navId: String?, targetUrl: String?) {
        navId?.let { showEmptyState(it) }
    }

    /**
     * Hides the toolbar header and content and fills the message panel. "take_me_home" and
     * "show_my_orders" each get their own text; any other key, including "Success" from onSuccess,
     * gets the thank-you variant.
     */
    private fun showEmptyState(navId: String) {
        requireView().findViewById<View>(R.id.toolbarHeader).hide()
        requireView().findViewById<ConstraintLayout>(R.id.nsvContainer).hide()
        requireView().findViewById<View>(R.id.noNps).show()
        if (navId == "take_me_home") {
            // Only the first two branches set this 14sp size; the thank-you branch keeps whatever
            // size the title already has.
            requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.text =
                getString(R.string.dear_user)
            requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)?.text =
                getString(R.string.nps_received_error)
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.text =
                getString(R.string.take_me_home)
            requireView().findViewById<ImageView>(R.id.ivEmptyLogo)?.setImageResource(R.drawable.ic_nps_error)
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.setOnClickListener {
                // Assumes the host activity is MainActivity; any other host would make this cast
                // throw.
                if (activity != null) {
                    (activity as MainActivity).clearTabStack()
                }
            }
        } else if (navId == "show_my_orders") {
            requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.text =
                getString(R.string.no_feedback_on_order)
            requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)?.text =
                getString(R.string.go_to_my_orders)
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.text =
                getString(R.string.show_my_orders)
            requireView().findViewById<ImageView>(R.id.ivEmptyLogo)?.setImageResource(R.drawable.ic_nps_error)
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.setOnClickListener {
                if (activity != null) {
                    Navigator.getInstance().addFragment(
                        OrdersFragment.newInstance(false),
                        true
                    )
                }
            }
        } else {
            requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.text =
                getString(R.string.thanks_for_feedback)
            requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)?.text = ""
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.text = getString(R.string.take_me_home)
            requireView().findViewById<ImageView>(R.id.ivEmptyLogo)?.setImageResource(R.drawable.ic_nps_success)
            requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.setOnClickListener {
                if (activity != null) {
                    (activity as MainActivity).clearTabStack()
                }
            }
        }
    }

    /**
     * A false result is ignored, so the rating screen stays as it is.
     */
    private fun onSuccess(success: Boolean) {
        if (success) {
            showEmptyState("Success")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) =
            NpsRatingFragment().apply { arguments = args }
    }

    override fun onClick(v: View?) {
        // A null view makes the whole handler return early.
        when (v?.id ?: return) {
            R.id.tvBtnShareFeedback -> {
                // Scores 9 and 10 are submitted directly. For example, 8 goes to the else branch
                // and opens NpsWentWrongFragment with the model and the score.
                if (rating >= 9) {
                    // The order fields come through safe calls, so any missing level yields null
                    // values in the request. The last two arguments are always null here.
                    val request = NpsShareFeedbackRequestModel(
                        npsMainModel?.subPage?.order?.customerId,
                        npsMainModel?.subPage?.order?.entityId,
                        rating,
                        npsMainModel?.subPage?.order?.md5,
                        npsMainModel?.subPage?.order?.itemIds,
                        null,
                        null
                    )
                    npsMainModel?.run {
                        shareFeedbackModel?.run {
                            // Inside these nested run blocks, url refers to the nearest receiver
                            // that has such a member before the fragment's own field, and this is
                            // that string. The request is submitted only when the model, its share
                            // model and this url are all non-null.
                            url?.run {
                                observe(
                                    viewModel.submitFeedback(
                                        this,
                                        request
                                    ),
                                    this@NpsRatingFragment::onSuccess
                                )
                            }
                        }
                    }
                } else {
                    // Navigation happens only once the survey has loaded; the loaded model and the
                    // current score are handed to the next fragment.
                    npsMainModel?.run {
                        Navigator.getInstance().addFragment(
                            NpsWentWrongFragment.newInstance(this, rating),
                            true
                        )
                    }
                }
            }
        }
    }
}
