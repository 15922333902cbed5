/* Stand-in for the app's backend (the AI detection, erase, save and enhance server), which can't be had here:
 * a small loopback HTTP(S) server for what app/network/ApiService calls. Each answer is computed from the
 * request; the JSON shapes are the ones the models in ixvelio.app.remove.network.model read. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * Routes (matched on the path's end, so a base URL with a path prefix works too):
 * POST api/v6/ai_detection, api/v6/erase, api/v6/save_large_image, api/v2/enhance, api/v2/pro/enhance
 * (these need "Authorization: Bearer <HS256 JWT>" when the server has a key), POST
 * api/apps/register_token.php and api/apps/transaction.php, and GET /json (the IP lookup).
 * A session keeps the images uploaded under its session_id, as the app sends the preview only once.
 */
public final class BackendServer {
    /** Face models the enhance answer gives a crop of each face for. */
    private static final int FACE_MODELS = 3;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String jwtKey;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile String country = "US";
    private HttpServer server;
    private ExecutorService executor;
    private String scheme;

    /** jwtKey: the app's R.string.api_key; null or empty skips the token check. */
    public BackendServer(String jwtKey) {
        this.jwtKey = jwtKey;
    }

    public BackendServer start() throws IOException {
        return start(0);
    }

    /** Binds 127.0.0.1 on this port, 0 for a free one. */
    public synchronized BackendServer start(int port) throws IOException {
        checkNotStarted();
        return listen(HttpServer.create(loopback(port), 0), "http");
    }

    public BackendServer startHttps(SSLContext context) throws IOException {
        return startHttps(context, 0);
    }

