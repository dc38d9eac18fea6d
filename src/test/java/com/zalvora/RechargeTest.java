/*
 * Drives the recharge screens end to end under Robolectric against the portal server that
 * PortalTest starts once and shares. Most tests reach a screen through operator(), which logs in
 * with LoginTest.login, walks the home tabs and taps an operator tile. They then type into the
 * form, tap buttons and wait on the main looper for the portal's replies. The helpers find views
 * by text or id and hand contact-picker and list-picker results back to the screen. pay() checks a
 * confirmed recharge against what the portal recorded and its wallet. The portal keeps its state
 * between tests, so balance checks read it before and after a step instead of assuming fixed
 * amounts.
 */
package com.zalvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.GetROffer.RofferActivity;
import com.zalvora.Home.HomeActivity;
import com.zalvora.browsPlan.BrowsePlansActivity;
import com.zalvora.recharge.RechargeActivity;
import com.zalvora.recharge.recharge.DTHFragment;
import com.zalvora.recharge.recharge.PostpaidFragment;
import com.zalvora.recharge.recharge.PrepaidFragment;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Inherits the shared portal, the looper-driving helpers and the started map that next() fills
 * with each screen's controller.
 */
public class RechargeTest extends PortalTest {

    /** Logs in as the retailer, opens the Recharge tab and its page, and taps the operator's button. */
    static <T extends Activity> T operator(String page, String name, Class<T> type) {
        // operator() logs in anew on every call, which lets one test open several operators'
        // screens in turn, as the plans test does for three of them.
        HomeActivity home = LoginTest.login("retailer", "retail@123");
        // view() gives null when no view shows the text, and click() then throws, so a renamed tab
        // or tile fails the test here.
        click(view(home.findViewById(R.id.tabBar), "Recharge"));
        click(view(home.findViewById(R.id.tabs_recharge), page));
        click(view(home.findViewById(R.id.content_home), name));
        // next() consumes the intent the home screen started, asserts it names type, and builds
        // that activity through to resumed.
        return next(home, type);
    }

