/*
 * Wires each of three show buttons to flip its password field between hidden and plain text, and
 * wires the change button to change. That method checks the fields in a fixed order, empty fields
 * first and then new against confirm. Only when both checks pass does it send the old and new
 * passwords to updatePassword with ApiReply.key(), leaving the outcome to an ApiReply built on
 * this activity.
 */
package com.zalvora.changePassword;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalvora.R;
import com.zalvora.databinding.AbstractChangePasswordBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.message.MessageHelper;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.TitleBar;

/**
 * Changes the user's password on the portal: old, new and confirm, each with a button that shows
 * or hides it.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    AbstractChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        TitleBar.show(this, "Change Password");
        showOnTap(binding.showOld, binding.editOldPassword);
        showOnTap(binding.showNew, binding.editNewPassword);
        showOnTap(binding.showConfirm, binding.editConfirmPassword);
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
    }

    void showOnTap(Button show, final EditText field) {
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an input type of exactly TYPE_CLASS_TEXT counts as shown, and it becomes a
                // password field. Any other value, such as the masked text-plus-password pair,
                // turns into plain text.
                field.setInputType(field.getInputType() == InputType.TYPE_CLASS_TEXT
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
            }
        });
    }

    /**
     * Returns false if the field holds any character, spaces included. Otherwise it marks the
     * field with Messages.enterFieldFormat filled in with name and returns true.
     */
    boolean empty(EditText field, String name) {
        if (field.getText().length() > 0) {
            return false;
        }
        field.setError(String.format(Messages.enterFieldFormat, name));
        return true;
    }

    void change() {
        String password = binding.editNewPassword.getText().toString();
        // The || operator short-circuits, so each tap marks only the first empty field, checked in
        // the order old, new, confirm.
        if (empty(binding.editOldPassword, "old password") || empty(binding.editNewPassword, "new password")
                || empty(binding.editConfirmPassword, "confirm password")) {
            return;
        }
        if (!password.equals(binding.editConfirmPassword.getText().toString())) {
            new MessageHelper(this).showError("New password and confirm password do not match");
            return;
        }
        ApiReply.api().updatePassword(ApiReply.request("OldPassword", binding.editOldPassword.getText().toString(),
                "NewPassword", password), ApiReply.key()).enqueue(new ApiReply(this));
    }
}
