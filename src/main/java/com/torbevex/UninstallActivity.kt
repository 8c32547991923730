package com.torbevex

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torbevex.databinding.ActivityUninstallBinding

class UninstallActivity : AppCompatActivity() {
    lateinit var binding: ActivityUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back (this button and the system back) and "don't uninstall yet" return to the app.
        binding.btnBack.setOnClickListener { finish() }
        binding.btnDoNotUninstallYet.setOnClickListener { finish() }

        binding.btnTryPicLiveWallpaper.setOnClickListener { openMenu() }
        binding.btnNotFoundLiveWallpaper.setOnClickListener { openMenu() }

        binding.btnContinueUninstall.setOnClickListener {
            startActivity(Intent(this, WhyUninstallActivity::class.java))
        }
    }

    private fun openMenu() {
        // CLEAR_TOP replaces the menu below this screen instead of stacking a second one.
        startActivity(
            Intent(this, ShortcutGlobal.classMenu).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }
}
