package com.wellarel.ui.nature.forgetPassWord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;

/**
 * Injects the @Autowired fields of NatureForgetPwdByFaceFrg, in the shape arouter-compiler writes.
 */
public class NatureForgetPwdByFaceFrg$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NatureForgetPwdByFaceFrg substitute = (NatureForgetPwdByFaceFrg)target;
    substitute.senstimeService = ARouter.getInstance().navigation(ISenstimeService.class);
  }
}
