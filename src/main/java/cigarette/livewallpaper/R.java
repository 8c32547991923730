package cigarette.livewallpaper;

public final class R {

    private R() {}

    public static final class anim {
        public static int slide_down;
        public static int slide_left;
        public static int slide_right;
        public static int slide_up;

        static {
            int i = 2130772022;
            slide_down = i++;
            slide_left = i++;
            slide_right = i++;
            slide_up = i++;
        }

        private anim() { }
    }

    public static final class drawable {
        public static int bg_loading;
        public static int bg_menu;
        public static int icon_512;
        public static int icon_back;
        public static int icon_close;
        public static int icon_video_ad;
        public static int icon_wallpaper;
        public static int intro1;
        public static int intro2;
        public static int intro3;
        public static int intro4;
        public static int progress_bar_horizontal;

        static {
            int i = 2131230848;
            bg_loading = i++;
            bg_menu = i++;
            icon_512 = 2131231029;
            icon_back = 2131231030;
            icon_close = 2131231031;
            icon_video_ad = 2131231046;
            icon_wallpaper = 2131231047;
            intro1 = 2131231050;
            intro2 = 2131231051;
            intro3 = 2131231052;
            intro4 = 2131231053;
            progress_bar_horizontal = 2131231130;
        }

        private drawable() { }
    }

    public static final class id {
        public static int ad_advertiser;
        public static int ad_app_icon;
        public static int ad_body;
        public static int ad_call_to_action;
        public static int ad_headline;
        public static int ad_layout_install;
        public static int ad_media;
        public static int ad_price;
        public static int ad_stars;
        public static int ad_store;
        public static int btnApply;
        public static int btnBack;
        public static int btnChooseLiveWallpaper;
        public static int btnLoadDone;
        public static int btnNext;
        public static int btnNo;
        public static int btnPrivacyPolicy;
        public static int btnSetLiveWallpaper;
        public static int btnStartNow;
        public static int btnYes;
        public static int containerPlayerView;
        public static int iconVideo;
        public static int imageView;
        public static int imageViewBlur;
        public static int imgThumb;
        public static int includeLayoutTutorialDone;
        public static int includeLayoutTutorialFlip;
        public static int includeLayoutTutorialOverlay;
        public static int includeLayoutTutorialSpeed;
        public static int includeLayoutWelcome;
        public static int layoutAds;
        public static int layoutAds180;
        public static int layoutAdsBanner;
        public static int layoutAdsLoadDone;
        public static int layoutAdsMenu;
        public static int layoutAdsNative;
        public static int layoutAdsTutorialDone;
        public static int layoutButton;
        public static int layoutLoadDone;
        public static int layoutLoading;
        public static int loading;
        public static int loadingLoadResource;
        public static int main;
        public static int parentVideoView;
        public static int popupWatchVideoAds;
        public static int progressBar2;
        public static int recyclerView;
        public static int rootView;
        public static int tabLayout;
        public static int tabText;
        public static int txtPercent;
        public static int viewPager;

        static {
            int i = 2131361878;
            ad_advertiser = i++;
            ad_app_icon = i++;
            ad_body = i++;
            ad_call_to_action = i++;
            ad_headline = 2131361883;
            ad_layout_install = 2131361884;
            ad_media = 2131361885;
            ad_price = 2131361886;
            ad_stars = 2131361887;
            ad_store = 2131361888;
            btnApply = 2131361929;
            btnBack = 2131361930;
            btnChooseLiveWallpaper = 2131361931;
            btnLoadDone = 2131361937;
            btnNext = 2131361938;
            btnNo = 2131361939;
            btnPrivacyPolicy = 2131361943;
            btnSetLiveWallpaper = 2131361944;
            btnStartNow = 2131361945;
            btnYes = 2131361948;
            containerPlayerView = 2131361977;
            iconVideo = 2131362132;
            imageView = 2131362139;
            imageViewBlur = 2131362140;
            imgThumb = 2131362143;
            includeLayoutTutorialDone = 2131362145;
            includeLayoutTutorialFlip = 2131362146;
            includeLayoutTutorialOverlay = 2131362147;
            includeLayoutTutorialSpeed = 2131362148;
            includeLayoutWelcome = 2131362149;
            layoutAds = 2131362163;
            layoutAds180 = 2131362164;
            layoutAdsBanner = 2131362165;
            layoutAdsLoadDone = 2131362166;
            layoutAdsMenu = 2131362167;
            layoutAdsNative = 2131362168;
            layoutAdsTutorialDone = 2131362169;
            layoutButton = 2131362170;
            layoutLoadDone = 2131362175;
            layoutLoading = 2131362176;
            loading = 2131362187;
            loadingLoadResource = 2131362188;
            main = 2131362193;
            parentVideoView = 2131362312;
            popupWatchVideoAds = 2131362321;
            progressBar2 = 2131362326;
            recyclerView = 2131362337;
            rootView = 2131362349;
            tabLayout = 2131362418;
            tabText = 2131362420;
            txtPercent = 2131362475;
            viewPager = 2131362484;
        }

