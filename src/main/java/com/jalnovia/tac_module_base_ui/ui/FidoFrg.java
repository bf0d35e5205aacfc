/*
 * Settings screen for the logged-in user's fingerprint, gesture, face and voice FIDO registrations
 * and the login_no_sec switch backed by IHoofooService. onCreate loads the user from SpUtil and
 * initialises the FIDO service. onValueBind then calls assignViews, which wires the switches,
 * hides those whose service is missing, and chains registration lookups whose result both checks
 * the switches and resyncs the per-method user ids kept in SpUtil. onClick sends each switch to
 * its own toggle method, which registers, unregisters, binds or unbinds, and changes the switch
 * only in the success handler.
 */
package com.jalnovia.tac_module_base_ui.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.base.BaseFragment;
import com.jalnovia.tac_module_base_ui.widget.InfoItemView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import gov.valbenix.iam.rx.RxLifecycle;
import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.router.business.IFidoService;
import gov.valbenix.iam.tacsdk.router.business.IHoofooService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.ClickUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class FidoFrg extends BaseFragment implements View.OnClickListener {

    /**
     * Read once in onCreate. Its account cert key is the key for every IHoofooService call.
     */
    private NaturalUser user;
    /**
     * Id passed to every IFidoService call and written into SpUtil for methods found registered.
     */
    private String userId;
    /**
     * Package-private so FidoFrg$$ARouter$$Autowired can assign it. It is null when no provider
     * exists, which hides the four FIDO switches.
     */
    @Autowired
    IFidoService fidoService;

    @Autowired
    IHoofooService hoofooService;

    /**
     * The switches' checked states are what the toggle methods read to choose between register and
     * unregister.
     */
    private InfoItemView tacsdkFingerprint;
    private InfoItemView tacsdkGesture;
    private InfoItemView tacsdkFace;
    private InfoItemView tacsdkVoice;
    private InfoItemView login_no_sec;

    public static FidoFrg newInstance() {
        return new FidoFrg();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: SpUtil must already hold a logged-in user with ext info, since both are
        // dereferenced without checks.
        user = SpUtil.getLoginNature();
        userId = user.getExtInfo().getUserId();

        if (fidoService != null) {
            // Given the host activity once per fragment creation.
            fidoService.init(getActivity());
        }
    }

    private void assignViews() {
        tacsdkFingerprint = findViewById(R.id.tacsdk_fingerprint);
        tacsdkGesture = findViewById(R.id.tacsdk_gesture);
        tacsdkFace = findViewById(R.id.tacsdk_3dface);
        tacsdkVoice = findViewById(R.id.tacsdk_voice);

        // Hiding the switches does not skip the listener setup below. The early return further
        // down is what stops the lookups.
        if (fidoService == null) {
            tacsdkFingerprint.setVisibility(View.GONE);
            tacsdkGesture.setVisibility(View.GONE);
            tacsdkFace.setVisibility(View.GONE);
            tacsdkVoice.setVisibility(View.GONE);
        }
        tacsdkFace.setOnClickListener(ClickUtils.onClickProxy(this));
        tacsdkVoice.setOnClickListener(ClickUtils.onClickProxy(this));
        tacsdkFingerprint.setOnClickListener(ClickUtils.onClickProxy(this));
        tacsdkGesture.setOnClickListener(ClickUtils.onClickProxy(this));

        login_no_sec = findViewById(R.id.tacsdk_login_no_sec);
        // Unlike the four FIDO switches, this one uses the fragment directly as its listener
        // rather than the ClickUtils proxy.
        login_no_sec.setOnClickListener(this);

        login_no_sec.setVisibility(hoofooService != null? View.VISIBLE: View.GONE);
        if (hoofooService != null) {
            // The switch starts checked when the service reports the account's cert key as already
            // prepared.
            boolean prepared = hoofooService.isPrepared(user.getAccount().getCertKey());
            login_no_sec.setChecked(prepared);
        }

        if (fidoService == null) {
            return;
        }
        //四种认证方式
        Boolean[] data = new Boolean[4];
        // Slot order is fingerprint, gesture, face, voice, shared with the flatMaps and onData.
        // Each slot starts as device support and is overwritten by registration state only if
        // supported, so an unsupported method stays false.
        data[0] = fidoService.isSupportFingerprint();
        data[1] = fidoService.isSupportGesture();
        data[2] = fidoService.isSupportFace();
        data[3] = fidoService.isSupportVoice();
        Msg<Boolean[]> msg = new Msg<>();
        // Code "0" is the same success code the Msg producers in hoofooBind and hoofooUnbind set.
        msg.setCode("0");
        msg.setData(data);

        // Each supported method appends one flatMap, so the lookups run in sequence on the same
        // Msg. Each inner map writes its slot into the shared array and passes that same Msg on.
        // For example, if only fingerprint and face are supported, the chain is just(msg), then
        // FINGER, then FACE_LOCAL, and slots 1 and 3 stay false.
        Observable<Msg<Boolean[]>> observable = Observable.just(msg);
        if (data[0] == true) {
            observable = observable.flatMap(new Function<Msg<Boolean[]>, ObservableSource<Msg<Boolean[]>>>() {
                @Override
                public ObservableSource<Msg<Boolean[]>> apply(Msg<Boolean[]> booleans) throws Exception {
                    return fidoService.isUserRegister(getActivity(), userId, fidoService.getFidoType("FINGER")).map(new Function<Msg<Boolean>, Msg<Boolean[]>>() {
                        @Override
                        public Msg<Boolean[]> apply(Msg<Boolean> booleanMsg) throws Exception {
                            // Overwrites the support flag with whether the user is registered for
                            // this method.
                            booleans.getData()[0] = booleanMsg.getData();
                            return booleans;
                        }
                    });
                }
            });
        }
        if (data[1] == true) {
            observable = observable.flatMap(new Function<Msg<Boolean[]>, ObservableSource<Msg<Boolean[]>>>() {
                @Override
                public ObservableSource<Msg<Boolean[]>> apply(Msg<Boolean[]> booleans) throws Exception {
                    return fidoService.isUserRegister(getActivity(), userId, fidoService.getFidoType("GESTURE")).map(new Function<Msg<Boolean>, Msg<Boolean[]>>() {
                        @Override
                        public Msg<Boolean[]> apply(Msg<Boolean> booleanMsg) throws Exception {
                            booleans.getData()[1] = booleanMsg.getData();
                            return booleans;
                        }
                    });
                }
            });
        }
        if (data[2] == true) {
            observable = observable.flatMap(new Function<Msg<Boolean[]>, ObservableSource<Msg<Boolean[]>>>() {
                @Override
                public ObservableSource<Msg<Boolean[]>> apply(Msg<Boolean[]> booleans) throws Exception {
                    return fidoService.isUserRegister(getActivity(), userId, fidoService.getFidoType("FACE_LOCAL")).map(new Function<Msg<Boolean>, Msg<Boolean[]>>() {
                        @Override
                        public Msg<Boolean[]> apply(Msg<Boolean> booleanMsg) throws Exception {
                            booleans.getData()[2] = booleanMsg.getData();
                            return booleans;
                        }
                    });
                }
            });
        }
        if (data[3] == true) {
            observable = observable.flatMap(new Function<Msg<Boolean[]>, ObservableSource<Msg<Boolean[]>>>() {
                @Override
                public ObservableSource<Msg<Boolean[]>> apply(Msg<Boolean[]> booleans) throws Exception {
                    return fidoService.isUserRegister(getActivity(), userId, fidoService.getFidoType("VOICE_REMOTE")).map(new Function<Msg<Boolean>, Msg<Boolean[]>>() {
                        @Override
                        public Msg<Boolean[]> apply(Msg<Boolean> booleanMsg) throws Exception {
                            booleans.getData()[3] = booleanMsg.getData();
                            return booleans;
                        }
                    });
                }
            });
        }
        // onData receives the array after every chained lookup has finished, unless the fragment
        // is destroyed first.
        observable.compose(RxLifecycle.with(this).<Msg<Boolean[]>>bindOnDestroy())
                .compose(RxUtil.<Boolean[]>netTransformer())
                .subscribe(new MsgObserver<Boolean[]>() {
                    @Override
                    protected void onData(Boolean[] data) {
                        // Syncs the stored id with the lookup result, because XOR is true only
                        // when registration and a non-empty stored value disagree. For example,
                        // data[0] true with an empty getFidoFp() gives true ^ false, so userId is
                        // stored. data[0] false with a stored id gives false ^ true, so the value
                        // is cleared to an empty string. When the two agree, nothing is written.
                        if (data[0] ^ !TextUtils.isEmpty(SpUtil.getFidoFp())) {
                            SpUtil.setFidoFp(data[0] ? userId : "");
                        }
                        if (data[1] ^ !TextUtils.isEmpty(SpUtil.getFidoGesture())) {
                            SpUtil.setFidoGesture(data[1] ? userId : "");
                        }
                        if (data[2] ^ !TextUtils.isEmpty(SpUtil.getFidoFace())) {
                            SpUtil.setFidoFace(data[2] ? userId : "");
                        }
                        if (data[3] ^ !TextUtils.isEmpty(SpUtil.getFidoVoice())) {
                            SpUtil.setFidoVoice(data[3] ? userId : "");
                        }

                        // The switches show the final array, so a method that is supported but not
                        // registered appears unchecked.
                        tacsdkFingerprint.setChecked(data[0]);
                        tacsdkGesture.setChecked(data[1]);
                        tacsdkFace.setChecked(data[2]);
                        tacsdkVoice.setChecked(data[3]);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tacsdk_frg_fido, container, false);
    }

    @Override
    protected void onValueBind() {
        super.onValueBind();
        // assignViews runs on every call of this hook, so the listeners, checked states and
        // registration lookups are all redone each time.
        assignViews();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, because the same listener serves all five switches.
        if (v.getId() == R.id.tacsdk_fingerprint) {
            tonggleFingerprint();
        } else if (v.getId() == R.id.tacsdk_gesture) {
            tonggleGesture();
        } else if (v.getId() == R.id.tacsdk_3dface) {
            tonggleFace();
        } else if (v.getId() == R.id.tacsdk_voice) {
            tonggleVoice();
        } else if (v.getId() == R.id.tacsdk_login_no_sec) {
            toggleHufoo();
        }
    }

    /**
     * The switch's current checked state picks the action: checked means unbind, unchecked means
     * bind. The switch itself changes only in the success handlers of hoofooBind and hoofooUnbind.
     */
    private void toggleHufoo() {
        if (login_no_sec.isChecked()) {
            hoofooUnbind(user.getAccount().getCertKey());
        } else {
            String mobile = null;
            try {
                // Any exception while reading the stored mobile leaves mobile null, which the
                // empty check below treats as not set.
                mobile = SpUtil.getLoginNature().getAccount().getMobile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(getActivity(), "您还未设置手机号，请先去设置", Toast.LENGTH_SHORT).show();
                return;
            }
            // Binding waits for the READ_PHONE_STATE result. A denial only shows a toast, and
            // errors from the permission request are ignored.
            new RxPermissions(getActivity())
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                hoofooBind(user.getAccount().getCertKey());
                            } else {
                                Toast.makeText(getActivity(), "用户未授权[获取状态信息]", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * The toggle methods share one pattern. If the device lacks support, a toast is shown and
     * nothing else happens. If the switch is checked, the method is unregistered; otherwise it is
     * registered. Only onSuccess is overridden, so the switch flips only on success. These methods
     * do not update the SpUtil id, which is resynced the next time assignViews runs.
     */
    private void tonggleGesture() {
        if (!fidoService.isSupportGesture()) {
            Toast.makeText(getContext(), R.string.tacsdk_fido_no_support_gesture, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tacsdkGesture.isChecked()) {
            // Uses the same "GESTURE" type string that the assignViews lookup uses for slot 1.
            fidoService.unRegister(getActivity(), userId, fidoService.getFidoType("GESTURE"), new Callback() {
                @Override
                public void onSuccess(Object data){
                    tacsdkGesture.setChecked(false);
                    Toast.makeText(getActivity(), "手势注销成功", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            fidoService.register(getActivity(), userId, fidoService.getFidoType("GESTURE"), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    tacsdkGesture.setChecked(true);
                    Toast.makeText(getActivity(), "手势注册成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void tonggleFingerprint() {
        // Same pattern as tonggleGesture, using the "FINGER" type that matches slot 0 in
        // assignViews.
        if (!fidoService.isSupportFingerprint()) {
            Toast.makeText(getContext(), R.string.tacsdk_fido_no_support_fingerprint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tacsdkFingerprint.isChecked()) {
            fidoService.unRegister(getActivity(), userId, fidoService.getFidoType("FINGER"), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    tacsdkFingerprint.setChecked(false);
                    Toast.makeText(getActivity(), "指纹注销成功", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            fidoService.register(getActivity(), userId, fidoService.getFidoType("FINGER"), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    tacsdkFingerprint.setChecked(true);
                    Toast.makeText(getActivity(), "指纹注册成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void tonggleFace() {
        // Same pattern as tonggleGesture, using the "FACE_LOCAL" type that matches slot 2 in
        // assignViews.
        if (!fidoService.isSupportFace()) {
            Toast.makeText(getContext(), R.string.tacsdk_fido_no_support_face, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tacsdkFace.isChecked()) {
            fidoService.unRegister(getActivity(), userId, fidoService.getFidoType("FACE_LOCAL"), new Callback() {
                @Override
                public void onSuccess(Object data){
                    tacsdkFace.setChecked(false);
                    Toast.makeText(getActivity(), "3D人脸注销成功", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            fidoService.register(getActivity(), userId, fidoService.getFidoType("FACE_LOCAL"), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    tacsdkFace.setChecked(true);
                    Toast.makeText(getActivity(), "3D人脸注册成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void tonggleVoice() {
        // Same pattern as tonggleGesture, using the "VOICE_REMOTE" type that matches slot 3 in
        // assignViews.
        if (!fidoService.isSupportVoice()) {
            Toast.makeText(getContext(), R.string.tacsdk_fido_no_support_voice, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tacsdkVoice.isChecked()) {
            fidoService.unRegister(getActivity(), userId, fidoService.getFidoType("VOICE_REMOTE"), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    tacsdkVoice.setChecked(false);
                    Toast.makeText(getActivity(), "声纹注销成功", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            fidoService.register(getActivity(), userId, fidoService.getFidoType("VOICE_REMOTE"), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    tacsdkVoice.setChecked(true);
                    Toast.makeText(getActivity(), "声纹注册成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void hoofooBind(String certKey) {
        // First fetches a ticket for the current login token's serial number, then binds inside
        // map. The ticket is the Msg data handed to bindUser.
        RxUtil.getTacSdkService().getTicket(SpUtil.getLoginToken().getTokenSNO())
                .map(new Function<Msg<String>, Msg<Void>>() {
                    @Override
                    public Msg<Void> apply(Msg<String> stringMsg) throws Exception {
                        Msg<Void> msg = new Msg<>();
                        // An already prepared key skips bindUser but still reports success, so the
                        // switch ends up checked either way.
                        if (hoofooService.isPrepared(certKey)) {
                            msg.setCode("0");
                            return msg;
                        }
                        try {
                            hoofooService.bindUser(certKey, stringMsg.getData());
                            msg.setCode("0");
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.setCode("300");
                            msg.setMsg(getString(R.string.tacsdk_hoofoo_bind_failed));
                            // Throwing inside map ends the stream with an error carrying code
                            // "300" and the bind-failed text, so onData does not run and the
                            // switch stays unchecked.
                            throw new ApiException(msg, e);
                        }
                        return msg;
                    }
                })
                .compose(RxUtil.<Void>netTransformer(this))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    public void onData(Void data) {
                        Toast.makeText(getActivity(), "免密登录注册成功", Toast.LENGTH_SHORT).show();
                        // Checked only after the bind, or the already-prepared shortcut, has
                        // succeeded.
                        login_no_sec.setChecked(true);
                    }
                });
    }

    private void hoofooUnbind(String certKey) {
        // Mirrors hoofooBind: it fetches a ticket, then unbinds in map only if the key is
        // prepared.
        RxUtil.getTacSdkService().getTicket(SpUtil.getLoginToken().getTokenSNO())
                .map(new Function<Msg<String>, Msg<Void>>() {
                    @Override
                    public Msg<Void> apply(Msg<String> stringMsg) throws Exception {
                        Msg<Void> msg = new Msg<>();
                        if (hoofooService.isPrepared(certKey)) {
                            try {
                                hoofooService.unbindUser(certKey, stringMsg.getData());
                                msg.setCode("0");
                                return msg;
                            } catch (Exception e) {
                                e.printStackTrace();
                                msg.setCode("300");
                                msg.setMsg(getString(R.string.tacsdk_hoofoo_unbind_failed));
                                // A failed unbind ends the stream with code "300" and the
                                // unbind-failed text, leaving the switch checked.
                                throw new ApiException(msg, e);
                            }

                        }
                        // A key that is not prepared has nothing to unbind, so it reports success
                        // and the switch is unchecked.
                        msg.setCode("0");
                        return msg;
                    }
                })
                .compose(RxUtil.<Void>netTransformer(this))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    public void onData(Void data) {
                        Toast.makeText(getActivity(), "免密登录注销成功", Toast.LENGTH_SHORT).show();
                        // Unchecked only after the unbind has succeeded or was not needed.
                        login_no_sec.setChecked(false);
                    }
                });
    }
}
