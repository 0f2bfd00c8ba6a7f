package sdk.insert.io.rx.filter;

import android.text.TextUtils;

import rx.functions.Func1;

import sdk.insert.io.Insert;
import sdk.insert.io.analytics.AnalyticsEvent;

/**
 * Lets analytics events through only while the SDK is started, and only named ones.
 */
public final class EventFilter implements Func1<Object, Boolean> {

    @Override
    public Boolean call(Object o) {
        return Insert.getInstance() != null
                && o instanceof AnalyticsEvent
                && !TextUtils.isEmpty(((AnalyticsEvent) o).name);
    }
}
