package nl.obvonix.gygapp.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nl.obvonix.gygapp.adapters.IntegerTypeAdapter;
import nl.obvonix.gygapp.managers.SessionManager;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.AuthResponse;
import nl.obvonix.gygapp.models.Deeplink;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.EventResponse;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.Likes;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.Qredit;
import nl.obvonix.gygapp.models.QreditsResponse;
import nl.obvonix.gygapp.models.ServerResponse;
import nl.obvonix.gygapp.models.Settings;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketScanResponse;
import nl.obvonix.gygapp.models.Track;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.UserInfo;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;
import nl.obvonix.gygapp.utils.SyncManager;

/**
 * The REST client of the backend, one call per purpose. Every request carries the session's request
 * parameters and the bearer token; a call made before the device is logged in logs in first. The
 * network runs on one background thread, so calls run in the order they are made, and every answer
 * reaches its listener on the main thread: onStarted first, then the result or onError.
 */
public class DataManager {
    private static final String TAG = DataManager.class.getSimpleName();

    /**
     * The backend setting: the REST base URL and the socket URL. The start and the tests point
     * them at a local server.
     */
    private static String baseUrl = "https://api.app-backend.example/";
    private static String socketUrl = "https://app.socket-server.example:3000/";

    private final Context context;
    private final SessionManager sessionManager;
    private final Gson gson;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The last login's answer; null until the device is logged in, and again after the server
     * refused the token.
     */
    private volatile AuthResponse authResponse;

    /**
     * Turns a successful answer into what runs on the main thread. It runs on the network thread.
     */
    private interface Result {
        Runnable onAnswer(JsonObject answer, ApiResponseListener listener);
    }

    private static class ApiException extends Exception {
        private final ErrorResponse error;

        ApiException(ErrorResponse error) {
            super(error.getError());
            this.error = error;
        }
    }

    public DataManager(Context context) {
        this.context = context;
        this.sessionManager = new SessionManager(context);
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        builder.registerTypeAdapter(int.class, new IntegerTypeAdapter());
        this.gson = builder.create();
    }

