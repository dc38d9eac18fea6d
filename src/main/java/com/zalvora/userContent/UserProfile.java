/*
 * Shows the logged-in user's role, name, mobile number and balance, read from LoginSession when
 * the activity is created. The values are copied into the text views once in onCreate, so later
 * changes to the session do not show until the screen is created again. The toolbar's up button
 * closes the screen.
 */
package com.zalvora.userContent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.zalvora.R;

public class UserProfile extends AppCompatActivity {
    TextView userTypeView,userNameView,mobileNoView,balanceView;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        userTypeView = findViewById(R.id.txtRole);
        userNameView = findViewById(R.id.txtUName);
        mobileNoView = findViewById(R.id.txtMobile);
        balanceView = findViewById(R.id.txtBalance);

        // Toolbar setup is skipped when there is no action bar, but the profile fields below are
        // still filled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setTitle("Profile");
            getSupportActionBar().setIcon(R.mipmap.ic_launcher);
            // Replaces the plain title just set with a white-coloured one.
            SpannableString s = new SpannableString("Profile");
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

            final Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        mobileNoView.setText(LoginSession.mobileNumber);
        userNameView.setText(LoginSession.userName);
        userTypeView.setText(LoginSession.userType);
        balanceView.setText(String.valueOf(LoginSession.balance));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity, returning to whichever screen opened it.
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
