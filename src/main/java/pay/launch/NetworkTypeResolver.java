/*
 * Classifies the active connection as a string code. It returns "0" for a null context, no active
 * network or an unmatched type, and "1" for mobile. For Wi-Fi it returns "2", or "3" when a SIM is
 * present, the change-network-state permission is granted and mobile data is switched on.
 */
package pay.launch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import androidx.core.content.ContextCompat;

import log.EventLogger;

public final class NetworkTypeResolver {

    public static String getNetworkType(Context ctx) {
        String networkType = "0";
        if (ctx == null) {
            return networkType;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return networkType;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_MOBILE) {
            networkType = "1";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            try {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                boolean isTelephoneFound = (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) ? false : true;
                boolean isWriteNetworkPermissionGranted = (ContextCompat.checkSelfPermission(ctx, "android.permission.CHANGE_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) ? true : false;

                Method method;
                // getMobileDataEnabled is reached by reflection, so a failed lookup or invoke
                // lands in the catch below and yields "2".
                method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
                method.setAccessible(true);
                Boolean mobileDataEnabled = (Boolean) method.invoke(cm);

                // 还要确定sim卡开启了数据流量
                boolean isReady = isTelephoneFound && isWriteNetworkPermissionGranted && mobileDataEnabled;

                return isReady ? "3" : "2";
            } catch (Throwable throwable) {
                EventLogger.logError(throwable);
            }
            return "2";
        }
        // Connection types other than mobile and Wi-Fi, such as ethernet, keep "0".
        return networkType;
    }

}
