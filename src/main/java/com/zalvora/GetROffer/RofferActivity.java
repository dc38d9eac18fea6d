/*
 * Shows a list of offers passed in by the launching Intent. The extras carry the offers as a JSON
 * string, plus an operator name and a mobile number used in the title. onCreate parses the string
 * with Gson into RofferPojo items and binds them to a vertical RecyclerView through RofferAdapter,
 * and the toolbar's up arrow closes the screen.
 */
package com.zalvora.GetROffer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.zalvora.R;
import com.zalvora.adapter.RofferAdapter;
import com.zalvora.model.RofferPojo;
import com.zalvora.h.DebugLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class RofferActivity extends AppCompatActivity {

    /**
     * Starts as an empty string and is overwritten from the extras in onCreate.
     */
    String rofferPojos="";
    String opName;
    String mobileNo;
    RecyclerView recyclerView;
    Context context = this;
    DebugLogger logger = new DebugLogger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        Bundle bundle = getIntent().getExtras();
        rofferPojos = bundle.getString("rofferPojos");
        opName = bundle.getString("opName");
        mobileNo = bundle.getString("mobileNo");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Example: opName "X" and mobileNo "123" give the title "R Offers-X-123".
        String title = "R Offers-"+opName+"-"+mobileNo;
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        // Sets the title twice: first as plain text, then replaced by a span coloured white across
        // its whole length, from 0 to title.length().
        Spannable text = new SpannableString(title);
        text.setSpan(new ForegroundColorSpan( getResources().getColor( R.color.white )), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        recyclerView = findViewById(R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // the offers arrive as a JSON array in the intent extras
        if(!rofferPojos.equals("")){
            ArrayList<RofferPojo> list;
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type ArrayList<RofferPojo>, which
            // Gson needs in order to build RofferPojo items instead of maps.
            list = gson.fromJson(rofferPojos, new TypeToken<ArrayList<RofferPojo>>() {
            }.getType());
            // When the string is empty, no adapter is set, so the screen shows no rows.
            RofferAdapter adapter = new RofferAdapter(context,list);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {//up button in the action bar
            finish();
        }
        // Calls the superclass for every item, including home after finish(), and returns its
        // result.
        return super.onOptionsItemSelected(item);
    }
}
