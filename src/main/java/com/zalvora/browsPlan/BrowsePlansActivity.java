package com.zalvora.browsPlan;

import android.content.Intent;
import android.os.Bundle;

import com.zalvora.GetROffer.RofferActivity;

/** The operator's plans from the "plansResponse" extra, listed as the offers are: a picked plan returns its amount. */
public class BrowsePlansActivity extends RofferActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra("rofferPojos", intent.getStringExtra("plansResponse"));
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(intent.getStringExtra("btnClick") + " Plans-" + intent.getStringExtra("opName"));
    }
}
