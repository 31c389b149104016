/*
 * Turns inflated views of this module's layouts into binding objects for the data binding library,
 * and answers the library's lookups between tag strings, layout ids and property-id names. A
 * layout resource id first goes through layoutIds to a small switch key. getDataBinder then checks
 * the root view's plain tag against the exact "layout/<name>_0" string for that key and builds the
 * matching binding. It does so either by handing the root to the binding's own constructor, or by
 * calling ViewDataBinding.mapBindings here and passing the found views in. getLayoutId reverses
 * the tag map, convertBrIdToString names property ids, and collectDependencies lists the mappers
 * of other modules whose layouts this one includes. All tables are static and filled once at class
 * load, and the tag map, layoutIds and the case labels must agree name for name and key for key.
 */
package com.obsavel.inshow.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obsavel.framework.common.animation.LoadingView;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.framework.common.databinding.CommonMainPageHeadBinding;
import com.obsavel.framework.common.widget.EnSafeWebView;
import com.obsavel.framework.common.widget.ProgressButton;
import com.obsavel.inshow.home.databinding.HomeActivityBrowserBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityLargeFileCleanupBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityMediaCleanupBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityMediaListCleanupBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityMediaOverviewBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityMemoryRegularCleanupBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityNewUserSpeedupBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityPermissionAppDetailBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityPermissionAppListBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityPermissionDisableGuideBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityPermissionManagerBindingImpl;
import com.obsavel.inshow.home.databinding.HomeActivityPermissionSensitiveBindingImpl;
import com.obsavel.inshow.home.databinding.HomeAppCleanActivityBindingImpl;
import com.obsavel.inshow.home.databinding.HomeAppCleanSelectBindingImpl;
import com.obsavel.inshow.home.databinding.HomeCacheCleanActivityBindingImpl;
import com.obsavel.inshow.home.databinding.HomeFragmentBindingImpl;
import com.obsavel.inshow.home.databinding.HomeFragmentManagerByAppBindingImpl;
import com.obsavel.inshow.home.databinding.HomeFragmentPermissionManagerBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemAppCleanChildrenBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemAppCleanFolderBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemAppUninstallBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemCoolDownBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemLargeFileFolderBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemLargeFileFolderNodeBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemLargeFileSubfileBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemLargeFileSubfileNodeBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemMediaCachesFolderNodeBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemMediaInCachesBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemMediaSingleBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemMemoryCleanAppBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemPermissionAppBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemPermissionBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemPermissionByappBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemPermissionDetailBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemRegularCleanupRecordsBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemResultAdBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemResultEnterBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemRubbishChildrenBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemRubbishFirstNodeBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemRubbishFirstNodeNewBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemRubbishSecondNodeBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemSavePowerBindingImpl;
import com.obsavel.inshow.home.databinding.HomeItemSpeedUpBindingImpl;
import com.obsavel.inshow.home.databinding.HomeLayoutAppCleanLoadingBinding;
import com.obsavel.inshow.home.databinding.HomeLayoutLargeFileLoadingBinding;
import com.obsavel.inshow.home.databinding.HomeLayoutLargeFileLoadingBindingImpl;
import com.obsavel.inshow.home.databinding.HomeLayoutRubbishLoadingBinding;
import com.obsavel.inshow.home.databinding.HomeLayoutRubbishLoadingBindingImpl;
import com.obsavel.inshow.home.databinding.HomeMemoryCleanResultActivityBindingImpl;
import com.obsavel.inshow.home.databinding.HomeMemoryCoolDownActivityBindingImpl;
import com.obsavel.inshow.home.databinding.HomeMemorySavePowerActivityBindingImpl;
import com.obsavel.inshow.home.databinding.HomeMemorySpeedUpActivityBindingImpl;
import com.obsavel.inshow.home.databinding.HomeUninstallAppActivityBindingImpl;
import com.obsavel.lib_roboto.OswaldBoldTextView;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoMediumTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from its static tables, so any number of instances can answer the same lookups.
 * The library calls the three overridden lookups by layout id, tag string or property id and never
 * passes state between them. A layout added to this module needs three matching entries: a tag in
 * InnerLayoutIdLookup, a key in layoutIds, and a case with that key in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id of this module to the switch key used in getDataBinder.
     * SparseIntArray.get returns 0 for an id that was never put, and both getDataBinder overloads
     * read that 0 as "not a layout of this module".
     */
    public static final SparseIntArray layoutIds;

    /**
     * Holds the names of the property ids that binding expressions refer to, keyed by id, so
     * convertBrIdToString can turn a numeric id back into its name.
     */
    public static class InnerBrLookup {
        /**
         * Keys are the ids 0 through 22 with no gaps, and each name appears once. A lookup of any
         * other id gives null from SparseArray.get. The array is a raw type, so values come back
         * as Object.
         */
        public static final SparseArray sKeys;

        static {
            // The initial capacity of 23 equals the number of ids put below, so the array holds
            // them all without growing.
            SparseArray sparseArray = new SparseArray(23);
            sKeys = sparseArray;
            // Id 0 is the catch-all name the library uses when every property of an object changes
            // at once, rather than a single field.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "appInfo");
            sparseArray.put(2, "appName");
            sparseArray.put(3, "enter");
            sparseArray.put(4, "feedback");
            sparseArray.put(5, "fileInfo");
            sparseArray.put(6, "image");
            sparseArray.put(7, "imgPath");
            sparseArray.put(8, "isVip");
            sparseArray.put(9, "kThis");
            sparseArray.put(10, "listener");
            sparseArray.put(11, "media");
            sparseArray.put(12, "permission");
            sparseArray.put(13, "permissionInfo");
            sparseArray.put(14, "point");
            sparseArray.put(15, "record");
            sparseArray.put(16, "rubbishSize");
            sparseArray.put(17, "rubbishUnit");
            sparseArray.put(18, "shortcut");
            sparseArray.put(19, "trial");
            // Ids 20 and 21 are separate entries whose names differ only in letter case. Each is
            // looked up by its own id, so an expression using one spelling never resolves to the
            // other, and changing one leaves the other as it is.
            sparseArray.put(20, "viewModel");
            sparseArray.put(21, "viewmodel");
            sparseArray.put(22, "visibility");
        }
    }

    /**
     * Maps the tag string found on a layout's root view to that layout's resource id. getLayoutId
     * reads this map, and its keys are the same strings the case checks in getDataBinder compare
     * against.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Static and filled once in the initializer below; after class load it is only read.
         */
        public static final HashMap<String, Integer> sKeys;

        static {
            // After the puts below the map holds 51 tags, one for each layout that layoutIds also
            // lists, each ending in "_0".
            HashMap hashMap = new HashMap(50);
            sKeys = hashMap;
            // Each put maps a tag string to its layout resource id. The tags here must match the
            // strings compared in getDataBinder character for character.
            sKeys.put("layout/home_activity_browser_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_browser);
            sKeys.put("layout/home_activity_large_file_cleanup_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_large_file_cleanup);
            sKeys.put("layout/home_activity_media_cleanup_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_cleanup);
            sKeys.put("layout/home_activity_media_list_cleanup_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_list_cleanup);
            sKeys.put("layout/home_activity_media_overview_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_overview);
            sKeys.put("layout/home_activity_memory_regular_cleanup_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_memory_regular_cleanup);
            sKeys.put("layout/home_activity_new_user_speedup_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_new_user_speedup);
            sKeys.put("layout/home_activity_permission_app_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_app_detail);
            sKeys.put("layout/home_activity_permission_app_list_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_app_list);
            sKeys.put("layout/home_activity_permission_disable_guide_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_disable_guide);
            sKeys.put("layout/home_activity_permission_manager_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_manager);
            sKeys.put("layout/home_activity_permission_sensitive_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_sensitive);
            sKeys.put("layout/home_app_clean_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_activity);
            sKeys.put("layout/home_app_clean_select_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_select);
            sKeys.put("layout/home_cache_clean_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_cache_clean_activity);
            sKeys.put("layout/home_fragment_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_fragment);
            sKeys.put("layout/home_fragment_manager_by_app_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_fragment_manager_by_app);
            sKeys.put("layout/home_fragment_permission_manager_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_fragment_permission_manager);
            sKeys.put("layout/home_item_app_clean_children_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_app_clean_children);
            sKeys.put("layout/home_item_app_clean_folder_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_app_clean_folder);
            sKeys.put("layout/home_item_app_uninstall_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_app_uninstall);
            sKeys.put("layout/home_item_cool_down_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_cool_down);
            sKeys.put("layout/home_item_large_file_folder_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_folder);
            sKeys.put("layout/home_item_large_file_folder_node_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_folder_node);
            sKeys.put("layout/home_item_large_file_subfile_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_subfile);
            sKeys.put("layout/home_item_large_file_subfile_node_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_subfile_node);
            sKeys.put("layout/home_item_media_caches_folder_node_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_media_caches_folder_node);
            sKeys.put("layout/home_item_media_in_caches_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_media_in_caches);
            sKeys.put("layout/home_item_media_single_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_media_single);
            sKeys.put("layout/home_item_memory_clean_app_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_memory_clean_app);
            sKeys.put("layout/home_item_permission_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission);
            sKeys.put("layout/home_item_permission_app_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission_app);
            sKeys.put("layout/home_item_permission_byapp_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission_byapp);
            sKeys.put("layout/home_item_permission_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission_detail);
            sKeys.put("layout/home_item_regular_cleanup_records_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_regular_cleanup_records);
            sKeys.put("layout/home_item_result_ad_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_result_ad);
            sKeys.put("layout/home_item_result_enter_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_result_enter);
            sKeys.put("layout/home_item_rubbish_children_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_children);
            sKeys.put("layout/home_item_rubbish_first_node_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_first_node);
            sKeys.put("layout/home_item_rubbish_first_node_new_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_first_node_new);
            sKeys.put("layout/home_item_rubbish_second_node_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_second_node);
            sKeys.put("layout/home_item_save_power_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_save_power);
            sKeys.put("layout/home_item_speed_up_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_item_speed_up);
            sKeys.put("layout/home_layout_large_file_loading_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_layout_large_file_loading);
            sKeys.put("layout/home_layout_rubbish_loading_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_layout_rubbish_loading);
            sKeys.put("layout/home_memory_clean_result_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_clean_result_activity);
            sKeys.put("layout/home_memory_cool_down_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_cool_down_activity);
            sKeys.put("layout/home_memory_save_power_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_save_power_activity);
            sKeys.put("layout/home_memory_speed_up_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_speed_up_activity);
            sKeys.put("layout/home_uninstall_app_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_uninstall_app_activity);
            // The last tag belongs to the layout whose switch key in layoutIds is 52, so a lookup
            // of this tag and a getDataBinder call for this layout both lead to case 52.
            sKeys.put("layout/home_memory_clean_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_clean_activity);
        }
    }

    static {
        // Gives each layout id the switch key of the case that builds its binding. Keys 1 to 50
        // follow the order of the tag map, and the last layout gets 52. If a key here and a case
        // label drift apart, the layout reaches a case whose tag check then throws, or it reaches
        // the default and yields null.
        SparseIntArray sparseIntArray = new SparseIntArray(50);
        layoutIds = sparseIntArray;
        // Example: R.layout.home_activity_browser stores 1, so getDataBinder takes case 1 and
        // expects the root tag "layout/home_activity_browser_0".
        sparseIntArray.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_browser, 1);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_large_file_cleanup, 2);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_cleanup, 3);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_list_cleanup, 4);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_media_overview, 5);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_memory_regular_cleanup, 6);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_new_user_speedup, 7);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_app_detail, 8);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_app_list, 9);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_disable_guide, 10);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_manager, 11);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_activity_permission_sensitive, 12);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_activity, 13);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_app_clean_select, 14);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_cache_clean_activity, 15);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_fragment, 16);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_fragment_manager_by_app, 17);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_fragment_permission_manager, 18);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_app_clean_children, 19);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_app_clean_folder, 20);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_app_uninstall, 21);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_cool_down, 22);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_folder, 23);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_folder_node, 24);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_subfile, 25);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_large_file_subfile_node, 26);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_media_caches_folder_node, 27);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_media_in_caches, 28);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_media_single, 29);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_memory_clean_app, 30);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission, 31);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission_app, 32);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission_byapp, 33);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_permission_detail, 34);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_regular_cleanup_records, 35);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_result_ad, 36);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_result_enter, 37);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_children, 38);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_first_node, 39);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_first_node_new, 40);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_rubbish_second_node, 41);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_save_power, 42);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_item_speed_up, 43);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_layout_large_file_loading, 44);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_layout_rubbish_loading, 45);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_clean_result_activity, 46);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_cool_down_activity, 47);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_save_power_activity, 48);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_speed_up_activity, 49);
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_uninstall_app_activity, 50);
        // Key 52 pairs with case 52, the last labelled case in getDataBinder.
        layoutIds.put(com.clean.master.duplicatephoto.security.boost.R.layout.home_memory_clean_activity, 52);
    }

    /**
     * Returns the name for a property id from InnerBrLookup. For example, 12 gives "permission"
     * and 22 gives "visibility". Any id outside 0 to 22 gives null, which lets the library move on
     * to another mapper's table.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        // The cast is needed because sKeys is a raw SparseArray whose values are typed as Object.
        // Every stored value is a String, so the cast never fails.
        return (String) InnerBrLookup.sKeys.get(i);
    }

    /**
     * Lists the mappers of the libraries and modules this one builds on. The library's combined
     * mapper can then also consult them for layouts, tags and property names this class does not
     * know. Included layouts from other modules, such as the toolbar binding case 1 receives from
     * mapBindings, are bound through those mappers.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 equals the number of mappers added below.
        ArrayList arrayList = new ArrayList(15);
        // The data binding library's own adapter mapper is added first; the module mappers follow
        // in package-name order.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.hookedonplay.decoviewlib.DataBinderMapperImpl());
        arrayList.add(new com.phoenix.ripplelib.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.framework.common.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.inshow.push.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.inshow.settings.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.lib_ad.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.lib_gallery.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.lib_localnotification.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.lib_roboto.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.lib_rubbish.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.lib_string.DataBinderMapperImpl());
        arrayList.add(new com.obsavel.module_galleryclean.DataBinderMapperImpl());
        // Each call builds a new list with new mapper instances; nothing is cached in this class.
        return arrayList;
    }

    /**
     * Builds the binding for one inflated root view. i is a layout resource id, turned into a
     * switch key through layoutIds, and the root's plain tag must be the exact tag string for that
     * layout. The method returns null for a layout not in layoutIds and throws for a known layout
     * whose root has no tag or the wrong tag. Otherwise it returns a new binding whose root has
     * been recorded and whose first rebind has been requested.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // tag stays null on the path where the layout is unknown, because the condition below
        // short-circuits before reading the view's tag.
        Object tag = null;
        // A result of 0 means the layout id belongs to no layout of this module. Every stored key
        // is positive.
        int layoutType = layoutIds.get(i);
        // Two paths reach the switch: an unknown layout, whose key is 0 and which falls to the
        // default, or a known layout whose root carries a tag. A known layout with a null tag
        // skips the switch and throws in the else branch. Example: key 16 with the tag
        // "layout/home_fragment_0" enters case 16, while key 16 with no tag throws "view must have
        // a tag".
        if (layoutType <= 0 || (tag = view.getTag()) != null) {
            // Each case compares the tag before touching any child view. On a mismatch it throws
            // IllegalArgumentException with the tag it received, so a view inflated from one
            // layout is never bound with another layout's binding class.
            switch (layoutType) {
                case 1:
                    // Only this exact string is accepted. The "_0" suffix is the index of the
                    // root's slot in the array mapBindings fills, so the root lands in
                    // bindings[0].
                    if ("layout/home_activity_browser_0".equals(tag)) {
                        Object includes = HomeActivityBrowserBindingImpl.sIncludes;
                        // Walks the view tree and returns an array of 4 slots. Views tagged for
                        // binding or listed in sViewsWithIds land at their indices. Layouts listed
                        // in sIncludes come back as their own binding objects rather than as
                        // views.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4,
                                HomeActivityBrowserBindingImpl.sIncludes, HomeActivityBrowserBindingImpl.sViewsWithIds);
                        // Slot indices must match those the layout's tags and sViewsWithIds
                        // assign. If they drift, a cast here fails with ClassCastException or
                        // picks up the wrong view.
                        RobotoBoldTextView titleTextView = (RobotoBoldTextView) bindings[3];
                        // Slot 1 holds the included toolbar layout's binding, which mapBindings
                        // created because sIncludes names that include.
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        EnSafeWebView webView = (EnSafeWebView) bindings[2];
                        // The three found children go in the constructor's order, title text,
                        // toolbar binding, then web view, which is not slot order 3, 1, 2. The
                        // root is passed separately as view.
                        HomeActivityBrowserBindingImpl bindingImpl = new HomeActivityBrowserBindingImpl(dataBindingComponent,
                                view, titleTextView, toolbarBinding, webView);
                        // -1L sets all 64 bits, so every expression the binding tracks starts out
                        // marked as pending.
                        bindingImpl.mDirtyFlags = -1L;
                        // Makes this binding the container of the included toolbar binding,
                        // linking the two so the child is handled together with this binding.
                        bindingImpl.setContainedBinding(bindingImpl.layoutToolbar);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Records this binding on the root view so the library can find it again
                        // from that view.
                        bindingImpl.setRootTag(view);
                        // Requests the first rebind, so the initial values of all expressions are
                        // written into the views.
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    // Reached when the tag belongs to another layout. For example, a root tagged
                    // "layout/home_fragment_0" passed with R.layout.home_activity_browser ends
                    // here, and the message shows that tag.
                    throw new IllegalArgumentException("The tag for home_activity_browser is invalid. Received: " + tag);
                case 2:
                    if ("layout/home_activity_large_file_cleanup_0".equals(tag)) {
                        Object includes = HomeActivityLargeFileCleanupBindingImpl.sIncludes;
                        // 21 slots for this screen. Slot 5 is the included large-file loading
                        // layout, which sIncludes turns into a binding object instead of a view.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 21,
                                HomeActivityLargeFileCleanupBindingImpl.sIncludes,
                                HomeActivityLargeFileCleanupBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
                        Guideline guideline = (Guideline) bindings[18];
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[19];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[16];
                        View view15 = (View) bindings[15];
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[7];
                        FrameLayout frameLayout11 = (FrameLayout) bindings[11];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        // Binding that include goes back through a mapper with the loading
                        // layout's id, which in this class is case 44. The object stored in slot 5
                        // is therefore of the type cast here.
                        HomeLayoutLargeFileLoadingBinding loadingBinding = (HomeLayoutLargeFileLoadingBinding) bindings[5];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[17];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[8];
                        RecyclerView recyclerView = (RecyclerView) bindings[14];
                        Toolbar toolbar = (Toolbar) bindings[10];
                        RobotoRegularTextView textView13 = (RobotoRegularTextView) bindings[13];
                        RobotoRegularTextView textView20 = (RobotoRegularTextView) bindings[20];
                        OswaldBoldTextView sizeTextView = (OswaldBoldTextView) bindings[3];
                        RobotoRegularTextView unitTextView = (RobotoRegularTextView) bindings[4];
                        RobotoBoldTextView textView9 = (RobotoBoldTextView) bindings[9];
                        OswaldBoldTextView titleSizeTextView = (OswaldBoldTextView) bindings[1];
                        RobotoBoldTextView titleUnitTextView = (RobotoBoldTextView) bindings[2];
                        View view12 = (View) bindings[12];
                        // Arguments must follow the constructor's parameter list exactly. Several
                        // share a type, such as the regular text views from slots 13, 20 and 4, so
                        // a swap would still compile but would bind the wrong view.
                        HomeActivityLargeFileCleanupBindingImpl bindingImpl = new HomeActivityLargeFileCleanupBindingImpl(
                                dataBindingComponent, view, appBarLayout, lottieAnimationView, boldButton, view15,
                                frameLayout11, rootLayout, loadingBinding, constraintLayout, relativeLayout, recyclerView,
                                textView13, textView20, sizeTextView, unitTextView, titleSizeTextView, titleUnitTextView,
                                view12);
                        bindingImpl.mDirtyFlags = -1L;
                        // Clears the root's "layout/..._0" tag string now that it has been read.
                        // Calling getDataBinder again on this same root would then throw for a
                        // missing tag.
                        bindingImpl.rootLayout.setTag(null);
                        // The loading include is made a child of this binding, in the same way as
                        // the toolbar in case 1.
                        bindingImpl.setContainedBinding(bindingImpl.loadingLayout);
                        // These four text views are the ones with binding expressions. Their plain
                        // tags served only to locate them during mapBindings and are cleared so
                        // the views carry no tag once bound.
                        bindingImpl.sizeTextView.setTag(null);
                        bindingImpl.unitTextView.setTag(null);
                        bindingImpl.titleSizeTextView.setTag(null);
                        bindingImpl.titleUnitTextView.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    // Same rule as in case 1: a root tag from any other layout is rejected with
                    // its value in the message.
                    throw new IllegalArgumentException("The tag for home_activity_large_file_cleanup is invalid. Received: " + tag);
                case 3:
                    if ("layout/home_activity_media_cleanup_0".equals(tag)) {
                        // This binding class finds its own views from the root, so only the
                        // component and root are passed and no slot array is built here.
                        return new HomeActivityMediaCleanupBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_media_cleanup is invalid. Received: " + tag);
                // Cases 4 through 12 have the same check-then-construct shape as case 3. Each
                // binding class receives just the component and the tagged root.
                case 4:
                    if ("layout/home_activity_media_list_cleanup_0".equals(tag)) {
                        return new HomeActivityMediaListCleanupBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_media_list_cleanup is invalid. Received: " + tag);
                case 5:
                    if ("layout/home_activity_media_overview_0".equals(tag)) {
                        return new HomeActivityMediaOverviewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_media_overview is invalid. Received: " + tag);
                case 6:
                    if ("layout/home_activity_memory_regular_cleanup_0".equals(tag)) {
                        return new HomeActivityMemoryRegularCleanupBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_memory_regular_cleanup is invalid. Received: " + tag);
                case 7:
                    if ("layout/home_activity_new_user_speedup_0".equals(tag)) {
                        return new HomeActivityNewUserSpeedupBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_new_user_speedup is invalid. Received: " + tag);
                case 8:
                    if ("layout/home_activity_permission_app_detail_0".equals(tag)) {
                        return new HomeActivityPermissionAppDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_permission_app_detail is invalid. Received: " + tag);
                case 9:
                    if ("layout/home_activity_permission_app_list_0".equals(tag)) {
                        return new HomeActivityPermissionAppListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_permission_app_list is invalid. Received: " + tag);
                case 10:
                    if ("layout/home_activity_permission_disable_guide_0".equals(tag)) {
                        return new HomeActivityPermissionDisableGuideBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_permission_disable_guide is invalid. Received: " + tag);
                case 11:
                    if ("layout/home_activity_permission_manager_0".equals(tag)) {
                        return new HomeActivityPermissionManagerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_permission_manager is invalid. Received: " + tag);
                case 12:
                    if ("layout/home_activity_permission_sensitive_0".equals(tag)) {
                        return new HomeActivityPermissionSensitiveBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_permission_sensitive is invalid. Received: " + tag);
                case 13:
                    if ("layout/home_app_clean_activity_0".equals(tag)) {
                        Object viewsWithIds = HomeAppCleanActivityBindingImpl.sViewsWithIds;
                        // 19 slots and no include table. Slot 3, the loading layout, therefore
                        // comes back as a plain view, and its binding is assembled by hand below.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null,
                                HomeAppCleanActivityBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[16];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[14];
                        View view13 = (View) bindings[13];
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[5];
                        FrameLayout frameLayout9 = (FrameLayout) bindings[9];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        // Null if mapBindings found no view for slot 3. In that case
                        // loadingBinding stays null, no presence checks run, and null is passed on
                        // to the screen binding.
                        Object loadingObject = bindings[3];
                        HomeLayoutAppCleanLoadingBinding loadingBinding = null;
                        // The included loading layout is a view binding; every child view is required
                        if (loadingObject != null) {
                            View loadingRoot = (View) loadingObject;
                            // missingId always holds the id currently being looked up. When a
                            // lookup fails and the block is left, the exception after the block
                            // names that id.
                            int missingId = com.clean.master.duplicatephoto.security.boost.R.id.btnScanning;
                            // Labeled block: any missing child breaks out before the constructor
                            // runs, which leaves loadingBinding null. The check right after the
                            // block turns that null into an exception.
                            findViews:
                            {
                                // findChildViewById searches only under the loading root, so a
                                // view with the same id elsewhere on the screen cannot satisfy
                                // this check.
                                ProgressButton btnScanning = (ProgressButton) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.btnScanning);
                                if (btnScanning == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.groupLoading;
                                Group groupLoading = (Group) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.groupLoading);
                                if (groupLoading == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkAudio;
                                // The checks run in a fixed order and the first missing id wins.
                                // For example, with both llJunkAudio and loadFiles absent, the
                                // exception names llJunkAudio because its check comes earlier.
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkAudio) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkCache;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkCache) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkConversation;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkConversation) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkFiles;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkFiles) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkImages;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkImages) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkReceivedFiles;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkReceivedFiles) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkTemp;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkTemp) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.llJunkVideo;
                                if ((CardView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.llJunkVideo) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadAudio;
                                LoadingView loadAudio = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadAudio);
                                if (loadAudio == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadCache;
                                LoadingView loadCache = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadCache);
                                if (loadCache == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadConversation;
                                LoadingView loadConversation = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadConversation);
                                if (loadConversation == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadFiles;
                                LoadingView loadFiles = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadFiles);
                                if (loadFiles == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadImages;
                                LoadingView loadImages = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadImages);
                                if (loadImages == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadReceivedFiles;
                                if ((LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadReceivedFiles) == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadTemp;
                                LoadingView loadTemp = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadTemp);
                                if (loadTemp == null) {
                                    break findViews;
                                }
                                missingId = com.clean.master.duplicatephoto.security.boost.R.id.loadVideos;
                                LoadingView loadVideos = (LoadingView) ViewBindings.findChildViewById(loadingRoot, com.clean.master.duplicatephoto.security.boost.R.id.loadVideos);
                                if (loadVideos == null) {
                                    break findViews;
                                }
                                // The loading root is cast to FrameLayout only after every child
                                // was found. A root of another type fails here with
                                // ClassCastException rather than with the missing-view message.
                                FrameLayout loadingFrame = (FrameLayout) loadingRoot;
                                // Nine arguments follow the root: the scanning button, the group
                                // and seven loading views, in the constructor's order.
                                loadingBinding = new HomeLayoutAppCleanLoadingBinding(loadingFrame, btnScanning,
                                        groupLoading, loadAudio, loadCache, loadConversation, loadFiles, loadImages,
                                        loadTemp, loadVideos);
                            }
                            // Null here means a break left the block, since a slot-3 view whose
                            // children were all found always reaches the constructor.
                            if (loadingBinding == null) {
                                // getResourceName gives the full resource name of the missing id.
                                // If the first check fails, for example, the message names the
                                // btnScanning id.
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(loadingRoot.getResources().getResourceName(missingId)));
                            }
                        }
                        LinearLayout linearLayout = (LinearLayout) bindings[15];
                        RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
                        RelativeLayout relativeLayout18 = (RelativeLayout) bindings[18];
                        RecyclerView recyclerView = (RecyclerView) bindings[12];
                        Toolbar toolbar = (Toolbar) bindings[8];
                        RobotoRegularTextView textView11 = (RobotoRegularTextView) bindings[11];
                        RobotoRegularTextView textView17 = (RobotoRegularTextView) bindings[17];
                        RobotoBoldTextView textView7 = (RobotoBoldTextView) bindings[7];
                        OswaldBoldTextView titleSizeTextView = (OswaldBoldTextView) bindings[1];
                        RobotoBoldTextView titleUnitTextView = (RobotoBoldTextView) bindings[2];
                        View view10 = (View) bindings[10];
                        // loadingBinding may be null here when slot 3 was empty, and the
                        // constructor receives it as it is.
                        HomeAppCleanActivityBindingImpl bindingImpl = new HomeAppCleanActivityBindingImpl(
                                dataBindingComponent, view, appBarLayout, lottieAnimationView, boldButton, view13,
                                frameLayout9, rootLayout, loadingBinding, linearLayout, relativeLayout6, relativeLayout18,
                                recyclerView, textView11, titleSizeTextView, titleUnitTextView, view10);
                        bindingImpl.mDirtyFlags = -1L;
                        // Clears the plain tags on the root and on the two title text views that
                        // carry expressions. Unlike cases 2 and 15, no contained binding is set,
                        // because the loading binding built above is a plain view binding.
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.titleSizeTextView.setTag(null);
                        bindingImpl.titleUnitTextView.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    // Reached only when the root tag is not this layout's; a missing child of the
                    // loading layout throws NullPointerException above instead.
                    throw new IllegalArgumentException("The tag for home_app_clean_activity is invalid. Received: " + tag);
                case 14:
                    if ("layout/home_app_clean_select_0".equals(tag)) {
                        // Like case 3, the binding class does its own view lookup from the root.
                        return new HomeAppCleanSelectBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_app_clean_select is invalid. Received: " + tag);
                case 15:
                    if ("layout/home_cache_clean_activity_0".equals(tag)) {
                        Object includes = HomeCacheCleanActivityBindingImpl.sIncludes;
                        // Same shape as case 2 with 22 slots. Slot 5 is the rubbish loading
                        // include, whose binding case 45 builds when that include is bound.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 22,
                                HomeCacheCleanActivityBindingImpl.sIncludes, HomeCacheCleanActivityBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
                        Guideline guideline = (Guideline) bindings[18];
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[19];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[16];
                        View view15 = (View) bindings[15];
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[7];
                        FrameLayout frameLayout11 = (FrameLayout) bindings[11];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        HomeLayoutRubbishLoadingBinding loadingBinding = (HomeLayoutRubbishLoadingBinding) bindings[5];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[17];
                        RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
                        RelativeLayout relativeLayout21 = (RelativeLayout) bindings[21];
                        RecyclerView recyclerView = (RecyclerView) bindings[14];
                        Toolbar toolbar = (Toolbar) bindings[10];
                        RobotoRegularTextView textView13 = (RobotoRegularTextView) bindings[13];
                        RobotoRegularTextView textView20 = (RobotoRegularTextView) bindings[20];
                        OswaldBoldTextView sizeTextView = (OswaldBoldTextView) bindings[3];
                        RobotoRegularTextView unitTextView = (RobotoRegularTextView) bindings[4];
                        RobotoBoldTextView textView9 = (RobotoBoldTextView) bindings[9];
                        OswaldBoldTextView titleSizeTextView = (OswaldBoldTextView) bindings[1];
                        RobotoBoldTextView titleUnitTextView = (RobotoBoldTextView) bindings[2];
                        View view12 = (View) bindings[12];
                        // The two relative layouts from slots 8 and 21 are passed in that order,
                        // and after them the list, text views and size and unit views, following
                        // the constructor rather than slot order.
                        HomeCacheCleanActivityBindingImpl bindingImpl = new HomeCacheCleanActivityBindingImpl(
                                dataBindingComponent, view, appBarLayout, lottieAnimationView, boldButton, view15,
                                frameLayout11, rootLayout, loadingBinding, constraintLayout, relativeLayout8,
                                relativeLayout21, recyclerView, textView13, sizeTextView, unitTextView, titleSizeTextView,
                                titleUnitTextView, view12);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.rootLayout.setTag(null);
                        // Setup runs in the same order as in case 2: root tag, contained loading
                        // binding, then the tags of the four size and unit text views.
                        bindingImpl.setContainedBinding(bindingImpl.loadingLayout);
                        bindingImpl.sizeTextView.setTag(null);
                        bindingImpl.unitTextView.setTag(null);
                        bindingImpl.titleSizeTextView.setTag(null);
                        bindingImpl.titleUnitTextView.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_cache_clean_activity is invalid. Received: " + tag);
                case 16:
                    if ("layout/home_fragment_0".equals(tag)) {
                        Object viewsWithIds = HomeFragmentBindingImpl.sViewsWithIds;
                        // 30 slots, the most of any case here, and no include table. Slot 2, the
                        // page head, therefore arrives as a plain view.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 30, null,
                                HomeFragmentBindingImpl.sViewsWithIds);
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[20];
                        CircularProgressBar circularProgressBar = (CircularProgressBar) bindings[8];
                        ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
                        // Slot 1, topLayout, is a child ConstraintLayout separate from the root in
                        // slot 0. Both have their plain tags cleared after construction.
                        ConstraintLayout topLayout = (ConstraintLayout) bindings[1];
                        ShadowLayout shadowLayout22 = (ShadowLayout) bindings[22];
                        ShadowLayout shadowLayout26 = (ShadowLayout) bindings[26];
                        ShadowLayout shadowLayout13 = (ShadowLayout) bindings[13];
                        ShadowLayout shadowLayout23 = (ShadowLayout) bindings[23];
                        ShadowLayout shadowLayout18 = (ShadowLayout) bindings[18];
                        ShadowLayout shadowLayout27 = (ShadowLayout) bindings[27];
                        ShadowLayout shadowLayout21 = (ShadowLayout) bindings[21];
                        ShadowLayout shadowLayout17 = (ShadowLayout) bindings[17];
                        ShadowLayout shadowLayout24 = (ShadowLayout) bindings[24];
                        ShadowLayout shadowLayout19 = (ShadowLayout) bindings[19];
                        FrameLayout frameLayout = (FrameLayout) bindings[7];
                        AppCompatImageView imageView16 = (AppCompatImageView) bindings[16];
                        AppCompatImageView imageView15 = (AppCompatImageView) bindings[15];
                        AppCompatImageView imageView29 = (AppCompatImageView) bindings[29];
                        LinearLayout linearLayout = (LinearLayout) bindings[9];
                        Object headObject = bindings[2];
                        // The page head is bound with its binding class's static bind. An empty
                        // slot 2 gives a null head binding instead of an exception, unlike the
                        // missing-child path of case 13.
                        CommonMainPageHeadBinding headBinding = headObject != null
                                ? CommonMainPageHeadBinding.bind((View) headObject) : null;
                        RobotoRegularTextView textView28 = (RobotoRegularTextView) bindings[28];
                        RobotoRegularTextView textView5 = (RobotoRegularTextView) bindings[5];
                        RobotoBoldTextView textView6 = (RobotoBoldTextView) bindings[6];
                        RobotoRegularTextView textView4 = (RobotoRegularTextView) bindings[4];
                        RobotoBoldTextView textView3 = (RobotoBoldTextView) bindings[3];
                        RobotoRegularTextView textView11 = (RobotoRegularTextView) bindings[11];
                        RobotoBoldTextView textView10 = (RobotoBoldTextView) bindings[10];
                        RobotoBoldTextView textView14 = (RobotoBoldTextView) bindings[14];
                        RobotoBoldTextView textView25 = (RobotoBoldTextView) bindings[25];
                        // headBinding goes between linearLayout and the text views in the argument
                        // list and may be null. The other arguments come from slots spread across
                        // the array, in constructor order.
                        HomeFragmentBindingImpl bindingImpl = new HomeFragmentBindingImpl(dataBindingComponent, view,
                                relativeLayout, circularProgressBar, topLayout, shadowLayout22, shadowLayout26,
                                shadowLayout13, shadowLayout23, shadowLayout18, shadowLayout27, shadowLayout21,
                                shadowLayout17, shadowLayout24, shadowLayout19, frameLayout, imageView29, linearLayout,
                                headBinding, textView28, textView6, textView3, textView11, textView10, textView25);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.topLayout.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Recorded on the root only after both ConstraintLayout tags are cleared,
                        // matching the order used in every other hand-built case.
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                case 17:
                    if ("layout/home_fragment_manager_by_app_0".equals(tag)) {
                        // Cases 17 through 19 pass only the component and root, like case 3.
                        return new HomeFragmentManagerByAppBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_manager_by_app is invalid. Received: " + tag);
                case 18:
                    if ("layout/home_fragment_permission_manager_0".equals(tag)) {
                        return new HomeFragmentPermissionManagerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_permission_manager is invalid. Received: " + tag);
                case 19:
                    if ("layout/home_item_app_clean_children_0".equals(tag)) {
                        return new HomeItemAppCleanChildrenBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_app_clean_children is invalid. Received: " + tag);
                case 20:
                    if ("layout/home_item_app_clean_folder_0".equals(tag)) {
                        Object viewsWithIds = HomeItemAppCleanFolderBindingImpl.sViewsWithIds;
                        // Nine slots with a card root in slot 0; slot 8 is the nested list.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null,
                                HomeItemAppCleanFolderBindingImpl.sViewsWithIds);
                        ImageView imageView7 = (ImageView) bindings[7];
                        // Slot 8 is cast to ChildrenRecyclerView, a list type different from the
                        // standard RecyclerView that the similar case 40 uses.
                        ChildrenRecyclerView childrenRecyclerView = (ChildrenRecyclerView) bindings[8];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView2 = (ImageView) bindings[2];
                        LinearLayout linearLayout = (LinearLayout) bindings[1];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[3];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[6];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[5];
                        // Eight views go in, ordered from slots 7, 8, 4, 2, 1, 3, 6 and 5. That is
                        // the constructor's order, not slot order.
                        HomeItemAppCleanFolderBindingImpl bindingImpl = new HomeItemAppCleanFolderBindingImpl(
                                dataBindingComponent, view, imageView7, childrenRecyclerView, imageView4, imageView2,
                                linearLayout, boldTextView, mediumTextView, regularTextView);
                        // After construction, the card at slot 0, which is the root, has its tag
                        // cleared.
                        bindingImpl.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_app_clean_folder is invalid. Received: " + tag);
                case 21:
                    if ("layout/home_item_app_uninstall_0".equals(tag)) {
                        Object viewsWithIds = HomeItemAppUninstallBindingImpl.sViewsWithIds;
                        // Six slots with a ConstraintLayout root in slot 0; the image views sit at
                        // slots 1 and 5 and the text views at 2 to 4.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null,
                                HomeItemAppUninstallBindingImpl.sViewsWithIds);
                        ImageView imageView5 = (ImageView) bindings[5];
                        ImageView imageView1 = (ImageView) bindings[1];
                        RobotoMediumTextView textView2 = (RobotoMediumTextView) bindings[2];
                        RobotoRegularTextView textView3 = (RobotoRegularTextView) bindings[3];
                        RobotoMediumTextView textView4 = (RobotoMediumTextView) bindings[4];
                        HomeItemAppUninstallBindingImpl bindingImpl = new HomeItemAppUninstallBindingImpl(
                                dataBindingComponent, view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_app_uninstall is invalid. Received: " + tag);
                case 22:
                    if ("layout/home_item_cool_down_0".equals(tag)) {
                        Object viewsWithIds = HomeItemCoolDownBindingImpl.sViewsWithIds;
                        // Five slots with a card root in slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null,
                                HomeItemCoolDownBindingImpl.sViewsWithIds);
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView1 = (ImageView) bindings[1];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[3];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[2];
                        HomeItemCoolDownBindingImpl bindingImpl = new HomeItemCoolDownBindingImpl(dataBindingComponent,
                                view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_cool_down is invalid. Received: " + tag);
                case 23:
                    if ("layout/home_item_large_file_folder_0".equals(tag)) {
                        Object viewsWithIds = HomeItemLargeFileFolderBindingImpl.sViewsWithIds;
                        // Same slot layout and argument order as case 20, with this layout's own
                        // binding class and view-id table.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null,
                                HomeItemLargeFileFolderBindingImpl.sViewsWithIds);
                        ImageView imageView7 = (ImageView) bindings[7];
                        ChildrenRecyclerView childrenRecyclerView = (ChildrenRecyclerView) bindings[8];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView2 = (ImageView) bindings[2];
                        LinearLayout linearLayout = (LinearLayout) bindings[1];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[3];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[6];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[5];
                        HomeItemLargeFileFolderBindingImpl bindingImpl = new HomeItemLargeFileFolderBindingImpl(
                                dataBindingComponent, view, imageView7, childrenRecyclerView, imageView4, imageView2,
                                linearLayout, boldTextView, mediumTextView, regularTextView);
                        bindingImpl.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_large_file_folder is invalid. Received: " + tag);
                case 24:
                    if ("layout/home_item_large_file_folder_node_0".equals(tag)) {
                        Object viewsWithIds = HomeItemLargeFileFolderNodeBindingImpl.sViewsWithIds;
                        // Six slots with a LinearLayout root in slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null,
                                HomeItemLargeFileFolderNodeBindingImpl.sViewsWithIds);
                        ImageView imageView5 = (ImageView) bindings[5];
                        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
                        ImageView imageView3 = (ImageView) bindings[3];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[2];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[4];
                        HomeItemLargeFileFolderNodeBindingImpl bindingImpl = new HomeItemLargeFileFolderNodeBindingImpl(
                                dataBindingComponent, view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_large_file_folder_node is invalid. Received: " + tag);
                case 25:
                    if ("layout/home_item_large_file_subfile_0".equals(tag)) {
                        // The subfile row's binding class does its own view lookup, like case 3.
                        return new HomeItemLargeFileSubfileBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_large_file_subfile is invalid. Received: " + tag);
                case 26:
                    if ("layout/home_item_large_file_subfile_node_0".equals(tag)) {
                        Object viewsWithIds = HomeItemLargeFileSubfileNodeBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null,
                                HomeItemLargeFileSubfileNodeBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[4];
                        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
                        // Here the root is passed to the constructor, so its tag is cleared
                        // afterwards through the binding's rootLayout field rather than through
                        // the array.
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[2];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[3];
                        HomeItemLargeFileSubfileNodeBindingImpl bindingImpl = new HomeItemLargeFileSubfileNodeBindingImpl(
                                dataBindingComponent, view, rootLayout);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_large_file_subfile_node is invalid. Received: " + tag);
                case 27:
                    if ("layout/home_item_media_caches_folder_node_0".equals(tag)) {
                        Object viewsWithIds = HomeItemMediaCachesFolderNodeBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null,
                                HomeItemMediaCachesFolderNodeBindingImpl.sViewsWithIds);
                        ImageView imageView6 = (ImageView) bindings[6];
                        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
                        ImageView imageView4 = (ImageView) bindings[4];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[3];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[2];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[5];
                        HomeItemMediaCachesFolderNodeBindingImpl bindingImpl = new HomeItemMediaCachesFolderNodeBindingImpl(
                                dataBindingComponent, view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_media_caches_folder_node is invalid. Received: " + tag);
                case 28:
                    if ("layout/home_item_media_in_caches_0".equals(tag)) {
                        // The binding class takes only the component and root and finds its views
                        // itself.
                        return new HomeItemMediaInCachesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_media_in_caches is invalid. Received: " + tag);
                case 29:
                    if ("layout/home_item_media_single_0".equals(tag)) {
                        Object viewsWithIds = HomeItemMediaSingleBindingImpl.sViewsWithIds;
                        // Three slots: root at 0, image at 1, text view at 2.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null,
                                HomeItemMediaSingleBindingImpl.sViewsWithIds);
                        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[2];
                        HomeItemMediaSingleBindingImpl bindingImpl = new HomeItemMediaSingleBindingImpl(
                                dataBindingComponent, view, mediumTextView);
                        bindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_media_single is invalid. Received: " + tag);
                case 30:
                    if ("layout/home_item_memory_clean_app_0".equals(tag)) {
                        Object viewsWithIds = HomeItemMemoryCleanAppBindingImpl.sViewsWithIds;
                        // Four slots with a LinearLayout root in slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null,
                                HomeItemMemoryCleanAppBindingImpl.sViewsWithIds);
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[2];
                        HomeItemMemoryCleanAppBindingImpl bindingImpl = new HomeItemMemoryCleanAppBindingImpl(
                                dataBindingComponent, view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_memory_clean_app is invalid. Received: " + tag);
                // Cases 31 through 38 pass only the component and root, like case 3.
                case 31:
                    if ("layout/home_item_permission_0".equals(tag)) {
                        return new HomeItemPermissionBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_permission is invalid. Received: " + tag);
                case 32:
                    if ("layout/home_item_permission_app_0".equals(tag)) {
                        return new HomeItemPermissionAppBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_permission_app is invalid. Received: " + tag);
                case 33:
                    if ("layout/home_item_permission_byapp_0".equals(tag)) {
                        return new HomeItemPermissionByappBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_permission_byapp is invalid. Received: " + tag);
                case 34:
                    if ("layout/home_item_permission_detail_0".equals(tag)) {
                        return new HomeItemPermissionDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_permission_detail is invalid. Received: " + tag);
                case 35:
                    if ("layout/home_item_regular_cleanup_records_0".equals(tag)) {
                        return new HomeItemRegularCleanupRecordsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_regular_cleanup_records is invalid. Received: " + tag);
                case 36:
                    if ("layout/home_item_result_ad_0".equals(tag)) {
                        return new HomeItemResultAdBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_result_ad is invalid. Received: " + tag);
                case 37:
                    if ("layout/home_item_result_enter_0".equals(tag)) {
                        return new HomeItemResultEnterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_result_enter is invalid. Received: " + tag);
                case 38:
                    if ("layout/home_item_rubbish_children_0".equals(tag)) {
                        return new HomeItemRubbishChildrenBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_rubbish_children is invalid. Received: " + tag);
                case 39:
                    if ("layout/home_item_rubbish_first_node_0".equals(tag)) {
                        Object viewsWithIds = HomeItemRubbishFirstNodeBindingImpl.sViewsWithIds;
                        // Eight slots. Slot 1 is a plain View and is passed to the constructor as
                        // lineView.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null,
                                HomeItemRubbishFirstNodeBindingImpl.sViewsWithIds);
                        ImageView imageView7 = (ImageView) bindings[7];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView2 = (ImageView) bindings[2];
                        RobotoBoldTextView textView3 = (RobotoBoldTextView) bindings[3];
                        RobotoBoldTextView textView5 = (RobotoBoldTextView) bindings[5];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[6];
                        View lineView = (View) bindings[1];
                        HomeItemRubbishFirstNodeBindingImpl bindingImpl = new HomeItemRubbishFirstNodeBindingImpl(
                                dataBindingComponent, view, lineView);
                        bindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_rubbish_first_node is invalid. Received: " + tag);
                case 40:
                    if ("layout/home_item_rubbish_first_node_new_0".equals(tag)) {
                        Object viewsWithIds = HomeItemRubbishFirstNodeNewBindingImpl.sViewsWithIds;
                        // Same nine slots and argument order as case 20, but slot 8 is a standard
                        // RecyclerView.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null,
                                HomeItemRubbishFirstNodeNewBindingImpl.sViewsWithIds);
                        ImageView imageView7 = (ImageView) bindings[7];
                        RecyclerView recyclerView = (RecyclerView) bindings[8];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView2 = (ImageView) bindings[2];
                        LinearLayout linearLayout = (LinearLayout) bindings[1];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[3];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[6];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[5];
                        HomeItemRubbishFirstNodeNewBindingImpl bindingImpl = new HomeItemRubbishFirstNodeNewBindingImpl(
                                dataBindingComponent, view, imageView7, recyclerView, imageView4, imageView2,
                                linearLayout, boldTextView, mediumTextView, regularTextView);
                        bindingImpl.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_rubbish_first_node_new is invalid. Received: " + tag);
                case 41:
                    if ("layout/home_item_rubbish_second_node_0".equals(tag)) {
                        Object viewsWithIds = HomeItemRubbishSecondNodeBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null,
                                HomeItemRubbishSecondNodeBindingImpl.sViewsWithIds);
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView1 = (ImageView) bindings[1];
                        // The root comes from slot 0 and is passed to the constructor, so, as in
                        // case 26, its tag is cleared through the binding's field.
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[2];
                        RobotoMediumTextView mediumTextView = (RobotoMediumTextView) bindings[3];
                        HomeItemRubbishSecondNodeBindingImpl bindingImpl = new HomeItemRubbishSecondNodeBindingImpl(
                                dataBindingComponent, view, rootLayout);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_rubbish_second_node is invalid. Received: " + tag);
                case 42:
                    if ("layout/home_item_save_power_0".equals(tag)) {
                        Object viewsWithIds = HomeItemSavePowerBindingImpl.sViewsWithIds;
                        // Four slots with a RelativeLayout root in slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null,
                                HomeItemSavePowerBindingImpl.sViewsWithIds);
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[2];
                        HomeItemSavePowerBindingImpl bindingImpl = new HomeItemSavePowerBindingImpl(dataBindingComponent,
                                view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_save_power is invalid. Received: " + tag);
                case 43:
                    if ("layout/home_item_speed_up_0".equals(tag)) {
                        Object viewsWithIds = HomeItemSpeedUpBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null,
                                HomeItemSpeedUpBindingImpl.sViewsWithIds);
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView1 = (ImageView) bindings[1];
                        // The root is passed in and cleared through the field, as in cases 26 and
                        // 41.
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        RobotoRegularTextView regularTextView = (RobotoRegularTextView) bindings[3];
                        RobotoBoldTextView boldTextView = (RobotoBoldTextView) bindings[2];
                        HomeItemSpeedUpBindingImpl bindingImpl = new HomeItemSpeedUpBindingImpl(dataBindingComponent,
                                view, rootLayout);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_item_speed_up is invalid. Received: " + tag);
                case 44:
                    // This is the large-file loading layout that case 2 includes; when that
                    // include is bound, its binding is built here.
                    if ("layout/home_layout_large_file_loading_0".equals(tag)) {
                        return new HomeLayoutLargeFileLoadingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_layout_large_file_loading is invalid. Received: " + tag);
                case 45:
                    // This is the rubbish loading layout that case 15 includes; its binding object
                    // ends up in slot 5 of that screen.
                    if ("layout/home_layout_rubbish_loading_0".equals(tag)) {
                        return new HomeLayoutRubbishLoadingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_layout_rubbish_loading is invalid. Received: " + tag);
                case 46:
                    // The result screen's binding class does its own view lookup from the root.
                    if ("layout/home_memory_clean_result_activity_0".equals(tag)) {
                        return new HomeMemoryCleanResultActivityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_memory_clean_result_activity is invalid. Received: " + tag);
                case 47:
                    if ("layout/home_memory_cool_down_activity_0".equals(tag)) {
                        Object viewsWithIds = HomeMemoryCoolDownActivityBindingImpl.sViewsWithIds;
                        // 25 slots with a FrameLayout root in slot 0, a coordinator layout in slot
                        // 1 and Lottie views in slots 16 and 20.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 25, null,
                                HomeMemoryCoolDownActivityBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                        Guideline guideline = (Guideline) bindings[19];
                        LottieAnimationView lottieView16 = (LottieAnimationView) bindings[16];
                        LottieAnimationView lottieView20 = (LottieAnimationView) bindings[20];
                        View view13 = (View) bindings[13];
                        ProgressButton progressButton = (ProgressButton) bindings[17];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[14];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[3];
                        FrameLayout frameLayout8 = (FrameLayout) bindings[8];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        LinearLayout linearLayout = (LinearLayout) bindings[15];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[18];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
                        RobotoBoldTextView textView10 = (RobotoBoldTextView) bindings[10];
                        RecyclerView recyclerView = (RecyclerView) bindings[12];
                        AppCompatImageView imageView11 = (AppCompatImageView) bindings[11];
                        Toolbar toolbar = (Toolbar) bindings[7];
                        OswaldBoldTextView oswaldTextView21 = (OswaldBoldTextView) bindings[21];
                        OswaldBoldTextView oswaldTextView22 = (OswaldBoldTextView) bindings[22];
                        OswaldBoldTextView oswaldTextView23 = (OswaldBoldTextView) bindings[23];
                        RobotoRegularTextView textView24 = (RobotoRegularTextView) bindings[24];
                        OswaldBoldTextView oswaldTextView5 = (OswaldBoldTextView) bindings[5];
                        RobotoBoldTextView textView6 = (RobotoBoldTextView) bindings[6];
                        View view9 = (View) bindings[9];
                        // Arguments follow the constructor, starting with appBarLayout from slot 2
                        // and ending with view9 from slot 9.
                        HomeMemoryCoolDownActivityBindingImpl bindingImpl = new HomeMemoryCoolDownActivityBindingImpl(
                                dataBindingComponent, view, appBarLayout, lottieView16, lottieView20, view13,
                                progressButton, boldButton, coordinatorLayout, frameLayout8, rootLayout, linearLayout,
                                constraintLayout, relativeLayout, textView10, recyclerView, imageView11, toolbar,
                                oswaldTextView21, oswaldTextView23, oswaldTextView5, view9);
                        bindingImpl.mDirtyFlags = -1L;
                        // Only the root's tag is cleared in this case.
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_memory_cool_down_activity is invalid. Received: " + tag);
                case 48:
                    if ("layout/home_memory_save_power_activity_0".equals(tag)) {
                        Object viewsWithIds = HomeMemorySavePowerActivityBindingImpl.sViewsWithIds;
                        // Same structure as case 47, with every slot from index 5 on shifted by
                        // one to make room for the image view now in slot 5, for 26 slots in all.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 26, null,
                                HomeMemorySavePowerActivityBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                        Guideline guideline = (Guideline) bindings[20];
                        LottieAnimationView lottieView17 = (LottieAnimationView) bindings[17];
                        LottieAnimationView lottieView21 = (LottieAnimationView) bindings[21];
                        View view14 = (View) bindings[14];
                        ProgressButton progressButton = (ProgressButton) bindings[18];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[15];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[3];
                        FrameLayout frameLayout9 = (FrameLayout) bindings[9];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        ImageView imageView5 = (ImageView) bindings[5];
                        LinearLayout linearLayout = (LinearLayout) bindings[16];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[19];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
                        RobotoBoldTextView textView11 = (RobotoBoldTextView) bindings[11];
                        RecyclerView recyclerView = (RecyclerView) bindings[13];
                        AppCompatImageView imageView12 = (AppCompatImageView) bindings[12];
                        Toolbar toolbar = (Toolbar) bindings[8];
                        OswaldBoldTextView oswaldTextView22 = (OswaldBoldTextView) bindings[22];
                        OswaldBoldTextView oswaldTextView23 = (OswaldBoldTextView) bindings[23];
                        OswaldBoldTextView oswaldTextView24 = (OswaldBoldTextView) bindings[24];
                        RobotoRegularTextView textView25 = (RobotoRegularTextView) bindings[25];
                        OswaldBoldTextView oswaldTextView6 = (OswaldBoldTextView) bindings[6];
                        RobotoBoldTextView textView7 = (RobotoBoldTextView) bindings[7];
                        View view10 = (View) bindings[10];
                        HomeMemorySavePowerActivityBindingImpl bindingImpl = new HomeMemorySavePowerActivityBindingImpl(
                                dataBindingComponent, view, appBarLayout, lottieView17, lottieView21, view14,
                                progressButton, boldButton, coordinatorLayout, frameLayout9, rootLayout, imageView5,
                                linearLayout, constraintLayout, relativeLayout, textView11, recyclerView, imageView12,
                                toolbar, oswaldTextView22, oswaldTextView24, oswaldTextView6, view10);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_memory_save_power_activity is invalid. Received: " + tag);
                case 49:
                    if ("layout/home_memory_speed_up_activity_0".equals(tag)) {
                        Object viewsWithIds = HomeMemorySpeedUpActivityBindingImpl.sViewsWithIds;
                        // 24 slots. The bold button at 15 and the Lottie views at 17 and 21 sit
                        // where case 48 has them, while the frame layout and toolbar are one slot
                        // lower.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 24, null,
                                HomeMemorySpeedUpActivityBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                        Guideline guideline = (Guideline) bindings[20];
                        LottieAnimationView lottieView17 = (LottieAnimationView) bindings[17];
                        LottieAnimationView lottieView21 = (LottieAnimationView) bindings[21];
                        View view14 = (View) bindings[14];
                        ProgressButton progressButton = (ProgressButton) bindings[18];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[15];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[3];
                        FrameLayout frameLayout8 = (FrameLayout) bindings[8];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        LinearLayout linearLayout = (LinearLayout) bindings[16];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[19];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
                        RecyclerView recyclerView = (RecyclerView) bindings[13];
                        AppCompatImageView imageView12 = (AppCompatImageView) bindings[12];
                        Toolbar toolbar = (Toolbar) bindings[7];
                        RobotoBoldTextView textView11 = (RobotoBoldTextView) bindings[11];
                        OswaldBoldTextView oswaldTextView22 = (OswaldBoldTextView) bindings[22];
                        RobotoRegularTextView textView23 = (RobotoRegularTextView) bindings[23];
                        OswaldBoldTextView oswaldTextView5 = (OswaldBoldTextView) bindings[5];
                        RobotoBoldTextView textView10 = (RobotoBoldTextView) bindings[10];
                        RobotoBoldTextView textView6 = (RobotoBoldTextView) bindings[6];
                        View view9 = (View) bindings[9];
                        HomeMemorySpeedUpActivityBindingImpl bindingImpl = new HomeMemorySpeedUpActivityBindingImpl(
                                dataBindingComponent, view, appBarLayout, lottieView17, lottieView21, view14,
                                progressButton, boldButton, coordinatorLayout, frameLayout8, rootLayout, linearLayout,
                                constraintLayout, relativeLayout, recyclerView, imageView12, toolbar, textView11,
                                oswaldTextView22, oswaldTextView5, textView10, view9);
                        // As in cases 47 and 48, only the root's tag is cleared before the root is
                        // recorded.
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.rootLayout.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for home_memory_speed_up_activity is invalid. Received: " + tag);
                case 50:
                    if ("layout/home_uninstall_app_activity_0".equals(tag)) {
                        // Like case 3, the uninstall screen's binding class does its own view
                        // lookup.
                        return new HomeUninstallAppActivityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_uninstall_app_activity is invalid. Received: " + tag);
                // Key 52 matches the value stored for this layout in layoutIds. The binding class
                // is written with its full package name.
                case 52:
                    if ("layout/home_memory_clean_activity_0".equals(tag)) {
                        return new com.obsavel.inshow.home.databinding.HomeMemoryCleanActivityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_memory_clean_activity is invalid. Received: " + tag);
                // Reached when layoutType is 0, meaning the layout id is not this module's. The
                // null result lets the library's combined mapper try the dependency mappers.
                default:
                    return null;
            }
        } else {
            // Reached only for a known layout whose root has no tag, which cannot be matched to
            // that layout's slot layout.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Overload for layouts whose root is several sibling views. None of this module's layouts is
     * bound here: the method returns null whenever it does not throw.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null for an empty array, an unknown layout, or a known layout whose first view
        // has a tag. Only a known layout whose first view has no tag reaches the throw. The length
        // test comes first, so viewArr[0] is never read from an empty array.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag check in getDataBinder: gives the layout resource id for a root tag
     * string.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag and an unknown tag both give 0. For example, "layout/home_fragment_1" is not
        // in the map and returns 0, while "layout/home_fragment_0" returns the id of
        // home_fragment.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        // The boxed Integer from the map is unboxed only after the null check above.
        return num.intValue();
    }
}
