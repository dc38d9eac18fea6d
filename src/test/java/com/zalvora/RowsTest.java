/*
 * Drives the recharge rows of the Home tab and the Day Report through the app under Robolectric
 * and checks what each row shows, its colours, the text its share button sends and the complaint
 * dialog it opens. The row helpers find a row by its transaction id once the list has children.
 * The complaint helpers then fill that row's dialog and submit it, waiting until the server's
 * answer appears in an alert or a Toast. The portal server numbers each complaint by the count
 * already stored, so answers are matched by their ending.
 */
package com.zalvora;

import static com.zalvora.LoginTest.awaitToast;
import static com.zalvora.LoginTest.login;
import static com.zalvora.RechargeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.report.complaintReport.ComplaintReportActivity;
import com.zalvora.userContent.Messages;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.Supplier;

public class RowsTest extends PortalTest {

    /** The Home tab's row of this recharge, once the list has loaded. */
    static View row(HomeActivity home, String txId) {
        return row(rowsOf(home.findViewById(R.id.transactionList)), txId);
    }

    /** The row of this recharge in the rows of a list, once they have loaded. */
    static View row(ViewGroup list, String txId) {
        // Waits for the adapter to add children, since scanning an empty list would fail at once.
        await(() -> list.getChildCount() > 0);
        // Returns the first child whose txtTxId matches, so with duplicates the earliest wins; if
        // none matches, the test fails with the id in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (txId.equals(text(list.getChildAt(i), R.id.txtTxId))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(txId + " not listed");
    }

