/*
 * Holds process-wide state for the launcher shortcuts and the uninstall flow. Launch code records
 * the incoming action with setValueShortcutAction, and handleShortcutAction consumes it once,
 * opening UninstallActivity for the uninstall shortcut. setupDynamicShortcut publishes the two
 * shortcuts aimed at a given activity. openMenu needs classMenu to have been set through
 * setMenuActivity first; otherwise the lateinit read throws.
 */
package com.torbevex

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

object ShortcutGlobal {

    /**
     * Reading either class before its setter has run throws UninitializedPropertyAccessException.
     */
    lateinit var classIntro: Class<*>
        private set
    lateinit var classMenu: Class<*>
        private set

    // The action the last launch came with; null for a launch from the icon.
    private var shortcutAction: String? = null

    fun setIntroActivity(cls: Class<*>) {
        classIntro = cls
    }

    fun setMenuActivity(cls: Class<*>) {
        classMenu = cls
    }

    /**
     * Overwrites any action that handleShortcutAction has not yet consumed.
     */
    fun setValueShortcutAction(action: String?) {
        shortcutAction = action
    }

    fun getValueShortcutAction(): String? {
        return shortcutAction
    }

    /**
     * Publishes the "Uninstall" and "Pick live wallpaper" shortcuts. Each one opens cls with the
     * extra "ShortcutAction" set to its action's name.
     */
    fun setupDynamicShortcut(activity: Activity, cls: Class<*>) {
        val shortcuts = listOf(
            buildShortcut(activity, cls, ShortcutAction.UNINSTALL,
                R.string.uninstall, R.drawable.icon_shortcut_uninstall),
            buildShortcut(activity, cls, ShortcutAction.PIC_LIVE_WALLPAPER,
                R.string.pic_live_wallpaper, R.drawable.icon_shortcut_pic_wallpaper)
        )
        // setDynamicShortcuts replaces the whole dynamic set, so calling this again leaves exactly
        // these two shortcuts.
        ShortcutManagerCompat.setDynamicShortcuts(activity, shortcuts)
    }

    private fun buildShortcut(
        activity: Activity, cls: Class<*>, action: ShortcutAction, label: Int, icon: Int
    ): ShortcutInfoCompat {
        // ACTION_VIEW is set because a shortcut's intent must carry an action, or building the
        // shortcut fails.
        val intent = Intent(activity, cls)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("ShortcutAction", action.name)
        // The action's name doubles as the shortcut id, so publishing again replaces the same
        // shortcut instead of adding a second one.
        return ShortcutInfoCompat.Builder(activity, action.name)
            .setShortLabel(activity.getString(label))
            .setIcon(IconCompat.createWithResource(activity, icon))
            .setIntent(intent)
            .build()
    }

    /**
     * Returns to the app: a fresh menu activity replaces the one below the uninstall screens
     * (CLEAR_TOP), so its tutorial runs and it reads the limited-ads flags again.
     */
    fun openMenu(activity: Activity) {
        activity.startActivity(Intent(activity, classMenu).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // This screen is finished as well, so it is gone even when no classMenu instance was in
        // the task for CLEAR_TOP to clear down to.
        activity.finish()
    }

    /**
     * Acts once on the action the launch came with, and clears it. Returns true when another
     * screen was opened. PIC_LIVE_WALLPAPER already lands on the menu activity, so it opens
     * nothing and the caller's tutorial runs.
     */
    fun handleShortcutAction(activity: Activity): Boolean {
        val action = shortcutAction
        shortcutAction = null
        // The action arrives as the text of the extra, so it is compared as a string. An enum
        // constant's toString is its name here, which matches the action.name written by
        // buildShortcut.
        if (action == ShortcutAction.UNINSTALL.toString()) {
            activity.startActivity(Intent(activity, UninstallActivity::class.java))
            return true
        }
        // null and unrecognised values also end here; the action has already been cleared either
        // way.
        return false
    }
}
