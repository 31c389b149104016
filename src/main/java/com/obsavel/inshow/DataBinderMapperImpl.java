/*
 * Resolves bindings in two directions: getDataBinder turns a layout resource id and an inflated
 * root into a binding class, and getLayoutId turns a root tag string back into the layout id. Both
 * rely on parallel tables that must list the same fifteen layouts, so a new layout needs a
 * constant, an entry in each table and a switch case. For layouts outside these tables the mapper
 * answers null or 0, so the merged mapper can try the mappers returned by collectDependencies.
 */
package com.obsavel.inshow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.inshow.databinding.ActivityGuideStartBindingImpl;
import com.obsavel.inshow.databinding.ActivityNoAdBindingImpl;
import com.obsavel.inshow.databinding.ActivitySplashBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the start screens' layouts (splash, guide, no-ad choice, home) and the memory screens'
 * (booster / cooler / power saving, smart cleanup) and the sensitive-permission manager's to
 * their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYGUIDESTART = 1;

  private static final int LAYOUT_ACTIVITYNOAD = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_HOMEACTIVITY = 4;

  private static final int LAYOUT_HOMEMEMORYCLEANACTIVITY = 5;

  private static final int LAYOUT_HOMEITEMSPEEDUP = 6;

  private static final int LAYOUT_HOMEITEMSAVEPOWER = 7;

  private static final int LAYOUT_HOMEACTIVITYMEMORYREGULARCLEANUP = 8;

  private static final int LAYOUT_HOMEITEMREGULARCLEANUPRECORDS = 9;

  private static final int LAYOUT_HOMEACTIVITYPERMISSIONMANAGER = 10;

  private static final int LAYOUT_HOMEAPPCLEANSELECT = 11;

  private static final int LAYOUT_HOMEAPPCLEANACTIVITY = 12;

  private static final int LAYOUT_HOMEACTIVITYNEWUSERSPEEDUP = 13;
  private static final int LAYOUT_HOMEACTIVITYMEDIACLEANUP = 14;

  private static final int LAYOUT_HOMEACTIVITYMEDIALISTCLEANUP = 15;

  /**
   * The capacity matches the fifteen layouts put below; keys are R.layout ids and values are the
   * local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_start, LAYOUT_ACTIVITYGUIDESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_ad, LAYOUT_ACTIVITYNOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_memory_clean_activity, LAYOUT_HOMEMEMORYCLEANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_speed_up, LAYOUT_HOMEITEMSPEEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_save_power, LAYOUT_HOMEITEMSAVEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_memory_regular_cleanup, LAYOUT_HOMEACTIVITYMEMORYREGULARCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_regular_cleanup_records, LAYOUT_HOMEITEMREGULARCLEANUPRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_permission_manager, LAYOUT_HOMEACTIVITYPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_app_clean_select, LAYOUT_HOMEAPPCLEANSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_app_clean_activity, LAYOUT_HOMEAPPCLEANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_new_user_speedup, LAYOUT_HOMEACTIVITYNEWUSERSPEEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_media_cleanup, LAYOUT_HOMEACTIVITYMEDIACLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_media_list_cleanup, LAYOUT_HOMEACTIVITYMEDIALISTCLEANUP);
  }

  /**
   * The caller passes the layout id it inflated and that layout's root view. The root's tag must
   * name the same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_splash looks up 3 (LAYOUT_ACTIVITYSPLASH), and with the root
    // tag layout/activity_splash_0 it yields an ActivitySplashBindingImpl. A layout from another
    // module looks up 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value above 0 means this mapper owns the layout. Every case below then either returns a
    // binding or throws.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only roots carrying the layout tag are accepted. A root with no tag throws, and a tag
      // naming a different layout throws IllegalArgumentException in its case.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYGUIDESTART: {
          if ("layout/activity_guide_start_0".equals(tag)) {
            // The returned binding has already mapped its views and requested its first rebind in
            // its constructor.
            return new ActivityGuideStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_start is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNOAD: {
          if ("layout/activity_no_ad_0".equals(tag)) {
            return new ActivityNoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_ad is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEACTIVITY: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEMEMORYCLEANACTIVITY: {
          if ("layout/home_memory_clean_activity_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeMemoryCleanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_memory_clean_activity is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEITEMSPEEDUP: {
          if ("layout/home_item_speed_up_0".equals(tag)) {
            ViewDataBinding binding = new com.obsavel.inshow.home.databinding.HomeItemSpeedUpBindingImpl(component, view, (android.widget.LinearLayout) view);
            // setRootTag stores the binding on the root view so that DataBindingUtil.getBinding
            // can later return it. The other bindings' constructors do this for themselves, but
            // for these two item layouts the mapper does it here.
            binding.setRootTag(view);
            return binding;
          }
          throw new IllegalArgumentException("The tag for home_item_speed_up is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEITEMSAVEPOWER: {
          if ("layout/home_item_save_power_0".equals(tag)) {
            ViewDataBinding binding = new com.obsavel.inshow.home.databinding.HomeItemSavePowerBindingImpl(component, view, 0);
            binding.setRootTag(view);
            return binding;
          }
          throw new IllegalArgumentException("The tag for home_item_save_power is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEACTIVITYMEMORYREGULARCLEANUP: {
          if ("layout/home_activity_memory_regular_cleanup_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeActivityMemoryRegularCleanupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_memory_regular_cleanup is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEITEMREGULARCLEANUPRECORDS: {
          if ("layout/home_item_regular_cleanup_records_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeItemRegularCleanupRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_regular_cleanup_records is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEACTIVITYPERMISSIONMANAGER: {
          if ("layout/home_activity_permission_manager_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeActivityPermissionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_permission_manager is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEAPPCLEANSELECT: {
          if ("layout/home_app_clean_select_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeAppCleanSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_app_clean_select is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEAPPCLEANACTIVITY: {
          if ("layout/home_app_clean_activity_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeAppCleanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_app_clean_activity is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEACTIVITYNEWUSERSPEEDUP: {
          if ("layout/home_activity_new_user_speedup_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeActivityNewUserSpeedupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_new_user_speedup is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEACTIVITYMEDIACLEANUP: {
          if ("layout/home_activity_media_cleanup_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeActivityMediaCleanupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_media_cleanup is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEACTIVITYMEDIALISTCLEANUP: {
          if ("layout/home_activity_media_list_cleanup_0".equals(tag)) {
            return new com.obsavel.inshow.home.databinding.HomeActivityMediaListCleanupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_media_list_cleanup is invalid. Received: " + tag);
        }
      }
    }
    // This is also the result for a layout id of 0 and for any id owned by the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form, used for layouts whose root is a merge tag, never produces a binding
    // from this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A root without a tag cannot be looked up, so the method answers 0, the same as for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch above: for example, layout/home_activity_0 gives
    // R.layout.home_activity, the id that DataBindingUtil then passes back into getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the mappers of libraries whose layouts this app uses. The merged mapper consults
    // them for the layout ids and tags that this class answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map sits in a nested class so that it is built only when getLayoutId first reads sKeys,
   * not when the mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are fifteen entries, one per constant above; the values are the R.layout ids that
     * getLayoutId returns.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys must be exactly the tag strings that getDataBinder checks; otherwise binding by tag
      // and binding by layout id would disagree.
      sKeys.put("layout/activity_guide_start_0", R.layout.activity_guide_start);
      sKeys.put("layout/activity_no_ad_0", R.layout.activity_no_ad);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/home_memory_clean_activity_0", R.layout.home_memory_clean_activity);
      sKeys.put("layout/home_item_speed_up_0", R.layout.home_item_speed_up);
      sKeys.put("layout/home_item_save_power_0", R.layout.home_item_save_power);
      sKeys.put("layout/home_activity_memory_regular_cleanup_0", R.layout.home_activity_memory_regular_cleanup);
      sKeys.put("layout/home_item_regular_cleanup_records_0", R.layout.home_item_regular_cleanup_records);
      sKeys.put("layout/home_activity_permission_manager_0", R.layout.home_activity_permission_manager);
      sKeys.put("layout/home_app_clean_select_0", R.layout.home_app_clean_select);
      sKeys.put("layout/home_app_clean_activity_0", R.layout.home_app_clean_activity);
      sKeys.put("layout/home_activity_new_user_speedup_0", R.layout.home_activity_new_user_speedup);
      sKeys.put("layout/home_activity_media_cleanup_0", R.layout.home_activity_media_cleanup);
      sKeys.put("layout/home_activity_media_list_cleanup_0", R.layout.home_activity_media_list_cleanup);
    }
  }
}
