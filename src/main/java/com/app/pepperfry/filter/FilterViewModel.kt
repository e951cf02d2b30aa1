/*
 * Holds the state of a product filter screen and reloads the filter list through the repository.
 * fetchFilter sends an empty query on the first load and later rebuilds queryParams from the items
 * marked selected in filterResponse. Every response passes through applyFilterResponse, which
 * keeps resetUrl as baseUrl and currentUrl as currentQuery, and through mapParentFilterToChild,
 * which tags items and fills range bounds. filterCounts records which filter keys are active, and
 * keys with a positive count become the "forder" parameter. Range changes pushed into
 * rangeChangeSubject are debounced before they mark the range key and trigger a refetch.
 * fetchFilter does nothing until baseUrl is non-empty.
 */
package com.app.pepperfry.filter

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.base.AppLogger
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.hideLoading
import com.app.pepperfry.base.util.isNotNullOrEmpty
import com.app.pepperfry.base.util.parseQueryParams
import com.app.pepperfry.base.util.showLoading
import com.app.pepperfry.clip.model.ClipFilterContentModel
import com.app.pepperfry.clip.model.ClipFilterItemModel
import com.app.pepperfry.clip.model.ClipMainModel
import com.app.pepperfry.data.model.category.CategoryDescentModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class FilterViewModel(private val repo: FilterContract.FilterRepository, private val scheduler: SchedulerProvider) :
    BaseViewModel() {

    var selectedIndex: Int = 0
    var categoryId: String? = null
    var selectedFilterName: String? = null
    var selectedFilterType: String? = null
    var filterResponse: ClipFilterContentModel? = null
    var selectedCategory: CategoryDescentModel? = null
    /**
     * Set by the debounced range subscriber; a non-first fetchFilter only runs while this is true,
     * and it is cleared as soon as that request is started.
     */
    var needsRefresh: Boolean = false
    /**
     * Index in the filter list of the last range filter seen while mapping a response.
     */
    var lastRangeIndex: Int? = null
    /**
     * Type key of the last range filter mapped; the debounced subscriber counts or uncounts this
     * key.
     */
    private var rangeFilterKey: String? = null
    /**
     * Rebuilt by buildQueryParams and shared by fetchFilter and getProductActionsVM; a first-time
     * fetch clears it, so it is sent empty.
     */
    private val queryParams = mutableMapOf<String,String>()

    // Internal mutable map for managing filter item counts
    val filterCounts: MutableMap<String, Long> = mutableMapOf()

    /**
     * -1 means no sub category is chosen; it becomes 0 when a category filter sits at
     * selectedIndex or a sub category URL carries "cat".
     */
    var selectedSubCategoryPosition = -1
    val progressLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view of progressLiveData, which a successful load sets through showLoading.
     */
    val filter: LiveData<Boolean> by lazy { progressLiveData }

    var currentQuery = ""

    var baseUrl = ""



    val selectedPositionLiveData = MutableLiveData<Int>()
    val selectedCategoryLiveData = MutableLiveData<String?>()
    val selectedSubCategoryLiveData = MutableLiveData<String>()

    private val TAG = "FilterVM"
    /**
     * Maps each range item's label to its clamped (minP, maxP) pair; cleared whenever a range
     * filter is mapped.
     */
    val startend = HashMap<String?, Pair<Float, Float>>()
    /**
     * Filled with true per range label during mapping, then emptied by resetRangeValidations after
     * each successful fetchFilter.
     */
    val startendValidation : MutableMap<String?,  Boolean> = mutableMapOf()
    val rangeChangeSubject =  PublishSubject.create<Boolean>()

    init {
        // throttleWithTimeout passes on only the latest value once 400 ms pass with no new one, so
        // a burst of slider events ends in a single refetch or decrement.
        val disposable =
            rangeChangeSubject
                .throttleWithTimeout(400 ,TimeUnit.MILLISECONDS)
                .observeOn(scheduler.mainThread())
                .subscribe {value->
                needsRefresh = value
                // True means the range moved: its key is counted once and the filter list is
                // refetched. False only lowers the count and does not refetch.
                if (value) {

                    rangeFilterKey?.let {
                        markFilterSelected(it)
                    }
                    fetchFilter(false)
                } else {
                    rangeFilterKey?.let {
                        decrementCountOf(it)
                    }
                }
            }
        disposable.addTo(disposables)
    }

    /**
     * Mutates the response in place and returns the same object; for a range filter it also resets
     * startend and startendValidation, and it publishes the selected category name.
     */
    private fun mapParentFilterToChild(response: ClipFilterContentModel?): ClipFilterContentModel? {
        var noSubCategoryFound = true
        response?.filters?.forEachIndexed { currentIndex, clipFilter ->
            val clipFilters = clipFilter.content

            if (clipFilter.filterType == "range" && clipFilters != null) {
                rangeFilterKey = clipFilter.type
                startend.clear()
                resetRangeValidations()
                clipFilters.forEach { clipFilterItem ->
                    clipFilterItem.filterType = "range"
                    // A selected dimension of 0 counts as unset: with minValue 10 and
                    // minSelectedDimension 0, minD is 10; with 25 selected, minD is 25.
                    clipFilterItem.minD = if (clipFilterItem.minSelectedDimension > 0) clipFilterItem.minSelectedDimension else clipFilterItem.minValue
                    clipFilterItem.maxD = if (clipFilterItem.maxSelectedDimension > 0) clipFilterItem.maxSelectedDimension else clipFilterItem.maxValue

                    // Clamps into the allowed span: minValue 10 with minD 5 gives minP 10, and
                    // maxValue 100 with maxD 120 gives maxP 100.
                    clipFilterItem.minP = maxOf(clipFilterItem.minValue.toFloat(), clipFilterItem.minD.toFloat())
                    clipFilterItem.maxP = minOf(clipFilterItem.maxValue.toFloat(), clipFilterItem.maxD.toFloat())
                    startend[clipFilterItem.label] = Pair<Float,Float>(clipFilterItem.minP,clipFilterItem.maxP)
                    startendValidation[clipFilterItem.label] = true
                }
                (clipFilters as MutableList).add(createPlaceholderFilter())
                lastRangeIndex = currentIndex
                AppLogger.logMessage(TAG,"mapParentFilterToChild "+ startendValidation)
            } else {
                // "cat" filters are retagged "category", and the children then copy whatever
                // filterType the parent has.
                if (clipFilter.type == "cat") {
                    clipFilter.filterType = "category"
                }
                clipFilters?.forEach { clipFilterChild ->
                    clipFilterChild.filterType = clipFilter.filterType
                }
            }
            // startsWith matches both "cat" and longer keys such as "category".
            if (currentIndex == selectedIndex && clipFilter.type.startsWith("cat")) {
                selectedSubCategoryPosition = 0
                noSubCategoryFound = false
                selectedCategoryLiveData.value = selectedCategory?.name
            }

        }
        // Publishes an empty name when the filter at selectedIndex is not a category.
        if (noSubCategoryFound) {
            selectedCategoryLiveData.value = ""
        }
        return response
    }

    @SuppressLint("DefaultLocale")
    private fun buildQueryParams() {
        val response = filterResponse ?: return
        val clipFilters = response.filters ?: return

        queryParams.clear()

        clipFilters.forEach { filter ->
            // Extract selected filters from the current filter
            val selectedItems = filter.content
                ?.asSequence()
                ?.filter { it.selected }
                ?.map { item ->
                    if (filter.filterType == "range") {
                        "${item.label?.toLowerCase()}_${item.minSelectedDimension}-${item.maxSelectedDimension}"
                    } else if (item.facetId.isNotNullOrEmpty()) {
                        if (filter.type != "category" && filter.type != "cat") {
                            markFilterSelected(filter.type)
                        }
                        item.facetId?.takeIf { it.isNotBlank() }?.let {
                            URLEncoder.encode(it, StandardCharsets.UTF_8.name())
                        } ?: ""
                    } else {
                        ""
                    }
                }
                ?.toSet()
                ?.joinToString(",") ?: ""

            // Skip filters with no selections or unnecessary types
            if (selectedItems.isNotEmpty() && filter.type != "cat" && filter.type.isNotNullOrEmpty()) {
                // The "cat" filter is never added here; the category comes from categoryId below.
                queryParams[filter.type] = selectedItems
            }
        }

        // Add category ID if it exists
        if (categoryId.isNotNullOrEmpty()) {
            queryParams["cat"] = categoryId!!
        }

        // Build the "forder" parameter with active filter keys
        val activeKeys = getActiveFilterKeys()
        // forder lists active keys in filterCounts insertion order, since mutableMapOf keeps
        // insertion order.
        if (activeKeys.isNotEmpty()) {
            queryParams["forder"] = activeKeys.joinToString(",")
        }
    }

    /**
     * Keys whose count has dropped to zero or below are left out.
     */
    private fun getActiveFilterKeys(): Set<String> {
        return filterCounts
            .filterValues { it > 0 }
            .keys
    }


    /**
     * On the first load, selection, counts and category are reset. On a later load, params are
     * rebuilt from the current selections. Both mapping steps run on the main thread, with the
     * response applied before names are updated.
     */
    fun fetchFilter(firstTime:Boolean) {
        if (baseUrl.isNotNullOrEmpty() && (needsRefresh || firstTime)) {
            showLoading(loadingMutable)
            if(firstTime) {
                selectedSubCategoryPosition = -1
                selectedIndex = 0
                filterCounts.clear()
                queryParams.clear()
                categoryId = null
            }
            else {
                buildQueryParams()
            }

            repo.fetch(normalizeUrl(baseUrl),queryParams)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .handleKnownErrors()
                .map { response ->
                    applyFilterResponse(response)
                }
                .map {
                    // Filter name and type are taken from selectedIndex only on the first load.
                    updateCategoryNames(firstTime)
                }
                .subscribe({
                        AppLogger.logMessage(TAG,"filter ")
                        resetRangeValidations()
                        showLoading(progressLiveData)
                        hideLoading(loadingMutable)

                    },
                    {
                        // After a failure, -1 marks both selections as none.
                        selectedIndex = -1
                        selectedSubCategoryPosition = -1
                        handleError(it)

                    })
                .addTo(disposables)
            // Cleared right after subscribing, before the response arrives, so further range
            // events must set it again.
            needsRefresh = false
        }
    }

    /**
     * Rebuilds the params of the keys listed in currentQuery's forder onto url, leaving out "cat".
     * For example, a query with "color=red&forder=color,cat" adds "&color=red&forder=color,cat".
     */
    fun fetchSubCategories(url: String?) {
        if(url.isNullOrEmpty())
            return


        showLoading(loadingMutable)

        val path = normalizeUrl(url )

        val params = currentQuery.parseQueryParams()
        val original = params["forder"]

        val forder = original?.let {
            StringBuilder().apply {
                // use forder parameter to append other filters as param
                if("," in it) {
                    val split = it.split(",")
                    split.filter { it != "cat" }.forEach {
                        append("&")
                        append(it)
                        append("=")
                        append(params[it])
                    }
                }
                else {
                    // A single forder key is handled the same way as one entry of a list.
                    if(it != "cat"){
                        append("&")
                        append(it)
                        append("=")
                        append(params[it])
                    }
                }

                append("&")
                append("forder")
                append("=")
                append(it)
            }.toString()

        }?: ""



        val subCatUrl = path.plus(forder)



        fire {
            // The category is read back from the built URL; without "cat", its count is lowered
            // instead.
            categoryId = subCatUrl.parseQueryParams()["cat"]
            if(categoryId!=null) {
                selectedSubCategoryPosition = 0
                filterCounts["cat"] = 1
            }
            else {
                decrementCountOf("cat")
            }
        }


         // Unlike fetchFilter, this neither updates category names nor resets range validations,
         // and it leaves needsRefresh untouched.
         repo.fetch(subCatUrl)
             .subscribeOn(scheduler.io())
             .observeOn(scheduler.mainThread())
             .handleKnownErrors()
             .map {
                 applyFilterResponse(it)

             }
             .subscribe ({
                     showLoading(progressLiveData)
                     hideLoading(loadingMutable)
                 },
                 {
                     handleError(it)
                 }).addTo(disposables)



    }

    /**
     * Keys are appended in reverse insertion order. The first one uses "?" unless baseUrl already
     * has a query, so baseUrl "a/b" with params color then cat gives "a/b?cat=..&color=..".
     */
    fun getProductActionsVM(): String {
        buildQueryParams()
        val queryBuilder = StringBuilder()
        queryBuilder.append(baseUrl)

        var firstQueryParam = true
        queryParams.keys.reversed().forEach { key ->
            // Determine whether to append '?' or '&' based on where the param is placed
            if (firstQueryParam && !baseUrl.contains("?")) {
                queryBuilder.append("?")
            } else {
                queryBuilder.append("&")
            }
            // Append the key-value pair
            queryBuilder.append("$key=${queryParams[key]}")

            firstQueryParam = false


        }
        return queryBuilder.toString()
    }

    private fun createPlaceholderFilter(): ClipFilterItemModel {
        return ClipFilterItemModel(
            null, 0, false, false, null, null, null, null, false, null, false, 0, 0, 0,
            null, 0, 0, "how_dimen_work", 0f, 0, 0f, 0
        )
    }

    fun resetRangeValidations() {
        startendValidation.clear()
        AppLogger.logMessage(TAG,"resetRangeValidations ")
    }

    /**
     * A value of 0 is treated as unset and is never reported as out of range.
     */
    private fun isOutOfRange(filterValue: Float, filter: ClipFilterItemModel): Boolean {
        return filterValue != 0f && (filterValue < filter.minValue || filterValue > filter.maxValue.toFloat())
    }

    private fun isOutOfBounds(value: Float, filterItem: ClipFilterItemModel): Boolean {
        return value != 0f && (value < filterItem.minValue || value > filterItem.maxValue)
    }

    /**
     * Sets the count to 1 only when the key is missing or at zero or below, so repeated calls
     * never raise it past 1.
     */
    fun markFilterSelected(filterType: String) {
        if (filterType.isNotNullOrEmpty() && (filterCounts[filterType] ?: 0L) <= 0L) {
            filterCounts[filterType] = 1
        }
    }

    private fun incrementCountOf(filterType: String) {
        // Increment the count for the given filterType
        val count = filterCounts[filterType] ?: 0L
        filterCounts[filterType] = count + 1
    }

    private fun decrementCountOf(filterType: String) {
        // Decrement the count for the given filterType
        val count = filterCounts[filterType] ?: 1L
        filterCounts[filterType] = count - 1
    }

    /**
     * Also clears errorMutable, so a successful response hides any earlier error.
     */
    private fun applyFilterResponse(response: ClipMainModel) {
        selectedCategory = response.parentCategory
        val mappedResponse = mapParentFilterToChild(response.clipFilterContent)
        filterResponse = mappedResponse
        baseUrl = response.resetUrl ?:""
        currentQuery = response.currentUrl?:""
        errorMutable.value = null

    }

    private fun updateCategoryNames(shouldUpdate: Boolean) {
        if (shouldUpdate) {
            // Uses the filter at selectedIndex in the freshly mapped response.
            val filter = filterResponse?.filters?.get(selectedIndex)
            selectedFilterName = filter?.type
            selectedFilterType = filter?.filterType
        }
    }

}
