/*
 * Routes one request by action name to its ApiService endpoint and turns the reply into one of
 * three calls on a per-action Reply: success, failure or error. Before send, the caller must set
 * the field that action reads: callback for the login, password reset, recharge and notification
 * actions, and the dedicated presenter field for the others. send copies that listener into a
 * final local, so changing the field afterwards does not redirect a request already sent.
 */
package com.zalvora.j;

import com.zalvora.GetROffer.ROfferView;
import com.zalvora.balanceTransfer.BalanceTransferPresenter;
import com.zalvora.crypto.AesCipher;
import com.zalvora.h.DebugLogger;
import com.zalvora.i.NotificationHandler;
import com.zalvora.login.LoginPresenter;
import com.zalvora.model.ServiceResponse;
import com.zalvora.report.commissionStructure.CommissionPresenter;
import com.zalvora.report.complaintReport.ComplaintPresenter;
import com.zalvora.report.searchMobile.SearchPresenter;
import com.zalvora.stockRequest.StockRequestPresenter;
import com.zalvora.stockRequest.StockRequestPresenterImpl;
import com.zalvora.recharge.RechargeCallback;
import com.zalvora.userContent.Messages;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one request to the portal by action name and hands the reply to the listener the sender
 * set. SUCCESS and FAILURE replies pass on the still encrypted message; any other status, or a
 * failed call, passes a plain text. Replies arrive on the main thread.
 */
public class ServerRequest {

    /**
     * The expected type depends on the action: LoginPresenter for Login, LoginWithOTP and
     * ForgotPassword; RechargeCallback for Recharge and LastTransactionInRecharge;
     * NotificationHandler for GetNotification. A mismatched type fails with ClassCastException
     * while send runs.
     */
    public Object callback;
    /**
     * Read by BalanceTransfer, BalanceReverse, DownLineForDropDown and ViewUser.
     */
    public BalanceTransferPresenter balanceTransferPresenter;
    public StockRequestPresenter responseListener;
    public CommissionPresenter commissionListener;
    public ComplaintPresenter complaintListener;
    public SearchPresenter listener;

    /**
     * An action not listed in the switch matches no case, so nothing is sent and no listener is
     * ever called.
     */
    public void send(String request, String keyData, String action) {
        // A fresh service proxy is built from the shared Retrofit instance on every send.
        ApiService api = ApiService.retrofit.create(ApiService.class);
        switch (action) {
            case "Login":
                enqueue(api.selectUser(request, keyData), loginReply());
                break;
            case "LoginWithOTP":
                enqueue(api.selectUserWithOtp(request, keyData), loginReply());
                break;
            case "ForgotPassword":
                // Only failure and error call onRequestComplete here; success hands the message
                // straight to onForgotPasswordResponse.
                final LoginPresenter presenter = (LoginPresenter) callback;
                enqueue(api.resetPassword(request, keyData), new Reply() {
                    void success(String message) {
                        presenter.onForgotPasswordResponse(message);
                    }

                    void failure(String message) {
                        presenter.onRequestComplete();
                        presenter.onLoginError(message);
                    }

                    void error(String message) {
                        presenter.onRequestComplete();
                        presenter.onPasswordResetResult(message);
                    }
                });
                break;
            case "Recharge":
            case "LastTransactionInRecharge":
                final RechargeCallback recharge = (RechargeCallback) callback;
                // Both actions share one reply and differ only by this flag. It picks the endpoint
                // and, on success, whether the message goes to onRechargeResult or onPlansResult.
                final boolean isRecharge = action.equals("Recharge");
                enqueue(isRecharge ? api.recharge(request, keyData) : api.getLastTenRecharges(request, keyData), new Reply() {
                    void success(String message) {
                        recharge.stopLoading();
                        if (isRecharge) {
                            recharge.onRechargeResult(message);
                        } else {
                            recharge.onPlansResult(message);
                        }
                    }

                    // The callback must also implement ROfferView, or a FAILURE reply throws
                    // ClassCastException here.
                    void failure(String message) {
                        ((ROfferView) recharge).onFailure(message);
                    }

                    void error(String message) {
                        recharge.showError(message);
                    }
                });
                break;
            case "GetNotification":
                final NotificationHandler handler = (NotificationHandler) callback;
                enqueue(api.selectNotifications(request, keyData), new Reply() {
                    void success(String message) {
                        handler.onResponse(message);
                    }

                    // FAILURE is treated like any other error, so the handler only ever sees
                    // SUCCESS messages and everything else is only logged.
                    void failure(String message) {
                        error(message);
                    }

                    void error(String message) {
                        new DebugLogger().log("GetNotification", message);
                    }
                });
                break;
            case "StockRequest":
                // Each of the three paths hides the loader before handing over the message. error
                // also needs the listener to be a StockRequestPresenterImpl, because it is cast
                // before forwardResponse.
                final StockRequestPresenter stock = responseListener;
                enqueue(api.requestBalance(request, keyData), new Reply() {
                    void success(String message) {
                        stock.hideLoader();
                        stock.handleSuccessResponse(message);
                    }

                    void failure(String message) {
                        stock.hideLoader();
                        stock.handleResponse(message);
                    }

                    void error(String message) {
                        stock.hideLoader();
                        ((StockRequestPresenterImpl) stock).forwardResponse(message);
                    }
                });
                break;
            case "CommmissionStructure":
                final CommissionPresenter commission = commissionListener;
                enqueue(api.getCommissionReport(request, keyData), new Reply() {
                    void success(String message) {
                        commission.hideProgress();
                        commission.parseResponse(message);
                    }

                    void failure(String message) {
                        // Tries to decrypt the FAILURE message so handleError gets readable text;
                        // if decryption throws, the still encrypted text is passed on unchanged.
                        // Routing it through error then also ends the progress indicator.
                        try {
                            message = new AesCipher().decrypt(message);
                        } catch (Exception e) {
                        }
                        error(message);
                    }

                    void error(String message) {
                        commission.hideProgress();
                        commission.handleError(message);
                    }
                });
                break;
            case "ViewComplaint":
                // Every path ends the progress indicator before routing the message, so a reply of
                // any kind stops it.
                final ComplaintPresenter complaint = complaintListener;
                enqueue(api.getComplaintReport(request, keyData), new Reply() {
                    void success(String message) {
                        complaint.hideProgress();
                        complaint.handleComplaintList(message);
                    }

                    void failure(String message) {
                        complaint.hideProgress();
                        complaint.handleResponse(message);
                    }

                    void error(String message) {
                        complaint.hideProgress();
                        complaint.showMessage(message);
                    }
                });
                break;
            case "SearchNumber":
                // search.onComplete runs first on all three paths, before the outcome-specific
                // call.
                final SearchPresenter search = listener;
                enqueue(api.selectRechargeReport(request, keyData), new Reply() {
                    void success(String message) {
                        search.onComplete();
                        search.onSuccess(message);
                    }

                    void failure(String message) {
                        search.onComplete();
                        search.onFailure(message);
                    }

                    void error(String message) {
                        search.onComplete();
                        search.onError(message);
                    }
                });
                break;
            case "BalanceTransfer":
                // Transfer and reversal share one reply, so the presenter cannot tell which of the
                // two actions a message came from.
                enqueue(api.transferBalance(request, keyData), transferReply(false));
                break;
            case "BalanceReverse":
                enqueue(api.reverseBalance(request, keyData), transferReply(false));
                break;
            case "DownLineForDropDown":
            case "ViewUser":
                // Both actions call the same downline endpoint and use the same reply, differing
                // only in the request passed.
                enqueue(api.getDownlineMembers(request, keyData), transferReply(true));
                break;
        }
    }

