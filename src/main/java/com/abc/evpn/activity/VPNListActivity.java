/*
 * Lists a country's servers by host and address, or with "connectNow" picks one at once.
 * Connecting only stores the server as the shared current connection and finishes, returning to
 * the screen that opened this one.
 */
package com.abc.evpn.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.abc.evpn.e.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// The servers of the country given under "country"; a tap on one connects to it.
public class VPNListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Server> servers = serverRepository.getServers(getIntent().getStringExtra("country"));
        if (getIntent().getBooleanExtra("connectNow", false)) {
            boolean randomServer = getIntent().getBooleanExtra("randomServer", false);
            // Without randomServer the first server in file order is taken; either way the country
            // must have at least one server, since get and nextInt both need a size above zero.
            connect(servers.get(randomServer ? new Random().nextInt(servers.size()) : 0));
            // Returning here skips building the list, as the screen is already finishing.
            return;
        }

        List<String> rows = new ArrayList<>();
        for (Server server : servers)
            rows.add(server.getHost() + "\n" + server.getAddress());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The tapped position indexes the same list the rows were built from, in the same order.
        list.setOnItemClickListener((adapterView, view, i, l) -> connect(servers.get(i)));
        setContentView(list);
    }

    private void connect(Server server) {
        currentConnection = server;
        finish();
    }
}
