/*
 * Reads the device identifier from the telephony service into the shared LoginSession.deviceId
 * field, and first asks for the phone-state permission when it has not been granted. A permission
 * request casts the context to Activity, so a caller that may trigger one must pass an Activity.
 * When the request path runs, nothing is read during that call; a later call to checkAndLoadImei
 * or loadImei does the reading.
 */
package com.zalvora.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalvora.userContent.LoginSession;

public class ImeiFetcher {

    Context context;

    public ImeiFetcher(Context context) {
        this.context = context;
    }

    public void checkAndLoadImei() {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // Only asks for the permission; deviceId keeps its earlier value until a later check
            // finds the permission granted.
            requestPhoneStatePermission();
        } else {
            loadImei();
        }
    }

    public void loadImei() {
        readImei();
    }

    private void requestPhoneStatePermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_PHONE_STATE)) {

            // Request code 0 is the value the activity's permission-result callback receives for
            // this request.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    public void readImei() {
        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Overwrites any earlier value; the login and OTP requests in LoginPresenterImpl send this
        // field as IpAddress.
        LoginSession.deviceId = tManager.getDeviceId();
        Log.i("IMEI", String.valueOf(LoginSession.deviceId));
    }
}
