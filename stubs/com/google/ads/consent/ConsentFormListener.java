// Stand-in for the consent SDK (an ad service, not served here): hears the consent form.
package com.google.ads.consent;

public interface ConsentFormListener {
    void a(); // loaded

    void b(); // opened

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);
}
