/* Stand-in for the app's backend (the AI detection, erase, save and enhance server), which can't be had here:
 * one request as the stand-in server received it, with its url-encoded form fields and multipart parts. */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Captures one HTTP request from an HttpExchange in read, which must run before anything else uses
 * the exchange, since it reads the whole body. read copies the headers into a case-insensitive map
 * and picks the body parsing from the first Content-Type value, ignoring its case: url-encoded
 * bodies fill form, and multipart bodies with a boundary parameter fill parts. In form, a repeated
 * field name keeps its last value. Multipart bytes are split at boundary lines, and parsing stops
 * at the closing "--boundary--", or at the first part lacking a header-ending blank line or a
 * following delimiter, keeping the parts found so far. queryParam decodes the raw query again on
 * each call.
 */
public final class RecordedRequest {
    private static final Pattern PARAMETER = Pattern.compile(";\\s*([A-Za-z0-9_*-]+)\\s*=\\s*(\"[^\"]*\"|[^;]*)");

    public final String method;
    public final String path;
    /** The raw query string, or "" if there is none. */
    public final String query;
    /** Header names are matched ignoring case. */
    public final Map<String, List<String>> headers;
    public final byte[] body;
    /** Fields of an application/x-www-form-urlencoded body, else empty. */
    public final Map<String, String> form;
    /** Parts of a multipart body in order, else empty. */
    public final List<Part> parts;

    private RecordedRequest(String method, String path, String query, Map<String, List<String>> headers, byte[] body,
            Map<String, String> form, List<Part> parts) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.form = form;
        this.parts = parts;
    }

    public String header(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String queryParam(String name) {
        return decodeFields(query).get(name);
    }

    /** The first part with this name, or null. */
    public Part part(String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        String target = query.isEmpty() ? path : path + "?" + query;
        return method + " " + target + " form=" + form.keySet() + " parts=" + parts;
    }

    public static final class Part {
        public final String name;
        /** Null for a plain field. */
        public final String filename;
        /** Null when the part carries no Content-Type. */
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            String file = filename == null ? "" : "(" + filename + ", " + contentType + ")";
            return name + file + ":" + bytes.length + "B";
        }
    }

    static RecordedRequest read(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey(), List.copyOf(header.getValue()));
        }
        String query = exchange.getRequestURI().getRawQuery();
        List<String> types = headers.getOrDefault("Content-Type", List.of());
        String contentType = types.isEmpty() ? "" : types.get(0);
        Map<String, String> form = Map.of();
        List<Part> parts = List.of();
        if (contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form = Collections.unmodifiableMap(decodeFields(new String(body, StandardCharsets.UTF_8)));
        } else if (contentType.toLowerCase().startsWith("multipart/")) {
            String boundary = parameters(contentType).get("boundary");
            if (boundary != null) {
                parts = Collections.unmodifiableList(multipart(body, boundary));
            }
        }
        return new RecordedRequest(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                query == null ? "" : query, Collections.unmodifiableMap(headers), body, form, parts);
    }

    private static Map<String, String> decodeFields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The ";name=value" parameters after a header's main value, quotes removed, names in lower case. */
    private static Map<String, String> parameters(String headerValue) {
        Map<String, String> parameters = new LinkedHashMap<>();
        Matcher matcher = PARAMETER.matcher(headerValue);
        while (matcher.find()) {
            String value = matcher.group(2).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            parameters.put(matcher.group(1).toLowerCase(), value);
        }
        return parameters;
    }

    /** Splits a multipart body at "--boundary" lines, byte for byte, so binary parts come through intact. */
    private static List<Part> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int after = at + delimiter.length;
            if (after + 1 < body.length && body[after] == '-' && body[after + 1] == '-') {
                break;
            }
            // The blank line ending the part's headers; it follows the delimiter at once if there are none.
            int headersEnd = indexOf(body, blankLine, after);
            if (headersEnd < 0) {
                break;
            }
            int contentStart = headersEnd + blankLine.length;
            int contentEnd = indexOf(body, nextDelimiter, contentStart);
            if (contentEnd < 0) {
                break;
            }
            String headerText = headersEnd > after
                    ? new String(body, after + 2, headersEnd - after - 2, StandardCharsets.UTF_8) : "";
            String disposition = "";
            String contentType = null;
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Content-Disposition")) {
                    disposition = value;
                } else if (name.equalsIgnoreCase("Content-Type")) {
                    contentType = value;
                }
            }
            Map<String, String> dispositionParameters = parameters(disposition);
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            parts.add(new Part(dispositionParameters.get("name"), dispositionParameters.get("filename"), contentType,
                    content));
            at = contentEnd + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
