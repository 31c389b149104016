/*
 * Scans installed packages for apps that request any permission in a fixed sensitive list, and
 * publishes the matching records and their count through LiveData. scanPackagePermissions stores a
 * minimal record for one package, and a later scanPermissions swaps in the full scanned record and
 * puts it at index 0, so selection must come before the scan. Results are sent with postValue, so
 * scanPermissions may run off the main thread. The static helpers take the view model as an
 * explicit first argument; countNonSystemPermissions supplies each record's count.
 */
package com.obsavel.inshow.home.ui.permission;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.MutableLiveData;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.framework.common.utils.AppUtil;
import com.obsavel.framework.common.utils.permission.PermissionFilter;
import com.obsavel.framework.common.ext.PackageManagerExtKt;
import com.obsavel.framework.core.base.BaseViewModel;
import com.obsavel.inshow.home.data.entity.AppPermissionInfo;
import com.obsavel.inshow.home.data.entity.SensitivePermissionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class PermissionManagerViewModel extends BaseViewModel {
    /**
     * Replaced during scanPermissions by the scanned record for the same package; if that package
     * is skipped or has no sensitive permission, the minimal record stays.
     */
    public AppPermissionInfo selectedApp;
    public final MutableLiveData<List<AppPermissionInfo>> permissionList = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> summary = new MutableLiveData<>();

    /**
     * Counts the platform permissions ("android.permission." or "com.android.")
     * that are not in the filter's ignored set.
     */
    public static final int countNonSystemPermissions(PermissionManagerViewModel permissionManagerViewModel, String[] permissions) {
        int count = 0;
        // A null array gives 0.
        if (permissions != null) {
            for (String permission : permissions) {
                if (!PermissionFilter.ignoredPermissions.contains(permission)) {
                    // For example, with none of them ignored, ["android.permission.CAMERA",
                    // "com.example.MY_PERM", "com.android.alarm.permission.SET_ALARM"] gives 2.
                    if (permission.startsWith("android.permission.") || permission.startsWith("com.android.")) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Whether the given package has a receiver for USER_PRESENT broadcasts.
     */
    public static final boolean hasUserPresentReceiver(PermissionManagerViewModel permissionManagerViewModel, String packageName) {
        // Fails fast with NullPointerException on a null view model, although the result depends
        // only on the package name.
        Objects.requireNonNull(permissionManagerViewModel);
        PackageManager mPackageManager = PackageManagerExtKt.getMPackageManager();
        Intent intent = new Intent("android.intent.action.USER_PRESENT");
        // Flags 0 returns every receiver on the device for this action; the loop returns at the
        // first package match.
        List<ResolveInfo> queryBroadcastReceivers = mPackageManager.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // A receiver without activityInfo yields a null package, so a null packageName matches it.
            String receiverPackage = activityInfo == null ? null : activityInfo.packageName;
            if (Objects.equals(packageName, receiverPackage)) {
                return true;
            }
        }
        return false;
    }


    /** The permissions the manager lists as sensitive, in display order. */
    public static final List<SensitivePermissionInfo> SENSITIVE_PERMISSIONS = Arrays.asList(
            new SensitivePermissionInfo("android.permission.CAMERA", R.string.perm_camera, R.string.perm_camera_desc),
            new SensitivePermissionInfo("android.permission.ACCESS_FINE_LOCATION", R.string.perm_location, R.string.perm_location_desc),
            new SensitivePermissionInfo("android.permission.RECORD_AUDIO", R.string.perm_microphone, R.string.perm_microphone_desc),
            new SensitivePermissionInfo("android.permission.READ_CONTACTS", R.string.perm_contacts, R.string.perm_contacts_desc),
            new SensitivePermissionInfo("android.permission.READ_SMS", R.string.perm_sms, R.string.perm_sms_desc),
            new SensitivePermissionInfo("android.permission.READ_CALL_LOG", R.string.perm_call_log, R.string.perm_call_log_desc),
            new SensitivePermissionInfo("android.permission.READ_CALENDAR", R.string.perm_calendar, R.string.perm_calendar_desc));

    /**
     * Lists the installed non-system apps that request sensitive permissions into permissionList
     * (the app named by scanPackagePermissions first) and the count into summary.
     */
    public void scanPermissions() {
        PackageManager pm = PackageManagerExtKt.getMPackageManager();
        List<AppPermissionInfo> result = new ArrayList<>();
        for (PackageInfo pkg : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // Packages without applicationInfo and system apps never reach the result.
            if (pkg.applicationInfo == null || AppUtil.isSystemApp(pkg.packageName)) {
                continue;
            }
            // A null array becomes an empty list so contains works; the raw array still goes to
            // the count, which returns 0 for null.
            List<String> requested = pkg.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(pkg.requestedPermissions);
            AppPermissionInfo info = new AppPermissionInfo(pkg.packageName, String.valueOf(pkg.applicationInfo.loadLabel(pm)),
                    new ArrayList<>(), countNonSystemPermissions(this, pkg.requestedPermissions));
            // Each record keeps the permissions in SENSITIVE_PERMISSIONS order, not the package's
            // own order.
            for (SensitivePermissionInfo sensitive : SENSITIVE_PERMISSIONS) {
                if (requested.contains(sensitive.getPermission())) {
                    info.getPermission().add(sensitive);
                }
            }
            // Apps with no sensitive permission are dropped, so the summary counts only apps with
            // at least one.
            if (info.getPermission().isEmpty()) {
                continue;
            }
            // Icons are loaded only for kept apps, after the filter.
            info.setAppIcon(pkg.applicationInfo.loadIcon(pm));
            if (selectedApp != null && selectedApp.getPkgName().equals(pkg.packageName)) {
                selectedApp = info;
                // Inserting at index 0 keeps the selected app first however late it appears in the
                // installed list.
                result.add(0, info);
            } else {
                result.add(info);
            }
        }
        // Posts land on the main thread; if several scans post before delivery, observers see only
        // the latest list.
        permissionList.postValue(result);
        // The count is sent as text, so three kept apps yield "3".
        summary.postValue(String.valueOf(result.size()));
    }

    /** Remembers the app to open in the by-app tab; the next scan puts it first. */
    public void scanPackagePermissions(String pkgName) {
        // The label is the package name, with no permissions and a count of 0, until a scan
        // replaces it.
        selectedApp = new AppPermissionInfo(pkgName, pkgName, new ArrayList<>(), 0);
    }
}
