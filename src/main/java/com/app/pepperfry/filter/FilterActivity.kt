package com.app.pepperfry.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.clip.model.ClipFilterItemModel
import com.app.pepperfry.clip.model.ClipFiltersModel
import com.app.pepperfry.filter.adapter.FilterAdapter
import com.app.pepperfry.filter.adapter.FilterCategoryAdapter
import com.app.pepperfry.filter.validation.RangeFieldValidation
import com.app.pepperfry.sorting_filtering.model.FilterResultModel
import com.app.pepperfry.sorting_filtering.model.SortFilterDataModel

/**
 * The filter screen of a listing: the filter kinds on one side, the options of the chosen kind on
 * the other (checks, ranges, discounts, sub-categories). Counts refresh as options change; apply
 * returns the filtered listing URL as the "url" extra, reset clears every choice.
 */
class FilterActivity : AppCompatActivity(), FilterAdapter.Interaction, FilterCategoryAdapter.OnCategoryClickListener {

    private lateinit var vm: FilterViewModel
    private val optionsAdapter by lazy { FilterAdapter(this) }
    private lateinit var rvCategories: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(R.string.filter)
        toolbar.setNavigationOnClickListener { finish() }
        vm = ViewModelProviders.of(this, FilterModule.VmFactoryHolder.vmFactoryLazy.value as ViewModelProvider.Factory)
            .get(FilterViewModel::class.java)
        rvCategories = findViewById(R.id.rvFilterCategories)!!
        rvCategories.layoutManager = LinearLayoutManager(this)
        val rvOptions = findViewById<RecyclerView>(R.id.rvFilterOptions)!!
        rvOptions.layoutManager = LinearLayoutManager(this)
        rvOptions.adapter = optionsAdapter
        val progress = findViewById<View>(R.id.pbFilter)!!
        vm.loading.observe(this, Observer { progress.visibility = if (it == true) View.VISIBLE else View.GONE })
        vm.error.observe(this, Observer { err ->
            if (err != null) Toast.makeText(this, R.string.filter_data_error, Toast.LENGTH_SHORT).show()
        })
        vm.filter.observe(this, Observer { if (it == true) render() })
        findViewById<View>(R.id.tvResetFilters)!!.setOnClickListener { vm.fetchFilter(true) }
        findViewById<View>(R.id.tvApplyFilters)!!.setOnClickListener { apply() }
        if (savedInstanceState == null) {
            val data = intent.getParcelableExtra<SortFilterDataModel>("sortFilterData")
            vm.baseUrl = data?.currentUrl ?: ""
            vm.fetchFilter(true)
        }
    }

    private fun filters(): List<ClipFiltersModel> = vm.filterResponse?.filters ?: emptyList()

    private fun render() {
        val filters = filters()
        if (vm.selectedIndex !in filters.indices) vm.selectedIndex = 0
        rvCategories.adapter = FilterCategoryAdapter(filters, vm.selectedIndex, this)
        optionsAdapter.items = ArrayList(filters.getOrNull(vm.selectedIndex)?.content ?: emptyList())
    }

    override fun onCategoryClick(i: Int, clipFiltersModel: ClipFiltersModel) {
        vm.selectedIndex = i
        vm.selectedFilterName = clipFiltersModel.type
        vm.selectedFilterType = clipFiltersModel.filterType
        render()
    }

    /** A sub-category opens its own filters; any other option is checked or unchecked. */
    override fun onItemClick(i: Int) {
        val item = optionsAdapter.items?.getOrNull(i) ?: return
        if (item.filterType == "category") {
            vm.fetchSubCategories(item.subCatUrl ?: item.url)
            return
        }
        item.selected = !item.selected
        vm.needsRefresh = true
        vm.fetchFilter(false)
    }

    override fun select(clipFilterItemModel: ClipFilterItemModel, value: String) =
        rangeField(clipFilterItemModel, value, true)

    override fun deselect(clipFilterItemModel: ClipFilterItemModel, value: String) =
        rangeField(clipFilterItemModel, value, false)

    /**
     * Checks a typed range bound against the option's limits and the other bound, keeps it, and
     * refreshes the counts when the range is narrower than the whole.
     */
    private fun rangeField(bound: ClipFilterItemModel, text: String, min: Boolean): RangeFieldValidation {
        // A refresh lists new options, which an unchanged row is not bound to again: the edit goes to
        // the listed option of the row's label.
        val item = filters().getOrNull(vm.selectedIndex)?.content?.firstOrNull { it.label == bound.label } ?: bound
        val value = text.trim().toFloatOrNull()
        if (value == null || value < item.minValue || value > item.maxValue) {
            vm.startendValidation[item.label] = false
            return RangeFieldValidation(value ?: 0f, false, false)
        }
        if (min) item.minSelectedDimension = value.toInt() else item.maxSelectedDimension = value.toInt()
        if (item.minSelectedDimension <= 0) item.minSelectedDimension = item.minValue
        if (item.maxSelectedDimension <= 0) item.maxSelectedDimension = item.maxValue
        val rangeValid = item.minSelectedDimension <= item.maxSelectedDimension
        vm.startendValidation[item.label] = rangeValid
        val narrowed = rangeValid && (item.minSelectedDimension > item.minValue || item.maxSelectedDimension < item.maxValue)
        if (narrowed || item.selected) {
            item.selected = narrowed
            vm.rangeChangeSubject.onNext(narrowed)
        }
        return RangeFieldValidation(value, true, rangeValid)
    }

    private fun apply() {
        if (vm.startendValidation.values.any { !it }) {
            Toast.makeText(this, R.string.filter_data_error, Toast.LENGTH_SHORT).show()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("url", vm.getProductActionsVM()))
        finish()
    }

    companion object FilterResultParser {
        /** The filtered listing's URL this screen gave back, to reload the listing with; null when none. */
        @JvmStatic
        fun parseSortResult(requestCode: Int, resultCode: Int, data: Intent?): FilterResultModel? {
            val url = data?.getStringExtra("url")
            return if (resultCode == Activity.RESULT_OK && url != null) FilterResultModel(url, false) else null
        }
    }
}
