/*
 * Screen where the user enters a number and sees the matching records in a list. The Show button
 * checks that at least four characters were typed and that a network is available, then hides the
 * keyboard, empties the list and asks the presenter to search. The presenter calls back through
 * the SearchView methods: it reads the number, shows the loader, then either puts results in the
 * list or shows a message, and hides the loader. Up starts HomeActivity with a custom transition.
 */
package com.zalvora.report.searchMobile;

import android.content.Context;
import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.adapter.SearchResultAdapter;
import com.zalvora.databinding.SearchListBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

public class SearchNumberActivity extends AppCompatActivity implements SearchView{

    SearchListBinding binding;
    Context context = this;
    MessageHelper messageHelper;

    /**
     * Typed as the implementation rather than the interface because search() exists only on
     * SearchPresenterImpl.
     */
    SearchPresenterImpl presenter;
    NetworkChecker networkChecker = new NetworkChecker();
    LoadingDialog progressHelper;
    /**
     * Replaced with a fresh adapter on every showResults call; nothing else keeps a reference to
     * it.
     */
    SearchResultAdapter resultsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_search_number);

        presenter = new SearchPresenterImpl(this);
        progressHelper = new LoadingDialog(this);
        messageHelper = new MessageHelper(this);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Number");

        SpannableString spannableString = new SpannableString("Search Number");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.white));
        spannableString.setSpan(foregroundColorSpan, 0, "Search Number".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(spannableString);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        binding.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Any text of fewer than four characters is rejected here: "123" shows the
               // invalid-number message and "1234" passes. Length counts every character, so
               // spaces count too and no digit check is made.
               if (binding.searchNumberField.getText().toString().length() < 4)
                {
                    showInvalidNumber();
                }
                else {

                   // When offline only a toast is shown, and the list keeps whatever it showed
                   // before.
                   if (networkChecker.isNetworkAvailable(context)) {

                       // Hides the keyboard first, then clearResults empties the list and starts
                       // the search.
                       resetInputMode();
                       clearResults();
                   }
                   else {
                       Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
                   }
               }


            }
        });
    }

    @Override
    public String getNumber() {
        // Read from the field on every call, so the presenter sees the text as it is at that
        // moment, not as it was when Show was pressed.
        return binding.searchNumberField.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void showResults(ArrayList<SearchResult> list) {
        // Each call builds a new adapter over the given list; an empty list leaves the view blank.
        resultsAdapter = new SearchResultAdapter(context, list);
        binding.listView.setAdapter(resultsAdapter);
    }

    @Override
    public void showInvalidNumber() {
        // Fills the shared field-format message with the words "valid number".
        messageHelper.showMessage(String.format(Messages.enterFieldFormat, "valid number"));
    }

    @Override
    public void showProgress() {

        progressHelper.showLoader();
    }

    @Override
    public void hideProgress() {

        progressHelper.hideLoader();
    }

    public void resetInputMode(){
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Removing the adapter clears old results before the request runs, so stale rows are never
     * shown beside a new search.
     */
    public void clearResults(){
        binding.listView.setAdapter(null);
        presenter.search();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                // Starts a new HomeActivity; this activity is not finished here, and the method
                // then falls through to the super call.
                startActivity(new Intent(SearchNumberActivity.this, HomeActivity.class));
                SearchNumberActivity.this.overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }

        return super.onOptionsItemSelected(item);
    }
}
