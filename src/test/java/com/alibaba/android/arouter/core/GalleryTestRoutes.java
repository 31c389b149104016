package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_galleryclean;

import java.lang.reflect.Method;

/**
 * Loads ARouter's own route root and the gallery's, the way ARouter's init does from the dex files
 * (it cannot scan them under Robolectric), then reruns its after-init step (the interceptor service).
 */
public final class GalleryTestRoutes {
    private GalleryTestRoutes() {
    }

    public static void register() throws Exception {
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$module_galleryclean().loadInto(Warehouse.groupsIndex);
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
