package com.app.pepperfry.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.viewmodel.GRService;
import com.app.pepperfry.registry.model.ContributionRequestModel;
import com.app.pepperfry.registry.model.ContributionResponseModel;
import com.app.pepperfry.registry.model.FollowRegistryModel;
import com.app.pepperfry.registry.model.HeaderModel;
import com.app.pepperfry.registry.model.RegistryDetailsModel;
import com.app.pepperfry.registry.model.RegistryDetailsPartialModel;
import com.app.pepperfry.registry.model.RegistryItemQuantity;
import com.app.pepperfry.registry.model.RegistryProductPartialModel;

import io.reactivex.Observable;

/**
 * Default implementation of the registry's operations
 * @property registryService is the [GRService] that every operation is delegated to
 */
public final class RegistryRepositoryImpl implements RepositoryContracts.RegistryRepository {
    /**
     * Set once in the constructor and never replaced, so every call reaches the same service.
     */
    private final GRService registryService;

    public RegistryRepositoryImpl(GRService service) {
        // i.b rejects a null argument up front, so a missing service fails at construction and not
        // on the first call.
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.registryService = service;
    }

    /**
     * Retrieves the registry based on its url
     * @param url is the url of the registry which requires details to be fetched
     */
    @Override
    public final Observable<RemoteResponse<RegistryDetailsModel>> fetchRegistry(String url) {
        // Each method checks its arguments with i.b before delegating, so a null reaches the
        // service from no method.
        Intrinsics.checkParameterIsNotNull(url, "url");
        return registryService.fetchRegistry(url);
    }

    /**
     * Updates a member of a registry
     * @param model is the [FollowRegistryModel] that contains required information regarding the member
     */
    @Override
    public final Observable<RemoteResponse<Unit>> updateMember(FollowRegistryModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        return registryService.updateMember(model);
    }

    /**
     * Removes a member of a registry
     * @param model is the [FollowRegistryModel] that contains required information regarding the member
     */
    @Override
    public final Observable<RemoteResponse<Unit>> removeMember(FollowRegistryModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        return registryService.removeMember(model);
    }

    /**
     * Fetches details of a registry item based on both the Ids.
     *
     * @param registryId the main id of the registry
     * @param id the id of a particular item within a registry
     */
    @Override
    public final Observable<RemoteResponse<HeaderModel>> fetchRegistryItem(String registryId, String id) {
        Intrinsics.checkParameterIsNotNull(registryId, "registryId");
        Intrinsics.checkParameterIsNotNull(id, "id");

        return registryService.fetchRegistryItem(registryId, id);
    }

    /**
     * Makes a contribution towards a registry item
     *
     * @param contributionModel is the [ContributionRequestModel] that holds all the details
     * required to make a contribution towards an item of a registry
     */
    @Override
    public final Observable<RemoteResponse<ContributionResponseModel>> submitContribution(ContributionRequestModel
                                                   contributionModel) {
        Intrinsics.checkParameterIsNotNull(contributionModel, "contributionModel");

        // The registry id is taken from the model and passed separately, so it has to be set on
        // the model before submitting.
        return registryService.submitContribution(contributionModel.registryId, contributionModel);
    }

    /**
     * Fetches a collection of registries which contain only partial details about each.
     *
     * @param url is the url of the desired registry list
     */
    @Override
    public final Observable<RemoteResponse<RegistryDetailsPartialModel>> fetchRegistryList(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");

        return registryService.fetchRegistryList(url);
    }

    /**
     * Fetches partial details of a product within a registry
     *
     * @param regId is the id of the parent registry
     * @param prodId is the id of the targeted product within the registry
     * @param requestModel is the [RegistryItemQuantity] sent with the request
     */
    @Override
    public final Observable<RemoteResponse<RegistryProductPartialModel>> fetchProductRegistry(String regId,
            String prodId, RegistryItemQuantity requestModel) {
        Intrinsics.checkParameterIsNotNull(regId, "regId");
        Intrinsics.checkParameterIsNotNull(prodId, "prodId");
        // All three arguments are checked, so the quantity model cannot be null even when only the
        // ids matter to the caller.
        Intrinsics.checkParameterIsNotNull(requestModel, "requestModel");

        return registryService.fetchProductRegistry(regId, prodId, requestModel);
    }

}
