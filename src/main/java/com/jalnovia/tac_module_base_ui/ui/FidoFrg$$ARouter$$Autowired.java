/*
 * Fills a FidoFrg's @Autowired service fields by looking each interface up in ARouter. inject
 * casts its argument to FidoFrg, and a field stays null when ARouter has no provider for that
 * interface.
 */
package com.jalnovia.tac_module_base_ui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import gov.valbenix.iam.tacsdk.router.business.IFidoService;
import gov.valbenix.iam.tacsdk.router.business.IHoofooService;

public class FidoFrg$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FidoFrg substitute = (FidoFrg)target;
    substitute.fidoService = ARouter.getInstance().navigation(IFidoService.class);
    substitute.hoofooService = ARouter.getInstance().navigation(IHoofooService.class);
  }
}
