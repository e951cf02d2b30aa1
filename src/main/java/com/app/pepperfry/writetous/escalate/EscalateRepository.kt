/*
 * Fetches an order's products and sends a query escalation through WtuApi. EscalateSource lets
 * callers depend on these two calls instead of on the API itself.
 */
package com.app.pepperfry.writetous.escalate

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.viewmodel2.WtuApi
import com.app.pepperfry.writetous.query.model.OrderProducts
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface EscalateSource {
    fun getOrderProducts(orderId: String): Observable<RemoteResponse<OrderProducts>>
    /** [founder] sends the query to the founders, else it follows up an unresolved one. */
    fun escalate(founder: Boolean, parts: List<MultipartBody.Part>, params: Map<String, RequestBody>): Observable<RemoteResponse<RemoteResponse<Any>>>
}

class EscalateRepository(private val api: WtuApi) : EscalateSource {
    override fun getOrderProducts(orderId: String) = api.getOrderProducts(orderId)
    /**
     * Both kinds send the same parts and params; only the endpoint path differs, "escalate" for
     * the founders and "unresolved" for a follow-up.
     */
    override fun escalate(founder: Boolean, parts: List<MultipartBody.Part>, params: Map<String, RequestBody>) =
            api.post(if (founder) "escalate" else "unresolved", parts, params)
}
