// Stand-in for the ad service's RewardItem, which is not served: only the members the app calls.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
