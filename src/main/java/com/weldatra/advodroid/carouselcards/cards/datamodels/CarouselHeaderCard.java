package com.weldatra.advodroid.carouselcards.cards.datamodels;

/**
 * Leading spacer of a carousel.
 */
public class CarouselHeaderCard {
}
