package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import gov.valbenix.iam.tacsdk.rpc.msg.CorpAccount;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalAccount;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the portal content server (https://zwfw.caac.gov.cn and the second portal host),
 * which can't be had here. It serves the app's portal paths (/app/, /dzzz/, /cert/) from
 * stubs/standin/portal.json, where "{base}" stands for this server's URL; /app/getUserInfo answers
 * for a token the TAC stand-in issued; each ad's IMAGE url gets a picture of one solid colour, and
 * portal.json's currentversion url a small update package; other paths get HTTP 404. Started by
 * tests and by the start command, never by the app.
 */
public class PortalStandin implements StandinServer.Handler {
    public static final String[] PREFIXES = {"/app/", "/dzzz/", "/cert/"};
    /** The update package served at portal.json's currentversion url. */
    public static final byte[] UPDATE_PACKAGE = "stand-in update package".getBytes(StandardCharsets.UTF_8);

    /** The portal data, read from portal.json; tests may change it. */
    public final JsonObject data;
    /** Path and query of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final TacStandin tac;
    private final String base;
    private final String updateUrl;

    /** @param tac the TAC stand-in whose tokens /app/getUserInfo answers for */
    public PortalStandin(String base, TacStandin tac) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/standin/portal.json")), "UTF-8");
        data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        this.tac = tac;
        this.base = base;
        updateUrl = data.getAsJsonObject("currentversion").get("url").getAsString();
    }

    public void routes(StandinServer server) {
        for (String p : PREFIXES) {
            server.route(p, this);
        }
    }

    @Override
    public Object handle(HttpExchange ex, String path, Map<String, String> params) throws IOException {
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
                if (login == null) {
                    return reply("code", "1", "msg", "未登录或登录已失效");
                }
                JsonObject user = new JsonObject();
                if (login.account.nature != null) {
                    NaturalAccount n = login.account.nature.getAccount();
                    user.addProperty("certId", data.get("certIdPrefix").getAsString() + n.getCert());
                    user.addProperty("idNumber", n.getCert());
                    user.addProperty("userName", n.getName());
                    user.addProperty("name", n.getName());
                    user.addProperty("mobile", n.getMobile());
                    user.addProperty("validateBeginTime", n.getCertFromDate());
                    user.addProperty("validateEndTime", n.getCertToDate());
                } else {
                    CorpAccount c = login.account.corp.getAccount();
                    user.addProperty("certId", data.get("certIdPrefix").getAsString() + c.getCreditNo());
                    user.addProperty("idNumber", c.getLegalCertNo());
                    user.addProperty("userName", c.getLegalName());
                    user.addProperty("name", c.getName());
                    user.addProperty("mobile", c.getLegalMobile());
                }
                return reply("code", "0", "data", user);
            case "/app/recordOpen":
            case "/cert/setfacecheck":
                return reply("code", "0", "msg", "成功");
            case "/dzzz/Certificate/qrcode/codeAuthentication":
                JsonObject asked = JsonParser.parseString(
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement cert = data.getAsJsonObject("certificates").get(asked.get("qrCode").getAsString());
                return cert == null ? reply("resultCode", "1", "resultDesc", "二维码无效")
                        : reply("resultCode", "0", "bizData", cert);
            default:
                String url = base + path;
                if (url.equals(updateUrl)) {
                    return UPDATE_PACKAGE;
                }
                JsonArray ads = data.getAsJsonArray("indexloop");
                for (int i = 0; i < ads.size(); i++) {
                    if (url.equals(ads.get(i).getAsJsonObject().get("IMAGE").getAsString())) {
                        ex.getResponseHeaders().set("Content-Type", "image/png");
                        return png(Color.getHSBColor(i / (float) ads.size(), 0.5f, 0.9f));
                    }
                }
                return new StandinServer.Status(404, reply("code", "404", "msg", "没有此接口: " + path));
        }
    }

    /** A small picture of one solid colour. */
    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String reply(String codeKey, String code, String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(codeKey, code);
        r.put(key, value);
        return new Gson().toJson(r);
    }
}
