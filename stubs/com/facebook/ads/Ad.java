// Stand-in for the Facebook Audience Network SDK: there is no ad server here.
package com.facebook.ads;

/** An ad, as handed to the listener callbacks. */
public interface Ad {
}
