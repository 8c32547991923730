/*
 * Previews a live video wallpaper before it is applied. The video URL, scale type, play type and
 * thumbnail URL come from the launching intent. The thumbnail is shown at the wallpaper's aspect
 * ratio over a blurred copy, while a countdown shows progress and then reveals the load-done
 * state. Apply reuses a video already saved in filesDir under a name derived from the URL, or
 * downloads it with PRDownloader. Either way it stores the path and settings in Hawk and opens the
 * system live-wallpaper chooser for VideoWallpaperService behind an interstitial. The flags
 * isThumbWhenReady and isCallFromCountDownTimer tie the Glide callback, the timer and the
 * load-done button together, and two Hawk values carry ad choices across visits.
 */
package cigarette.livewallpaper.livewallpaper

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import cigarette.livewallpaper.BaseActivity
import cigarette.livewallpaper.R
import cigarette.livewallpaper.databinding.ActivitySettingLiveWallpaperBinding
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperActivity
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperPlayType
import cigarette.livewallpaper.livewallpaper.wallpaper.WallpaperScaleType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.renderscript.Toolkit
import com.orhanobut.hawk.Hawk
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.random.Random
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.mylibutils.MyLog
import mylibsutil.util.UtilLib

class SettingLiveWallpaper : BaseActivity() {
    val tag = "SettingLiveWallpaper"
    private var exoPlayer: ExoPlayer? = null
    /**
     * Filled from intent extras in onCreate, where scaleType, playType and urlImageThumb get
     * defaults when missing or empty. The Apply and timer paths then force-unwrap them.
     */
    var url: String? = null
    var scaleType: String? = null
    var playType: String? = null
    var urlImageThumb: String? = null
    internal lateinit var binding: ActivitySettingLiveWallpaperBinding

    companion object {
        val KEY_IS_SHOW_LAYOUT_ADS_180: String = "KEY_IS_SHOW_LAYOUT_ADS_180"
    }
    @SuppressLint("SuspiciousIndentation")
    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before it is flipped at the end of onCreate, so each visit sees the opposite of the
        // last one: false on the first visit, true on the second, and so on.
        val isShowLayout180 =
            Hawk.get(KEY_IS_SHOW_LAYOUT_ADS_180, false)

