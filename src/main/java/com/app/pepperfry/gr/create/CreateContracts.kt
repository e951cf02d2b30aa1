package com.app.pepperfry.gr.create

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.giftregistry.model.CreateGrResponseModel
import com.app.pepperfry.giftregistry.model.GrOccassions
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface CreateContracts {
    /** The occasions a registry can be made for, and the save of a new or edited registry. */
    interface CreateDataSource {
        fun getOccasions(): Observable<RemoteResponse<GrOccassions>>
        fun saveRegistry(data: RequestBody, image: MultipartBody.Part?): Observable<RemoteResponse<CreateGrResponseModel>>
    }
}
