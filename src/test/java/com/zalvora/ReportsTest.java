/*
 * Drives the report, account and help screens reached from the home menu, against the portal
 * shared through PortalTest. Tests log in as "retailer", "dist" or "admin", open a screen with
 * openFromMenu, set dates, spinners and fields, and wait on the main looper until lists or toasts
 * show the portal's replies. rows() flattens a list into "text|text|", so one string comparison
 * checks both content and order. Some tests change portal state, such as a recharge, a stock
 * request, a password or a mobile number; the password and mobile tests set their value back at
 * the end so later logins still use the original one.
 */
package com.zalvora;

import static com.zalvora.LoginTest.awaitToast;
import static com.zalvora.LoginTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.changeMobileNumber.ChangeMobileNumberActivity;
import com.zalvora.changePassword.ChangePasswordActivity;
import com.zalvora.recharge.recharge.PrepaidFragment;
import com.zalvora.report.StockReport.StockReportActivity;
import com.zalvora.report.balanceReport.BalanceReportActivity;
import com.zalvora.report.commissionStructure.ComissionStructure;
import com.zalvora.report.complaintReport.ComplaintReportActivity;
import com.zalvora.report.dayreport.DayReportActivity;
import com.zalvora.report.lasttransaction.LastTransactionActivity;
import com.zalvora.report.searchMobile.SearchNumberActivity;
import com.zalvora.stockRequest.StockRequestActivity;
import com.zalvora.userContent.Messages;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Reuses RechargeTest helpers and RowsTest.row to find a list row by transaction id.
 */
public class ReportsTest extends PortalTest {

    /** The text of each row of a list, one after another. */
    static String rows(Activity activity, int id) {
        // The id names the scrolling list; rowsOf steps into its one child that holds the rows.
        return rows(rowsOf(activity.findViewById(id)));
    }