    public synchronized BackendServer startHttps(SSLContext context, int port) throws IOException {
        checkNotStarted();
        HttpsServer https = HttpsServer.create(loopback(port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        return listen(https, "https");
    }

    /** "http://127.0.0.1:PORT/" (or https), for R.string.base_endpoint. */
    public synchronized String url() {
        return scheme + "://127.0.0.1:" + port() + "/";
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** Every request received so far, in order of arrival. */
    public List<RecordedRequest> requests() {
        return List.copyOf(requests);
    }

    /** The country code the IP lookup answers; "US" until set. */
    public BackendServer country(String code) {
        this.country = code;
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void checkNotStarted() {
        if (server != null) {
            throw new IllegalStateException("already started at " + url());
        }
    }

    private static InetSocketAddress loopback(int port) throws IOException {
        return new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port);
    }

    private BackendServer listen(HttpServer created, String scheme) {
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.createContext("/", this::handle);
        created.start();
        this.server = created;
        this.scheme = scheme;
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            RecordedRequest request = RecordedRequest.read(exchange);
            requests.add(request);
            body = answer(request);
        } catch (Failure failure) {
            status = failure.status;
            body = error(failure.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(e.toString());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private Object answer(RecordedRequest request) {
        String path = request.path;
        if ((path.contains("/api/v6/") || path.contains("/api/v2/")) && jwtKey != null && !jwtKey.isEmpty()) {
            checkToken(request);
        }
        if (path.equals("/json")) {
            requireMethod(request, "GET");
            Map<String, Object> ipInfo = new LinkedHashMap<>();
            ipInfo.put("country", country);
            ipInfo.put("ip", "127.0.0.1");
            return ipInfo;
        }
        if (path.endsWith("/api/apps/register_token.php") || path.endsWith("/api/apps/transaction.php")) {
            requireMethod(request, "POST");
            return Map.of("status", "ok");
        }
        if (path.endsWith("/api/v6/ai_detection")) {
            requireMethod(request, "POST");
            return detect(request);
        }
        if (path.endsWith("/api/v6/erase")) {
            requireMethod(request, "POST");
            return erase(request);
        }
        if (path.endsWith("/api/v6/save_large_image")) {
            requireMethod(request, "POST");
            return saveLargeImage(request);
        }
        if (path.endsWith("/api/v2/enhance") || path.endsWith("/api/v2/pro/enhance")) {
            requireMethod(request, "POST");
            return enhance(request);
        }
        throw new Failure(404, "no such endpoint: " + path);
    }

    private void checkToken(RecordedRequest request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw new Failure(401, "missing bearer token");
        }
        String problem = Jwt.check(authorization.substring(7).trim(), jwtKey, System.currentTimeMillis());
        if (problem != null) {
            throw new Failure(401, problem);
        }
    }

    /**
     * Box: [left, top, right, bottom] in pixels of the uploaded image; mask: a box-sized PNG, opaque white
     * where the object is, transparent elsewhere.
     */
    private Object detect(RecordedRequest request) {
        String sessionId = sessionId(request);
        BufferedImage preview = preview(request, sessionId);
        List<Map<String, Object>> objects = new ArrayList<>();
        for (Images.Region region : Images.detect(preview)) {
            // The app lists "person" and "other" apart.
            boolean person = isPerson(region);
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("accuracy", String.format(Locale.ROOT, "%.2f", region.contrast));
            object.put("mask_id", String.valueOf(objects.size() + 1)); // numeric, as the app logs it (Integer.parseInt)
            BufferedImage mask = Images.maskImage(region.mask, region.width(), region.height());
            object.put("mask", Images.base64(Images.png(mask)));
            object.put("object_type", person ? "person" : "other");
            object.put("object_description", person ? "person" : "object");
            object.put("box", List.of(region.left, region.top, region.right, region.bottom));
            objects.add(object);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("event_id", newId());
        response.put("session_id", sessionId);
        response.put("detected_objects", objects);
        return response;
    }

    /** Erases the union of mask_base, mask_brush and mask_objects from the session's original preview. */
    private Object erase(RecordedRequest request) {
        String sessionId = sessionId(request);
        BufferedImage original = preview(request, sessionId);
        int w = original.getWidth();
        int h = original.getHeight();
        boolean[] union = new boolean[w * h];
        for (String name : List.of("mask_base", "mask_brush")) {
            BufferedImage mask = imagePart(request, name, true);
            if (mask != null) {
                or(union, Images.marked(mask, w, h), 0, 0, w, w, h);
            }
        }
        RecordedRequest.Part objects = request.part("mask_objects");
        if (objects != null && !objects.text().isBlank()) {
            addObjectMasks(union, objects.text(), w, h);
        }
        Map<String, Object> edited = new LinkedHashMap<>();
        edited.put("image_id", newId());
        edited.put("image", Images.base64(Images.jpeg(Images.fill(original, union))));
        edited.put("mask", Images.base64(Images.png(Images.maskImage(union, w, h))));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("session_id", sessionId);
        response.put("event_id", newId());
        response.put("edited_image", edited);
        return response;
    }

    /** mask_objects: [{"box":[left,top,right,bottom],"mask":"base64 png"}], each mask laid into its box. */
    private static void addObjectMasks(boolean[] union, String json, int w, int h) {
        JsonArray list;
        try {
            list = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Failure(400, "mask_objects is not a JSON list");
        }
        for (JsonElement element : list) {
            int left;
            int top;
            int right;
            int bottom;
            BufferedImage mask;
            try {
                JsonObject object = element.getAsJsonObject();
                JsonArray box = object.getAsJsonArray("box");
                left = (int) box.get(0).getAsDouble();
                top = (int) box.get(1).getAsDouble();
                right = (int) box.get(2).getAsDouble();
                bottom = (int) box.get(3).getAsDouble();
                mask = Images.read(Images.fromBase64(object.get("mask").getAsString()), true);
            } catch (RuntimeException e) {
                throw new Failure(400, "bad mask_objects entry: " + element);
            }
            if (mask == null || right <= left || bottom <= top) {
                throw new Failure(400, "bad mask_objects entry: " + element);
            }
            if (mask.getWidth() == w && mask.getHeight() == h) {
                or(union, Images.marked(mask, w, h), 0, 0, w, w, h);
            } else {
                int boxWidth = right - left;
                or(union, Images.marked(mask, boxWidth, bottom - top), left, top, boxWidth, w, h);
            }
        }
    }

    /** Marks in union (w x h) what part (partWidth wide) marks, placed at left, top; what falls outside is dropped. */
    private static void or(boolean[] union, boolean[] part, int left, int top, int partWidth, int w, int h) {
        for (int i = 0; i < part.length; i++) {
            int x = left + i % partWidth;
            int y = top + i / partWidth;
            if (part[i] && x >= 0 && y >= 0 && x < w && y < h) {
                union[y * w + x] = true;
            }
        }
    }

    /** The preview scaled to the large original where the preview mask marks edits, the large original elsewhere. */
    private Object saveLargeImage(RecordedRequest request) {
        String sessionId = sessionId(request);
        Session session = sessions.computeIfAbsent(sessionId, id -> new Session());
        BufferedImage large = imagePart(request, "original_large_image", false);
        if (large != null) {
            session.large = large;
        } else {
            large = session.large;
        }
        BufferedImage preview = imagePart(request, "preview_image_to_save", false);
        BufferedImage mask = imagePart(request, "preview_mask_to_save", true);
        BufferedImage result;
        if (large == null && preview == null) {
            throw new Failure(400, "neither original_large_image nor preview_image_to_save");
        } else if (large == null) {
            result = preview;
        } else if (preview == null || mask == null) {
            result = large;
        } else {
            int w = large.getWidth();
            int h = large.getHeight();
            result = Images.compose(large, Images.scale(preview, w, h), Images.marked(mask, w, h));
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("session_id", sessionId);
        response.put("image_id", newId());
        response.put("event_id", newId());
        response.put("large_image_to_save", Images.base64(Images.jpeg(result)));
        return response;
    }

    /**
     * The first part that decodes as an image, scaled by request_data's zoom_factor (bicubic; 1 when not given).
     * Each region that detection takes for a person is a face: its box in the enhanced picture's pixels and its
     * crop there once for each face model, model k sharpened k times.
     */
    private Object enhance(RecordedRequest request) {
        BufferedImage image = null;
        for (RecordedRequest.Part part : request.parts) {
            image = Images.read(part.bytes, false);
            if (image != null) {
                break;
            }
        }
        if (image == null) {
            throw new Failure(400, "no image part");
        }
        int zoom = zoomFactor(request);
        BufferedImage scaled = Images.scale(image, image.getWidth() * zoom, image.getHeight() * zoom);
        List<Map<String, Object>> faces = new ArrayList<>();
        for (Images.Region region : Images.detect(image)) {
            if (!isPerson(region)) {
                continue;
            }
            BufferedImage crop = scaled.getSubimage(region.left * zoom, region.top * zoom, region.width() * zoom,
                    region.height() * zoom);
            List<String> crops = new ArrayList<>();
            for (int model = 0; model < FACE_MODELS; model++) {
                crop = model == 0 ? crop : Images.sharpen(crop);
                crops.add(Images.base64(Images.png(crop)));
            }
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("face_id", faces.size() + 1);
            face.put("box", List.of(region.left * zoom, region.top * zoom, region.right * zoom, region.bottom * zoom));
            face.put("png", crops);
            faces.add(face);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("output_images", List.of(Images.base64(Images.jpeg(scaled))));
        response.put("faces", faces);
        response.put("num_face_models", faces.isEmpty() ? 0 : FACE_MODELS);
        response.put("num_total_faces", faces.size());
        response.put("error", null);
        return response;
    }

    /** request_data's zoom_factor, 1 to 4; 1 when request_data or its zoom_factor is missing. */
    private static int zoomFactor(RecordedRequest request) {
        RecordedRequest.Part part = request.part("request_data");
        int zoom;
        try {
            JsonElement data = part == null || part.text().isBlank() ? null : JsonParser.parseString(part.text());
            JsonElement factor = data == null ? null : data.getAsJsonObject().get("zoom_factor");
            zoom = factor == null ? 1 : factor.getAsInt();
        } catch (RuntimeException e) {
            throw new Failure(400, "request_data is not a JSON object with a whole zoom_factor");
        }
        if (zoom < 1 || zoom > 4) {
            throw new Failure(400, "zoom_factor must be 1 to 4");
        }
        return zoom;
    }

    /** A region clearly taller than wide is taken for a standing person. */
    private static boolean isPerson(Images.Region region) {
        return region.height() >= 1.5 * region.width();
    }

    /** The session_id part, or a new id when it is missing or empty. */
    private static String sessionId(RecordedRequest request) {
        RecordedRequest.Part part = request.part("session_id");
        String id = part == null ? "" : part.text().trim();
        return id.isEmpty() ? newId() : id;
    }

    /** original_preview_image if sent (kept for the session), else the session's. */
    private BufferedImage preview(RecordedRequest request, String sessionId) {
        Session session = sessions.computeIfAbsent(sessionId, id -> new Session());
        BufferedImage image = imagePart(request, "original_preview_image", false);
        if (image != null) {
            session.preview = image;
            return image;
        }
        if (session.preview == null) {
            throw new Failure(400, "no original_preview_image and none kept for session " + sessionId);
        }
        return session.preview;
    }

    /** The named part as an image; null if the part is missing or empty. */
    private static BufferedImage imagePart(RecordedRequest request, String name, boolean keepAlpha) {
        RecordedRequest.Part part = request.part(name);
        if (part == null || part.bytes.length == 0) {
            return null;
        }
        BufferedImage image = Images.read(part.bytes, keepAlpha);
        if (image == null) {
            throw new Failure(400, name + " is not an image");
        }
        return image;
    }

    private static void requireMethod(RecordedRequest request, String method) {
        if (!request.method.equals(method)) {
            throw new Failure(405, request.method + " not allowed on " + request.path);
        }
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", message);
        return error;
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    private static final class Session {
        volatile BufferedImage preview;
        volatile BufferedImage large;
    }

    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