        private id() { }
    }

    public static final class layout {
        public static int activity_cmp;
        public static int activity_menu;
        public static int activity_setting_live_wallpaper;
        public static int activity_wallpaper;
        public static int admob_native_ad_180_layout;
        public static int admob_native_ad_180_layout_2;
        public static int admob_native_ad_180_layout_3;
        public static int admob_native_ad_lager_layout;
        public static int admob_native_ad_lager_layout_origin;
        public static int admob_native_ad_small_layout;
        public static int layout_tutorial_1;
        public static int layout_tutorial_2;
        public static int layout_tutorial_3;
        public static int layout_tutorial_done;
        public static int layout_welcome;
        public static int wallpaper_adapter_item;
        public static int wallpaper_fragment;
        public static int wallpaper_tab_title;

        static {
            int i = 2131558428;
            activity_cmp = i++;
            activity_menu = i++;
            activity_setting_live_wallpaper = 2131558431;
            activity_wallpaper = 2131558433;
            admob_native_ad_180_layout = 2131558436;
            admob_native_ad_180_layout_2 = 2131558437;
            admob_native_ad_180_layout_3 = 2131558438;
            admob_native_ad_lager_layout = 2131558442;
            admob_native_ad_lager_layout_origin = 2131558443;
            admob_native_ad_small_layout = 2131558444;
            layout_tutorial_1 = 2131558495;
            layout_tutorial_2 = 2131558496;
            layout_tutorial_3 = 2131558497;
            layout_tutorial_done = 2131558498;
            layout_welcome = 2131558499;
            wallpaper_adapter_item = 2131558584;
            wallpaper_fragment = 2131558585;
            wallpaper_tab_title = 2131558586;
        }

        private layout() { }
    }

    public static final class string {
        public static int admob_app_id;
        public static int admob_id_banner;
        public static int admob_id_banner_notification_full_screen;
        public static int admob_id_interstitial_close_notification_full_screen;
        public static int admob_id_interstitial_ecpm_all_prices;
        public static int admob_id_interstitial_ecpm_high;
        public static int admob_id_interstitial_ecpm_high_splash;
        public static int admob_id_interstitial_ecpm_medium;
        public static int admob_id_native_ecpm_all_prices;
        public static int admob_id_native_ecpm_high;
        public static int admob_id_native_ecpm_medium;
        public static int admob_id_open_ads_ecpm_all_prices;
        public static int admob_id_open_ads_ecpm_high;
        public static int admob_id_open_ads_ecpm_medium;
        public static int admob_id_rewarded_interstitial;
        public static int admob_id_video_ecpm_all_prices;
        public static int admob_id_video_ecpm_high;
        public static int admob_id_video_ecpm_medium;
        public static int app_name;
        public static int blue_color;
        public static int bottom;
        public static int btn_later;
        public static int btn_start;
        public static int btn_yes;
        public static int center;
        public static int choose_wallpaper;
        public static int color;
        public static int com_google_firebase_crashlytics_mapping_file_id;
        public static int config;
        public static int default_web_client_id;
        public static int eye_protection;
        public static int facebook_interstitial;
        public static int facebook_native;
        public static int fast;
        public static int firebase_database_url;
        public static int flip_horizontal;
        public static int flip_vertical;
        public static int gcm_defaultSenderId;
        public static int google_api_key;
        public static int google_app_id;
        public static int google_crash_reporting_api_key;
        public static int google_storage_bucket;
        public static int green_color;
        public static int interpolator;
        public static int key_remote_firebase;
        public static int mes_tutorial_flip;
        public static int mes_tutorial_overlay;
        public static int mes_tutorial_speed;
        public static int message_note;
        public static int message_video_load_fail;
        public static int message_watch_video_ads;
        public static int mysterious;
        public static int next;
        public static int none_color;
        public static int normal;
        public static int note_color;
        public static int note_eye_protection;
        public static int note_flip;
        public static int note_position;
        public static int note_speed;
        public static int note_start;
        public static int pic_wallpaper;
        public static int preview;
        public static int privacy_policy;
        public static int project_id;
        public static int red_color;
        public static int set_live_wallpaper;
        public static int silly;
        public static int slow;
        public static int strong;
        public static int strong_personality;
        public static int time;
        public static int toast_not_available_memory;
        public static int top;
        public static int view;
        public static int welcome_to;
        public static int yellow_color;

