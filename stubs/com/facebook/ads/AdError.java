// Stand-in for the Facebook Audience Network SDK: there is no ad server here.
package com.facebook.ads;

/** Why an ad failed, as handed to onError. */
public class AdError {
}