    /** The view under root showing this text, or null. */
    static View view(View root, String text) {
        // Unlike PortalTest.find, this search ignores visibility, so it also matches views on
        // hidden tabs or pages; contentEquals compares the CharSequence as it is, without building
        // a String first.
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        // The loop stops at the first child subtree that yields a match, so the depth-first,
        // child-order first match wins.
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = view(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Serves list rows and dialog windows as well as screens; a missing id ends in a
     * NullPointerException, and a non-TextView id in a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches the whole window, including the action bar, not only the content view.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The screen's history list once it and the balance have loaded. */
    static ViewGroup loaded(Activity screen, int listId) {
        ViewGroup list = rowsOf(screen.findViewById(listId));
        // Waits both for a first row and for the session balance to equal the portal's exactly, so
        // later balance checks start from a settled value.
        await(() -> list.getChildCount() > 0 && LoginSession.balance == portal.balance("retailer"));
        return list;
    }

    /** Taps Yes in the confirm dialog; the server's answer shows and the wallet pays for the recharge it recorded. */
    static void pay(String number, int amount, String operator, int service) {
        // Precondition: the caller has just tapped the screen's recharge button, so the latest
        // dialog is the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For number 9876501234 and amount 25 the body must read "Number: 9876501234\nAmount: 25",
        // with the amount written as an int.
        assertEquals("Number: " + number + "\nAmount: " + amount, text(dialog.getWindow().getDecorView(), R.id.text_dialog));
        // Read from the portal rather than from LoginSession, so it reflects what the server will
        // deduct from.
        double before = portal.balance("retailer");
        click(dialog.findViewById(R.id.btn_dialog));
        // Waiting for any change, not for a target value, keeps the wait independent of the
        // amount; the exact deduction is asserted below.
        await(() -> portal.balance("retailer") != before);
        // Read only after the balance moved, so the map holds the recharge this dialog sent.
        Map<String, Object> r = portal.lastRecharge();
        // The toast text is built from the recorded amount and transaction id, so it matches
        // however the portal formats them.
        LoginTest.awaitToast("Recharge of Rs " + r.get("Amount") + " to " + number + " is successful, Tx.Id " + r.get("TransactionID"));
        // Delta 0 demands an exact deduction: 25 taken from a balance of 1000.0 must leave 975.0.
        assertEquals(before - amount, portal.balance("retailer"), 0);
        // Joining operator, number and service type with '|' lets one assertion report every
        // mismatched field; the tests pass 1 for prepaid, 4 for postpaid and 2 for DTH.
        assertEquals(operator + "|" + number + "|" + service, r.get("OperatorName") + "|" + r.get("MobileNumber") + "|" + r.get("Type"));
    }

    /** The screen shows what is left in the wallet under its title. */
    static void showsBalance(Activity screen) {
        // The subtitle must be the rupee sign, a space, the balance as String.valueOf of a double,
        // then "/-", so 975.0 reads "₹ 975.0/-"; String.valueOf turns a missing subtitle into
        // "null" instead of throwing.
        await(() -> ("\u20B9 " + portal.balance("retailer") + "/-").equals(String.valueOf(screen.getActionBar().getSubtitle())));
    }

    /** Opens the list the button opens, taps its row and hands the result back, as the system does. */
    static <T extends Activity> T pick(Activity screen, int button, Class<T> type, int row) {
        click(screen.findViewById(button));
        // The button may start the list only after a portal reply, as the offers button does, so
        // the wait lets the looper run until an intent is queued without consuming it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        T list = next(screen, type);
        // Tapping a row makes the list set its result; the row index selects which offer or plan
        // fills the amount.
        click(rowsOf(list.findViewById(R.id.listView)).getChildAt(row));
        // receiveResult feeds the list's own request intent, result code and data back into the
        // screen's onActivityResult, as the system would on return.
        shadowOf(screen).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return list;
    }

    /** Taps the contacts button and picks a contact with this number. */
    static void pickContact(Activity screen, String number) {
        // The fake cursor is registered for exactly this URI, which is the one handed back below,
        // so the screen's query on the result finds it.
        Uri contact = ContentUris.withAppendedId(Phone.CONTENT_URI, 7);
        shadowOf(screen.getContentResolver()).setCursor(contact, new BaseCursor() {
            // Answering true makes the cursor look like one row, without any real contacts data.
            public boolean moveToFirst() {
                return true;
            }

            public int getColumnIndexOrThrow(String column) {
                // Only the NUMBER column resolves, to index 0; any other column the screen asks
                // for gets -1.
                return Phone.NUMBER.equals(column) ? 0 : -1;
            }

            public String getString(int column) {
                // The raw number is returned as given, with spaces, brackets and dashes, so the
                // screen's own cleanup is what the tests check: "+91 (98) 765-01234" must become
                // "9876501234".
                return number;
            }
        });
        click(screen.findViewById(R.id.phnBook));
        // getNextStartedActivity consumes the intent, so the assertion below confirms the button
        // asked for a phone-number picker.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Phone.CONTENT_URI, picker.getData());
        // RESULT_OK with the contact URI as data is what a real picker returns.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(contact));
    }

    static int icon(Activity screen, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons compare
        // as R.drawable or R.mipmap ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void operatorButtonsOpenTheirRechargeScreens() {
        PrepaidFragment prepaid = operator("Mobile", "JIO", PrepaidFragment.class);
        // Title and name line are joined with '|' so one assertion checks both; the three pages
        // spell their titles differently.
        assertEquals("Prepaid Recharge|JIO", prepaid.getActionBar().getTitle() + "|" + text(prepaid, R.id.txtOpName));
        assertEquals(R.drawable.jio, icon(prepaid, R.id.imgOpIcon));

        DTHFragment dth = operator("Dth", "Tata Sky", DTHFragment.class);
        assertEquals("DTH Recharge|Tata Sky", dth.getActionBar().getTitle() + "|" + text(dth, R.id.operatorTitle));
        assertEquals(R.mipmap.dish_tatasky, icon(dth, R.id.operatorIcon));

        PostpaidFragment postpaid = operator("Postpaid", "Aircel", PostpaidFragment.class);
        assertEquals("PostPaid Recharge|Aircel", postpaid.getActionBar().getTitle() + "|" + text(postpaid, R.id.txtOpName));
        assertEquals(R.mipmap.aircel, icon(postpaid, R.id.imgOpIcon));
    }

    @Test
    public void prepaidRechargePaysFromTheWalletAndListsItAndClosingDropsTheLaterReload() {
        PrepaidFragment prepaid = operator("Mobile", "AIRTEL", PrepaidFragment.class);
        // Loading first keeps the history reload from landing in the middle of the recharge and
        // moving rows under the later checks.
        ViewGroup list = loaded(prepaid, R.id.listViewInPrepaid);
        pickContact(prepaid, "+91 (98) 765-01234");
        assertEquals("9876501234", text(prepaid, R.id.editNumber));
        type(prepaid, R.id.editAmonut, "25");
        click(prepaid.findViewById(R.id.btnRecharge));
        pay("9876501234", 25, "Airtel", 1);
        showsBalance(prepaid);
        // The concatenation is empty only when both fields were cleared after the payment.
        assertEquals("", text(prepaid, R.id.editNumber) + text(prepaid, R.id.editAmonut));
        // The history reloads asynchronously after a payment, with the new recharge as its first
        // row; the amount then shows as a double, "25.0".
        await(() -> "9876501234".equals(text(list.getChildAt(0), R.id.txtMobileNo)));
        assertEquals("25.0", text(list.getChildAt(0), R.id.txtAmount));

        type(prepaid, R.id.editNumber, "9876501234");
        type(prepaid, R.id.editAmonut, "10");
        click(prepaid.findViewById(R.id.btnClear));
        // Clear empties both fields without sending anything.
        assertEquals("", text(prepaid, R.id.editNumber) + text(prepaid, R.id.editAmonut));

        // Keeping the current first row view lets the wait below detect that the list was rebuilt
        // by the pull-to-refresh.
        View firstRow = list.getChildAt(0);
        // Dragging down from y 10 to y 300 on the refresh layout is a pull-to-refresh gesture; the
        // three idle seconds let its delayed work run.
        drag(prepaid.findViewById(R.id.swipeRefresh), 10, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> list.getChildAt(0) != firstRow);

        // Closed, the screen leaves no history reload pending for the 30 s after its recharge.
        started.get(prepaid).pause().stop().destroy();
        // Runs whatever the destroy posted for now, so only tasks scheduled for later remain.
        shadowOf(Looper.getMainLooper()).idle();
        // Duration.ZERO here means the main looper has nothing scheduled at all, so no delayed
        // reload outlives the screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void prepaidFormRejectsBadNumbersAndAmounts() {
        PrepaidFragment prepaid = operator("Mobile", "AIRTEL", PrepaidFragment.class);
        loaded(prepaid, R.id.listViewInPrepaid);
        // Every rejected case must leave this same dialog the latest one, proving that no
        // confirmation opened.
        Dialog before = ShadowDialog.getLatestDialog();
        // Nine and eleven digits fail the number check; empty and "." fail the amount check; 0 and
        // one more than the balance both get the balance message, the balance being read after
        // loaded() matched it to the portal.
        String[][] cases = {{"987650123", "25", "Please enter mobile number"}, {"98765012345", "25", "Please enter mobile number"},
                {"9876501234", "", "Please enter amount"}, {"9876501234", ".", "Please enter amount"}, {"9876501234", "0", Messages.balanceBelowRecharge},
                {"9876501234", String.valueOf(LoginSession.balance + 1), Messages.balanceBelowRecharge}};
        for (String[] c : cases) {
            type(prepaid, R.id.editNumber, c[0]);
            type(prepaid, R.id.editAmonut, c[1]);
            click(prepaid.findViewById(R.id.btnRecharge));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertSame(before, ShadowDialog.getLatestDialog());
        }

        Map<String, Object> last = portal.lastRecharge();
        // An amount equal to the whole balance passes every check and opens the confirmation,
        // which is then refused with No.
        type(prepaid, R.id.editAmonut, String.valueOf(LoginSession.balance));
        click(prepaid.findViewById(R.id.btnRecharge));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnNo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // assertSame shows the portal still hands back the very same last-recharge map, so
        // refusing sent nothing.
        assertSame(last, portal.lastRecharge());
    }

    @Test
    public void offersListTheServersOffersAndFillTheAmount() {
        PrepaidFragment prepaid = operator("Mobile", "JIO", PrepaidFragment.class);
        type(prepaid, R.id.editNumber, "9876501234");
        RofferActivity offers = pick(prepaid, R.id.btnBestOffer, RofferActivity.class, 0);
        // The offers title is "R Offers-" plus the operator's name as the server spells it and the
        // typed number.
        assertEquals("R Offers-JIO-9876501234", offers.getActionBar().getTitle().toString());
        assertEquals(1, rowsOf(offers.findViewById(R.id.listView)).getChildCount());
        assertEquals("239", text(prepaid, R.id.editAmonut));
    }

    @Test
    public void offersNeedATenDigitNumberAndShowTheServersRefusal() {
        PrepaidFragment prepaid = operator("Mobile", "IDEA", PrepaidFragment.class);
        type(prepaid, R.id.editNumber, "987650123");
        // A nine-digit number is refused on the device before any request, so the toast is already
        // there without waiting.
        click(prepaid.findViewById(R.id.btnBestOffer));
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());

        type(prepaid, R.id.editNumber, "9876501234");
        click(prepaid.findViewById(R.id.btnBestOffer));
        // Ten digits reach the portal, whose refusal is shown as a toast, and no offers screen is
        // started.
        LoginTest.awaitToast("No offers for Idea");
        assertNull(shadowOf(prepaid).getNextStartedActivity());
    }

    @Test
    public void plansListTheOperatorsPlansAndFillTheAmount() {
        PrepaidFragment prepaid = operator("Mobile", "AIRTEL", PrepaidFragment.class);
        // Row 1 of the mobile plans fills 299; for both DTH operators row 0 is picked and fills
        // their own amounts.
        BrowsePlansActivity plans = pick(prepaid, R.id.btnBrowsePlan, BrowsePlansActivity.class, 1);
        assertEquals("Mobile Plans-Airtel", plans.getActionBar().getTitle().toString());
        assertEquals("299", text(prepaid, R.id.editAmonut));

        DTHFragment dth = operator("Dth", "Dish TV", DTHFragment.class);
        plans = pick(dth, R.id.btnBrowsePlans, BrowsePlansActivity.class, 0);
        assertEquals("DTH Plans-Dishtv", plans.getActionBar().getTitle().toString());
        assertEquals("250", text(dth, R.id.editAmount));

        dth = operator("Dth", "Videocon D2H", DTHFragment.class);
        pick(dth, R.id.btnBrowsePlans, BrowsePlansActivity.class, 0);
        assertEquals("220", text(dth, R.id.editAmount));
    }

    @Test
    public void postpaidBillIsPaidForTheChosenOperatorOnly() {
        PostpaidFragment postpaid = operator("Postpaid", "Airtel", PostpaidFragment.class);
        // The postpaid screen reuses the prepaid history list id.
        loaded(postpaid, R.id.listViewInPrepaid);
        assertEquals("Pay Bill", text(postpaid, R.id.btnRecharge));
        double before = portal.balance("retailer");
        // A dashed contact number arrives digits only; with no operator chosen in the spinner the
        // portal answers "Invalid operator" and the wallet is untouched.
        pickContact(postpaid, "98765-43299");
        assertEquals("9876543299", text(postpaid, R.id.editNumber));
        type(postpaid, R.id.editAmonut, "40");
        click(postpaid.findViewById(R.id.btnRecharge));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog));
        LoginTest.awaitToast("Invalid operator");
        assertEquals(before, portal.balance("retailer"), 0);

