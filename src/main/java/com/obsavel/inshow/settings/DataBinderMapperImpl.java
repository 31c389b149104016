/*
 * Turns a layout id plus the root view's tag into the matching binding class. It also maps tags
 * back to layout ids and variable ids to names. Layout ids are first translated to small local
 * codes, and the tag must then match that layout exactly. Lookups it cannot answer come back as
 * null or 0. Its dependencies add the base adapters mapper and the framework core mapper.
 */
package com.obsavel.inshow.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.inshow.settings.databinding.SettingsActivityPurchasesBindingImpl;
import com.obsavel.inshow.settings.databinding.SettingsActivityPurchasesTrialBindingImpl;
import com.obsavel.inshow.settings.databinding.SettingsActivitySubscriptionSuccessBindingImpl;
import com.obsavel.inshow.settings.databinding.SettingsActivityWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the settings module: its four layouts (paywall, trial paywall,
 * subscription success, web page) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * stand for a layout this module does not own.
     */
    private static final int LAYOUT_SETTINGSACTIVITYPURCHASES = 1;

    private static final int LAYOUT_SETTINGSACTIVITYPURCHASESTRIAL = 2;

    private static final int LAYOUT_SETTINGSACTIVITYSUBSCRIPTIONSUCCESS = 3;

    private static final int LAYOUT_SETTINGSACTIVITYWEB = 4;

    /**
     * Keyed by R.layout ids, which are not small or contiguous, so a sparse array turns them into
     * the codes above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity_purchases, LAYOUT_SETTINGSACTIVITYPURCHASES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity_purchases_trial, LAYOUT_SETTINGSACTIVITYPURCHASESTRIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity_subscription_success, LAYOUT_SETTINGSACTIVITYSUBSCRIPTIONSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity_web, LAYOUT_SETTINGSACTIVITYWEB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For example, settings_activity_web gives 4 and goes on; any other layout id gives 0 and
        // goes straight to returning null.
        if (localizedLayoutId > 0) {
            // The root's tag is checked against the layout's expected tag string before binding,
            // and a null tag throws before any case is tried.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. A view whose tag belongs to a layout other
            // than layoutId throws IllegalArgumentException instead of getting the wrong binding.
            switch (localizedLayoutId) {
                case LAYOUT_SETTINGSACTIVITYPURCHASES: {
                    if ("layout/settings_activity_purchases_0".equals(tag)) {
                        return new SettingsActivityPurchasesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity_purchases is invalid. Received: " + tag);
                }
                case LAYOUT_SETTINGSACTIVITYPURCHASESTRIAL: {
                    if ("layout/settings_activity_purchases_trial_0".equals(tag)) {
                        return new SettingsActivityPurchasesTrialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity_purchases_trial is invalid. Received: " + tag);
                }
                case LAYOUT_SETTINGSACTIVITYSUBSCRIPTIONSUCCESS: {
                    if ("layout/settings_activity_subscription_success_0".equals(tag)) {
                        return new SettingsActivitySubscriptionSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity_subscription_success is invalid. Received: " + tag);
                }
                case LAYOUT_SETTINGSACTIVITYWEB: {
                    if ("layout/settings_activity_web_0".equals(tag)) {
                        return new SettingsActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity_web is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper holds no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every layout here has a single root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0, the same as an unknown tag, without reaching the map.
        if (tag == null) {
            return 0;
        }
        // Reverses the tag check above: "layout/settings_activity_web_0" gives
        // R.layout.settings_activity_web, and a tag from another module gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not listed, so only 0 and BR.viewModel have names.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested class, its table is filled only when convertBrIdToString first touches it, under
     * the JVM's class initialization lock.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(com.obsavel.framework.core.BR.viewModel, "viewModel");
        }
    }

    /**
     * Filled on first use by getLayoutId. Its keys must be the exact tag strings tested in
     * getDataBinder, or the two lookups disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/settings_activity_purchases_0", R.layout.settings_activity_purchases);
            sKeys.put("layout/settings_activity_purchases_trial_0", R.layout.settings_activity_purchases_trial);
            sKeys.put("layout/settings_activity_subscription_success_0", R.layout.settings_activity_subscription_success);
            sKeys.put("layout/settings_activity_web_0", R.layout.settings_activity_web);
        }
    }
}
