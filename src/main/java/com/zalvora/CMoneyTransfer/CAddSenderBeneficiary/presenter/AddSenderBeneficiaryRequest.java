/*
 * Sends the setup requests for a money transfer to the server through TransferApi: the bank list,
 * sender registration, beneficiary registration, account verification and the beneficiary OTP
 * check. Each reply becomes a single call on a view. Every method builds a Retrofit call from its
 * encrypted arguments and enqueues it. A non-200 code or a transport failure sends
 * Messages.wrongResponse to onError. All methods except fetchBanks map an HTTP 200 reply the same
 * way: status SUCCESS or FAILURE, in any case, with non-empty data goes to a success or failure
 * callback, and anything else goes to onError with the status text. The two public view fields are
 * the only shared state.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter;

import com.zalvora.CMoneyTransfer.CMoneyTransfer.api.TransferApi;
import com.zalvora.model.ServiceResponse;
import com.zalvora.h.DebugLogger;
import com.zalvora.userContent.Messages;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSenderBeneficiaryRequest {

    /**
     * Starts as null and every method except verifyBeneficiaryOtp calls it from its callbacks, so set
     * it before any of those calls returns.
     */
    public AddSenderBeneficiaryView view = null;
    /**
     * Only verifyBeneficiaryOtp reports here; set it before calling that method.
     */
    public BeneficiaryView beneficiaryView = null;

    /**
     * Requests the bank list with a payload that is already encrypted. On HTTP 200, only a SUCCESS
     * status with non-empty data reaches the view, passed as the raw data string to
     * onBankListReceived. A FAILURE status, any other status or empty data produces no callback at
     * all.
     */
    public void fetchBanks(String encryptedString) {
        // Each request builds its own TransferApi proxy from the shared TransferApi.retrofit
        // instance.
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);

        Call<ServiceResponse> call = transferApi.getBankDetails(encryptedString);

        // These callbacks run after fetchBanks has returned, so the view can be called
        // after the caller has moved on.
        call.enqueue(new Callback<ServiceResponse>() {

            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                // The try covers all handling of the reply. An exception here, such as one from a
                // null body, status or data, is only printed and the view receives no callback.
                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        // equalsIgnoreCase lets "success" and "Success" match too. Data equal to
                        // "" counts as no result.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")){
                            logger.log("onResponseBody",response.body().getData());

                            view.onBankListReceived(response.body().getData());
                        }

                    } else
                        view.onError(Messages.wrongResponse);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                // Network and conversion errors arrive here rather than in onResponse. They always
                // map to the generic message, whatever t holds.
                logger.log("onFailure",t.getMessage());
                view.onError(Messages.wrongResponse);
            }
        });
    }

    /**
     * Registers a sender, passing both encrypted arguments to senderRegistration unchanged. On
     * HTTP 200, SUCCESS and FAILURE with non-empty data go to onSenderSuccess and onSenderFailure
     * with that data.
     */
    public void addSender(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);

        Call<ServiceResponse> call = transferApi.senderRegistration(encString, encKey);

        call.enqueue(new Callback<ServiceResponse>() {

            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    // Any code other than 200 takes the else branch, including other 2xx codes
                    // such as 201, and reports wrongResponse.
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")){
                            logger.log("onResponseBody",response.body().getData());

                            view.onSenderSuccess(response.body().getData());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")){

                            view.onSenderFailure(response.body().getData());
                        }
                        else {
                            // Reached for any other status or for empty data. For example, status
                            // "Success" with data "" passes the text "Success" to onError, not a
                            // message.
                            view.onError(response.body().getStatus());
                        }


                    } else
                        view.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());
                view.onError(Messages.wrongResponse);
            }
        });
    }


    /**
     * Registers a beneficiary with the same status mapping and the same view callbacks as
     * addSender (onSenderSuccess, onSenderFailure, onError). It differs only in its endpoint and
     * in logging the data on every branch.
     */
    public void addBeneficiary(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);

        Call<ServiceResponse> call = transferApi.beneficiaryRegistration(encString, encKey);

        call.enqueue(new Callback<ServiceResponse>() {

            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")){
                            logger.log("onResponseBody",response.body().getData());

                            view.onSenderSuccess(response.body().getData());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")){

                            logger.log("onResponseBodyF",response.body().getData());

                            view.onSenderFailure(response.body().getData());
                        }
                        else {

                            // Logs the data even when it is empty, which is one way this branch is
                            // reached.
                            logger.log("onResponseBodyE",response.body().getData());

                            view.onError(response.body().getStatus());
                        }


                    } else
                        view.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());

                view.onError(Messages.wrongResponse);
            }
        });
    }


    /**
     * Checks a beneficiary account. A SUCCESS or FAILURE reply with data becomes onAccountVerified
     * or onAccountVerificationFailure with that data. Other outcomes go to onError, as in
     * addSender.
     */
    public void verifyBeneficiaryAccount(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);

        Call<ServiceResponse> call = transferApi.verifyBeneficiaryAccount(encString, encKey);

        call.enqueue(new Callback<ServiceResponse>() {

            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")) {
                            logger.log("onResponseBody", response.body().getData());

                            view.onAccountVerified(response.body().getData());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")) {

                            logger.log("onResponseBodyF", response.body().getData());

                            view.onAccountVerificationFailure(response.body().getData());
                        }
                        else {

                            logger.log("onResponseBodyE", response.body().getData());

                                view.onError(response.body().getStatus());
                        }
                    } else
                        view.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());

                view.onError(Messages.wrongResponse);
            }
        });
    }

    /**
     * Uses the same status mapping as verifyBeneficiaryAccount, but every outcome goes to
     * beneficiaryView: onOtpVerified, onOtpVerificationFailure or onError.
     */
    public void verifyBeneficiaryOtp(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);

        Call<ServiceResponse> call = transferApi.beneficiaryOtpVerification(encString, encKey);

        call.enqueue(new Callback<ServiceResponse>() {

            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")) {
                            logger.log("onResponseBodyS", response.body().getData());

                            beneficiaryView.onOtpVerified(response.body().getData());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")) {

                            logger.log("onResponseBodyF", response.body().getData());

                            beneficiaryView.onOtpVerificationFailure(response.body().getData());
                        }
                        else {

                            logger.log("onResponseBodyE", response.body().getData());

                            beneficiaryView.onError(response.body().getStatus());
                        }
                    } else
                        beneficiaryView.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());

                beneficiaryView.onError(Messages.wrongResponse);
            }
        });
    }
}
