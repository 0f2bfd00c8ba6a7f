package com.weldatra.advodroid.events;

/**
 * Event broadcasted after the user logged in.
 */
public class LoginSuccessfulEvent {
}
