package com.abc.evpn.e;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The server list: one server a line, as "host,address,country code,country name".
 */
public class ServerRepository {

    private final List<Server> servers = new ArrayList<>();
    // Each country once, in the order the list first names it.
    private final Map<String, Country> countries = new LinkedHashMap<>();

    public ServerRepository(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8");
        while (scanner.hasNextLine()) {
            String[] fields = scanner.nextLine().trim().split(",");
            if (fields.length < 4)
                continue;
            Country country = countries.get(fields[2]);
            if (country == null) {
                country = new Country(fields[2], fields[3]);
                countries.put(fields[2], country);
            }
            servers.add(new Server(fields[0], fields[1], country));
        }
        scanner.close();
    }

    public List<Country> getCountries() {
        return new ArrayList<>(countries.values());
    }

    public long getTotalServers() {
        return servers.size();
    }

    public List<Server> getServers(String countryCode) {
        List<Server> found = new ArrayList<>();
        for (Server server : servers) {
            if (server.getCountry().getCode().equals(countryCode))
                found.add(server);
        }
        return found;
    }
}
