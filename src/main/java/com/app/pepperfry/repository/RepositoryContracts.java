package com.app.pepperfry.repository;

import b.t;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.registry.model.ContributionRequestModel;
import com.app.pepperfry.registry.model.ContributionResponseModel;
import com.app.pepperfry.registry.model.FollowRegistryModel;
import com.app.pepperfry.registry.model.HeaderModel;
import com.app.pepperfry.registry.model.RegistryDetailsModel;
import com.app.pepperfry.registry.model.RegistryDetailsPartialModel;
import com.app.pepperfry.registry.model.RegistryItemQuantity;
import com.app.pepperfry.registry.model.RegistryProductPartialModel;

import io.a.l;

/**
 * Contains contracts (interfaces) that are required by the classes implementing them.
 */
public interface RepositoryContracts {

    /**
     * Defines requirements for the class responsible for fetching and changing registry info
     */
    public interface RegistryRepository {
        /**
         * Every call returns an l of RemoteResponse, so callers pick the threads and subscription
         * timing.
         */
        l<RemoteResponse<RegistryDetailsModel>> fetchRegistry(String url);
        /**
         * The quantity model is sent with the request alongside both ids.
         */
        l<RemoteResponse<RegistryProductPartialModel>> fetchProductRegistry(String registryItemId,
                String productId, RegistryItemQuantity requestModel);
        l<RemoteResponse<RegistryDetailsPartialModel>> fetchRegistryList(String url);
        l<RemoteResponse<HeaderModel>> fetchRegistryItem(String registrySlug, String registryInstanceId);
        /**
         * Member updates and removals return only t, so callers learn success or failure and no
         * data.
         */
        l<RemoteResponse<t>> updateMember(FollowRegistryModel followRegistryModel);
        l<RemoteResponse<t>> removeMember(FollowRegistryModel followRegistryModel);

        /**
         * No registry id parameter appears here; implementations must take it from the request
         * model.
         */
        l<RemoteResponse<ContributionResponseModel>> submitContribution(ContributionRequestModel contributionModel);

    }
}
