/*
 * Sends transfer and transfer-report requests through TransferApi and routes each asynchronous
 * reply to a listener field that the caller must assign before starting the request. Both methods
 * make the same decision on HTTP 200. A status of SUCCESS or FAILURE in any letter case, with a
 * non-empty message, passes that message on; anything else passes the status string as an error.
 * Non-200 replies and network failures pass Messages.wrongResponse.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer.api;

import com.zalvora.model.ServiceResponse;
import com.zalvora.h.DebugLogger;
import com.zalvora.report.moneyTransferReport.MoneyTxPresenter;
import com.zalvora.report.moneyTransferReport.moneyTransferReceipt.ReceiptPresenterImpl;
import com.zalvora.userContent.Messages;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPresenter {

    //callback for the transfer result
    public TransferCallback callback = null;
    /**
     * Receives the results of moneyTransferReport and must be set before that method is called.
     */
    public MoneyTxPresenter reportView = null;
    public ReceiptPresenterImpl receiptView = null;

    /**
     * Builds a fresh proxy from the shared Retrofit and enqueues the call, so the method returns
     * at once. The result arrives later through callback, which must already be non-null.
     */
    public void transferAmount(String request , String keyData){
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);
        Call<ServiceResponse> call = transferApi.transferAmount(request,keyData);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {


                try {
                    DebugLogger logger = new DebugLogger();
                    if (response.code()==HttpURLConnection.HTTP_OK){
                        // Example: status "success" with message "Done" reaches onSuccess("Done").
                        // Status "SUCCESS" with message "" skips both branches and reaches
                        // onError("SUCCESS"). A null body, status or message throws instead, and
                        // the catch below only prints the trace, so no callback method runs.
                        if(response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseBody", response.body().getMessage());
                            callback.onSuccess(response.body().getMessage());
                        }else if(response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            callback.onFailure(response.body().getMessage());
                        }else{
                            callback.onError(response.body().getStatus());
                        }
                    }else {
                        callback.onError(Messages.wrongResponse);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Runs on connection or conversion errors. The Throwable's message is only logged,
                // and the listener gets the fixed wrongResponse text. No try block guards this
                // path, so a null callback throws here.
                new DebugLogger().log("onFailure",t.getMessage());
                callback.onError(Messages.wrongResponse);
            }
        });
    }

    /**
     * Routes replies the same way as transferAmount, but results go to reportView's
     * onReportLoaded, onReportFailure and onReportError.
     */
    public void moneyTransferReport(String request,String keyData){
        TransferApi transferApi = TransferApi.retrofit.create(TransferApi.class);
        Call<ServiceResponse> call = transferApi.moneyTransferReport(request,keyData);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {


                try {
                    DebugLogger logger = new DebugLogger();
                    if (response.code()==HttpURLConnection.HTTP_OK){
                        if(response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseTxReportBodyS", response.body().getMessage());
                            reportView.onReportLoaded(response.body().getMessage());
                        }else if(response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseTxReportBodyF", response.body().getMessage());
                            reportView.onReportFailure(response.body().getMessage());
                        }else{
                            // Logs the message even on this error path, although only the status
                            // is forwarded to the view.
                            logger.log("onResponseTxReportBodyE", response.body().getMessage());
                            reportView.onReportError(response.body().getStatus());
                        }
                    }else {
                        reportView.onReportError(Messages.wrongResponse);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                new DebugLogger().log("onTxReportFailure",t.getMessage());
                reportView.onReportError(Messages.wrongResponse);
            }
        });
    }


}
