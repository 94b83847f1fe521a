// Stand-in for the AdMob SDK's Ad (no registry serves this SDK): what an AdListener is told about.
package com.google.ads;

/**
 * No methods are declared here, unlike the SDK's Ad, which declares loadAd and setAdListener.
 */
public interface Ad {
}
