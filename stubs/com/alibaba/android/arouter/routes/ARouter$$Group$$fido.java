// Part of the FIDO module stand-in (stubs/gov/valbenix/iam/third/tac_module_fido/): its route class, written
// by hand as arouter-compiler would.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import gov.valbenix.iam.third.tac_module_fido.FidoServiceImpl;

import java.util.Map;

/**
 * Routes of group "fido": one entry per @Route path of the FIDO module stand-in.
 */
public class ARouter$$Group$$fido implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fido/service", RouteMeta.build(RouteType.PROVIDER, FidoServiceImpl.class, "/fido/service", "fido", null, -1, -2147483648));
  }
}
