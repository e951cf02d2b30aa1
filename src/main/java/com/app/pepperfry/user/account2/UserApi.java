/*
 * Declares the account calls, which Retrofit turns into an implementation; the paths are relative
 * to the client's base URL. Each method returns an Observable that sends its request when
 * subscribed and emits the parsed RemoteResponse. Calls whose reply body is not used are typed
 * with Object. Sign-in, social sign-in, register and profile update answer with a UserModel, and
 * the account call answers with a MyAccountModel.
 */
package com.app.pepperfry.user.account2;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.user.account.address.MyAccountModel;
import com.app.pepperfry.user.request.ChangePasswordRequestModel;
import com.app.pepperfry.user.request.ForgotPasswordRequestModel;
import com.app.pepperfry.user.request.ResetPasswordRequestModel;
import com.app.pepperfry.user.request.SignInRequestModel;
import com.app.pepperfry.user.request.SignUpRequestModel;
import com.app.pepperfry.user.request.SocialSignInRequestModel;
import com.app.pepperfry.user.request.UpdateProfileRequestModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the customer account: sign in (email or social), register, forgot and
 * reset password, change password, profile update, the account menu and logout. The server knows the signed-in
 * customer from the request headers.
 */
public interface UserApi {
    @POST("customers/account/login")
    Observable<RemoteResponse<UserModel>> signIn(@Body SignInRequestModel request);

    @POST("customers/account/social")
    Observable<RemoteResponse<UserModel>> socialSignIn(@Body SocialSignInRequestModel request);

    @POST("customers/account/register")
    Observable<RemoteResponse<UserModel>> signUp(@Body SignUpRequestModel request);

    @POST("customers/account/forgot-password")
    Observable<RemoteResponse<Object>> forgotPassword(@Body ForgotPasswordRequestModel request);

    @POST("customers/account/reset-password")
    Observable<RemoteResponse<Object>> resetPassword(@Body ResetPasswordRequestModel request);

    /**
     * Posts to change-password; the profile update is updateUser below.
     */
    @POST("customers/account/change-password")
    Observable<RemoteResponse<Object>> update(@Body ChangePasswordRequestModel request);

    @POST("customers/account/update")
    Observable<RemoteResponse<UserModel>> updateUser(@Body UpdateProfileRequestModel request);

    /**
     * The only GET. It takes no arguments and returns the header fields and the menu rows.
     */
    @GET("customers/account")
    Observable<RemoteResponse<MyAccountModel>> account();

    /**
     * Sends no body.
     */
    @POST("customers/account/logoutUser")
    Observable<RemoteResponse<Object>> logout();
}
