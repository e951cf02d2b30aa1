/*
 * Shows a dialog listing contributors as a two-column grid of initials and name pairs, taken from
 * one of two sources chosen by the arguments. With a non-empty url, names are fetched through
 * grService while a progress bar shows, paired off the main thread, then shown on the main thread.
 * With no url, the names stored in the arguments are paired and shown directly. The dialog
 * dismisses itself when its source gives nothing or fails, and a running fetch is cancelled on
 * dismiss.
 */
package com.app.pepperfry.gr.details.contributors

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.app.pepperfry.R
import com.app.pepperfry.common.view.decoration.GridSpacingDecoration
import com.app.pepperfry.viewmodel.GRService
import com.app.pepperfry.viewmodel.GrViewModels
import com.app.pepperfry.gr.details.adapter.GRContributorAdapter
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.show
import com.app.pepperfry.common.util.ScreenUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.gr_contributors_dialog.*

class ContributorsDialog : DialogFragment(), View.OnClickListener {

    // Number used for the plural header text; the list factory sets it to the list size.
    private var count: Int = 0
    private var url: String? = null
    // Names given directly through arguments, used only when url is empty.
    private val contributors = ArrayList<String>()

    private val adapter by lazy { GRContributorAdapter() }
    // Holds the fetch subscription so onDismiss can cancel it.
    private val disposables = CompositeDisposable()
    private val grService: GRService by lazy { GrViewModels.factory }
    private val scheduler: SchedulerProvider by lazy { GrViewModels.appComponent }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            count = it.getInt("count")
            // A missing url, or one stored as null, reads back as "", which sends onViewCreated
            // down the no-url branch.
            url = it.getString("url", "")
            if (it.containsKey("contributors")) {
                contributors.clear()
                contributors.addAll(it.getStringArrayList("contributors"))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Drops the title bar; the feature must be requested before the dialog gets its content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.gr_contributors_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvContributors.layoutManager = GridLayoutManager(activity, 2)
        val spacing = ScreenUtils.dpToPx(8f).toInt()
        // Two columns match the span count above, and 8dp is converted to pixels for this screen.
        rvContributors.addItemDecoration(GridSpacingDecoration(2, spacing, true))
        rvContributors.adapter = adapter

        if (url.isNotNullOrEmpty()) {
            // Copied to a local val so the check below can smart-cast it to String, which the
            // mutable property does not allow.
            val currentUrl = url
            if (currentUrl.isNullOrEmpty()) {
                dismiss()
            } else {
                // The progress bar stands in for the grid until showContributors swaps them back.
                pbLoadingContri.show()
                rvContributors.hide()
                grService.getContributors(currentUrl)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.computation())
                    .handleKnownErrors()
                    .map { buildInitialPairs(it.contributorNames) }
                    .observeOn(scheduler.mainThread())
                    .subscribe({ showContributors(it) }, {
                        // Any error left after handleKnownErrors is logged and closes the dialog
                        // rather than leaving an empty grid open.
                        Log.w("ContributorsDialog", it)
                        dismiss()
                    }).addTo(disposables)
            }
        } else {
            if (contributors.isNotEmpty()) {
                showContributors(buildInitialPairs(contributors))
            } else {
                dismiss()
            }
        }

        // count is passed twice: once to pick the plural form, once as the format argument.
        tvHeader.text = resources.getQuantityString(R.plurals.contributor, count, count)
        btnPrimary.setOnClickListener(this)
    }

    private fun showContributors(li: List<Pair<String, String>>) {
        pbLoadingContri.hide()
        rvContributors.show()
        adapter.setContributors(li)
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Cancels a fetch still running so its callbacks do not touch views after the dialog is
        // gone.
        disposables.dispose()
    }

    companion object {
        /**
         * A null url reads back as "" and the dialog then closes, since this factory stores no
         * contributors.
         */
        fun newInstance(count: Int, url: String?): ContributorsDialog {
            val dialog = ContributorsDialog()
            val args = Bundle()
            args.putInt("count", count)
            args.putString("url", url)
            dialog.arguments = args
            return dialog
        }

        @JvmStatic fun newInstance(contributors: ArrayList<String>): ContributorsDialog {
            val dialog = ContributorsDialog()
            val args = Bundle()
            args.putInt("count", contributors.size)
            args.putStringArrayList("contributors", contributors)
            dialog.arguments = args
            return dialog
        }

        // Pairs each name with its initials: first letters of the first two words, or the first letter of a single word.
        private fun buildInitialPairs(names: List<String>?): List<Pair<String, String>> {
            val pairs = mutableListOf<Pair<String, String>>()
            names?.forEach {
                val parts = it.trim().split(" ").filter { part -> part.isNotEmpty() }
                // Example: "Ravi Kumar Singh" gives "RK" and "Ravi" gives "R". Empty parts from
                // repeated spaces are dropped, so "Ravi  Kumar" gives "RK"; an empty name gives "".
                val key = if (parts.size <= 1) it.take(1)
                else parts[0].take(1) + parts[1].take(1)
                pairs.add(Pair(key, it))
            }
            return pairs
        }
    }
}
