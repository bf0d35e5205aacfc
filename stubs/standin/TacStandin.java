package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import gov.valbenix.iam.tacsdk.api.TacSdkService;
import gov.valbenix.iam.tacsdk.rpc.msg.Agenter;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpAccount;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTask;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTypeMap;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.MyCorp;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalAccount;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalInfo;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NatureFoegetPwdUserInfo;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.rpc.transport.Enc;
import gov.valbenix.iam.tacsdk.rpc.transport.KV;
import gov.valbenix.iam.tacsdk.rpc.transport.sec.SM4Utils;
import gov.valbenix.iam.tacsdk.rpc.transport.sec.SignUtil;
import gov.valbenix.iam.tacsdk.utils.CertUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadLocalRandom;

import retrofit2.http.Field;

/**
 * Stand-in for the identity (TAC) server, which is a sign-in service that can't be had here. It
 * answers every {@link TacSdkService} method under /tacs-app/&lt;method&gt; as the SDK sends it:
 * field names aliased through KV, @Enc fields SM4-encrypted and the request signed (a request whose
 * signature does not check is refused). Accounts (natural and corp), SMS codes and tokens live in
 * memory; {@link #smsCode} stands for the SMS, {@link #answerNext} makes the next answer of a
 * method carry a given code. Started by tests and by the start command, never by the app.
 */
public class TacStandin implements StandinServer.Handler {
    public static final String PREFIX = "/tacs-app/";
    static final String ERR = "10001";
    static final String RELOGIN = "80012";
    /** The ID types that natural persons register with. */
    static final List<CertType> ID_TYPES = Arrays.asList(new CertType("111", "身份证"), new CertType("414", "普通护照"),
            new CertType("516", "港澳居民来往内地通行证"), new CertType("511", "台湾居民来往大陆通行证"));

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Account {
        String password;
        NaturalUser nature;
        CorpUser corp;
        final List<Agenter> agents = new ArrayList<>();
        final Map<String, String> agentPwds = new HashMap<>();
        final List<CorpTask> tasks = new ArrayList<>();
    }

    static class Login {
        final Account account;
        final Token token;

        Login(Account account, Token token) {
            this.account = account;
            this.token = token;
        }
    }

    private final Gson gson = new Gson();
    private final SM4Utils sm4 = new SM4Utils();
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, String> plainOf = new HashMap<>();
    private final Map<String, Set<String>> encOf = new HashMap<>();
    private final Map<String, Queue<String>> forced = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> wire = new ConcurrentHashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    final Map<String, Login> tokens = new HashMap<>(); // PortalStandin answers for these tokens
    private final Map<String, Account> binds = new HashMap<>();
    private final Map<String, Map<String, String>> serials = new HashMap<>();

    public TacStandin() {
        // wire names: the SDK's own KV alias of each @Field name of the interface
        for (Method m : TacSdkService.class.getMethods()) {
            methods.put(m.getName(), m);
            Set<String> enc = new HashSet<>();
            for (Annotation[] as : m.getParameterAnnotations()) {
                String name = null;
                boolean e = false;
                for (Annotation a : as) {
                    if (a instanceof Field) {
                        name = ((Field) a).value();
                    }
                    e |= a instanceof Enc;
                }
                if (name != null) {
                    plainOf.put(KV.k(name), name);
                    if (e) {
                        enc.add(name);
                    }
                }
            }
            encOf.put(m.getName(), enc);
        }
    }

    /** Starts a server answering the TAC paths. */
    public static StandinServer serve(TacStandin tac) throws Exception {
        return new StandinServer().route(PREFIX, tac).start();
    }

    /** The last SMS code sent to this mobile (null if none). */
    public String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** The next request for this method is answered with this code (and no data). */
    public void answerNext(String method, String code) {
        forced.computeIfAbsent(method, k -> new ConcurrentLinkedQueue<>()).add(code);
    }

    /** The plain (un-aliased, decrypted) fields of the last request for this method. */
    public Map<String, String> received(String method) {
        return received.get(method);
    }

    /** The fields of the last request for this method as they came on the wire. */
    public Map<String, String> wire(String method) {
        return wire.get(method);
    }

