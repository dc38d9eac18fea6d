package com.zalvora.report.balanceReport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zalvora.R;
import com.zalvora.adapter.MapRowAdapter;
import com.zalvora.databinding.AbstractReceiveReportBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.j.ApiService;
import com.zalvora.userContent.DropdownOptions;

/**
 * Lists the balance the user transferred or received, as the type spinner chooses.
 */
public class BalanceReportActivity extends AppCompatActivity {
    AbstractReceiveReportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_report);
        binding.dateFieldBackground.setVisibility(View.GONE);
        binding.spinnerType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DropdownOptions.transferTypes));
        binding.btnShow.setOnClickListener(v -> {
            binding.listView.setAdapter(null);
            ApiService api = ApiReply.api();
            (binding.spinnerType.getSelectedItemPosition() == 0 ? api.getBalanceTransferReport("", ApiReply.key())
                    : api.getBalanceReceiveReport("", ApiReply.key())).enqueue(new ApiReply(this) {
                @Override
                public void onSuccess(String text) {
                    binding.listView.setAdapter(new MapRowAdapter(text, "%s  %s\n%s -> %s  \u20B9 %s",
                            "Date", "BalanceType", "SenderID", "ReceiverID", "Amount"));
                }
            });
        });
    }
}
