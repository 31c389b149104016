/*
 * Fills ARouter's atlas with the nine activity routes of the "datarecovery" group.
 * ARouter$$Root$$module_datarecovery maps that group name to this class, so ARouter calls loadInto
 * only once a path in the group is first requested. Each entry ties a path to its target activity
 * and to the extras that the activity reads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obsavel.module_datarecovery.history.FilePreviewActivity;
import com.obsavel.module_datarecovery.history.HistoryActivity;
import com.obsavel.module_datarecovery.recover.RecoveringActivity;
import com.obsavel.module_datarecovery.recover.RecoveryResultActivity;
import com.obsavel.module_datarecovery.scan.EmptyResultActivity;
import com.obsavel.module_datarecovery.scan.FolderDetailActivity;
import com.obsavel.module_datarecovery.scan.FolderListActivity;
import com.obsavel.module_datarecovery.scan.ScanningActivity;
import com.obsavel.module_datarecovery.ui.DataRecoveryHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter route table of group "datarecovery" (the data-recovery module), written in the shape
 * arouter-compiler generates. Extras types are TypeKind ordinals: 0 boolean, 3 int, 8 String.
 */
public class ARouter$$Group$$datarecovery implements IRouteGroup {
  /**
   * Every route is built with the same shape: type ACTIVITY, the target class, the path again as
   * the key, the group name, the map from extra name to type code, priority -1 and extra
   * Integer.MIN_VALUE.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each extras map is an anonymous HashMap subclass filled in an instance initializer. The keys
    // are the names under which a caller must put the values.
    atlas.put("/datarecovery/empty", RouteMeta.build(RouteType.ACTIVITY, EmptyResultActivity.class, "/datarecovery/empty", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_scan_type", 8); }}, -1, -2147483648));
    // The file preview screen takes a String record id instead of the scan type that most other
    // routes take.
    atlas.put("/datarecovery/file_preview", RouteMeta.build(RouteType.ACTIVITY, FilePreviewActivity.class, "/datarecovery/file_preview", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_record_id", 8); }}, -1, -2147483648));
    // The folder detail screen needs two Strings: the folder name and the scan type.
    atlas.put("/datarecovery/folder_detail", RouteMeta.build(RouteType.ACTIVITY, FolderDetailActivity.class, "/datarecovery/folder_detail", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_folder_name", 8); put("key_scan_type", 8); }}, -1, -2147483648));
    // History takes no extras, so its map is null rather than an empty map.
    atlas.put("/datarecovery/history", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/datarecovery/history", "datarecovery", null, -1, -2147483648));
    // The home screen is the only route with a boolean extra (code 0), which sits beside the
    // String scan type.
    atlas.put("/datarecovery/home", RouteMeta.build(RouteType.ACTIVITY, DataRecoveryHomeActivity.class, "/datarecovery/home", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_auto_trigger_scan", 0); put("key_scan_type", 8); }}, -1, -2147483648));
    atlas.put("/datarecovery/recovering", RouteMeta.build(RouteType.ACTIVITY, RecoveringActivity.class, "/datarecovery/recovering", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_scan_type", 8); }}, -1, -2147483648));
    // The path /datarecovery/result opens FolderListActivity. The final success screen is
    // /datarecovery/result_success, just below.
    atlas.put("/datarecovery/result", RouteMeta.build(RouteType.ACTIVITY, FolderListActivity.class, "/datarecovery/result", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_scan_type", 8); }}, -1, -2147483648));
    // This route carries two int counts (code 3), a String fail reason and the scan type. A value
    // put under another type will not match the declared code.
    atlas.put("/datarecovery/result_success", RouteMeta.build(RouteType.ACTIVITY, RecoveryResultActivity.class, "/datarecovery/result_success", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_fail_count", 3); put("key_fail_reason", 8); put("key_scan_type", 8); put("key_success_count", 3); }}, -1, -2147483648));
    atlas.put("/datarecovery/scanning", RouteMeta.build(RouteType.ACTIVITY, ScanningActivity.class, "/datarecovery/scanning", "datarecovery", new java.util.HashMap<String, Integer>(){{put("key_scan_type", 8); }}, -1, -2147483648));
  }
}
