package sdk.insert.io.actions;

import java.util.ArrayList;
import java.util.List;

/**
 * What a command asks for. ANY is the wildcard of command filters.
 */
public interface InsertCommandAction {

    InsertCommandAction INSERT_COMMAND_ACTION_ANY = InsertCommandGlobalAction.ANY;

    enum InsertCommandGlobalAction implements InsertCommandAction {
        ANY, NOTIFY_CLOSE, DISMISS_INSERT, BACK_PRESSED, SETUP_VALUE;

        public static final class InsertInfoConsts {
            public static final String INSERT_ID = "insertId";

            /**
             * The parameters that tell which insert a command is about.
             */
            public static List<InsertCommandsEventBus.Parameter> createInsertMetadataParams(int insertId) {
                List<InsertCommandsEventBus.Parameter> params = new ArrayList<>();
                params.add(new InsertCommandsEventBus.Parameter(INSERT_ID, "int", String.valueOf(insertId)));
                return params;
            }
        }
    }

    enum InsertInternalAction implements InsertCommandAction {
        PREFETCH_IMAGES, IMAGES_SET
    }

    enum InsertCommandVideoAction implements InsertCommandAction {
        PLAY, PAUSE, SEEK, STOP
    }
}