    @Override
    public String handle(HttpExchange ex, String path, Map<String, String> wire) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Method m = methods.get(name);
        if (m == null) {
            return reply("404", "没有此接口: " + name, null);
        }
        if (!signed(ex, wire)) {
            return reply("403", "签名校验失败", null);
        }
        Map<String, String> f = new HashMap<>();
        for (Map.Entry<String, String> e : wire.entrySet()) {
            String plain = plainOf.getOrDefault(e.getKey(), e.getKey());
            f.put(plain, encOf.get(name).contains(plain)
                    ? sm4.decryptData_ECB(e.getValue(), CertUtils.accessSecret) : e.getValue());
        }
        received.put(name, f);
        this.wire.put(name, wire);
        Queue<String> q = forced.get(name);
        String code = q == null ? null : q.poll();
        if (code != null) {
            return reply(code, "stand-in answer " + code, null);
        }
        try {
            synchronized (this) {
                return reply("0", "成功", answer(name, m, f));
            }
        } catch (Fail e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    /** The signature as SecOkHttpInterceptor and SignUtil compute it, over headers and fields. */
    private boolean signed(HttpExchange ex, Map<String, String> wire) {
        Map<String, String> map = new HashMap<>(wire);
        for (String h : new String[]{"dataStamp", "nonce", "accessId"}) {
            String v = ex.getRequestHeaders().getFirst(KV.k(h));
            if (v == null) {
                return false;
            }
            map.put(KV.k(h), v);
        }
        return Objects.equals(CertUtils.accessId, map.get(KV.k("accessId")))
                && SignUtil.signMap(map, CertUtils.accessKey).equals(ex.getRequestHeaders().getFirst(KV.k("dataSign")));
    }

    private String reply(String code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return gson.toJson(r);
    }

    private static void need(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(ERR, msg);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private void code(String mobile, String given) {
        need(!empty(given) && given.equals(sms.get(mobile)), "验证码错误");
        sms.remove(mobile);
    }

    private void sendCode(String mobile) {
        need(!empty(mobile), "手机号不能为空");
        sms.put(mobile, String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
    }

    private Login session(Map<String, String> f) {
        Login l = tokens.get(f.get("tokenSNO"));
        if (l == null) {
            throw new Fail(RELOGIN, "登录已失效，请重新登录");
        }
        return l;
    }

    private Account corpOf(Map<String, String> f) {
        Account a = session(f).account;
        need(a.corp != null, "请使用法人账号登录");
        return a;
    }

    private Account natureOf(Map<String, String> f) {
        Account a = session(f).account;
        need(a.nature != null, "请使用自然人账号登录");
        return a;
    }

    private Account nature(String id) {
        for (Account a : accounts) {
            NaturalAccount n = a.nature == null ? null : a.nature.getAccount();
            if (n != null && !empty(id) && (id.equals(n.getLoginNo()) || id.equals(n.getCert()) || id.equals(n.getMobile()))) {
                return a;
            }
        }
        return null;
    }

    private Account corp(String loginNo, String creditNo) {
        for (Account a : accounts) {
            CorpAccount c = a.corp == null ? null : a.corp.getAccount();
            if (c != null && (Objects.equals(loginNo, c.getLoginNo()) || Objects.equals(creditNo, c.getCreditNo()))) {
                return a;
            }
        }
        return null;
    }

    private Agenter agent(Account a, String loginNo) {
        for (Agenter g : a.agents) {
            if (g.getLoginNo().equals(loginNo)) {
                return g;
            }
        }
        throw new Fail(ERR, "经办人不存在");
    }

    private CorpTask task(Account a, String id) {
        for (CorpTask t : a.tasks) {
            if (t.getId().equals(id)) {
                return t;
            }
        }
        throw new Fail(ERR, "授权事项不存在");
    }

    private Map<String, String> serial(String sn) {
        Map<String, String> s = serials.get(sn);
        need(s != null, "业务流水号无效");
        return s;
    }

    private static String sn() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private LoginUser<Object> login(Account a, String mode) {
        Token t = new Token();
        t.setTokenSNO(sn());
        t.setRefreshToken(sn());
        t.setSubjectType(a.corp != null ? "CORPORATION" : "NATURE");
        t.setAccountType(mode);
        t.setToTime(System.currentTimeMillis() + 7200_000L);
        tokens.put(t.getTokenSNO(), new Login(a, t));
        LoginUser<Object> u = new LoginUser<>();
        u.setToken(t);
        u.setUser(a.corp != null ? a.corp : a.nature);
        if (a.nature != null) {
            List<MyCorp> mine = new ArrayList<>();
            List<MyCorp> proxy = new ArrayList<>();
            for (Account c : accounts) {
                if (c.corp == null) {
                    continue;
                }
                MyCorp mc = new MyCorp();
                mc.setCorpName(c.corp.getAccount().getName());
                mc.setCertificateSno(c.corp.getAccount().getCreditNo());
                mc.setCertificateKey(c.corp.getAccount().getLoginNo());
                mc.setLegalUserName(c.corp.getAccount().getLegalName());
                String cert = a.nature.getAccount().getCert();
                if (cert.equals(c.corp.getAccount().getLegalCertNo())) {
                    mine.add(mc);
                }
                for (Agenter g : c.agents) {
                    if (cert.equals(g.getCert())) {
                        proxy.add(mc);
                    }
                }
            }
            u.setMyCorps(mine);
            u.setMyProxyCorps(proxy);
        }
        return u;
    }

    private String enc(String s) {
        return empty(s) ? s : sm4.encryptData_ECB(s, CertUtils.accessSecret);
    }

    private static String mask(String s) {
        return empty(s) || s.length() < 3 ? s : s.charAt(0) + "****" + s.charAt(s.length() - 1);
    }

    private Account newNature(Map<String, String> f, String level) {
        String id = f.get("idNumber");
        need(!empty(id) && nature(id) == null && nature(f.get("loginNo")) == null, "账号已存在");
        NaturalAccount n = new NaturalAccount();
        n.setLoginNo(empty(f.get("loginNo")) ? id : f.get("loginNo"));
        n.setCert(id);
        n.setCertType(empty(f.get("certType")) ? "111" : f.get("certType"));
        for (CertType t : ID_TYPES) {
            if (t.getCodeId().equals(n.getCertType())) {
                n.setCertName(t.getCodeName());
            }
        }
        n.setName(f.get("name"));
        n.setMobile(f.get("mobile"));
        n.setNation(f.get("nation"));
        n.setGender(f.get("gender"));
        n.setRealLevel(level);
        n.setRealName(true);
        n.setStatus("1");
        n.setCertFromDate(f.get("validateBeginTime"));
        n.setCertToDate(f.get("validateEndTime"));
        NaturalInfo info = new NaturalInfo();
        info.setUserId(sn());
        n.setUserId(info.getUserId());
        Account a = new Account();
        a.nature = new NaturalUser();
        a.nature.setAccount(n);
        a.nature.setExtInfo(info);
        a.password = f.get("password");
        accounts.add(a);
        return a;
    }

    private Object answer(String name, Method m, Map<String, String> f) {
        Account a;
        switch (name) {
            // ---- tokens
            case "getToken":
                return session(f).token;
            case "getTicket":
                session(f);
                return "ST-" + sn();
            case "delayToken":
                for (Login l : tokens.values()) {
                    if (l.token.getRefreshToken().equals(f.get("refreshToken"))) {
                        l.token.setRefreshToken(sn());
                        l.token.setToTime(System.currentTimeMillis() + 7200_000L);
                        return l.token;
                    }
                }
                throw new Fail(RELOGIN, "refreshToken 无效，请重新登录");
            case "logout":
                session(f);
                tokens.remove(f.get("tokenSNO"));
                return null;
            // ---- natural persons
            case "sendMobileVerifyCode":
                sendCode(f.get("mobile"));
                return null;
            case "natureLoginWithPassword":
                a = nature(f.get("loginNo"));
                need(a != null && Objects.equals(a.password, f.get("password")), "用户名或密码错误");
                return login(a, "1");
            case "natureLoginWithFace":
            case "face_login":
                a = nature(empty(f.get("loginNo")) ? f.get("idNumber") : f.get("loginNo"));
                need(a != null && !empty(f.get("photoBase64")), "人脸比对失败");
                return login(a, "2");
            case "wei_xin_login":
            case "ali_pay_login":
                // bindings keyed 'w' (WeChat) or 'a' (Alipay) + code
                a = binds.get(name.charAt(0) + f.get("code"));
                need(a != null, "该账号尚未绑定");
                return login(a, "1");
            case "bind_wei_xin":
            case "bind_ali_pay":
                binds.put(name.charAt(5) + f.get("code"), session(f).account);
                return null;
            case "natureNeedActivate":
                need(nature(f.get("loginNo")) != null, "账号不存在");
                return null;
            case "natureActivate":
                a = nature(f.get("loginNo"));
                need(a != null, "账号不存在");
                code(f.get("mobile"), f.get("verifyCode"));
                a.nature.getAccount().setLoginNo(f.get("newLoginNo"));
                a.nature.getAccount().setMobile(f.get("mobile"));
                return null;
            case "natureGetInfo": {
                NaturalUser u = gson.fromJson(gson.toJson(natureOf(f).nature), NaturalUser.class);
                NaturalAccount n = u.getAccount();
                n.setLoginNoSec(mask(n.getLoginNo()));
                n.setMobileSec(mask(n.getMobile()));
                n.setNameSec(mask(n.getName()));
                n.setCertSec(mask(n.getCert()));
                n.setLoginNo(enc(n.getLoginNo()));
                n.setMobile(enc(n.getMobile()));
                n.setName(enc(n.getName()));
                n.setCert(enc(n.getCert()));
                return u;
            }
            case "natureGetIDTypeList":
                return ID_TYPES;
            case "natureCheckAccountInexistence":
                need(nature(f.get("loginNo")) == null, "账号已存在");
                return null;
            case "natureEnroll":
                if (!empty(f.get("verifyCode"))) {
                    code(f.get("mobile"), f.get("verifyCode"));
                }
                newNature(f, f.get("level"));
                return null;
            case "registerWithFour":
                return newNature(f, "2").nature.getAccount().getLoginNo();
            case "registerWithCardInfo":
                need(!empty(f.get("photoBase64")), "人脸比对失败");
                return newNature(f, "3").nature.getAccount().getLoginNo();
            case "supplyAccount":
                code(f.get("mobile"), f.get("verifyCode"));
                a = nature(f.get("idNumber"));
                a = a != null ? a : newNature(f, "2");
                a.password = f.get("password");
                a.nature.getAccount().setMobile(f.get("mobile"));
                return a.nature.getAccount().getLoginNo();
            case "natureAuthRealMan":
                natureOf(f).nature.getAccount().setRealLevel("4");
                return "4";
            case "natureUpdatePassword":
            case "corpUpdatePassword":
                a = session(f).account;
                need(Objects.equals(a.password, f.get("oldPassword")), "原密码错误");
                a.password = f.get("password");
                return null;
            case "setPassWordByToken":
                session(f).account.password = f.get("password");
                return null;
            case "natureUpdateMobile":
                a = natureOf(f);
                code(f.get("mobile"), f.get("verifyCode"));
                a.nature.getAccount().setMobile(f.get("mobile"));
                return null;
            case "natureUpdateLoginNo":
                a = natureOf(f);
                code(a.nature.getAccount().getMobile(), f.get("verifyCode"));
                need(nature(f.get("loginNo")) == null, "账号已存在");
                a.nature.getAccount().setLoginNo(f.get("loginNo"));
                return null;
            case "update_gender":
                natureOf(f).nature.getAccount().setGender(f.get("gender"));
                return null;
            case "update_nation":
                natureOf(f).nature.getAccount().setNation(f.get("nation"));
                return null;
            case "natureGetUserInfoByCert": {
                a = nature(f.get("idNumber"));
                need(a != null, "账号不存在");
                NatureFoegetPwdUserInfo i = new NatureFoegetPwdUserInfo();
                i.setMobilePhone(a.nature.getAccount().getMobile());
                i.setDesensitizationMobilePhone(mask(i.getMobilePhone()));
                return i;
            }
            case "forgetPwdMobilePhone":
                a = nature(f.get("idNumber"));
                need(a != null && Objects.equals(f.get("mobile"), a.nature.getAccount().getMobile()), "证件号码与手机号不匹配");
                code(f.get("mobile"), f.get("verifyCode"));
                a.password = f.get("password");
                return null;
            case "natureRetrievePasswordByAutonymClass4":
                a = nature(f.get("idNumber"));
                need(a != null && !empty(f.get("photoBase64")), "人脸比对失败");
                a.password = f.get("password");
                return null;
            // ---- corporations
            case "corpLogin":
                a = corp(f.get("loginNo"), null);
                need(a != null && Objects.equals(a.password, f.get("password")), "用户名或密码错误");
                return login(a, "1");
            case "corpSwitch":
                session(f);
                a = corp(null, f.get("certificateSno"));
                need(a != null, "法人不存在");
                return login(a, "1");
            case "corpGetInfo": {
                CorpUser u = gson.fromJson(gson.toJson(corpOf(f).corp), CorpUser.class);
                CorpAccount c = u.getAccount();
                c.setLoginNoSec(mask(c.getLoginNo()));
                c.setLegalNameSec(mask(c.getLegalName()));
                c.setLegalMobileSec(mask(c.getLegalMobile()));
                c.setLegalCertNoSec(mask(c.getLegalCertNo()));
                c.setName(enc(c.getName()));
                c.setLoginNo(enc(c.getLoginNo()));
                c.setCreditNo(enc(c.getCreditNo()));
                c.setLegalName(enc(c.getLegalName()));
                c.setLegalMobile(enc(c.getLegalMobile()));
                c.setLegalCertNo(enc(c.getLegalCertNo()));
                return u;
            }
            case "corpGetCorpUser":
                session(f);
                a = corp(f.get("certificateKey"), null);
                need(a != null, "法人不存在");
                return a.corp;
            case "corpGetTypeList":
                return Arrays.asList(new CorpType("1", "企业法人"), new CorpType("2", "事业单位"), new CorpType("3", "社会组织"),
                        new CorpType("C01", "学校"), new CorpType("C02", "幼儿园"));
            case "corpTypeRef": {
                List<CorpTypeMap> l = new ArrayList<>();
                for (String t : new String[]{"1", "2", "3", "C01", "C02"}) {
                    CorpTypeMap c = new CorpTypeMap();
                    c.setCorpType(t);
                    c.setCorpSub(Arrays.asList(new CertType("111", "身份证"), new CertType("414", "普通护照")));
                    l.add(c);
                }
                return l;
            }
            case "corpCheckLoginNoInexistence":
                need(corp(f.get("loginNo"), null) == null, "账号已存在");
                return null;
            case "corpCheckExist":
                need(corp(null, f.get("corpNo")) == null, "该法人已注册");
                return null;
            case "corpEnroll_edu_std": {
                if (!empty(f.get("verifyCode"))) {
                    code(f.get("mobile"), f.get("verifyCode"));
                }
                need(!empty(f.get("userName")) && corp(f.get("userName"), f.get("corpNo")) == null, "账号已存在");
                CorpAccount c = new CorpAccount();
                c.setLoginNo(f.get("userName"));
                c.setName(f.get("corpName"));
                c.setType(f.get("corpType"));
                c.setCreditNo(f.get("corpNo"));
                c.setLegalName(f.get("name"));
                c.setLegalCertNo(f.get("idNumber"));
                c.setLegalMobile(f.get("mobile"));
                a = new Account();
                a.corp = new CorpUser();
                a.corp.setAccount(c);
                a.password = f.get("password");
                accounts.add(a);
                return null;
            }
            case "corpVerifyV2":
                a = corp(null, f.get("corpNo"));
                need(a != null && Objects.equals(f.get("name"), a.corp.getAccount().getLegalName()), "法人信息不匹配");
                code(f.get("mobile"), f.get("verifyCode"));
                return null;
            case "corpChange": {
                CorpAccount c = corpOf(f).corp.getAccount();
                c.setName(empty(f.get("corpName")) ? c.getName() : f.get("corpName"));
                c.setType(empty(f.get("corpType")) ? c.getType() : f.get("corpType"));
                c.setLegalName(empty(f.get("name")) ? c.getLegalName() : f.get("name"));
                c.setLegalCertNo(empty(f.get("idNumber")) ? c.getLegalCertNo() : f.get("idNumber"));
                c.setLegalMobile(empty(f.get("mobile")) ? c.getLegalMobile() : f.get("mobile"));
                return null;
            }
            case "corpUpdateMobile":
                a = corpOf(f);
                code(f.get("mobile"), f.get("verifyCode"));
                a.corp.getAccount().setLegalMobile(f.get("mobile"));
                return null;
            case "getRetrievePasswordCertificateSno":
            case "corpActiveGetSerialNumber": {
                String s = sn();
                serials.put(s, new HashMap<>(f));
                return s;
            }
            case "corpCheckCorpCertificateTel": {
                Map<String, String> s = serial(f.get("serviceSn"));
                a = corp(null, f.get("corpNo"));
                need(a != null && Objects.equals(f.get("mobile"), a.corp.getAccount().getLegalMobile()), "法人信息与手机号不匹配");
                s.put("mobile", f.get("mobile"));
                s.put("corp", a.corp.getAccount().getLoginNo());
                return a.corp.getAccount().getLoginNo();
            }
            case "corpCheckCorpCertificateTel_activite":
                serial(f.get("serviceSn")).put("mobile", f.get("mobile"));
                return null;
            case "corpSendMobileVerifyCode_2":
                sendCode(serial(f.get("serviceSn")).get("mobile"));
                return null;
            case "corpCheckMobileVerifyCodeCreditCode": {
                Map<String, String> s = serial(f.get("serviceSn"));
                code(s.get("mobile"), f.get("verifyCode"));
                s.put("verified", "1");
                return null;
            }
            case "corpRetrievePasswordCreditCode":
            case "corpRetrievePasswordLoginNo": {
                Map<String, String> s = serial(f.get("serviceSn"));
                need(s.containsKey("verified") && s.containsKey("corp"), "请先完成短信验证");
                need(!empty(f.get("password")), "新密码不能为空");
                corp(s.get("corp"), null).password = f.get("password");
                return null;
            }
            case "corpForgetPwdByFace":
                a = corp(null, f.get("corpNo"));
                need(a != null && !empty(f.get("photoBase64")), "人脸比对失败");
                a.password = f.get("password");
                return null;
            case "getCorpInfoByDoubleCertNo":
                a = corp(null, f.get("corpNo"));
                need(a != null, "法人不存在");
                return a.corp.getAccount().getLoginNo();
            case "corpActiveBySerialNumber": {
                Map<String, String> s = serial(f.get("serviceSn"));
                need(s.containsKey("verified"), "请先完成短信验证");
                Map<String, String> e = new HashMap<>(s);
                e.put("userName", f.get("userName"));
                e.put("password", f.get("password"));
                e.put("mobile", f.get("mobile"));
                e.remove("verifyCode");
                return answer("corpEnroll_edu_std", m, e);
            }
            // ---- agents and their tasks
            case "corpAddAgenter": {
                a = corpOf(f);
                need(a.agentPwds.get(f.get("loginNo")) == null, "经办人账号已存在");
                Agenter g = new Agenter();
                g.setLoginNo(f.get("loginNo"));
                g.setName(f.get("agentName"));
                g.setCert(f.get("agentCert"));
                g.setMobile(f.get("agentMobile"));
                a.agents.add(g);
                a.agentPwds.put(g.getLoginNo(), f.get("password"));
                return null;
            }
            case "corpDeleteAgenter":
                a = corpOf(f);
                a.agents.remove(agent(a, f.get("loginNo")));
                a.agentPwds.remove(f.get("loginNo"));
                return null;
            case "corpGetAgenters":
                return corpOf(f).agents;
            case "corpModifyAgenterValidityPeroid":
                agent(corpOf(f), f.get("loginNo"));
                return null;
            case "corpModifyAgenterPassword":
                a = corpOf(f);
                agent(a, f.get("loginNo"));
                a.agentPwds.put(f.get("loginNo"), f.get("password"));
                return null;
            case "queryCorpTask":
                return corpOf(f).tasks;
            case "saveAgentTask":
                a = corpOf(f);
                agent(a, f.get("loginNo"));
                for (String id : f.get("taskIds").split(",")) {
                    CorpTask t = new CorpTask();
                    t.setId(id);
                    t.setCorpId(a.corp.getAccount().getCreditNo());
                    t.setCorpAgentId(f.get("loginNo"));
                    t.setTaskCode(id);
                    t.setTaskName("事项" + id);
                    t.setEffStartTime(f.get("effDate"));
                    t.setEffEndTime(f.get("expDate"));
                    a.tasks.add(t);
                }
                return null;
            case "updateTaskTime": {
                CorpTask t = task(corpOf(f), f.get("taskId"));
                t.setEffStartTime(f.get("effDate"));
                t.setEffEndTime(f.get("expDate"));
                return null;
            }
            case "deleteAgentTask":
                a = corpOf(f);
                a.tasks.remove(task(a, f.get("taskId")));
                return null;
            default:
                // the rest (face checks, real-name checks, proxy login, supplied information):
                // the session when a token is sent, then success
                if (f.containsKey("tokenSNO")) {
                    session(f);
                }
                Type t = ((ParameterizedType) ((ParameterizedType) m.getGenericReturnType())
                        .getActualTypeArguments()[0]).getActualTypeArguments()[0];
                return t == String.class ? sn() : null;
        }
    }
}
