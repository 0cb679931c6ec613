// Stand-in for the app's remote hosts on loopback: the FlyAkeed API, the hotels API, the cloud API and the socket.io host, at the URLs the api-keys settings give.
package com.syribex.flyakeed.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpServer;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Tests call start() once per class and stop() after it; the bound ports are in the fields. */
public final class FlyAkeedServer {
    public static int apiPort, hotelsPort, socketPort, cloudPort;
    private static final List<HttpServer> http = new ArrayList<>();
    private static SocketIOServer socket;
    private static Backend backend;
    /** Files uploaded to the chat, by their path: the uploader's token and the content, one char a byte. */
    private static final Map<String, String[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Set<String> actions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private FlyAkeedServer() {
    }

    public static synchronized void start() throws IOException {
        if (socket != null) return;
        backend = new Backend(Path.of("stubs/server/data"));
        apiPort = serve(setting("FLYAKEED_BASE_URL", "http://127.0.0.1:18080/"), backend::api);
        hotelsPort = serve(setting("FLYAKEED_HOTELS_URL", "http://127.0.0.1:18081/"), new HotelsBackend(backend, Path.of("stubs/server/data"))::api);
        cloudPort = serve(setting("FLYAKEED_CLOUD_URL", "http://127.0.0.1:18083/"), backend::cloud);

        URI sockets = setting("FLYAKEED_SOCKET_URL", "http://127.0.0.1:18082/");
        Configuration config = new Configuration();
        config.setHostname(sockets.getHost());
        config.setPort(sockets.getPort());
        config.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(config);
        socket.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(AUTHORIZE_HANDLER, "rest", new RestHandler(sockets.getPath(), backend));
            }
        });
        socket.addEventListener("login", Map.class, (client, data, ack) -> {
            client.set("token", String.valueOf(data.get("token")));
            ack.sendAckData(backend.login(data));
        });
        socket.addEventListener("message_support", Map.class, (client, data, ack) -> {
            String message = backend.message(data, client.get("token")).toString();
            ack.sendAckData(Map.of("error", false));
            client.sendEvent("chat_message", message);
        });
        socket.addEventListener("seen_notification", Map.class, (client, data, ack) -> ack.sendAckData(backend.seen(data, client.get("token"))));
        socket.addEventListener("csr_status", String.class, (client, data, ack) -> ack.sendAckData(Map.of("error", false, "data", Backend.CSR)));
        socket.addEventListener(BookingsPart.PAID_CANCEL, Map.class, (client, data, ack) -> ack.sendAckData(backend.bookings().paidCancelChosen(data, client.get("token"))));
        actions.add(BookingsPart.PAID_CANCEL);
        socket.addEventListener("guest", Map.class, (client, data, ack) -> {
            Map<String, Object> guest = backend.guest(data);
            client.set("token", String.valueOf(((Map<?, ?>) guest.get("data")).get("guest_token")));
            ack.sendAckData(guest);
        });
        backend.push = (event, json) -> socket.getAllClients().forEach(client -> {
            if (client.get("token") != null) client.sendEvent(event, json);
        });
        // a booking whose status changed reloads the dashboards the user's sockets show
        backend.bookingChanged = b -> socket.getAllClients().forEach(client -> {
            if (backend.user().get("token").getAsString().equals(client.get("token")))
                client.sendEvent("refreshDashboard", Map.of("bookingid", Backend.text(b, "bookingid"), "status", Backend.text(b, "status")));
        });
        socket.start();
        socketPort = sockets.getPort();
    }

    public static synchronized void stop() {
        http.forEach(server -> server.stop(0));
        http.clear();
        if (socket != null) socket.stop();
        socket = null;
        actions.clear();
        uploads.clear();
    }

    /** The running server's oldest accepted app version for os (the data's minimum_version); returns the one replaced. */
    public static String setMinimumVersion(String os, String version) {
        return backend.setMinimumVersion(os, version);
    }

    /** Support's part in the chat: offers the user to cancel a paid booking for a refund; returns the option message (as chat_message carries it). */
    public static String offerPaidCancel(String bookingId) {
        String id = agentSays("option", "Do you want to cancel booking " + bookingId + " and ask for a refund?",
                Map.of("events", backend.bookings().paidCancelEvents(bookingId)));
        synchronized (backend.messages()) {
            return backend.messages().stream().filter(m -> Backend.text(m, "_id").equals(id)).findFirst().orElseThrow().toString();
        }
    }

    /** The verification code last sent to a phone: what its owner reads in the SMS, which this stand-in does not send. */
    public static String sentCode(String country, String number) {
        return backend.sentCode(country, number);
    }

    /** The verification code last mailed to an address (no mail is sent): what its owner reads in the mail. */
    public static String mailedCode(String email) {
        return backend.mailedCode(email);
    }

    /** The company's approval code last mailed to the employee (no mail is sent): what the employee reads in the mail. */
    public static String companyCode() {
        return backend.corporate.lastCode();
    }

    /** The stand-in user signs in on another device (which this server does not host): that session's token. */
    public static String signInElsewhere() {
        return backend.signInElsewhere();
    }

    /**
     * Support's agent writes to the data set's user, as the CSR desk does (sentCode plays the SMS the same way): type "text",
     * or an action message ("option" quick buttons, "choose_payment", "reset_change_request", "change_request") whose parts
     * (events, extra_data, change_request_data, change_request_events, ...) come in fields. The message is kept in the user's
     * history and sent live as chat_message to the user's sockets; each event's action becomes a socket event the app can
     * emit back (see chosen). Returns the message's _id.
     */
    public static String agentSays(String type, String message, Map<String, ?> fields) {
        com.google.gson.JsonObject m = backend.agentMessage(type, message, fields);
        for (String list : List.of("events", "change_request_events")) {
            if (m.has(list)) m.getAsJsonArray(list).forEach(e -> listenFor(Backend.text(e.getAsJsonObject(), "action")));
        }
        String token = backend.user().get("token").getAsString();
        socket.getAllClients().stream().filter(c -> token.equals(c.get("token"))).forEach(c -> c.sendEvent("chat_message", m.toString()));
        return Backend.text(m, "_id");
    }

    /** The agent asks the user to rate the chat (socket.io rate_csr, naming the agent). */
    public static void agentAsksForRating() {
        Map<String, Object> agent = Map.of("csr_info", Map.of("userid", Backend.text(backend.user().getAsJsonObject("support_agent"), "userid")));
        String token = backend.user().get("token").getAsString();
        socket.getAllClients().stream().filter(c -> token.equals(c.get("token"))).forEach(c -> c.sendEvent("rate_csr", agent));
    }

    /** The back office notifies the user: kept first in the inbox (GET user/notifications), sent live as user_notification. */
    public static void notifyUser(String title, String description, String action) {
        com.google.gson.JsonObject live = new com.google.gson.JsonObject();
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        data.add(backend.notification(title, description, action));
        live.add("data", data);
        String token = backend.user().get("token").getAsString();
        socket.getAllClients().stream().filter(c -> token.equals(c.get("token"))).forEach(c -> c.sendEvent("user_notification", live.toString()));
    }

    /** The action the user chose on an agent message (the event the app emitted back), or null before a choice. */
    public static String chosen(String messageId) {
        return backend.chosen(messageId);
    }

    /** The ratings the user gave support's agents (POST care_rating/submit), as admin_id:rate. */
    public static List<String> careRatings() {
        return List.copyOf(backend.careRatings);
    }

    /** The app ratings the user gave after a booking (POST rating/submit), as bookingid:rating. */
    public static List<String> appRatings() {
        List<String> ratings = new ArrayList<>();
        if (backend.user().has("app_ratings")) backend.user().getAsJsonArray("app_ratings").forEach(r ->
                ratings.add(Backend.text(r.getAsJsonObject(), "bookingid") + ":" + Backend.text(r.getAsJsonObject(), "rating")));
        return ratings;
    }

    private static void listenFor(String action) {
        if (action.isEmpty() || !actions.add(action)) return;
        socket.addEventListener(action, Map.class, (client, data, ack) -> ack.sendAckData(backend.choose(action, data, client.get("token"))));
    }

    /** The form of the flight search a session id names (null for none): what the server searched for. */
    public static Map<String, String> flightSearch(String sessionId) {
        FlightsPart.Session session = backend.flights.session(sessionId);
        return session == null ? null : session.request;
    }

    private static URI setting(String name, String unset) {
        String value = System.getenv(name);
        return URI.create(value == null ? unset : value);
    }

    private static int serve(URI base, Function<Backend.Request, Backend.Answer> routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            Backend.Answer answer = routes.apply(new Backend.Request(exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawPath().substring(base.getPath().length()),
                    decode(exchange.getRequestURI().getRawQuery()), name -> lastFilled(exchange.getRequestHeaders().get(name)),
                    type == null ? Map.of() : type.startsWith("application/x-www-form-urlencoded") ? decode(body)
                            : type.startsWith("multipart/form-data") ? parts(type, bytes) : Map.of()));
            // a page (the 3-D Secure and card forms) is HTML, an invoice PDF, an uploaded picture (PNG or JPEG, one char a byte) an image, every other answer JSON
            boolean image = answer.json().startsWith("\u0089PNG") || answer.json().startsWith("\u00FF\u00D8");
            byte[] out = answer.json().getBytes(image ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", image ? "image/*" : answer.json().startsWith("%PDF") ? "application/pdf"
                    : (answer.json().startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(answer.status(), out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
        http.add(server);
        return server.getAddress().getPort();
    }

    /** A header sent twice (the app's token interceptor adds its token after a caller's empty one) counts by its last filled value. */
    private static String lastFilled(List<String> values) {
        if (values == null) return null;
        return values.stream().filter(v -> !v.isEmpty()).reduce((a, b) -> b).orElse(values.get(0));
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return fields;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            // a list field repeats its name: its values are kept one a line
            fields.merge(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "\n" + b);
        }
        return fields;
    }

    /** A multipart body's fields; an uploaded file gives its name, its size under name_size (as on the socket host) and its bytes, one char each, under name_data. */
    private static Map<String, String> parts(String type, byte[] bytes) {
        Map<String, String> fields = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char a byte, so a file's length is its size
        for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end), content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                fields.put(name.group(1), file.group(1));
                fields.put(name.group(1) + "_size", String.valueOf(content.length()));
                fields.put(name.group(1) + "_data", content);
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Plain HTTP calls under api/ on the socket host; socket.io traffic passes on. */
    private static final class RestHandler extends ChannelInboundHandlerAdapter {
        private final String base;
        private final Backend backend;

        RestHandler(String base, Backend backend) {
            this.base = base;
            this.backend = backend;
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof FullHttpRequest request && request.uri().startsWith(base + "api/")) {
                QueryStringDecoder uri = new QueryStringDecoder(request.uri());
                Map<String, String> query = new LinkedHashMap<>();
                uri.parameters().forEach((name, values) -> query.put(name, values.get(0)));
                if (request.method() == HttpMethod.GET && uri.path().startsWith(base + "api/uploads/")) {
                    // an uploaded file, for its uploader (the token rides in the query)
                    String[] upload = uploads.get(uri.path().substring((base + "api").length()));
                    boolean own = upload != null && upload[0].equals(query.get("token"));
                    request.release();
                    FullHttpResponse file = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, own ? HttpResponseStatus.OK : HttpResponseStatus.NOT_FOUND,
                            Unpooled.copiedBuffer(own ? upload[1].getBytes(StandardCharsets.ISO_8859_1) : new byte[0]));
                    file.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/octet-stream").setInt(HttpHeaderNames.CONTENT_LENGTH, file.content().readableBytes());
                    ctx.writeAndFlush(file);
                    return;
                }
                Map<String, String> form = form(request);
                Backend.Answer answer = backend.socketRest(new Backend.Request(request.method().name(),
                        uri.path().substring(base.length()), query, request.headers()::get, form));
                request.release();
                // an upload reaches the sender's chat live, as the message it makes
                if (answer.status() == 200 && request.method() == HttpMethod.POST && uri.path().equals(base + "api/message")) {
                    String token = request.headers().get("Authorize");
                    uploads.put(com.google.gson.JsonParser.parseString(answer.json()).getAsJsonObject().get("message").getAsString(),
                            new String[] {token, form.getOrDefault("attachment_bytes", "")});
                    socket.getAllClients().stream().filter(c -> token.equals(c.get("token"))).forEach(c -> c.sendEvent("chat_message", answer.json()));
                }
                FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                        HttpResponseStatus.valueOf(answer.status()), Unpooled.copiedBuffer(answer.json(), StandardCharsets.UTF_8));
                response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8")
                        .setInt(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
                ctx.writeAndFlush(response);
            } else {
                ctx.fireChannelRead(msg);
            }
        }

        /** The fields of a form or multipart body; an uploaded file gives its name, and its size under name_size. */
        private static Map<String, String> form(FullHttpRequest request) {
            Map<String, String> form = new LinkedHashMap<>();
            if (request.method() != HttpMethod.POST) return form;
            HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(request);
            try {
                for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                    if (data instanceof FileUpload file) {
                        form.put(file.getName(), file.getFilename());
                        form.put(file.getName() + "_size", String.valueOf(file.length()));
                        form.put(file.getName() + "_type", file.getContentType());
                        form.put(file.getName() + "_bytes", new String(file.get(), StandardCharsets.ISO_8859_1));
                    } else if (data instanceof Attribute field) {
                        form.put(field.getName(), field.getValue());
                    }
                }
            } catch (IOException e) {
                form.clear();
            } finally {
                decoder.destroy();
            }
            return form;
        }
    }
}
