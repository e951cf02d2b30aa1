/*
 * Passes the create flow's two requests straight through to GRService: the occasion list and the
 * multipart registry save.
 */
package com.app.pepperfry.gr.create

import com.app.pepperfry.viewmodel.GRService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateRepository(private val service: GRService) : CreateContracts.CreateDataSource {
    override fun getOccasions() = service.fetchOccasions()
    override fun saveRegistry(data: RequestBody, image: MultipartBody.Part?) = service.saveRegistry(data, image)
}
