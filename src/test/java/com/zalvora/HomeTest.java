package com.zalvora;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.userContent.UserProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends PortalTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheBalanceAndLastRechargesAndRefreshLoadsThemAgain() {
        HomeActivity home = LoginTest.login("retailer", "retail@123");
        TextView balance = home.findViewById(R.id.balanceText);
        android.view.ViewGroup list = home.findViewById(R.id.transactionList);
        String expected = "\u20B9 " + portal.balance("retailer") + "/-";
        await(() -> balance.getText().toString().equals(expected) && list.getChildCount() > 0);
        assertEquals(portal.lastRecharge().get("TransactionID"), ((TextView) list.getChildAt(0).findViewById(R.id.txtTxId)).getText());

        click(home.findViewById(R.id.refreshButton));
        assertEquals("", balance.getText().toString());
        await(() -> balance.getText().toString().equals(expected) && list.getChildCount() > 0);
    }

    @Test
    public void homeShowsThePortalsNotifications() {
        LoginTest.login("retailer", "retail@123");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome: Welcome to the recharge portal.\nMaintenance: DTH recharges pause from 01:00 to 02:00 on Sunday.",
                String.valueOf(((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(dialog)).getMessage()));
    }

    @Test
    public void userProfileShowsTheLoggedInUser() {
        HomeActivity home = LoginTest.login("superdist", "super@123");
        await(() -> String.valueOf(home.getActionBar().getSubtitle()).contains("50000"));
        UserProfile profile = openFromMenu(home, "User Profile", UserProfile.class);
        assertEquals("superdist", text(profile, R.id.txtUName));
        assertEquals("SuperDistributor", text(profile, R.id.txtRole));
        assertEquals("9000000002", text(profile, R.id.txtMobile));
        assertEquals("50000.0", text(profile, R.id.txtBalance));
    }
}
