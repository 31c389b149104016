package com.obsavel.inshow.home.ui.permission;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import base.module.common.kit.function.permission.PermissionFilter;

import com.obsavel.framework.common.ext.PackageManagerExtKt;
import com.obsavel.framework.core.base.BaseViewModel;
import com.obsavel.inshow.home.data.entity.AppPermissionInfo;

import f.t.e0;

import java.util.List;
import java.util.Objects;

public final class PermissionManagerViewModel extends BaseViewModel {
    public AppPermissionInfo selectedApp;
    public final e0<List<AppPermissionInfo>> permissionList = new e0<>();
    public final e0<CharSequence> summary = new e0<>();

    /**
     * Counts the platform permissions ("android.permission." or "com.android.")
     * that are not in the filter's ignored set.
     */
    public static final int countNonSystemPermissions(PermissionManagerViewModel permissionManagerViewModel, String[] strArr) {
        int i2 = 0;
        // A null array counts as zero rather than throwing.
        if (strArr != null) {
            for (String str : strArr) {
                PermissionFilter instance = PermissionFilter.INSTANCE;
                // The ignored set is checked before the prefix, so an ignored platform permission
                // is never counted. For example, {"android.permission.CAMERA", "com.example.X"}
                // gives 1 if CAMERA is not ignored.
                if (!PermissionFilter.ignoredPermissions.contains(str)) {
                    if (str.startsWith("android.permission.") || str.startsWith("com.android.")) {
                        i2++;
                    }
                }
            }
        }
        return i2;
    }

    /**
     * Whether the given package has a receiver for USER_PRESENT broadcasts.
     */
    public static final boolean hasUserPresentReceiver(PermissionManagerViewModel permissionManagerViewModel, String str) {
        // Throws NullPointerException for a null view model, even though the query never uses it.
        Objects.requireNonNull(permissionManagerViewModel);
        PackageManager mPackageManager = PackageManagerExtKt.getMPackageManager();
        Intent intent = new Intent("android.intent.action.USER_PRESENT");
        List<ResolveInfo> queryBroadcastReceivers = mPackageManager.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // A receiver without activityInfo yields a null package, so a null str matches it.
            String str2 = activityInfo == null ? null : activityInfo.packageName;
            if (Objects.equals(str, str2)) {
                return true;
            }
        }
        return false;
    }

}
