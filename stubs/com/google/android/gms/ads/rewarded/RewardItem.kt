// Stand-in for Google Mobile Ads' rewards (see com.google.android.gms.ads.Ads.kt).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
