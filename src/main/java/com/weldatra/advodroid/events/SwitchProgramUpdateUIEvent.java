package com.weldatra.advodroid.events;

/**
 * Event broadcasted after a program switch, so screens redraw for the new program.
 */
public class SwitchProgramUpdateUIEvent {

    public boolean showProgramSwitchSnackbar;

    public SwitchProgramUpdateUIEvent(boolean showProgramSwitchSnackbar) {
        this.showProgramSwitchSnackbar = showProgramSwitchSnackbar;
    }
}
