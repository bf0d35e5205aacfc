// Stand-in for the FIDO authenticator module (fingerprint, gesture, face and voice login against
// its own FIDO server; neither can be had here). Support is what the device's PackageManager
// reports (gesture needs none); register and unRegister only record or drop the (userId, type)
// pair in SharedPreferences and report success; the type is the name it is asked for.
package gov.valbenix.iam.third.tac_module_fido;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import gov.valbenix.iam.tacsdk.router.business.IFidoService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

import io.reactivex.Observable;

@Route(path = "/fido/service")
public class FidoServiceImpl implements IFidoService {
    private Context context;
    private String fidoUrl;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initUrl(String fidoUrl) {
        this.fidoUrl = fidoUrl;
    }

    @Override
    public boolean isSupportFingerprint() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    @Override
    public boolean isSupportGesture() {
        return true;
    }

    @Override
    public boolean isSupportFace() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FACE);
    }

    @Override
    public boolean isSupportVoice() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    @Override
    public Object getFidoType(String name) {
        return name;
    }

    @Override
    public Observable<Msg<Boolean>> isUserRegister(Activity activity, String userId, Object fidoType) {
        Msg<Boolean> msg = new Msg<>();
        msg.setCode("0");
        msg.setData(prefs(activity).getBoolean(userId + "/" + fidoType, false));
        return Observable.just(msg);
    }

    @Override
    public void register(Activity activity, String userId, Object fidoType, Callback callback) {
        prefs(activity).edit().putBoolean(userId + "/" + fidoType, true).apply();
        callback.onSuccess(null);
    }

    @Override
    public void unRegister(Activity activity, String userId, Object fidoType, Callback callback) {
        prefs(activity).edit().remove(userId + "/" + fidoType).apply();
        callback.onSuccess(null);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("fido", Context.MODE_PRIVATE);
    }
}
