/*
 * Maps each service interface name to the same RouteMeta that ARouter$$Group$$wellarel gives its
 * path, so a lookup by interface and a lookup by path reach one implementation class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.wellarel.BasicServiceImpl;
import com.wellarel.IMsaLoginServiceImpl;

import java.util.Map;

/**
 * Providers of the com.wellarel module, keyed by the service interface that
 * ARouter.navigation(Class) is asked for.
 */
public class ARouter$$Providers$$wellarel implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each key must equal the interface's fully qualified name, because the lookup is by that
    // string. The path and group must match the entry in the wellarel group.
    providers.put("gov.valbenix.iam.tacsdk.router.business.ILoginService", RouteMeta.build(RouteType.PROVIDER, IMsaLoginServiceImpl.class, "/wellarel/login", "wellarel", null, -1, -2147483648));
    providers.put("gov.valbenix.iam.tacsdk.router.business.IBasisService", RouteMeta.build(RouteType.PROVIDER, BasicServiceImpl.class, "/wellarel/basic", "wellarel", null, -1, -2147483648));
  }
}
