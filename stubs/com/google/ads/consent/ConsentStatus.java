// Stand-in for the consent SDK (an ad service, not served here): the user's ad consent.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
