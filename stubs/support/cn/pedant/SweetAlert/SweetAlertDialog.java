// Stand-in for SweetAlertDialog: a platform AlertDialog with a title, icon, message and one confirm button.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;

public class SweetAlertDialog extends AlertDialog {

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    /** setTitleText */
    public SweetAlertDialog a(String title) {
        setTitle(title);
        return this;
    }

    /** setCustomImage */
    public SweetAlertDialog a(int iconRes) {
        setIcon(iconRes);
        return this;
    }

    /** setContentText */
    public SweetAlertDialog b(String content) {
        setMessage(content);
        return this;
    }

    /** setConfirmClickListener */
    public SweetAlertDialog a(final OnSweetClickListener listener) {
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> listener.onClick(this));
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }
}
