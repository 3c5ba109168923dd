/*
 * Shows the page named by the privacy_policy string in a WebView that fills the screen; the
 * inherited up arrow closes it.
 */
package com.abc.evpn.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.turbo.vpnfree.R;

public class TOSActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_policy));
    }
}
