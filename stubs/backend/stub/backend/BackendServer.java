/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement
 * that runs in-process on 127.0.0.1. The app keeps its own host names and reaches it through the
 * JVM's http proxy setting, which start() points at it. It answers only the calls that the app
 * makes: the privacy check, the device report, the token login and the feedback add.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalvabex.feichang.net.AppURL;
import com.zalvabex.feichang.net.NetRequestUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    /** The key that the app encrypts the privacy check and the device report with. */
    private static final String KEY = "YOUR_16_BYTE_KEY";

    // The server's own settings: their defaults let the whole splash flow run.
    public volatile int audit = 1;
    public volatile int showPermissions = 1;
    public volatile int guard = 1;
    public volatile int sdk = 1;
    public volatile int calendar = 1;
    public volatile String protocolUrl = "http://toolapi.example/agreement/privacy?sysname=feichang";
    public volatile String businessUrl = "http://toolapi.example/business";
    public volatile String userOffProtocol = "http://toolapi.example/agreement/userOff?sysname=feichang";
    public volatile String adHost = "http://ad.toolapi.example";
    public volatile int latestVersionCode = 1;
    public volatile String latestVersionName = "1.0.0";
    public volatile String latestVersionContent = "";
    public volatile String downloadUrl = "http://toolapi.example/download/feichang.apk";
    public volatile String noviceLocationCode = "novice_reward";
    public volatile String noviceAmount = "0.3";

    /** A question that the feedback add got, with the sppid header that came with it. */
    public static class Question {
        public final String title;
        public final String postion;
        public final String sppid;

        Question(String title, String postion, String sppid) {
            this.title = title;
            this.postion = postion;
            this.sppid = sppid;
        }
    }

    private static class Device {
        final String equipmentId;
        final long registerTime = System.currentTimeMillis();
        int logins;

        Device(String equipmentId) {
            this.equipmentId = equipmentId;
        }
    }

    private final Map<String, Device> devicesByIdentity = new HashMap<>();
    private final Map<String, Device> devicesByEquipment = new HashMap<>();
    private final List<Question> questions = new ArrayList<>();
    private HttpServer server;

    /** Starts on 127.0.0.1 at a free port and points the JVM's http proxy at it. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public synchronized List<Question> questions() {
        return new ArrayList<>(questions);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        JsonObject answer;
        try {
            synchronized (this) {
                if (path.equals(AppURL.APP_INFO_FIRST)) {
                    answer = privacy(parse(decrypt(body)));
                } else if (path.equals(AppURL.APP_REPORT_DEVICE_INFO)) {
                    answer = report(parse(decrypt(body)));
                } else if (path.equals(AppURL.APP_TOKEN_LOGIN)) {
                    answer = login(parse(body));
                } else if (path.equals(new URL(NetRequestUtil.BaseURL_OLD + "/feedback/add").getPath())) {
                    answer = feedback(parse(body), exchange.getRequestHeaders().getFirst("sppid"));
                } else {
                    send(exchange, 404, "");
                    return;
                }
            }
        } catch (Exception e) {
            send(exchange, 400, String.valueOf(e));
            return;
        }
        send(exchange, 200, answer.toString());
    }

    private JsonObject privacy(JsonObject request) {
        JsonObject answer = code(1, null);
        answer.addProperty("showProtocol", text(request, "firstopen").equals("1") ? 1 : 0);
        return answer;
    }

    private JsonObject report(JsonObject request) {
        String identity = text(request, "androidid");
        if (identity.isEmpty()) {
            JsonObject answer = code(0, "设备信息缺失，请重新打开应用");
            answer.addProperty("ret_action", "reopen");
            return answer;
        }
        Device device = devicesByIdentity.get(identity);
        if (device == null) {
            device = new Device("E" + (100001 + devicesByIdentity.size()));
            devicesByIdentity.put(identity, device);
            devicesByEquipment.put(device.equipmentId, device);
        }
        JsonObject answer = code(1, null);
        answer.addProperty("equipmentid", device.equipmentId);
        answer.addProperty("registerTime", device.registerTime);
        answer.addProperty("isAudit", audit);
        answer.addProperty("showPermissions", showPermissions);
        answer.addProperty("alisaf", guard);
        answer.addProperty("ansky", sdk);
        answer.addProperty("cyAuth", calendar);
        answer.addProperty("protocolUrl", protocolUrl);
        answer.addProperty("appBusUrl", businessUrl);
        answer.addProperty("userOffProtocol", userOffProtocol);
        answer.addProperty("acsHost", adHost);
        JsonObject appUp = new JsonObject();
        boolean newer = latestVersionCode > Integer.parseInt(text(request, "vc"));
        appUp.addProperty("isupdate", newer ? 1 : 0);
        appUp.addProperty("vn", latestVersionName);
        appUp.addProperty("content", latestVersionContent);
        appUp.addProperty("url", downloadUrl);
        answer.add("appUp", appUp);
        return answer;
    }

    private JsonObject login(JsonObject request) {
        Device device = devicesByEquipment.get(text(request, "equipmentid"));
        if (device == null) {
            return code(0, "设备未注册，请重新打开应用");
        }
        device.logins++;
        JsonObject answer = code(1, null);
        answer.addProperty("token", UUID.randomUUID().toString());
        answer.addProperty("usercode", "U" + device.equipmentId.substring(1));
        answer.addProperty("is_novice", device.logins == 1 ? 1 : 0);
        if (device.logins == 1) {
            answer.addProperty("novice_resultid", device.equipmentId + "-novice");
            answer.addProperty("novice_location_code", noviceLocationCode);
            answer.addProperty("novice_amount", noviceAmount);
        }
        return answer;
    }

    private JsonObject feedback(JsonObject request, String sppid) {
        String title = text(request, "title");
        questions.add(new Question(title, text(request, "postion"), sppid));
        return title.trim().isEmpty() ? code(0, "问题内容不能为空") : code(1, null);
    }

    private static JsonObject code(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret_code", code);
        if (message != null) {
            answer.addProperty("msg_desc", message);
        }
        return answer;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static String decrypt(String body) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
