/*
 * Holds ad and notification settings with defaults. The default gap between notifications is
 * 2*60*60*1000 = 7,200,000 ms.
 */
package cigarette.livewallpaper

data class RemoteConfigApp(

    val isVideoReward: Boolean = false,

    val isReplaceOpenWithInter: Boolean = true,

    var idInterToReplaceOpen: String = "",

    val maxNotificationPerDay: Int = 5,

    val betweenTimeOneNotification: Long = 2 * 60 * 60 * 1000,  // 2h

    val hourRepeatNotification: String = "8,11,13,18,21",

)
