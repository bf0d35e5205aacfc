/*
 * Collects a corporate user's face image and certificate details to start a face-verified password
 * reset. Tapping the face preview asks for camera permission, captures an image through
 * senstimeService and stores it Base64-encoded in the shared view model. "Next step" asks the view
 * model to look up the corporation. When loginNoGeted fires, gotoResetPassword copies the view
 * model's fields into a type 3 corporate Transaction and adds a ResetPasswordFrg carrying it.
 */
package com.wellarel.ui.corp.forgetpassword;

import android.Manifest;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentCorpForgetPwdByFaceBinding;
import com.wellarel.ui.ResetPasswordFrg;
import com.wellarel.vm.CorpForgetPwdVm;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;
import gov.valbenix.iam.tacsdk.utils.PermissionsUtils;

public class CorpForgetPwdByFaceFragment extends KBaseFragment<CorpForgetPwdVm, FragmentCorpForgetPwdByFaceBinding> {

    @Autowired
    ISenstimeService senstimeService;

    public static CorpForgetPwdByFaceFragment newInstance() {
        return new CorpForgetPwdByFaceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_corp_forget_pwd_by_face;
    }

    @Override
    protected CorpForgetPwdVm getViewModel() {
        // Scoping the view model to the activity lets this fragment share face and certificate
        // state with other fragments in the same activity.
        return ViewModelProviders.of(getActivity()).get(CorpForgetPwdVm.class);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.get().tacsdkFacePreview.setOnClickListener(v -> {
            // The permission callback calls scanFace without reading the boolean it receives.
            PermissionsUtils.getPermissions(getActivity(),
                    aBoolean -> scanFace(),
                    Manifest.permission.CAMERA);
        });

        mBinding.get().tacsdkNextStep.setOnClickListener(v -> {
            mViewModel.getCorpInfoByDoubleCertNo();
        });

        // Navigation waits for the lookup started by the next-step button to signal through
        // loginNoGeted, so the login number is available before the transaction is built.
        mViewModel.loginNoGeted.observe(this, aBoolean -> {
            gotoResetPassword();
        });
    }

    private void gotoResetPassword() {
        // If faceImg is empty or null, ResetPasswordFrg.retrievePassword takes the non-face
        // corporate paths instead of corpForgetPwdByFace.
        Transaction transaction = Transaction.newInstance(UserType.CORPORATION, 3);
        transaction.setFaceImg(mViewModel.faceImg);
        transaction.setCorpCreditCode(mViewModel.creditCode.get());
        transaction.setCorpType(mViewModel.corpType.get().getCode());
        transaction.setCertType(mViewModel.corpCertType.get().getCodeId());
        transaction.setIdCardNumber(mViewModel.idNumber.get());
        transaction.setLoginNumber(mViewModel.loginNo);

        ResetPasswordFrg resetPasswordFrg = ResetPasswordFrg.newInstance();
        resetPasswordFrg.setTransaction(transaction);
        NavigationUtils.addFragment(getActivity(),
                R.id.container,
                resetPasswordFrg);
    }

    private void scanFace() {
        // Without the face module there is nothing to capture, so the user is told and no image is
        // stored.
        if (senstimeService == null) {
            Toast.makeText(getActivity(), "公安扫脸模块未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        senstimeService.goToGetFaceImg(getActivity(), new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                // Base64.DEFAULT output includes line breaks; the string is stored as produced.
                String base64String = Base64.encodeToString(data, Base64.DEFAULT);

                mBinding.get().tacsdkFacePreview.setTextColor(getResources().getColor(R.color.tacsdk_text_normal));
                mBinding.get().tacsdkFacePreview.setText(R.string.tacsdk_autonym_face_collect_succ);
                mViewModel.faceImg = base64String;
            }

            @Override
            public void onFailed(String error) {
                mBinding.get().tacsdkFacePreview.setTextColor(getResources().getColor(R.color.tacsdk_text_validate_failed));
                mBinding.get().tacsdkFacePreview.setText(R.string.tacsdk_autonym_face_collect_failed);
                // A failed capture clears any earlier image, so a stale face is never sent with
                // the reset.
                mViewModel.faceImg = "";
            }
        });
    }
}
