package app.measure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Network type of the active connection, and a quality word and score derived from its signal
 * level.
 */
public class NetInfoHelper
{
  /**
   * The signal level, 0 to 4, of the connection read by the last getNetworkType call: WIFI from
   * its RSSI, mobile from the radio's signal strength (0 when unknown), 4 for ethernet and other
   * connections; -1 when there was no connection.
   */
  private static int lastLevel = -1;

  public static String getNetworkType(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      lastLevel = -1;
      return "无网络";
    }
    lastLevel = 4;
    switch (info.getType()) {
      case ConnectivityManager.TYPE_WIFI:
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        lastLevel = WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 5);
        return "WIFI";
      case ConnectivityManager.TYPE_MOBILE:
        SignalStrength signal = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSignalStrength();
        lastLevel = signal == null ? 0 : signal.getLevel();
        // The subtype name is the radio technology, e.g. "LTE".
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.isEmpty() ? "移动网络" : "移动网络 " + subtype;
      case ConnectivityManager.TYPE_ETHERNET:
        return "以太网";
      default:
        return info.getTypeName();
    }
  }

  /**
   * 优 at signal level 3 or 4, 良 at level 2, 差 below 2 or with no connection; for the connection
   * read by the last getNetworkType call.
   */
  public static CharSequence getQualityText() {
    if (lastLevel >= 3) {
      return "优";
    }
    return lastLevel == 2 ? "良" : "差";
  }

  /**
   * The signal level of the current connection times 25 (0 with no connection), plus bonus.
   */
  public static CharSequence getScoreText(Context context, int bonus) {
    getNetworkType(context);
    return String.valueOf(Math.max(lastLevel, 0) * 25 + bonus);
  }
}
