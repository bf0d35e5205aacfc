package gov.valbenix.iam.tacsdk;

import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login state: a login stores token, user, login type and login name through SpUtil and tells the
 * status listeners onLogin, or onUserInfoUpdate when it replaces a login that was still on (such
 * as a switch to another corporation); a logout clears the login and tells onLogout. Listeners are
 * called on the caller's thread.
 */
public class Manager {
    private static final Manager inst = new Manager();
    private final List<TacSdk.OnStatusChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static Manager getInst() {
        return inst;
    }

    public void addOnStatusChangedListener(TacSdk.OnStatusChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnStatusChangedListener(TacSdk.OnStatusChangedListener listener) {
        listeners.remove(listener);
    }

    public void onNaturalLogin(LoginMode loginMode, LoginUser<NaturalUser> loginUser, String loginName) {
        SpUtil.setLoginNature(loginUser.getUser());
        SpUtil.setLastLoginNatural(loginName);
        SpUtil.setMyCorps(loginUser.getMyCorps());
        SpUtil.setMyProxyCorps(loginUser.getMyProxyCorps());
        onLogin(UserType.NATURE, loginUser);
    }

    public void onCorpLogin(LoginMode loginMode, LoginUser<CorpUser> loginUser, String loginName) {
        SpUtil.setLoginCorporation(loginUser.getUser());
        SpUtil.setLastLoginCorp(loginName);
        onLogin(UserType.CORPORATION, loginUser);
    }

    private void onLogin(UserType userType, LoginUser<?> loginUser) {
        boolean wasLogin = SpUtil.getIsLogin();
        SpUtil.setLoginToken(null, loginUser.getToken());
        SpUtil.setLastLoginType(userType);
        SpUtil.setIsLogin(true);
        for (TacSdk.OnStatusChangedListener listener : listeners) {
            if (wasLogin) {
                listener.onUserInfoUpdate();
            } else {
                listener.onLogin();
            }
        }
    }

    /**
     * Clears token, users and corp lists; the last login type and names stay for the next login.
     */
    public void onLogout() {
        SpUtil.setIsLogin(false);
        SpUtil.setLoginToken(null, null);
        SpUtil.setLoginNature(null);
        SpUtil.setLoginCorporation(null);
        SpUtil.setMyCorps(null);
        SpUtil.setMyProxyCorps(null);
        for (TacSdk.OnStatusChangedListener listener : listeners) {
            listener.onLogout();
        }
    }
}
