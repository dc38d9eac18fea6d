/*
 * Shows a money transfer receipt built from string extras in the launching intent, and lets the
 * user save the whole window as a JPEG and open it in an image viewer. onCreate sets up the
 * white-titled toolbar, copies the extras into fields and writes them into the bound views. The
 * save button hides itself, then saveReceiptImage captures the decor view, writes the file to
 * external storage and hands it to openImage. On any failure the button comes back and the error
 * text is shown. The presenter created here declares no methods, so every piece of work happens in
 * this activity.
 */
package com.zalvora.report.moneyTransferReport.moneyTransferReceipt;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.databinding.ActivityReportReceiptBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MoneyTransferReceiptActivity extends AppCompatActivity implements ReceiptView {

    /**
     * Generated binding for activity_report_receipt; every receipt text and the save button are
     * reached through it, so it must be set before anything else touches the views.
     */
    ActivityReportReceiptBinding binding;
    Context context = this;
    ReceiptPresenter presenter;
    MessageHelper messageHelper;
    NetworkChecker networkChecker = new NetworkChecker();
    LoadingDialog progressHelper;

    String billNumber = "";
    /**
     * Each of these is set once in onCreate from an intent extra of matching key and is never
     * changed afterwards.
     */
    String txDate;  
    String senderName;   
    String senderMobileNo;   
    String beneName;  
    String beneMobileNo;    
    String beneBank;   
    String beneAccountNo; 
    String amount;   
    String transactionId; 
    String status; 


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById on the toolbar, since the content view does not exist until
        // this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_receipt);

        presenter = new ReceiptPresenterImpl(this);
        messageHelper = new MessageHelper(this);
        progressHelper = new LoadingDialog(this);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // Keeps the soft keyboard hidden even when the window gains focus, because the receipt has
        // no input fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // getSupportActionBar is only non-null here because setSupportActionBar was called just
        // above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Money Transfer Receipt");

        // The span covers the full 22 characters of the title, so all of it is white; this
        // SpannableString replaces the plain title set above.
        SpannableString spannableString = new SpannableString("Money Transfer Receipt");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.white));
        spannableString.setSpan(foregroundColorSpan, 0, "Money Transfer Receipt".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(spannableString);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with them; a missing single key gives a null field.
        Bundle extras = getIntent().getExtras();
        billNumber = extras.getString("ReceiptBillNumber");
        txDate = extras.getString("TxDate");
        senderName = extras.getString("SenderName");
        senderMobileNo = extras.getString("SenderMobileNo");
        beneName = extras.getString("BeneName");
        beneMobileNo = extras.getString("BeneMobileNo");
        beneBank = extras.getString("BeneBank");
        beneAccountNo = extras.getString("BeneAccountNo");
        amount = extras.getString("Amount");
        transactionId = extras.getString("TxId");
        status = extras.getString("Status");


        // These placeholder texts are fixed; nothing in this class replaces them later.
        binding.fundsTransferThroughText.setText("Funds Transfer Through : " + "....");
        binding.txDateText.setText(txDate);
        binding.pleaseWaitText.setText("Please wait....");
        binding.pleaseWaitDetailText.setText("Please wait....");

        binding.senderNameText.setText(senderName);
        binding.senderMobileText.setText(senderMobileNo);

        binding.beneNameText.setText(beneName);
        binding.beneAccountText.setText(beneAccountNo);
        binding.beneBankText.setText(beneBank);

        binding.amountText.setText(amount);

        binding.txIdText.setText(transactionId);
        binding.statusText.setText(status);
        // Total uses the same amount string as the amount line, with no fee or other arithmetic
        // added.
        binding.totalAmountText.setText(amount);

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the capture so the button is not part of the saved image; only a
                // failed save shows it again.
                binding.saveButton.setVisibility(View.GONE);

                saveReceiptImage();
            }
        });


    }


    /**
     * Opens the file with ACTION_VIEW and a wildcard image type; if startActivity throws (for
     * example when no app handles the intent), the catch in saveReceiptImage reports it.
     */
    private void openImage(File file)
    {
        Intent intentImage = new Intent();
        intentImage.setAction(Intent.ACTION_VIEW);
        intentImage.setDataAndType(Uri.fromFile(file), "image/*");
        startActivity(intentImage);
    }

    private void saveReceiptImage()
    {
        //save the current receipt view as an image and start intent to open it

        String imagePath;
        Bitmap bitmap;
        // The second-resolution timestamp makes each file name differ; two saves within the same
        // second give the same path, and the stream then overwrites the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formattedDate = sdf.format(new Date());
        try {

            // The file goes straight into the external storage root, and the name holds spaces,
            // parentheses and a space before the extension; a write that storage rejects throws
            // and is reported by the catch.
            imagePath = Environment.getExternalStorageDirectory().toString()+ "/Money Transfer Receipt("+formattedDate+") .jpg";

            // create bitmap screen capture
            View rootView = this.getWindow().getDecorView().getRootView();
            // The drawing cache is only valid while enabled, so the bitmap is copied from it
            // before it is disabled on the next lines; the capture includes the toolbar.
            rootView.setDrawingCacheEnabled(true);
            // createBitmap makes an independent copy, which stays usable after the cache is
            // released.
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(imagePath);

            // try-with-resources closes the stream even when compress or flush throws, and the
            // exception still reaches the outer catch.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // JPEG quality runs from 0 to 100; 100 is the least lossy setting.
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            }


            openImage(imageFile);

        } catch (Throwable e) {

            // Any failure, including from starting the viewer, is shown, and the save button
            // comes back so the user can try again.
            e.printStackTrace();
            binding.saveButton.setVisibility(View.VISIBLE);
            messageHelper.showError(e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is handled; any other item goes straight to the super call, and the Up case also
        // falls through to it.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves like Back: the default back handling runs, then the activity is
                // finished explicitly.
                super.onBackPressed();
                MoneyTransferReceiptActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
