package com.obsavel.framework.common.mmkv;

import com.obsavel.framework.common.utils.MyMmkv;

public final class ResolutionPref {
    
    public static final ResolutionPref INSTANCE = new ResolutionPref();
    
    private static final String PREF_NAME = "resolution_info";
    
    private ResolutionPref() {
    }
    
    public static final int getResolution() {
        Integer resolution = MyMmkv.INSTANCE.get(PREF_NAME, "resolution", 720);
        // The lookup's result may be null, so 720 is used both as the default argument and as the
        // fallback.
        return resolution != null ? resolution : 720;
    }
    
    public static /* synthetic */ void getResolution$annotations() {
    }
    
    public static final void setResolution(int resolution) {
        MyMmkv.INSTANCE.set(PREF_NAME, "resolution", resolution);
    }
    
}
