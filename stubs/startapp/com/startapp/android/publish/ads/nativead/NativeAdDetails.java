// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ads and makes no network call.
package com.startapp.android.publish.ads.nativead;

public interface NativeAdDetails {
}
