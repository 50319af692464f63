/*
 * Checks push handling against the local backend. One test has the main screen start
 * `RegistrationIntentService` and send the push token to the server only when it has changed. The
 * other has a GCM message addressed to Intercom, arriving with the app in the background,
 * forwarded to `GcmIntentService` and shown as a notification. Robolectric records started
 * services but does not run them, so the tests pull the recorded intents and run each service by
 * hand with `buildIntentService` and `onStart`. `deliver` hands a message to the receivers the
 * manifest declares, and `installPlayServices` puts signed Play packages on the device.
 */
package nl.obvonix.gygapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;

import gygserver.BackendServer;

import io.intercom.android.sdk.gcm.GcmIntentService;

import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.services.RegistrationIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: push registration from the main screen, and an Intercom push received. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Started fresh for each test and stopped in `tearDown`.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareDevice();
        TestHost.provideServices();
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainScreenRegistersThePushTokenWithTheServerWhenItChanges() throws Exception {
        // The Play packages are installed before the main screen is built, and the guest is signed
        // in before that as well.
        installPlayServices();
        TestHost.signInAs("seed-guest-device", "guest-password");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TestHost.settle(1000);
        Intent registration = null;
        // Every service the screen started is drained from the queue, and the last
        // `RegistrationIntentService` intent is kept. If none was started, the `assertNotNull`
        // below fails.
        for (Intent started = shadowOf(main).getNextStartedService(); started != null; started = shadowOf(main).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(RegistrationIntentService.class.getName())) {
                registration = started;
            }
        }
        org.junit.Assert.assertNotNull(registration);
        // `onStart` hands the intent to the service, and the settle lets its work and its request
        // to the server finish.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().get().onStart(registration, 1);
        TestHost.settle(1000);
        // The expected value is the token `InstanceID` returns for the app's configured sender id.
        // It must match the `push_token` of devices record 1.
        String token = InstanceID.getInstance(main).getToken(main.getString(R.string.gcm_defaultSenderId), "GCM");
        assertEquals(token, server.getRecord("devices", 1).get("push_token").getAsString());

        // The same token again is not sent again.
        JsonObject device = server.getRecord("devices", 1);
        // Only the server's copy is overwritten. The second run, with start id 2, then leaves
        // `stale` in place, which shows the app compares the token against its own earlier value
        // rather than against the server's.
        device.addProperty("push_token", "stale");
        server.putRecord("devices", device);
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().get().onStart(registration, 2);
        TestHost.settle(1000);
        assertEquals("stale", server.getRecord("devices", 1).get("push_token").getAsString());
    }

    @Test
    public void intercomPushIsShownWhileTheAppIsInTheBackground() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND"); // GCM, the sender
        // The process is described with `IMPORTANCE_CACHED` and installed as the only running
        // process, so the activity manager reports the app as having nothing in the foreground.
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED; // no screen shown
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        app.getSharedPreferences("intercom_sdk_identity", 0).edit().putString("user_id", "1").commit(); // Intercom's user
        // The push is a GCM receive broadcast aimed at this package, carrying Intercom's sender
        // and receiver extras and the text that the notification must show.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("from", "intercom").putExtra("receiver", "intercom_sdk")
                .putExtra("conversation_id", "77").putExtra("author_name", "Support").putExtra("message", "Hello there");
        deliver(push);
        TestHost.settle(100);
        // The receiver's only visible effect is to start a service. That service must be
        // `GcmIntentService`, and it is then run by hand like the registration service above.
        Intent forwarded = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), forwarded.getComponent().getClassName());
        Robolectric.buildIntentService(GcmIntentService.class, forwarded).create().get().onStart(forwarded, 1);
        TestHost.settle(500);
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);
        // The notification is read back by the id 9999997, which it is posted under, and its
        // content text must be the message extra.
        android.app.Notification shown = shadowOf(notifications).getNotification(9999997);
        assertEquals("Hello there", shadowOf(shown).getContentText().toString());

        // A push from Google itself is not Intercom's: nothing is forwarded.
        deliver(new Intent(push).putExtra("from", "google.com/iid"));
        TestHost.settle(100);
        org.junit.Assert.assertNull(shadowOf(app).getNextStartedService());
    }

    // The system hands a GCM message to the receivers the manifest declares for it, as an ordered broadcast.
    private static void deliver(Intent message) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each class name is loaded and given a fresh instance through its no-argument
        // constructor, and that instance is registered for the message's action. A receiver class
        // without such a constructor makes `getDeclaredConstructor` throw.
        for (android.content.pm.ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(message, 0)) {
            app.registerReceiver((android.content.BroadcastReceiver) Class.forName(receiver.activityInfo.name)
                    .getDeclaredConstructor().newInstance(), new android.content.IntentFilter(message.getAction()));
        }
        app.sendOrderedBroadcast(message, null);
    }

    // The device's Play services and Play Store, signed with the certificate the Play services library knows.
    private static void installPlayServices() throws Exception {
        // The static array field `zzx` of class `zzh` is read by reflection, and its first element
        // is taken. Calling `getBytes` from `zze` on that element yields the certificate bytes
        // used as both packages' signature.
        java.lang.reflect.Field certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        certificates.setAccessible(true);
        Object known = java.lang.reflect.Array.get(certificates.get(null), 0);
        java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Both packages get the same large version code and the same single signature.
            info.setLongVersionCode(99999999);
            info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature((byte[]) bytes.invoke(known))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }
}
