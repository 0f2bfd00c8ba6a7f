package com.weldatra.advodroid.events;

/**
 * Event broadcasted to show the snackbar that leads to the app's system settings.
 */
public class SnackBarProgramSettingsEvent {
}
