/*
 * Shows remote wallpaper data as tabbed pages in a ViewPager2, opens SettingLiveWallpaper for a
 * chosen wallpaper, and schedules interstitial, video, banner and native ads around that. The
 * companion fetches the wallpaper JSON, caches it in Hawk and counts cache-only calls, so later
 * reads never wait on the network. onCreate depends on that cache through getWallpaperData, which
 * parses whatever string is stored. The adapter and the tab titles are built from the same list.
 * Navigation runs only from ad callbacks, in nextReviewWallpaper and showPopupWatchVideoAds, and
 * the system back press is swallowed.
 */
package cigarette.livewallpaper.livewallpaper.wallpaper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cigarette.livewallpaper.AppConst
import cigarette.livewallpaper.BaseActivity
import cigarette.livewallpaper.R
import cigarette.livewallpaper.databinding.ActivityWallpaperBinding
import cigarette.livewallpaper.livewallpaper.AppUtility
import cigarette.livewallpaper.livewallpaper.SettingLiveWallpaper

import com.google.android.gms.ads.AdListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import lib.admob.NativeLoaderCache
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import lib.mylibutils.MyLog

class WallpaperActivity : BaseActivity() {
    /**
     * Set first thing in onCreate, so every later use, including the delayed ad callbacks and
     * popup handlers, sees it initialized.
     */
    lateinit var binding: ActivityWallpaperBinding

    val tag: String = this.javaClass.name

