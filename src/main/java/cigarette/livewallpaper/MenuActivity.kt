/*
 * The menu screen covers itself with a welcome loader while a 10-second countdown waits for a
 * startup ad. Unless a shortcut action takes over, it then walks the user through four stacked
 * tutorial overlays before showing the main buttons. handlerLoading can finish through an
 * interstitial closing, an app-open ad closing, ads being off, or the timer running out, and each
 * of these hides the loader, clears isShowLoading and calls onDone. Each tutorial step ignores
 * taps until a delayed post restores its button's full alpha. The last step shows an interstitial,
 * reveals the buttons and asks for notification permission, and a grant schedules a repeating
 * alarm.
 */
package cigarette.livewallpaper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cigarette.livewallpaper.databinding.ActivityMenuBinding
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.notification.AppAlarmManager
import com.orhanobut.hawk.Hawk
import com.torbevex.ShortcutGlobal
import g3.moduleadsmanager.AdsManager
import g3.moduleadsmanager.AppOpenManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import lib.admob.NativeLoaderCache
import lib.mylibutils.MyLog
import mylibsutil.util.UtilLib

class MenuActivity : AppCompatActivity() {
    lateinit var binding: ActivityMenuBinding
    /**
     * Back presses are swallowed until this turns true, which happens only in the
     * set-live-wallpaper tap's ad callback, just before WallpaperActivity starts.
     */
    internal var isAllowBackPress = false

    /**
     * Delay before each tutorial button accepts taps; it stays at 1500 ms unless a limited-ads
     * flag read in onCreate sets it to 0.
     */
    private var timeDelayActiveButton = 1500L // ms

    /**
     * Starts true and is cleared on every path that hides the welcome loader.
     */
    var isShowLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either Hawk flag being true zeroes the delay, so tutorial buttons work at once; with
        // both false the 1500 ms default stays.
        val isLimitedAds90s = Hawk.get("keyLimitedAds90s", false)
        val isLimitedAds60s = Hawk.get("keyLimitedAds60s", false)
        if (isLimitedAds90s) {
            timeDelayActiveButton = 0L
        } else {
            if (isLimitedAds60s) {
                timeDelayActiveButton = 0L
            }
        }

        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every overlay starts visible and stacked over the hidden buttons, and each tutorial step
        // hides its own overlay to uncover the next.
        binding.layoutButton.invisible()
        binding.includeLayoutWelcome.rootView.visible()
        binding.includeLayoutTutorialFlip.rootView.visible()
        binding.includeLayoutTutorialSpeed.rootView.visible()
        binding.includeLayoutTutorialOverlay.rootView.visible()
        binding.includeLayoutTutorialDone.rootView.visible()

        binding.btnSetLiveWallpaper.setOnClickListener {
            MyLog.d("MenuActivity", "btnSetLiveWallpaper setOnClickListener")
            // The interval argument is time30s. The first lambda enables back press and opens the
            // wallpaper screen, and an ActivityNotFoundException is swallowed, so the tap then
            // only leaves back press enabled.
            InstanceConnectLibWithAds.showInterstitialWithTime({
                isAllowBackPress = true
                try {
                    val intent = Intent(this, WallpaperActivity::class.java)
                    startActivity(intent)
                } catch (ignore: ActivityNotFoundException) {
                }
            }, InstanceConnectLibWithAds.time30s) {

            }

        }

        binding.btnPrivacyPolicy.setOnClickListener {
            UtilLib.getInstance().actionView(this, "https://privacy-policy.example/")
        }

