/*
 * Constants only; each value equals its own name, so logged events read the same as the code.
 */
package com.torbevex

/**
 * Event names sent when the app is opened through a shortcut or through its icon.
 */
object ShortcutFirebaseEvent {
    const val OPEN_CMP_UNINSTALL = "OPEN_CMP_UNINSTALL"
    const val OPEN_CMP_PIC = "OPEN_CMP_PIC"
    const val OPEN_CMP_ICON = "OPEN_CMP_ICON"
}
