// Stand-in for SweetAlertDialog: a platform AlertDialog with a title, icon, message and one confirm button.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;

public class SweetAlertDialog extends AlertDialog {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;

    /**
     * alertType is ignored here, whereas SweetAlertDialog shows an icon that matches the type,
     * such as error or success.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String title) {
        setTitle(title);
        return this;
    }

    public SweetAlertDialog setCustomImage(int iconRes) {
        setIcon(iconRes);
        return this;
    }

    public SweetAlertDialog setContentText(String content) {
        setMessage(content);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> listener.onClick(this));
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }
}
