package com.notification;

public final class R {
  private R() {
  }

  public static final class array {
    public static int dynamic_wallpaper_messages = 2130903040;

    public static int title_notification_full_screen_activity = 2130903042;

    private array() {
    }
  }

  public static final class drawable {
    public static int btn_close = 2131230895;

    public static int icon_noti_1 = 2131231035;

    public static int icon_noti_2 = 2131231036;

    public static int icon_noti_3 = 2131231037;

    public static int icon_noti_4 = 2131231038;

    public static int icon_noti_5 = 2131231039;

    public static int icon_noti_6 = 2131231040;

    private drawable() {
    }
  }

  public static final class id {
    public static int btnClose = 2131361932;

    public static int btnOk = 2131361942;

    public static int layoutAdsBanner = 2131362165;

    public static int layoutContent = 2131362174;

    public static int loading = 2131362187;

    public static int loadingTopApps = 2131362189;

    public static int txtMessage = 2131362473;

    public static int txtTitle = 2131362476;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_notification_full_screen = 2131558430;

    private layout() {
    }
  }

  public static final class string {
    public static int hi_have_a_nice_day = 2131820718;

    public static int ok = 2131820867;

    public static int the_live_wallpaper_store_is_very_rich_and_very_beautiful_i_see_you_have_not_tried_to_explore_all_the_wallpapers_let_s_explore_unique_and_new_live_wallpapers = 2131820917;

    public static int txt_loading = 2131820925;

    public static int you_should_also_try_some_cool_settings_when_setting_live_wallpaper = 2131820936;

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
