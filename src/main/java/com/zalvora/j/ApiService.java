/*
 * Declares the remote endpoints as Retrofit GET methods and the shared HTTP setup they run on.
 * Interface fields are implicitly static and final, so the single OkHttpClient and both Retrofit
 * instances are built once, when the interface is first initialized, and reused by every caller.
 * Retrofit generates an implementation of the methods, and each relative path resolves against the
 * base URL of whichever instance created it. Every method sends two query parameters, Request and
 * Keydata, and expects a body that Gson maps onto ServiceResponse.
 */
package com.zalvora.j;

import okhttp3.OkHttpClient;

import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.ApiUrls;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.concurrent.TimeUnit;

public interface ApiService {

    /**
     * Both Retrofit instances share this one client and so its connection pool; connect, write and
     * read may each take up to 50 seconds before the call fails with a timeout.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .build();

     /**
      * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, so
      * ApiUrls.baseApiUrl must end with one; the relative paths below are appended after it.
      */
     Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.baseApiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

     /**
      * Same converter and client as retrofit, pointed at ApiUrls.billingUrl; an implementation
      * created from it resolves the same paths against that base URL instead.
      */
     Retrofit billingRetrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.billingUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

     @GET("ElectricityViewPay.asmx/PayBill")
     Call<ServiceResponse> payBill(@Query("Request")String encRequest, @Query("Keydata")String encKey);

     @GET("CommisionStructure.asmx/SelectCommissionReport")
    Call<ServiceResponse> getCommissionReport(@Query("Request")String encRequest, @Query("Keydata") String encryptedKey);

     /**
      * ComplaintSubmitTask calls this same path by POST, sending the two parameters as a form body
      * rather than in the URL.
      */
     @GET("Complaint.asmx/ComplaintInsert")
    Call<ServiceResponse> insertComplaint(@Query("Request") String encRequest, @Query("Keydata") String encryptedKey);

     @GET("Complaint.asmx/ComplaintReport")
    Call<ServiceResponse> getComplaintReport(@Query("Request") String encRequest, @Query("Keydata") String encryptedKey);

     @GET("BalanceRequest.asmx/RequestReport")
    Call<ServiceResponse> getBalanceRequestReport(@Query("Request")String encRequest, @Query("Keydata") String encryptedKey);

     @GET("ChangeMobileNo.asmx/UpdateMobile")
    Call<ServiceResponse> updateMobile(@Query("Request")String encRequest, @Query("Keydata") String encryptedKey);

     @GET("ROffers.asmx/Select")
    Call<ServiceResponse> selectOffers(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("SimplePlans.asmx/Select")
    Call<ServiceResponse> selectPlans(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("SimplePlans.asmx/SelectDTHPlans")
    Call<ServiceResponse> selectDthPlans(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("SimplePlans.asmx/SelectDTHUser")
    Call<ServiceResponse> selectDthUser(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("LoginUser.asmx/SelectUser")
    Call<ServiceResponse> selectUser(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("LoginUser.asmx/SelectUserWithOTP")
    Call<ServiceResponse> selectUserWithOtp(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("androidrecharge.asmx/AllOperator")
    Call<ServiceResponse> getAllOperators(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("LoginUser.asmx/SelectBalance")
    Call<ServiceResponse> selectBalance(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     /**
      * The path is sent with the casing written here, which differs from the androidrecharge.asmx
      * path of getAllOperators.
      */
     @GET("AndroidRecharge.ASMX/Recharge")
    Call<ServiceResponse> recharge(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("FreeUserRegistration.asmx/UserRegistration")
    Call<ServiceResponse> registerFreeUser(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("UserActivation.asmx/UserRegistration")
    Call<ServiceResponse> activateUser(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

     @GET("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<ServiceResponse> getLastTenRecharges(@Query("Request")String encRequest,@Query("Keydata") String encryptedKey);

    @GET("DateWiseReport.asmx/RechargeReport")
    Call<ServiceResponse> getRechargeReport(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("ChangePassword.asmx/UpdatePassword")
    Call<ServiceResponse> updatePassword(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceTransfer.asmx/BalTransfer")
    Call<ServiceResponse> transferBalance(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("DownlineReport.asmx/DownlineMember")
    Call<ServiceResponse> getDownlineReport(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    /**
     * Builds the same request as getDownlineReport; the two differ only in name.
     */
    @GET("DownlineReport.asmx/DownlineMember")
    Call<ServiceResponse> getDownlineMembers(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ServiceResponse> getBalanceTransferReport(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ServiceResponse> getBalanceReceiveReport(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceRequest.asmx/BalRequest")
    Call<ServiceResponse> requestBalance(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceTransfer.asmx/WalletReceiver")
    Call<ServiceResponse> receiveWalletBalance(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("update.asmx/UpdatePin")
    Call<ServiceResponse> updatePin(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceReverse.asmx/BalReverse")
    Call<ServiceResponse> reverseBalance(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    /**
     * Path casing here differs from the BalanceTransferReport.asmx paths of the other report
     * methods.
     */
    @GET("Balancetransferreport.asmx/WalletReceiver")
    Call<ServiceResponse> getWalletReceiverReport(@Query("Request") String request, @Query("Keydata") String keyData);

    @GET("selectNotification.asmx/selectNotification")
    Call<ServiceResponse> selectNotifications(@Query("Request") String request, @Query("Keydata") String keyData);

    /**
     * Same path as getBalanceTransferReport, and getBalanceReceiveHistory below likewise matches
     * getBalanceReceiveReport.
     */
    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ServiceResponse> getBalanceTransferHistory(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ServiceResponse> getBalanceReceiveHistory(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("ForgotPassword.asmx/ResetPassword")
    Call<ServiceResponse> resetPassword(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    @GET("QuickSearch.asmx/SelectRechargeReport")
    Call<ServiceResponse> selectRechargeReport(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

    /**
     * Like payBill it targets ElectricityViewPay.asmx; which base URL it reaches depends on
     * whether the implementation came from retrofit or billingRetrofit.
     */
    @GET("ElectricityViewPay.asmx/ViewBill")
    Call<ServiceResponse> viewBill(@Query("Request")String encRequest, @Query("Keydata") String Keydata);

}
