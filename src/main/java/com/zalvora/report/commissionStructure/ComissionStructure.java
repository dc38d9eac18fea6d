/*
 * Shows a read-only list of commission rates, fetched from the server once when the screen is
 * created and a connection is available. The activity implements CommissionView and passes itself
 * to CommissionPresenterImpl. The presenter starts the request, and its methods call back into
 * showProgress, showCommissions, showMessage and hideProgress. Each result list reaches the
 * RecyclerView through a freshly built CommissionAdapter. The Up button opens HomeActivity with a
 * custom transition.
 */
package com.zalvora.report.commissionStructure;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.adapter.CommissionAdapter;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

public class ComissionStructure extends AppCompatActivity implements CommissionView{

    @Override
    public void showMessage(String message) {
        messageDisplay.show(message);
    }

    /**
     * Replaces any earlier adapter rather than updating it, so each call shows exactly the list
     * passed in; an empty list leaves the screen empty.
     */
    @Override
    public void showCommissions(ArrayList<CommissionItem> commissions) {
        adapter=new CommissionAdapter(commissions);
        commissionList.setAdapter(adapter);

        Log.i("Comision",commissions.toString());

    }

    /**
     * The null check turns a call made before onCreate assigns the loader into a no-op instead of
     * a crash.
     */
    @Override
    public void hideProgress() {
        if(progressIndicator!=null)
            progressIndicator.hideLoader();
    }

    @Override
    public void showProgress() {
        if(progressIndicator!=null)
            progressIndicator.showLoader();
    }

    /**
     * The views and helpers below are assigned in onCreate; only context and connectionChecker are
     * set when the object is built.
     */
    RecyclerView commissionList;
    CommissionPresenter presenter;
    CommissionAdapter adapter;
    Context context = this;
    NetworkChecker connectionChecker = new NetworkChecker();
    MessageHelper messageDisplay;
    LoadingDialog progressIndicator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comission_structure);

        // The helpers are created before the fetch below, so the presenter's progress and message
        // callbacks find them ready.
        presenter=new CommissionPresenterImpl(this);
        messageDisplay=new MessageHelper(this);
        progressIndicator=new LoadingDialog(this);
        commissionList = findViewById(R.id.listView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        commissionList.setLayoutManager(layoutManager);
        commissionList.setItemAnimator(new DefaultItemAnimator());
        // The list starts with no adapter until showCommissions supplies one.
        commissionList.setAdapter(null);

        // Connectivity is checked only here. Without a connection no request is made, and the
        // screen stays empty until it is created again.
        if (connectionChecker.isConnected(context)) {
            presenter.fetchCommissions();
        } else {
            Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Commission Structure");
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        // The plain title set above is replaced by this copy of the same text, coloured white
        // across its full length.
        SpannableString title = new SpannableString("Commission Structure");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        final Drawable upArrow = this.getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);




    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Super is still called after HomeActivity is started, so its result is what this method
        // returns.
        if (id == android.R.id.home) {
            Intent intent = new Intent(ComissionStructure.this, HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }

        return super.onOptionsItemSelected(item);
    }
}