        // ShortcutGlobal.handleShortcutAction gets the first chance after loading, and the
        // tutorial starts only when it returns false.
        handlerLoading {
            if (!ShortcutGlobal.handleShortcutAction(this)) {
                handleTutorialFlip()
            }
        }

    }


    private fun handlerLoading(onDone: () -> Unit) {
        var countDownTimer: CountDownTimer? = null
        // Tells a late-loading interstitial whether onFinish or the destroyed check already ended
        // the countdown, so it is not shown after loading is over.
        var isCountDownTimerRunning = true
        // Set when the interstitial fails to load, which sends later ticks to the app-open and
        // ads-off checks instead.
        var isNextCheckOpen = false
        // Keeps repeated ticks from starting more than one interstitial load.
        var isStartLoadInterstitial = false

        // Completion for the interstitial path. It restarts the AdsManager timer only when no
        // consent request is pending, then hides the loader 100 ms later.
        val onInterShowDone = {
            runOnUiThread {
                if (!AdsManager.instance.isRequireSubmitRequestAdMob(this)) {
                    AdsManager.resetStartTimer()
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.includeLayoutWelcome.loading.gone()
                    isShowLoading = false
                    onDone()
                }, 100)
            }
        }

        fun loadInterstitial(idInterToReplaceOpen: String) {
            MyLog.d(
                "handlerLoading",
                "idInterToReplaceOpen  = $idInterToReplaceOpen"
            )
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this,
                idInterToReplaceOpen,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        MyLog.d("handlerLoading", "loadInterstitial onAdLoaded")
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    MyLog.d(
                                        "handlerLoading",
                                        "loadInterstitial onAdDismissedFullScreenContent"
                                    )
                                    onInterShowDone()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    MyLog.e(
                                        "handlerLoading",
                                        "loadInterstitial onAdFailedToShowFullScreenContent"
                                    )
                                    onInterShowDone()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    MyLog.d(
                                        "handlerLoading",
                                        "loadInterstitial onAdShowedFullScreenContent"
                                    )

                                }
                            }
                        // When the countdown has already ended, the loaded ad is not shown.
                        // Otherwise the timer is cancelled first, so onFinish cannot call onDone a
                        // second time while the ad is up.
                        if (isCountDownTimerRunning) {
                            countDownTimer?.cancel()
                            interstitialAd.show(this@MenuActivity)
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        MyLog.e("handlerLoading", "loadInterstitial onAdFailedToLoad")
                        isNextCheckOpen = true
                    }
                })
        }
        // The empty listener consumes taps, so views under the loader cannot be clicked.
        binding.includeLayoutWelcome.loading.setOnClickListener {
            // prevent click
        }
        binding.includeLayoutWelcome.loading.visible()

        // 10000 ms with 100 ms ticks gives about 100 checks before onFinish forces completion.
        countDownTimer =
            object : CountDownTimer(10000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // A destroyed menu stops its timer, so no onDone or ad reaches its views.
                    if (isDestroyed) {
                        isCountDownTimerRunning = false
                        this.cancel()
                        return
                    }
                    val remoteConfig = GlobalApplication.getRemoteConfigApp(this@MenuActivity)
                    // An interstitial replaces the app-open ad only when remote config enables it,
                    // no earlier load failed, and no consent request is required. Otherwise every
                    // tick looks for an app-open ad or for ads being off.
                    if (remoteConfig.isReplaceOpenWithInter && !isNextCheckOpen && !AdsManager.instance.isRequireSubmitRequestAdMob(
                            this@MenuActivity
                        )
                    ) {
                        if (!isStartLoadInterstitial) {
                            isStartLoadInterstitial = true
                            loadInterstitial(remoteConfig.idInterToReplaceOpen)
                        }

                    } else {
                        AppOpenManager.getInstance()?.let { appOpenManager ->
                            if (appOpenManager.isAdAvailable) {
                                // Cancelling before the show keeps onFinish from also calling
                                // onDone, and the return skips the ads-off check on this tick.
                                this.cancel()
                                AppOpenManager.getInstance()?.showAdIfAvailable {
                                    AdsManager.startTimer()
                                    runOnUiThread {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            binding.includeLayoutWelcome.loading.gone()
                                            isShowLoading = false
                                            onDone()
                                        }, 100)
                                    }
                                }
                                return
                            }
                        }
                        // With ads off, the loader closes on the first tick that sees adsControl,
                        // after the usual 100 ms post. While adsControl is null, ticks keep
                        // waiting.
                        AdsManager.instance.adsControl?.let { adsControl ->
                            if (!adsControl.isAds) {
                                this.cancel()
                                runOnUiThread {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.includeLayoutWelcome.loading.gone()
                                        isShowLoading = false
                                        onDone()
                                    }, 100)
                                }
                            }
                        }
                    }
                }

                // Fallback after 10 s if no ad path finished. It also marks the timer stopped, so
                // an interstitial that loads later is dropped.
                override fun onFinish() {
                    isCountDownTimerRunning = false
                    runOnUiThread {
                        binding.includeLayoutWelcome.loading.gone()
                        isShowLoading = false
                        onDone()
                    }
                }

            }.start()
    }

    /**
     * Tutorial steps share one pattern: button alpha 0.5 means not ready, and a delayed post sets
     * it to 1.
     */
    private fun handleTutorialFlip() {
        binding.includeLayoutTutorialFlip.rootView.setOnClickListener {
            // prevent click
        }
        binding.includeLayoutTutorialFlip.btnNext.alpha = 0.5f
        binding.includeLayoutTutorialFlip.btnNext.setOnClickListener {
            // Alpha is the readiness flag, so taps before the delay ends do nothing.
            if (it.alpha >= 1f) {
                binding.includeLayoutTutorialFlip.rootView.gone()
                handleTutorialSpeed()
            }
        }
        // The isDestroyed check keeps a post that arrives after the activity is gone from touching
        // its views.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed) {
                binding.includeLayoutTutorialFlip.btnNext.alpha = 1f
            }
        }, timeDelayActiveButton)
    }

    private fun handleTutorialSpeed() {
        binding.includeLayoutTutorialSpeed.rootView.setOnClickListener {
            // prevent click
        }
        binding.includeLayoutTutorialSpeed.btnNext.alpha = 0.5f
        binding.includeLayoutTutorialSpeed.btnNext.setOnClickListener {
            if (it.alpha >= 1f) {
                binding.includeLayoutTutorialSpeed.rootView.gone()

                handleTutorialOverlay()
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed) {
                binding.includeLayoutTutorialSpeed.btnNext.alpha = 1f
            }
        }, timeDelayActiveButton)
    }

    private fun handleTutorialOverlay() {
        // Native ads for the done overlay and the menu load while the user reads this step, and
        // are skipped when a consent request is required.
        if (!AdsManager.instance.isRequireSubmitRequestAdMob(this)) {
            InstanceConnectLibWithAds.loadAdsNative(
                binding.includeLayoutTutorialDone.layoutAdsTutorialDone,
                InstanceConnectLibWithAds.nativeSmall
            )
            InstanceConnectLibWithAds.loadAdsNative(
                binding.layoutAdsMenu,
                InstanceConnectLibWithAds.nativeLager
            )
        }
        binding.includeLayoutTutorialOverlay.rootView.setOnClickListener {
            // prevent click
        }
        binding.includeLayoutTutorialOverlay.btnNext.alpha = 0.5f
        binding.includeLayoutTutorialOverlay.btnNext.setOnClickListener {
            if (it.alpha >= 1f) {
                binding.includeLayoutTutorialOverlay.rootView.gone()
                handleTutorialDone()
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed) {
                binding.includeLayoutTutorialOverlay.btnNext.alpha = 1f
            }
        }, timeDelayActiveButton)
    }

    private fun handleTutorialDone() {
        binding.includeLayoutTutorialDone.rootView.setOnClickListener {
            // prevent click
        }
        binding.includeLayoutTutorialDone.btnStartNow.alpha = 0.5f
        binding.includeLayoutTutorialDone.btnStartNow.setOnClickListener {
            if (it.alpha >= 1f) {
                // The interval argument is time60s. The first lambda hides the done overlay, then
                // reveals the buttons and asks for notification permission.
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    runOnUiThread {
                        binding.includeLayoutTutorialDone.rootView.gone()
                        // The wait is 3000 ms normally and 0 ms when a consent request is
                        // required.
                        val delay =
                            if (AdsManager.instance.isRequireSubmitRequestAdMob(this)) 0L else 3000L
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isDestroyed) {
                                binding.layoutButton.visible()
                                requestNotificationPermission()
                            }
                        }, delay)
                    }
                }, InstanceConnectLibWithAds.time60s) {

                }

            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed) {
                binding.includeLayoutTutorialDone.btnStartNow.alpha = 1f
            }
        }, timeDelayActiveButton)
    }

    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the activity is started. A denial does nothing.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            AppAlarmManager.scheduleRepeatingLockscreenWidget(this)
        }
    }

    internal fun requestNotificationPermission() {
        // Only Android 13 and later need the runtime POST_NOTIFICATIONS request. On older
        // versions, or when the permission is already granted, nothing is launched and the alarm
        // is not scheduled from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Shows the cached native ad again in the menu slot on every resume.
        NativeLoaderCache.reDisplay(this, binding.layoutAdsMenu)
    }

    override fun onBackPressed() {
        // Until the wallpaper button's callback enables back, back presses are ignored, which
        // keeps the loader and tutorial from being skipped.
        if (isAllowBackPress) {
            super.onBackPressed()
        }
    }
}
