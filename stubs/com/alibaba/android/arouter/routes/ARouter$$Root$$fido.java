// Part of the FIDO module stand-in (stubs/gov/valbenix/iam/third/tac_module_fido/): its route class, written
// by hand as arouter-compiler would.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the FIDO module stand-in (module name "fido"), in the shape
 * arouter-compiler writes; kept by hand beside the @Route annotation it mirrors.
 */
public class ARouter$$Root$$fido implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("fido", ARouter$$Group$$fido.class);
  }
}
