package com.zalvora.j;

import c.w;

import com.zalvora.g.ServiceResponse;
import com.zalvora.userContent.ApiUrls;

import e.a.a.a_2;
import e.b.f;
import e.b.s;
import e.c_2;
import e.q;

import java.util.concurrent.TimeUnit;

/**
 * Fields of an interface are static and final, so both instances and their client are created once
 * and shared by every user of this type.
 */
public interface ApiService {

    /**
     * The one client sets three timeouts, all 50 seconds.
     */
    w httpClient = new w.a_2()
            .a(50, TimeUnit.SECONDS)
            .c(50, TimeUnit.SECONDS)
            .b(50, TimeUnit.SECONDS)
            .a();

     /**
      * Uses ApiUrls.baseApiUrl; the paths below are relative strings with no leading slash.
      */
     q retrofit = new q.a_2()
            .a(ApiUrls.baseApiUrl)
            .a(a_2.a())
            .a(httpClient)
            .a();

     /**
      * Same client as retrofit, but built on ApiUrls.billingUrl.
      */
     q retrofitAlt = new q.a_2()
            .a(ApiUrls.billingUrl)
            .a(a_2.a())
            .a(httpClient)
            .a();

     /**
      * Every call sends the encrypted body as "Request" and the encrypted key as "Keydata".
      */
     @f(a = "ElectricityViewPay.asmx/PayBill")
     c_2<ServiceResponse> payBill(@s(a = "Request")String encRequest, @s(a = "Keydata")String encKey);

     @f(a = "CommisionStructure.asmx/SelectCommissionReport")
    c_2<ServiceResponse> getCommissionReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String encryptedKey);

     /**
      * ComplaintSubmitTask posts to this same path through HttpURLConnection.
      */
     @f(a = "Complaint.asmx/ComplaintInsert")
    c_2<ServiceResponse> insertComplaint(@s(a ="Request") String encRequest, @s(a = "Keydata") String encryptedKey);

     @f(a = "Complaint.asmx/ComplaintReport")
    c_2<ServiceResponse> getComplaintReport(@s(a ="Request") String encRequest, @s(a ="Keydata") String encryptedKey);

     @f(a = "BalanceRequest.asmx/RequestReport")
    c_2<ServiceResponse> getBalanceRequestReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String encryptedKey);

     @f(a = "ChangeMobileNo.asmx/UpdateMobile")
    c_2<ServiceResponse> updateMobile(@s(a = "Request")String encRequest, @s(a = "Keydata") String encryptedKey);

     @f(a = "ROffers.asmx/Select")
    c_2<ServiceResponse> selectOffers(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "SimplePlans.asmx/Select")
    c_2<ServiceResponse> selectPlans(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "SimplePlans.asmx/SelectDTHPlans")
    c_2<ServiceResponse> selectDthPlans(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "SimplePlans.asmx/SelectDTHUser")
    c_2<ServiceResponse> selectDthUser(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "LoginUser.asmx/SelectUser")
    c_2<ServiceResponse> selectUser(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "LoginUser.asmx/SelectUserWithOTP")
    c_2<ServiceResponse> selectUserWithOtp(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "androidrecharge.asmx/AllOperator")
    c_2<ServiceResponse> getAllOperators(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "LoginUser.asmx/SelectBalance")
    c_2<ServiceResponse> selectBalance(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     /**
      * Path case is kept exactly as written; getAllOperators uses a different case for the same
      * service name.
      */
     @f(a = "AndroidRecharge.ASMX/Recharge")
    c_2<ServiceResponse> recharge(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "FreeUserRegistration.asmx/UserRegistration")
    c_2<ServiceResponse> registerFreeUser(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "UserActivation.asmx/UserRegistration")
    c_2<ServiceResponse> activateUser(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

     @f(a = "LastTenRechargeDetails.asmx/LastTenRechargeReport")
    c_2<ServiceResponse> getLastTenRecharges(@s(a = "Request")String encRequest,@s(a = "Keydata") String encryptedKey);

    @f(a = "DateWiseReport.asmx/RechargeReport")
    c_2<ServiceResponse> getRechargeReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "ChangePassword.asmx/UpdatePassword")
    c_2<ServiceResponse> updatePassword(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "BalanceTransfer.asmx/BalTransfer")
    c_2<ServiceResponse> transferBalance(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    /**
     * getDownlineMembers uses this same path.
     */
    @f(a = "DownlineReport.asmx/DownlineMember")
    c_2<ServiceResponse> getDownlineReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "DownlineReport.asmx/DownlineMember")
    c_2<ServiceResponse> getDownlineMembers(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    /**
     * getBalanceTransferHistory uses this same path.
     */
    @f(a = "BalanceTransferReport.asmx/BalanceTransfer")
    c_2<ServiceResponse> getBalanceTransferReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    /**
     * getBalanceReceiveHistory uses this same path.
     */
    @f(a = "BalanceTransferReport.asmx/BalanceReceive")
    c_2<ServiceResponse> getBalanceReceiveReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "BalanceRequest.asmx/BalRequest")
    c_2<ServiceResponse> requestBalance(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "BalanceTransfer.asmx/WalletReceiver")
    c_2<ServiceResponse> receiveWalletBalance(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "update.asmx/UpdatePin")
    c_2<ServiceResponse> updatePin(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "BalanceReverse.asmx/BalReverse")
    c_2<ServiceResponse> reverseBalance(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    /**
     * The service name is spelled in a different case from the BalanceTransferReport entries; keep
     * it as written.
     */
    @f(a = "Balancetransferreport.asmx/WalletReceiver")
    c_2<ServiceResponse> getWalletReceiverReport(@s(a = "Request") String request, @s(a = "Keydata") String keyData);

    @f(a = "selectNotification.asmx/selectNotification")
    c_2<ServiceResponse> selectNotifications(@s(a = "Request") String request, @s(a = "Keydata") String keyData);

    @f(a = "BalanceTransferReport.asmx/BalanceTransfer")
    c_2<ServiceResponse> getBalanceTransferHistory(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "BalanceTransferReport.asmx/BalanceReceive")
    c_2<ServiceResponse> getBalanceReceiveHistory(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "ForgotPassword.asmx/ResetPassword")
    c_2<ServiceResponse> resetPassword(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "QuickSearch.asmx/SelectRechargeReport")
    c_2<ServiceResponse> selectRechargeReport(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

    @f(a = "ElectricityViewPay.asmx/ViewBill")
    c_2<ServiceResponse> viewBill(@s(a = "Request")String encRequest, @s(a = "Keydata") String Keydata);

}
