/*
 * Two no-argument callbacks, one for success and one for failure, so a result carries no data.
 */
package com.mitalia;

/**
 * AdManager's callback for the result of showAd.
 */
public interface AdListener {
    void AdSucceed();

    void AdFailed();
}
