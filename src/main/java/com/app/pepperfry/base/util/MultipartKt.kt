/*
 * Builds OkHttp multipart pieces: a file part typed by the MIME type of its extension, and plain
 * form-encoded text bodies.
 */
package com.app.pepperfry.base.util

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.text.isNullOrEmpty

fun createFilePart(file: File?, key: String): MultipartBody.Part? {
    file ?: return null
    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.path)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase())
    val fileToUpload: RequestBody =
        RequestBody.create(MediaType.parse(if (mimeType.isNullOrEmpty()) "image/*" else mimeType), file)
    return MultipartBody.Part.createFormData(key, file.name, fileToUpload)
}

fun String.toRequestBody(): RequestBody = RequestBody.create(MultipartBody.FORM, this)
