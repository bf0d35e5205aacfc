// Part of the FIDO module stand-in (stubs/gov/valbenix/iam/third/tac_module_fido/): its route class, written
// by hand as arouter-compiler would.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import gov.valbenix.iam.third.tac_module_fido.FidoServiceImpl;

import java.util.Map;

/**
 * Providers of the FIDO module stand-in, keyed by the service interface that
 * ARouter.navigation(Class) is asked for.
 */
public class ARouter$$Providers$$fido implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("gov.valbenix.iam.tacsdk.router.business.IFidoService", RouteMeta.build(RouteType.PROVIDER, FidoServiceImpl.class, "/fido/service", "fido", null, -1, -2147483648));
  }
}
