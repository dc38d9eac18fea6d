/*
 * Drives balance transfer, balance reverse, user activation and the downline list through the app,
 * and compares the portal server's wallets before and after each step. Helpers open a page of the
 * Transfer tab, pick the member, balance type and amount, confirm the dialog and read the member
 * list rows. Spinner position 1 moves the recharge wallet and position 2 the DMT wallet, as the
 * balances each test reads show. Because transfers change balances, the class restarts the portal
 * around itself, and real spinner selection is switched on for each test and off after it.
 */
package com.zalvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.balanceTransfer.BalanceReverseActivity;
import com.zalvora.downlinelist.DownlineListActivity;
import com.zalvora.model.DownlineMember;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalServer;

public class TransferTest extends PortalTest {
    /** The portal afresh, before and after: the transfers here move balances other tests read. */
    @BeforeClass
    @AfterClass
    public static void freshPortal() throws IOException {
        // Restarting on the same port reloads the portal data file, so balances start from it
        // again at the same address; nothing happens when no portal is running.
        if (portal != null) {
            int port = portal.port();
            portal.stop();
            portal = PortalServer.start(port);
        }
    }

    /** Spinners select as on a device: Robolectric otherwise reports each setSelection at once, even -1. */
    @Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinners() {
        // Cleared after each test so other test classes keep Robolectric's default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs in and opens the Transfer tab; page 0 is Balance Transfer, 1 Add User. */
    static HomeActivity transferTab(String user, String password, int page) {
        HomeActivity home = LoginTest.login(user, password);
        ViewGroup tabs = home.findViewById(R.id.tabBar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each child of the tab bar is cast to a Button, and the one titled Transfer is
            // tapped.
            if (((Button) tabs.getChildAt(i)).getText().equals("Transfer")) {
                click(tabs.getChildAt(i));
            }
        }
        // page indexes the sub-tabs; a retailer has only page 0.
        click(((ViewGroup) home.findViewById(R.id.tabs_recharge)).getChildAt(page));
        return home;
    }

    /** Chooses the member, the balance type and the amount, then taps the button. */
    static void fill(Activity screen, String memberId, int type, String amount, int button) {
        AdapterView<?> members = screen.findViewById(R.id.spMemberId);
        // Members come from the server, so the spinner stays empty until they load.
        await(() -> members.getCount() > 0);
        for (int i = 0; i < members.getCount(); i++) {
            // A null memberId selects nobody and leaves the spinner as it was, which triggers the
            // missing-member check.
            if (memberId != null && ((DownlineMember) members.getItemAtPosition(i)).getMemberId().equals(memberId)) {
                members.setSelection(i);
            }
        }
        ((AdapterView<?>) screen.findViewById(R.id.spType)).setSelection(type);
        // Runs the main looper for 100 ms so the type selection is delivered before the amount is
        // typed, now that spinners select as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        type(screen, R.id.editAmount, amount);
        click(screen.findViewById(button));
    }

    static void yes(String text) {
        // The latest dialog counts as the confirmation once it has btn_dialog; its text is checked
        // before the button is tapped.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        click(dialog.findViewById(R.id.btn_dialog));
    }

    /** The rows of the screen's member list, each "id|name|mobile|balance". */
    static List<String> rows(Activity screen) {
        ViewGroup list = rowsOf(screen.findViewById(R.id.listView));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[] {R.id.txtId, R.id.txtName, R.id.txtMobile, R.id.txtDownAmountText}) {
                // The separator goes only between fields, so four fields give three bars and no
                // trailing one.
                row.append(row.length() > 0 ? "|" : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void transferMovesTheAmountToTheMemberAndRefreshesTheBalance() {
        HomeActivity home = transferTab("dist", "dist@123", 0);
        // Balances are read first, because earlier tests in this class may have moved them.
        double dist = portal.balance("dist"), retailer = portal.balance("retailer");
        fill(home, "1004", 1, "150", R.id.btnTransfer);
        yes("Member ID : 1004\nAmount : 150");
        LoginTest.awaitToast("Balance transferred successfully");
        // The 150 leaves the distributor's recharge wallet and reaches the retailer's; a delta of
        // 0 demands exact equality.
        assertEquals(dist - 150, portal.balance("dist"), 0);
        assertEquals(retailer + 150, portal.balance("retailer"), 0);
        assertEquals("", HomeTest.text(home, R.id.editAmount));
        // The subtitle shows the new balance as a Java double, such as "₹ 4850.0/-" for 4850.
        await(() -> String.valueOf(home.getActionBar().getSubtitle()).equals("\u20B9 " + portal.balance("dist") + "/-"));
    }

    @Test
    public void transferChecksTypeAmountWalletAndMember() {
        HomeActivity home = transferTab("dist", "dist@123", 0);
        // Each call leaves one thing wrong: type position 0, then no amount, then a DMT amount
        // above the wallet that the app refuses itself, then no member.
        fill(home, "1004", 0, "10", R.id.btnTransfer);
        LoginTest.awaitToast("Please select balance type");
        fill(home, "1004", 1, "", R.id.btnTransfer);
        LoginTest.awaitToast("Please enter amount");
        fill(home, "1004", 2, "99999999", R.id.btnTransfer);
        LoginTest.awaitToast("Your current DMR balance are low");
        fill(home, null, 1, "10", R.id.btnTransfer);
        LoginTest.awaitToast("Please select member from downline");
    }

    @Test
    public void transferSendsFromTheSenderTheRoleRulesName() {
        double superdist = portal.balance("superdist"), dist = portal.balance("dist");
        HomeActivity home = transferTab("superdist", "super@123", 0);
        // 1003 is the distributor, receiving 40 from the super distributor.
        fill(home, "1003", 1, "40", R.id.btnTransfer);
        yes("Member ID : 1003\nAmount : 40");
        LoginTest.awaitToast("Balance transferred successfully");
        assertEquals(superdist - 40, portal.balance("superdist"), 0);

        double admin = portal.balance("admin"), retailer = portal.balance("retailer");
        home = transferTab("admin", "admin@123", 0);
        fill(home, "1006", 1, "30", R.id.btnTransfer);
        yes("Member ID : 1006\nAmount : 30");
        // Sent by the Admin, the transfer to 1006 is refused with this Toast.
        LoginTest.awaitToast("Please select member from downline.");
        fill(home, "1004", 1, "30", R.id.btnTransfer);
        yes("Member ID : 1004\nAmount : 30");
        LoginTest.awaitToast("Balance transferred successfully");
        // For the Admin, the 30 leaves the receiver's parent, the distributor, rather than the
        // Admin: the server takes the sender from SenderID when it names a downline member, and
        // the Admin's downline holds every descendant. The distributor nets 40 − 30 = 10.
        assertEquals(dist + 40 - 30, portal.balance("dist"), 0);
        assertEquals(retailer + 30, portal.balance("retailer"), 0);
        assertEquals(admin, portal.balance("admin"), 0);
    }

    @Test
    public void addUserCreatesAMemberThatTheDownlineListShows() {
        HomeActivity home = transferTab("dist", "dist@123", 1);
        type(home, R.id.editName, "Lake View Mobiles");
        type(home, R.id.editMobileNumber, "9000000077");
        type(home, R.id.editEmail, "lake@example.com");
        click(home.findViewById(R.id.btnSubmit));
        // The server makes the mobile number the new login name, so the Toast carries it.
        LoginTest.awaitToast("User activated, login 9000000077");
        assertEquals("", HomeTest.text(home, R.id.editName));
        DownlineListActivity list = openFromMenu(home, "DownLine List", DownlineListActivity.class);
        // The new member's id is the highest id plus one and its balance starts at 0.0, so only
        // the end of the row is matched.
        await(() -> rows(list).stream().anyMatch(row -> row.endsWith("|Lake View Mobiles|9000000077|0.0")));
    }

    @Test
    public void addUserIsNoTabOfARetailer() {
        HomeActivity home = transferTab("retailer", "retail@123", 0);
        // A retailer's transfer tab has a single page, Balance Transfer.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.tabs_recharge)).getChildCount());
    }

    @Test
    public void addUserNeedsEachFieldAndAFreeMobileNumber() {
        HomeActivity home = transferTab("dist", "dist@123", 1);
        type(home, R.id.editName, "Hill Shop");
        click(home.findViewById(R.id.btnSubmit));
        assertEquals("Please enter mobile number", ReportsTest.error(home, R.id.editMobileNumber));
        type(home, R.id.editMobileNumber, "9000000004");
        type(home, R.id.editEmail, "hill@example.com");
        click(home.findViewById(R.id.btnSubmit));
        // 9000000004 is the retailer's mobile number, so the server refuses it.
        LoginTest.awaitToast("Mobile number already registered");
    }

    @Test
    public void downlineListShowsIdNameMobileAndBalance() {
        HomeActivity home = LoginTest.login("dist", "dist@123");
        DownlineListActivity list = openFromMenu(home, "DownLine List", DownlineListActivity.class);
        // A distributor sees only its direct children, so neither its own id 1003 nor 1002
        // appears.
        await(() -> rows(list).contains("1004|Corner Mobile Shop|9000000004|" + portal.balance("retailer")));
        assertTrue(rows(list).stream().noneMatch(row -> row.startsWith("1003|") || row.startsWith("1002|")));
    }

    @Test
    public void reverseTakesTheAmountBackFromTheMember() {
        HomeActivity home = LoginTest.login("dist", "dist@123");
        BalanceReverseActivity reverse = openFromMenu(home, "Balance Reverse", BalanceReverseActivity.class);
        // The reverse here uses the DMT wallet at position 2, so DMT balances are compared.
        double dist = portal.dmtBalance("dist"), retailer = portal.dmtBalance("retailer");
        fill(reverse, "1004", 2, "75", R.id.btnReverse);
        yes("Reverse from Member ID : 1004\nAmount : 75");
        LoginTest.awaitToast("Balance reversed successfully");
        // The server moves the amount from the member back to the caller.
        assertEquals(dist + 75, portal.dmtBalance("dist"), 0);
        assertEquals(retailer - 75, portal.dmtBalance("retailer"), 0);
    }

    @Test
    public void reverseAboveTheMembersBalanceGetsTheServersError() {
        HomeActivity home = LoginTest.login("dist", "dist@123");
        BalanceReverseActivity reverse = openFromMenu(home, "Balance Reverse", BalanceReverseActivity.class);
        double retailer = portal.balance("retailer");
        // One more than the whole part of the member's recharge balance is always above it, such
        // as 4851 for 4850.5.
        fill(reverse, "1004", 1, String.valueOf((long) retailer + 1), R.id.btnReverse);
        yes("Reverse from Member ID : 1004\nAmount : " + ((long) retailer + 1));
        // The server refuses an amount above the sender's wallet, naming the member's profile, and
        // leaves the balance unchanged.
        LoginTest.awaitToast("Insufficient balance of Corner Mobile Shop");
        assertEquals(retailer, portal.balance("retailer"), 0);
    }
}
