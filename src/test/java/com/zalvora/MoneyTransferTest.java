/*
 * Drives the money transfer screens directly: adding a sender, adding and verifying a beneficiary
 * with its OTP, the transfer, the transfer report with its receipt, and what they do when the
 * portal is down. The @Before method logs in as the retailer, and open then builds each screen
 * from an intent carrying string extras. Outcomes are read from field errors, toasts and the
 * latest dialog's decor view. awaitDialog and assertNoLoader also require the ProgressDialog
 * loader to be gone once a reply has arrived. OTPs and balances come from the portal field's log
 * and accessors, so the expected values follow what the server side issued.
 */
package com.zalvora;

import static com.zalvora.LoginTest.awaitToast;
import static com.zalvora.ReportsTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.CAddSenderBeneficiaryActivity;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.CMoneyTransferActivity;
import com.zalvora.Home.HomeActivity;
import com.zalvora.report.moneyTransferReport.MoneyTxReportActivity;
import com.zalvora.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Money transfer screens, started by their caller with its extras after the retailer logs in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyTransferTest extends PortalTest {

    @Before
    public void login() {
        HomeActivity home = LoginTest.login("retailer", "retail@123");
        // Waits until home has put something in the action bar subtitle before a test opens its
        // screens.
        await(() -> home.getActionBar().getSubtitle() != null);
    }

    /**
     * extras are read as key, value pairs in order. For example, ("Type", "AddSender") puts the
     * extra Type=AddSender. An odd count leaves the last key without a value, and extras[i + 1]
     * throws ArrayIndexOutOfBoundsException.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // windowFocusChanged(true) after setup hands the screen window focus.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The texts of these views, joined by spaces. */
    static String text(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // The space goes in only once something has been appended, so no separator leads. Each
            // id must name a TextView.
            s.append(s.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return s.toString();
    }

    static View dialog() {
        // Uses the decor view so findViewById searches the whole dialog window; it throws
        // NullPointerException if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void assertNoLoader() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Checks every dialog shown in the test, not just the latest one.
            assertFalse("the loader is still showing", dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** Waits for the message dialog with this text, checks the loader is gone, and returns the dialog. */
    static View awaitDialog(String message) {
        // The null check comes first because the latest dialog may be another kind, such as the
        // loader, where text would fail.
        await(() -> dialog().findViewById(R.id.text_dialog) != null && message.equals(text(dialog(), R.id.text_dialog)));
        assertNoLoader();
        return dialog();
    }

    static CAddSenderBeneficiaryActivity addSender(String mobile) {
        return open(CAddSenderBeneficiaryActivity.class, "Type", "AddSender", "Title", "Add Sender", "SenderMobileNumber", mobile);
    }

    @Test
    public void addSenderRegistersTheSenderAndReturnsItsMobile() {
        CAddSenderBeneficiaryActivity screen = addSender("9876501234");
        assertEquals("9876501234", text(screen.getWindow().getDecorView(), R.id.editSenderMobileNumber));
        type(screen, R.id.editSenderName, "Karan");
        type(screen, R.id.editSenderLastName, "Mehta");
        type(screen, R.id.editSenderPinCode, "400001");
        click(screen.findViewById(R.id.btnAdd));

        click(awaitDialog("Sender registered successfully").findViewById(R.id.btn_dialog));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("9876501234", shadowOf(screen).getResultIntent().getStringExtra("SenderMobileNumber"));
    }

    @Test
    public void senderFormShowsEachFieldErrorAndTheServerRefusesAKnownSender() {
        // The nine-digit mobile "981234567" is accepted as given until both names are filled; the
        // mobile error then shows, and typing ten digits clears it.
        CAddSenderBeneficiaryActivity screen = addSender("981234567");
        click(screen.findViewById(R.id.btnAdd));
        assertEquals("Please enter sender name", error(screen, R.id.editSenderName));
        type(screen, R.id.editSenderName, "Amit");
        click(screen.findViewById(R.id.btnAdd));
        assertEquals("Please enter sender last name", error(screen, R.id.editSenderLastName));
        type(screen, R.id.editSenderLastName, "Verma");
        click(screen.findViewById(R.id.btnAdd));
        assertEquals("Please enter sender mobile number", error(screen, R.id.editSenderMobileNumber));
        type(screen, R.id.editSenderMobileNumber, "9812345670");
        // The five-digit pin "11000" is refused, while the six-digit "110001" passes.
        type(screen, R.id.editSenderPinCode, "11000");
        click(screen.findViewById(R.id.btnAdd));
        assertEquals("Please enter sender pin code", error(screen, R.id.editSenderPinCode));

        type(screen, R.id.editSenderPinCode, "110001");
        click(screen.findViewById(R.id.btnAdd));
        // 9812345670 is already a sender on the portal, so the server refuses to register it
        // again.
        awaitToast("Sender already registered");
    }

    /** The beneficiary screen of the seeded sender, with names typed and a bank, if given, picked from the server's suggestions. */
    static CAddSenderBeneficiaryActivity beneficiaryForm(String bank, String account) {
        // The sender is set in UserSession before the screen opens, so the screen works against
        // the sender already on the portal.
        UserSession.senderId = "2001";
        UserSession.senderName = "Amit Verma";
        CAddSenderBeneficiaryActivity screen = open(CAddSenderBeneficiaryActivity.class,
                "Type", "AddBeneficiary", "Title", "Add Beneficiary", "SenderMobileNumber", "9812345670");
        type(screen, R.id.editBenifName, "Ravi");
        type(screen, R.id.editBenifLastName, "Kumar");
        type(screen, R.id.editAccNo, account);
        if (bank == null) {
            return screen;
        }
        AutoCompleteTextView bankName = screen.findViewById(R.id.editBankName);
        // The adapter only appears once the bank list has loaded, so typing before it would raise
        // no suggestions.
        await(() -> bankName.getAdapter() != null);
        bankName.requestFocus();
        // Typing the first three letters, for example "Sta" for "State Bank of India", brings up
        // the suggestions.
        bankName.setText(bank.substring(0, 3));
        await(bankName::isPopupShowing);
        // Reflection reads AutoCompleteTextView's private mPopup field to reach the suggestion
        // ListView.
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(bankName, "mPopup")).getListView();
        await(() -> suggestions.getChildCount() > 0);
        // Tapping the first suggestion must fill in the full bank name.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        assertEquals(bank, bankName.getText().toString());
        return screen;
    }

    /** Submits the form and returns the OTP dialog. */
    static View submitBeneficiary(CAddSenderBeneficiaryActivity screen) {
        click(screen.findViewById(R.id.btnAdd));
        // Waits for the dialog that holds editOTP, which appears once the form has been sent.
        await(() -> dialog().findViewById(R.id.editOTP) != null);
        assertNoLoader();
        return dialog();
    }

    /** The OTPs the portal sent for beneficiaries, oldest first. */
    static List<String> beneficiaryOtps() {
        // Keeps log lines that start with the prefix and takes the text after the first ": ". For
        // example, a line ending ": 482913" yields "482913".
        return portal.log().stream().filter(l -> l.startsWith("OTP for beneficiary")).map(l -> l.substring(l.indexOf(": ") + 2))
                .collect(Collectors.toList());
    }

    @Test
    public void addBeneficiaryVerifiesTheAccountAndTheLoggedOtp() {
        CAddSenderBeneficiaryActivity screen = beneficiaryForm("State Bank of India", "30123456789");
        // Picking the bank fills in an IFSC, which the test then overwrites with another branch.
        assertEquals("SBIN0001234", text(screen.getWindow().getDecorView(), R.id.editIFSC));
        type(screen, R.id.editIFSC, "SBIN0005678");
        View verify = screen.findViewById(R.id.txtVerifyAccount);
        assertEquals(View.VISIBLE, verify.getVisibility());
        click(verify);

        View verified = awaitDialog("Beneficiary Name :- Ravi Kumar\nBank Name :- State Bank of India\nAccount Number :- 30123456789");
        assertEquals("Verification Status - VERIFIED", text(verified, R.id.a));
        click(verified.findViewById(R.id.btn_dialog));
        // Closing the verification dialog reveals DetailLayout on the form.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.DetailLayout).getVisibility());

        View otp = submitBeneficiary(screen);
        List<String> otps = beneficiaryOtps();
        ((EditText) otp.findViewById(R.id.editOTP)).setText(otps.get(otps.size() - 1));
        click(otp.findViewById(R.id.btnSubmit));
        click(awaitDialog("Beneficiary added successfully").findViewById(R.id.btn_dialog));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("9812345670", shadowOf(screen).getResultIntent().getStringExtra("SenderMobileNumber"));
    }

    @Test
    public void verifyWithATypedBankRefusesAnUnknownAccountAndOtpDialogRules() {
        // Clearing UserSession.bankName means the bank comes only from what is typed into the
        // field.
        UserSession.bankName = null;
        CAddSenderBeneficiaryActivity screen = beneficiaryForm(null, "999999999");
        type(screen, R.id.editBankName, "HDFC Bank");
        type(screen, R.id.editIFSC, "HDFC0000123");
        click(screen.findViewById(R.id.txtVerifyAccount));
        // The account 999999999 is unknown to the portal, so verifying it ends in the server's
        // toast.
        awaitToast("No such account at this branch");

        View otp = submitBeneficiary(screen);
        click(otp.findViewById(R.id.btnSubmit));
        // An empty OTP gets a field error, with no request.
        assertEquals("Please enter OTP", String.valueOf(((EditText) otp.findViewById(R.id.editOTP)).getError()));

        // The count is taken first so the test can prove that exactly one new OTP follows the
        // wrong one.
        int sent = beneficiaryOtps().size();
        ((EditText) otp.findViewById(R.id.editOTP)).setText("0000000");
        click(otp.findViewById(R.id.btnSubmit));
        click(awaitDialog("Please enter correct OTP. We will send new OTP on your registered mobile number.").findViewById(R.id.btn_dialog));
        awaitToast("OTP sent on sender's registered mobile number");
        assertEquals(sent + 1, beneficiaryOtps().size());

        View again = dialog();
        View resend = again.findViewById(R.id.btnResend);
        // Resend starts hidden.
        assertEquals(View.GONE, resend.getVisibility());
        // Advancing the main looper by 30 seconds runs the delayed work. After it, cancel is
        // hidden and resend can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, again.findViewById(R.id.btnCancel).getVisibility());
        int toasts = ShadowToast.shownToastCount();
        click(resend);
        // Waits for the toast the resend produces.
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertNoLoader();
        // The resend issues a second new OTP, and cancel shows again.
        assertEquals(sent + 2, beneficiaryOtps().size());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnCancel).getVisibility());
    }

    /** The transfer screen for the seeded sender's verified beneficiary, with the amount typed and Transfer pressed. */
    static CMoneyTransferActivity transfer(String amount) {
        // The extras stand for the beneficiary's sender, account, bank and ids, which the screen
        // shows and sends.
        CMoneyTransferActivity screen = open(CMoneyTransferActivity.class, "SenderName", "Amit Verma", "AccountNumber", "50100012345",
                "IFSCCode", "HDFC0000123", "BeneficiaryID", "3001", "BeneficiaryName", "Meena Sharma", "BankName", "HDFC Bank",
                "SenderID", "2001", "SenderNumber", "9812345670");
        type(screen, R.id.edtAmount, amount);
        click(screen.findViewById(R.id.btnTransfer));
        return screen;
    }

    @Test
    public void transferSendsTheAmountFromTheDmtWallet() {
        // The DMT balance is read before the transfer so the deduction can be checked afterwards.
        double before = portal.dmtBalance("retailer");
        CMoneyTransferActivity screen = transfer("500");
        assertEquals("Amit Verma 50100012345 HDFC Bank HDFC0000123",
                text(screen.getWindow().getDecorView(), R.id.txtSenderName, R.id.txtAccNumber, R.id.txtBankName, R.id.txtIFSC));
        View confirm = dialog();
        assertEquals("Meena Sharma 500 IMPS HDFC Bank", text(confirm, R.id.txtName, R.id.txtAmount, R.id.txtType, R.id.txtBank));
        click(confirm.findViewById(R.id.btnYes));
        // The amount is shown with two decimals, so 500 reads "₹ 500.00".
        click(awaitDialog("\u20B9 500.00 sent to Meena Sharma").findViewById(R.id.btn_dialog));
        assertEquals(before - 500, portal.dmtBalance("retailer"), 0);
        // The screen returns result code 3 rather than RESULT_OK, with the sender's mobile in the
        // result intent.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals("9812345670", shadowOf(screen).getResultIntent().getStringExtra("SenderMobileNumber"));
    }

    @Test
    public void transferAmountRulesAndTheServersRefusal() {
        CMoneyTransferActivity screen = transfer("");
        // An empty amount gets a field error at once, without the confirm dialog.
        assertEquals("Please enter valid amount", error(screen, R.id.edtAmount));
        // 6000 is refused before any request with Messages.balanceBelowRecharge, and 5 falls below
        // the minimum of 10.
        transfer("6000");
        awaitDialog(Messages.balanceBelowRecharge);
        transfer("5");
        awaitDialog("Please enter amount between \u20B9 10 and \u20B9 25000");

        // 3000 passes the screen's checks, so only the server turns it down for lack of DMT
        // balance.
        screen = transfer("3000");
        // No dismisses the confirmation and leaves Transfer visible so the amount can be sent
        // again.
        click(dialog().findViewById(R.id.btnNo));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnTransfer).getVisibility());
        click(screen.findViewById(R.id.btnTransfer));
        click(dialog().findViewById(R.id.btnYes));
        awaitDialog("Insufficient balance in DMT wallet");
    }

    @Test
    public void reportListsTheTransfersOfThePeriodAndTheReceiptIsSaved() {
        MoneyTxReportActivity report = open(MoneyTxReportActivity.class);
        // The month is zero-based, so 11 is December, as the "01/12/2026" check below shows.
        pickDate(report, R.id.txtFromDate, 2026, 11, 1);
        pickDate(report, R.id.txtToDate, 2026, 11, 12);
        assertEquals("01/12/2026", text(report.getWindow().getDecorView(), R.id.txtFromDate));
        click(report.findViewById(R.id.btnShow));
        ViewGroup list = rowsOf(report.findViewById(R.id.listView));
        await(() -> list.getChildCount() > 0);
        assertNoLoader();
        // The portal has exactly two transfers in this period, a paid one first and a failed one
        // second.
        assertEquals(2, list.getChildCount());
        View paid = list.getChildAt(0), failed = list.getChildAt(1);
        assertEquals("10/12/2026 11:20:00 SUCCESS 1000.00", text(paid, R.id.txtDate, R.id.txtStatu, R.id.txtAmount));
        assertEquals("FAILED", text(failed, R.id.txtStatu));
        // The SUCCESS badge is a GradientDrawable filled with 0xFF5BB94D.
        assertEquals(0xFF5BB94D, ((GradientDrawable) paid.findViewById(R.id.txtStatu).getBackground()).getColor().getDefaultColor());
        // A failed row offers a refund and hides its receipt.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.txtRefund).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.txtReceipt).getVisibility());

        click(paid.findViewById(R.id.txtReceipt));
        MoneyTransferReceiptActivity receipt = next(report, MoneyTransferReceiptActivity.class);
        // The receipt shows the amount as a double, "1000.0".
        assertEquals("Meena Sharma 50100012345 HDFC Bank 1000.0 2 SUCCESS", text(receipt.getWindow().getDecorView(), R.id.txtBeneficiaryName,
                R.id.txtAccountNumber, R.id.txtBankName, R.id.txtOriginalAmount, R.id.txtTransactionID, R.id.txtStatus));
        click(receipt.findViewById(R.id.btnSavePdf));
        // Looks on external storage for the file the save wrote, by its name prefix.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("Money Transfer Receipt("));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // With no app to view the image, the save says so and its button comes back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, which
        // is the case the comment above describes.
        click(paid.findViewById(R.id.txtReceipt));
        View save = next(report, MoneyTransferReceiptActivity.class).findViewById(R.id.btnSavePdf);
        int toasts = ShadowToast.shownToastCount();
        click(save);
        assertEquals(View.VISIBLE, save.getVisibility());
        // The failed attempt adds exactly one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void withThePortalDownTheTransferAndTheReportEndTheirLoader() throws Exception {
        // The transfer is started before the portal goes down, so its confirm dialog is already on
        // screen.
        transfer("500");
        View confirm = dialog();
        MoneyTxReportActivity report = open(MoneyTxReportActivity.class);
        // While the portal is down, the beneficiary form, the transfer confirmation and the report
        // must each end with Messages.wrongResponse and no loader left showing.
        withPortalDown(() -> {
            beneficiaryForm(null, "30123456789");
            awaitToast(Messages.wrongResponse);
            click(confirm.findViewById(R.id.btnYes));
            awaitDialog(Messages.wrongResponse);
            click(report.findViewById(R.id.btnShow));
            awaitToast(Messages.wrongResponse);
        });
    }
}
