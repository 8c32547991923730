/*
 * Holds event name strings passed to MyFirebase.sendEvent, such as the one CMPActivity sends.
 */
package cigarette.livewallpaper

object MyFirebaseEvent {

    val CMPActivity = "CMPActivity"

}
