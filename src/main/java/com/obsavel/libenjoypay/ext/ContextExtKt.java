/*
 * Looks up a string value in the application manifest meta-data for the given context's own
 * package.
 */
package com.obsavel.libenjoypay.ext;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtKt {
    /**
     * Returns null when the context is null, when the application has no meta-data bundle, or when
     * the key is missing or not stored as a string; a failed package lookup is thrown as
     * NameNotFoundException, not caught.
     */
    public static final String getMetaData(Context $this$getMetaData, String metaKey) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(metaKey, "metaKey");
        if ($this$getMetaData == null) {
            return null;
        }
        PackageManager packageManager = $this$getMetaData.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo($this$getMetaData.getPackageName(), PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)");
        Bundle metaData = applicationInfo.metaData;
        if (metaData == null) {
            return null;
        }
        return metaData.getString(metaKey);
    }
}
