package com.zalvora.users;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalvora.R;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.databinding.ActivityActivationBinding;
import com.zalvora.j.ApiService;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.Messages;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Add User form: activates a new user under the logged-in user.
 */
public class AddUserFragment extends Fragment {

    ActivityActivationBinding binding;
    LoadingDialog progressHelper;
    MessageHelper messageHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activation, container, false);
        progressHelper = new LoadingDialog(getContext());
        messageHelper = new MessageHelper(getContext());
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFilled(binding.editName, "name") && isFilled(binding.editMobileNumber, "mobile number")
                        && isFilled(binding.editEmail, "email")) {
                    activateUser();
                }
            }
        });
        return binding.getRoot();
    }

    private boolean isFilled(EditText field, String name) {
        if (field.getText().toString().isEmpty()) {
            field.setError(String.format(Messages.enterFieldFormat, name));
            field.requestFocus();
            return false;
        }
        return true;
    }

    private void activateUser() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Name", binding.editName.getText().toString());
            jsonObject.put("MobileNumber", binding.editMobileNumber.getText().toString());
            jsonObject.put("EmailID", binding.editEmail.getText().toString());
            String request = new AesCipher().encrypt(jsonObject.toString());
            ApiService api = ApiService.retrofit.create(ApiService.class);
            api.activateUser(request, new EncryptedKeyBuilder().buildEncryptedKey()).enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    progressHelper.hideLoader();
                    try {
                        String message = new AesCipher().decrypt(response.body().getMessage());
                        if ("SUCCESS".equalsIgnoreCase(response.body().getStatus())) {
                            messageHelper.showSuccessMessage(message);
                            binding.editName.setText("");
                            binding.editMobileNumber.setText("");
                            binding.editEmail.setText("");
                        } else {
                            messageHelper.showErrorMessage(message);
                        }
                    } catch (Exception e) {
                        messageHelper.showErrorMessage(Messages.wrongResponse);
                    }
                }

                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    progressHelper.hideLoader();
                    messageHelper.showErrorMessage(Messages.genericError);
                }
            });
            progressHelper.showLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
