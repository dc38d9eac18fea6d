/*
 * Requests a new beneficiary OTP through TransferApi and reports the asynchronous outcome through
 * two listener fields, both of which must be set before resendOtp is called. HTTP 200 replies go
 * to view as resent, failure or error, chosen by a case-insensitive status check and a non-empty
 * message. Any other HTTP code goes to callback, and a network failure goes to view.onError.
 */
package com.zalvora.CMoneyTransfer.presenter;

import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter.BeneficiaryView;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.api.TransferApi;
import com.zalvora.CMoneyTransfer.callback.MessageCallback;
import com.zalvora.model.ServiceResponse;
import com.zalvora.h.DebugLogger;
import com.zalvora.userContent.Messages;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendOtpPresenter {
    //callback to be notified when the server answers with a non-200 code
    public MessageCallback callback = null;

    /**
     * Receives every outcome except a non-200 HTTP reply, and onFailure calls it outside any try
     * block.
     */
    public BeneficiaryView view = null;

    public void resendOtp(String request , String keyData){

        TransferApi api = TransferApi.retrofit.create(TransferApi.class);
        Call<ServiceResponse> call = api.beneficiaryResendOtp(request,keyData);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                try {
                    DebugLogger logger = new DebugLogger();
                    if(response.code()==HttpURLConnection.HTTP_OK){
                        // Example: status "Failure" with message "Limit reached" calls
                        // onOtpResendFailure("Limit reached"). A SUCCESS status with an empty
                        // message ends in onError("SUCCESS").
                        if(response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseBodyS", response.body().getMessage());
                            view.onOtpResent(response.body().getMessage());
                        }else if(response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseBodyF", response.body().getMessage());
                            view.onOtpResendFailure(response.body().getMessage());
                        }else{
                            logger.log("onResponseBodyE", response.body().getMessage());
                            view.onError(response.body().getStatus());
                        }
                    }else{
                        callback.onMessage(Messages.wrongResponse);
                    }

                } catch (Exception e) {
                    // A null body, status or message, or an unset listener, lands here: the trace
                    // is printed and no listener is told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                new DebugLogger().log("onFailure",t.getMessage());
                view.onError(Messages.wrongResponse);
            }
        });
    }
}
