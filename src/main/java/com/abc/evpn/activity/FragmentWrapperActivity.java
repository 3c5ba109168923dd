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

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the tool that "CODE_ACTIVITY" names: "PHONEBOOSTER" or "BATTERYSAVER".
 */
public class FragmentWrapperActivity extends BaseActivity {

    private static final long MB = 1024 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = "PHONEBOOSTER".equals(getIntent().getStringExtra("CODE_ACTIVITY"))
                    ? new PhoneBoosterFragment() : new BatterySaverFragment();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    public static class PhoneBoosterFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.tool, container, false);
            final TextView text = view.findViewById(R.id.tool_text);
            final ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memory);
            text.setText(getString(R.string.memory, (memory.totalMem - memory.availMem) / MB, memory.totalMem / MB));

            Button boost = view.findViewById(R.id.tool_button);
            boost.setText(R.string.boost);
            boost.setOnClickListener(v -> {
                Set<String> ended = new HashSet<>();
                for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                    for (String packageName : process.pkgList) {
                        if (!packageName.equals(getActivity().getPackageName()) && ended.add(packageName))
                            activityManager.killBackgroundProcesses(packageName);
                    }
                }
                ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(after);
                text.setText(getString(R.string.boosted, ended.size(), after.availMem / MB));
            });
            return view;
        }
    }

    public static class BatterySaverFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.tool, container, false);
            // The battery broadcast is sticky, so registering no receiver returns its last value.
            Intent battery = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            ((TextView) view.findViewById(R.id.tool_text)).setText(getString(R.string.battery, level,
                    getString(charging ? R.string.charging : R.string.not_charging)));

            Button settings = view.findViewById(R.id.tool_button);
            settings.setText(R.string.battery_saver_settings);
            settings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)));
            return view;
        }
    }
}
