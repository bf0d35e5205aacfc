/*
 * Lets the user capture a face image, then continue the personal password reset. Tapping the
 * preview requests CAMERA and starts the face service, whose callback keeps the image as Base64
 * text and shows success or failure on the preview. The next-step button stops with a toast while
 * no image is held. Otherwise gotoResetPassword packs the image, the name, the ID number and the
 * mapped cert type from the activity-scoped NatureForgetPwdVm into a Transaction and adds
 * ResetPasswordFrg over R.id.container.
 */
package com.wellarel.ui.nature.forgetPassWord;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentNatureForgetPwdByFaceFrgBinding;
import com.wellarel.ui.ResetPasswordFrg;
import com.wellarel.vm.NatureForgetPwdVm;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;
import gov.valbenix.iam.tacsdk.utils.PermissionsUtils;

/**
 * Second step of the personal reset by face. It collects a face image, then opens ResetPasswordFrg
 * with type 3, which sends the image with the name and ID number of the home step.
 */
public class NatureForgetPwdByFaceFrg extends KBaseFragment<NatureForgetPwdVm, FragmentNatureForgetPwdByFaceFrgBinding> {

    /**
     * Filled by ARouter injection; scanFace checks it for null before use.
     */
    @Autowired
    ISenstimeService senstimeService;

    /**
     * Stays empty until a capture succeeds, and is emptied again by a failed capture; the
     * next-step check relies on this.
     */
    private String faceImg = "";

    public static NatureForgetPwdByFaceFrg newInstance() {
        return new NatureForgetPwdByFaceFrg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nature_forget_pwd_by_face_frg;
    }

    @Override
    protected NatureForgetPwdVm getViewModel() {
        // Scoped to the activity, so every fragment in the same activity that asks for
        // NatureForgetPwdVm shares this instance, which is where name, idNo and certType are read
        // from.
        return ViewModelProviders.of(getActivity()).get(NatureForgetPwdVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The scan only starts through the PermissionsUtils callback for CAMERA.
        mBinding.get().tacsdkFacePreview.setOnClickListener(v -> PermissionsUtils.getPermissions(getActivity(),
                granted -> scanFace(),
                Manifest.permission.CAMERA));
        mBinding.get().tacsdkNextStep.setOnClickListener(v -> {
            if (TextUtils.isEmpty(faceImg)) {
                Toast.makeText(getActivity(), "请扫描人脸", Toast.LENGTH_SHORT).show();
                return;
            }
            gotoResetPassword();
        });
    }

    private void gotoResetPassword() {
        Transaction transaction = Transaction.newInstance(UserType.NATURE, 3);
        transaction.setFaceImg(faceImg);
        transaction.setNatureIdcardName(mViewModel.name.get());
        transaction.setNatureIdcardNumber(mViewModel.idNo.get());
        transaction.setCertType(mViewModel.certTypesMap.get(mViewModel.certType.get()));
        ResetPasswordFrg resetPasswordFrg = ResetPasswordFrg.newInstance();
        resetPasswordFrg.setTransaction(transaction);
        NavigationUtils.addFragment(getActivity(), R.id.container, resetPasswordFrg);
    }

    private void scanFace() {
        if (senstimeService == null) {
            Toast.makeText(getActivity(), "公安扫脸模块未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        senstimeService.goToGetFaceImg(getActivity(), new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                // Base64.DEFAULT wraps its output with a line break every 76 characters, and the
                // string is kept exactly as encoded.
                faceImg = Base64.encodeToString(data, Base64.DEFAULT);
                mBinding.get().tacsdkFacePreview.setTextColor(getResources().getColor(R.color.tacsdk_text_normal));
                mBinding.get().tacsdkFacePreview.setText(R.string.tacsdk_autonym_face_collect_succ);
            }

            @Override
            public void onFailed(String error) {
                // Resets the image, so an earlier successful capture cannot be submitted after a
                // later failure.
                faceImg = "";
                mBinding.get().tacsdkFacePreview.setTextColor(getResources().getColor(R.color.tacsdk_text_validate_failed));
                mBinding.get().tacsdkFacePreview.setText(R.string.tacsdk_autonym_face_collect_failed);
            }
        });
    }
}
