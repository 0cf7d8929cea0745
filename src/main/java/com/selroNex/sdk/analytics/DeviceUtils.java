/*
 * Static helpers that collect device and app details: resource lookups by name in the app's own
 * package, the first non-loopback IPv4 address, a hex digest of a string, a per-install id kept on
 * disk, and the screen orientation. Every fixed string they use, including resource type names,
 * log tags, separators and the file name, comes from StringDecoder.decode at call time.
 * getDeviceUuid creates the id once in internal storage and reads it back on later calls. It is
 * synchronized, so its check, write and read happen as one step.
 */
package com.selroNex.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.selroNex.sdk.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DeviceUtils {
    //get dimension
    public static int getDimensionPixelSize(Context context, String name) {

        // Stays 0 when the lookup fails, so a missing dimension gives callers 0 rather than an
        // exception.
        int pixelSize = 0;
        try {
            final Resources resources = context.getResources();
            final String packageName = context.getPackageName();
                        // getIdentifier returns 0 for an unknown name, and
                        // getDimensionPixelSize(0) then throws Resources.NotFoundException, which
                        // the catch turns into the 0 result.
                        pixelSize = resources.getDimensionPixelSize(resources.getIdentifier(name, StringDecoder.decode(""), packageName));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return pixelSize;
    }
    //get resource id
    public static int findResourceId(Context context, String name) {
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        // Returns 0 when no resource in the app's own package matches both the name and the
        // decoded type name.
        return resources.getIdentifier(name, StringDecoder.decode(""), packageName);
    }

    /**
     * Find the resource id
     */
    public static int findLayoutId(Context context, String name) {
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        return resources.getIdentifier(name, StringDecoder.decode(""), packageName);
    }

    /**
     * get resource id
     */
    public static int findStyleId(Context context, String name) {
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        return resources.getIdentifier(name, StringDecoder.decode(""), packageName);
    }

    public static String getResourceString(Context context, String name) {
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        // There is no catch here, unlike getDimensionPixelSize, so an unknown name gives
        // identifier 0 and getString throws Resources.NotFoundException to the caller.
        return resources.getString(resources.getIdentifier(name, StringDecoder.decode(""), packageName));
    }

    /**
     * get IP address
     */
    public static String getIpAddress(Context context) {
        // The context is not used; the address comes from scanning network interfaces in
        // getLocalIpAddress.
        return getLocalIpAddress();
    }


    /**
     * Removes every match of the pattern and trims the result.
     */
    public static String removeMatches(String strings) throws PatternSyntaxException {
        // The pattern is compiled on every call, so a bad decoded pattern raises the declared
        // PatternSyntaxException each time.
        Pattern p = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = p.matcher(strings);
        strings = matcher.replaceAll("").trim();
        return strings;
    }

    public static String md5(final String s) {
        // Null and empty input both return the empty string, the same value returned when the
        // algorithm is unavailable.
        if (TextUtils.isEmpty(s))
            return "";
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            String hexString = "";
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps the signed byte into 0..255 first, e.g. byte -1 gives 255
                // and hex "ff" rather than a sign-extended "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                if (h.length() == 1) {
                    // Only values below 16 reach this branch, e.g. byte 10 gives the single digit
                    // "a", which then gets the decoded prefix.
                    h = StringDecoder.decode("") + h;
                }
                hexString += h;
            }
            return hexString;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String intToIp(int ip) {
        StringBuilder ipStr = new StringBuilder();
        ipStr.append(ip & 0xFF).append(StringDecoder.decode("")).
                append((ip >> 8) & 0xFF).append(StringDecoder.decode("")).
                append((ip >> 16) & 0xFF).append(StringDecoder.decode("")).
                append((ip >> 24) & 0xFF);
        return ipStr.toString();
    }

    public static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are walked in the order the system reports them, and
            // the first address that passes the test is returned at once.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Loopback and IPv6 addresses are both skipped, so a device with only those
                    // returns the empty string.
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(StringDecoder.decode(""), ex.toString());
        }
        // Also reached after a SocketException, which is logged rather than thrown.
        return "";
    }
    public static void logDebug(String content) {
        Log.d(StringDecoder.decode(""), content);
    }



    /** file that stores the uuid */
    private static final String UUID_FILE_NAME = StringDecoder.decode("");

    /**
     * get the stored uuid, creating it on first use
     */
    public static synchronized String getDeviceUuid(Context cxt) {
        // The file sits in the app's internal files directory, so the id survives restarts but is
        // lost when app data is cleared.
        File file = new File(cxt.getFilesDir(), UUID_FILE_NAME);
        try {
            // Only the first call, or a call after the file was removed, writes a new id; other
            // calls just read the stored one.
            if (!file.exists()) {
                writeUuidFile(cxt, file);
            }
            return readFileText(file);
        } catch (Exception e) {
            // Any I/O failure is rethrown unchecked, so callers never receive an empty or partial
            // id.
            throw new RuntimeException(e);
        }
    }

    private static void writeUuidFile(Context cxt, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        String uuid = UUID.randomUUID().toString();
        logDebug(StringDecoder.decode("") + uuid);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
        }
        else  if (StringDecoder.decode("").equals(uuid)) {
            uuid = java.util.UUID.randomUUID().toString();
        }
        out.write(uuid.getBytes());
        out.close();
    }

    private static String readFileText(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode(""));
        // The buffer is sized to the full file length, so one readFully call returns the whole
        // stored id.
        byte[] buffer = new byte[(int) raf.length()];
        raf.readFully(buffer);
        raf.close();
        return new String(buffer);
    }

    public static String getScreenOrientation(Activity act) {
        int orientation = act.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            return StringDecoder.decode("");
        else if (orientation == Configuration.ORIENTATION_PORTRAIT)
            return StringDecoder.decode("");
        // Any other configuration value, such as ORIENTATION_UNDEFINED, ends here with the third
        // decoded string.
        return StringDecoder.decode("");
    }
}