        Spinner operators = postpaid.findViewById(R.id.spOperator);
        operators.setSelection(2);
        // Idling lets the spinner's item-selected callback run before the selected row's text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AIRTEL POSTPAID", text(operators.getSelectedView(), R.id.txt));
        click(postpaid.findViewById(R.id.btnRecharge));
        pay("9876543299", 40, "Airtel Postpaid", 4);
        showsBalance(postpaid);

        type(postpaid, R.id.editNumber, "9876543299");
        operators.setSelection(2);
        click(postpaid.findViewById(R.id.btnClear));
        // After Clear the number is empty and the spinner back at position 0, so the pair
        // concatenates to "0".
        assertEquals("0", text(postpaid, R.id.editNumber) + operators.getSelectedItemPosition());
    }

    @Test
    public void dthRechargeAndSubscriberInfo() {
        DTHFragment dth = operator("Dth", "Tata Sky", DTHFragment.class);
        loaded(dth, R.id.listView);
        click(dth.findViewById(R.id.btnViewInfo));
        // An empty DTH number is refused on the device; a number the portal does not know gets its
        // not-found toast.
        assertEquals("Please enter DTH number", ShadowToast.getTextOfLatestToast());
        type(dth, R.id.editNumber, "1012345670");
        click(dth.findViewById(R.id.btnViewInfo));
        LoginTest.awaitToast("Subscriber not found");

        type(dth, R.id.editNumber, "1012345678");
        click(dth.findViewById(R.id.btnViewInfo));
        // Other dialogs, such as a progress dialog, can be latest for a while, so the info dialog
        // is recognised by its customer-name field.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtCustomerName) != null);
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] ids = {R.id.txtCustomerName, R.id.txtBalance, R.id.txtNextRechargeDate, R.id.txtPlanName, R.id.txtMonthlyRechargePack, R.id.txtStatus};
        StringBuilder shown = new StringBuilder();
        // Six fields joined with '|', trailing one included, so one assertion checks them all in
        // order.
        for (int id : ids) {
            shown.append(text(info, id)).append('|');
        }
        assertEquals("Ravi Kumar|45.50|28/12/2026|Hindi Smart|299|Active|", shown.toString());
        // Closing the info dialog first makes the confirmation the next latest dialog that pay()
        // reads.
        click(info.findViewById(R.id.btnClose));

        type(dth, R.id.editAmount, "100");
        click(dth.findViewById(R.id.btnProceed));
        pay("1012345678", 100, "Tata Sky", 2);
        showsBalance(dth);
    }

    @Test
    public void rechargeActivityShowsThePagesButtonsUnderItsTitle() {
        LoginTest.login("retailer", "retail@123");
        String[][] pages = {{"Prepaid", "Prepaid Recharge", "BSNL TOPUP"}, {"Postpaid", "Postpaid Recharge", "Aircel"}, {"DTH", "DTH Recharge", "Dish TV"}};
        for (String[] page : pages) {
            // Building RechargeActivity directly with the "btnPress" extra checks that the extra
            // alone picks the page: its title and one of its operator buttons.
            RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("btnPress", page[0])).setup().get();
            assertEquals(page[1], screen.getActionBar().getTitle().toString());
            assertNotNull(view(screen.findViewById(R.id.content_recharge), page[2]));
        }
    }
}
