package sdk.insert.io.actions;

/**
 * What caused a command. ANY is the wildcard of command filters.
 */
public interface InsertCommandEventType {

    InsertCommandEventType INSERT_COMMAND_EVENT_TYPE_ANY = InsertGeneralEventType.ANY;

    enum InsertGeneralEventType implements InsertCommandEventType {
        ANY, USER_ACTION, SETUP
    }

    enum InsertPreparationEventType implements InsertCommandEventType {
        PREFETCH_IMAGES_END
    }
}
