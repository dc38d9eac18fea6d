/*
 * The screen has two buttons. One hands the help number to the phone's dialer. The other builds a
 * mail to the help address and lets the user pick a mail app, or shows a toast when no app can
 * take it.
 */
package com.zalvora;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.zalvora.userContent.Messages;
import com.zalvora.userContent.TitleBar;

/**
 * Calls or mails the portal's support.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        TitleBar.show(this, "Help");
        findViewById(R.id.btnCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                // permission is needed. The prefix from Messages is put before the number from
                // resources to form the URI.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(Messages.telephonePrefix + getString(R.string.help_phone))));
            }
        });
        findViewById(R.id.btnMail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message/rfc822 type narrows matches to apps that handle mail. The address
                // goes in as an array because EXTRA_EMAIL expects a String[].
                Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                        .putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.help_mail)})
                        .putExtra(Intent.EXTRA_SUBJECT, Messages.emailSubject)
                        .putExtra(Intent.EXTRA_TEXT, Messages.emailBody);
                // resolveActivity returns null when no installed app can take the intent. Starting
                // it anyway would throw ActivityNotFoundException, so the toast is shown instead.
                if (mail.resolveActivity(getPackageManager()) == null) {
                    Toast.makeText(HelpActivity.this, Messages.noEmailClients, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(Intent.createChooser(mail, Messages.sendMailChooser));
                }
            }
        });
    }
}
