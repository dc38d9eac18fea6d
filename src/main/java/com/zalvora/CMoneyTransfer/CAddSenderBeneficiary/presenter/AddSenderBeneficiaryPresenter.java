package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.presenter;

import com.zalvora.CMoneyTransfer.CMoneyTransfer.api.TransferApi;
import com.zalvora.model.ServiceResponse;
import com.zalvora.h.DebugLogger;
import com.zalvora.userContent.Messages;

import e.c_2;
import e.e_2;
import e.p;

/**
 * Runs the sender and beneficiary calls and reports each result through view or beneficiaryView,
 * passing the arguments through unchanged.
 */
public class AddSenderBeneficiaryPresenter {

    /**
     * Starts as null and every method except updateBeneficiary calls it from its callbacks, so set
     * it before any of those calls returns.
     */
    public AddSenderBeneficiaryView view = null;
    /**
     * Only updateBeneficiary reports here; set it before calling that method.
     */
    public BeneficiaryView beneficiaryView = null;

    public void fetchSenderDetails(String encryptedString) {
        TransferApi transferApi = TransferApi.retrofit.a(TransferApi.class);

        c_2<ServiceResponse> call = transferApi.getBankDetails(encryptedString);

        // These callbacks run after fetchSenderDetails has returned, so the view can be called
        // after the caller has moved on.
        call.a(new e_2<ServiceResponse>() {

            @Override
            public void a(c_2<ServiceResponse> call, p<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    // Only a result equal to 200 reaches the status checks; any other value goes
                    // to onError with the generic message.
                    if (response.a() == 200) {

                        // Status is compared ignoring case and data must be non-empty; any other
                        // status, or empty data, leads to no view call here.
                        if (response.b().getStatus().equalsIgnoreCase("SUCCESS") && !response.b().getData().equals("")){
                            logger.log("onResponseBody",response.b().getData());

                            view.onSenderIdReceived(response.b().getData());
                        }

                    } else
                        view.onError(Messages.wrongResponse);
                }catch (Exception e){
                    // A null status or data throws on the checks above and ends here, with no view
                    // call.
                    e.printStackTrace();
                }
            }

            @Override
            public void a(c_2<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());
            }
        });
    }

    public void addSender(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.a(TransferApi.class);

        c_2<ServiceResponse> call = transferApi.senderRegistration(encString, encKey);

        call.a(new e_2<ServiceResponse>() {

            @Override
            public void a(c_2<ServiceResponse> call, p<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.a() == 200) {

                        // SUCCESS and FAILURE each need non-empty data; any other status, or
                        // either one with empty data, sends the raw status text to onError.
                        if (response.b().getStatus().equalsIgnoreCase("SUCCESS") && !response.b().getData().equals("")){
                            logger.log("onResponseBody",response.b().getData());

                            view.onSenderSuccess(response.b().getData());
                        }
                        else if (response.b().getStatus().equalsIgnoreCase("FAILURE") && !response.b().getData().equals("")){

                            // The FAILURE data itself is the message the view shows.
                            view.onSenderFailure(response.b().getData());
                        }
                        else {
                            view.onError(response.b().getStatus());
                        }


                    } else
                        view.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void a(c_2<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());
                // A failed call gives the same generic message as a result other than 200, so the
                // view cannot tell the two apart.
                view.onError(Messages.wrongResponse);
            }
        });
    }


    public void addBeneficiary(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.a(TransferApi.class);

        c_2<ServiceResponse> call = transferApi.beneficiaryRegistration(encString, encKey);

        call.a(new e_2<ServiceResponse>() {

            @Override
            public void a(c_2<ServiceResponse> call, p<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.a() == 200) {

                        if (response.b().getStatus().equalsIgnoreCase("SUCCESS") && !response.b().getData().equals("")){
                            logger.log("onResponseBody",response.b().getData());

                            // Uses the same sender callbacks as addSender, so the view cannot tell
                            // from the callback which call finished.
                            view.onSenderSuccess(response.b().getData());
                        }
                        else if (response.b().getStatus().equalsIgnoreCase("FAILURE") && !response.b().getData().equals("")){

                            logger.log("onResponseBodyF",response.b().getData());

                            view.onSenderFailure(response.b().getData());
                        }
                        else {

                            logger.log("onResponseBodyE",response.b().getData());

                            view.onError(response.b().getStatus());
                        }


                    } else
                        view.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void a(c_2<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());

                view.onError(Messages.wrongResponse);
            }
        });
    }


    public void updateSender(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.a(TransferApi.class);

        c_2<ServiceResponse> call = transferApi.verifyBeneficiaryAccount(encString, encKey);

        call.a(new e_2<ServiceResponse>() {

            @Override
            public void a(c_2<ServiceResponse> call, p<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.a() == 200) {

                        if (response.b().getStatus().equalsIgnoreCase("SUCCESS") && !response.b().getData().equals("")) {
                            logger.log("onResponseBody", response.b().getData());

                            // SUCCESS and FAILURE map to the update callbacks here rather than the
                            // add ones.
                            view.onSenderUpdated(response.b().getData());
                        }
                        else if (response.b().getStatus().equalsIgnoreCase("FAILURE") && !response.b().getData().equals("")) {

                            logger.log("onResponseBodyF", response.b().getData());

                            view.onSenderUpdateFailure(response.b().getData());
                        }
                        else {

                            logger.log("onResponseBodyE", response.b().getData());

                                view.onError(response.b().getStatus());
                        }
                    } else
                        view.onError(Messages.wrongResponse);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void a(c_2<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());

                view.onError(Messages.wrongResponse);
            }
        });
    }

    public void updateBeneficiary(String encString, String encKey) {
        TransferApi transferApi = TransferApi.retrofit.a(TransferApi.class);

        c_2<ServiceResponse> call = transferApi.beneficiaryOtpVerification(encString, encKey);

        call.a(new e_2<ServiceResponse>() {

            @Override
            public void a(c_2<ServiceResponse> call, p<ServiceResponse> response) {

                try {
                    DebugLogger logger = new DebugLogger();

                    if (response.a() == 200) {

                        // All results of this call go to beneficiaryView, never to view.
                        if (response.b().getStatus().equalsIgnoreCase("SUCCESS") && !response.b().getData().equals("")) {
                            logger.log("onResponseBodyS", response.b().getData());

                            beneficiaryView.onBeneficiarySuccess(response.b().getData());
                        }
                        else if (response.b().getStatus().equalsIgnoreCase("FAILURE") && !response.b().getData().equals("")) {

                            logger.log("onResponseBodyF", response.b().getData());

                            beneficiaryView.onBeneficiaryFailure(response.b().getData());
                        }
                        else {

                            logger.log("onResponseBodyE", response.b().getData());

                            beneficiaryView.onError(response.b().getStatus());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void a(c_2<ServiceResponse> call, Throwable t) {

                DebugLogger logger = new DebugLogger();

                logger.log("onFailure",t.getMessage());

                // Same generic message as the other failure paths, but sent to beneficiaryView.
                beneficiaryView.onError(Messages.wrongResponse);
            }
        });
    }
}
