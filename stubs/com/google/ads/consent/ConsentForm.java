// Stand-in for the consent SDK (an ad service, not served here): the consent form is a plain dialog
// that names the privacy policy and offers the options its builder asked for.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form; without a privacy policy URL it cannot. */
    public void a() {
        if (builder.privacyUrl == null)
            builder.listener.onConsentFormError("No privacy policy URL");
        else
            builder.listener.a();
    }

    /** Shows the form. */
    public void b() {
        builder.listener.b();
        String[] labels = new String[builder.options.size()];
        for (int i = 0; i < labels.length; i++) {
            ConsentStatus option = builder.options.get(i);
            labels[i] = option == null ? "Ad free" : option == ConsentStatus.PERSONALIZED ? "Personalized ads" : "Non-personalized ads";
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false)
                .setItems(labels, (dialog, which) -> {
                    ConsentStatus option = builder.options.get(which);
                    builder.listener.onConsentFormClosed(option == null ? ConsentStatus.UNKNOWN : option, option == null);
                })
                .show();
    }

    public static class Builder {

        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        // The statuses offered, in order; null stands for ad free.
        private final List<ConsentStatus> options = new ArrayList<>();

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder a() {
            options.add(ConsentStatus.PERSONALIZED);
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder b() {
            options.add(ConsentStatus.NON_PERSONALIZED);
            return this;
        }

        /** Offers ad free. */
        public Builder c() {
            options.add(null);
            return this;
        }

        public ConsentForm d() {
            return new ConsentForm(this);
        }
    }
}
