package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the tac_module_senstime module (module name "senstime"), in the shape
 * arouter-compiler writes; kept by hand beside the @Route annotation it mirrors.
 */
public class ARouter$$Root$$senstime implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("senstime", ARouter$$Group$$senstime.class);
  }
}
