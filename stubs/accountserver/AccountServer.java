// Stand-in for the acount_server sign-in service: a local HTTP server that answers the account routes from its accounts file and in-memory sessions.
package accountserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Plain account server on 127.0.0.1 and a free port. Replies follow the maso wire format:
 * {"code":200,"message":"ok","result":{"id":..,"state":{"code":..,"msg":..},"data":{..}}}.
 */
public class AccountServer {

    private static final String CLUSTER_CODE = "c1";
    private static final int TIMEOUT = 86400;

    private final SecureRandom random = new SecureRandom();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /** name -> {password, ucid} from the accounts file. */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** "clusterCode|serviceTicket" -> ucid of every session issued. */
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> mobileAccounts = new HashMap<>();
    private final Map<String, Long> thirdPartyAccounts = new HashMap<>();
    private long nextUcid = 20001;
    private long nextResultId = 1;
    private KeyPair keyPair;
    private HttpServer server;

    public AccountServer() {
    }

    public void start() {
        try {
            System.setProperty("java.awt.headless", "true");
            readAccounts(System.getProperty("accountserver.accounts", "stubs/accountserver/accounts.txt"));
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", this::handle);
            server.start();
            log("started at " + baseUrl());
        } catch (Exception e) {
            throw new RuntimeException("account server failed to start", e);
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            log("stopped");
        }
    }

    public String baseUrl() {
        return "http://" + hostPort();
    }

