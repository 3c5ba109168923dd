/*
 * Times a complete download of a configurable file and reports the average speed in megabits per
 * second, or the error that stopped it. The download runs on its own thread, and only the final
 * text is posted back to the UI thread.
 */
package com.abc.evpn.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.turbo.vpnfree.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Downloads the file at the "speed_test_url" setting and shows the download speed.
public class SpeedTestActivity extends BaseActivity {

    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool);
        result = findViewById(R.id.tool_text);
        Button start = findViewById(R.id.tool_button);
        start.setText(R.string.speed_test_start);
        start.setOnClickListener(v -> new Thread(() -> {
            String text = measure();
            runOnUiThread(() -> result.setText(text));
        }).start());
    }

    private String measure() {
        // A URL stored under "speed_test_url" in the "config" preferences wins over the built-in
        // resource default.
        String url = getSharedPreferences("config", MODE_PRIVATE).getString("speed_test_url", getString(R.string.speed_test_url));
        try (InputStream in = new URL(url).openStream()) {
            // Timing starts after the stream has opened, so connecting is left out of the measured
            // time.
            long started = System.nanoTime();
            long bytes = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                bytes += n;
            double seconds = (System.nanoTime() - started) / 1e9;
            // Bytes become bits per second, then millions, e.g. 524 288 bytes in 0.5 s give 4 194
            // 304 / 0.5 / 1e6 ≈ 8.39.
            return getString(R.string.speed_test_result, bytes * 8 / seconds / 1e6);
        } catch (IOException e) {
            // Any I/O failure, a refused connection included, is shown with the exception's own
            // text.
            return getString(R.string.speed_test_error, e);
        }
    }
}
