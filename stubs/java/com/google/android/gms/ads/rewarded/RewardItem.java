// Stand-in for Google Mobile Ads' RewardItem: the reward granted (never, here: no rewarded ad loads).
package com.google.android.gms.ads.rewarded;

/**
 * There is no getAmount or getType.
 */
public interface RewardItem {
}
