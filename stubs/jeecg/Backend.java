/* Stand-in for the jeecg-boot backend: results from data.json, by endpoint and token; banner images. */
package jeecg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers with canned JSON results chosen by token and endpoint name; an unknown token gets code
 * 401, yet the HTTP status is always 200.
 */
public class Backend {

    public static void start(int port) throws Exception {
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/jeecg/data.json", UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/jeecg-boot/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject user = data.getAsJsonObject("users").getAsJsonObject(exchange.getRequestHeaders().getFirst("X-Access-Token"));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", user == null ? 401 : 200);
            reply.addProperty("message", user == null ? "Token失效，请重新登录" : "操作成功");
            reply.add("result", user == null ? null : user.has(name) ? user.get(name) : data.get(name));
            byte[] body = name.endsWith(".png") ? Files.readAllBytes(Paths.get("stubs/jeecg", name)) : reply.toString().getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
