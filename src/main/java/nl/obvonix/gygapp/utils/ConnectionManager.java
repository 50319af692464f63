/*
 * Keeps one socket.io connection to the event server open while the app is in the foreground, and
 * tracks whether local event data is live. A connection attempt runs in this order:
 * ensureAuthenticated, then createSocket, the socket's connect event, the auth emit, the welcome
 * reply, startSync, and finally LIVE. Every failure path runs through onConnectionFailed or
 * onSocketError, which tear the socket down and retry with a randomized exponential backoff. State
 * changes from socket and API callbacks are posted to the main looper. Activity lifecycle
 * callbacks decide when the app counts as backgrounded and when to reconnect.
 */
package nl.obvonix.gygapp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.nkzawa.emitter.Emitter;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.net.URISyntaxException;
import java.util.Random;

import nl.obvonix.gygapp.adapters.IntegerTypeAdapter;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.managers.SessionManager;
import nl.obvonix.gygapp.models.AuthResponse;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.EventResponse;

public class ConnectionManager implements Application.ActivityLifecycleCallbacks {
  private static final String TAG = ConnectionManager.class.getSimpleName();

  private Context context;
  private SessionManager sessionStore;

  /**
   * socketState follows the transport and auth handshake. syncState follows the whole pipeline and
   * decides whether connect() or reconnect() may start a new attempt.
   */
  private SocketState socketState = SocketState.NOT_CONNECTED;
  private SyncState syncState = SyncState.NOT_CONNECTED;

  private boolean paused = false;
  /**
   * Starts true, so the connect() call in the constructor returns at once. The real first attempt
   * begins when onActivityResumed clears this flag.
   */
  private boolean inBackground = true;
  /**
   * Guards against posting reconnectRunnable twice. It is cleared when the runnable runs or is
   * cancelled.
   */
  private boolean reconnectScheduled = false;
  /**
   * Counts attempts since the last LIVE state and feeds the backoff exponent. setSyncState resets
   * it to zero on LIVE.
   */
  private int reconnectAttempts = 0;

  private Socket socket = null;
  /**
   * A no-argument Handler binds to the looper of the thread that constructs this object, so
   * delayed reconnects and background detection run there.
   */
  private Handler reconnectHandler = new Handler();
  private Runnable reconnectRunnable = new Runnable() {
    @Override
    public void run() {
      // Cleared before connecting so a failure during this attempt can schedule the next retry.
      reconnectScheduled = false;
      connect();
    }
  };

  // Disconnects once the app has stayed paused for a short while
  private Handler backgroundHandler = new Handler();
  private Runnable backgroundRunnable = new Runnable() {
    @Override
    public void run() {
      // Cancels a pending retry so no reconnect fires while the app is in the background.
      if (reconnectScheduled) {
        reconnectHandler.removeCallbacks(reconnectRunnable);
        reconnectScheduled = false;
      }
      Log.e(TAG, "App went into the background -- disconnecting socket");
      disconnectSocket();
      setSyncState(SyncState.NOT_CONNECTED);
      paused = false;
      inBackground = true;
    }
  };

  public enum SocketState {
    NOT_CONNECTED,
    CONNECTING,
    AUTHENTICATING,
    CONNECTED
  }

  public enum SyncState {
    NOT_CONNECTED,
    CONNECTING,
    SYNCING,
    LIVE,
    FAILED
  }

  public ConnectionManager(Application application) {
    this.context = application;
    application.registerActivityLifecycleCallbacks(this);
    sessionStore = new SessionManager(context);
    connect();
  }

  private void connect() {
    // Attempts are skipped in the background. onActivityResumed calls connect() again when the app
    // returns.
    if (inBackground) {
      return;
    }
    // An attempt is already in flight. LIVE, FAILED and NOT_CONNECTED all let a new attempt start.
    if (syncState == SyncState.CONNECTING || syncState == SyncState.SYNCING) {
      return;
    }
    setSyncState(SyncState.CONNECTING);
    // The count rises before the outcome is known, so the first failure's backoff already uses a 2
    // s cap.
    reconnectAttempts++;
    MyApp.getDataManager().ensureAuthenticated(new EmptyApiResponseListener() {
      @Override
      public void onAuthenticated(AuthResponse authResponse) {
        super.onAuthenticated(authResponse);
        // The app may have gone to the background while authentication was running asynchronously.
        if (inBackground) {
          return;
        }
        createSocket();
      }

      @Override
      public void onError(ErrorResponse errorResponse) {
        super.onError(errorResponse);
        onConnectionFailed();
      }
    });
  }

