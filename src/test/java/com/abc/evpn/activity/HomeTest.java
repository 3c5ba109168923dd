package com.abc.evpn.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.abc.evpn.e.Country;
import com.abc.evpn.e.Server;
import com.abc.evpn.e.ServerRepository;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.turbo.vpnfree.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private static ServerRepository repository(String rows) {
        return new ServerRepository(new ByteArrayInputStream(rows.getBytes()));
    }

    @Test
    public void homeShowsServerCountAndNoConnection() {
        MainActivity home = launch().get();
        assertEquals("6 servers", text(home, R.id.centree));
        assertEquals("No VPN Connected", text(home, R.id.elapse2));
    }

    @Test
    public void randomConnectionConnectsToServerOfPickedCountry() throws Exception {
        ActivityController<MainActivity> home = launch();
        home.get().findViewById(R.id.homeBtnRandomConnection).performClick();
        Intent intent = next(home.get());
        VPNListActivity list = open(intent);
        assertTrue(list.isFinishing());
        assertEquals(intent.getStringExtra("country"), BaseActivity.currentConnection.getCountry().getCode());
        home.pause().resume();
        assertEquals("Connected", text(home.get(), R.id.elapse2));
    }

    @Test
    public void randomConnectionWithoutServersNamesACountry() {
        MainActivity home = launch().get();
        home.serverRepository = repository("");
        home.homeOnClick(home.findViewById(R.id.homeBtnRandomConnection));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("No server found, not even in \\S.*"));
        assertNull(next(home));
    }

    @Test
    public void disconnectShowsNoVpnConnected() {
        BaseActivity.currentConnection = new Server("jp1.vpn.example", "192.0.2.30", new Country("JP", "Japan"));
        ActivityController<MainActivity> home = launch();
        assertEquals("Connected", text(home.get(), R.id.elapse2));
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = home.get().findViewById(R.id.toolbarr);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.disconnect, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BaseActivity.currentConnection);
        assertEquals("No VPN Connected", text(home.get(), R.id.elapse2));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((Toolbar) home.get().findViewById(R.id.toolbarr)).getMenu().findItem(R.id.disconnect));
    }

    @Test
    public void chosenCountryListsItsServersAndConnects() throws Exception {
        ActivityController<MainActivity> home = launch();
        home.get().findViewById(R.id.homeBtnChooseCountry).performClick();
        ListView countries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.homeCountryList);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < countries.getAdapter().getCount(); i++)
            names.add(countries.getAdapter().getItem(i));
        assertEquals(Arrays.asList("United States", "Germany", "Japan", "United Kingdom"), names);

        countries.performItemClick(null, 1, 1);
        VPNListActivity list = open(next(home.get()));
        ListView servers = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, servers.getAdapter().getCount());
        assertEquals("de2.vpn.example\n198.51.100.21", servers.getAdapter().getItem(1));
        servers.performItemClick(null, 1, 1);
        assertEquals("de2.vpn.example", BaseActivity.currentConnection.getHost());
        assertTrue(list.isFinishing());
        home.pause().resume();
        assertEquals("Connected", text(home.get(), R.id.elapse2));
    }

    @Test
    public void introShowsUntilOk() {
        launch();
        Dialog intro = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collectTexts(intro.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("Free VPN"));
        assertTrue(texts.contains(RuntimeEnvironment.getApplication().getString(R.string.mainText)));
        button(intro.getWindow().getDecorView(), "Ok").performClick();
        assertFalse(intro.isShowing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("evpnhomeint", false));

        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == intro.getClass()).count());
    }

    @Test
    public void arcMoveEventSetsCountAgain() {
        MainActivity home = launch().get();
        home.serverRepository = repository("fr1.vpn.example,192.0.2.50,FR,France\n");
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals("1 servers", text(home, R.id.centree));
    }

    @Test
    public void consentChoiceIsStoredAndAskedOnce() {
        MainActivity home = launch().get();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form);
        assertEquals("Non-personalized ads", form.getListView().getAdapter().getItem(1));
        form.getListView().performItemClick(null, 1, 1);
        AdView banner = home.findViewById(R.id.admob_adview);
        assertEquals("1", banner.getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        launch();
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof android.widget.TextView)
            texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static Button button(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label))
            return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
