package com.zalvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.recharge.recharge.DTHFragment;
import com.zalvora.recharge.recharge.PostpaidFragment;
import com.zalvora.recharge.recharge.PrepaidFragment;
import com.zalvora.userContent.UserSession2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends PortalTest {

    /** Logs in as the retailer, opens the Recharge tab, then its page ("Mobile", "Dth", "Postpaid"). */
    static HomeActivity rechargePage(String page) {
        HomeActivity home = LoginTest.login("retailer", "retail@123");
        click(button(home.findViewById(R.id.tabBar), "Recharge"));
        click(button(home.findViewById(R.id.tabs_recharge), page));
        return home;
    }

    /** The view showing this text under the root. */
    static View button(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T extends Activity> T operator(String page, String name, Class<T> type) {
        HomeActivity home = rechargePage(page);
        click(button(home.findViewById(R.id.content_home), name));
        return next(home, type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ViewGroup loadedList(Activity activity, int id) {
        ViewGroup list = activity.findViewById(id);
        await(() -> list.getChildCount() > 0 && UserSession2.balance == portal.balance("retailer"));
        return list;
    }

    @Test
    public void operatorButtonsOpenTheirRechargeScreens() {
        PrepaidFragment prepaid = operator("Mobile", "JIO", PrepaidFragment.class);
        assertEquals("JIO", text(prepaid, R.id.txtOpName));
        assertEquals(R.drawable.jio, shadowOf(((ImageView) prepaid.findViewById(R.id.imgOpIcon)).getDrawable()).getCreatedFromResId());

        DTHFragment dth = operator("Dth", "Tata Sky", DTHFragment.class);
        assertEquals("Tata Sky", text(dth, R.id.operatorTitle));

        PostpaidFragment postpaid = operator("Postpaid", "Aircel", PostpaidFragment.class);
        assertEquals("Aircel", text(postpaid, R.id.txtOpName));
    }

    @Test
    public void prepaidRechargePaysFromTheWalletAndListsIt() {
        PrepaidFragment prepaid = operator("Mobile", "AIRTEL", PrepaidFragment.class);
        ViewGroup list = loadedList(prepaid, R.id.listViewInPrepaid);
        double before = portal.balance("retailer");
        type(prepaid, R.id.editNumber, "9876501234");
        type(prepaid, R.id.editAmonut, "25");
        click(prepaid.findViewById(R.id.btnRecharge));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Number: 9876501234\nAmount: 25", text2(confirm, R.id.text_dialog));
        click(confirm.findViewById(R.id.btn_dialog));
        LoginTest.awaitToast("Recharge of Rs 25.0 to 9876501234 is successful, Tx.Id " + portal.lastRecharge().get("TransactionID"));
        assertEquals(before - 25, portal.balance("retailer"), 0);
        assertEquals("", text(prepaid, R.id.editNumber));
        await(() -> "9876501234".equals(((TextView) list.getChildAt(0).findViewById(R.id.txtMobileNo)).getText().toString()));
    }

    static String text2(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