    /** Transfer and reversal replies; the downline list ends the loader here as its handler does not. */
    private Reply transferReply(final boolean downline) {
        // Copied when the reply is built, so the reply keeps the presenter that was set when send
        // ran.
        final BalanceTransferPresenter presenter = balanceTransferPresenter;
        return new Reply() {
            void success(String message) {
                if (downline) {
                    presenter.handleDownlineResponse(message);
                    presenter.hideProgress();
                } else {
                    presenter.handleDropdownResponse(message);
                }
            }

            void failure(String message) {
                // FAILURE messages from all four transfer-related actions reach this one handler,
                // still encrypted.
                presenter.handleTransferResponse(message);
            }

            void error(String message) {
                presenter.showError(message);
            }
        };
    }

    /**
     * Shared by Login and LoginWithOTP. Every path first calls onRequestComplete, then passes the
     * message on by outcome.
     */
    private Reply loginReply() {
        // The cast happens while the reply is built inside send, so a callback of the wrong type
        // fails before the request is queued.
        final LoginPresenter presenter = (LoginPresenter) callback;
        return new Reply() {
            void success(String message) {
                presenter.onRequestComplete();
                presenter.onLoginResponse(message);
            }

            void failure(String message) {
                presenter.onRequestComplete();
                presenter.onLoginError(message);
            }

            void error(String message) {
                presenter.onRequestComplete();
                presenter.showLoginError(message);
            }
        };
    }

    /**
     * Classifies each reply in order. A non-200 code or a missing body is an error carrying
     * Messages.wrongResponse. Otherwise the status, compared ignoring case, picks success or
     * failure with the raw message, and any other status is passed to error as the text itself;
     * for example, a body with status "PENDING" calls error("PENDING"). A transport failure always
     * maps to Messages.genericError.
     */
    private void enqueue(Call<ServiceResponse> call, final Reply reply) {
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                ServiceResponse body = response.body();
                // Checked before the status, so getStatus is never called on a null body.
                if (response.code() != HttpURLConnection.HTTP_OK || body == null) {
                    reply.error(Messages.wrongResponse);
                } else if ("SUCCESS".equalsIgnoreCase(body.getStatus())) {
                    reply.success(body.getMessage());
                } else if ("FAILURE".equalsIgnoreCase(body.getStatus())) {
                    reply.failure(body.getMessage());
                } else {
                    reply.error(body.getStatus());
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                reply.error(Messages.genericError);
            }
        });
    }

    /** What one action does with each kind of reply. */
    abstract static class Reply {
        abstract void success(String message);

        abstract void failure(String message);

        abstract void error(String message);
    }
}
