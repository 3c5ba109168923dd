// Stand-in for the consent SDK (an ad service, not served here): a plain dialog that names the
// privacy policy and offers the options its builder asked for.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    private final Context context;
    private final URL privacyUrl;
    private ConsentFormListener listener;
    private final List<String> labels = new ArrayList<>();
    // The status of each option; null for ad free.
    private final List<ConsentStatus> statuses = new ArrayList<>();

    private ConsentForm(Context context, URL privacyUrl) {
        this.context = context;
        this.privacyUrl = privacyUrl;
    }

    // Loads the form.
    public void a() {
        if (privacyUrl == null)
            listener.onConsentFormError("No privacy policy URL");
        else
            listener.a();
    }

    // Shows the form.
    public void b() {
        listener.b();
        new AlertDialog.Builder(context).setTitle("Privacy policy: " + privacyUrl).setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    ConsentStatus status = statuses.get(which);
                    listener.onConsentFormClosed(status == null ? ConsentStatus.UNKNOWN : status, status == null);
                }).show();
    }

    // a(), b() and c() offer personalized ads, non-personalized ads and ad free; d() builds.
    public static class Builder {

        private final ConsentForm form;

        public Builder(Context context, URL privacyUrl) { form = new ConsentForm(context, privacyUrl); }

        public Builder withListener(ConsentFormListener listener) { form.listener = listener; return this; }

        public Builder a() { return offer("Personalized ads", ConsentStatus.PERSONALIZED); }

        public Builder b() { return offer("Non-personalized ads", ConsentStatus.NON_PERSONALIZED); }

        public Builder c() { return offer("Ad free", null); }

        private Builder offer(String label, ConsentStatus status) {
            form.labels.add(label);
            form.statuses.add(status);
            return this;
        }

        public ConsentForm d() { return form; }
    }
}
