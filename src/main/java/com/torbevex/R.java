package com.torbevex;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int arow_next = 2131230842;
        public static int btn_back = 2131230890;
        public static int icon_not_found = 2131231034;
        public static int icon_problem = 2131231041;
        public static int icon_shortcut_pic_wallpaper = 2131231042;
        public static int icon_shortcut_uninstall = 2131231043;
        public static int icon_try = 2131231044;
        public static int icon_uninstall = 2131231045;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnBack = 2131361930;
        public static int btnContinueLimitedAds = 2131361933;
        public static int btnContinuePicLiveWallpaper = 2131361934;
        public static int btnContinueUninstall = 2131361935;
        public static int btnDoNotUninstallYet = 2131361936;
        public static int btnNoUninstall = 2131361940;
        public static int btnNotFoundLiveWallpaper = 2131361941;
        public static int btnTryPicLiveWallpaper = 2131361946;
        public static int btnUninstall = 2131361947;
        public static int layoutAds = 2131362163;
        public static int layoutChooseManyAds = 2131362171;
        public static int layoutChooseNotFoundLiveWallpaper = 2131362172;
        public static int layoutChooseUninstall = 2131362173;
        public static int radioButtonManyAds = 2131362330;
        public static int radioButtonNotFound = 2131362331;
        public static int radioButtonOther = 2131362332;
        public static int radioButtonTooDifficult = 2131362333;
        public static int radioGroup = 2131362334;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_uninstall = 2131558432;
        public static int activity_why_uninstall = 2131558434;
        public static int admob_native_ad_180_layout = 2131558436;

        private layout() {
        }
    }

    public static final class string {
        public static int can_t_find_live_wallpaper = 2131820610;
        public static int continue_limited_ads = 2131820638;
        public static int do_you_want_to_remove_this_app = 2131820641;
        public static int don_t_uninstall_yet = 2131820642;
        public static int h_nh_n_n_ng_m_i = 2131820716;
        public static int have_you_browsed_our_wallpapers_yet = 2131820717;
        public static int i_can_t_find_my_wallpaper = 2131820720;
        public static int i_m_sorry_the_ad_experience_was_not_good_i_will_reduce_the_ads_please_try_again = 2131820721;
        public static int maybe_the_app_has_too_much_content_and_you_haven_t_found_your_favorite_wallpaper_yet_try_again = 2131820766;
        public static int no_continue = 2131820847;
        public static int other_reasons = 2131820868;
        public static int pic_live_wallpaper = 2131820874;
        public static int please_try_again = 2131820876;
        public static int still_want_to_uninstall = 2131820899;
        public static int tell_me_your_reason = 2131820904;
        public static int the_app_is_too_difficult_to_use = 2131820916;
        public static int title_uninstall = 2131820920;
        public static int too_many_ads = 2131820922;
        public static int try_rediscovering_our_wallpapers = 2131820924;
        public static int uninstall = 2131820927;
        public static int we_will_bring_you_a_better_experience = 2131820930;
        public static int what_problems_you_encounter_during_use = 2131820932;
        public static int why_did_you_uninstall_the_app = 2131820933;
        public static int x_a_ng_d_ng_n_y = 2131820934;
        public static int your_comments_will_help_improve_the_application = 2131820937;

        private string() {
        }
    }

    public static final class style {
        public static int FullscreenReminderTheme = 2131886406;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131886714;

        private style() {
        }
    }
}
