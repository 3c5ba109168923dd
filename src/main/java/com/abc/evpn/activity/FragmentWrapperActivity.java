/*
 * Hosts one of two tool screens, chosen from the "CODE_ACTIVITY" extra and placed as the
 * activity's whole content. Both fragments inflate the same tool layout, a text and a button, and
 * fill them differently. The booster reports memory in use and asks the system to end other apps'
 * background processes. The saver reports the battery level and charge state, and its button opens
 * the system battery saver settings.
 */
package com.abc.evpn.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.turbo.vpnfree.R;

// Shows the tool that "CODE_ACTIVITY" names: "PHONEBOOSTER" or "BATTERYSAVER".
public class FragmentWrapperActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "PHONEBOOSTER", a missing extra included, gives the battery saver.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                "PHONEBOOSTER".equals(getIntent().getStringExtra("CODE_ACTIVITY")) ? new PhoneBoosterFragment() : new BatterySaverFragment()).commit();
    }

    public static class PhoneBoosterFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.tool, container, false);
            TextView text = view.findViewById(R.id.tool_text);
            ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memory);
            // Shifting right by 20 turns bytes into mebibytes, e.g. 3 221 225 472 bytes >> 20 is
            // 3072.
            text.setText(getString(R.string.memory, (memory.totalMem - memory.availMem) >> 20, memory.totalMem >> 20));

            Button boost = view.findViewById(R.id.tool_button);
            boost.setText(R.string.boost);
            boost.setOnClickListener(v -> {
                int ended = 0;
                // Every running process whose name differs from this app's package is asked to
                // end, passing only the first package it lists. The count is of requests made, not
                // of processes that actually ended.
                for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                    if (!process.processName.equals(getActivity().getPackageName())) {
                        activityManager.killBackgroundProcesses(process.pkgList[0]);
                        ended++;
                    }
                }
                // The same MemoryInfo is refilled so the text shows free memory after the
                // requests.
                activityManager.getMemoryInfo(memory);
                text.setText(getString(R.string.boosted, ended, memory.availMem >> 20));
            });
            return view;
        }
    }

    public static class BatterySaverFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.tool, container, false);
            // The battery broadcast is sticky: registering no receiver returns its last value.
            Intent battery = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // The level is scaled to a percentage with integer division, e.g. level 21 of scale 50
            // gives 2100 / 50 = 42; missing extras give 0 of 100.
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Only the charging status counts, so a full or discharging battery both read as "not
            // charging".
            boolean charging = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_CHARGING;
            ((TextView) view.findViewById(R.id.tool_text)).setText(getString(R.string.battery, level, charging ? "charging" : "not charging"));

            Button settings = view.findViewById(R.id.tool_button);
            settings.setText(R.string.battery_saver_settings);
            settings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)));
            return view;
        }
    }
}
