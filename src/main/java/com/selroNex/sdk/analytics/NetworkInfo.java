/*
 * Static helpers for network, carrier, device and size reporting. getNetworkTypeName gets a code
 * from getNetworkCode, which uses toNetworkGeneration to fold a TelephonyManager network type into
 * a generation class, and then maps that class to a decoded label. getSimOperatorInfo and
 * getDeviceInfo build single strings from TelephonyManager and Build values, and execAndFindLine
 * runs a command and scans its output. The format methods scale a byte count by repeated 1024
 * divisions and format it with the shared sizeFormat.
 */
package com.selroNex.sdk.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.toast.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class NetworkInfo {
    /**
     * Network Class: Unknown
     */
    private static final int UNKNOWN_CODE = -1;
    /**
     * Network Class: No Network
     */
    private static final int NO_NETWORK_CODE = -101;

    /**
     * Network Class: No Network
     */
    private static final int NETWORK_CLASS_NO_NETWORK = -101;
    /**
     * Network Class: Unavailable
     */
    private static final int NETWORK_CLASS_UNAVAILABLE = -1;
    /**
     * Network Class: None
     */
    private static final int NETWORK_CLASS_NONE = 0;
    /**
     * 2G Network
     */
    private static final int NETWORK_CLASS_2G = 1;
    /**
     * 3G Network
     */
    private static final int NETWORK_CLASS_3G = 2;
    /**
     * 4G Network
     */
    private static final int NETWORK_CLASS_4G = 3;
    /**
     * Unknown network type
     */
    public static final int NETWORK_TYPE_UNKNOWN = TelephonyManager.NETWORK_TYPE_UNKNOWN;
    /**
     * GPRS
     */
    public static final int NETWORK_TYPE_GPRS = TelephonyManager.NETWORK_TYPE_GPRS;
    /**
     * EDGE
     */
    public static final int NETWORK_TYPE_EDGE = TelephonyManager.NETWORK_TYPE_EDGE;
    /**
     * UMTS
     */
    public static final int NETWORK_TYPE_UMTS = TelephonyManager.NETWORK_TYPE_UMTS;
    /**
     * CDMA
     */
    public static final int NETWORK_TYPE_CDMA = TelephonyManager.NETWORK_TYPE_CDMA;
    /**
     * EVDO revision 0
     */
    public static final int NETWORK_TYPE_EVDO_0 = TelephonyManager.NETWORK_TYPE_EVDO_0;
    /**
     * EVDO revision A
     */
    public static final int NETWORK_TYPE_EVDO_A = TelephonyManager.NETWORK_TYPE_EVDO_A;
    /**
     * 1xRTT
     */
    public static final int NETWORK_TYPE_1XRTT = TelephonyManager.NETWORK_TYPE_1xRTT;
    /**
     * HSDPA
     */
    public static final int NETWORK_TYPE_HSDPA = TelephonyManager.NETWORK_TYPE_HSDPA;
    /**
     * HSUPA
     */
    public static final int NETWORK_TYPE_HSUPA = TelephonyManager.NETWORK_TYPE_HSUPA;
    /**
     * HSPA
     */
    public static final int NETWORK_TYPE_HSPA = TelephonyManager.NETWORK_TYPE_HSPA;
    /**
     * iDen
     */
    public static final int NETWORK_TYPE_IDEN = TelephonyManager.NETWORK_TYPE_IDEN;
    /**
     * EVDO revision B
     */
    public static final int NETWORK_TYPE_EVDO_B = TelephonyManager.NETWORK_TYPE_EVDO_B;
    /**
     * LTE
     */
    public static final int NETWORK_TYPE_LTE = TelephonyManager.NETWORK_TYPE_LTE;
    /**
     * EHRPD
     */
    public static final int NETWORK_TYPE_EHRPD = TelephonyManager.NETWORK_TYPE_EHRPD;
    /**
     * HSPA+
     */
    public static final int NETWORK_TYPE_HSPAP = TelephonyManager.NETWORK_TYPE_HSPAP;

    public static int getNetworkCode(Context context) {
        // The type passed on is fixed at NETWORK_CLASS_NONE, value 0, which toNetworkGeneration
        // sends to its default branch and returns as 0, so getNetworkTypeName takes its
        // NETWORK_CLASS_NONE case.
        int networkType = NETWORK_CLASS_NONE;

        return toNetworkGeneration(networkType);
    }

    private static int toNetworkGeneration(final int type) {
        // Input and output codes overlap: NO_NETWORK_CODE and NETWORK_CLASS_NO_NETWORK are both
        // -101, UNKNOWN_CODE and NETWORK_CLASS_UNAVAILABLE are both -1, and the default result
        // NETWORK_TYPE_UNKNOWN is 0, the same as NETWORK_CLASS_NONE.
        switch (type) {
            case NO_NETWORK_CODE:
                return NETWORK_CLASS_NO_NETWORK;
            case UNKNOWN_CODE:
                return NETWORK_CLASS_UNAVAILABLE;
            // Types are grouped by generation: these as 3G, LTE alone as 4G, and the older types
            // below as 2G; any type not listed, including newer ones, ends in the default branch.
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_HSPAP:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_UMTS:
                return NETWORK_CLASS_3G;
            case NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4G;
            case NETWORK_TYPE_1XRTT:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2G;
            case NETWORK_TYPE_UNKNOWN:
            default:
                // Returns TelephonyManager's unknown constant, 0, which callers cannot tell apart
                // from NETWORK_CLASS_NONE.
                return NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * get SIM operator information
     *
     * @param context application context
     * @return sim operator info, or an empty string on failure
     */
    public static String getSimOperatorInfo(Context context) {

        try {
            // The cast gives null if the decoded name matches no service, and the resulting
            // NullPointerException is handled by the general catch below like any other failure.
            TelephonyManager teleMan = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // Five values are joined in a fixed order, each after its own decoded label: SIM
            // country ISO, network operator code, operator name, network country ISO and data
            // state.
            String simOperatorInfo = StringDecoder.decode("") + teleMan.getSimCountryIso();
            simOperatorInfo += StringDecoder.decode("") + teleMan.getNetworkOperator();
            simOperatorInfo += StringDecoder.decode("") + teleMan.getNetworkOperatorName();
            simOperatorInfo += StringDecoder.decode("") + teleMan.getNetworkCountryIso();
            // getDataState returns an int, which concatenation renders as its decimal value.
            simOperatorInfo += StringDecoder.decode("") + teleMan.getDataState();
            return simOperatorInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs a command and extracts the address part of the first matching output line.
     *
     * @return the extracted value, or null when nothing was found
     */
    private static String readMacAddress() {
        String macSerial = execAndFindLine(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (macSerial != null && macSerial.length() > 0) {
            SdkUtils.log(SdkInitializer.logTag, StringDecoder.decode("") + macSerial);
            if (macSerial.length() > 0 && macSerial.contains(StringDecoder.decode(""))) {
                String address = macSerial.substring(macSerial.indexOf(StringDecoder.decode("")) + 6, macSerial.length() - 1);
                if (address.length() > 1) {
                    macSerial = address.replaceAll(" ", "");
                }
            }
            return macSerial;
        } else {
            return null;
        }
    }

    /**
     * execute command then find the first line containing the given text
     *
     * @param command the command want to execute
     * @param find    what you want to find
     * @return the matching line, null if none matched, or an empty string on failure
     */
    public static String execAndFindLine(String command, String find) {
        String line;
        Process process = null;
        try {
            // Runtime.exec(String) splits the command on whitespace and runs it directly, not
            // through a shell, so pipes and redirection are not interpreted.
            process = Runtime.getRuntime().exec(command);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(ir);
            // The do-while reads at least one line and stops at the first line containing find or
            // at end of output, where readLine gives null; an empty find matches the first line.
            do {
                line = bufferedReader.readLine();
            } while (line != null && !line.contains(find));
            bufferedReader.close();
            // The finally block still runs after this return and destroys the process, whether or
            // not its output was read to the end.
            return line;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as a missing command, yields the empty string, which callers can
            // tell apart from null meaning that no line matched.
            line = "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return line;
    }

    /**
     * used to show file size
     */
    private static DecimalFormat sizeFormat = new DecimalFormat(StringDecoder.decode(""));

    /**
     * returns a formatted size with its unit and a trailing suffix
     */
    public static String formatFileSizeWithUnit(long byteNum) {
        // The long becomes a float of about seven significant digits, which is enough for a
        // rounded display value.
        float newSize = byteNum;
        String unit = StringDecoder.decode("");
        // Each step divides by 1024 once the value passes 900; e.g. 1,000,000 bytes gives 976.56,
        // which passes, then about 0.95, which stops, so the second step's unit is used. Values
        // from 901 to 1023 also move up a unit and show below 1, e.g. 950 bytes gives about 0.93.
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        // No check follows the fourth step, so larger values keep this unit and may show more than
        // 900.
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        // Same scaling as formatFileSize, with one more decoded suffix after the unit.
        return sizeFormat.format(newSize) + unit + StringDecoder.decode("");
    }

    /**
     * returns a formatted size with its unit
     */
    public static String formatFileSize(long byteNum) {
        // The same four 900-threshold steps as formatFileSizeWithUnit; e.g. 2,000,000,000 bytes
        // passes three steps, giving 1953125, then 1907.35, then about 1.86, and stops there.
        float newSize = byteNum;
        String unit = StringDecoder.decode("");
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        if (newSize > 900) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
        }
        return sizeFormat.format(newSize) + unit;
    }

    /**
     * Returns a formatted size with a line break between the value and the units
     */
    public static String formatSizeWithLineBreak(long byteNum) {
        float newSize = byteNum;
        String unit = StringDecoder.decode("");
        // The threshold here is 1000 and the steps are nested, so there are at most three
        // divisions; e.g. 5,000,000 bytes becomes 4882.8 and then about 4.77, while exactly 1000
        // bytes stays unscaled.
        if (newSize > 1000) {
            newSize = newSize / 1024;
            unit = StringDecoder.decode("");
            if (newSize > 1000) {
                newSize = newSize / 1024;
                unit = StringDecoder.decode("");
                if (newSize > 1000) {
                    newSize = newSize / 1024;
                    unit = StringDecoder.decode("");
                }
            }
        }
        // A newline separates the value from the unit, so a view that honours line breaks shows
        // them on two lines.
        return sizeFormat.format(newSize) + "\n" + unit +  StringDecoder.decode("");
    }

    private static String getWifiInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(StringDecoder.decode(""));
            WifiInfo info = wifiManager.getConnectionInfo();
            boolean isConnected = wifiManager.isWifiEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        ToastUtil.show(StringDecoder.decode(""));
        return  false;
    }

    /**
     * get device information: maker, model and Android version
     */
    public static String getDeviceInfo(Context context) {
        // Only static Build fields are read, so the context is not used; the result is the maker,
        // a space, the model, then " Android " and the release string.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * get the version of Google Play services, or an empty string when it is not installed
     */
    public static String getGmsVersion(Context context) {
        try {
            // Flags 0 request only the basic package info; only NameNotFoundException is caught,
            // so any other failure reaches the caller.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * get network type
     */
    public static String getNetworkTypeName(Context context) {
        // Kept as the result when no case below matches the code.
        String networkName = StringDecoder.decode("");
        int code = getNetworkCode(context);
        // These cases rely on the overlapping codes in toNetworkGeneration: UNKNOWN_CODE also
        // matches NETWORK_CLASS_UNAVAILABLE and NO_NETWORK_CODE also matches
        // NETWORK_CLASS_NO_NETWORK.
        switch (code) {
            case NETWORK_CLASS_2G:
                networkName = StringDecoder.decode("");
                break;
            case NETWORK_CLASS_3G:
                networkName = StringDecoder.decode("");
                break;
            case NETWORK_CLASS_4G:
                networkName = StringDecoder.decode("");
                break;
            case UNKNOWN_CODE:
                networkName = StringDecoder.decode("");
                break;
            case NETWORK_CLASS_NONE:
                networkName = StringDecoder.decode("");
                break;
            case NO_NETWORK_CODE:
                networkName = StringDecoder.decode("");
        }
        return networkName;
    }
}
