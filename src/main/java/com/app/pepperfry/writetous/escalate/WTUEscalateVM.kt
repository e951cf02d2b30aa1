/*
 * Sends an escalation or an unresolved-query request for one order. getProductNames loads the
 * order's products, then the screen fills orderId, selectedProduct and comment, and
 * escalateRequest or unresolvedRequest posts them with photos through the repository. The loaded
 * products are kept so that the post can find the SKU of the product chosen by name. Both calls
 * run on the io scheduler and report on the main thread.
 */
package com.app.pepperfry.writetous.escalate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.base.BaseViewModel
import com.app.pepperfry.base.util.createFilePart
import com.app.pepperfry.base.util.handleKnownErrors
import com.app.pepperfry.base.util.toRequestBody
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.writetous.query.model.OrderProducts
import io.reactivex.rxkotlin.addTo
import java.io.File

/** An unresolved query or a founder escalation: an order, one of its products, a comment and photos. */
class WTUEscalateVM(private val repo: EscalateSource, private val scheduler: SchedulerProvider) : BaseViewModel() {

    var orderId: String = ""
    var comment: String = ""
    var selectedProduct: String = ""
    var productNames = OrderProducts()
    val productsLive = MutableLiveData<List<String>>()

    fun getProductNames(orderId: String?) {
        // A null or blank id returns before anything starts, so no loader is shown.
        if (orderId.isNullOrBlank()) return
        loadingMutable.value = true
        repo.getOrderProducts(orderId)
                .handleKnownErrors()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    loadingMutable.value = false
                    // Kept for send, which looks up the SKU by product name; a product without a
                    // name shows as an empty entry.
                    productNames = it
                    productsLive.value = it.list.orEmpty().map { product -> product.name.orEmpty() }
                }, { handleError(it) })
                .addTo(disposables)
    }

    fun escalateRequest(images: List<File>): LiveData<String> = send(true, images)

    fun unresolvedRequest(images: List<File>): LiveData<String> = send(false, images)

    /** Posts the query; the live data gets the server's message once it is taken. */
    private fun send(founder: Boolean, images: List<File>): LiveData<String> {
        // Each call makes its own live data, and it gets a value only on success.
        val result = MutableLiveData<String>()
        // The SKU of the first loaded product whose name equals selectedProduct, else empty: with
        // products Sofa (S1) and Chair (C2) and "Chair" selected, sku_id is C2; before any
        // products load it is empty.
        val sku = productNames.list?.firstOrNull { it.name == selectedProduct }?.sku.orEmpty()
        val params = hashMapOf("order_id" to orderId.toRequestBody(), "product_name" to selectedProduct.toRequestBody(),
                "sku_id" to sku.toRequestBody(), "comment" to comment.toRequestBody(),
                "total_file_uploads" to images.size.toString().toRequestBody())
        // Parts are named by their position in images (file0, file1, …), and files for which
        // createFilePart returns null are left out.
        val parts = images.mapIndexedNotNull { k, file -> createFilePart(file, "file$k") }
        loadingMutable.value = true
        repo.escalate(founder, parts, params)
                .handleKnownErrors()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe({
                    loadingMutable.value = false
                    result.value = it.message
                }, { handleError(it) })
                .addTo(disposables)
        return result
    }
}

class WTUEscalateVMF(private val repo: EscalateSource, private val scheduler: SchedulerProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WTUEscalateVM::class.java)) return WTUEscalateVM(repo, scheduler) as T
        throw IllegalArgumentException("Unknown view model class: $modelClass")
    }
}
