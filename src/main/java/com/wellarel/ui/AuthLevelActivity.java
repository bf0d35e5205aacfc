/*
 * Submits a captured face image to raise the account's real-name level. A tap on the level-up
 * button asks the ARouter-provided ISenstimeService for a face image. The bytes are Base64-encoded
 * and sent through the SDK network service to natureAuthRealMan, together with the stored login
 * token's serial number and the service's version. A successful reply shows a toast and closes the
 * activity.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnovia.tac_module_base_ui.base.KBaseActivity;
import com.wellarel.R;
import com.wellarel.databinding.ActivityAuthLevelBinding;

import gov.valbenix.iam.tacsdk.base.vm.EmptyVM;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

/**
 *
 *  * 描    述:个人实名等级提升
 */
public class AuthLevelActivity extends KBaseActivity<EmptyVM, ActivityAuthLevelBinding> {

    /**
     * Looked up through ARouter in onCreate. It stays null when no implementation is registered,
     * and authLevelUp then returns without doing anything.
     */
    ISenstimeService senstimeService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_level;
    }

    @Override
    protected EmptyVM getViewModel() {
        return ViewModelProviders.of(this).get(EmptyVM.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名等级");
        senstimeService = ARouter.getInstance().navigation(ISenstimeService.class);

        mBinding.levelUpBtn.setOnClickListener(view -> authLevelUp());
    }

    private void authLevelUp(){
        if(null == senstimeService){
            return;
        }
        // The token serial is read when the button is tapped, before the capture starts, so the
        // request carries the token stored at that moment.
        String tokenSno = SpUtil.getLoginToken().getTokenSNO();
        senstimeService.goToGetFaceImg(this, faceImgData -> {
            // Base64.DEFAULT wraps its output with line breaks, so the string that is sent
            // contains them.
            String img64 = Base64.encodeToString(faceImgData, Base64.DEFAULT);
            // netTransformer is given this activity. Only onData is overridden, so failures are
            // handled by MsgObserver's own behaviour.
            RxUtil.getTacSdkService().natureAuthRealMan(tokenSno,
                    senstimeService.getVersion(),
                    img64).compose(RxUtil.netTransformer(this))
                    .subscribe(new MsgObserver<String>() {
                        @Override
                        public void onData(String msg) {
                            Toast.makeText(AuthLevelActivity.this, "实名等级提升成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        });
    }

}
