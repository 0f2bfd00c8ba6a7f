/*
 * Builds and matches the messages that travel on InsertCommandsEventBus. A Builder fixes action
 * and event type when it is made, then gathers the ids and parameters. build() hands the builder
 * to the constructor, which copies its fields. createFilter turns five criteria into a predicate
 * that subscribers pass to the bus, with "any" and the ANY values acting as wildcards.
 */
package sdk.insert.io.actions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * A message on the SDK's command bus: an action, its cause, who sent it, whom it is for, and its
 * parameters.
 */
public class InsertCommand {

    /**
     * Compared with equals, so only this exact lowercase text works as the wildcard id.
     */
    public static final String ANY_ID = "any";

    public enum InsertCommandScope {
        INSERT_COMMAND_SCOPE_ANY
    }

    public final InsertCommandAction mAction;
    public final InsertCommandEventType mEventType;
    public final InsertCommandScope mScope;
    public String mSourceId;
    public String mDestinationId;
    public List<InsertCommandsEventBus.Parameter> mParameters;

    /**
     * The builder's parameter list is taken as the same object, not copied, so adding to the
     * builder after build() also changes this command.
     */
    public InsertCommand(Builder builder) {
        mAction = builder.mAction;
        mEventType = builder.mEventType;
        // Scope is not read from the builder; every command gets ANY, and with only this one value
        // the scope test in createFilter always passes.
        mScope = InsertCommandScope.INSERT_COMMAND_SCOPE_ANY;
        mSourceId = builder.mSourceId;
        mDestinationId = builder.mDestinationId;
        mParameters = builder.mParameters;
    }

    /**
     * "any" as an id, and the ANY action, event type and scope, match every command.
     */
    public static Func1<InsertCommand, Boolean> createFilter(final String sourceId, final String destinationId,
                                                             final InsertCommandAction action,
                                                             final InsertCommandEventType eventType,
                                                             final InsertCommandScope scope) {
        return new Func1<InsertCommand, Boolean>() {
            @Override
            public Boolean call(InsertCommand command) {
                // Example: a filter with source "any", destination "player", action PLAY and event
                // type ANY accepts a PLAY command sent to "player" by anyone, and rejects PAUSE. A
                // concrete filter id is the receiver of equals, so it must not be null. A null id
                // in the command simply fails to match.
                return command != null
                        && (ANY_ID.equals(sourceId) || sourceId.equals(command.mSourceId))
                        && (ANY_ID.equals(destinationId) || destinationId.equals(command.mDestinationId))
                        && (action == InsertCommandAction.INSERT_COMMAND_ACTION_ANY || action == command.mAction)
                        && (eventType == InsertCommandEventType.INSERT_COMMAND_EVENT_TYPE_ANY || eventType == command.mEventType)
                        && (scope == InsertCommandScope.INSERT_COMMAND_SCOPE_ANY || scope == command.mScope);
            }
        };
    }

    public InsertCommandAction getAction() {
        return mAction;
    }

    public InsertCommandEventType getEventType() {
        return mEventType;
    }

    public String getDestinationId() {
        return mDestinationId;
    }

    public List<InsertCommandsEventBus.Parameter> getParameters() {
        return mParameters;
    }

    public void setParameters(List<InsertCommandsEventBus.Parameter> parameters) {
        mParameters = parameters;
    }

    @Override
    public String toString() {
        // PredefinedCommands.BACK_PRESSED prints as InsertCommand{action=BACK_PRESSED,
        // eventType=USER_ACTION, source=null, destination=null, parameters=[]}.
        return "InsertCommand{action=" + mAction + ", eventType=" + mEventType + ", source=" + mSourceId
                + ", destination=" + mDestinationId + ", parameters=" + mParameters + "}";
    }

    public static final class Builder {
        public final InsertCommandAction mAction;
        public final InsertCommandEventType mEventType;
        public String mSourceId;
        public String mDestinationId;
        /**
         * Starts empty, not null, so a command built without parameters carries an empty list.
         */
        public List<InsertCommandsEventBus.Parameter> mParameters = new ArrayList<>();

        public Builder(InsertCommandAction action, InsertCommandEventType eventType) {
            mAction = action;
            mEventType = eventType;
        }

        public Builder setSourceId(String sourceId) {
            mSourceId = sourceId;
            return this;
        }

        public Builder setDestinationId(String destinationId) {
            mDestinationId = destinationId;
            return this;
        }

        public Builder addParameter(InsertCommandsEventBus.Parameter parameter) {
            mParameters.add(parameter);
            return this;
        }

        public InsertCommand build() {
            return new InsertCommand(this);
        }
    }
}
