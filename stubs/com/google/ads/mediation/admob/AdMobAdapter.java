// Stand-in for AdMob (an ad service, not served here): names the network that extras are for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
