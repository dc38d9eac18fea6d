/*
 * Report screen where the user picks a from date and a to date, taps the show button and sees the
 * returned money transfers in a list. The two text fields hold the dates: the date pickers write
 * into them, and the presenter reads them back through getFromDate and getToDate. A tap on show
 * checks connectivity and asks the presenter to validate, which calls requestReport and then
 * fetchTransactions. The answer comes back through showTransactions or showError, and both hide
 * the loading dialog.
 */
package com.zalvora.report.moneyTransferReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.model.TransferDetails;
import com.zalvora.message.MessageHelper;
import com.zalvora.databinding.DateRangeListBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.userContent.DateUtils;
import com.zalvora.userContent.Messages;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MoneyTxReportActivity extends AppCompatActivity implements MoneyTxView{

    /**
     * Shared by both date-picker listeners; each click resets them to the current date before
     * opening its dialog, so a picker opens on today rather than on the last choice.
     */
    private int pickerYear, pickerMonth, pickerDay;
    DateRangeListBinding binding;
    String fromDate = "", toDate = "";
    MoneyTxPresenter presenter;
    Context context = MoneyTxReportActivity.this;
    MessageHelper messageHelper;
    LoadingDialog progressHelper;
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Fills both fields with today's date as dd/MM/yyyy and clears any error marker on them. It
     * runs after the DateUtils values are set in onCreate, so this text is what the fields finally
     * show.
     */
    private void setTodayDates() {

        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        toDate = today;
        fromDate = today;

        binding.toDateText.setText(today);
        binding.toDateText.setError(null);

        binding.fromDateText.setText(today);
        binding.fromDateText.setError(null);

    }

    @Override
    public void showFromDateError() {
    }

    @Override
    public void showError(String error) {
        // Hides the loader started by the show button before the message is shown.
        progressHelper.hideLoader();
        messageHelper.showMessage(error);
    }

    @Override
    public void showTransactions(ArrayList<TransferDetails> transactions) {
        progressHelper.hideLoader();
        // A new adapter is built for each result list rather than updating the old one.
        TransactionAdapter transactionAdapter = new TransactionAdapter(context, this, transactions);
        binding.listView.setAdapter(transactionAdapter);
    }

    /**
     * Left-pads to at least two characters with zeros: "7" formats to " 7" and becomes "07", "12"
     * is unchanged, and longer strings are not cut.
     */
    public String padTwoDigits(String value) {
        //Pad string with 0 to make 2 digits
        return String.format("%2s", value).replace(' ', '0');
    }

    @Override
    public void showToDateError() {
    }

    @Override
    public String getFromDate() {
        return binding.fromDateText.getText().toString();
    }

    @Override
    public String getToDate() {
        return binding.toDateText.getText().toString();
    }

    @Override
    public void requestReport() {
        // Called by the presenter's validateAndRequest once both dates are filled; it starts the
        // encrypted request and then shows the loader.
        presenter.fetchTransactions();
        progressHelper.showLoader();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter or any view access, since getFromDate and
        // getToDate read through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_money_tx_report);

        presenter = new MoneyTxPresenterImpl(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Money Transfer Report");

        // The title is set again as a span so that it is drawn in the white color resource.
        SpannableString s = new SpannableString("Money Transfer Report");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = MoneyTxReportActivity.this.getResources().getDrawable(R.mipmap.ic_arroww);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);




        // The list starts empty; an adapter is attached only when showTransactions receives
        // results.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        messageHelper = new MessageHelper(this);
        progressHelper = new LoadingDialog(this);

        binding.toDateText.setText(DateUtils.getCurrentDisplayDate());
        toDate = DateUtils.getCurrentDate();
        binding.fromDateText.setText(DateUtils.getCurrentDisplayDate());
        fromDate=DateUtils.getCurrentDate();
        // Overwrites the DateUtils text just set with the dd/MM/yyyy form that the pickers also
        // produce.
        setTodayDates();

        binding.toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar calendar = Calendar.getInstance();
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(MoneyTxReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so March arrives as 2 and is
                                // written as "03"; the fifth day of March becomes "05/03/"
                                // followed by the year.
                                String date = padTwoDigits(dayOfMonth + "") + "/" + padTwoDigits((monthOfYear + 1) + "") + "/" + year;
                                binding.toDateText.setText(date);
                            }
                        }, pickerYear, pickerMonth, pickerDay);
                dpd.show();
            }
        });

        binding.fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar calendar = Calendar.getInstance();
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(MoneyTxReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Uses the same dd/MM/yyyy format as the to-date picker, so the
                                // presenter sends both dates in one form.
                                String date=padTwoDigits(dayOfMonth + "") + "/"+ padTwoDigits((monthOfYear + 1) + "") + "/"+year;
                                binding.fromDateText.setText(date);

                            }
                        }, pickerYear, pickerMonth, pickerDay);
                dpd.show();
            }
        });


        binding.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection only a toast appears; no validation runs and no loader is
                // shown.
                if (!networkChecker.isConnected(context)) {
                    Toast.makeText(context,Messages.noInternetConnection,Toast.LENGTH_LONG).show();

                } else {

                    presenter.validateAndRequest();
                    // Clearing the adapter removes the previous result rows while the new request
                    // runs.
                    binding.listView.setAdapter(null);
                    progressHelper.showLoader();
                }


            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow acts like back and then finishes the activity.
            case android.R.id.home:
                super.onBackPressed();
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
