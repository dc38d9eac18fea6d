/*
 * On Show, builds a date-range request from the two picked dates and sends it to either the
 * transfer or the receive report service, as the spinner says; the reply text fills the list
 * through a row adapter with a fixed format.
 */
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
import com.zalvora.userContent.DateUtils;
import com.zalvora.userContent.DropdownOptions;
import com.zalvora.userContent.TitleBar;

/**
 * Lists the balance the user transferred or received from one chosen day to another, today by
 * default, as the type spinner chooses.
 */
public class BalanceReportActivity extends AppCompatActivity {
    AbstractReceiveReportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_report);
        TitleBar.show(this, "Balance Report");
        // Each date field gets a date picker; whatever text the field holds is sent as is, so the
        // date format is the one the picker writes.
        DateUtils.pickDate(this, binding.txtFromDate);
        DateUtils.pickDate(this, binding.txtToDate);
        binding.spinnerType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DropdownOptions.transferTypes));
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old rows first, so results of the other type or range do not stay on
                // screen while the new request runs.
                binding.listView.setAdapter(null);
                String period = ApiReply.request("FromDate", binding.txtFromDate.getText().toString(),
                        "ToDate", binding.txtToDate.getText().toString());
                ApiService api = ApiReply.api();
                (binding.spinnerType.getSelectedItemPosition() == 0 ? api.getBalanceTransferReport(period, ApiReply.key())
                        : api.getBalanceReceiveReport(period, ApiReply.key())).enqueue(new ApiReply(BalanceReportActivity.this) {
                    @Override
                    public void onSuccess(String text) {
                        // Five field names fill the five %s slots in order: Date and BalanceType,
                        // then SenderID, an arrow, ReceiverID, and the rupee sign with Amount.
                        binding.listView.setAdapter(new MapRowAdapter(text, "%s  %s\n%s -> %s  \u20B9 %s",
                                "Date", "BalanceType", "SenderID", "ReceiverID", "Amount"));
                    }
                });
            }
        });
    }
}
