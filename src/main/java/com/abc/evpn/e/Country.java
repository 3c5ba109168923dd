/*
 * An immutable pair of a country code and the name the server list gives it; the repository makes
 * one per distinct code.
 */
package com.abc.evpn.e;

public class Country {

    private final String code;
    private final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
