/*
 * Static fallback handlers for the assistant message observer's callbacks: response, item removed,
 * notification or quick-access click, query sent, empty response and error. Each one only writes a
 * Timber debug line. None of them reads its arguments, so callers can pass any values without the
 * arguments being touched.
 */
package app.assistant.observer;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.AssistantMessageObserver;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import timber.log.Timber;

public final class AssistantObserverDefaults {

    /**
     * The observer argument is accepted but unused. The same holds for the extra arguments of the
     * other handlers below.
     */
    public static void onResponse(AssistantMessageObserver assistantMessageObserver) {
        Timber.d("Response Default Method executed");
    }

    public static void onItemRemoved(AssistantMessageObserver assistantMessageObserver, AssistantMessageModel amm, int position) {
        Timber.d("onItemRemoved Default Method executed");
    }

    public static void onNotificationItemClicked(AssistantMessageObserver assistantMessageObserver, AssistantMessageModel amm, int position) {
        Timber.d("NotificationItemClicked Default Method executed");
    }

    public static void onQuickAccessItemClicked(AssistantMessageObserver assistantMessageObserver, ApiButtonModel apiButtonModel) {
        Timber.d("quickAccessItemClicked Default Method executed");
    }

    public static void onQuerySent(AssistantMessageObserver assistantMessageObserver) {
        Timber.d("QuerySent Default Method executed");
    }

    public static void onResponseEmpty(AssistantMessageObserver assistantMessageObserver) {
        Timber.d("ResponseEmpty Default Method executed");
    }

    public static void onError(AssistantMessageObserver assistantMessageObserver) {
        Timber.d("Error Default Method executed");
    }
}
