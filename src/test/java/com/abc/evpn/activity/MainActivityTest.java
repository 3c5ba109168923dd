/*
 * Drives the app under Robolectric through the home screen's buttons and drawer. The tests check
 * the server count and connection status, random and chosen-country connections, the consent form
 * and intro on first launch, and the drawer's links. They also run the speed test against a local
 * HTTP server and exercise the two tool screens. Each test starts with no connection, because the
 * connection is a static field that would otherwise carry over between tests. Helpers launch each
 * activity from the intent an earlier screen started, so a chain of screens runs as it would in
 * the app.
 */
package com.abc.evpn.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.abc.evpn.e.ServerRepository;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;
import com.turbo.vpnfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noConnection() {
        BaseActivity.currentConnection = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        // Looks up the activity class by the intent's component name and takes it through create,
        // start and resume with that intent, so its extras reach onCreate.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    // Opens the app as a launcher does.
    static ActivityController<MainActivity> launch() throws Exception {
        // Start uses this too, which is why it is not private.
        return start(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()));
    }

    private static Intent next(Activity activity) {
        // Takes the next started intent off the shadow's queue, so repeated calls return later
        // intents in turn, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent) throws Exception {
        return MainActivityTest.<T>start(intent).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent select(MainActivity home, int item) {
        // The drawer must report the item handled; the intent that item started is then returned.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0));
        return next(home);
    }

    @Test
    public void homeShowsServersAndRandomConnectionConnectsUntilDisconnect() throws Exception {
        ActivityController<MainActivity> home = launch();
        // The bundled list is expected to hold six servers, with nothing connected yet.
        assertEquals("6 servers", text(home.get(), R.id.centree));
        assertEquals("No VPN Connected", text(home.get(), R.id.elapse2));
        home.get().findViewById(R.id.homeBtnRandomConnection).performClick();
        Intent intent = next(home.get());
        // With connectNow set by the home button, the list screen connects in onCreate and is
        // already finishing.
        assertTrue(open(intent).isFinishing());
        // The chosen server must belong to the country the intent named.
        assertEquals(intent.getStringExtra("country"), BaseActivity.currentConnection.getCountry().getCode());
        // Pausing and resuming lets the home screen read the new connection.
        home.pause().resume();
        assertEquals("Connected", text(home.get(), R.id.elapse2));

        // Runs pending main-thread work before the menu is used and again before the result is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(((Toolbar) home.get().findViewById(R.id.toolbarr)).getMenu().performIdentifierAction(R.id.disconnect, 0));
        ShadowLooper.idleMainLooper();
        assertNull(BaseActivity.currentConnection);
        assertEquals("No VPN Connected", text(home.get(), R.id.elapse2));
    }

    @Test
    public void withoutServersRandomConnectionNamesACountryAndArcEventRecounts() throws Exception {
        MainActivity home = launch().get();
        // An empty stream gives a repository with no countries, so randomCountry returns null.
        home.serverRepository = new ServerRepository(new ByteArrayInputStream(new byte[0]));
        home.homeOnClick(home.findViewById(R.id.homeBtnRandomConnection));
        // The toast then names a random country, matched only as a non-space character followed by
        // anything.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("No server found, not even in \\S.*"));
        // Advancing the clock 3.1 seconds lets a delayed update redraw the count from the swapped
        // repository, which now holds no servers.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals("0 servers", text(home, R.id.centree));
    }

    @Test
    public void chosenCountryListsItsServersAndConnects() throws Exception {
        ActivityController<MainActivity> home = launch();
        home.get().findViewById(R.id.homeBtnChooseCountry).performClick();
        ListView countries = shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.homeCountryList);
        // The popup lists four countries, the fourth shown by its full localized name.
        assertEquals(4, countries.getCount());
        assertEquals("United Kingdom", countries.getItemAtPosition(3));

        // Country 1 leads to a list whose second row is host, newline, address, as VPNListActivity
        // builds it.
        countries.performItemClick(null, 1, 1);
        VPNListActivity list = open(next(home.get()));
        ListView servers = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("de2.vpn.example\n198.51.100.21", servers.getItemAtPosition(1));
        // A tap on that row stores its server as the connection.
        servers.performItemClick(null, 1, 1);
        assertEquals("de2.vpn.example", BaseActivity.currentConnection.getHost());
        home.pause().resume();
        assertEquals("Connected", text(home.get(), R.id.elapse2));
    }

    @Test
    public void firstLaunchAsksConsentAndShowsIntroOnce() throws Exception {
        launch();
        // The first dialog shown is the consent form; choosing item 1 stores NON_PERSONALIZED
        // under "status" in the "consent" preferences.
        AlertDialog form = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Non-personalized ads", form.getListView().getItemAtPosition(1));
        form.getListView().performItemClick(null, 1, 1);
        assertEquals("NON_PERSONALIZED", getApplication().getSharedPreferences("consent", 0).getString("status", null));

        // The intro comes second; confirming it dismisses it and sets "evpnhomeint" in "config".
        AlertDialog intro = (AlertDialog) ShadowDialog.getShownDialogs().get(1);
        assertEquals("Free VPN", shadowOf(intro).getTitle());
        assertEquals(getApplication().getString(R.string.mainText), shadowOf(intro).getMessage());
        intro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(intro.isShowing());
        assertTrue(getApplication().getSharedPreferences("config", 0).getBoolean("evpnhomeint", false));
        // A second launch shows neither dialog again, so the count of shown dialogs stays at two.
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void drawerItemsStartTheirScreens() throws Exception {
        MainActivity home = launch().get();
        // Each drawer item must start the expected screen or link; the share item wraps its intent
        // in a chooser, read back through EXTRA_INTENT.
        assertEquals(SpeedTestActivity.class.getName(), select(home, R.id.nav_speedtest).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), select(home, R.id.nav_home).getComponent().getClassName());
        assertEquals("market://details?id=com.turbo.vpnfree", select(home, R.id.rate_us).getDataString());
        Intent shared = select(home, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=com.turbo.vpnfree"));

        TOSActivity policy = open(select(home, R.id.privacypolicy));
        WebView page = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/privacy-policy", shadowOf(page).getLastLoadedUrl());
        // Up on the policy screen reaches onSupportNavigateUp, which finishes it.
        assertTrue(shadowOf(policy).clickMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());

        select(home, R.id.about_me);
        MaterialDialog about = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version Code : 1", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        // The about dialog's positive button opens the publisher's search in the store app.
        about.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://search?q=pub:Sample Publisher Studio", next(home).getDataString());

        // With no store app, More apps and Rate us fall back to the web.
        for (String web : new String[] {"http://play.google.com/store/search?q=pub:Sample Publisher Studio", "https://play.google.com/store/apps/details?id=com.turbo.vpnfree"})
            shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // With this check on, an intent that no registered activity resolves cannot start, so only
        // the two web intents added above can be opened.
        shadowOf(getApplication()).checkActivities(true);
        assertTrue(select(home, R.id.moreapp).getDataString().startsWith("http://play.google.com/store/search"));
        assertTrue(select(home, R.id.rate_us).getDataString().startsWith("https://play.google.com/store/apps"));
    }

    private static String speedTest(int port) throws Exception {
        // commit writes synchronously, so the URL is stored before the screen reads it.
        getApplication().getSharedPreferences("config", 0).edit().putString("speed_test_url", "http://127.0.0.1:" + port + "/").commit();
        SpeedTestActivity test = open(select(launch().get(), R.id.nav_speedtest));
        test.findViewById(R.id.tool_button).performClick();
        // The download runs on its own thread, so this waits up to 200 rounds of 50 ms, about ten
        // seconds, idling the main looper so the posted text is applied.
        for (int i = 0; i < 200 && text(test, R.id.tool_text).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return text(test, R.id.tool_text);
    }

    @Test
    public void speedTestShowsSpeedOrFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Half a mebibyte, 524 288 zero bytes, with that length declared up front.
            exchange.sendResponseHeaders(200, 1 << 19);
            exchange.getResponseBody().write(new byte[1 << 19]);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        String result = speedTest(port);
        // The speed is expected with exactly two decimals.
        assertTrue(result, result.matches("Download speed: \\d+\\.\\d\\d Mbit/s"));
        // Once the server stops, the same port refuses connections and the error text carries the
        // exception's class name.
        server.stop(0);
        result = speedTest(port);
        assertTrue(result, result.startsWith("Speed test failed: java.net.ConnectException"));
    }

    @Test
    public void boosterEndsOtherAppsAndBatterySaverShowsLevel() throws Exception {
        ActivityManager activityManager = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The process table holds this app and one other, so exactly one end request is expected.
        shadowOf(activityManager).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.turbo.vpnfree", 1, new String[] {"com.turbo.vpnfree"}),
                new ActivityManager.RunningAppProcessInfo("org.example.game", 2, new String[] {"org.example.game"})));
        MainActivity home = launch().get();
        home.findViewById(R.id.button).performClick();
        FragmentWrapperActivity booster = open(next(home));
        assertTrue(text(booster, R.id.tool_text).startsWith("Memory in use: "));
        booster.findViewById(R.id.tool_button).performClick();
        // The shadow records the package last asked to end, which must be the other app.
        assertEquals("org.example.game", shadowOf(activityManager).getBackgroundPackage());
        assertTrue(text(booster, R.id.tool_text).startsWith("Ended 1 apps; "));

        // The saver reads this sticky broadcast back: 21 * 100 / 50 gives the 42 percent asserted
        // below.
        getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        home.findViewById(R.id.CardViewShare).performClick();
        FragmentWrapperActivity saver = open(next(home));
        assertEquals("Battery: 42%, charging", text(saver, R.id.tool_text));
        saver.findViewById(R.id.tool_button).performClick();
        // The settings button must start the system battery saver settings.
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, next(saver).getAction());
    }
}
