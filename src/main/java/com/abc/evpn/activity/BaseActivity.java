/*
 * Base for every screen of the app. onCreate measures the display, builds a table of localized
 * country names and loads the server list from a raw resource. On screens other than home it also
 * shows an up arrow that finishes the screen. Subclasses call super.onCreate first so these fields
 * are set before they use them. The connection lives in a static field shared by all screens;
 * connectTo hands a country to the server list screen, and the disconnect menu item clears the
 * connection and rebuilds the screen so its menu follows.
 */
package com.abc.evpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.abc.evpn.e.Country;
import com.abc.evpn.e.Server;
import com.abc.evpn.e.ServerRepository;
import com.turbo.vpnfree.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity {

    // The server connected to, the same for every screen; null while none is.
    protected static Server currentConnection;

    protected int screenWidth;
    protected int screenHeight;
    // Country code to the country's name in the user's language.
    protected Map<String, String> countryNames = new HashMap<>();
    protected ServerRepository serverRepository;

    public static void logEvent(String event) {
        Log.i("Event", event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sizes are in pixels and read once per creation, so a rotation gives new values only
        // because the activity is created again.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Keys are the two-letter ISO codes; the names follow the default locale at the time the
        // screen is created.
        for (String code : Locale.getISOCountries())
            countryNames.put(code, new Locale("", code).getDisplayCountry());
        // The repository is rebuilt from the resource on every screen creation, so each screen
        // holds its own copy of the list.
        serverRepository = new ServerRepository(getResources().openRawResource(R.raw.servers));
        // The up arrow leads to onSupportNavigateUp below, which only finishes this screen; a
        // subclass returns true from isHomeScreen to keep it off.
        if (!isHomeScreen())
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected boolean isHomeScreen() {
        return false;
    }

    protected Country randomCountry() {
        List<Country> countries = serverRepository.getCountries();
        // Null when the list has no countries; otherwise each is equally likely, e.g. with 4
        // countries nextInt(4) gives an index from 0 to 3.
        return countries.isEmpty() ? null : countries.get(new Random().nextInt(countries.size()));
    }

    // Opens the country's servers; with connectNow it connects at once, to a random one with randomServer.
    protected void connectTo(Country country, boolean randomServer, boolean connectNow) {
        Intent intent = new Intent(this, VPNListActivity.class);
        intent.putExtra("country", country.getCode());
        intent.putExtra("randomServer", randomServer);
        intent.putExtra("connectNow", connectNow);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added only while connected; recreate after a disconnect rebuilds the menu
        // without it.
        if (currentConnection != null)
            menu.add(Menu.NONE, R.id.disconnect, Menu.NONE, R.string.disconnect);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.disconnect)
            return super.onOptionsItemSelected(item);
        currentConnection = null;
        recreate();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
