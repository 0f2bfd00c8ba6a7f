package sdk.insert.io.utilities;

import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;

/**
 * A predicate names a view as "type#idName". A stored one may add "?" and a condition, whose first
 * "|" segment is the expected text in URL-safe Base64.
 */
public final class PredicateUtils {

    private PredicateUtils() {
    }

    public static String create(View view) {
        String idName = ViewUtils.getIdName(view);
        return view.getClass().getSimpleName() + "#" + (idName != null ? idName : "");
    }

    public static String getCondition(String predicate) {
        if (predicate == null) {
            return null;
        }
        int start = predicate.indexOf('?');
        return start < 0 ? null : predicate.substring(start + 1);
    }

    public static boolean hasCondition(String predicate) {
        return !TextUtils.isEmpty(getCondition(predicate));
    }

    /**
     * Same type and id name, and, unless ignoreParents, the same ancestors. The condition is
     * checked by the caller against the view's texts.
     */
    public static boolean matches(IdentificationData live, IdentificationData stored, boolean ignoreParents,
                                  ConditionData conditionData) {
        if (!withoutCondition(live.getPredicate()).equals(withoutCondition(stored.getPredicate()))) {
            return false;
        }
        return ignoreParents || Objects.equals(live.idOfParents, stored.idOfParents);
    }

    private static String withoutCondition(String predicate) {
        int start = predicate.indexOf('?');
        return start < 0 ? predicate : predicate.substring(0, start);
    }
}
