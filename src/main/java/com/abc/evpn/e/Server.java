/*
 * An immutable entry of the server list: host, address and the Country it belongs to, which all
 * servers of one code share as a single object.
 */
package com.abc.evpn.e;

public class Server {

    private final String host;
    private final String address;
    private final Country country;

    public Server(String host, String address, Country country) {
        this.host = host;
        this.address = address;
        this.country = country;
    }

    public String getHost() {
        return host;
    }

    public String getAddress() {
        return address;
    }

    public Country getCountry() {
        return country;
    }
}
