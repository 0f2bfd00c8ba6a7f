package com.weldatra.advodroid.imageloading;

/**
 * Which corners of an image the "roundCornerType" binding rounds.
 */
public enum RoundCornerType {
    ALL,
    TOP,
    LEFT
}
