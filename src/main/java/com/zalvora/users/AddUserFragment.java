/*
 * Checks that the name, mobile and email fields are filled, then sends them as Name, MobileNumber
 * and EmailID to the activation service; on success it shows the reply text and clears the form.
 */
package com.zalvora.users;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalvora.R;
import com.zalvora.databinding.ActivityActivationBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.message.MessageHelper;
import com.zalvora.userContent.Messages;

/**
 * The Add User form: activates a new user under the logged-in user.
 */
public class AddUserFragment extends Fragment {

    ActivityActivationBinding binding;
    MessageHelper messageHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activation, container, false);
        messageHelper = new MessageHelper(getContext());
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain stops at the first empty field, so only that field gets an error
                // and focus; e.g. a filled name with an empty mobile marks the mobile and never
                // checks email.
                if (isFilled(binding.editName, "name") && isFilled(binding.editMobileNumber, "mobile number")
                        && isFilled(binding.editEmail, "email")) {
                    activateUser();
                }
            }
        });
        return binding.getRoot();
    }

    private boolean isFilled(EditText field, String name) {
        // Only an empty string fails here; a field holding only spaces passes, and the mobile
        // number and email get no format check.
        if (field.getText().toString().isEmpty()) {
            // The field's label is put into the shared enterFieldFormat text to form the error.
            field.setError(String.format(Messages.enterFieldFormat, name));
            field.requestFocus();
            return false;
        }
        return true;
    }

    private void activateUser() {
        ApiReply.api().activateUser(ApiReply.request("Name", binding.editName.getText().toString(),
                "MobileNumber", binding.editMobileNumber.getText().toString(),
                "EmailID", binding.editEmail.getText().toString()), ApiReply.key()).enqueue(new ApiReply(getActivity()) {
            @Override
            public void onSuccess(String text) {
                // The server's reply text is shown as a short toast, then the three fields are
                // cleared so the next user starts from an empty form.
                messageHelper.showSuccess(text);
                binding.editName.setText("");
                binding.editMobileNumber.setText("");
                binding.editEmail.setText("");
            }
        });
    }
}
