/*
 * Wraps one indeterminate, non-cancelable progress dialog built in the constructor, so showLoader
 * and hideLoader act on the same instance. The user cannot cancel it, so each show needs a
 * matching hideLoader call to close it.
 */
package com.zalvora.loader;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    Context context;
    ProgressDialog progressDialog;

    public LoadingDialog(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
    }

    public void showLoader() {

        if (progressDialog != null) {
            progressDialog.show();
        }

    }

    public void hideLoader() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
