/*
 * Drives the natural-person registration and account-completion screens. It validates the bound
 * form fields inherited from UserVm, calls the SDK service, and reports outcomes through LiveData
 * and single-shot events. The face route checks that the ID number has no account, launches face
 * capture on the main thread, then registers with the Base64 image on an IO thread; a reply with
 * code 700 becomes a face_error event. The four-item and ID-card routes validate locally first and
 * stop at the first failing check, which also shows a toast. Construction starts the certificate
 * type load so the type map is ready for ID-card enrolment.
 */
package com.wellarel.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.rpc.msg.AutonymClass;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NatureRegisterVm extends NatureVm {


    /**
     * Set on success to say which registration route finished; the face and four-item routes also
     * fire showResultPage.
     */
    public MutableLiveData<Register_result> register_result_LiveData = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> showResultPage = new SingleLiveEvent<>();
    //是否完善信息成功
    public SingleLiveEvent<Boolean> completeInfoSuccess = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> showTab = new SingleLiveEvent<>();
    /**
     * Fires face_error when the face registration reply carries code 700.
     */
    public SingleLiveEvent<Register_error> error_flow = new SingleLiveEvent<>();
    /**
     * Raw bytes of the last captured face image, kept alongside the Base64 copy sent to the
     * server.
     */
    public byte[] picture;

    public NatureRegisterVm(Application application) {
        super(application);
        loadNatureCertType();

    }

    /**
     * Returns without any request if ARouter finds no ISenstimeService, then requires name and ID
     * number before checking, capturing and registering in one chain.
     */
    public void registerByFace(Fragment fragment) {
        ISenstimeService senstimeService = ARouter.getInstance().navigation(ISenstimeService.class);
        if (senstimeService == null) {

            return;
        }

        if (TextUtils.isEmpty(name.get())) {
            showToast.setValue("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idNumber.get())) {
            showToast.setValue("请输入身份证号");
            return;
        }
        // The first observeOn moves to the main thread because face capture opens from the
        // fragment's activity; the second moves the registration call back to an IO thread.
        RxUtil.getTacSdkService().natureCheckAccountInexistence(idNumber.get())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(toGetFace(fragment, senstimeService))
                .observeOn(Schedulers.io())
                .flatMap(s -> RxUtil.getTacSdkService().registerWithCardInfo(idNumber.get(), name.get(), senstimeService.getVersion(), s))
                .flatMap(new Function<Msg<String>, ObservableSource<Msg<String>>>() {
                    @Override
                    public ObservableSource<Msg<String>> apply(Msg<String> stringMsg) throws Exception {
                        //返回码700转为异常，由onError切换流程
                        if ("700".equals(stringMsg.getCode())) {
                            throw new ApiException(stringMsg);
                        } else {
                            return Observable.just(stringMsg);
                        }
                    }
                })
                .compose(RxUtil.netTransformer(fragment))
                .subscribe(new MsgObserver<String>() {
                    @Override
                    protected void onData(String s) {
                        register_result_LiveData.setValue(Register_result.face_success);
                        showResultPage.setValue(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's general error handling
                        // still applies before the face-specific event.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if ("700".equals(((ApiException) e).getCode())) {
                                error_flow.setValue(Register_error.face_error);
                            }
                        }

                    }
                });

    }

    /**
     * Builds the step that runs after the account-nonexistence check. msg.validate() is called
     * first, so capture starts only if it returns normally. The capture callback is then bridged
     * into an Observable that emits the Base64 string.
     */
    private Function<Msg<Void>, ObservableSource<String>> toGetFace(Fragment fragment, ISenstimeService senstimeService) {
        return msg -> {
            msg.validate();
            return Observable.create(emitter -> senstimeService.goToGetFaceImg(fragment.getActivity(), new Callback<byte[]>() {
                @Override
                public void onSuccess(byte[] data) {
                    // Base64.DEFAULT inserts line breaks, so the server receives the wrapped form
                    // of the image.
                    String s = Base64.encodeToString(data, Base64.DEFAULT);
                    if (TextUtils.isEmpty(s)) {
                        emitter.onError(new NullPointerException());
                    }

                    picture = data;
                    emitter.onNext(s);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(String err) {
                    // The failure text is dropped; every capture failure reaches the chain as a
                    // NullPointerException.
                    emitter.onError(new NullPointerException());


                }
            }));
        };
    }


    /**
     * Checks the four identity items, then mobile, code and both passwords, in that order; on
     * success the server supplies the account and the screen is told via completeInfoSuccess.
     */
    public void completeInfo(Fragment fragment, InfoItemEdit nPwdItemEdit, InfoItemEdit nCfmItemEdit) {
        //1.判断四项基本信息
        if (checkFourInfo()) return;
        //2.判断手机号与验证码
        if (checkMobilePwd(nPwdItemEdit, nCfmItemEdit)) return;

        String endTime = getEndTime();
        RxUtil.getTacSdkService().supplyAccount(nPwdItemEdit.getValue(), mobile.get(), verifyCode.get(), idNumber.get(), name.get(),
                validateBeginTime.get(), endTime)
                .compose(RxUtil.netTransformer(fragment))
                .subscribe(new MsgObserver<String>() {
                    @Override
                    protected void onData(String s) {
                        completeInfoSuccess.setValue(true);
                        showToast.setValue("信息完善成功，已自动登录");
                    }
                });


    }

    /**
     * Registers with identity details only, with no mobile or password; the end date goes through
     * getEndTime.
     */
    public void registerBy_4_Info(Fragment fragment) {
        if (checkFourInfo()) return;
        String endTime = getEndTime();

        RxUtil.getTacSdkService().registerWithFour(idNumber.get(), name.get(), validateBeginTime.get(), endTime)
                .compose(RxUtil.netTransformer(fragment))
                .subscribe(new MsgObserver<String>() {
                    @Override
                    protected void onData(String s) {

                        register_result_LiveData.setValue(Register_result._4_elements_success);
                        showResultPage.setValue(true);
                    }
                });
    }

    /**
     * face_success comes from registerByFace, _4_elements_success from registerBy_4_Info and
     * id_card_success from registerByIdCard.
     */
    public enum Register_result {
        face_success,
        _4_elements_success, id_card_success
    }

    public enum Register_error {
        face_error
    }


    /**
     * Nationality is required only when the certificate is not an ID card, since NatureVm clears
     * nation for ID cards. Unlike the other routes, success here does not fire showResultPage.
     */
    public void registerByIdCard(InfoItemEdit nPwdItemEdit, InfoItemEdit nCfmItemEdit) {
        //0.  校验国籍
        if (!isIdCard.get() && TextUtils.isEmpty(nation.get())) {
            showToast.setValue("请选择国籍");
            return;
        }
        //1.判断四项基本信息
        if (checkFourInfo()) return;
        //2.判断手机号验证码
        if (checkMobilePwd(nPwdItemEdit, nCfmItemEdit)) return;
        //3. 判断是否同意协议
        if (!isAgree.get()) {
            showToast.setValue("请阅读并同意注册协议");
            return;
        }

        //自然人实名等级
        String autonymClass = AutonymClass.CLASS_3.getLevel();
        // Codes are looked up by the displayed names; a name absent from either map sends null.
        String certCode = certTypesMap.get(certType.get());
        String nationCode = nationMap.get(nation.get());
        String beginTime = validateBeginTime.get();
        String endTime = getEndTime();
        // Network handling is bound to the view model itself here rather than to a fragment.
        RxUtil.getTacSdkService().natureEnroll(autonymClass, mobile.get(), verifyCode.get(), certCode, nationCode,
                idNumber.get(), name.get(), beginTime, endTime, "", nPwdItemEdit.getValue(), null, null)
                .compose(RxUtil.netTransformer(this)).subscribe(new MsgObserver<Void>() {
            @Override
            public void onData(Void aVoid) {
                showToast.setValue("注册成功");
                register_result_LiveData.setValue(Register_result.id_card_success);

            }
        });
    }

    @Override
    public String getEndTime() {
        String s = validateEndTime.get();
        if ("长期有效".equals(s)) {
            return "00000000";
        }
        return s;
    }
}
