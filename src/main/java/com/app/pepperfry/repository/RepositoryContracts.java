/*
 * Declares the registry repository contract. Every operation returns an RxJava Observable of a
 * RemoteResponse wrapping the server result. The two member operations carry a Unit payload, so
 * their response brings no data beyond RemoteResponse itself.
 */
package com.app.pepperfry.repository;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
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
 * Contains contracts (interfaces) that are required by the classes implementing them.
 */
public interface RepositoryContracts {

    /**
     * Defines requirements for the class responsible for fetching and changing registry info
     */
    public interface RegistryRepository {
        Observable<RemoteResponse<RegistryDetailsModel>> fetchRegistry(String url);
        /**
         * The shown implementation passes the registry id first and the product id second, in that
         * position, to the service.
         */
        Observable<RemoteResponse<RegistryProductPartialModel>> fetchProductRegistry(String registryItemId,
                String productId, RegistryItemQuantity requestModel);
        Observable<RemoteResponse<RegistryDetailsPartialModel>> fetchRegistryList(String url);
        /**
         * Both ids are Strings, so swapping the arguments still compiles. The implementation
         * forwards them to the service in this order.
         */
        Observable<RemoteResponse<HeaderModel>> fetchRegistryItem(String registrySlug, String registryInstanceId);
        Observable<RemoteResponse<Unit>> updateMember(FollowRegistryModel followRegistryModel);
        Observable<RemoteResponse<Unit>> removeMember(FollowRegistryModel followRegistryModel);

        /**
         * No registry id is passed separately; the implementation reads it from
         * contributionModel.registryId.
         */
        Observable<RemoteResponse<ContributionResponseModel>> submitContribution(ContributionRequestModel contributionModel);

    }
}
