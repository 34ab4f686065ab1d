// Stand-in for the ad service's AdListener, which is not served: only the callback the app
// overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
