// Stand-in for the consent SDK (an ad service, not served here): keeps the status in preferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) { return new ConsentInformation(context); }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences.getString("status", "UNKNOWN")));
    }

    public void setConsentStatus(ConsentStatus status) { preferences.edit().putString("status", status.name()).apply(); }

    // Whether the user is in the EEA or the location is unknown: a stand-in cannot know.
    public boolean f() { return true; }
}
