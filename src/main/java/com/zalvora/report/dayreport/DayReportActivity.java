/*
 * On Show, sends the two picked dates as FromDate and ToDate to the recharge report service and
 * parses the reply text with Gson into recharge rows for the transaction history adapter.
 */
package com.zalvora.report.dayreport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.R;
import com.zalvora.adapter.TransactionHistoryAdapter;
import com.zalvora.databinding.AbstractStatementBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.model.HistoryItem;
import com.zalvora.userContent.DateUtils;
import com.zalvora.userContent.TitleBar;

import java.util.ArrayList;

/**
 * Lists the user's recharges from one chosen day to another, today by default.
 */
public class DayReportActivity extends AppCompatActivity {
    AbstractStatementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_report);
        TitleBar.show(this, "Day Report");
        DateUtils.pickDate(this, binding.txtFromDate);
        DateUtils.pickDate(this, binding.txtToDate);
        // No request goes out until Show is pressed, so the list stays empty when the screen
        // opens.
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are read at click time, so a date changed after a request has gone out
                // only takes effect on the next press.
                ApiReply.api().getRechargeReport(ApiReply.request("FromDate", binding.txtFromDate.getText().toString(),
                        "ToDate", binding.txtToDate.getText().toString()), ApiReply.key()).enqueue(new ApiReply(DayReportActivity.this) {
                    @Override
                    public void onSuccess(String text) {
                        // The anonymous TypeToken subclass keeps the ArrayList of HistoryItem type
                        // that erasure would lose; text that is not a JSON array makes Gson throw
                        // JsonSyntaxException inside the callback, and the old rows are not
                        // cleared before the request.
                        binding.listView.setAdapter(new TransactionHistoryAdapter(DayReportActivity.this, new Gson().fromJson(text,
                                new TypeToken<ArrayList<HistoryItem>>() {
                                }.getType())));
                    }
                });
            }
        });
    }
}