    public String hostPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[accountserver] " + line);
    }

    private void readAccounts(String path) throws IOException {
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split(":");
            accounts.put(parts[0], new String[]{parts[1], parts[2]});
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        try {
            if (path.equals("/sns/oauth2/access_token")) {
                reply = wechatToken(query(exchange.getRequestURI().getRawQuery())).toString();
            } else {
                JsonObject body = readBody(exchange.getRequestBody());
                JsonObject data = body.has("data") && body.get("data").isJsonObject()
                        ? body.getAsJsonObject("data") : new JsonObject();
                String ast = str(body, "ast");
                if (ast != null && !ast.isEmpty() && !sessions.containsKey(ast)) {
                    JsonObject gateway = new JsonObject();
                    gateway.addProperty("code", 453);
                    gateway.addProperty("message", "session invalid, please login again");
                    reply = gateway.toString();
                } else {
                    reply = route(path, data).toString();
                }
            }
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("message", String.valueOf(e));
            reply = error.toString();
        }
        log(exchange.getRequestMethod() + " " + path + " -> " + reply);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String path, JsonObject data) throws Exception {
        switch (path) {
            case "/api/acount_server.config.getSecurityKey":
                return getSecurityKey();
            case "/api/acount_server.account.loginByPassword":
                return loginByPassword(data);
            case "/api/acount_server.auth.getAegisCaptcha":
                return reply(1, "ok", newCaptcha());
            case "/api/acount_server.account.sendSmsCodeForLogin":
                return sendSmsCode(data);
            case "/api/acount_server.account.loginWithSmsCode":
                return loginWithSmsCode(data);
            case "/api/acount_server.account.loginWithThirdPartyToken":
                return loginWithThirdPartyToken(data);
            case "/api/acount_server.account.loginWithServiceTicket":
                return loginWithServiceTicket(data);
            default:
                JsonObject notFound = new JsonObject();
                notFound.addProperty("code", 404);
                notFound.addProperty("message", "no such api: " + path);
                return notFound;
        }
    }

    private JsonObject getSecurityKey() {
        JsonObject data = new JsonObject();
        data.addProperty("securityKey", "1|" + Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        return reply(1, "ok", data);
    }

    private JsonObject loginByPassword(JsonObject req) {
        String captchaId = str(req, "captchaId");
        if (captchaId != null && !captchaId.isEmpty() && !checkCaptcha(captchaId, str(req, "captchaCode"))) {
            return reply(13, "wrong captcha", newCaptcha());
        }
        String password = str(req, "password");
        Integer encrypt = req.has("encrypt") && !req.get("encrypt").isJsonNull() ? req.get("encrypt").getAsInt() : null;
        if (encrypt != null && encrypt == 1) {
            password = decryptPassword(password);
        }
        String[] account = accounts.get(str(req, "name"));
        if (account == null || password == null || !account[0].equals(password)) {
            return reply(12, "wrong account name or password", newCaptcha());
        }
        return reply(1, "ok", newSession(Long.parseLong(account[1])));
    }

    /** Client sends "version|base64(RSA/ECB/PKCS1Padding(md5part + "||" + password))". */
    private String decryptPassword(String encrypted) {
        try {
            String base64 = encrypted.substring(encrypted.indexOf('|') + 1);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
            int sep = plain.indexOf("||");
            return sep < 0 ? null : plain.substring(sep + 2);
        } catch (Exception e) {
            log("cannot decrypt password: " + e);
            return null;
        }
    }

    private JsonObject sendSmsCode(JsonObject req) {
        String captchaId = str(req, "captchaId");
        String mobile = str(req, "mobile");
        if (captchaId != null && !captchaId.isEmpty() && !checkCaptcha(captchaId, str(req, "captchaCode"))) {
            return reply(13, "wrong captcha", newCaptcha());
        }
        // Sending again while a code for this mobile is still unused asks for a captcha first.
        if ((captchaId == null || captchaId.isEmpty()) && smsCodes.containsKey(mobile)) {
            return reply(12, "please enter the captcha", newCaptcha());
        }
        String code = digits(4);
        smsCodes.put(mobile, code);
        log("sms code for " + mobile + ": " + code);
        return reply(1, "ok", new JsonObject());
    }

    private JsonObject loginWithSmsCode(JsonObject req) {
        String mobile = str(req, "mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(req, "smsCode"))) {
            return reply(14, "wrong sms code", new JsonObject());
        }
        smsCodes.remove(mobile);
        boolean isNew = !mobileAccounts.containsKey(mobile);
        if (isNew) {
            mobileAccounts.put(mobile, nextUcid++);
        }
        JsonObject data = newSession(mobileAccounts.get(mobile));
        data.addProperty("isNewAccount", isNew ? 1 : 0);
        return reply(1, "ok", data);
    }

    private JsonObject loginWithThirdPartyToken(JsonObject req) {
        String name = str(req, "thirdPartyName");
        String openId = str(req, "openId");
        String token = str(req, "token");
        if (openId == null || openId.isEmpty() || token == null || token.isEmpty()) {
            return reply(15, "missing third party token or openId", new JsonObject());
        }
        String key = name + ":" + openId;
        boolean isNew = !thirdPartyAccounts.containsKey(key);
        if (isNew) {
            thirdPartyAccounts.put(key, nextUcid++);
        }
        JsonObject data = newSession(thirdPartyAccounts.get(key));
        data.addProperty("isNewAccount", isNew ? 1 : 0);
        data.addProperty("thirdPartyUid", openId);
        return reply(1, "ok", data);
    }

    private JsonObject loginWithServiceTicket(JsonObject req) {
        Long ucid = sessions.get(str(req, "clusterCode") + "|" + str(req, "serviceTicket"));
        if (ucid == null) {
            return reply(16, "service ticket invalid", new JsonObject());
        }
        return reply(1, "ok", newSession(ucid));
    }

    /**
     * WeChat's real access_token endpoint also checks appid, secret and grant_type, accepts each
     * code only once and returns a refresh_token and scope; this stub ignores every parameter but
     * code, accepts any non-empty code as often as asked, derives the token and openid from it and
     * returns neither refresh_token nor scope.
     */
    private JsonObject wechatToken(Map<String, String> query) {
        JsonObject reply = new JsonObject();
        String code = query.get("code");
        if (code == null || code.isEmpty()) {
            reply.addProperty("errcode", 41008);
            reply.addProperty("errmsg", "missing code");
        } else {
            reply.addProperty("access_token", "at_" + code);
            reply.addProperty("openid", "oid_" + code);
            reply.addProperty("expires_in", 7200);
        }
        return reply;
    }

    private JsonObject newSession(long ucid) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        sessions.put(CLUSTER_CODE + "|" + ticket, ucid);
        JsonObject data = new JsonObject();
        data.addProperty("ucid", ucid);
        data.addProperty("serviceTicket", ticket);
        data.addProperty("clusterCode", CLUSTER_CODE);
        data.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timeout", TIMEOUT);
        return data;
    }

    private JsonObject newCaptcha() {
        String id = UUID.randomUUID().toString().replace("-", "");
        String answer = digits(4);
        captchas.put(id, answer);
        log("captcha " + id + ": " + answer);
        JsonObject data = new JsonObject();
        data.addProperty("captchaId", id);
        data.addProperty("captchaImage", captchaPng());
        return data;
    }

    /** A captcha answers once: it is gone after this check. */
    private boolean checkCaptcha(String id, String code) {
        String answer = captchas.remove(id);
        return answer != null && answer.equals(code);
    }

    private String captchaPng() {
        try {
            BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.fillRect(0, 0, 80, 30);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private JsonObject reply(int state, String msg, JsonObject data) {
        JsonObject stateJson = new JsonObject();
        stateJson.addProperty("code", state);
        stateJson.addProperty("msg", msg);
        JsonObject result = new JsonObject();
        result.addProperty("id", nextResultId++);
        result.add("state", stateJson);
        result.add("data", data);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("message", "ok");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }
}
