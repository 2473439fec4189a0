package app.measure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type of the active connection, and a quality word and score derived from that type.
 */
public class NetInfoHelper
{
  /**
   * The ConnectivityManager type read by the last getNetworkType call; -1 when there was no
   * connection.
   */
  private static int lastType = -1;

  public static String getNetworkType(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      lastType = -1;
      return "无网络";
    }
    lastType = info.getType();
    switch (lastType) {
      case ConnectivityManager.TYPE_WIFI:
        return "WIFI";
      case ConnectivityManager.TYPE_MOBILE:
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
   * 优 for ethernet and WIFI, 良 for mobile and other connections, 差 with no connection; for the
   * type read by the last getNetworkType call.
   */
  public static CharSequence getQualityText() {
    if (lastType == ConnectivityManager.TYPE_ETHERNET || lastType == ConnectivityManager.TYPE_WIFI) {
      return "优";
    }
    return lastType == -1 ? "差" : "良";
  }

  /**
   * The score of the current connection type (ethernet 95, WIFI 90, mobile 75, other 60, none 0)
   * plus bonus.
   */
  public static CharSequence getScoreText(Context context, int bonus) {
    getNetworkType(context);
    int score;
    switch (lastType) {
      case -1:
        score = 0;
        break;
      case ConnectivityManager.TYPE_ETHERNET:
        score = 95;
        break;
      case ConnectivityManager.TYPE_WIFI:
        score = 90;
        break;
      case ConnectivityManager.TYPE_MOBILE:
        score = 75;
        break;
      default:
        score = 60;
    }
    return String.valueOf(score + bonus);
  }
}
