package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import gov.valbenix.iam.tacsdk.rpc.msg.NaturalAccount;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the portal content server (https://zwfw.caac.gov.cn and the second portal host),
 * which can't be had here. It serves the app's portal paths (/app/, /dzzz/, /cert/) from
 * stubs/standin/portal.json, where "{base}" stands for this server's URL; /app/getUserInfo answers
 * for a token the TAC stand-in issued. Started by tests and by the start command, never by the app.
 */
public class PortalStandin implements StandinServer.Handler {
    public static final String[] PREFIXES = {"/app/", "/dzzz/", "/cert/"};

    /** The portal data, read from portal.json; tests may change it. */
    public final JsonObject data;
    /** Path and query of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final TacStandin tac;

    /** @param tac the TAC stand-in whose tokens /app/getUserInfo answers for */
    public PortalStandin(String base, TacStandin tac) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/standin/portal.json")), "UTF-8");
        data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        this.tac = tac;
    }

    public void routes(StandinServer server) {
        for (String p : PREFIXES) {
            server.route(p, this);
        }
    }

    @Override
    public String handle(HttpExchange ex, String path, Map<String, String> params) {
        requests.add(ex.getRequestURI().toString());
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/app/api/") && data.has(name)) {
            return reply("code", "0", "data", data.get(name));
        }
        switch (path) {
            case "/app/getUserInfo":
                TacStandin.Login login;
                synchronized (tac) {
                    login = tac.tokens.get(params.get("tokenSNO"));
                }
                if (login == null || login.account.nature == null) {
                    return reply("code", "1", "msg", "未登录或登录已失效");
                }
                NaturalAccount n = login.account.nature.getAccount();
                JsonObject user = new JsonObject();
                user.addProperty("certId", data.get("certIdPrefix").getAsString() + n.getCert());
                user.addProperty("idNumber", n.getCert());
                user.addProperty("userName", n.getName());
                user.addProperty("mobile", n.getMobile());
                user.addProperty("validateBeginTime", n.getCertFromDate());
                user.addProperty("validateEndTime", n.getCertToDate());
                return reply("code", "0", "data", user);
            case "/app/recordOpen":
            case "/cert/setfacecheck":
                return reply("code", "0", "msg", "成功");
            case "/dzzz/Certificate/qrcode/codeAuthentication":
                JsonObject asked = JsonParser.parseString((String) ex.getAttribute("body")).getAsJsonObject();
                JsonElement cert = data.getAsJsonObject("certificates").get(asked.get("qrCode").getAsString());
                return cert == null ? reply("resultCode", "1", "resultDesc", "二维码无效")
                        : reply("resultCode", "0", "bizData", cert);
            default:
                return reply("code", "404", "msg", "没有此接口: " + path);
        }
    }

    private static String reply(String codeKey, String code, String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(codeKey, code);
        r.put(key, value);
        return new Gson().toJson(r);
    }
}
