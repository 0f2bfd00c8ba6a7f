package sdk.insert.io.events;

/**
 * The value an event's condition is checked against, e.g. the text a view shows.
 */
public class ConditionData {

    public final String mValue;

    public ConditionData(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
