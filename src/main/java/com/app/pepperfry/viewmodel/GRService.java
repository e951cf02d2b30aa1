package com.app.pepperfry.viewmodel;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.registry.model.ContributionRequestModel;
import com.app.pepperfry.registry.model.ContributionResponseModel;
import com.app.pepperfry.registry.model.ContributorsResponseModel;
import com.app.pepperfry.registry.model.FollowRegistryModel;
import com.app.pepperfry.registry.model.HeaderModel;
import com.app.pepperfry.registry.model.RegistryDetailsModel;
import com.app.pepperfry.registry.model.RegistryDetailsPartialModel;
import com.app.pepperfry.registry.model.RegistryItemQuantity;
import com.app.pepperfry.registry.model.RegistryProductPartialModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The gift registry API: a registry and its products, members and contributions.
 */
public interface GRService {

    @GET
    Observable<RemoteResponse<RegistryDetailsModel>> fetchRegistry(@Url String url);

    @GET
    Observable<RemoteResponse<RegistryDetailsPartialModel>> fetchRegistryList(@Url String url);

    @GET
    Observable<RemoteResponse<ContributorsResponseModel>> getContributors(@Url String url);

    @GET("gift-registry/{slug}/items/{id}")
    Observable<RemoteResponse<HeaderModel>> fetchRegistryItem(@Path("slug") String registrySlug, @Path("id") String id);

    @PUT("gift-registry/{regId}/products/{prodId}")
    Observable<RemoteResponse<RegistryProductPartialModel>> fetchProductRegistry(@Path("regId") String regId,
            @Path("prodId") String prodId, @Body RegistryItemQuantity requestModel);

    @POST("gift-registry/follow")
    Observable<RemoteResponse<Unit>> updateMember(@Body FollowRegistryModel model);

    @POST("gift-registry/unfollow")
    Observable<RemoteResponse<Unit>> removeMember(@Body FollowRegistryModel model);

    @POST("gift-registry/{regId}/contribute")
    Observable<RemoteResponse<ContributionResponseModel>> submitContribution(@Path("regId") String regId,
            @Body ContributionRequestModel contributionModel);
}
