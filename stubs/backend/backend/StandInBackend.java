/*
 * Stand-in for the app's backend (the YAChatManage server), which can't be had here. It serves
 * only what the app calls, on port 80 of this machine (stubs/hosts points the app's hosts here):
 *   GET /YAChatManage/clientAPI/getAboutUs?platformId=P      the platform's entries from a data file
 *   GET /YAChatManage/clientAPI/checkQRCodeUrl?platformId=P&kind=K&idx=N   a PNG QR code
 *   GET /YAChatManage/resources/PATH                          a file under a resources folder
 * Start: StandInBackend DATA_FILE RESOURCES_FOLDER
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvorio.wsy.GlobalConst;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StandInBackend {
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), new File(args[1]));
        System.out.println("stand-in backend on port 80");
    }

    public static HttpServer start(File dataFile, File resourcesDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/YAChatManage/clientAPI/getAboutUs", exchange -> {
            String platformId = query(exchange).get("platformId");
            JSONObject platforms = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            JSONObject answer = new JSONObject();
            if (platforms.containsKey(platformId)) {
                answer.put(GlobalConst._STATUS, GlobalConst.RESULT_OK);
                answer.put("aboutUsList", platforms.getJSONArray(platformId));
            } else {
                answer.put(GlobalConst._STATUS, GlobalConst.RESULT_ERROR_BUCUNZAI);
                answer.put(GlobalConst._MSG, "平台 " + platformId + " 不存在");
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/YAChatManage/clientAPI/checkQRCodeUrl", exchange -> {
            Map<String, String> q = query(exchange);
            String text = GlobalConst.URL_APP_DOWNLOAD + "?platformId=" + q.get("platformId")
                    + "&kind=" + q.get("kind") + "&idx=" + q.get("idx");
            send(exchange, 200, "image/png", qrPng(text));
        });
        server.createContext("/YAChatManage/resources/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/YAChatManage/resources/".length());
            File file = new File(resourcesDir, path);
            if (file.isFile()) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static byte[] qrPng(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
