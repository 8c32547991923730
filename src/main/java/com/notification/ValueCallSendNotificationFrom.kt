/*
 * A single caller tag, passed as text to the reminder's log line.
 */
package com.notification

/**
 * Names the caller of a reminder; its toString() is what AppNotificationManager receives.
 */
enum class ValueCallSendNotificationFrom {
    NOTI_CALL_LIVE_WALLPAPER_ACTIVE
}
