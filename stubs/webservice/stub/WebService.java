// A small stand-in for the app's web service, for tests and the README's start (the real service
// cannot be had). It answers by path on 127.0.0.1:80 and :443, whatever .example host the app names
// (stubs/hosts maps them here), keeps accounts, patients and received bodies in memory for its run,
// and serves the drug catalogue, news feeds and conferences from the files in stubs/webservice/data.
// Like the real service it takes accounts, patient data and the drug catalogue over https only;
// news feeds and conferences come over http too.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebService {

    static final String[] DRUG_IMAGES = {"image", "dosage_image1", "dosage_image2", "dosage_image3",
            "pre_img1", "pre_img2", "adr_img1", "adr_img2"};

    static Path data;
    public static JSONArray drugs, news, conferences;   // a test may change what the service serves
    public static volatile String failing;                // a path ending so answers 503, as a failing server does
    static final Map<String, JSONObject> accounts = new HashMap<>();     // by lower-case email
    static final Map<String, JSONArray> patients = new HashMap<>();      // patient id -> results
    static final Map<String, List<String>> received = new HashMap<>();   // path -> bodies

    public static synchronized void start() {
        synchronized (System.getProperties()) {   // JVM-wide, whichever class loader calls
            if (System.getProperty("stub.running") != null) return;
            try {
                bind();
            } catch (Exception e) {
                throw new IllegalStateException("web service stand-in did not start", e);
            }
            System.setProperty("stub.running", "true");
        }
    }

    static void bind() throws Exception {
        data = Paths.get(System.getProperty("stub.data", "stubs/webservice/data"));
        drugs = new JSONArray(read("drugs.json"));
        news = new JSONArray(read("news.json"));
        conferences = new JSONArray(read("conferences.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", WebService::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            }));
        }
        // the servers' dispatcher threads inherit the daemon flag from the thread that starts them
        Thread starter = new Thread(() -> { http.start(); https.start(); });
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("web service stand-in on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    /** The JSON bodies received on this path, in order. */
    public static synchronized List<String> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    static void handle(HttpExchange x) {
        try {
            String p = x.getRequestURI().getPath();
            if (!(x instanceof HttpsExchange) && !p.matches(".*(ws_news\\.php|/rss/.*|ws_conference\\.php|/images/conference/.*)")) {
                send(x, 403, "text/plain", "https only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (failing != null && p.endsWith(failing)) {
                send(x, 503, "text/plain", "service unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object out;
            synchronized (WebService.class) {
                if (!body.isEmpty()) received.computeIfAbsent(p, k -> new ArrayList<>()).add(body);
                out = answer(x, p, body.isEmpty() ? new JSONObject() : new JSONObject(body));
            }
            if (out == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else if (out instanceof byte[]) send(x, 200, "image/png", (byte[]) out);
            else if (out instanceof JSONObject) send(x, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
            else send(x, 200, "application/rss+xml; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(x, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] b) {
        try {
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(code, b.length);
            x.getResponseBody().write(b);
        } catch (Exception ignored) {
        } finally {
            x.close();
        }
    }

    /** The answer for path p: a JSONObject, RSS text, PNG bytes, or null (404). */
    static Object answer(HttpExchange x, String p, JSONObject in) throws Exception {
        if (p.endsWith("/api/Registration")) {
            String email = in.optString("email_id").trim().toLowerCase();
            if (accounts.containsKey(email)) return success(false, "Email id already registered");
            for (JSONObject a : accounts.values())
                if (a.optString("mobile").equals(in.optString("mobile").trim())) return success(false, "Mobile number already registered");
            accounts.put(email, in);
            return success(true, "Registered successfully");
        }
        if (p.contains("/api/Relogin/")) {   // .../Relogin/<email>/<user code>
            String[] s = after(p, "/api/Relogin/").split("/", 2);
            JSONObject a = accounts.get(s[0].trim().toLowerCase());
            if (a == null || s.length < 2 || !a.optString("password").equals(s[1])) return success(false, "Invalid email id or user code");
            return success(true, new JSONArray().put(new JSONObject().put("email_id", a.optString("email_id"))
                    .put("name", a.optString("name")).put("mobile", a.optString("mobile")).put("city_id", a.optString("city_id"))));
        }
        if (p.endsWith("/api/ForgotPassword")) {   // the user code would be sent to this address
            JSONObject a = accounts.get(in.optString("email_id").trim().toLowerCase());
            boolean known = a != null && a.optString("mobile").equals(in.optString("mobile").trim());
            return new JSONObject().put("email_id", known ? a.optString("email_id") : "0");
        }
        if (p.endsWith("/api/editProfile")) {
            JSONObject a = accounts.get(in.optString("email_id").trim().toLowerCase());
            if (a == null) return success(false, "Email id not registered");
            a.put("name", in.optString("name")).put("mobile", in.optString("mobile")).put("city_id", in.optString("city_id"));
            return success(true, "Profile updated");
        }
        if (p.endsWith("/api/Request")) {   // the request is kept in received()
            boolean ok = !in.optString("details").trim().isEmpty() && !in.optString("email_id").isEmpty();
            return new JSONObject().put("email_id", ok ? in.optString("email_id") : "0");
        }
        if (p.contains("/api/findDrug/")) {   // .../findDrug/<from>/<to>: drugs changed after from, up to to
            String[] s = after(p, "/api/findDrug/").split("/");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   // lenient: "2015-1-01 01:01:01" too
            long from = f.parse(s[0]).getTime(), to = f.parse(s[1]).getTime();
            JSONArray info = new JSONArray();
            for (int i = 0; i < drugs.length(); i++) {
                long t = f.parse(drugs.getJSONObject(i).getString("modified")).getTime();
                if (t > from && t <= to) info.put(drugs.getJSONObject(i));
            }
            return new JSONObject().put("status", "1").put("info", info);
        }
        if (p.endsWith("/api/ICUcal")) {
            String id = String.valueOf(patients.size() + 1);
            patients.put(id, new JSONArray().put(in));
            return new JSONObject().put("status", "1").put("patient_id", id);
        }
        if (p.endsWith("/api/ICUcalUpdate1")) {
            JSONArray results = patients.get(in.optString("patient_id"));
            if (results == null) return new JSONObject().put("status", "0");
            results.put(in);
            return new JSONObject().put("status", "1").put("patient_id", in.optString("patient_id"));
        }
        if (p.endsWith("/api/insertDosage")) {   // kept in received()
            return new JSONObject().put("status", "1");
        }
        if (p.endsWith("/ws_news.php")) {
            JSONArray info = new JSONArray();
            for (int i = 0; i < news.length(); i++) {
                JSONObject n = news.getJSONObject(i);
                info.put(new JSONObject().put("no_of_articles", n.getString("no_of_articles"))
                        .put("name_of_site", n.getString("name_of_site"))
                        .put("RSS_feed_link", "http://" + x.getRequestHeaders().getFirst("Host") + "/rss/" + n.getString("feed")));
            }
            return new JSONObject().put("status", "1").put("info", info);
        }
        if (p.contains("/rss/")) {   // an RSS 2.0 feed built from news.json
            for (int i = 0; i < news.length(); i++) {
                JSONObject n = news.getJSONObject(i);
                if (!n.getString("feed").equals(after(p, "/rss/"))) continue;
                StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                        .append("<title>").append(xml(n.getString("name_of_site"))).append("</title><link>http://")
                        .append(x.getRequestHeaders().getFirst("Host")).append(p).append("</link><description>")
                        .append(xml(n.getString("name_of_site"))).append("</description>\n");
                JSONArray items = n.getJSONArray("items");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject it = items.getJSONObject(j);
                    b.append("<item><title>").append(xml(it.getString("title"))).append("</title><description>")
                            .append(xml(it.getString("description"))).append("</description><link>")
                            .append(xml(it.getString("link"))).append("</link></item>\n");
                }
                return b.append("</channel></rss>\n");
            }
            return null;
        }
        if (p.endsWith("/ws_conference.php")) {
            return new JSONObject().put("status", "1").put("info", conferences);
        }
        if (p.contains("/images/drugs/")) {
            String name = after(p, "/images/drugs/");
            for (int i = 0; i < drugs.length(); i++)
                for (String key : DRUG_IMAGES)
                    if (!name.isEmpty() && drugs.getJSONObject(i).getString(key).equals(name)) return Files.readAllBytes(data.resolve("images/drug.png"));
            return null;
        }
        if (p.contains("/images/conference/")) {
            String name = after(p, "/images/conference/");
            for (int i = 0; i < conferences.length(); i++)
                if (conferences.getJSONObject(i).getString("image").equals(name)) return Files.readAllBytes(data.resolve("images/conference.png"));
            return null;
        }
        return null;
    }

    static JSONObject success(boolean ok, Object msg) throws Exception {
        return new JSONObject().put("success", new JSONObject().put("status", ok ? "success" : "failure").put("msg", msg));
    }

    static String after(String p, String key) {
        return p.substring(p.indexOf(key) + key.length());
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
