package com.weldatra.advodroid.events;

/**
 * Event broadcasted when a request could not reach the server for lack of a network.
 */
public class NoNetworkEvent {
}
