package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import gov.valbenix.iam.third.tac_module_senstime.SenstimeServiceImpl;

import java.util.Map;

/**
 * Providers of the tac_module_senstime module, keyed by the service interface that
 * ARouter.navigation(Class) is asked for.
 */
public class ARouter$$Providers$$senstime implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("gov.valbenix.iam.tacsdk.router.business.ISenstimeService", RouteMeta.build(RouteType.PROVIDER, SenstimeServiceImpl.class, "/senstime/service", "senstime", null, -1, -2147483648));
  }
}