    public static void setServerUrls(String baseUrl, String socketUrl) {
        DataManager.baseUrl = baseUrl;
        DataManager.socketUrl = socketUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getSocketUrl() {
        return socketUrl;
    }

    public String getAuthorizationHeader() {
        AuthResponse auth = authResponse;
        return "Bearer " + (auth != null ? auth.getToken() : "");
    }

    /**
     * Answers with the current login, or logs the device in with its uuid and password (new random
     * ones are registered and then saved).
     */
    public void ensureAuthenticated(ApiResponseListener listener) {
        final ApiResponseListener l = listener != null ? listener : new EmptyApiResponseListener();
        executor.execute(() -> {
            try {
                final AuthResponse auth = authResponse != null ? authResponse : login();
                mainHandler.post(() -> l.onAuthenticated(auth));
            } catch (ApiException e) {
                mainHandler.post(() -> l.onError(e.error));
            }
        });
    }

    /**
     * Downloads what changed since the stored timestamp and stores it; SyncManager then stores the
     * answer's timestamp.
     */
    public void syncEvents(ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("timestamp", sessionManager.getTimestamp());
        call("GET", "sync", fields, listener, (answer, l) -> {
            final EventResponse response = gson.fromJson(answer, EventResponse.class);
            return () -> new SyncManager(context, succeeded -> mainHandler.post(() -> l.onSuccess(succeeded)), true).startSync(response);
        });
    }

    public void updatePushToken() {
        call("POST", "push_token", new JsonObject(), null, (answer, l) -> () -> l.onSuccess(true));
    }

    /**
     * Uploads the liked artists, genres, venues and events. Without force the server keeps likes
     * that are newer than these.
     */
    public void syncFavorites(boolean force, ApiResponseListener listener) {
        Likes likes = new Likes();
        likes.setArtistIds(Artist.getArtistIds());
        likes.setGenreIds(Genre.getGenreIds());
        likes.setVenueIds(Venue.getVenueIds());
        likes.setEventIds(Event.getEventIds());
        likes.setTimestamp(System.currentTimeMillis() / 1000);
        JsonObject fields = gson.toJsonTree(likes).getAsJsonObject();
        fields.addProperty("force", force);
        call("POST", "likes", fields, listener, (answer, l) -> () -> l.onSuccess(true));
    }

    /**
     * The deeplink leads to the events (or tickets) the code is for, when the server names any.
     */
    public void redeemPromoCode(String code, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("code", code);
        call("POST", "promo_codes/redeem", fields, listener, (answer, l) -> {
            final ServerResponse response = gson.fromJson(answer, ServerResponse.class);
            Deeplink deeplink = null;
            if (response.getEventIds() != null && !response.getEventIds().isEmpty()) {
                deeplink = new Deeplink(response.getEventIds(), true);
            } else if (response.getTicketIds() != null && !response.getTicketIds().isEmpty()) {
                deeplink = new Deeplink(response.getTicketIds(), false);
            }
            final Deeplink link = deeplink;
            return () -> l.onPromoCodeResult(response.getPromoCode(), link);
        });
    }

    public void refreshUser(ApiResponseListener listener) {
        call("GET", "user", new JsonObject(), listener, (answer, l) -> {
            final User user = gson.fromJson(answer.get("user"), User.class);
            return () -> {
                user.save();
                l.onSuccess(true);
            };
        });
    }

    /**
     * Sends the edited user info; the user the server answers with is stored.
     */
    public void updateUser(UserInfo info, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.add("user_info", gson.toJsonTree(info));
        call("POST", "user", fields, listener, (answer, l) -> {
            final User user = gson.fromJson(answer.get("user"), User.class);
            return () -> {
                user.save();
                l.onSuccess(true);
            };
        });
    }

    public void refreshQredits(ApiResponseListener listener) {
        call("GET", "qredits", new JsonObject(), listener, (answer, l) -> {
            final QreditsResponse response = gson.fromJson(answer, QreditsResponse.class);
            return () -> {
                for (Qredit qredit : response.getQredits()) {
                    qredit.save();
                }
                l.onSuccess(true);
            };
        });
    }

    /**
     * The user's qredits and the qredit discounts on the tickets of event requestId.
     */
    public void getQredits(int requestId, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("event_id", requestId);
        call("GET", "qredits", fields, listener, (answer, l) -> {
            final QreditsResponse response = gson.fromJson(answer, QreditsResponse.class);
            return () -> l.onQreditsLoaded(response);
        });
    }

    /**
     * Links a Facebook account to the user. With force a link to another user moves to this one.
     */
    public void linkFacebookAccount(String facebookId, boolean force, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("facebook_id", facebookId);
        fields.addProperty("force", force);
        call("POST", "facebook", fields, listener, (answer, l) -> {
            final User user = gson.fromJson(answer.get("user"), User.class);
            return () -> {
                user.save();
                l.onSuccess(true);
            };
        });
    }

    /**
     * Enters the user in the contest and stores the contest, its rules and the user's entries.
     */
    public void refreshContest(int contestId, ApiResponseListener listener) {
        call("GET", "contests/" + contestId, new JsonObject(), listener, (answer, l) -> {
            final EventResponse response = gson.fromJson(answer, EventResponse.class);
            return () -> new SyncManager(context, succeeded -> mainHandler.post(() -> l.onSuccess(succeeded)), false).startSync(response);
        });
    }

    /**
     * The ticket code (or the code that holds this sub code), with its image.
     */
    public void loadTicketCode(String code, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("code", code);
        call("GET", "ticket_codes", fields, listener, (answer, l) -> {
            final ServerResponse response = gson.fromJson(answer, ServerResponse.class);
            return () -> l.onTicketCodeLoaded(response.getTicketCode());
        });
    }

    public void fetchTicketCode(TicketCode ticketCode, ApiResponseListener listener) {
        loadTicketCode(ticketCode.getCode(), listener);
    }

    public void sendTicketScans(List<OfflineTicketScan> scans, ApiResponseListener listener) {
        JsonObject fields = gson.toJsonTree(OfflineTicketScan.convertToKeyValuePair(scans)).getAsJsonObject();
        call("POST", "ticket_scans", fields, listener, (answer, l) -> {
            final TicketScanResponse response = gson.fromJson(answer, TicketScanResponse.class);
            return () -> l.onTicketScanResult(response);
        });
    }

    /**
     * A track of the SoundCloud user, to preview the artist's music.
     */
    public void loadTrack(String soundcloudUserId, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("soundcloud_user_id", soundcloudUserId);
        call("GET", "tracks", fields, listener, (answer, l) -> {
            final Track track = gson.fromJson(answer.get("track"), Track.class);
            return () -> l.onTrackLoaded(track);
        });
    }

    /**
     * The iDEAL banks a payment can start at.
     */
    public void getIssuers(ApiResponseListener listener) {
        call("GET", "issuers", new JsonObject(), listener, (answer, l) -> {
            final ServerResponse response = gson.fromJson(answer, ServerResponse.class);
            return () -> l.onIssuersLoaded(response.getIssuers());
        });
    }

    /**
     * Buys or reserves amount tickets. The answer holds the purchase and, when there is something
     * to pay, its unpaid payment with the page to pay on; a free order is complete at once. The
     * issuer (0 for none) and the payment number (a bank account or phone number, or null) are what
     * the payment method asks for.
     */
    public void createPurchase(int ticketId, int amount, int paymentMethodId, int qreditTypeId, int issuerId, String paymentNumber, ApiResponseListener listener) {
        JsonObject fields = new JsonObject();
        fields.addProperty("ticket_id", ticketId);
        fields.addProperty("amount", amount);
        fields.addProperty("payment_method_id", paymentMethodId);
        fields.addProperty("qredit_type_id", qreditTypeId);
        fields.addProperty("issuer_id", issuerId);
        fields.addProperty("payment_number", paymentNumber);
        call("POST", "purchases", fields, listener, (answer, l) -> {
            final ServerResponse response = gson.fromJson(answer, ServerResponse.class);
            return () -> l.onServerResponse(response);
        });
    }

    public void getPayment(int paymentId, ApiResponseListener listener) {
        call("GET", "payments/" + paymentId, new JsonObject(), listener, (answer, l) -> {
            final ServerResponse response = gson.fromJson(answer, ServerResponse.class);
            return () -> l.onPaymentLoaded(response.getPayment());
        });
    }

    /**
     * Uber's price estimates for a ride from from_latitude/from_longitude to to_latitude/to_longitude,
     * as the answer's products.
     */
    public void getUberEstimate(Map<String, Double> parameters, ApiResponseListener listener) {
        call("GET", "uber/estimates", gson.toJsonTree(parameters).getAsJsonObject(), listener, (answer, l) -> {
            final ServerResponse response = gson.fromJson(answer, ServerResponse.class);
            return () -> l.onServerResponse(response);
        });
    }

    private void call(final String method, final String path, final JsonObject fields, ApiResponseListener listener, final Result result) {
        final ApiResponseListener l = listener != null ? listener : new EmptyApiResponseListener();
        executor.execute(() -> {
            mainHandler.post(l::onStarted);
            try {
                if (authResponse == null) {
                    login();
                }
                mainHandler.post(result.onAnswer(send(method, path, sessionManager.getRequestParams(), fields), l));
            } catch (ApiException e) {
                Log.e(TAG, method + " " + path + " failed: " + e.error);
                mainHandler.post(() -> l.onError(e.error));
            } catch (RuntimeException e) {
                Log.e(TAG, method + " " + path + " failed", e);
                mainHandler.post(() -> l.onError(new ErrorResponse(0, e.toString())));
            }
        });
    }

    /**
     * Runs on the network thread. The credentials are saved once the server has accepted them; the
     * settings and the user are stored on the main thread.
     */
    private AuthResponse login() throws ApiException {
        Map<String, String> params = sessionManager.getRequestParams();
        final AuthResponse auth = gson.fromJson(send("POST", "auth", params, new JsonObject()), AuthResponse.class);
        sessionManager.saveCredentials(params);
        authResponse = auth;
        mainHandler.post(() -> {
            Settings.save(context, auth.getSettings());
            MyApp.getNavigationManager().setTutorials(auth.getSettings().getTutorials());
            if (auth.getUser() != null) {
                auth.getUser().save();
            }
        });
        return auth;
    }

    /**
     * GET sends the parameters and fields in the query, POST as one JSON body.
     */
    private JsonObject send(String method, String path, Map<String, String> params, JsonObject fields) throws ApiException {
        JsonObject request = gson.toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            request.add(field.getKey(), field.getValue());
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/").append(path);
            if (method.equals("GET")) {
                String separator = "?";
                for (Map.Entry<String, JsonElement> member : request.entrySet()) {
                    if (member.getValue().isJsonPrimitive()) {
                        url.append(separator).append(URLEncoder.encode(member.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(member.getValue().getAsString(), "UTF-8"));
                        separator = "&";
                    }
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            if (authResponse != null) {
                connection.setRequestProperty("Authorization", getAuthorizationHeader());
            }
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            JsonElement json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            if (code >= 200 && code < 300) {
                return json.getAsJsonObject();
            }
            if (code == 401) {
                // The token is no longer valid, so the next call logs in again.
                authResponse = null;
            }
            ErrorResponse error = json.isJsonObject() ? gson.fromJson(json, ErrorResponse.class) : null;
            throw new ApiException(error != null && error.getStatus() != 0 ? error : new ErrorResponse(code, body));
        } catch (IOException | JsonParseException | IllegalStateException e) {
            throw new ApiException(new ErrorResponse(0, e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8").trim();
        }
    }
}
