/*
 * Shows a reminder's title and message with two buttons and a banner slot. OK opens
 * GlobalNotification.cmpActivityClass, when it is set, and closes this screen. Close only
 * finishes. The banner is added to layoutAdsBanner once it has loaded.
 */
package com.notification

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.ads.AdListener
import com.notification.databinding.ActivityNotificationFullScreenBinding

/**
 * The reminder screen that the notification opens (its full-screen and content intent).
 */
class NotificationFullScreenActivity : BaseNotificationActivity() {

    /**
     * Assigned in onCreate before any listener or ad callback can read it.
     */
    lateinit var binding: ActivityNotificationFullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opened without the notification's extras, a title and message are picked here.
        binding.txtTitle.text = intent.getStringExtra(AppNotificationManager.KEY_TITLE)
            ?: resources.getStringArray(R.array.title_notification_full_screen_activity).random()
        binding.txtMessage.text = intent.getStringExtra(AppNotificationManager.KEY_MESSAGE)
            ?: resources.getStringArray(R.array.dynamic_wallpaper_messages).random()

        // If cmpActivityClass is null, OK just closes the screen.
        binding.btnOk.setOnClickListener {
            GlobalNotification.cmpActivityClass?.let {
                startActivity(Intent(this, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // loadBanner and adView come from BaseNotificationActivity. The banner view joins the
        // layout only in onAdLoaded, so a failed load leaves the slot empty.
        loadBanner(adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.layoutAdsBanner.addView(adView)
            }
        })
    }
}
