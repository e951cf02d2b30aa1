/*
 * Shows the search field and one list, which holds either the recent terms or the suggestions for
 * the typed text. A tap on the list, or the keyboard's search key, opens a product listing. Each
 * edit goes to the view model, and its debounced hints come back through an observer. The fields
 * recent and matches remember which list the adapter shows, so a tapped index can be mapped back
 * to its term. Searching saves the term among the recent ones and opens ProductFragment with the
 * search URL.
 */
package com.app.pepperfry.search.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.KBaseFragment
import com.app.pepperfry.base.util.afterTextChanged
import com.app.pepperfry.base.util.hide
import com.app.pepperfry.base.util.show
import com.app.pepperfry.home.navigation.BottomNavController
import com.app.pepperfry.products.ui.ProductFragment
import com.app.pepperfry.search.SearchModule
import com.app.pepperfry.search.SearchViewModel
import com.app.pepperfry.search.adapter.SearchHintAdapter
import com.app.pepperfry.search.model.MatchModel
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

/**
 * Text search: the field, the recent terms while it is empty, suggestions while typing; a chosen
 * term opens the product listing of its search.
 */
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class SearchFragment : KBaseFragment<SearchViewModel>(), SearchHintAdapter.SearchHintListener {

    private val adapter = SearchHintAdapter(this)
    /**
     * These are the lists last given to the adapter; matches is emptied whenever recent terms are
     * shown, which is how onItemBound tells the two apart.
     */
    private var recent: List<String> = emptyList()
    private var matches: List<MatchModel> = emptyList()
    private lateinit var etSearch: EditText

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        SearchModule.SearchModuleHolder.vmFactory.value as ViewModelProvider.Factory

    override fun getViewModelClass(): Class<out BaseViewModel> = SearchViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(view.findViewById<Toolbar>(R.id.toolbar)!!, R.string.search, intArrayOf(R.id.cart))
        showBackButton()
        BottomNavController.getInstance().showBottomBar()
        val rv = view.findViewById<RecyclerView>(R.id.rvSearchHints)!!
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        val ivClear = view.findViewById<ImageView>(R.id.ivClearSearch)!!
        etSearch = view.findViewById(R.id.etSearch)!!
        etSearch.afterTextChanged { text ->
            if (text.isEmpty()) ivClear.hide() else ivClear.show()
            vm.onQueryChanged(text)
            // Below two characters the view model answers with no suggestions, so the recent terms
            // take the list instead.
            if (vm.query.length < 2) showRecent()
        }
        etSearch.setOnEditorActionListener { _, actionId, event ->
            val enter = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            // Typed text has no chosen suggestion, so it has no category; returning enter consumes
            // only the keys that started a search.
            if (enter) search(etSearch.text.toString().trim(), null)
            enter
        }
        ivClear.setOnClickListener { etSearch.setText("") }
        vm.hints.observe(viewLifecycleOwner, Observer { list ->
            if (vm.query.length < 2) return@Observer
            matches = list ?: emptyList()
            view.findViewById<TextView>(R.id.tvSearchHeader).hide()
            adapter.submitItems(matches.map { highlight(it.label ?: it.value ?: "", vm.query) })
        })
        // Only edits call showRecent, so the list starts with the recent terms here.
        showRecent()
    }

    private fun showRecent() {
        matches = emptyList()
        recent = vm.recentTerms()
        val header = view?.findViewById<TextView>(R.id.tvSearchHeader)
        if (recent.isEmpty()) header.hide() else header.show()
        adapter.submitItems(recent.map { SpannableString(it) })
    }

    /** Bolds each place where the typed text occurs in [label]. */
    private fun highlight(label: String, query: String): SpannableString {
        val text = SpannableString(label)
        // The search ignores case, and each next look starts past the last match: for label "Sofa
        // sofa" and query "so", spans cover 0 to 2 and 5 to 7. The empty-query check stops the
        // loop, since an empty string would be found at the same place again and again.
        var from = label.indexOf(query, 0, true)
        while (from >= 0 && query.isNotEmpty()) {
            text.setSpan(StyleSpan(Typeface.BOLD), from, from + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = label.indexOf(query, from + query.length, true)
        }
        return text
    }

    override fun onItemBound(i: Int) {
        if (i < 0) return
        if (matches.isNotEmpty()) {
            // An out-of-range index, or a match with neither value nor label, starts no search.
            val match = matches.getOrNull(i) ?: return
            search(match.value ?: match.label ?: return, match.categoryId)
        } else {
            search(recent.getOrNull(i) ?: return, null)
        }
    }

    private fun search(term: String, categoryId: String?) {
        if (term.isEmpty()) return
        val args = Bundle()
        args.putString("url", vm.searchUrl(term, categoryId))
        args.putString("search_term", term)
        navigateTo(ProductFragment.newInstance(args))
    }
}
