/*
 * Builds a GRContributionVM from the given repository and scheduler whatever class is asked for.
 * The unchecked cast holds only when that class is GRContributionVM.
 */
package com.app.pepperfry.gr.contribution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.giftregistry.contribution.GRContributionVM
import com.app.pepperfry.network.scheduler.SchedulerProvider
import com.app.pepperfry.repository.RepositoryContracts

class GRContributionVMF(private val repo: RepositoryContracts.RegistryRepository, private val scheduler: SchedulerProvider) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GRContributionVM(repo, scheduler) as T
}
