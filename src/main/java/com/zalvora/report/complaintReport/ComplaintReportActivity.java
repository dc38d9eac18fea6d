/*
 * Lets the user pick a complaint status and a from and to date, then lists the matching complaints
 * the server returns. The activity implements ComplaintView for ComplaintPresenterImpl. Submit
 * checks connectivity and calls validateAndSubmit; the presenter then reads status, user id and
 * the two date texts back through the getters, and results return through showComplaints or
 * showMessage. Both date fields start as today in dd/MM/yyyy form and are changed through a dialog
 * that hosts a DatePicker.
 */
package com.zalvora.report.complaintReport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.adapter.ComplaintAdapter;
import com.zalvora.databinding.AbstractListReportBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.ComplaintItem;
import com.zalvora.userContent.DateUtils;
import com.zalvora.userContent.DropdownOptions;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ComplaintReportActivity extends AppCompatActivity implements ComplaintView {

    TextView searchBox;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    MessageHelper messageDisplay;
    LoadingDialog progressIndicator;
    ComplaintPresenter presenter;
    ComplaintAdapter complaintAdapter;
    AbstractListReportBinding binding;

    Context context = this;
    /**
     * The request takes its dates from the bound text fields through getFromDate and getToDate.
     * Status starts empty until the spinner reports a selection.
     */
    String fromDate = "", toDate = "", status = "";
    NetworkChecker connectionChecker = new NetworkChecker();
    /**
     * These three values are shared by both date dialogs. Each dialog resets them to today when it
     * opens, then tracks the last date the picker reported, with the month zero-based as Calendar
     * gives it.
     */
    private int selectedDay;
    private int selectedMonth;
    private int selectedYear;
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Must run after the binding exists, since it writes to its text views. Clearing the errors
     * drops any error marker left on the fields. On 25 December the pattern yields 25/12 followed
     * by the four-digit year.
     */
    private void initDates(){
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        fromDate = currentDate;
        toDate = currentDate;
        binding.textToDate.setText(currentDate);
        binding.textToDate.setError(null);
        binding.textFromDate.setText(currentDate);
        binding.textFromDate.setError(null);

    }

    @Override
    public void showMessage(String message) {
        messageDisplay.show(message);
    }

    /**
     * Hides the loader itself before binding, then swaps in a new adapter that holds exactly the
     * given list.
     */
    @Override
    public void showComplaints(ArrayList<ComplaintItem> complaints) {
        hideProgress();
        complaintAdapter = new ComplaintAdapter(context, complaints);
        recyclerView.setAdapter(complaintAdapter);

    }

    /**
     * Reads the displayed text on each call, so a date chosen in the dialog is what the request
     * sends.
     */
    @Override
    public String getFromDate() {
        return binding.textFromDate.getText().toString();
    }

    @Override
    public String getToDate() {
        return binding.textToDate.getText().toString();
    }

    @Override
    public String getUserID() {
        // Read from LoginSession each time it is called, never cached in this screen.
        return String.valueOf(LoginSession.userId);
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void showFromDateError() {
        messageDisplay.show(String.format(Messages.selectFieldFormat,"from date"));
    }

    @Override
    public void showToDateError() {
        messageDisplay.show(String.format(Messages.selectFieldFormat,"to date"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report);
        // This second call inflates the layout again through data binding and replaces the first
        // content view, so the findViewById lookups below find views in the bound hierarchy.
        binding=DataBindingUtil.setContentView(this,R.layout.activity_complaint_report);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        searchBox = findViewById(R.id.editSearch);
        recyclerView = findViewById(R.id.listView);
        messageDisplay=new MessageHelper(this);
        progressIndicator=new LoadingDialog(this);
        presenter=new ComplaintPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(null);
        // The spinner entries and the listener below both use DropdownOptions.complaintStatuses,
        // so a selected position indexes the same array the spinner displays.
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,DropdownOptions.complaintStatuses);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerStatus.setAdapter(spinnerAdapter);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Complaint View");
        // The plain title set above is replaced by this copy, coloured white over its whole
        // length.
        SpannableString title = new SpannableString("Complaint View");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        final Drawable upArrow = this.getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        binding.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                status = DropdownOptions.complaintStatuses[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after the binding is set and before the date listeners are attached, so both fields
        // show today before any dialog opens.
        initDates();

        binding.textToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, so each opening starts from today rather
                // than from the last chosen date.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.datepickerview);
                dialog.setTitle("");

                DatePicker datepicker = dialog.findViewById(R.id.datePicker1);
                Calendar calendar = Calendar.getInstance();

                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar.DATE and DAY_OF_MONTH are the same field, so the stored day matches the
                // day the picker starts on.
                selectedDay = calendar.get(Calendar.DATE);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedYear = calendar.get(Calendar.YEAR);

                // Callback arguments are the year, the zero-based month and the day.
                datepicker.init(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                                // The callback reports the date after each change, while the
                                // stored values hold the previous one. The same date, or a changed
                                // day or month, writes the text and closes the dialog; a change of
                                // year alone only updates the stored values and keeps the dialog
                                // open. For example, starting on 10/04 of one year, moving only
                                // the year leaves the field as it was, and then picking day 12
                                // writes 12/04 of the new year.
                                if (selectedDay == day && selectedMonth == month && selectedYear == year ) {
                                    // For example, day 7 with month index 2 is written as "07/03/"
                                    // followed by the year, as initDates writes today.
                                    binding.textToDate.setText(DateUtils.formatDate(year, month, day));
                                    dialog.dismiss();
                                } else if (selectedDay != day) {
                                    binding.textToDate.setText(DateUtils.formatDate(year, month, day));
                                    dialog.dismiss();
                                } else if (selectedMonth != month) {
                                    binding.textToDate.setText(DateUtils.formatDate(year, month, day));
                                    dialog.dismiss();
                                }
                                // Updating after the checks means the next callback is compared
                                // against this date.
                                selectedDay = day;
                                selectedMonth = month;
                                selectedYear = year;
                            }
                        });
                dialog.show();
            }
        });
        binding.textFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.datepickerview);
                dialog.setTitle("");

                DatePicker datepicker = dialog.findViewById(R.id.datePicker1);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                selectedDay = calendar.get(Calendar.DATE);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedYear = calendar.get(Calendar.YEAR);

                datepicker.init(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                                // Same rules as the to-date dialog: a year-only change keeps this
                                // dialog open, and any other reported change writes the from date
                                // and closes it.
                                if (selectedDay == day && selectedMonth == month && selectedYear == year ) {
                                    binding.textFromDate.setText(DateUtils.formatDate(year, month, day));

                                    dialog.dismiss();
                                } else if (selectedDay != day) {
                                    binding.textFromDate.setText(DateUtils.formatDate(year, month, day));

                                    dialog.dismiss();
                                } else if (selectedMonth != month) {
                                    binding.textFromDate.setText(DateUtils.formatDate(year, month, day));

                                    dialog.dismiss();
                                }
                                selectedDay = day;
                                selectedMonth = month;
                                selectedYear = year;
                            }
                        });
                dialog.show();
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old list is cleared before any check, so it disappears even when validation
                // fails or there is no connection.
                recyclerView.setAdapter(null);
                if (connectionChecker.isConnected(context)) {
                    // Validation reads the date texts through getFromDate and getToDate and shows
                    // the matching error instead of sending when one is empty.
                    presenter.validateAndSubmit();
                } else {
                    Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Opens HomeActivity with the custom transition; the menu event still goes on to the
            // superclass.
            Intent intent = new Intent(ComplaintReportActivity.this, HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * There is no null check here. The loader is assigned in onCreate before the presenter exists,
     * so any presenter call finds it.
     */
    @Override
    public void showProgress() {
        progressIndicator.showLoader();
    }

    @Override
    public void hideProgress() {
        progressIndicator.hideLoader();
    }
}
