/*
 * Each constant's name serves as both the shortcut id and the extra value, so renaming one changes
 * the published shortcut.
 */
package com.torbevex

/**
 * The launcher shortcuts. Each shortcut's intent carries its name as the "ShortcutAction" extra.
 */
enum class ShortcutAction {
    UNINSTALL,
    PIC_LIVE_WALLPAPER
}
