/*
 * Reads three number fields when the change button is tapped. If the new and confirm entries
 * differ, it stops with an error message. Otherwise it sends the old and new numbers to
 * updateMobile, and an ApiReply built on this activity is given to enqueue to receive the outcome.
 */
package com.zalvora.changeMobileNumber;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvora.R;
import com.zalvora.databinding.AbstractChangeMobileBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.message.MessageHelper;
import com.zalvora.userContent.TitleBar;

/**
 * Replaces the user's mobile number on the portal.
 */
public class ChangeMobileNumberActivity extends AppCompatActivity {
    AbstractChangeMobileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile_number);
        TitleBar.show(this, "Change Mobile Number");
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = binding.editNewMobileNo.getText().toString();
                // The comparison is an exact string match, so surrounding spaces make otherwise
                // equal numbers differ, and two empty fields count as a match.
                if (!number.equals(binding.editConfirmMobileNo.getText().toString())) {
                    new MessageHelper(ChangeMobileNumberActivity.this).showError("New and confirm mobile number do not match");
                    return;
                }
                // The request keys are OldMobileNo and NewMobileNo, and the old number is sent
                // exactly as typed, with no check here.
                ApiReply.api().updateMobile(ApiReply.request("OldMobileNo", binding.editOldMobileNo.getText().toString(),
                        "NewMobileNo", number), ApiReply.key()).enqueue(new ApiReply(ChangeMobileNumberActivity.this));
            }
        });
    }
}