        binding = ActivitySettingLiveWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent == null) {
            finish()
        }
        url = intent.getStringExtra("URL")
        scaleType = intent.getStringExtra("SCALE_TYPE")
        playType = intent.getStringExtra("PLAY_TYPE")
        urlImageThumb = intent.getStringExtra("URL_THUMB")

        if (url.isNullOrEmpty()) {
            finish()
        }

        if (scaleType.isNullOrEmpty()) {
            scaleType = WallpaperScaleType.CENTER_CROP.toString()
        }

        if (playType.isNullOrEmpty()) {
            playType = WallpaperPlayType.RESTART.toString()
        }

        if (urlImageThumb.isNullOrEmpty()) {
            urlImageThumb = ""
        }

        val point = AppUtility.getWHWallpaper(this)
        val imageView = binding.imageView
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        // "H,x:y" makes the view's height follow its width in the wallpaper's proportions, so a
        // point of 1080 by 2340 gives "H,1080:2340".
        params.dimensionRatio = "H," + point.x + ":" + point.y
        imageView.layoutParams = params

        Glide.with(binding.imageView)
            .load(urlImageThumb)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Lets the countdown end early once the thumbnail is on screen; if loading
                    // fails this stays false and the timer runs its full 10 seconds.
                    isThumbWhenReady = true

                    // The second Glide load runs in a coroutine because submit().get() blocks. The
                    // bitmap is cut to a third on each side before blurring with radius 24, so 900
                    // by 1500 becomes 300 by 500.
                    GlobalScope.launch {
                        try {
                            val bitmap = Glide.with(this@SettingLiveWallpaper)
                                .asBitmap()
                                .load(urlImageThumb)
                                .submit().get()

                            bitmap?.let {
                                val resizedBitmap = Bitmap.createScaledBitmap(
                                    bitmap,
                                    bitmap.width / 3,
                                    bitmap.height / 3,
                                    true
                                )
                                val blurBitmap = Toolkit.blur(resizedBitmap, 24)

                                // Views may only be changed on the main thread, and the blur is
                                // made on a background thread.
                                runOnUiThread {
                                    binding.imageViewBlur.setImageBitmap(blurBitmap)
                                }
                            }

                        } catch (e: ExecutionException) {
                        }
                    }

                    // Returning false leaves Glide to put the drawable into imageView as usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(binding.imageView)

        // Starts at once, so the loading overlay covers the screen while the thumbnail and ads
        // load.
        startTimer()

        if (!Hawk.isBuilt()) Hawk.init(this)
        // Back and the choose button do the same thing: after the interstitial step they open
        // WallpaperActivity and close this screen.
        binding.btnBack.setOnClickListener {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                try {
                    startActivity(Intent(this, WallpaperActivity::class.java))
                    finish()
                } catch (e: ActivityNotFoundException) {
                }
            }, InstanceConnectLibWithAds.time30s, {

            })
        }
        binding.btnApply.setOnClickListener {
            // The four values are non-null here because onCreate filled in defaults. If the URL
            // was empty, it stays empty and is passed on.
            handleItemClick(url!!, scaleType!!, playType!!, urlImageThumb!!)
        }

        binding.btnChooseLiveWallpaper.setOnClickListener {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                try {
                    startActivity(Intent(this, WallpaperActivity::class.java))
                    finish()
                } catch (e: ActivityNotFoundException) {
                }
            }, InstanceConnectLibWithAds.time30s, {

            })
        }

        // The first press after the countdown shows the 180 native layout for 3 seconds, on visits
        // where the alternating flag is set and AdsManager does not require consent. That press
        // resets the flag, so later presses open the live-wallpaper chooser directly without
        // calling handleItemClick.
        binding.btnLoadDone.setOnClickListener {
            binding.loadingLoadResource.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE
            InstanceConnectLibWithAds.showInterstitialWithTime({
                if (isCallFromCountDownTimer) {
                    isCallFromCountDownTimer = false

                    runOnUiThread {
                        if (isShowLayout180 && !AdsManager.instance.isRequireSubmitRequestAdMob(this)) {
                            InstanceConnectLibWithAds.loadAdsNative(
                                R.layout.admob_native_ad_180_layout_3,
                                binding.layoutAds180,
                                InstanceConnectLibWithAds.native180
                            )

                            binding.layoutAds.visibility = View.GONE
                            binding.layoutAds180.visibility = View.VISIBLE

                            // Swaps back to the small native layout after 3 seconds. The
                            // isDestroyed check keeps the delayed task from touching views of a
                            // closed screen.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isDestroyed) return@postDelayed
                                binding.layoutAds.visibility = View.VISIBLE
                                binding.layoutAds180.visibility = View.GONE
                            }, 3000)

                        } else {
                            binding.layoutAds.visibility = View.VISIBLE
                            binding.layoutAds180.visibility = View.GONE
                        }
                    }
                } else {
                    try {
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(this, VideoWallpaperService::class.java)
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }

            }, InstanceConnectLibWithAds.time30s, {

            })
        }

        // The small native ad is requested up front so it is ready in layoutAds when the overlay
        // lifts.
        InstanceConnectLibWithAds.loadAdsNative(
            binding.layoutAds,
            InstanceConnectLibWithAds.nativeSmall
        )

        // Alternate the 180 ad layout between visits
        Hawk.put(KEY_IS_SHOW_LAYOUT_ADS_180, !isShowLayout180)

    }

    /**
     * Set by the Glide listener and read on each timer tick.
     */
    internal var isThumbWhenReady: Boolean = false
    /**
     * Set by countDownTimerFinish and consumed by the first btnLoadDone press.
     */
    internal var isCallFromCountDownTimer: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private fun startTimer() {
        // Cancelling first keeps a restart from leaving two timers ticking into the same views.
        cancelTimer()

        // The empty listener swallows taps so the overlay blocks the buttons underneath.
        binding.loadingLoadResource.setOnClickListener { }
        binding.txtPercent.text = "0 %"
        binding.loadingLoadResource.visibility = View.VISIBLE

        // The upper bound is exclusive, so the threshold is 15 to 24 percent.
        val percentToFinish = Random.nextInt(15, 25)
        countDownTimer = object : CountDownTimer(10000, 33) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                MyLog.d("CountDownTimer", "millisUntilFinished = $millisUntilFinished")

                // Elapsed share of the 10 seconds, so with 8000 ms left: 2000 / 10000 * 100 = 20.
                val percent = ((10000 - millisUntilFinished).toFloat() / 10000 * 100).toInt()
                binding.txtPercent.text =
                    "Init Live Wallpaper $percent %"

                // With a threshold of 18, the timer stops at the first tick showing 19 percent,
                // about 1.9 seconds in, provided the thumbnail is ready by then.
                if (isThumbWhenReady && percent > percentToFinish) {
                    // The timer is cancelled before finishing by hand, so onFinish cannot run
                    // countDownTimerFinish a second time.
                    cancelTimer()
                    countDownTimerFinish()
                }
            }

            override fun onFinish() {
                // Reached only when the thumbnail was not ready before time ran out.
                countDownTimerFinish()
            }
        }.apply {
            start()
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    fun countDownTimerFinish() {
        runOnUiThread {
            isCallFromCountDownTimer = true
            binding.layoutLoading.visibility = View.GONE

            // urlImageThumb is non-null here because onCreate sets it to "" when it is missing.
            loadResourceDone(urlImageThumb!!)
        }
    }

    private fun handleItemClick(
        url: String,
        scaleType: String,
        playType: String,
        urlImageThumb: String
    ) {
        MyLog.d(tag, "handleItemClick:\t url param = $url")
        // The same URL always maps to the same file name, so a video downloaded once is found by
        // the exists check and not fetched again.
        val fileName = UtilLib.getInstance().md5(url) + ".mp4"
        val file = File(filesDir, fileName)
        if (file.exists()) {
            MyLog.d(tag, "handleItemClick:\t File đã tải xuống")
            val filePath = file.path
            reloadResource(filePath, scaleType, playType, urlImageThumb)
        } else {
            MyLog.d(tag, "handleItemClick:\t Start download file = ${file.path}")
            downloadFile(url, fileName, scaleType, playType, urlImageThumb)
        }
    }

    private fun downloadFile(
        url: String,
        fileName: String,
        scaleType: String, playType: String,
        urlImageThumb: String
    ) {
        binding.loadingLoadResource.setOnClickListener { }
        binding.txtPercent.text = "0 %"
        binding.loadingLoadResource.visibility = View.VISIBLE
        binding.layoutLoading.visibility = View.VISIBLE
        binding.layoutLoading.setOnClickListener { }
        // Saves into filesDir under fileName, the same place handleItemClick checks on the next
        // Apply.
        PRDownloader.download(url, filesDir.path, fileName)
            .build()
            .setOnStartOrResumeListener {

            }
            .setOnPauseListener {

            }
            .setOnCancelListener {

            }
            .setOnProgressListener { progress ->
                val percent = (progress.currentBytes.toFloat() / progress.totalBytes * 100).toInt()
                // For example, 3,000,000 of 12,000,000 bytes shows 25. If totalBytes is 0, the
                // float division gives NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE.
                runOnUiThread {
                    binding.txtPercent.text = "Download...\n$percent %"
                }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    val file = File(filesDir, fileName)
                    val filePath = file.path
                    // No thread switch is needed here, because reloadResource does its view work
                    // inside runOnUiThread.
                    reloadResource(filePath, scaleType, playType, urlImageThumb)
                }

                override fun onError(error: com.downloader.Error?) {
                    // Lifts the overlay so Apply can be tried again or the screen left.
                    runOnUiThread { binding.loadingLoadResource.visibility = View.GONE }
                }
            })
    }

    private fun reloadResource(
        filePath: String,
        scaleType: String,
        playType: String,
        urlImageThumb: String
    ) {
        // The download can finish after the screen is gone. Stopping here leaves Hawk unchanged
        // and the chooser unopened.
        if (isDestroyed) return

        // Saved under the ManagerResource keys before the chooser opens, so the chosen settings
        // are already stored when the wallpaper is applied.
        Hawk.put(ManagerResource.SAVE_FILE_PATH_RESOURCE, filePath)
        Hawk.put(ManagerResource.SAVE_SCALE_TYPE, scaleType)
        Hawk.put(ManagerResource.SAVE_PLAY_TYPE, playType)
        Hawk.put(ManagerResource.SAVE_URL_THUMB, urlImageThumb)

        runOnUiThread {
            binding.loadingLoadResource.visibility = View.GONE

            // Uses the 60-second interstitial window, unlike the 30-second one used by the
            // buttons. Any failure to open the chooser is silently ignored.
            InstanceConnectLibWithAds.showInterstitialWithTime({
                try {
                    val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(this, VideoWallpaperService::class.java)
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }, InstanceConnectLibWithAds.time60s, {

            })
        }
    }

    private fun loadResourceDone(
        urlImageThumb: String
    ) {
        Glide.with(binding.imgThumb)
            .load(urlImageThumb)
            .into(binding.imgThumb)

        // When AdsManager requires consent, both ad areas stay hidden and the load counter is not
        // updated.
        if (AdsManager.instance.isRequireSubmitRequestAdMob(this@SettingLiveWallpaper)) {
            binding.layoutAdsLoadDone.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE
            return
        }

        // Trace: the first call reads 0, hides the ads and stores 1. Each later call reads 1,
        // shows the 180 layout, resets to 0 and stores 0 + 1 = 1. So every visit after the first
        // shows this ad.
        var count = Hawk.get("LoadResourceCount", 0)
        if (count >= 1) {
            count = 0
            binding.btnLoadDone.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE
            InstanceConnectLibWithAds.loadAdsNative(
                R.layout.admob_native_ad_180_layout_2,
                binding.layoutAdsLoadDone,
                InstanceConnectLibWithAds.native180
            )

            binding.layoutAdsLoadDone.visibility = View.VISIBLE

            // btnLoadDone stays hidden for 3 seconds while the large ad is shown, then comes back
            // unless the screen was destroyed.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isDestroyed) return@postDelayed
                binding.btnLoadDone.visibility = View.VISIBLE
            }, 3000)

        } else {
            binding.layoutAdsLoadDone.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE
        }

        Hawk.put("LoadResourceCount", count + 1)
    }

    /**
     * The empty body disables system back, so the screen can only be left through btnBack or
     * btnChooseLiveWallpaper.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        exoPlayer?.release()
        // Stops ticks that would otherwise keep updating views and call countDownTimerFinish after
        // the screen is gone.
        cancelTimer()
        super.onDestroy()
    }
}
