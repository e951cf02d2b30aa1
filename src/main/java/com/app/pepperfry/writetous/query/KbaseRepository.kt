/*
 * Reaches the write-to-us knowledge base through WtuApi: the reason tree, validation of a chosen
 * reason, an order's products, and posting a new query as multipart parts plus named fields. Three
 * calls return the api reply unchanged, and only submitQuery inspects the reply before handing it
 * on.
 */
package com.app.pepperfry.writetous.query

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.viewmodel2.WtuApi
import com.app.pepperfry.viewmodel2.keepResponse
import com.app.pepperfry.writetous.query.exception.QueryException
import com.app.pepperfry.writetous.query.model.InfoMessageModel
import com.app.pepperfry.writetous.query.model.KbaseItem
import com.app.pepperfry.writetous.query.model.OrderProducts
import com.app.pepperfry.writetous.query.model.ValidateReasonRequestModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface KbaseSource {
    fun getReasons(): Observable<RemoteResponse<List<KbaseItem>>>
    fun validateReason(request: ValidateReasonRequestModel): Observable<RemoteResponse<InfoMessageModel>>
    fun getOrderProducts(orderId: String): Observable<RemoteResponse<OrderProducts>>
    fun submitQuery(parts: List<MultipartBody.Part>, params: Map<String, RequestBody>): Observable<RemoteResponse<RemoteResponse<RemoteResponse<Any>>>>
}

class KbaseRepository(private val api: WtuApi) : KbaseSource {
    override fun getReasons() = api.getReasons()
    override fun validateReason(request: ValidateReasonRequestModel) = api.validateReason(request)
    override fun getOrderProducts(orderId: String) = api.getOrderProducts(orderId)

    /** A refusal inside the reply's data becomes a [QueryException] with its code. */
    override fun submitQuery(parts: List<MultipartBody.Part>, params: Map<String, RequestBody>) =
            api.post("query", parts, params).map { reply ->
                reply.data?.let { if (it.statusCode != 200) throw QueryException(it.statusCode, it.message) }
                // A reply whose data is null, or whose data has statusCode 200, passes on
                // unchanged; data with statusCode 1 throws QueryException(1, message), which
                // reaches subscribers as an error.
                reply
            }.keepResponse()
}
