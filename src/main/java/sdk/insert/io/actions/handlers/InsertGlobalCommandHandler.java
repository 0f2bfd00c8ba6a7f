/*
 * Holds one ready-made filter for command streams, so subscribers can pick out dismiss commands
 * without building the filter themselves.
 */
package sdk.insert.io.actions.handlers;

import rx.functions.Func1;

import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandAction;
import sdk.insert.io.actions.InsertCommandEventType;

/**
 * Filters of the commands that concern every insert.
 */
public final class InsertGlobalCommandHandler {

    /**
     * Only the action is fixed here; both ids, the event type and the scope are given their ANY
     * values.
     */
    public static final Func1<InsertCommand, Boolean> DISMISS_INSERT_FILTER = InsertCommand.createFilter(
            InsertCommand.ANY_ID, InsertCommand.ANY_ID,
            InsertCommandAction.InsertCommandGlobalAction.DISMISS_INSERT,
            InsertCommandEventType.INSERT_COMMAND_EVENT_TYPE_ANY,
            InsertCommand.InsertCommandScope.INSERT_COMMAND_SCOPE_ANY);

    /**
     * Never instantiated; the class exists only to hold the static filter.
     */
    private InsertGlobalCommandHandler() {
    }
}