  private void createSocket() {
    if (this.socket != null) {
      Log.e(TAG, "Socket already exists, not setting up again");
      return;
    }
    try {
      IO.Options opts = new IO.Options();
      // Gives the socket its own manager with built-in reconnection off, so every retry goes
      // through scheduleReconnect. The 10 s limit surfaces as connect_timeout.
      opts.forceNew = true;
      opts.multiplex = false;
      opts.reconnection = false;
      opts.timeout = 10000;
      this.socket = IO.socket(nl.obvonix.gygapp.api.DataManager.getSocketUrl(), opts);
    } catch (URISyntaxException ex) {
      Log.e(TAG, ex.getMessage());
    }
    // The socket is still null here if the URL could not be parsed.
    if (this.socket == null) {
      Log.e(TAG, "Failed to create socket");
      onSocketError();
      return;
    }
    Log.e(TAG, "connecting socket");
    this.socket.on("connect_error", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        Log.e(TAG, "Socket connection error");
        // Removing the handshake listeners makes a failure report only once, through a single
        // onSocketError call.
        socket.off("connect");
        socket.off("connect_error");
        socket.off("connect_timeout");
        socket.off("disconnect");
        onSocketError();
      }
    });

    this.socket.on("connect_timeout", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        Log.e(TAG, "Socket connection timeout");
        socket.off("connect");
        socket.off("connect_error");
        socket.off("connect_timeout");
        socket.off("disconnect");
        onSocketError();
      }
    });

    this.socket.on("disconnect", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        Log.e(TAG, "Socket disconnected" + (args.length > 0 ? " - " + args[0].toString() : ""));
        socket.off("disconnect");
        onSocketDisconnected();
      }
    });

    this.socket.on("connect", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        Log.e(TAG, "Socket connected, sending auth");
        // After a successful connect, later drops are reported only by the disconnect listener,
        // which stays registered.
        socket.off("connect");
        socket.off("connect_error");
        socket.off("connect_timeout");
        onAuthenticating();
        JsonObject auth = new JsonObject();
        auth.addProperty("id", sessionStore.getAndroidId());
        // Sends the device id and the bearer token without its "Bearer " prefix. The server's
        // welcome event marks the auth as accepted.
        auth.addProperty("token", MyApp.getDataManager().getAuthorizationHeader().replace("Bearer ", ""));
        socket.emit("auth", auth);
      }
    });

    this.socket.on("welcome", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        Log.e(TAG, "Socket auth accepted");
        socket.off("welcome");
        onAuthenticated();
      }
    });

    this.socket.on("update", new Emitter.Listener() {
      @Override
      public void call(Object... args) {
        // A missing payload is parsed as an empty object.
        String json = args.length > 0 ? args[0].toString() : "{}";
        Log.e(TAG, "Socket update received - " + json);

        GsonBuilder eventBuilder = new GsonBuilder();
        // The same adapter is registered for boxed and primitive ints, so both field kinds parse
        // the same way.
        eventBuilder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        eventBuilder.registerTypeAdapter(int.class, new IntegerTypeAdapter());
        Gson gson = eventBuilder.create();

        try {
          EventResponse eventResponse = gson.fromJson(json, EventResponse.class);
          SyncManager updateSyncer = new SyncManager(context, new SyncManager.SyncCallback() {
            @Override
            public void onSyncFinished(boolean success) {
              Log.e(TAG, "Socket updated processed: " + (success ? "success" : "failed"));
            }
          }, false);
          updateSyncer.startSync(eventResponse);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // Socket events arrive on socket.io threads, and each handler above posts back to the main
    // looper.
    setSocketState(SocketState.CONNECTING);
    this.socket.connect();
  }

  private void scheduleReconnect() {
    // Repeated failures before the runnable fires collapse into one pending retry.
    if (!reconnectScheduled) {
      reconnectScheduled = true;
      int delay = computeBackoffDelay();
      Log.e(TAG, "Reconnecting in " + ((double) delay) / 1000 + " seconds");
      reconnectHandler.postDelayed(reconnectRunnable, delay);
    }
  }

  private void onConnectionFailed() {
    // Runs on the main looper so state changes from socket and API threads are applied in order on
    // one thread.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        setSyncState(SyncState.FAILED);
        disconnectSocket();
        scheduleReconnect();
      }
    });
  }

  private void onLive() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        setSyncState(SyncState.LIVE);
      }
    });
  }

  private void onAuthenticated() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        setSocketState(SocketState.CONNECTED);
        startSync();
      }
    });
  }

  private void onAuthenticating() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        setSocketState(SocketState.AUTHENTICATING);
      }
    });
  }

  private void onSocketDisconnected() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        // CONNECTING means auth never reached startSync, so the drop is handled like a connect
        // error.
        if (syncState == SyncState.CONNECTING) {
          onSocketError();
        } else {
          disconnectSocket();
          // During SYNCING the state is left alone. The sync callback then sees socketState
          // NOT_CONNECTED and calls onConnectionFailed.
          if (syncState != SyncState.SYNCING) {
            setSyncState(SyncState.NOT_CONNECTED);
            scheduleReconnect();
          }
        }
      }
    });
  }

  private void onSocketError() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        // Still syncs over the API without a socket. Once disconnectSocket has cleared a socket,
        // socketState is NOT_CONNECTED, so a successful sync ends in onConnectionFailed and a
        // scheduled retry rather than LIVE.
        disconnectSocket();
        startSync();
      }
    });
  }

  // Random delay up to an exponentially growing cap of at most one minute
  private int computeBackoffDelay() {
    int maxDelay = 60 * 1000;
    int baseDelay = 1 * 1000; //1 seconds
    int multiplier = 2;

    // With reconnectAttempts 3 the cap is 1000 * 2^3 = 8000 ms. With 6 it is 64000, clamped to
    // 60000 below. The exponent stops at 10 so the product stays within int range.
    int delay = baseDelay * ((int) Math.pow(multiplier, Math.min(reconnectAttempts, 10)));
    delay = Math.min(maxDelay, delay);
    // Picks a uniform delay in [0, cap). The cap is at least 1000 because 2^0 is 1, so nextInt
    // always gets a positive bound.
    return new Random().nextInt(delay);
  }

  private void setSocketState(SocketState newState) {
    Log.e(TAG, "Socket state: " + socketState.toString() + " => " + newState.toString());
    socketState = newState;
  }

  private void setSyncState(SyncState newState) {
    Log.e(TAG, "Sync state: " + syncState.toString() + " => " + newState.toString());
    syncState = newState;
    if (newState == SyncState.LIVE) {
      reconnectAttempts = 0;
    }
  }

  private void startSync() {
    Log.e(TAG, "Starting sync");
    setSyncState(SyncState.SYNCING);
    MyApp.getDataManager().syncEvents(new EmptyApiResponseListener() {
      @Override
      public void onSuccess(boolean status) {
        super.onSuccess(status);
        Log.e(TAG, "finished sync, " + (status ? "success" : "failed"));
        // LIVE needs both a successful sync and an authenticated socket. A socket that dropped
        // during the sync turns success into a failure.
        if (status && socketState == SocketState.CONNECTED) {
          onLive();
        } else {
          onConnectionFailed();
        }
      }

      @Override
      public void onError(ErrorResponse errorResponse) {
        super.onError(errorResponse);
        onConnectionFailed();
      }
    });
  }

  private void disconnectSocket() {
    if (socket != null) {
      socket.off("connect_error");
      socket.off("connect_timeout");
      socket.off("disconnect");
      socket.off("connect");
      socket.off("welcome");
      socket.off("update");
      // Listeners are removed before disconnecting so the disconnect event does not call
      // onSocketDisconnected for a teardown that was asked for.
      socket.disconnect();
      socket = null;
      setSocketState(SocketState.NOT_CONNECTED);
    }
  }

  public SyncState getSyncState() {
    return syncState;
  }

  /**
   * Ignored in the background or while an attempt is in flight. Otherwise it drops any current
   * socket and starts a fresh attempt.
   */
  public void reconnect() {
    if (inBackground) {
      return;
    }
    if (syncState == SyncState.CONNECTING || syncState == SyncState.SYNCING) {
      return;
    }
    disconnectSocket();
    connect();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {
    // A resume within 500 ms of a pause, as when switching between activities, cancels the pending
    // background disconnect.
    if (paused) {
      backgroundHandler.removeCallbacks(backgroundRunnable);
      paused = false;
    }
    if (inBackground) {
      inBackground = false;
      Log.e(TAG, "App came out of background -- reconnecting");
      connect();
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // If no activity resumes within 500 ms, backgroundRunnable marks the app backgrounded and
    // drops the socket.
    paused = true;
    backgroundHandler.postDelayed(backgroundRunnable, 500);
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }
}
