/*
 * Fetches the write-to-us landing data from WtuApi; the repository hands the api call through
 * keepResponse and adds nothing else.
 */
package com.app.pepperfry.writetous.landing

import com.app.pepperfry.base.result.RemoteResponse
import com.app.pepperfry.viewmodel2.WtuApi
import com.app.pepperfry.viewmodel2.keepResponse
import com.app.pepperfry.writetous.landing.model.LandingData
import io.reactivex.Observable

interface LandingSource {
    fun getLandingData(): Observable<RemoteResponse<RemoteResponse<LandingData>>>
}

class LandingRepository(private val api: WtuApi) : LandingSource {
    override fun getLandingData() = api.getLandingData().keepResponse()
}
