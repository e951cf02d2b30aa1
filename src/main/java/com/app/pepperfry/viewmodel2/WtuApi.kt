package com.app.pepperfry.viewmodel2

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.writetous.landing.model.LandingData
import com.app.pepperfry.writetous.query.model.InfoMessageModel
import com.app.pepperfry.writetous.query.model.KbaseItem
import com.app.pepperfry.writetous.query.model.OrderProducts
import com.app.pepperfry.writetous.query.model.ValidateReasonRequestModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Write-to-us service: the landing page, the reason tree, reason checks, an order's products and
 * the multipart query, unresolved-query and founder-escalation posts.
 */
@JvmSuppressWildcards
interface WtuApi {

    @GET("writetous/landing")
    fun getLandingData(): Observable<RemoteResponse<LandingData>>

    @GET("writetous/reasons")
    fun getReasons(): Observable<RemoteResponse<List<KbaseItem>>>

    @POST("writetous/reasons/validate")
    fun validateReason(@Body request: ValidateReasonRequestModel): Observable<RemoteResponse<InfoMessageModel>>

    @GET("writetous/orders/{orderId}/products")
    fun getOrderProducts(@Path("orderId") orderId: String): Observable<RemoteResponse<OrderProducts>>

    /** [kind] is "query", "unresolved" or "escalate"; the reply's data carries its own status and message. */
    @Multipart
    @POST("writetous/{kind}")
    fun post(@Path("kind") kind: String, @Part parts: List<MultipartBody.Part>,
             @PartMap params: Map<String, RequestBody>): Observable<RemoteResponse<RemoteResponse<Any>>>
}

/** Keeps the whole reply as the data, so that callers read its message after the status check. */
fun <T> Observable<RemoteResponse<T>>.keepResponse(): Observable<RemoteResponse<RemoteResponse<T>>> =
        map { reply -> RemoteResponse<RemoteResponse<T>>().apply { statusCode = reply.statusCode; message = reply.message; data = reply } }
