package com.app.pepperfry.recyclerview

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import com.app.pepperfry.analytics.event.ImpressionEvent
import com.app.pepperfry.analytics.lms.CartActionLMSRequestModel
import com.app.pepperfry.analytics.lms.CheckoutLMSRequestModel
import com.app.pepperfry.analytics.lms.LMSModel
import com.app.pepperfry.analytics.lms.ProductItem
import com.app.pepperfry.analytics.request.BatchRequestModel
import com.app.pepperfry.analytics.util.HashUtils
import com.app.pepperfry.base.NetworkManager
import com.app.pepperfry.clip.model.ClipItem
import com.app.pepperfry.data.lms.LMSDb
import com.app.pepperfry.data.lms.LMSEntity
import com.app.pepperfry.util.TrackingMapper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The LMS (listing analytics) logger. Events (views, product actions, wishlist changes, the
 * screens' impression sources) are stamped with the app version, time, LMS session and bucket,
 * user and device telemetry, kept in the Room lms_entity queue, and uploaded in batches
 * ({"data": [...]}) to the app API's lms/events path by a background thread; rows are deleted
 * once the server has taken them. Events are queued only while the config enables LMS. The
 * builders (buildRequest, addItemWithLike, ...) give the lms_data that other requests carry.
 */
object LmsLogger {

    private const val BATCH_SIZE = 10
    private const val EVENTS_PATH = "lms/events"
    /** LMSModel mask bit that gives the event an empty listing-products map. */
    private const val LISTING_DEFAULT = 4194304
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    private val gson = Gson()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val sessions = HashSet<String>()

    private var appVersion: String? = null
    private var context: Context? = null
    private var client: OkHttpClient? = null
    private var sessionId: String? = null
    private var bucketId: String? = null
    private var enabled = false
    private var products: List<ProductItem> = emptyList()
    private var pageInfo: Any? = null

    @JvmStatic
    fun init(version: String, context: Context, client: OkHttpClient?) {
        this.appVersion = version
        this.context = context.applicationContext ?: context
        this.client = client
    }

    @JvmStatic
    fun setSessionId(id: String?) {
        sessionId = id
    }

    @JvmStatic
    fun setBucketId(id: String?) {
        bucketId = id
    }

    @JvmStatic
    fun setLmsMatrixEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** The products of the current cart, sent with cart and checkout events. */
    @JvmStatic
    fun setProducts(products: List<ProductItem>?) {
        this.products = products ?: emptyList()
    }

    /** Page details merged into the events logged from now on (until clear()). */
    @JvmStatic
    fun setPageInfo(info: Any?) {
        pageInfo = info
    }

    /** Whether events were already logged for this listing session. */
    @JvmStatic
    fun hasSession(sessionId: String?): Boolean = synchronized(sessions) { sessionId != null && sessionId in sessions }

    /** Forgets the listing sessions and page details of the screen being left. */
    @JvmStatic
    fun clear() {
        synchronized(sessions) { sessions.clear() }
        pageInfo = null
    }

    @JvmStatic
    fun generateRandomId(): String = UUID.randomUUID().toString().replace("-", "")

    /** The request hash sent with the time stamp ts (the "hh" header). */
    @JvmStatic
    fun generateHeaderHash(ts: String): String = HashUtils.sha256(ts + (appVersion ?: ""))

    /** Uploads what is queued, as the app goes to the background. */
    @JvmStatic
    fun onAppStopped() {
        executor.execute { flush() }
    }

    // ---- events ----

    /** Stamps and queues an event (an impression source, a cart action, an LMS model); returns it. */
    @JvmStatic
    fun <T> postToBackground(event: T): T {
        if (event is CartActionLMSRequestModel) {
            event.timestamp = timestamp()
            event.sessionId = sessionId
            event.bucketId = bucketId
            event.telemetry = telemetry()
        }
        if (event != null) {
            queue(gson.toJsonTree(event))
        }
        return event
    }

    @JvmStatic
    fun logEvent(source: ImpressionEvent) {
        postToBackground(source)
    }

    /**
     * A view (or other) event for one product of a listing, with the listing's impression source
     * merged in when given.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(
        sessionId: String?, source: String, subSource: String?, eventType: String,
        product: ProductItem?, total: Int?, tracker: Any? = null
    ) {
        val model = LMSModel(
            "impression_made", source, subSource ?: "", eventType, listOfNotNull(product),
            null, null, null, null, null, null, null, total, null, LISTING_DEFAULT
        )
        send(sessionId, model, tracker)
    }

    /** View events for the listing items first..last (inclusive) as they scroll into sight. */
    @JvmStatic
    fun logImpressions(sessionId: String?, source: String, items: List<ClipItem>, first: Int, last: Int) {
        if (first < 0) return
        for (position in first..minOf(last, items.size - 1)) {
            logEvent(sessionId, source, "", "view", TrackingMapper.fromClipItem(items[position], 1, position), items.size)
        }
    }

    /** A page event such as "addpage_viewed", with the page it happened on. */
    @JvmStatic
    fun logSimpleEvent(source: String, subSource: String?, eventType: String, page: String?, sessionId: String?) {
        val model = LMSModel(
            eventType, source, subSource ?: "", "view", emptyList<ProductItem>(),
            null, null, page, null, null, null, null, null, null, LISTING_DEFAULT
        )
        send(sessionId, model, null)
    }

    /** A product action (click, add to cart, ...) on a listing item. */
    @JvmStatic
    fun sendPairRequest(sessionId: String?, source: String, subSource: String?, action: String, product: ProductItem?, total: Int?) {
        val model = LMSModel(
            "product_action", source, subSource ?: "", "click", listOfNotNull(product),
            action, null, null, null, null, null, null, total, null, LISTING_DEFAULT
        )
        send(sessionId, model, null)
    }

    /** A product added to (added = true) or removed from the wishlist. */
    @JvmStatic
    fun logWishlist(source: String, subSource: String?, added: Boolean, product: ProductItem?, total: Int?) {
        sendPairRequest(null, source, subSource, if (added) "add_to_wishlist" else "remove_from_wishlist", product, total)
    }

    /** A filter applied on a listing; the filter URL is the event source. */
    @JvmStatic
    fun trackFilter(sessionId: String?, source: String, filterUrl: String?) {
        val model = LMSModel(
            "filter_applied", source, "", "filter", emptyList<ProductItem>(),
            null, null, filterUrl, null, null, null, null, null, null, LISTING_DEFAULT
        )
        send(sessionId, model, null)
    }

    /** Sends an event built elsewhere for this listing session. */
    @JvmStatic
    fun sendRequest(sessionId: String?, event: LMSModel) {
        send(sessionId, event, null)
    }

    // ---- lms_data of other requests ----

    /** The LMS context of a cart or checkout request. */
    @JvmStatic
    fun buildRequest(source: String, eventSource: String?, dataToBeSent: Boolean?): CheckoutLMSRequestModel =
        CheckoutLMSRequestModel(source, eventSource, dataToBeSent, timestamp(), sessionId, bucketId, telemetry())

    /** buildRequest with the screen's impression source merged in. */
    @JvmStatic
    fun buildLmsPayload(source: String, event: ImpressionEvent): JsonObject {
        val payload = gson.toJsonTree(buildRequest(source, null, null)).asJsonObject
        mergeInto(payload, event)
        return payload
    }

    /** Puts the payment's lms_data (with the cart products) into a request body. */
    @JvmStatic
    fun addLmsData(json: JSONObject, eventSource: String) {
        val payload = gson.toJsonTree(buildRequest("payment", eventSource, null)).asJsonObject
        payload.add("productIds", gson.toJsonTree(products))
        json.put("lms_data", JSONObject(payload.toString()))
    }

    /**
     * The lms_data of an add to (or, with a reason, remove from) cart: the product's listing page,
     * position and category levels.
     */
    @JvmStatic
    @JvmOverloads
    fun addItemWithLike(
        source: String, productId: String?, pageNo: Int, position: Int, total: Int?,
        level0: String? = null, level1: String? = null, level2: String? = null, level3: String? = null,
        reason: String? = null
    ): CartActionLMSRequestModel {
        val data = HashMap<String, CartActionLMSRequestModel.CartProductData>()
        data[productId ?: ""] = CartActionLMSRequestModel.CartProductData(pageNo, position, level0, level1, level2, level3)
        return CartActionLMSRequestModel(
            data, source, total, source, reason, timestamp(), sessionId, bucketId, telemetry(), if (reason == null) 16 else 0
        )
    }

    // ---- queue ----

    private fun send(listingSession: String?, model: LMSModel, tracker: Any?) {
        if (!enabled) return
        model.appVersion = appVersion
        model.platform = "android"
        model.timestamp = timestamp()
        model.sessionId = sessionId
        model.bucketId = bucketId
        model.telemetry = telemetry()
        if (listingSession != null) synchronized(sessions) { sessions.add(listingSession) }
        val body = gson.toJsonTree(model).asJsonObject
        if (listingSession != null) body.addProperty("listing_session_id", listingSession)
        tracker?.let { mergeInto(body, it) }
        pageInfo?.let { mergeInto(body, it) }
        queue(body)
    }

    private fun mergeInto(target: JsonObject, extra: Any) {
        val tree = gson.toJsonTree(extra)
        if (tree.isJsonObject) {
            for ((key, value) in tree.asJsonObject.entrySet()) {
                if (!target.has(key)) target.add(key, value)
            }
        }
    }

    private fun queue(body: JsonElement) {
        if (!enabled) return
        val appContext = context ?: return
        val entity = LMSEntity(generateRandomId(), body.toString())
        executor.execute {
            val dao = LMSDb.getInstance(appContext).lmsDao()
            dao.insert(entity)
            if (dao.getUnsynced().size >= BATCH_SIZE) flush()
        }
    }

    /** Uploads the queued events; on success they leave the queue, on failure they wait. */
    private fun flush() {
        val appContext = context ?: return
        val http = client ?: return
        val url = NetworkManager.retrofit?.baseUrl()?.resolve(EVENTS_PATH) ?: return
        val dao = LMSDb.getInstance(appContext).lmsDao()
        val pending = dao.getUnsynced()
        if (pending.isEmpty()) return
        val batch = BatchRequestModel(pending.map { JsonParser().parse(it.body) })
        val request = Request.Builder().url(url).post(RequestBody.create(JSON, gson.toJson(batch))).build()
        try {
            http.newCall(request).execute().use { response ->
                if (response.isSuccessful) dao.deleteAll(pending)
            }
        } catch (e: Exception) {
            // offline or server unreachable: the events stay queued for the next flush
        }
    }

    // ---- stamps ----

    private fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())

    private fun telemetry(): LMSModel.Telemetry? {
        val appContext = context ?: return null
        val battery = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else 0
        val connectivity = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val network = connectivity?.activeNetworkInfo?.typeName?.lowercase(Locale.US) ?: "none"
        return LMSModel.Telemetry(LMSModel.Telemetry.Battery(percent), network)
    }
}
