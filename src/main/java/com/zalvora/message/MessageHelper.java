/*
 * Wraps Android toasts behind several method names, each of which ends in either showError or
 * showInfo.
 */
package com.zalvora.message;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user. Errors stay on screen longer than the other kinds.
 */
public class MessageHelper {
    /**
     * Context the toasts are made with; it is kept for the helper's whole life, so a helper built
     * from an activity holds that activity.
     */
    Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showInfo(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showSuccess(String message) {
        showInfo(message);
    }

    public void showMessage(String message) {
        showInfo(message);
    }

    /**
     * showErrorMessage and showAlert lead to the long toast; show, showMessage, showSuccess and
     * showSuccessMessage all lead to the short one.
     */
    public void showErrorMessage(String message) {
        showError(message);
    }

    public void showSuccessMessage(String message) {
        showSuccess(message);
    }

    public void show(String message) {
        showMessage(message);
    }

    public void showAlert(String message) {
        showError(message);
    }
}
