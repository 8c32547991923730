/*
 * First screen of the uninstall flow. Every choice except continuing returns to the menu through
 * ShortcutGlobal.openMenu. Continuing opens WhyUninstallActivity on top and leaves this screen in
 * the back stack.
 */
package com.torbevex

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torbevex.databinding.ActivityUninstallBinding

class UninstallActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener can read it.
     */
    lateinit var binding: ActivityUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back (this button and the system back), "don't uninstall yet", "try the wallpapers
        // again" and "can't find a wallpaper" all return to the app's menu.
        binding.btnBack.setOnClickListener { ShortcutGlobal.openMenu(this) }
        binding.btnDoNotUninstallYet.setOnClickListener { ShortcutGlobal.openMenu(this) }
        binding.btnTryPicLiveWallpaper.setOnClickListener { ShortcutGlobal.openMenu(this) }
        binding.btnNotFoundLiveWallpaper.setOnClickListener { ShortcutGlobal.openMenu(this) }

        binding.btnContinueUninstall.setOnClickListener {
            // This screen is not finished here, so leaving the next screen with back returns to
            // it.
            startActivity(Intent(this, WhyUninstallActivity::class.java))
        }
    }

    /**
     * System back takes the same route as the on-screen back button, straight to the menu, instead
     * of simply closing this screen.
     */
    override fun onBackPressed() {
        ShortcutGlobal.openMenu(this)
    }
}
