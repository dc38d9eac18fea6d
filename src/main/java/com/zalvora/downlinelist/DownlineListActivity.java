/*
 * Sets up the toolbar and the list in onCreate, asks a new DownlinePresenterImpl to fetch the
 * downline, and receives the members back through showDownlineList, which installs a new adapter
 * on each call.
 */
package com.zalvora.downlinelist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.zalvora.R;
import com.zalvora.adapter.MemberListAdapter;
import com.zalvora.model.DownlineMember;

import java.util.ArrayList;

/**
 * Lists the logged-in user's downline members: id, name, mobile and balance.
 */
public class DownlineListActivity extends AppCompatActivity implements DownlineView {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);
        // Must come before getSupportActionBar, which otherwise has no toolbar to return.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("DownLine List");
        // Assigned before the fetch starts, so the reply that calls showDownlineList finds it set.
        recyclerView = findViewById(R.id.listView);
        new DownlinePresenterImpl(this).fetchDownlineList();
    }

    @Override
    public void showDownlineList(ArrayList<DownlineMember> members) {
        recyclerView.setAdapter(new MemberListAdapter(this, members));
    }
}
