package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import gov.valbenix.iam.third.tac_module_senstime.SenstimeServiceImpl;

import java.util.Map;

/**
 * Routes of group "senstime": one entry per @Route path of the tac_module_senstime module.
 */
public class ARouter$$Group$$senstime implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/senstime/service", RouteMeta.build(RouteType.PROVIDER, SenstimeServiceImpl.class, "/senstime/service", "senstime", null, -1, -2147483648));
  }
}
