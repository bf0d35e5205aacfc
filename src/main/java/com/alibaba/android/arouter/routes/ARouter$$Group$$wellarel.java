/*
 * Puts the two provider routes of group "wellarel" into the atlas. ARouter$$Root$$wellarel maps
 * that group name to this class, so each path here must begin with "/wellarel/" and name the same
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wellarel.BasicServiceImpl;
import com.wellarel.IMsaLoginServiceImpl;

import java.util.Map;

/**
 * Routes of group "wellarel": one entry per @Route path of the com.wellarel module.
 */
public class ARouter$$Group$$wellarel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries are PROVIDER routes, so navigating to either path yields a service object
    // rather than a screen.
    atlas.put("/wellarel/login", RouteMeta.build(RouteType.PROVIDER, IMsaLoginServiceImpl.class, "/wellarel/login", "wellarel", null, -1, -2147483648));
    atlas.put("/wellarel/basic", RouteMeta.build(RouteType.PROVIDER, BasicServiceImpl.class, "/wellarel/basic", "wellarel", null, -1, -2147483648));
  }
}
