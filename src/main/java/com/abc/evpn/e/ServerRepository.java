/*
 * Reads the whole stream at construction into a server list and a map of countries keyed by code,
 * then answers every query from memory.
 */
package com.abc.evpn.e;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

// The server list: one server a line, as "host,address,country code,country name".
public class ServerRepository {

    private final List<Server> servers = new ArrayList<>();
    /**
     * Insertion order keeps countries in the order their code first appears in the file.
     */
    private final Map<String, Country> countries = new LinkedHashMap<>();

    public ServerRepository(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8");
        while (scanner.hasNextLine()) {
            String[] fields = scanner.nextLine().split(",");
            // For a repeated code the first line's name is kept and later names are ignored; a
            // line with fewer than four comma-separated fields throws, and an empty stream gives
            // no servers or countries.
            servers.add(new Server(fields[0], fields[1], countries.computeIfAbsent(fields[2], code -> new Country(code, fields[3]))));
        }
        scanner.close();
    }

    public List<Country> getCountries() {
        // A new list each call, so callers may change it without touching the map.
        return new ArrayList<>(countries.values());
    }

    public long getTotalServers() {
        return servers.size();
    }

    /**
     * Scans every server and compares codes exactly; an unknown or null code gives an empty list.
     */
    public List<Server> getServers(String countryCode) {
        List<Server> found = new ArrayList<>();
        for (Server server : servers) {
            if (server.getCountry().getCode().equals(countryCode))
                found.add(server);
        }
        return found;
    }
}
