/*
 * Collects view helpers: Picasso image loading with a randomly picked placeholder color,
 * visibility and resource setters, HTML text, text-change callbacks and map markers. Many later
 * functions are aliases that forward to an earlier one. Some of these carry a JvmName so that Java
 * callers get distinct static method names. The null-or-empty text checks go through the
 * isNotNullOrEmpty pair near the end, which html, trimHtml, textOrGone and addMarker use to return
 * early.
 */
@file:JvmName("ViewExtensionsKt")

package com.app.pepperfry.base.util

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.app.pepperfry.common.defaults.PlaceholderDefaults
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.squareup.picasso.Picasso
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputLayout
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import kotlin.random.Random
import kotlin.text.isNullOrEmpty

/**
 * Picks uniformly among PlaceholderDefaults.placeholderColors. nextInt(size) returns 0 to size-1
 * and throws if the list is empty.
 */
private fun randomColor(): Int = PlaceholderDefaults.placeholderColors[Random.nextInt(PlaceholderDefaults.placeholderColors.size)]

//Image extensions
fun loadImage(
        imageView: ImageView?, url: String?,
        noFade: Boolean = false) {
    // A null view or a null or empty URL does nothing and leaves the view's current image in
    // place.
    if (!url.isNullOrEmpty() && imageView != null) {
        if (noFade) {
            val request = Picasso.with(imageView.context).load(url).placeholder(randomColor())
            // noFade skips Picasso's fade-in when the image arrives.
            request.noFade()
            request.into(imageView, null)
        }
        else Picasso.with(imageView.context).load(url).placeholder(randomColor()).into(imageView, null)
    }
}

fun loadCircleImage(imageView: CircleImageView?, url: String?) {
    if (!url.isNullOrEmpty() && imageView != null) {
        val request = Picasso.with(imageView.context).load(url).placeholder(randomColor())
        // fit waits until the view is measured, then resizes the image to the view's bounds.
        request.fit()
        request.noFade()
        request.into(imageView, null)
    }
}

fun loadImageFile(imageView: ImageView?, file: File?) {
    if (file != null && imageView != null) {
        val request = Picasso.with(imageView.context).load(file).placeholder(randomColor())
        request.noFade()
        request.into(imageView, null)
    }
}

//EditText extensions

fun EditText.getString(): String = text.toString().trim()

/**
 * The receiver may be null, and the safe call makes show, hide and makeInvisible no-ops in that
 * case.
 */
fun View?.show() =
    let { it?.visibility = View.VISIBLE }

/**
 * GONE frees the view's layout space, unlike INVISIBLE below, which keeps it.
 */
fun View?.hide() = let { it?.visibility = View.GONE }

fun View?.makeInvisible() = let { it?.visibility = View.INVISIBLE }

fun ImageView.image(resId:Int){
    setImageDrawable(ContextCompat.getDrawable(context, resId))
}
fun View.drawable(resId:Int){
    background = ContextCompat.getDrawable(context, resId)
}

fun View.backgroundColor(colorRes : Int){
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun PfEditText.clear() {
    setText("")
}

fun TextView.html(html: String?) {
    // Null or empty input returns before touching the text, so the existing text stays.
    if (!isNotNullOrEmpty(html))
        return
    // From API 24, fromHtml takes a flags argument, and older versions only have the one-argument
    // form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    else
        text = Html.fromHtml(html)
}
fun TextView.trimHtml(html: String?) {
    if (!isNotNullOrEmpty(html))
        return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        // trim drops leading and trailing whitespace from the parsed result, such as newlines left
        // by block tags.
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).trim()
    else
        text = Html.fromHtml(html).trim()
}
fun EditText.html(html: String?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    else
        setText(Html.fromHtml(html))
}

fun PfTextView.setAmount(amount: Int) {
    text = amount.priceFormatInt()
}