    /**
     * Joins the texts in the order the ids are given, each followed by '|', so texts "a" and "b"
     * give "a|b|" and every expected string ends in '|'.
     */
    static String shows(View root, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(text(root, id)).append('|');
        }
        return s.toString();
    }

    static int colour(View row, int id) {
        // The view's background must be a ColorDrawable, else the cast throws ClassCastException.
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    /** The colour of the row's status badge. */
    static int badge(View row) {
        // The badge background is a GradientDrawable whose colour is a ColorStateList, and its
        // default colour is the one compared.
        return ((GradientDrawable) row.findViewById(R.id.txtStatus).getBackground()).getColor().getDefaultColor();
    }

    /** The text the row's share button hands to the chooser it opens. */
    static String share(Activity screen, View row) {
        click(row.findViewById(R.id.imgShareImage));
        // getNextStartedActivity takes the next intent the screen started, so each call reads the
        // share just made; the chooser carries the app's send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static Dialog complaint(View row) {
        // The complaint link must be visible, so a row that hides it fails here instead of being
        // clicked.
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtComplaint).getVisibility());
        click(row.findViewById(R.id.txtComplaint));
        return ShadowDialog.getLatestDialog();
    }

    static void select(Dialog dialog, int spinner, int position) {
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        await(() -> true);
    }

    /** Picks the subject and operator, and submits; the server's answer shows in an alert or a Toast. */
    static void submit(Dialog dialog, int subject, int operator, String answer, Supplier<CharSequence> shown) {
        // The subject goes first because the operator spinner's items change with the subject, so
        // picking the operator earlier would pick from another list.
        select(dialog, R.id.spSub, subject);
        select(dialog, R.id.spOperatorr, operator);
        click(dialog.findViewById(R.id.btnSubmmit));
        // A null shown value becomes "null", which never ends with the answer, so the condition
        // stays false until the reply shows; matching only the end skips the complaint number.
        await(() -> String.valueOf(shown.get()).endsWith(answer));
    }

    static CharSequence alert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Null until an alert dialog has been shown.
        return alert == null ? null : shadowOf(alert).getMessage();
    }

    @Test
    public void rowShowsTheRechargeWithItsColourAndLogoAndSharesIt() {
        HomeActivity home = login("retailer", "retail@123");
        View row = row(home, "TX1000001");
        // Opening balance 5398.00 less the 199.0 recharge gives the closing 5199.00.
        assertEquals("14/12/2026 10:15:00|SUCCESS|9876543210|199.0|Airtel|\u20B9 5398.00|\u20B9 5199.00|", shows(row,
                R.id.txtdate, R.id.txtStatus, R.id.txtMobileNo, R.id.txtAmount, R.id.txtOperatorName, R.id.txtOpeningBalance, R.id.txtClosingBalance));
        assertEquals(0xFF4DB776, colour(row, R.id.Layscrollline));
        assertEquals(R.drawable.airtel, shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        View failed = row(home, "TX1000002");
        // A failed row gets an opaque red stripe and badge, while a successful one gets the
        // success colour.
        assertEquals(0xFFFF0000, colour(failed, R.id.Layscrollline));
        assertEquals(0xFFFF0000, badge(failed));
        assertEquals(0xFF4DB776, badge(row));
        // Failed recharges offer no complaint link.
        assertEquals(View.GONE, failed.findViewById(R.id.txtComplaint).getVisibility());

        // Home rows start each shared line with ">" and no space; Day Report rows put a space
        // after it.
        assertEquals(">Mobile Number : 9876543210\n>Operator name : Airtel\n>Amount : \u20B9 199.0\n>Date : 14/12/2026 10:15:00\n"
                + ">Tx.Id : TX1000001\n>Recharge Status : SUCCESS", share(home, row));
    }

    @Test
    public void complaintOnARowIsRecordedAndListedInTheComplaintReport() {
        HomeActivity home = login("retailer", "retail@123");
        Dialog dialog = complaint(row(home, "TX1000001"));
        View form = dialog.getWindow().getDecorView();
        // The form opens filled from the row, with the amount 199 without its decimal and the
        // description prefilled with the status.
        assertEquals("9876543210|199|TX1000001|SUCCESS|", shows(form, R.id.txtConNo, R.id.txtAmount, R.id.txtTransNo, R.id.txtDesc));
        type(dialog, R.id.txtDesc, "Talktime not credited");
        // Subject and operator at position 1; from the Home tab the server's answer shows in an
        // alert.
        submit(dialog, 1, 1, " registered for Tx.Id TX1000001", RowsTest::alert);

        ComplaintReportActivity report = openFromMenu(home, "Complaint Report", ComplaintReportActivity.class);
        click(report.findViewById(R.id.btnShow));
        // The server records each complaint as Pending, so the Pending report lists it with the
        // typed description.
        await(() -> ReportsTest.rows(report, R.id.listView).contains("Pending\nPrepaid Complaint: 9876543210  \u20B9 199\nTalktime not credited|"));
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void refused(Dialog dialog, String message) {
        // Taps submit and waits for the Toast of the first check that fails.
        click(dialog.findViewById(R.id.btnSubmmit));
        awaitToast(message);
    }

    @Test
    public void complaintFormShowsEachKindsOperatorsAndAsksForWhatIsMissing() {
        Dialog dialog = complaint(row(login("retailer", "retail@123"), "TX1000001"));
        // Subject 5 hides the operator row.
        select(dialog, R.id.spSub, 5);
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutOperator).getVisibility());
        select(dialog, R.id.spSub, 0);
        // Each field is emptied while the earlier ones stay wrong, so the messages show the order
        // of the checks: consumer number first, then description, then subject.
        refused(dialog, "Please select subject.");
        type(dialog, R.id.txtDesc, "");
        refused(dialog, "Please enter desc.");
        type(dialog, R.id.txtConNo, "");
        refused(dialog, "Please enter consumer number");

        String[] operators = {"AIRTEL", "AIRCEL POSTPAID", "AIRTEL DTH", "MSEB"};
        for (int subject = 1; subject <= 4; subject++) {
            select(dialog, R.id.spSub, subject);
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutOperator).getVisibility());
            // Position 1 is the first operator after position 0, and its name depends on the
            // subject.
            assertEquals(operators[subject - 1], ((Spinner) dialog.findViewById(R.id.spOperatorr)).getItemAtPosition(1).toString());
        }
        type(dialog, R.id.txtConNo, "9876543210");
        type(dialog, R.id.txtDesc, "Not credited");
        // Operator position 0 reaches the server, which rejects an OperatorID that is empty or
        // "-1" with this message.
        submit(dialog, 1, 0, "OperatorID is required", RowsTest::alert);
    }

    /** Other Complaint hides the operator row, so it is sent with none, from a Home row and from a Day Report row. */
    @Test
    public void otherComplaintIsSentWithNoOperator() {
        HomeActivity home = login("retailer", "retail@123");
        Dialog dialog = complaint(row(home, "TX1000001"));
        // No operator is picked and its row stays hidden, yet the server still accepts the
        // complaint.
        select(dialog, R.id.spSub, 5);
        click(dialog.findViewById(R.id.btnSubmmit));
        await(() -> String.valueOf(alert()).endsWith(" registered for Tx.Id TX1000001"));

        // A second complaint on the same transaction is accepted too, because the server does not
        // check for repeats; the first Day Report row is TX1000001.
        dialog = complaint(ReportsTest.dayReport(home).getChildAt(0));
        select(dialog, R.id.spSub, 5);
        click(dialog.findViewById(R.id.btnSubmmit));
        // From the Day Report the answer shows in a Toast, not an alert.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" registered for Tx.Id TX1000001"));
    }

    @Test
    public void complaintThatCannotReachThePortalSaysSo() throws IOException {
        Dialog dialog = complaint(row(login("retailer", "retail@123"), "TX1000001"));
        // With the portal unreachable, the alert ends with the app's generic error message.
        withPortalDown(() -> submit(dialog, 1, 1, Messages.genericError, RowsTest::alert));
    }

    @Test
    public void dayReportRowShowsTheCommissionAndSharesAndTakesAComplaint() {
        ViewGroup list = ReportsTest.dayReport(login("retailer", "retail@123"));
        View row = list.getChildAt(0);
        // Day Report rows add the commission, shown with two decimals.
        assertEquals("TX1000001|\u20B9 199.0|\u20B9 3.98|", shows(row, R.id.txtTxId, R.id.txtAmount, R.id.txtCommi));
        assertEquals("> Mobile Number : 9876543210\n> Operator name : Airtel\n> Amount : \u20B9 199.0\n> Date : 14/12/2026 10:15:00\n"
                + "> Tx.Id : TX1000001\n> Recharge Status : SUCCESS", share((Activity) list.getContext(), row));
        Dialog dialog = complaint(row);
        assertEquals("9876543210|199|TX1000001|", shows(dialog.getWindow().getDecorView(), R.id.txtConNo, R.id.txtAmount, R.id.txtTransNo));
        // Subject 4 with its first operator; here the answer comes as a Toast.
        submit(dialog, 4, 1, " registered for Tx.Id TX1000001", ShadowToast::getTextOfLatestToast);
    }
}
