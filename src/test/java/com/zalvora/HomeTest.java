/*
 * Drives the home screen after a real login through LoginTest.login and checks it against the
 * values the portal field reports: the balance and recent recharges on the home tab, the
 * notification dialog, the profile screen, the menu rows and tiles that depend on the role, and
 * the logout confirmation. The static helpers read texts and look up titles under the content
 * view, and showing picks the dialog that holds a given view. Each test logs in first and then
 * waits, because the home screen fills its views after it opens. A second login in the same test
 * yields a fresh HomeActivity for another role.
 */
package com.zalvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.login.LoginActivity;
import com.zalvora.userContent.UserProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends PortalTest {

    /**
     * Casts the found view to TextView, so an id of a view of another type throws
     * ClassCastException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheBalanceAndLastRechargesAndRefreshLoadsThemAgain() {
        HomeActivity home = LoginTest.login("retailer", "retail@123");
        TextView balance = home.findViewById(R.id.balanceText);
        android.view.ViewGroup list = rowsOf(home.findViewById(R.id.transactionList));
        // The value from portal.balance is concatenated in its string form between the rupee sign
        // with a space and a trailing "/-".
        String expected = "\u20B9 " + portal.balance("retailer") + "/-";
        await(() -> balance.getText().toString().equals(expected) && list.getChildCount() > 0);
        // The first row has to carry the ID of the most recent recharge, so the list is expected
        // newest first.
        assertEquals(portal.lastRecharge().get("TransactionID"), ((TextView) list.getChildAt(0).findViewById(R.id.txtTxId)).getText());

        click(home.findViewById(R.id.refreshButton));
        // Refresh must blank the balance at once; without this check the second await could pass
        // on the values left over from the first load.
        assertEquals("", balance.getText().toString());
        await(() -> balance.getText().toString().equals(expected) && list.getChildCount() > 0);
    }

    @Test
    public void lastRechargesTallerThanTheirListScrollToTheEndWithDrags() {
        android.view.View list = LoginTest.login("retailer", "retail@123").findViewById(R.id.transactionList);
        android.view.ViewGroup rows = rowsOf(list);
        await(() -> rows.getChildCount() > 1);
        // Drags at most 20 times and stops as soon as the list can no longer scroll down, so a
        // list that never reaches its end cannot loop forever.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            // Each drag spans nearly the list's full height, one pixel short of it.
            drag(list, list.getHeight() - 1, 0);
        }
        // At the end, the last row's bottom in scrolled coordinates (getBottom minus getScrollY)
        // must equal the list's height, meaning it sits exactly on the bottom edge.
        assertEquals(list.getHeight(), rows.getChildAt(rows.getChildCount() - 1).getBottom() - list.getScrollY());
    }

    @Test
    public void homeShowsThePortalsNotifications() {
        LoginTest.login("retailer", "retail@123");
        // Index 0 is the first notification dialog shown in this test, the one that home opened
        // after this login.
        AlertDialog dialog = (AlertDialog) LoginTest.notices().get(0);
        // The notices are joined into one message as "title: text" lines separated by a newline.
        assertEquals("Welcome: Welcome to the recharge portal.\nMaintenance: DTH recharges pause from 01:00 to 02:00 on Sunday.",
                String.valueOf(((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(dialog)).getMessage()));
    }

    @Test
    public void userProfileShowsTheLoggedInUser() {
        HomeActivity home = LoginTest.login("superdist", "super@123");
        // Waits until the action bar subtitle carries the balance before opening the profile.
        await(() -> String.valueOf(home.getActionBar().getSubtitle()).contains("50000"));
        UserProfile profile = openFromMenu(home, "User Profile", UserProfile.class);
        assertEquals("superdist", text(profile, R.id.txtUName));
        assertEquals("SuperDistributor", text(profile, R.id.txtRole));
        assertEquals("9000000002", text(profile, R.id.txtMobile));
        // The balance is shown as a double's string form, so 50000 reads "50000.0".
        assertEquals("50000.0", text(profile, R.id.txtBalance));
    }

    /**
     * True when a view with this title is found anywhere under content_home.
     */
    static boolean shown(android.app.Activity home, String title) {
        return find(home.findViewById(R.id.content_home), title) != null;
    }

    @Test
    public void moreMenuRowsFollowTheRoleAndBalanceCheckFetchesTheBalance() {
        HomeActivity retailer = LoginTest.login("retailer", "retail@123");
        // The returned entry is unused; the call only brings up the menu whose rows the shown
        // checks then search.
        menuEntry(retailer, "Balance Check");
        assertTrue(shown(retailer, "Day Report") && shown(retailer, "Last Transaction"));
        assertFalse(shown(retailer, "Balance Transfer") || shown(retailer, "DownLine List"));
        // Clearing the subtitle first makes the await prove that the Balance Check tap set it
        // again, rather than the login.
        retailer.getActionBar().setSubtitle(null);
        click(menuEntry(retailer, "Balance Check"));
        await(() -> ("\u20B9 " + portal.balance("retailer") + "/-").equals(String.valueOf(retailer.getActionBar().getSubtitle())));

        HomeActivity home = LoginTest.login("dist", "dist@123");
        menuEntry(home, "Balance Check");
        assertTrue(shown(home, "Balance Reverse") && shown(home, "User Activation") && shown(home, "DownLine List"));
        assertFalse(shown(home, "Day Report"));
        click(menuEntry(home, "Balance Transfer"));
        // Balance Transfer shows its form inside home, so the transfer button is on screen without
        // starting another activity.
        assertTrue(home.findViewById(R.id.btnTransfer).isShown());
        click(menuEntry(home, "User Activation"));
        assertTrue(home.findViewById(R.id.editName).isShown());
    }

    @Test
    public void distributorTilesFollowTheRole() {
        HomeActivity home = LoginTest.login("superdist", "super@123");
        menuEntry(home, "User Profile");
        assertTrue(shown(home, "Stock Request") && shown(home, "Stock Report"));
        assertFalse(shown(home, "Balance Reverse") || shown(home, "Complaint Report") || shown(home, "Search Number"));

        home = LoginTest.login("retailer", "retail@123");
        menuEntry(home, "User Profile");
        assertTrue(shown(home, "Balance Reverse") && shown(home, "Complaint Report"));
        assertFalse(shown(home, "Stock Request") || shown(home, "Stock Report"));
    }

    /** The showing dialog that holds this view: the notifications may come up after it. */
    static android.app.Dialog showing(int id) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).reduce((a, b) -> b).get();
    }

    @Test
    public void logoutFromEitherMenuAsksThenReturnsToLogin() {
        // Runs the same logout flow from both tabs.
        for (String tab : new String[] {"More", "Distributor"}) {
            HomeActivity home = LoginTest.login("retailer", "retail@123");
            click(find(home.findViewById(R.id.tabBar), tab));
            click(find(home.findViewById(R.id.content_home), "Logout"));
            // Each tab's confirmation uses its own cancel button: btnNo under More, btncancel
            // under Distributor.
            int cancel = "More".equals(tab) ? R.id.btnNo : R.id.btncancel;
            android.app.Dialog dialog = showing(cancel);
            click(dialog.findViewById(cancel));
            assertFalse(dialog.isShowing());
            // Cancelling must start no activity.
            assertNull(shadowOf(home).getNextStartedActivity());

            click(find(home.findViewById(R.id.content_home), "Logout"));
            // btn_dialog confirms the logout, after which next expects LoginActivity to have been
            // started.
            click(showing(R.id.btn_dialog).findViewById(R.id.btn_dialog));
            next(home, LoginActivity.class);
        }
    }
}
