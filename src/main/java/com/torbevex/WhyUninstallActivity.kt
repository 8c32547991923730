/*
 * Asks why the user is leaving. The radio group reveals one follow-up layout per reason. The
 * limited-ads choice stores the 60s flag before returning to the menu, and the other choices
 * return to the menu directly. Only btnUninstall asks the system to remove the app.
 */
package com.torbevex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.hawk.Hawk
import com.torbevex.databinding.ActivityWhyUninstallBinding

class WhyUninstallActivity : AppCompatActivity() {
    lateinit var binding: ActivityWhyUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhyUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back only closes this screen, which reveals UninstallActivity still below it.
        binding.btnBack.setOnClickListener { finish() }

        // Each reason shows only its own layout.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.layoutChooseManyAds.visibility =
                visibleIf(checkedId == binding.radioButtonManyAds.id)
            binding.layoutChooseNotFoundLiveWallpaper.visibility =
                visibleIf(checkedId == binding.radioButtonNotFound.id)
            binding.layoutChooseUninstall.visibility =
                visibleIf(checkedId == binding.radioButtonTooDifficult.id ||
                        checkedId == binding.radioButtonOther.id)
        }

        binding.btnContinueLimitedAds.setOnClickListener {
            // Read by MenuActivity (no tutorial button delay) and by the interstitial gate in
            // GlobalApplication, where the 60s flag decides the wait.
            Hawk.put("keyLimitedAds60s", true)
            ShortcutGlobal.openMenu(this)
        }

        binding.btnContinuePicLiveWallpaper.setOnClickListener { ShortcutGlobal.openMenu(this) }

        binding.btnNoUninstall.setOnClickListener { ShortcutGlobal.openMenu(this) }

        binding.btnUninstall.setOnClickListener {
            try {
                // ACTION_DELETE with a package: URI opens the system's uninstall prompt for this
                // app, where the user still has to confirm.
                startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
            } catch (ignore: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Returns GONE rather than INVISIBLE, so hidden layouts give up their space.
     */
    private fun visibleIf(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }
}
