package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the com.wellarel module (module name "wellarel"), in the shape arouter-compiler
 * writes; kept by hand beside the @Route annotations it mirrors.
 */
public class ARouter$$Root$$wellarel implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("wellarel", ARouter$$Group$$wellarel.class);
  }
}
