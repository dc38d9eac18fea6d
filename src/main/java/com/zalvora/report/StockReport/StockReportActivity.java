/*
 * On open, requests the stock request report at once with an empty request body and shows each
 * entry as a formatted text row; the screen offers no way to reload it.
 */
package com.zalvora.report.StockReport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvora.R;
import com.zalvora.adapter.MapRowAdapter;
import com.zalvora.databinding.TransactionFilterBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.userContent.TitleBar;

/**
 * Lists the stock requests the user made.
 */
public class StockReportActivity extends AppCompatActivity {
    TransactionFilterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_report);
        TitleBar.show(this, "Stock Report");
        // The shared filter layout's date field, spinner and show button are hidden because this
        // report takes no dates or type.
        binding.dateFieldBackground.setVisibility(View.GONE);
        binding.spinnerLayout.setVisibility(View.GONE);
        binding.showButton.setVisibility(View.GONE);
        ApiReply.api().getBalanceRequestReport("", ApiReply.key()).enqueue(new ApiReply(this) {
            @Override
            public void onSuccess(String text) {
                // The six field names fill the six %s slots in order: Date and Status, then the
                // rupee sign with Amount, PayMode and BalanceType, then Remark on the last line.
                binding.listView.setAdapter(new MapRowAdapter(text, "%s  %s\n\u20B9 %s  %s  %s\n%s",
                        "Date", "Status", "Amount", "PayMode", "BalanceType", "Remark"));
            }
        });
    }
}
