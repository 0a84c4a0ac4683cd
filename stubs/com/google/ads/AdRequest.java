// Stand-in for the old AdMob SDK's AdRequest: there is no ad server to send it to.
package com.google.ads;

/**
 * Empty here; the SDK class carries targeting and test-device settings.
 */
public class AdRequest {
}
