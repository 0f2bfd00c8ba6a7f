// Stand-in for Segment's Amplitude integration (not served). Amplitude is an outside analytics
// service, so the integration its factory creates forwards nothing; Segment still calls it.
package com.segment.analytics.android.integrations.amplitude;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public class AmplitudeIntegration extends Integration<Void> {

    public static final Integration.Factory FACTORY = new Integration.Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new AmplitudeIntegration();
        }

        @Override
        public String key() {
            return "Amplitude";
        }
    };
}
