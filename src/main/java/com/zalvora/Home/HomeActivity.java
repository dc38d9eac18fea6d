package com.zalvora.Home;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvora.R;
import com.zalvora.userContent.Messages;

/**
 * The screen after login: a bar of tabs, each showing one fragment below it.
 */
public class HomeActivity extends AppCompatActivity {

    LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().a(Messages.appName);
        tabBar = (LinearLayout) findViewById(R.id.tabBar);
    }

    private void addTab(String title, final Fragment fragment) {
        Button tab = new Button(this);
        tab.setText(title);
        tab.setOnClickListener(v -> showTab(fragment));
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (tabBar.getChildCount() == 1) {
            showTab(fragment);
        }
    }

    private void showTab(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.content_home, fragment).commit();
    }

    public void refreshBalance() {
    }

    public void updateBalance() {
        refreshBalance();
    }

    public void onRechargeSuccess() {
        refreshBalance();
    }
}
