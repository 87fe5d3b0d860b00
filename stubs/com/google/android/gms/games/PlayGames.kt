// Stand-in for Play Games v2, a sign-in and achievements service that is not served here and is
// not rebuilt: the achievements client keeps the unlocked ids in memory.
package com.google.android.gms.games

import android.app.Activity

class AchievementsClient internal constructor() {
    val unlocked = mutableSetOf<String>()

    fun unlock(id: String) {
        unlocked += id
    }
}

object PlayGames {
    private val achievements = AchievementsClient()

    fun getAchievementsClient(activity: Activity): AchievementsClient = achievements
}
