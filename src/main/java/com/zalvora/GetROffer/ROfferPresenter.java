/*
 * Fetches recharge offers, plan details, plan summaries and customer information through
 * ApiService, one method per endpoint, and hands each asynchronous reply to the single ROfferView
 * held in view. All four methods route replies the same way. Only HTTP 200 is read: an exact
 * uppercase SUCCESS or FAILURE status with a non-empty message passes that message on, and any
 * other status goes to onError unchanged. Non-200 codes, exceptions and network failures send
 * Messages.genericError. The view must be assigned before a fetch starts.
 */
package com.zalvora.GetROffer;

import com.zalvora.model.ServiceResponse;
import com.zalvora.h.DebugLogger;
import com.zalvora.j.ApiService;
import com.zalvora.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ROfferPresenter {

    /**
     * One view serves all four requests. fetchOfferDetail and fetchOfferSummary both report
     * success through onDetailLoaded, so the view cannot tell those two replies apart when both
     * are in flight.
     */
    public ROfferView view = null;
    /**
     * This one logger instance is shared by every callback of this presenter.
     */
    DebugLogger logger = new DebugLogger();

    public void fetchOffers(String request,String keyData){

        // Each fetch builds a new proxy from ApiService's shared retrofit and enqueues the call,
        // so the method returns before any reply arrives.
        ApiService api = ApiService.retrofit.create(ApiService.class);
        Call<ServiceResponse> call = api.selectOffers(request,keyData);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                // The HTTP code is logged before any check, so every reply, including a non-200
                // one, leaves a trace.
                logger.log("onResponseCode",""+response.code());
                // A null body, status or message throws here. It is printed, and the view gets the
                // generic error.
                try {
                    // Only code 200 is read. Any other code gets the generic error.
                    if(response.code()==200){

                        // equals is case-sensitive here. Status "success" with message "ok"
                        // matches neither branch and reaches onError("success").
                        if(response.body().getStatus().equals("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            view.onOffersLoaded(response.body().getMessage());
                        }else if(response.body().getStatus().equals("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            view.onFailure(response.body().getMessage());
                        }else{
                            // Also reached by SUCCESS or FAILURE with an empty message; in that
                            // case the status word itself becomes the error text.
                            view.onError(response.body().getStatus());
                        }

                    }else{
                        view.onError(Messages.genericError);
                    }
                }catch (Exception e){e.printStackTrace();view.onError(Messages.genericError);}
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // Handles network or conversion errors. t.getMessage() may be null and is only
                // logged; the view gets the generic error.
                logger.log("err",t.getMessage());
                view.onError(Messages.genericError);
            }
        });
    }

    /**
     * Requests plans through selectPlans and reports a success through onDetailLoaded; failure and
     * error routing match fetchOffers.
     */
    public void fetchOfferDetail(String request,String keyData){

        ApiService api = ApiService.retrofit.create(ApiService.class);
        Call<ServiceResponse> call = api.selectPlans(request,keyData);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                logger.log("onResponseCode",""+response.code());
                try {
                    if(response.code()==200){

                        if(response.body().getStatus().equals("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseBody",response.body().getMessage());
                            view.onDetailLoaded(response.body().getMessage());
                        }else if(response.body().getStatus().equals("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            view.onFailure(response.body().getMessage());
                        }else{
                            view.onError(response.body().getStatus());
                        }

                    }else{
                        view.onError(Messages.genericError);
                    }
                }catch (Exception e){e.printStackTrace();view.onError(Messages.genericError);}
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                logger.log("err",t.getMessage());
                view.onError(Messages.genericError);
            }
        });
    }

    /**
     * Calls selectDthPlans and, like fetchOfferDetail, reports a success through onDetailLoaded,
     * so both kinds of result reach the view through the same method.
     */
    public void fetchOfferSummary(String request,String keyData){

        ApiService api = ApiService.retrofit.create(ApiService.class);
        Call<ServiceResponse> call = api.selectDthPlans(request,keyData);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                logger.log("onResponseCode",""+response.code());
                try {
                    if(response.code()==200){

                        // Unlike fetchOffers, logs the full message of a success before it reaches
                        // the view.
                        if(response.body().getStatus().equals("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseBody",response.body().getMessage());
                            view.onDetailLoaded(response.body().getMessage());
                        }else if(response.body().getStatus().equals("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            view.onFailure(response.body().getMessage());
                        }else{
                            view.onError(response.body().getStatus());
                        }

                    }else{
                        view.onError(Messages.genericError);
                    }
                }catch (Exception e){e.printStackTrace();view.onError(Messages.genericError);}
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                logger.log("err",t.getMessage());
                view.onError(Messages.genericError);
            }
        });
    }

    /**
     * Results go to onCustomerInfoLoaded. Failure and error routing match fetchOfferDetail.
     */
    public void fetchCustomerInfo(String request,String keyData){

        ApiService api = ApiService.retrofit.create(ApiService.class);
        Call<ServiceResponse> call = api.selectDthUser(request,keyData);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                logger.log("onResponseCode",""+response.code());
                try {
                    if(response.code()==200){

                        if(response.body().getStatus().equals("SUCCESS") &&
                                !response.body().getMessage().equals("")){
                            logger.log("onResponseBody",response.body().getMessage());
                            // onCustomerInfoLoaded is called from this method alone.
                            view.onCustomerInfoLoaded(response.body().getMessage());
                        }else if(response.body().getStatus().equals("FAILURE") &&
                                !response.body().getMessage().equals("")){
                            view.onFailure(response.body().getMessage());
                        }else{
                            view.onError(response.body().getStatus());
                        }

                    }else{
                        view.onError(Messages.genericError);
                    }
                }catch (Exception e){e.printStackTrace();view.onError(Messages.genericError);}
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                logger.log("err",t.getMessage());
                view.onError(Messages.genericError);
            }
        });


    }


}
