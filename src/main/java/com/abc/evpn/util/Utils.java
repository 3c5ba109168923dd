package com.abc.evpn.util;

import java.util.Locale;
import java.util.Random;

public class Utils {

    // The name of a random country, in the user's language.
    public static String randomCountryName() {
        String[] codes = Locale.getISOCountries();
        return new Locale("", codes[new Random().nextInt(codes.length)]).getDisplayCountry();
    }
}
