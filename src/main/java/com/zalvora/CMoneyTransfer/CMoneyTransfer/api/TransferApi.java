/*
 * Declares the money-transfer web service's Retrofit GET endpoints, along with the HTTP client and
 * Retrofit instance that every caller builds its proxy from. A caller gets a proxy with
 * TransferApi.retrofit.create(TransferApi.class), calls one method to get a Call, and then
 * enqueues or executes it. Gson converts each reply body into a ServiceResponse.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer.api;

import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.ApiUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TransferApi {


    // all client timeouts are 80 seconds
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(80, TimeUnit.SECONDS)
            .writeTimeout(80, TimeUnit.SECONDS)
            .readTimeout(80, TimeUnit.SECONDS)
            .build();

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and each relative path below is
     * resolved against this URL.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.paymentGatewayUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    @GET("CMoneyTransferAndroid.asmx/GetBankDetails")
    Call<ServiceResponse> getBankDetails(@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/SenderRegistration")
    Call<ServiceResponse> senderRegistration(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/BeneficiaryRegistration")
    Call<ServiceResponse> beneficiaryRegistration(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/BeneficiaryOTPVerification")
    Call<ServiceResponse> beneficiaryOtpVerification(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/TransferAmount")
    Call<ServiceResponse> transferAmount(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/MoneyTransferReport")
    Call<ServiceResponse> moneyTransferReport(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/VerifyBeneficiaryAccount")
    Call<ServiceResponse> verifyBeneficiaryAccount(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("CMoneyTransferAndroid.asmx/BeneficiaryResendOTP")
    Call<ServiceResponse> beneficiaryResendOtp(@Query("Request") String request,@Query("Keydata") String keydata);
}
