/*
 * Retrofit declaration of the gift registry endpoints. Each call returns an RxJava Observable of a
 * RemoteResponse wrapper. Unit is the data type where the reply carries only a status and a
 * message. Some calls take a full URL from the caller; the others build a path relative to the
 * base URL from their arguments.
 */
package com.app.pepperfry.viewmodel;

import kotlin.Unit;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.giftregistry.landing.models.GRLandingModel;
import com.app.pepperfry.giftregistry.landing.models.RegistriesModel;
import com.app.pepperfry.giftregistry.model.CreateGrResponseModel;
import com.app.pepperfry.giftregistry.model.GrOccassions;
import com.app.pepperfry.registry.giftcard.GiftCardNumberModel;
import com.app.pepperfry.registry.giftcard.GiftCardsModel;
import com.app.pepperfry.tour.TourSlide;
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
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The gift registry API: the landing page, search, making a registry, a registry and its products,
 * members, contributions and received gift cards, and the tour.
 */
public interface GRService {

    @GET
    Observable<RemoteResponse<RegistryDetailsModel>> fetchRegistry(@Url String url);

    @GET
    Observable<RemoteResponse<RegistryDetailsPartialModel>> fetchRegistryList(@Url String url);

    @GET
    Observable<RemoteResponse<ContributorsResponseModel>> getContributors(@Url String url);

    /**
     * Both arguments fill path segments and are encoded by Retrofit as path values.
     */
    @GET("gift-registry/{slug}/items/{id}")
    Observable<RemoteResponse<HeaderModel>> fetchRegistryItem(@Path("slug") String registrySlug, @Path("id") String id);

    /**
     * PUT sends the wanted quantity in the body; regId and prodId pick the registry line.
     */
    @PUT("gift-registry/{regId}/products/{prodId}")
    Observable<RemoteResponse<RegistryProductPartialModel>> fetchProductRegistry(@Path("regId") String regId,
            @Path("prodId") String prodId, @Body RegistryItemQuantity requestModel);

    /**
     * Follow and unfollow post the same model type to two paths, and closeRegistry reuses it too.
     */
    @POST("gift-registry/follow")
    Observable<RemoteResponse<Unit>> updateMember(@Body FollowRegistryModel model);

    @POST("gift-registry/unfollow")
    Observable<RemoteResponse<Unit>> removeMember(@Body FollowRegistryModel model);

    /**
     * The registry is named in the path and the contribution details travel as the body.
     */
    @POST("gift-registry/{regId}/contribute")
    Observable<RemoteResponse<ContributionResponseModel>> submitContribution(@Path("regId") String regId,
            @Body ContributionRequestModel contributionModel);

    @GET
    Observable<RemoteResponse<GRLandingModel>> fetchLanding(@Url String url);

    @POST("gift-registry/close")
    Observable<RemoteResponse<Unit>> closeRegistry(@Body FollowRegistryModel model);

    /**
     * Search terms go inside the full URL the caller builds.
     */
    @GET
    Observable<RemoteResponse<RegistriesModel>> searchRegistries(@Url String url);

    /**
     * Relative paths without a leading slash resolve against the base URL's path.
     */
    @GET("gift-registry/occasions")
    Observable<RemoteResponse<GrOccassions>> fetchOccasions();

    /** A new registry, or an edited one when the data names its registryId; the image is optional. */
    @Multipart
    @POST("gift-registry/save")
    Observable<RemoteResponse<CreateGrResponseModel>> saveRegistry(@Part("data") RequestBody data, @Part MultipartBody.Part image);

    @GET
    Observable<RemoteResponse<GiftCardsModel>> fetchReceivedGiftCards(@Url String url);

    /**
     * Only the card number model is sent; the reply carries no data.
     */
    @POST("gift-registry/giftcards/resend-pin")
    Observable<RemoteResponse<Unit>> resendGiftCardPin(@Body GiftCardNumberModel model);

    /**
     * The data is a plain list of slides, not a wrapper model.
     */
    @GET("gift-registry/tour")
    Observable<RemoteResponse<List<TourSlide>>> fetchTour();
}