/**
 * The watcher is registered before it is returned, so the caller can later pass the returned
 * object to removeTextChangedListener. Only afterTextChanged forwards to the lambda.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit): TextWatcher =
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }
    }.let {
        addTextChangedListener(it)
        return it
    }

fun EditText.linkErrorView(til:TextInputLayout){
    // Any edit clears the layout's error, so an error stays visible until the user types again.
    // Each call adds another watcher.
    afterTextChanged {
        til.isErrorEnabled = false
    }
}

fun EditText.focusUnderliner() {
    // Replaces any focus listener already set on this EditText.
    onFocusChangeListener = FocusUnderlineListener(this)
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // attachToRoot is false, so the view gets this group's layout params but the caller must add
    // it to a parent.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun Int.dpToPx(context: Context): Int {
    // toInt truncates: 10 dp at density 2.625 gives 26.25, which returns as 26.
    return (this*context.resources.displayMetrics.density).toInt()
}

fun PfTextView.textColor(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun GoogleMap.addMarker(title: String?, latitude: Double?, longitude: Double?, markers: MutableList<Marker>?) {
    // An empty title, or a null coordinate or list, skips the marker entirely.
    if (!isNotNullOrEmpty(title) || latitude == null || longitude == null || markers == null)
        return
    val marker = this.addMarker(MarkerOptions().title(title).position(LatLng(latitude, longitude)))
    // The caller's list keeps a handle to each marker this adds.
    markers.add(marker)
}

fun TextView.textOrGone(text: String?){
    // Shows the view and sets the text only when the text is non-empty. Otherwise the view goes
    // GONE and its old text is left in place.
    if(isNotNullOrEmpty(text)){
        show()
        this.text = text
    }
    else{
        hide()
    }
}

fun ViewGroup.inflate2(@LayoutRes layoutRes: Int): View = inflate(layoutRes)

fun TextView.setHtml(html: String?) = html(html)

/**
 * JvmName keeps this top-level function from clashing with the extension above, which compiles to
 * the same static setHtml(TextView, String) signature.
 */
@JvmName("setHtmlOf")
fun setHtml(textView: TextView, html: String?) = textView.setHtml(html)

fun EditText.getTrimmedText(): String = getString()

@JvmName("getTrimmedTextOf")
fun getTrimmedText(editText: EditText): String = editText.getTrimmedText()

val EditText.trimmedText: String
    /**
     * The getter is exposed to Java as trimmedText(editText), because getTrimmedText(EditText) is
     * already taken by the extension function above.
     */
    @JvmName("trimmedText") get() = getTrimmedText()

fun setTextOrGone(textView: TextView, text: String?) = textView.textOrGone(text)

fun TextView.clearText() = setText("")

fun setImageResource(imageView: ImageView, resId: Int) = imageView.image(resId)

fun setBackgroundResource(view: View, resId: Int) = view.drawable(resId)

fun View.setBackgroundRes(resId: Int) = drawable(resId)

fun View.setBackgroundDrawableRes(resId: Int) = drawable(resId)

fun View.setBackgroundColorResource(colorRes: Int) = backgroundColor(colorRes)

@JvmName("setBackgroundColorResourceOf")
fun setBackgroundColorResource(view: View, colorRes: Int) = view.backgroundColor(colorRes)

fun TextView.setTextColorResource(colorRes: Int) =
    setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes))

fun View?.invisible() = makeInvisible()

fun addMarkerIfValid(googleMap: GoogleMap, title: String?, latitude: Double?, longitude: Double?, markers: MutableList<Marker>?) =
    googleMap.addMarker(title, latitude, longitude, markers)

fun EditText.underlineOnFocus() = focusUnderliner()

@JvmName("underlineOnFocusOf")
fun underlineOnFocus(editText: EditText) = editText.focusUnderliner()

fun EditText.addAfterTextChangedListener(listener: (String) -> Unit): TextWatcher = afterTextChanged(listener)

fun EditText.addAfterTextChanged(listener: (String) -> Unit): TextWatcher = afterTextChanged(listener)

fun EditText.addTextWatcher(listener: (String) -> Unit): TextWatcher = afterTextChanged(listener)

/**
 * Null and zero length both count as empty. Whitespace-only text such as " " counts as having
 * text.
 */
fun CharSequence?.isNotNullOrEmpty(): Boolean = this != null && length > 0

fun Collection<*>?.isNotNullOrEmpty(): Boolean = this != null && !isEmpty()

/**
 * JvmName is needed because the extension above has the same JVM signature.
 */
@JvmName("isNotNullOrEmptyOf")
fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()

@JvmName("isNotNullOrEmptyOfList")
fun isNotNullOrEmpty(items: Collection<*>?): Boolean = items.isNotNullOrEmpty()

fun String?.hasValue(): Boolean = isNotNullOrEmpty()

fun String?.isValid(): Boolean = isNotNullOrEmpty()

@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun String?.hasText(): Boolean {
    // The contract lets the compiler smart-cast the receiver to a non-null String wherever this
    // returns true.
    kotlin.contracts.contract { returns(true) implies (this@hasText != null) }
    return isNotNullOrEmpty()
}

/**
 * Null, non-numeric, zero and negative values are all invalid. "12" passes, while "1.5" or a value
 * beyond the Int range parses as null, becomes 0 and fails.
 */
fun String?.isValidAmount(): Boolean = (this?.toIntOrNull() ?: 0) > 0
