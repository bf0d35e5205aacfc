/*
 * Persists login state, cached user and corporation data, and a user id for each FIDO method in
 * one private SharedPreferences file named by SP_NAME. Every accessor goes through
 * getString/putString or the Gson-backed getObject/putObject pair, so an object stored under a key
 * must be read back with the same type. Writes use apply, so the in-memory value changes at once
 * and the disk write happens later. Passing null to a setter removes the key, after which the
 * getter returns null, or false for the login flag.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.MyCorp;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The SDK's stored state, in SharedPreferences (objects as Gson JSON). init must run first.
 */
public class SpUtil {
    private static final String SP_NAME = "tacsdk";
    private static final String IS_LOGIN = "is_login";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String LOGIN_NATURE = "login_nature";
    private static final String LOGIN_CORPORATION = "login_corporation";
    private static final String LAST_LOGIN_TYPE = "last_login_type";
    private static final String LAST_LOGIN_NATURAL = "last_login_natural";
    private static final String LAST_LOGIN_CORP = "last_login_corp";
    private static final String MY_CORPS = "my_corps";
    private static final String MY_PROXY_CORPS = "my_proxy_corps";
    private static final String CORP_TYPE = "corp_type";
    private static final String FIDO_FP = "fido_fp";
    private static final String FIDO_GESTURE = "fido_gesture";
    private static final String FIDO_FACE = "fido_face";
    private static final String FIDO_VOICE = "fido_voice";

    private static final Gson gson = new Gson();
    /**
     * Null until init runs; any accessor called earlier throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Application application) {
        sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return sp.getString(key, null);
    }

    private static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private static <T> T getObject(String key, Type type) {
        String json = getString(key);
        // A missing key gives null without touching Gson; stored JSON that does not fit the
        // requested type makes fromJson throw.
        return json == null ? null : gson.fromJson(json, type);
    }

    private static void putObject(String key, Object value) {
        putString(key, value == null ? null : gson.toJson(value));
    }

    public static boolean getIsLogin() {
        // The flag lives under its own key, apart from the stored token, so the flag and the token
        // change independently of each other.
        return sp.getBoolean(IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        sp.edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    /**
     * null when nobody is logged in.
     */
    public static Token getLoginToken() {
        return getObject(LOGIN_TOKEN, Token.class);
    }

    /**
     * context is not needed and may be null.
     */
    public static void setLoginToken(Context context, Token token) {
        putObject(LOGIN_TOKEN, token);
    }

    public static NaturalUser getLoginNature() {
        return getObject(LOGIN_NATURE, NaturalUser.class);
    }

    public static void setLoginNature(NaturalUser user) {
        putObject(LOGIN_NATURE, user);
    }

    public static CorpUser getLoginCorporation() {
        return getObject(LOGIN_CORPORATION, CorpUser.class);
    }

    public static void setLoginCorporation(CorpUser user) {
        putObject(LOGIN_CORPORATION, user);
    }

    /**
     * Kept after logout; null before the first login.
     */
    public static UserType getLastLoginType() {
        String type = getString(LAST_LOGIN_TYPE);
        // The enum is stored by name(); valueOf throws IllegalArgumentException if the stored text
        // matches no UserType constant.
        return type == null ? null : UserType.valueOf(type);
    }

    public static void setLastLoginType(UserType type) {
        putString(LAST_LOGIN_TYPE, type == null ? null : type.name());
    }

    public static String getLastLoginNatural() {
        return getString(LAST_LOGIN_NATURAL);
    }

    public static void setLastLoginNatural(String loginName) {
        putString(LAST_LOGIN_NATURAL, loginName);
    }

    public static String getLastLoginCorp() {
        return getString(LAST_LOGIN_CORP);
    }

    public static void setLastLoginCorp(String loginName) {
        putString(LAST_LOGIN_CORP, loginName);
    }

    public static List<MyCorp> getMyCorps() {
        // The anonymous TypeToken subclass captures List<MyCorp> so that Gson builds MyCorp
        // elements; a plain List type would give maps instead.
        return getObject(MY_CORPS, new TypeToken<List<MyCorp>>() {
        }.getType());
    }

    public static void setMyCorps(List<MyCorp> corps) {
        putObject(MY_CORPS, corps);
    }

    public static List<MyCorp> getMyProxyCorps() {
        return getObject(MY_PROXY_CORPS, new TypeToken<List<MyCorp>>() {
        }.getType());
    }

    public static void setMyProxyCorps(List<MyCorp> corps) {
        putObject(MY_PROXY_CORPS, corps);
    }

    /**
     * Corp type code → name.
     */
    public static Map<String, String> getCorpType() {
        // The same TypeToken approach keeps both keys and values typed as String.
        return getObject(CORP_TYPE, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void setCorpType(Map<String, String> corpType) {
        putObject(CORP_TYPE, corpType);
    }

    public static String getFidoFp() {
        return getString(FIDO_FP);
    }

    /**
     * Each FIDO_* key holds one user id string for its method; passing null clears it.
     */
    public static void setFidoFp(String userId) {
        putString(FIDO_FP, userId);
    }

    public static String getFidoGesture() {
        return getString(FIDO_GESTURE);
    }

    public static void setFidoGesture(String userId) {
        putString(FIDO_GESTURE, userId);
    }

    public static String getFidoFace() {
        return getString(FIDO_FACE);
    }

    public static void setFidoFace(String userId) {
        putString(FIDO_FACE, userId);
    }

    public static String getFidoVoice() {
        return getString(FIDO_VOICE);
    }

    public static void setFidoVoice(String userId) {
        putString(FIDO_VOICE, userId);
    }
}
