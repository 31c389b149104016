/*
 * Tells ARouter that the routes of group "datarecovery" live in ARouter$$Group$$datarecovery, so
 * that table is loaded only when one of its paths is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * ARouter root table of the data-recovery module: its one group.
 */
public class ARouter$$Root$$module_datarecovery implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("datarecovery", ARouter$$Group$$datarecovery.class);
  }
}
