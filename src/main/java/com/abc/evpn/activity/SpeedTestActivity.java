package com.abc.evpn.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.turbo.vpnfree.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the file at the "speed_test_url" setting and shows the download speed.
 */
public class SpeedTestActivity extends BaseActivity {

    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool);
        result = findViewById(R.id.tool_text);
        Button start = findViewById(R.id.tool_button);
        start.setText(R.string.speed_test_start);
        start.setOnClickListener(v -> new Thread(this::runTest).start());
    }

    private void runTest() {
        String url = getSharedPreferences("config", 0).getString("speed_test_url", getString(R.string.speed_test_url));
        String text;
        try (InputStream in = new URL(url).openStream()) {
            long started = System.nanoTime();
            long bytes = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                bytes += n;
            double seconds = Math.max(System.nanoTime() - started, 1) / 1e9;
            text = getString(R.string.speed_test_result, bytes * 8 / seconds / 1e6);
        } catch (IOException e) {
            text = getString(R.string.speed_test_error, e);
        }
        final String shown = text;
        runOnUiThread(() -> result.setText(shown));
    }
}