    static String rows(View list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            // A row is either a TextView itself or a layout holding txtTxId; each text ends with
            // '|', so an empty list gives "" and rows "A" then "B" give "A|B|".
            s.append(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.txtTxId))).getText()).append('|');
        }
        return s.toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String error(Activity activity, int id) {
        // String.valueOf makes a field with no error read as "null" instead of throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getError());
    }

    static String title(Activity activity) {
        return String.valueOf(activity.getActionBar().getTitle());
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // An always-true condition makes await() idle the looper for one 50 ms step, so the
        // spinner's selection callback and anything it posts run before the caller reads the
        // screen.
        await(() -> true);
    }

    /** Picks a day in the complaint report's date dialog. */
    static void pickDay(Activity activity, int field, int day) {
        // No OK button is pressed: the date assertion in the complaint test shows the field
        // follows the picker's change itself. The month is zero-based, as DatePicker takes it.
        click(activity.findViewById(field));
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(2026, 11, day);
    }

    @Test
    public void complaintReportListsTheComplaintsOfTheStatusAndPeriod() {
        ComplaintReportActivity report = openFromMenu(login("retailer", "retail@123"), "Complaint Report", ComplaintReportActivity.class);
        pickDay(report, R.id.txtFromDate, 1);
        pickDay(report, R.id.txtToDate, 15);
        assertEquals("01/12/2026", text(report, R.id.txtFromDate));
        click(report.findViewById(R.id.btnShow));
        await(() -> rows(report, R.id.listView).contains("Recharge not received"));
        // The default status lists the open complaint and none of the refund kind.
        assertFalse(rows(report, R.id.listView).contains("Refund"));

        // Spinner position 1 switches to another status, whose newest complaint must head the
        // list.
        select(report, R.id.spType, 1);
        click(report.findViewById(R.id.btnShow));
        await(() -> rows(report, R.id.listView).startsWith("15/12/2026 19:00:00  Solved\nPrepaid Complaint: 9123456780"));

        // Moving the end date back one day drops that complaint, leaving the list empty.
        pickDay(report, R.id.txtToDate, 14);
        click(report.findViewById(R.id.btnShow));
        await(() -> rowsOf(report.findViewById(R.id.listView)).getChildCount() == 0);
    }

    @Test
    public void complaintReportAsksForEachEmptyDate() {
        ComplaintReportActivity report = openFromMenu(login("retailer", "retail@123"), "Complaint Report", ComplaintReportActivity.class);
        ((TextView) report.findViewById(R.id.txtFromDate)).setText("");
        click(report.findViewById(R.id.btnShow));
        awaitToast("Please select from date");
        ((TextView) report.findViewById(R.id.txtFromDate)).setText("01/12/2026");
        ((TextView) report.findViewById(R.id.txtToDate)).setText("");
        click(report.findViewById(R.id.btnShow));
        awaitToast("Please select to date");
    }

    @Test
    public void commissionStructureListsTheServersRows() {
        ComissionStructure screen = openFromMenu(login("dist", "dist@123"), "Commission Structure", ComissionStructure.class);
        // Exactly two rows, in server order, each with the retailer and distributor rates.
        await(() -> rows(screen, R.id.listView).equals(
                "Airtel - Prepaid\nRetailer: 2.00   Distributor: 0.50|Tata Sky - DTH\nRetailer: 3.00   Distributor: 0.75|"));
    }

    @Test
    public void searchNumberListsTheRechargesToItAndRejectsShortNumbers() {
        SearchNumberActivity search = openFromMenu(login("retailer", "retail@123"), "Search Number", SearchNumberActivity.class);
        // Three digits are refused; four digits search as a tail, matching the number that ends in
        // them and no other.
        type(search, R.id.editSercheNumber, "987");
        click(search.findViewById(R.id.btnShow));
        awaitToast("Please enter valid number");

        type(search, R.id.editSercheNumber, "3210");
        click(search.findViewById(R.id.btnShow));
        await(() -> rows(search, R.id.listView).contains("9876543210  Airtel  \u20B9 199.0\nTx TX1000001"));
        assertFalse(rows(search, R.id.listView).contains("9123456780"));
    }

    @Test
    public void dayReportShowsTheCommissionOfTheOperatorOnARechargeMadeInTheApp() {
        PrepaidFragment prepaid = RechargeTest.operator("Mobile", "AIRTEL", PrepaidFragment.class);
        RechargeTest.loaded(prepaid, R.id.listViewInPrepaid);
        type(prepaid, R.id.editNumber, "9876505555");
        type(prepaid, R.id.editAmonut, "50");
        click(prepaid.findViewById(R.id.btnRecharge));
        RechargeTest.pay("9876505555", 50, "Airtel", 1);

        String txId = (String) portal.lastRecharge().get("TransactionID");
        DayReportActivity day = openFromMenu(login("retailer", "retail@123"), "Day Report", DayReportActivity.class);
        // Show is tapped without picking dates, so the screen's default range must include the
        // recharge just made.
        click(day.findViewById(R.id.btnShow));
        ViewGroup rows = rowsOf(day.findViewById(R.id.listView));
        // A 50 recharge shows a commission of 1.00, in line with the 2.00 retailer rate the
        // commission test lists for that operator when read as a percent.
        assertEquals("\u20B9 1.00", RechargeTest.text(RowsTest.row(rows, txId), R.id.txtCommi));
    }

    @Test
    public void stockRequestFormConfirmsAndRecordsTheRequestAndAnUnreachablePortalIsAnError() throws IOException {
        StockRequestActivity form = openFromMenu(login("dist", "dist@123"), "Stock Request", StockRequestActivity.class);
        // The form names the account the request goes to, with its id in brackets.
        assertEquals("(1002) -Sunrise Super Distributors", text(form, R.id.txtRequestTo));
        // Pay mode 1 reveals the UTR field and bank details; back at 0 both are GONE again.
        select(form, R.id.spPayMode, 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.editUTRNumber).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutBankDetails).getVisibility());
        assertTrue(text(form, R.id.txtBankDetails).startsWith("Punjab National Bank\nA/c"));
        // Choosing another bank in this spinner replaces the shown bank details.
        select(form, R.id.editBankName, 1);
        assertTrue(text(form, R.id.txtBankDetails).startsWith("State Bank of India"));
        select(form, R.id.spPayMode, 0);
        assertEquals(View.GONE, form.findViewById(R.id.editUTRNumber).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.layoutBankDetails).getVisibility());

        // Validation stops at the first empty field and sets its error: amount first, then remark.
        click(form.findViewById(R.id.btnRequest));
        assertEquals("Please enter Amount", error(form, R.id.editAmonut));
        type(form, R.id.editAmonut, "500");
        click(form.findViewById(R.id.btnRequest));
        assertEquals("Please enter Remark", error(form, R.id.editRemark));

        type(form, R.id.editRemark, "Paid in cash");
        click(form.findViewById(R.id.btnRequest));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation reuses the recharge dialog's layout, with the receiving account's id in
        // the number line.
        assertEquals("Number: 1002\nAmount: 500", ((TextView) confirm.findViewById(R.id.text_dialog)).getText().toString());
        click(confirm.findViewById(R.id.btn_dialog));
        awaitToast("Stock request of Rs. 500 sent");
        // The newest stock request is the last in the portal's list.
        Map<String, Object> recorded = portal.stockRequests().get(portal.stockRequests().size() - 1);
        // Five recorded fields joined with spaces, so one assertion checks the sender, pay mode,
        // remark, balance type and pending status.
        assertEquals("1003 Cash Paid in cash Recharge Pending", recorded.get("UserID") + " " + recorded.get("PayMode") + " "
                + recorded.get("Remark") + " " + recorded.get("BalanceType") + " " + recorded.get("Status"));
        // A sent request clears the amount field.
        assertEquals("", ((EditText) form.findViewById(R.id.editAmonut)).getText().toString());

        type(form, R.id.editAmonut, "500");
        type(form, R.id.editRemark, "Paid in cash");
        // With the portal stopped the request fails, and the screen shows the generic error as a
        // long toast; withPortalDown restarts the portal on the same port even if an assertion
        // throws.
        withPortalDown(() -> {
            click(form.findViewById(R.id.btnRequest));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog));
            awaitToast(Messages.genericError);
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        });
    }

    @Test
    public void stockReportListsTheUsersRequests() {
        StockReportActivity report = openFromMenu(login("dist", "dist@123"), "Stock Report", StockReportActivity.class);
        assertEquals("Stock Report", title(report));
        // The newest request heads the list, with its amount, pay mode, balance type and remark.
        await(() -> rows(report, R.id.listv).startsWith(
                "10/12/2026 12:00:00  Approved\n\u20B9 2500  Cash  Recharge\nCash paid at office|"));
    }

    @Test
    public void balanceReportListsTransferredThenReceivedBalance() {
        BalanceReportActivity report = openFromMenu(login("dist", "dist@123"), "Balance Report", BalanceReportActivity.class);
        assertEquals("Balance Report", title(report));
        pickDate(report, R.id.txtFromDate, 2026, 11, 12);
        pickDate(report, R.id.txtToDate, 2026, 11, 13);
        click(report.findViewById(R.id.btnShow));
        // Default type lists balance sent to a lower account; spinner position 1 switches to
        // balance received from above.
        await(() -> rows(report, R.id.listv).startsWith("13/12/2026 09:30:00  Recharge\n1003 -> 1004  \u20B9 1000|"));
        select(report, R.id.spType, 1);
        click(report.findViewById(R.id.btnShow));
        await(() -> rows(report, R.id.listv).startsWith("12/12/2026 16:00:00  Recharge\n1002 -> 1003  \u20B9 5000|"));

        // Moving the start a day later drops the only received row in range.
        pickDate(report, R.id.txtFromDate, 2026, 11, 13);
        click(report.findViewById(R.id.btnShow));
        // An empty list looks the same before and after loading, so the wait is for every progress
        // dialog to close instead.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        assertEquals("", rows(report, R.id.listv));
    }

    /** Opens the Day Report and shows the recharges of 14/12/2026. */
    static ViewGroup dayReport(HomeActivity home) {
        DayReportActivity day = openFromMenu(home, "Day Report", DayReportActivity.class);
        assertEquals("Day Report", title(day));
        pickDate(day, R.id.txtFromDate, 2026, 11, 14);
        pickDate(day, R.id.txtToDate, 2026, 11, 14);
        click(day.findViewById(R.id.btnShow));
        ViewGroup list = rowsOf(day.findViewById(R.id.listView));
        // Waits until the first row arrives, so callers can read the list directly.
        await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void dayReportAndLastTransactionListTheUsersRecharges() {
        HomeActivity home = login("retailer", "retail@123");
        // That day holds exactly one recharge, shown by its transaction id.
        assertEquals("TX1000001|", rows(dayReport(home)));

        LastTransactionActivity last = openFromMenu(home, "Last Transaction", LastTransactionActivity.class);
        assertEquals("Last Transaction", title(last));
        View list = rowsOf(last.findViewById(R.id.listView));
        await(() -> rows(list).contains("TX1000002|"));
        assertTrue(rows(list).contains("TX1000001"));
        // 0xFFFF0000 is opaque red in ARGB, the colour the last-transaction list gives this
        // recharge's badge.
        assertEquals(0xFFFF0000, RowsTest.badge(RowsTest.row((ViewGroup) list, "TX1000002")));
    }

    static void changePassword(Activity screen, String old, String password, String confirm) {
        type(screen, R.id.editOldPassword, old);
        type(screen, R.id.editNewPassword, password);
        type(screen, R.id.editConfirmPassword, confirm);
        click(screen.findViewById(R.id.btnChange));
    }

    @Test
    public void changePasswordChecksTheFormAndTheOldPasswordThenTheNewOneLogsIn() {
        ChangePasswordActivity screen = openFromMenu(login("admin", "admin@123"), "Change Password", ChangePasswordActivity.class);
        assertEquals("Change Password", title(screen));
        EditText old = screen.findViewById(R.id.editOldPassword);
        // The show toggle switches the old-password field between plain text and password input,
        // and a second tap restores it.
        click(screen.findViewById(R.id.show));
        assertEquals(InputType.TYPE_CLASS_TEXT, old.getInputType());
        click(screen.findViewById(R.id.show));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, old.getInputType());

        // An empty new password is caught on the device as a field error; a mismatch and a wrong
        // old password come back as toasts.
        changePassword(screen, "admin@123", "", "");
        assertEquals("Please enter new password", error(screen, R.id.editNewPassword));
        changePassword(screen, "admin@123", "Admin@456", "Admin@457");
        awaitToast("New password and confirm password do not match");
        changePassword(screen, "admin@12", "Admin@456", "Admin@456");
        awaitToast("Old password is wrong");
        changePassword(screen, "admin@123", "Admin@456", "Admin@456");
        awaitToast("Password changed successfully");
        // A successful change finishes the screen.
        assertTrue(screen.isFinishing());

        // Logging in with the new password proves the portal stored it; it is then changed back so
        // other tests can still log in.
        screen = openFromMenu(login("admin", "Admin@456"), "Change Password", ChangePasswordActivity.class);
        changePassword(screen, "Admin@456", "admin@123", "admin@123");
        awaitToast("Password changed successfully");
    }

    static void changeMobile(Activity screen, String old, String number) {
        // The same number goes into the new and confirm fields, so only the old number and the
        // format can fail.
        type(screen, R.id.editOldMobilNo, old);
        type(screen, R.id.editNewMobilNo, number);
        type(screen, R.id.editConfirmMobilNo, number);
        click(screen.findViewById(R.id.btnChange));
    }

    @Test
    public void changeMobileNumberReplacesTheUsersAndRejectsAnInvalidOne() {
        HomeActivity home = login("admin", "admin@123");
        ChangeMobileNumberActivity screen = openFromMenu(home, "Change Mobile Number", ChangeMobileNumberActivity.class);
        assertEquals("Change Mobile Number", title(screen));
        // Five digits fail the format check before the fields are compared.
        changeMobile(screen, "9000000001", "90000");
        awaitToast("Please enter valid mobile number");
        // Only the confirm field is changed, so new and confirm differ.
        type(screen, R.id.editConfirmMobilNo, "9000000011");
        click(screen.findViewById(R.id.btnChange));
        awaitToast("New and confirm mobile number do not match");
        changeMobile(screen, "9000000001", "9000000011");
        awaitToast("Mobile number changed successfully");
        // The portal's stored number changes, and the last step sets it back for other tests.
        assertEquals("9000000011", portal.mobile("admin"));

        changeMobile(openFromMenu(home, "Change Mobile Number", ChangeMobileNumberActivity.class), "9000000011", "9000000001");
        awaitToast("Mobile number changed successfully");
    }

    @Test
    public void helpCallsAndMailsTheSupport() throws Exception {
        HelpActivity help = openFromMenu(login("retailer", "retail@123"), "Help", HelpActivity.class);
        assertEquals("Help", title(help));
        click(help.findViewById(R.id.btnCall));
        Intent call = shadowOf(help).getNextStartedActivity();
        // Call opens the dialer with the support number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL + " tel:+919000000001", call.getAction() + " " + call.getData());

        click(help.findViewById(R.id.btnMail));
        // With no app able to send mail, the screen shows a toast and starts nothing.
        awaitToast(Messages.noEmailClients);
        assertEquals(null, shadowOf(help).getNextStartedActivity());

        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(help.getPackageManager());
        // Registering an activity that accepts SEND of message/rfc822 gives the mail button
        // somewhere to go.
        packages.addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        packages.addIntentFilterForActivity(mailApp, filter);
        click(help.findViewById(R.id.btnMail));
        // The screen starts a chooser, which carries the mail intent in EXTRA_INTENT and its title
        // in EXTRA_TITLE.
        Intent chooser = shadowOf(help).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Messages.sendMailChooser, chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("support@portal.example " + Messages.emailSubject, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]
                + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
