package com.zalvora.report.dayreport;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvora.R;
import com.zalvora.adapter.ComplaintAdapter2;
import com.zalvora.databinding.AbstractStatementBinding;
import com.zalvora.j.ApiReply;
import com.zalvora.model.HistoryItem;
import com.zalvora.userContent.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists the user's recharges from one chosen day to another, today by default.
 */
public class DayReportActivity extends AppCompatActivity {
    AbstractStatementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_report);
        pickDate(binding.txtFromDate);
        pickDate(binding.txtToDate);
        binding.btnShow.setOnClickListener(v -> ApiReply.api().getRechargeReport(ApiReply.request("FromDate",
                binding.txtFromDate.getText().toString(), "ToDate", binding.txtToDate.getText().toString()),
                ApiReply.key()).enqueue(new ApiReply(this) {
            @Override
            public void onSuccess(String text) {
                binding.listView.setAdapter(new ComplaintAdapter2(DayReportActivity.this, new Gson().fromJson(text,
                        new TypeToken<ArrayList<HistoryItem>>() {
                        }.getType())));
            }
        }));
    }

    /** The field shows today; a tap picks another day. */
    void pickDate(final TextView field) {
        field.setText(DateUtils.getCurrentDate());
        field.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> field.setText(String.format("%02d/%02d/%d", day, month + 1, year)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
    }
}
