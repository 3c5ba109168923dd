/*
 * Runs the app's home screen. onCreate builds the toolbar, drawer and navigation, starts the ad
 * consent check, shows the connection state and server count, and wires the home cards to a
 * country picker, a random connection and two tool screens. Consent flows from requestConsentInfo
 * either straight to an ad loader or to loadConsentForm, whose listener loads ads once the form
 * closes; both loaders first record the chosen status. Drawer taps go through
 * onNavigationItemSelected, which starts an intent or acts in place and closes the drawer.
 * createPopup and loadConsentForm set the popupWindow and consentForm fields that other methods
 * then read.
 */
package com.abc.evpn.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.abc.evpn.e.Country;
import com.abc.evpn.util.Utils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.c.a.a.d;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.a.i;
import com.turbo.vpnfree.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Loaded once in onCreate. Picker rows are built from it in the same order, so a tapped row
     * index i maps straight back to countries.get(i).
     */
    private List<Country> countries;
    /**
     * Stays null until loadConsentForm builds it. showConsentForm checks for null before calling
     * it.
     */
    private ConsentForm consentForm;
    /**
     * Log tag taken from the runtime class's simple name.
     */
    private String tag = this.getClass().getSimpleName();
    /**
     * Holds the popup most recently made by createPopup. The picker's item click dismisses this
     * same reference, so a new popup replaces the old one here.
     */
    private PopupWindow popupWindow;
    /**
     * Anchor for the country picker's showAtLocation. It is set in onCreate, so the picker can
     * only open after that.
     */
    private RelativeLayout homeContainer;
    /**
     * Set GONE in onCreate while arcView3 is made visible. The track, series and events below are
     * still added to this view.
     */
    DecoView arcView2;
    DecoView arcView3;
    /**
     * Shows the formatted total server count. It is written in onCreate and again from the arc
     * event's b callback.
     */
    TextView centerText;
    CardView shareCard;

    /**
     * Logs whether consentForm exists and calls its b() only when it does. It is reached from the
     * form listener's a() callback, and loadConsentForm assigns the field before calling a() on
     * it.
     */
    private void showConsentForm() {
        if (consentForm == null) {
            Log.d(tag, "Consent form is null");
        }

        if (consentForm != null) {
            Log.d(tag, "Showing consent form");
            consentForm.b();
        }
        else {
            Log.d(tag, "Not Showing consent form");
        }
    }

    /**
     * Inflates the layout and sizes a new PopupWindow as fractions of the base class's screenWidth
     * and screenHeight. The landscape or portrait pair is picked by the current orientation.
     * Example: portrait 0.80 × 0.70 on a 1080 × 1920 screen gives 864 × 1344, with the products
     * truncated by the int cast. The window goes into popupWindow and only the content view is
     * returned, so callers find child views in it and show the window through the field.
     */
    private View createPopup(int id, float widthLandScape, float heightLandScape, float widthPortrait, float heightPortrait) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(id, null);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupWindow = new PopupWindow(popupView,
                    (int) (widthLandScape * screenWidth),
                    (int) (heightLandScape * screenHeight));
        } else {
            popupWindow = new PopupWindow(
                    popupView,
                    (int) (widthPortrait * screenWidth),
                    (int) (heightPortrait * screenHeight));

        }

        popupWindow.setOutsideTouchable(false);
        // Focusable so the views inside the popup receive input while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        return popupView;
    }

    /**
     * Positive-button handler of the about dialog. It opens the store app's publisher search and,
     * when no app handles market: links, opens the same search on the Play Store website.
     */
    private void openMarketSearch(MaterialDialog dialog, DialogAction which) {
       Uri uri= Uri.parse("market://search?q=pub:Sample Publisher Studio");
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/search?q=pub:Sample Publisher Studio")));

        }
    }

    /**
     * Ties the toolbar's drawer toggle to the drawer layout.
     */
    private void setupDrawer(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View view) {
            }
        });

        // syncState runs after the toggle is added as a listener, so its icon matches the drawer's
        // current open or closed state.
        toggle.syncState();
    }

    private void openVpnList(Country country) {
        // VPNListActivity receives only the country code, under the extra key "country".
        Intent intent = new Intent(getApplicationContext(), VPNListActivity.class);
        intent.putExtra("country", country.getCode());
        startActivity(intent);
    }

    /**
     * One wrapper screen hosts several tools, and the CODE_ACTIVITY string picks which one. This
     * class passes PHONEBOOSTER and BATTERYSAVER.
     */
    private void openFragment(String activityCode) {
        Intent intent = new Intent(getApplicationContext(), FragmentWrapperActivity.class);
        intent.putExtra("CODE_ACTIVITY", activityCode);
        startActivity(intent);
    }

    private void showCountryPicker() {
        // The picker takes 60 × 80 percent of the screen in landscape and 80 × 70 in portrait.
        View popupView = createPopup(R.layout.choose_country, 0.60f, 0.80f, 0.80f, 0.70f);

        List<String> countryListName = new ArrayList<>();
        for (Country country : countries) {
            String name = country.getName();

            // A name from the base class's countryNames map, keyed by country code, replaces
            // getName when present. Without an entry the country's own name is kept.
            if (countryNames.get(country.getCode()) != null)
                name = countryNames.get(country.getCode());

            // Names are added in the order of countries, which keeps row index i aligned with
            // countries.get(i) in the click handler below.
            countryListName.add(name);
        }

        ListView lv = popupView.findViewById(R.id.homeCountryList);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, countryListName);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup is dismissed first, then the VPN list opens for the tapped country.
                popupWindow.dismiss();
                openVpnList(countries.get(i));
            }
        });

        // Centred over homeContainer with no offset.
        popupWindow.showAtLocation(homeContainer, Gravity.CENTER, 0, 0);
    }

    private void setupNavigation() {

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


    }

    private void showAboutDialog() {

        // Builds the about dialog from the about layout, with a white title and button on the
        // primary dark colour. The MORE APPS button calls openMarketSearch.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .customView(R.layout.about, true)
                .backgroundColor(getResources().getColor(R.color.colorPrimaryDark))
                .titleColorRes(android.R.color.white)
                .positiveText("MORE APPS")
                .positiveColor(getResources().getColor(android.R.color.white))
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .limitIconToDefaultSize()
                .onPositive((dialog1, which) -> openMarketSearch(dialog1,which))
                .build();
        // The version views live in the custom view, so they are looked up through the built
        // dialog before show. Their texts are fixed strings, not read from the package.
        TextView versionCode=(TextView) dialog.findViewById(R.id.version_code);
        TextView versionName=(TextView) dialog.findViewById(R.id.version_name);
        versionCode.setText("Version Code : 1");
        versionName.setText("Version Name : 1.0");
        dialog.show();
    }

    // setup toolbar
    private Toolbar setupToolbar() {
        // The toolbar becomes the support action bar and is returned so setupDrawer can attach the
        // toggle to it.
        Toolbar toolbar = findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        return toolbar;

    }


    /**
     * Asks ConsentInformation for the status tied to the publisher_id string and picks the ad path
     * from the answer.
     */
    private void requestConsentInfo() {

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getString(R.string.publisher_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // PERSONALIZED and NON_PERSONALIZED load ads right away. UNKNOWN loads the consent
                // form when f() returns true and personalized ads otherwise. Any other value does
                // nothing.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(tag, "Showing Personalized ads");
                        loadPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        loadNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        Log.d(tag, "Requesting Consent");
                        if (ConsentInformation.getInstance(getBaseContext()).f()) {
                            loadConsentForm();
                        }
                        else {
                            loadPersonalizedAds();
                        }
                        break;
                    default:
                        break;
                }
            }

            // When the update fails, no ad request is made on this path.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });
    }

    /**
     * Builds the consent form with the privacy policy URL and a listener, stores it in
     * consentForm, then calls a() on it. showConsentForm runs later, from the listener's a()
     * callback.
     */
    private void loadConsentForm() {

        URL privacyUrl=null;
        try {
            // A malformed privacy_policy string leaves privacyUrl null. The stack trace is printed
            // and null goes to the builder.
            privacyUrl = new URL(getString(R.string.privacy_policy));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void a() {
                        Log.d(tag, "Requesting Consent: onConsentFormLoaded");
                        showConsentForm();
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(tag, "Requesting Consent: onConsentFormClosed");
                        // userPrefersAdFree is a Boolean unboxed here. When it is true, only log
                        // lines are written and no ad request is made.
                        if (userPrefersAdFree) {
                            Log.d(tag, "Requesting Consent: User prefers AdFree");

                        }
                        else {
                            Log.d(tag, "Requesting Consent: Requesting consent again");

                            // After the form, UNKNOWN is handled like NON_PERSONALIZED. In
                            // requestConsentInfo, by contrast, UNKNOWN can lead to personalized
                            // ads.
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    loadPersonalizedAds();
                                    break;
                                case NON_PERSONALIZED:
                                case UNKNOWN:
                                    loadNonPersonalizedAds();
                                    break;
                                default:

                                    break;
                            }

                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(tag, "Requesting Consent: onConsentFormError. Error - " +
                                errorDescription);
                    }

                    @Override
                    public void b() {
                        Log.d(tag, "Requesting Consent: onConsentFormOpened");
                    }
                })
                .a()
                .b()
                .c()
                .d();
        // Runs after the assignment above, so consentForm is already set when a listener callback
        // reaches showConsentForm.
        consentForm.a();
    }

    /**
     * Stores PERSONALIZED as the consent status, then requests the banner in admob_adview and an
     * interstitial for interstitial_ad_unit with plain requests. The view lookup needs
     * setContentView to have run first.
     */
    private void loadPersonalizedAds() {
        ConsentInformation.getInstance(this)
                .setConsentStatus(ConsentStatus.PERSONALIZED);
        AdView adView = findViewById(R.id.admob_adview);


        adView.loadAd(new AdRequest.Builder().build());

        // Interstitial
        InterstitialAd interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit));
        interstitial.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Same steps as loadPersonalizedAds, but it stores NON_PERSONALIZED and adds createNpaExtras
     * through the AdMob adapter to both requests. Each request gets its own new Bundle.
     */
    private void loadNonPersonalizedAds() {
        ConsentInformation.getInstance(this)
                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);

        AdView adView = findViewById(R.id.admob_adview);



        adView.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, createNpaExtras()).build());

        // Interstitial
        InterstitialAd interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit));

        interstitial.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, createNpaExtras()).build());
    }




    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        // The item id is checked against each menu id in turn. Speed test, home, share and rate us
        // only set intent and fall through to the shared start below.
        int id = item.getItemId();

        if (id == R.id.nav_speedtest) {

            intent = new Intent(this, SpeedTestActivity.class);
        }
        else if (id == R.id.nav_home) {

            // Home starts another MainActivity with a plain intent; no flags are set.
            intent = new Intent(this, MainActivity.class);
        }
        else if (id == R.id.nav_vpnlist)
        {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            // The VPN list item only closes the drawer; no screen is opened.
            return true;
        }
        else if (id==R.id.nav_share)
        {
            // Share builds an ACTION_SEND plain-text message with this package's store link and
            // wraps it in a chooser titled Share via.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareText = "Best Free Vpn app download now. https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share App");
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            intent = Intent.createChooser(sendIntent, "Share via");
        }

        else if(id == R.id.rate_us){

            // Opens this app's own store page, built from the runtime package name.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));

        }

        else if (id == R.id.about_me) {

            // About shows a dialog instead of starting an intent.
            showAboutDialog();
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;

        } else if (id == R.id.nav_speedbooster) {
            openFragment("PHONEBOOSTER");
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;

        } else if (id == R.id.nav_batterysaver) {
            openFragment("BATTERYSAVER");
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;

        }
        else if (id==R.id.privacypolicy)
        {
            // Privacy policy starts TOSActivity inside its own branch, so the shared start below
            // is not reached for it.
            intent=new Intent(this,TOSActivity.class);
            startActivity(intent);
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;
        }
        else if (id==R.id.moreapp){
            // Same two-step search as openMarketSearch: the market: link first, then the website
            // on ActivityNotFoundException. The drawer is closed on both paths.
            Uri uri= Uri.parse("market://search?q=pub:Sample Publisher Studio");
            Intent intent1=new Intent(Intent.ACTION_VIEW,uri);
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                intent=new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=pub:Sample Publisher Studio"));
                startActivity(intent);
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                return true;

            }
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;

        }
        else {

            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;
        }

        // Only branches that leave intent set reach here; every other branch closes the drawer and
        // returns on its own. True is returned on every path, so the tapped item shows as
        // selected. Only Rate us can fail, with no store app: its page then opens on the web.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);


        return true;
    }

    /**
     * Its public void (View) signature fits an XML onClick handler. It dispatches on the view id
     * to the same actions as the listeners set in onCreate.
     */
    public void homeOnClick(View view) {
        switch (view.getId()) {
            case R.id.homeBtnChooseCountry:
                BaseActivity.logEvent("homeBtnChooseCountry");
                showCountryPicker();
                break;
            case R.id.homeBtnRandomConnection:
                BaseActivity.logEvent("homeBtnRandomConnection");
                // randomCountry comes from the base class. A null result shows a long toast that
                // fills error_random_country with a name from Utils.randomCountryName.
                Country country = randomCountry();

                if (country != null) {
                    connectTo(country, true, true);
                }
                else {
                    String message = String.format(getResources().getString(R.string.error_random_country), Utils.randomCountryName());
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected boolean isHomeScreen() {
        // Overrides the base class hook with a constant true.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is set before any findViewById, countries is loaded
        // before the picker can open, the toolbar exists before setupDrawer uses it, and
        // requestConsentInfo runs after the layout because the ad loaders look up admob_adview.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        homeContainer = findViewById(R.id.homeContextRL);

        countries = serverRepository.getCountries();

        Toolbar toolbar = setupToolbar();
        setupDrawer(toolbar);
        setupNavigation();
        requestConsentInfo();

         // button 2 no vpn
        Button connectionButton = findViewById(R.id.elapse2);
       // The text and background follow currentConnection from the base class: null means no VPN,
       // anything else reads Connected.
       if (currentConnection == null){
            connectionButton.setText("No VPN Connected");
            connectionButton.setBackgroundResource(R.drawable.button2);

        } else{

            connectionButton.setText("Connected");
            connectionButton.setBackgroundResource(R.drawable.button3);

       }

        centerText = findViewById(R.id.centree);
        arcView2=findViewById(R.id.dynamicArcView2);
        arcView3=findViewById(R.id.dynamicArcView3);
        // The count is read here for the first label and read again in the arc event's b callback.
        long numberOfServers = serverRepository.getTotalServers();
        // May show the intro dialog over the screen that is still being built.
        this.showIntroIfNeeded();

        String totalServers = String.format(getResources().getString(R.string.total_servers), numberOfServers);

       centerText.setText(totalServers);

        arcView3.setVisibility(View.VISIBLE);
        arcView2.setVisibility(View.GONE);

// Create background track
        arcView2.a(new i.a_2(Color.argb(255, 218, 218, 218))
                .a(0f, 100f, 0f)
                .a(new AccelerateInterpolator())
                .a());

        final i transparentSeries = new i.a_2(Color.parseColor("#00000000"))
                .a(0f, 100f, 0f)
                .a(32f)
                .a();


// Create a white series
        final i whiteSeries = new i.a_2(Color.parseColor("#ffffff"))
                .a(0f, 100f, 0f)
                .a(32f)
                .a();

// Add Series to DecoView
        final int backIndex = arcView2.a(whiteSeries);

        Random r = new Random();
        // nextInt(10) plus 5 gives a value from 5 to 14 inclusive, used as the value of the event
        // on the white series.
        int move = r.nextInt(15 - 5) + 5;


// Set Initial visibility to true

        arcView2.a(new com.hookedonplay.decoviewlib.b.a_2.a_3(com.hookedonplay.decoviewlib.b.a_2.b_2.EVENT_SHOW, true)
                .a(0L)
                .b(600L)
                .a());

// Add a random value event to white series
        arcView2.a(new com.hookedonplay.decoviewlib.b.a_2.a_3(move)
                .a(backIndex)
                .a(2000L)
                .a(new com.hookedonplay.decoviewlib.b.a_2.c_2() {
                    @Override
                    public void a(com.hookedonplay.decoviewlib.b.a_2 seriesItem) {

                    }

                    @Override
                    public void b(com.hookedonplay.decoviewlib.b.a_2 seriesItem) {
                        // Reformats the server count with total_servers and rewrites centerText
                        // whenever this callback runs.
                        long numberOfServers = serverRepository.getTotalServers();


                        String totalServers = String.format(getResources().getString(R.string.total_servers), numberOfServers);
                        centerText.setText(totalServers);
                    }
                })
                .a());






        shareCard = findViewById(R.id.CardViewShare);
        // The share card opens the BATTERYSAVER tool through the wrapper screen.
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFragment("BATTERYSAVER");

            }
        });


        CardView homeBtnRandomConnection = findViewById(R.id.homeBtnRandomConnection);

        // Same steps as the homeBtnRandomConnection case of homeOnClick: log the event, then
        // connect or show the error toast.
        homeBtnRandomConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.logEvent("homeBtnRandomConnection");
                Country country = randomCountry();


                if (country != null) {
                    connectTo(country, true, true);
                } else {
                    String message = String.format(getResources().getString(R.string.error_random_country), Utils.randomCountryName());
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }
        });


        CardView homeBtnChooseCountry = findViewById(R.id.homeBtnChooseCountry);

        // Same steps as the homeBtnChooseCountry case of homeOnClick.
        homeBtnChooseCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseActivity.logEvent("homeBtnChooseCountry");
                showCountryPicker();

            }
        });

        CardView button = findViewById(R.id.button);

        // Opens the PHONEBOOSTER tool through the wrapper screen.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFragment("PHONEBOOSTER");

            }
        });


    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
    }


    //home on resume

    @Override
    protected void onResume() {
        // Re-applies the connection label each time the screen comes back to the foreground, since
        // currentConnection may have changed while it was away.
        super.onResume();

            if (currentConnection == null
            ) {
                ((Button) findViewById(R.id.elapse2)).setText("No VPN Connected");
                findViewById(R.id.elapse2).setBackgroundResource(R.drawable.button2);
            }
        else
        {

            Button connectionButton = findViewById(R.id.elapse2);
            connectionButton.setText("Connected");
            connectionButton.setBackgroundResource(R.drawable.button3);


        }
        // Asks the framework to rebuild the options menu.
        this.invalidateOptionsMenu();
    }


    /**
     * Reads the flag from the private config preferences. It is called from onCreate.
     */
    public void showIntroIfNeeded()
    {
        // The flag defaults to false, so the intro shows each time this screen is created until a
        // dialog button sets it.
        SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
        boolean introSeen = preferences.getBoolean("evpnhomeint", false);
        if (!introSeen)
            showIntroDialog();

    }

    /**
     * Builds and shows the intro dialog with the app name and mainText. Both callbacks handed to
     * the builder write evpnhomeint true with apply, so either one ends the intro for later
     * creations of this screen.
     */
    public void showIntroDialog()
    {
        new com.c.a.a.b_2.a_2(this)
                .a(getApplicationContext().getResources().getString(R.string.app_name))
                .a(Color.parseColor("#0c7944"))
                .b(getApplicationContext().getResources().getString(R.string.mainText))
                .b(Color.parseColor("#FF4081"))
                .c("Ok")
                .c(Color.parseColor("#FFA9A7A8"))
                .d("Cancel")
                .a(com.c.a.a.a_2.POP)
                .a(false)
                .a(R.mipmap.ic_launcher, d.Visible)
                .a(new com.c.a.a.c_2() {
                    @Override
                    public void a()
                    {
                        getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("evpnhomeint", true).apply();

                    }
                })
                .b(new com.c.a.a.c_2() {
                    @Override
                    public void a() {
                        getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("evpnhomeint", true).apply();

                    }
                })
                .a();
    }






    /**
     * Returns a new bundle with npa set to "1", the AdMob network extra for non-personalized ads.
     * Each call makes a fresh bundle, so the banner and interstitial requests do not share one.
     */
    public Bundle createNpaExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }



}
