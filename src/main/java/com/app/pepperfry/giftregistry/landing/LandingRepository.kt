/*
 * Passes the landing, unfollow and close calls straight to the service, one method each, with no
 * mapping or threading; callers choose the schedulers.
 */
package com.app.pepperfry.giftregistry.landing

import com.app.pepperfry.gr.landing.LandingContracts
import com.app.pepperfry.registry.model.FollowRegistryModel
import com.app.pepperfry.viewmodel.GRService

/** Landing page, unfollow and close through [service]. */
class LandingRepository(private val service: GRService) : LandingContracts.LandingDataSource {
    override fun getLanding(url: String) = service.fetchLanding(url)
    override fun unfollowRegistry(model: FollowRegistryModel) = service.removeMember(model)
    override fun closeRegistry(model: FollowRegistryModel) = service.closeRegistry(model)
}