    companion object {
        /**
         * Hawk keys for the cached JSON and the request counter; renaming either makes existing
         * cached data unreachable, so the next fetch starts from an empty cache.
         */
        const val KEY_SAVE_WALLPAPER_DATA = "KEY_SAVE_WALLPAPER_DATA_V6"
        const val KEY_COUNT_REQUEST_API_WALLPAPER_DATA = "KEY_COUNT_REQUEST_API_WALLPAPER_DATA_V6"
        /**
         * onDone can fire from the cache before any network work. When the cache is empty, the
         * count is ignored and a request always goes out, with onDone waiting for its success.
         * onFail runs on any request failure, even if onDone already ran from the cache. The first
         * Hawk reads assume Hawk is already built; only the success callback initializes it.
         */
        fun fetchWallpaperData(activity: Activity, onDone: () -> Unit, onFail: () -> Unit) {
            var isCallOnDone = false
            Hawk.get<String>(KEY_SAVE_WALLPAPER_DATA, "").also {
                if (it.isNotEmpty()) {
                    isCallOnDone = true
                    onDone()
                }
            }

            // cached data is reused for up to 10 calls before the API is requested again
            val count =
                Hawk.get<Int>(KEY_COUNT_REQUEST_API_WALLPAPER_DATA, 0)
            // Trace with a cache present: stored counts 0 through 9 become 1 through 10 and return
            // early. On the eleventh call the count is 10, so the request goes out.
            if (count < 10 && isCallOnDone) {
                Hawk.put<Int>(KEY_COUNT_REQUEST_API_WALLPAPER_DATA, count + 1)
                MyLog.d("WallpaperActivity", "fetchWallpaperData count = ${count + 1}")
                return
            }
            ManagerStorage.getStringFromUrl(
                activity,
                AppConst.urlWallpaperData,
                object : OnGetStringFromUrlListener {
                    override fun OnSuccessListener(str: String) {
                        MyLog.d("WallpaperActivity", "fetchWallpaperData str = $str")
                        // The callback may run after Hawk has gone unbuilt in this process, so it
                        // is initialized before the writes.
                        if (!Hawk.isBuilt()) {
                            Hawk.init(activity)
                        }
                        Hawk.put<String>(KEY_SAVE_WALLPAPER_DATA, str)
                        // A fresh response restarts the cache-only window at zero.
                        Hawk.put<Int>(KEY_COUNT_REQUEST_API_WALLPAPER_DATA, 0)
                        MyLog.d("WallpaperActivity", "fetchWallpaperData reset count")
                        // Stops a second onDone when the cached path already reported success.
                        if (!isCallOnDone) {
                            onDone()
                        }
                    }

                    override fun OnFailListener() {
                        onFail()
                    }

                })
        }

        /**
         * Never throws. An empty cache or a string Gson cannot parse both yield an empty
         * ListWallpaperData, and parse errors are only logged.
         */
        fun getWallpaperData(): ListWallpaperData {
            try {
                val str =
                    Hawk.get<String>(KEY_SAVE_WALLPAPER_DATA, "")
                if (str.isNullOrEmpty()) return ListWallpaperData()
                val listWallpaperData: ListWallpaperData =
                    Gson().fromJson(str, ListWallpaperData::class.java)
                MyLog.d(
                    "WallpaperActivity",
                    "listWallpaperData = ${listWallpaperData.wallpaperData}"
                )
                return listWallpaperData
            } catch (e: Exception) {
                MyLog.e(e.toString())
                return ListWallpaperData()
            }
        }

        /**
         * Runs synchronously on the caller's thread: copies the bundled zip to internal storage,
         * extracts it under filesDir/Extract/, and logs the elapsed milliseconds.
         */
        fun initWallpaperDataThumb(activity: Activity) {
            val start = System.currentTimeMillis()
            MyLog.d("initWallpaperDataThumb", "initWallpaperDataThumb")

            val zipFilePath =
                AppUtility.copyAssetToInternalStorage(
                    activity,
                    "WallpaperDataThumb.zip",
                    "WallpaperDataThumb.zip",
                    false
                )

            MyLog.d("initWallpaperDataThumb", "zipFilePath = $zipFilePath")
            val destDirectory =
                "${activity.filesDir.path}/Extract/"
            // Assumes the archive holds a top-level WallpaperDataThumb folder. This subfolder
            // path, not destDirectory, is what gets saved.
            val wallpaperDataThumbDirectory =
                "${activity.filesDir.path}/Extract/WallpaperDataThumb/"
            MyLog.d("initWallpaperDataThumb", "destDirectory = $destDirectory")
            MyLog.d(
                "initWallpaperDataThumb",
                "wallpaperDataThumbDirectory = $wallpaperDataThumbDirectory"
            )
            AppUtility.unzip(zipFilePath, destDirectory)

            MyLog.d("initWallpaperDataThumb", "Time = ${System.currentTimeMillis() - start}")
            // Later code reads this Hawk entry to find the extracted thumbnails, so it is written
            // only after unzip returns.
            Hawk.put<String>(
                "PathWallpaperDataThumb",
                wallpaperDataThumbDirectory
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before getWallpaperData, which reads from Hawk.
        if (!Hawk.isBuilt()) {
            Hawk.init(this)
        }

        val listWallpaperData = getWallpaperData()

        val adapter = WallpaperViewPagerAdapter(
            this@WallpaperActivity,
            listWallpaperData
        )
        binding.viewPager.adapter = adapter

        // attach TabLayout with ViewPager2
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            val tabView = LayoutInflater.from(this@WallpaperActivity)
                .inflate(R.layout.wallpaper_tab_title, null)
            val tabText = tabView.findViewById<TextView>(R.id.tabText)
            // Indexes the same list given to the adapter, so a tab position is expected to map to
            // an existing wallpaperData entry.
            tabText.text = "${listWallpaperData.wallpaperData[position].titleDefault}"
            tab.customView = tabView
            // Every tab adds its own listener. A single selection therefore runs the interstitial
            // call once per tab, while the selectedTab == tab check limits recoloring to the owning tab.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                    if (selectedTab == tab) {
                        // Orange marks the selected tab; onTabUnselected restores white.
                        tabText.setTextColor(Color.parseColor("#FF8000"))
                    }
                    // Exceptions from the ad call are dropped so tab switching keeps working.
                    try {
                        InstanceConnectLibWithAds.showInterstitialWithTime(
                            {

                            }, InstanceConnectLibWithAds.time90s, {

                            }
                        )
                    } catch (ignore: Exception) {

                    }
                }

                override fun onTabUnselected(unselectedTab: TabLayout.Tab?) {
                    if (unselectedTab == tab) {
                        tabText.setTextColor(Color.WHITE)
                    }
                }

                override fun onTabReselected(reselectedTab: TabLayout.Tab?) {

                }

            })
        }.attach()


        binding.btnBack.setOnClickListener {
            // The activity closes only through the first callback passed to
            // showInterstitialWithTime.
            InstanceConnectLibWithAds.showInterstitialWithTime({
                this@WallpaperActivity.finish()
            }, InstanceConnectLibWithAds.time60s, {

            })
        }

        // Every banner and native ad step below is skipped when AdsManager reports that the AdMob
        // request condition applies.
        if (!AdsManager.getInstance().isRequireSubmitRequestAdMob(this)) {
            InstanceConnectLibWithAds.loadAdsNative(
                binding.layoutAdsNative, InstanceConnectLibWithAds.native180
            )


            // Timeline, where L is when the banner loads: native180 at 0 ms, banner requested at
            // 5000 ms, small native at L, large native at L+15000, native180 again at L+25000.
            // These Handlers are never cancelled, so each isDestroyed check is the only thing that
            // keeps a late callback from touching views after destroy.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isDestroyed) return@postDelayed
                loadBanner(
                    adSizeBanner,
                    keyBanner,
                    object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // The banner container gets adView only after a successful load; with
                            // no load, the later swaps never start.
                            binding.layoutAdsBanner.addView(this@WallpaperActivity.adView)
                            // Clears the current native view before each reload so the container
                            // holds only one ad.
                            NativeLoaderCache.removeLayoutAds(
                                this@WallpaperActivity,
                                binding.layoutAdsNative
                            )
                            InstanceConnectLibWithAds.loadAdsNative(
                                binding.layoutAdsNative, InstanceConnectLibWithAds.nativeSmall
                            )


                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isDestroyed) return@postDelayed
                                // Removes the banner from the layout before destroying it, then
                                // swaps the native slot to the large layout.
                                binding.layoutAdsBanner.removeAllViews()
                                this@WallpaperActivity.adView?.destroy()
                                NativeLoaderCache.removeLayoutAds(
                                    this@WallpaperActivity,
                                    binding.layoutAdsNative
                                )
                                InstanceConnectLibWithAds.loadAdsNative(
                                    R.layout.admob_native_ad_lager_layout_origin,
                                    binding.layoutAdsNative,
                                    InstanceConnectLibWithAds.nativeLager
                                )
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (isDestroyed) return@postDelayed
                                    NativeLoaderCache.removeLayoutAds(
                                        this@WallpaperActivity,
                                        binding.layoutAdsNative
                                    )
                                    InstanceConnectLibWithAds.loadAdsNative(
                                        binding.layoutAdsNative,
                                        InstanceConnectLibWithAds.native180
                                    )
                                }, 10000)
                            }, 15000)
                        }
                    })
            }, 5000)
        }
    }

    /**
     * Navigation runs inside the interstitial's first callback. The isDestroyed check skips it if
     * the screen has already closed, and a missing target activity is ignored. The four extras
     * carry the chosen wallpaper's values under fixed keys.
     */
    fun nextReviewWallpaper(
        url: String,
        scaleType: String,
        playType: String,
        urlImageThumb: String
    ) {
        InstanceConnectLibWithAds.showInterstitialWithTime(
            {
                try {
                    if (!this@WallpaperActivity.isDestroyed) {
                        val intent = Intent(this, SettingLiveWallpaper::class.java)
                        intent.putExtra("URL", url)
                        intent.putExtra("SCALE_TYPE", scaleType)
                        intent.putExtra("PLAY_TYPE", playType)
                        intent.putExtra("URL_THUMB", urlImageThumb)
                        this@WallpaperActivity.startActivity(intent)
                        this@WallpaperActivity.finish()
                    }
                } catch (ignore: ActivityNotFoundException) {

                }
            },
            InstanceConnectLibWithAds.time30s,
            {
            }
        )
    }


    /**
     * Wrapped in runOnUiThread so callers on any thread can show the popup. The button listeners
     * are replaced on each call, so they always capture the latest url and type arguments.
     */
    fun showPopupWatchVideoAds(
        url: String,
        scaleType: String,
        playType: String,
        urlImageThumb: String
    ) {
        runOnUiThread {
            // An empty listener makes the overlay clickable, so taps on it are consumed instead of
            // reaching the views underneath.
            binding.popupWatchVideoAds.setOnClickListener {

            }
            binding.popupWatchVideoAds.visibility = View.VISIBLE
            binding.btnNo.setOnClickListener {
                // Declining still goes through a timed interstitial. The popup hides only in its
                // first callback.
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    runOnUiThread {
                        binding.popupWatchVideoAds.visibility = View.GONE
                    }
                }, InstanceConnectLibWithAds.time30s, { })
            }
            binding.btnYes.setOnClickListener {
                // The popup hides and navigation happens only in showVideo's first callback, using
                // the same extras as nextReviewWallpaper.
                InstanceConnectLibWithAds.showVideo({
                    runOnUiThread {
                        binding.popupWatchVideoAds.visibility = View.GONE
                        try {
                            if (!this@WallpaperActivity.isDestroyed) {
                                val intent = Intent(this, SettingLiveWallpaper::class.java)
                                intent.putExtra("URL", url)
                                intent.putExtra("SCALE_TYPE", scaleType)
                                intent.putExtra("PLAY_TYPE", playType)
                                intent.putExtra("URL_THUMB", urlImageThumb)
                                this@WallpaperActivity.startActivity(intent)
                                this@WallpaperActivity.finish()
                            }
                        } catch (ignore: ActivityNotFoundException) {

                        }
                    }
                }, {})
            }
        }
    }

    /**
     * No super call, so the system back press does nothing here; btnBack or opening a wallpaper
     * are the ways to leave.
     */
    override fun onBackPressed() {

    }


}
