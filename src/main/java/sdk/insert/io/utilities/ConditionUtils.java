/*
 * Null-safe checks on a ConditionData's value: a condition exists only when its value is
 * non-empty, and a match compares that value with the expected text exactly and case-sensitively.
 */
package sdk.insert.io.utilities;

import android.text.TextUtils;

import sdk.insert.io.events.ConditionData;

public final class ConditionUtils {

    private ConditionUtils() {
    }

    public static boolean hasCondition(ConditionData conditionData) {
        return conditionData != null && !TextUtils.isEmpty(conditionData.getValue());
    }

    /**
     * Met when the condition's value is exactly the expected text.
     */
    public static boolean matches(ConditionData conditionData, String expected) {
        return hasCondition(conditionData) && conditionData.getValue().equals(expected);
    }
}
