/*
 * Turns a list of Program objects into MultitenantProgramDataModel rows for the multitenant
 * program list. initializeCardDataModels walks the programs in order, builds each model with
 * initializeModel and can move the program that StateManager reports as current to the top.
 */
package com.weldatra.advodroid.login.programlist.cards;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.model.Program;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MultiTenantProgramDataModelInitializer {

    /**
     * Returns an empty list for a null or empty input. Example with the flag set: programs A, B, C
     * where B is current gives B, A, C, and B still carries index 1. If more than one program
     * matches the current id, the last one seen ends up first.
     */
    public static List<MultitenantProgramDataModel> initializeCardDataModels(List<Program> programs, boolean changeCurrentProgramHighlightPosition) {

        List<MultitenantProgramDataModel> programCardDisplayList = new ArrayList<>();

        final String currentProgramId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());

        if (programs != null && !programs.isEmpty()) {
            for (Program program : programs) {
                // indexOf gives the first position that matches, so equal programs listed twice
                // both get the lower index.
                MultitenantProgramDataModel programCardDisplayableItem = initializeModel(program, programs.indexOf(program));
                if (programCardDisplayableItem != null) {
                    if (changeCurrentProgramHighlightPosition && StringUtils.equals(currentProgramId, program.getId())) {
                        programCardDisplayList.add(0, programCardDisplayableItem);
                    } else {
                        programCardDisplayList.add(programCardDisplayableItem);
                    }
                }
            }
        }
        return programCardDisplayList;
    }

    /**
     * Returns null for a null program, and the caller then leaves that entry out of the list.
     */
    public static MultitenantProgramDataModel initializeModel(Program program, int i) {
        return program != null
                ? new MultitenantProgramDataModel(
                program.getName(),
                program.getBrandName(),
                program.getIconImageUrl(),
                i,
                program) : null;
    }
}
