/*
 * The survey's second page. It reads the NpsMainModel and the rating from its arguments, fills the
 * heading, remark label and hint from subPage, and lists the order's items in IssueAdapter. Issues
 * picked in each item's dialog are written back into that item's model. The submit button gathers
 * every item's picks and the remark into a request posted to the share button's url, and a
 * successful reply shows a thank-you toast and goes back.
 */
package com.app.pepperfry.nps.rating

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.observe
import com.app.pepperfry.base.requireView
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.feedback.NpsMainModel
import com.app.pepperfry.feedback.NpsOrderItemModel
import com.app.pepperfry.feedback.NpsShareFeedbackRequestModel
import com.app.pepperfry.nps.adapter.IssueAdapter
import com.app.pepperfry.nps.vm.NpsVM
import com.app.pepperfry.nps.vm.NpsViewModelFactory

/**
 * The survey's second page for scores 0 to 8: what went wrong with each item of the order, a
 * remark, then the score is sent with them.
 */
class NpsWentWrongFragment : KBaseFragment<NpsVM>(), View.OnClickListener, IssueAdapter.ItemClickListener {

    private var npsMainModel: NpsMainModel? = null
    private var rating: Int = 0
    private val viewModel: NpsVM by lazy { getBaseViewModel() }
    private val issueAdapter = IssueAdapter(this)

    override fun getViewModelClass(): Class<out BaseViewModel> = NpsVM::class.java

    override fun getLayoutId() = R.layout.fragment_nps_went_wrong

    override fun getViewModelFactory() = NpsViewModelFactory.factory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        npsMainModel = arguments?.getParcelable(MODEL)
        // A missing rating argument counts as score 0.
        rating = arguments?.getInt(RATING) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(requireView().findViewById<Toolbar>(R.id.toolbar)!!, R.string.share_feedback)
        val subPage = npsMainModel?.subPage
        requireView().findViewById<PfTextView>(R.id.tvHeader)?.text = subPage?.heading
        requireView().findViewById<PfTextView>(R.id.tvOthersLabel)?.text = subPage?.others?.label
        requireView().findViewById<EditText>(R.id.etComments)?.hint = subPage?.others?.form?.placeholder
        // Every item row offers the page's reasons and item issues unless it brings its own.
        val items = subPage?.order?.items
        // The defaults are written into the item models themselves, and only into null fields, so
        // an item's own reasons or issues are kept. Because npsMainModel outlives the view, the
        // filled values are still there when the view is recreated.
        items?.forEach {
            if (it.reasons == null) it.reasons = subPage?.reasons
            if (it.itemIssue == null) it.itemIssue = subPage?.itemIssue
        }
        requireView().findViewById<RecyclerView>(R.id.rvIssues)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = issueAdapter
        }
        issueAdapter.submitList(items)
        requireView().findViewById<PfTextView>(R.id.tvBtnSubmit)?.run {
            // The share button's label is used when present, otherwise the app's "share feedback"
            // string.
            text = npsMainModel?.shareFeedbackModel?.label ?: getString(R.string.share_feedback)
            setOnClickListener(this@NpsWentWrongFragment)
        }
    }

    /** The item's own issues, picked from its list. */
    override fun navigateTo(npsOrderItemModel: NpsOrderItemModel) {
        val issues = npsOrderItemModel.itemIssue ?: return
        val keys = issues.keys.toList()
        // When the item has no pick list yet, a new one is created and stored on the item. The
        // dialog's toggles then land in the model that onClick reads at submit.
        val picked = npsOrderItemModel.selectedItemIssue ?: ArrayList<String>().also { npsOrderItemModel.selectedItemIssue = it }
        // Each key is pre-checked if it was already picked; keys [a, b, c] with picks [b] give
        // [false, true, false].
        val checked = BooleanArray(keys.size) { picked.contains(keys[it]) }
        // The dialog shows the issue labels but records their keys. Each toggle updates the picks
        // at once, even if the dialog is dismissed, so OK only refreshes the list.
        AlertDialog.Builder(requireContext())
            .setMultiChoiceItems(keys.map { issues[it] }.toTypedArray(), checked) { _, which, isChecked ->
                if (isChecked) picked.add(keys[which]) else picked.remove(keys[which])
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> issueAdapter.notifyDataSetChanged() }
            .show()
    }

    override fun onClick(v: View?) {
        if (v?.id != R.id.tvBtnSubmit) return
        val order = npsMainModel?.subPage?.order
        // Items with an issue picked, by item id.
        val items = HashMap<String, List<String>>()
        order?.items?.forEach {
            // The item's picked reasons and picked issues are joined; for example, reasons [a] and
            // issues [b] give [a, b]. Items with neither are left out of the map, which is keyed
            // by the item id as a string.
            val issues = (it.selectedIssue ?: emptyList<String>()) + (it.selectedItemIssue ?: emptyList<String>())
            if (issues.isNotEmpty()) items[it.id.toString()] = issues
        }
        val request = NpsShareFeedbackRequestModel(order?.customerId, order?.entityId, rating, order?.md5,
            order?.itemIds, requireView().findViewById<EditText>(R.id.etComments)?.text?.toString(), items)
        // With no share url nothing is sent. Each tap sends a new request and observes its own
        // result.
        npsMainModel?.shareFeedbackModel?.url?.let { observe(viewModel.submitFeedback(it, request), this::onSubmitted) }
    }

    private fun onSubmitted(success: Boolean) {
        // submitFeedback only ever posts true, so a failed request never reaches this method;
        // errors stay with the view model.
        if (success) {
            showToast(getString(R.string.thanks_for_feedback))
            activity?.onBackPressed()
        }
    }

    companion object {
        private const val MODEL = "nps_model"
        private const val RATING = "rating"

        @JvmStatic
        fun newInstance(model: NpsMainModel, rating: Int) = NpsWentWrongFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones onCreate reads.
                putParcelable(MODEL, model)
                putInt(RATING, rating)
            }
        }
    }
}
