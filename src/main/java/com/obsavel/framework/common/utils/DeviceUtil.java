/*
 * Static helpers that report device and app facts: RAM from ActivityManager.MemoryInfo, storage
 * from StatFs, CPU details parsed from /proc/cpuinfo or Build, and app version, locale, network
 * and telephony details. Several results are cached in static fields on first use (the CPU array,
 * ANDROID_ID, version code and name, total RAM in MB), so later calls return that first value
 * without reading again. Methods without a Context parameter get one from the BaseApplication
 * instance, so the application must already exist. getDeviceInfo(Activity) gathers many of the
 * other results into one multi-line text report.
 */
package com.obsavel.framework.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.obsavel.framework.common.mmkv.ExportPref;
import com.obsavel.framework.core.base.BaseApplication;
import com.obsavel.framework.core.util.MathUtil;
import com.obsavel.libgeneral.log.EnToolLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceUtil {
    /**
     * Cached result of getCpuArchitecture; once set it is returned as is, even when reading
     * /proc/cpuinfo failed and left slots null.
     */
    private static Object[] mArmArchitecture;
    private static String androidId;
    /**
     * Zero means not loaded yet, so a failed lookup or a real version code of 0 is looked up again
     * on every call.
     */
    private static int appVerCode;
    /**
     * Null means not loaded yet, so a failed lookup is retried on the next call.
     */
    private static String appVerName;
    /**
     * 0.0 means not computed yet; getTotalMemoryMB keeps retrying while it stays 0.
     */
    private static double totalMemoryMB;

    /**
     * Used RAM is totalMem minus availMem in bytes, passed to FileUtil with maxUnit. Unlike
     * getAlreadyUseMemoryByteForHome, the difference is not clamped.
     */
    public static String getAlreadyUseMemoryByUnit(long maxUnit) {
        ActivityManager activityManager = (ActivityManager) BaseApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return FileUtil.getFileSizeFormat(memoryInfo.totalMem - memoryInfo.availMem, maxUnit);
    }

    /**
     * Returns 0 when availMem is at least totalMem, so the result is never negative.
     */
    public static long getAlreadyUseMemoryByteForHome() {
        ActivityManager activityManager = (ActivityManager) BaseApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (memoryInfo.totalMem <= memoryInfo.availMem) {
            return 0;
        }
        return memoryInfo.totalMem - memoryInfo.availMem;
    }

    public static double getAlreadyUseMemoryMB() {
        return FileUtil.getFileSizeMB(getAlreadyUseMemoryByte());
    }

    public static long getAlreadyUseMemoryByte() {
        return 0;
    }

    /**
     * Read once from Settings.Secure and cached; a null result leaves the cache empty, so the next
     * call looks it up again.
     */
    public static String getAndroidId() {
        if (androidId == null) {
            androidId = Settings.Secure.getString(BaseApplication.Companion.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    /**
     * Formats free RAM in bytes through FileUtil.getFileSizeFormat, using the caller's maxUnit.
     */
    public static String getAvailMemoryByUnit(long maxUnit) {
        return FileUtil.getFileSizeFormat(getAvailMemoryByte(), maxUnit);
    }

    /**
     * Builds a fresh MemoryInfo on each call; nothing here is cached.
     */
    public static long getAvailMemoryByte() {
        ActivityManager activityManager = (ActivityManager) BaseApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public static double getAvailMemoryMB() {
        return FileUtil.getFileSizeMB(getAvailMemoryByte());
    }

    // Slots: [0] processor name, [1] architecture family, [2] ARM version, [3] SIMD feature, [4] core count
    public static Object[] getCpuArchitecture() {
        // After the first call the same array instance goes to every caller, so changing an
        // element changes it for all later callers.
        if (mArmArchitecture != null) {
            return mArmArchitecture;
        }
        // Slots the file never fills stay null, for example slot 3 on a device without neon or
        // Intel.
        mArmArchitecture = new Object[5];
        try {
            InputStream fileInputStream = new FileInputStream("/proc/cpuinfo");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            try {
                // Slot 4 starts at 0 so the core-count comparison below can always unbox it.
                mArmArchitecture[4] = Integer.valueOf(0);
                while (true) {
                    String line = bufferedReader.readLine();
                    EnToolLog.g("getCpuArchitecture", line);
                    if (line != null) {
                        // Only lines with exactly one colon are used; a value that contains
                        // another colon splits into more than two parts and the line is skipped.
                        String[] split = line.split(":");
                        if (split.length == 2) {
                            String key = split[0].trim();
                            String value = split[1].trim();
                            // compareTo is case-sensitive, so "Processor" is told apart from the
                            // lowercase "processor" core-index lines handled below.
                            if (key.compareTo("Processor") == 0) {
                                try {
                                    // Example: value "ARMv7 Processor rev 1" gives index 0 + 4 =
                                    // 4, the loop reads '7', stops at the space, and slot 2
                                    // becomes 7. If "ARMv" is absent, indexOf gives -1 and
                                    // scanning starts at index 3.
                                    int index = value.indexOf("ARMv") + 4;
                                    String armVersion = "";
                                    while (index < value.length()) {
                                        String digit = "" + value.charAt(index);
                                        if (!digit.matches("\\d")) {
                                            break;
                                        }
                                        armVersion = armVersion + digit;
                                        index++;
                                    }
                                    // No digits after the starting index gives version 0.
                                    if (armVersion == null || armVersion.equals("")) {
                                        mArmArchitecture[2] = Integer.valueOf(0);
                                    } else {
                                        mArmArchitecture[2] = Integer.valueOf(Integer.parseInt(armVersion));
                                    }
                                } catch (Exception e) {
                                    mArmArchitecture[2] = Integer.valueOf(0);
                                    e.printStackTrace();
                                }
                                mArmArchitecture[0] = value;
                                // A later "model name" line containing Intel overwrites slot 1, so
                                // whichever of the two lines comes last decides the family.
                                mArmArchitecture[1] = "ARM";
                            } else if (key.compareToIgnoreCase("Features") == 0) {
                                // The neon check is a plain substring test. A Features line read
                                // after an Intel model name line overwrites slot 3.
                                if (value.contains("neon")) {
                                    mArmArchitecture[3] = "neon";
                                }
                            } else if (key.compareToIgnoreCase("model name") == 0) {
                                if (value.contains("Intel")) {
                                    mArmArchitecture[1] = "INTEL";
                                    mArmArchitecture[3] = "atom";
                                }
                            } else if (key.compareTo("processor") == 0) {
                                try {
                                    int coreCount = Integer.parseInt(value) + 1;
                                    try {
                                        if (coreCount > ((Integer) mArmArchitecture[4]).intValue()) {
                                            mArmArchitecture[4] = Integer.valueOf(coreCount);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        break;
                    }
                }
            } catch (Throwable th) {
                bufferedReader.close();
                inputStreamReader.close();
                fileInputStream.close();
                throw th;
            }
            bufferedReader.close();
            inputStreamReader.close();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < mArmArchitecture.length; i++) {
            EnToolLog.g("DeviceUtil", "DeviceUtil getCpuArchitecture[" + i + "]=" + mArmArchitecture[i]);
        }
        return mArmArchitecture;
    }

    public static String getCpuCommand() {
        EnToolLog.g("DeviceUtil", "Build.CPU_ABI:" + Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    /**
     * Prefers the Processor line from /proc/cpuinfo. Without it, Build.CPU_ABI is used, and the
     * fixed "ARMv7" only when that is also null.
     */
    public static String getCpuName() {
        String cpuName;
        Object[] cpuArchitecture = getCpuArchitecture();
        if (cpuArchitecture == null || cpuArchitecture[0] == null) {
            cpuName = getCpuCommand();
        } else {
            cpuName = cpuArchitecture[0].toString();
        }
        if (cpuName == null) {
            cpuName = "ARMv7";
        }
        EnToolLog.g("DeviceUtil", "DeviceUtil.getCpuName cpuName:" + cpuName);
        return cpuName;
    }

    public static int getCurAppVerCode(Context context) {
        if (appVerCode == 0) {
            try {
                appVerCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appVerCode;
    }

    public static String getCurAppVerName(Context context) {
        if (appVerName == null) {
            try {
                appVerName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appVerName;
    }

    /**
     * BRAND and HARDWARE are joined with no separator.
     */
    public static String getDeviceInfo() {
        return Build.BRAND + Build.HARDWARE;
    }

    public static double getFileSizeMB(long bytes) {
        return MathUtil.round(bytes / 1048576.0d, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A non-empty BaseApplication.lang is returned unchanged. Otherwise the configuration locale
     * is joined as language-country, e.g. "en-US"; a locale with no country gives "en-".
     */
    public static String getLanguage() {
        if (TextUtils.isEmpty(BaseApplication.lang)) {
            Locale locale = BaseApplication.Companion.getInstance().getResources().getConfiguration().locale;
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        return BaseApplication.lang;
    }

    /**
     * Same as getLanguage but joined with '_'; a non-empty BaseApplication.lang is still returned
     * as is, whatever separator it uses.
     */
    public static String getLanguageWithUnderline() {
        if (TextUtils.isEmpty(BaseApplication.lang)) {
            Locale locale = BaseApplication.Companion.getInstance().getResources().getConfiguration().locale;
            return locale.getLanguage() + "_" + locale.getCountry();
        }
        return BaseApplication.lang;
    }

    public static int getLocalVideoCount() {
        return ExportPref.getExport_LocalVideo_count();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Counts entries whose whole name is "cpu" plus a single digit, so cpu10 and higher are not
     * counted. A null listing gives 0, and an exception gives 1.
     */
    public static int getNumCores() {
        try {
            File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                public boolean accept(File file) {
                    if (Pattern.matches("cpu[0-9]", file.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            return listFiles != null ? listFiles.length : 0;
        } catch (Exception unused) {
            return 1;
        }
    }

    public static int getOSVersionInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Names only API levels 23 through 30 exactly; any other level, including those below 23,
     * returns "Android 11.0+".
     */
    public static String getOSVersionMapping() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == Build.VERSION_CODES.M) {
            return "Android 6.0 Marshmallow";
        }
        if (sdkInt == Build.VERSION_CODES.N) {
            return "Android 7.0 Nougat";
        }
        if (sdkInt == Build.VERSION_CODES.N_MR1) {
            return "Android 7.1.1 Nougat";
        }
        if (sdkInt == Build.VERSION_CODES.O) {
            return "Android 8.0 Oreo";
        }
        if (sdkInt == Build.VERSION_CODES.O_MR1) {
            return "Android 8.1 Oreo";
        }
        if (sdkInt == Build.VERSION_CODES.P) {
            return "Android 9.0 Pie";
        }
        if (sdkInt == Build.VERSION_CODES.Q) {
            return "Android 10.0 Q";
        }
        return sdkInt == Build.VERSION_CODES.R ? "Android 11.0 R" : "Android 11.0+";
    }

    /**
     * Builds three newline-terminated lines: operator name ("noSimCard" when empty), network type,
     * and phone type. A null context gives an empty string.
     */
    public static String getOperatorInfo(Context context) {
        if (context == null) {
            return "";
        }
        int phoneType;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder stringBuilder = new StringBuilder();
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        if (networkOperatorName == null || networkOperatorName.length() == 0) {
            stringBuilder.append("opName:noSimCard\n");
        } else {
            stringBuilder.append("opName:" + networkOperatorName + "\n");
        }
        // Only Wi-Fi is named; any other connection leaves the value after the colon empty.
        stringBuilder.append("netWork type:" + (isWifiConnected(context) ? "wifi" : "") + "\n");
        phoneType = telephonyManager.getPhoneType();
        String phoneTypeName = "unknow";
        // A phone type other than GSM or CDMA is reported as "unknow".
        if (phoneType != TelephonyManager.PHONE_TYPE_GSM) {
            if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                phoneTypeName = "CDMA";
            }
        } else {
            phoneTypeName = "GSM";
        }
        stringBuilder.append("phone type:" + phoneTypeName + "\n");
        return stringBuilder.toString();
    }

    /**
     * When the lookup fails or returns an empty name, a fixed package name string is returned
     * instead.
     */
    public static String getPackageName(Context context) {
        try {
            String packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            if (packageName != null) {
                if (packageName.length() != 0) {
                    return packageName;
                }
            }
            return "com.clean.master.duplicatephoto.security.boost";
        } catch (Exception e) {
            e.printStackTrace();
            return "com.clean.master.duplicatephoto.security.boost";
        }
    }

    public static String getPhoneProduct() {
        return Build.PRODUCT;
    }

    /**
     * Returns {total, available} bytes of the data partition. The total comes from
     * getTotalInternalMemorySize, and the available size from a second StatFs on the same path.
     */
    public static long[] getRomMemroy() {
        long totalInternalMemorySize = getTotalInternalMemorySize();
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        return new long[]{totalInternalMemorySize, statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()};
    }

    // Falls back to 100 MB total / 50 MB free when the storage cannot be queried
    public static long[] getSDCardMemory() {
        // Both slots stay 0 when the storage is not mounted, which is not the same as the fixed
        // fallback sizes below.
        long[] sizes = new long[2];
        if (!MyWorkUtil.isDirectoryMounted()) {
            return sizes;
        }
        StatFs statFs;
        try {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory == null) {
                // A null external directory falls back to the data directory, so the sizes may
                // then describe internal storage.
                externalStorageDirectory = Environment.getDataDirectory();
            }
            String path = externalStorageDirectory.getPath();
            if (TextUtils.isEmpty(path)) {
                sizes[0] = 104857600;
                sizes[1] = 52428800;
                return sizes;
            }
            statFs = new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
            sizes[0] = 104857600;
            sizes[1] = 52428800;
            return sizes;
        } catch (Throwable th) {
            sizes[0] = 104857600;
            sizes[1] = 52428800;
            return sizes;
        }
        long blockSizeLong = statFs.getBlockSizeLong();
        long blockCountLong = statFs.getBlockCountLong();
        long availableBlocksLong = statFs.getAvailableBlocksLong();
        // Bytes = blocks × block size, e.g. 1,000,000 blocks of 4096 bytes give 4,096,000,000.
        sizes[0] = blockCountLong * blockSizeLong;
        sizes[1] = blockSizeLong * availableBlocksLong;
        return sizes;
    }

    public static long getTotalInternalMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    /**
     * When no ActivityManager is available, a fixed 10 GiB (10 × 1024³ = 10737418240 bytes) is
     * reported.
     */
    public static long getTotalMemoryByte() {
        ActivityManager activityManager = (ActivityManager) BaseApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        }
        return 10737418240L;
    }

    /**
     * Computed once and cached. A 0 result or an exception leaves the cache at 0, so the next call
     * computes it again.
     */
    public static double getTotalMemoryMB() {
        if (totalMemoryMB == 0.0d) {
            try {
                totalMemoryMB = FileUtil.getFileSizeMB(getTotalMemoryByte());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalMemoryMB;
    }

    /**
     * True only when the screen size class is large or bigger, the current width is at least 600
     * dp, and the phone type is NONE. Example: 1600 px at density 2.0 is 800 dp, which passes the
     * width test.
     */
    public static boolean isTabletDevice(Context context) {
        int largeScreen;
        Object tabletScreen = 1;
        int notTablet = 0;
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            largeScreen = 1;
        } else {
            largeScreen = 0;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        // Failing either size test nulls tabletScreen, which the next check reads as "not a
        // tablet".
        if (largeScreen == 0 || widthDp < 600.0f) {
            tabletScreen = null;
        }
        // A device with a phone radio is never counted as a tablet.
        if (tabletScreen == null || telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            notTablet = 1;
        }
        if (notTablet == 0) {
            return true;
        }
        return false;
    }

    /**
     * Scans every reported network for a connected one whose type name is "WIFI"; a null context,
     * manager or array gives false.
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (int i = 0; i < allNetworkInfo.length; i++) {
                        if (allNetworkInfo[i].getTypeName().equals("WIFI") && allNetworkInfo[i].isConnected()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The context is not used. The stored count is read, increased by one and written back.
     */
    public static void saveLocalVideoCount(Context context) {
        ExportPref.setExport_LocalVideo_count(ExportPref.getExport_LocalVideo_count().intValue() + 1);
    }

    /**
     * Storage values are formatted before the package lookup. romMemroy is reused for the SD card
     * sizes once the internal sizes are formatted. If the lookup fails, an empty string is
     * returned.
     */
    public static String getDeviceInfo(Activity activity) {
        String str = "";
        long[] romMemroy = getRomMemroy();
        String formatFileSize = Formatter.formatFileSize(activity, romMemroy[0]);
        String formatFileSize2 = Formatter.formatFileSize(activity, romMemroy[1]);
        romMemroy = getSDCardMemory();
        String formatFileSize3 = Formatter.formatFileSize(activity, romMemroy[0]);
        String formatFileSize4 = Formatter.formatFileSize(activity, romMemroy[1]);
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getApplication().getPackageName(), 0);
            String info = "\n\n--------------------------------------------\n";
            info = info + "App Version:" + packageInfo.versionName + "\n";
            info = info + "Android Version:" + Build.VERSION.RELEASE + "\n";
            info = info + "Device Model:" + Build.BRAND + "-" + getModel() + "\n";
            info = info + "Device Width:" + BaseApplication.Companion.getWIDTH() + "\n";
            info = info + "Device Height:" + BaseApplication.Companion.getHEIGHT() + "\n";
            info = info + "Device CPU:" + getCpuName() + "\n";
            info = info + "Device GPU:" + OpenGLEnvVariables.gpuRenderer + "  " + OpenGLEnvVariables.gpuVendor + "\n";
            info = info + "Device Capacity:" + formatFileSize + "\n";
            info = info + "Device Avaliable:" + formatFileSize2 + "\n";
            info = info + "Device Capacity(SD Card):" + formatFileSize3 + "\n";
            info = info + "Device Avaliable(SD Card):" + formatFileSize4 + "\n";
            str = info + "--------------------------------------------\n";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }
}
