/*
 * Retrofit endpoints for the OAuth2 login and consent request flow: fetch a login request, accept
 * or reject it, and accept or reject a consent request. Each call sends the caller's header map
 * plus an Accept JSON header, and names the request by a challenge query parameter. The trailing
 * Continuation lets Kotlin call each method as a suspend function. The Response wrapper exposes
 * the HTTP status and error body as well as the parsed model.
 */
package app.di;

import com.meldenia.cooprest.models.request.open_banking.IxviZoReqModel;
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel;
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel;
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel;
import com.meldenia.cooprest.models.response.open_banking.IxviZoResModel;
import com.meldenia.cooprest.models.response.open_banking.DrabeTorResModel;
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel;
import com.meldenia.cooprest.models.response.open_banking.LoginAcceptResModel;
import com.meldenia.cooprest.models.response.open_banking.SolriNexResModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OpenBankingApi {
    /**
     * Reads the login request named by login_challenge.
     */
    @Headers({"Accept: application/json"})
    @GET("oauth2/auth/requests/login")
    Object getLogin(
            @HeaderMap HashMap<String, String> header,
            @Query("login_challenge") String loginChallenge,
            Continuation<? super Response<GetLoginResModel>> continuation);


    /**
     * Accepts that login request, sending a LoginAcceptReqModel body.
     */
    @Headers({"Accept: application/json"})
    @POST("oauth2/auth/requests/login/accept")
    Object acceptLogin(
            @HeaderMap HashMap<String, String> header,
            @Body LoginAcceptReqModel body,
            @Query("login_challenge") String loginChallenge,
            Continuation<? super Response<LoginAcceptResModel>> continuation);

    /**
     * Rejects the login request; its body and result use the SolriNex models.
     */
    @Headers({"Accept: application/json"})
    @POST("oauth2/auth/requests/login/reject")
    Object rejectLogin(
            @HeaderMap HashMap<String, String> header,
            @Body SolriNexReqModel body,
            @Query("login_challenge") String loginChallenge,
            Continuation<? super Response<SolriNexResModel>> continuation);

    /**
     * Consent calls are keyed by consent_challenge rather than login_challenge.
     */
    @Headers({"Accept: application/json"})
    @POST("oauth2/auth/requests/consent/accept")
    Object acceptConsent(
            @HeaderMap HashMap<String, String> header,
            @Body IxviZoReqModel loginAcceptReqModel,
            @Query("consent_challenge") String consentChallenge,
            Continuation<? super Response<IxviZoResModel>> continuation);

    /**
     * Rejects the consent request named by consent_challenge, sending a DrabeTorReqModel body.
     */
    @Headers({"Accept: application/json"})
    @POST("oauth2/auth/requests/consent/reject")
    Object rejectConsent(
            @HeaderMap HashMap<String, String> header,
            @Body DrabeTorReqModel drabeTorReqModel,
            @Query("consent_challenge") String consentChallenge,
            Continuation<? super Response<DrabeTorResModel>> continuation);

}