        static {
            int i = 2131820571;
            admob_app_id = i++;
            admob_id_banner = i++;
            admob_id_banner_notification_full_screen = i++;
            admob_id_interstitial_close_notification_full_screen = i++;
            admob_id_interstitial_ecpm_all_prices = i++;
            admob_id_interstitial_ecpm_high = i++;
            admob_id_interstitial_ecpm_high_splash = i++;
            admob_id_interstitial_ecpm_medium = i++;
            admob_id_native_ecpm_all_prices = i++;
            admob_id_native_ecpm_high = i++;
            admob_id_native_ecpm_medium = i++;
            admob_id_open_ads_ecpm_all_prices = i++;
            admob_id_open_ads_ecpm_high = i++;
            admob_id_open_ads_ecpm_medium = i++;
            admob_id_rewarded_interstitial = i++;
            admob_id_video_ecpm_all_prices = i++;
            admob_id_video_ecpm_high = i++;
            admob_id_video_ecpm_medium = i++;
            app_name = 2131820590;
            blue_color = 2131820592;
            bottom = 2131820593;
            btn_later = 2131820600;
            btn_start = 2131820601;
            btn_yes = 2131820602;
            center = 2131820611;
            choose_wallpaper = 2131820615;
            color = 2131820617;
            com_google_firebase_crashlytics_mapping_file_id = 2131820618;
            config = 2131820637;
            default_web_client_id = 2131820640;
            eye_protection = 2131820698;
            facebook_interstitial = 2131820701;
            facebook_native = 2131820702;
            fast = 2131820706;
            firebase_database_url = 2131820707;
            flip_horizontal = 2131820708;
            flip_vertical = 2131820709;
            gcm_defaultSenderId = 2131820710;
            google_api_key = 2131820711;
            google_app_id = 2131820712;
            google_crash_reporting_api_key = 2131820713;
            google_storage_bucket = 2131820714;
            green_color = 2131820715;
            interpolator = 2131820723;
            key_remote_firebase = 2131820725;
            mes_tutorial_flip = 2131820767;
            mes_tutorial_overlay = 2131820768;
            mes_tutorial_speed = 2131820769;
            message_note = 2131820774;
            message_video_load_fail = 2131820778;
            message_watch_video_ads = 2131820779;
            mysterious = 2131820842;
            next = 2131820846;
            none_color = 2131820848;
            normal = 2131820849;
            note_color = 2131820850;
            note_eye_protection = 2131820851;
            note_flip = 2131820852;
            note_position = 2131820853;
            note_speed = 2131820854;
            note_start = 2131820855;
            pic_wallpaper = 2131820875;
            preview = 2131820877;
            privacy_policy = 2131820878;
            project_id = 2131820879;
            red_color = 2131820880;
            set_live_wallpaper = 2131820892;
            silly = 2131820895;
            slow = 2131820897;
            strong = 2131820902;
            strong_personality = 2131820903;
            time = 2131820918;
            toast_not_available_memory = 2131820921;
            top = 2131820923;
            view = 2131820928;
            welcome_to = 2131820931;
            yellow_color = 2131820935;
        }

        private string() { }
    }

    public static final class style {
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen;

        static {
            Theme_AppCompat_Light_NoActionBar_FullScreen = 2131886714;
        }

        private style() { }
    }

    public static final class xml {
        public static int remote_config_defaults;
        public static int wallpaper;

        static {
            remote_config_defaults = 2132017156;
            wallpaper = 2132017157;
        }

        private xml() { }
    }
}
