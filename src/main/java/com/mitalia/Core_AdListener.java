/*
 * The game hands one of these to showAd; AdsTest's Counter implements it to count successes.
 */
package com.mitalia;

/**
 * The game's callback for the result of InterfaceListener.showAd.
 */
public interface Core_AdListener {
    void AdSucceed();

    void AdFailed();
}
