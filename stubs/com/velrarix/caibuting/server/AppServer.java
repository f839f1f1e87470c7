/*
 * Stand-in for the app's backend, which is not rebuilt here: serves POST /userinfo/mbpri on
 * loopback. A signed request (sppid header) that names at least one permission is answered
 * {"isshow":"1"}, one that names none {"isshow":"0"}; an unsigned one is refused.
 */
package com.velrarix.caibuting.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AppServer {
    private final HttpServer server;

    /** Starts on a free loopback port. */
    public AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/userinfo/mbpri", this::permission);
        server.start();
    }

    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void permission(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer.addProperty("error", "POST only");
        } else if (exchange.getRequestHeaders().getFirst("sppid") == null) {
            status = 403;
            answer.addProperty("error", "unsigned request");
        } else {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray names = request.getAsJsonArray("permissionName");
            answer.addProperty("isshow", names != null && names.size() > 0 ? "1" : "0");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
