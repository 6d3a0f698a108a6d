package com.welnovo;

public final class R {
  private R() {}
  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 0x7f04003a;

    public static int appWidgetPadding = 0x7f04003b;

    public static int appWidgetRadius = 0x7f04003c;
  }

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060036;

    public static int colorPrimaryDark = 0x7f060037;

    public static int iconBackground = 0x7f06007b;

    public static int light_blue_200 = 0x7f06007c;

    public static int light_blue_50 = 0x7f06007d;

    public static int light_blue_600 = 0x7f06007e;

    public static int light_blue_900 = 0x7f06007f;

    public static int splashscreen_background = 0x7f060320;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 0x7f070332;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_widget_background = 0x7f0800b3;

    public static int app_widget_inner_view_background = 0x7f0800b4;

    public static int assets_announcement_banner = 0x7f0800b5;

    public static int assets_avatar_andrew = 0x7f0800b6;

    public static int assets_avatar_avatar5 = 0x7f0800b7;

    public static int assets_images_app = 0x7f0800b8;

    public static int assets_images_buy_me_coffee = 0x7f0800b9;

    public static int assets_images_dog_gym = 0x7f0800ba;

    public static int assets_images_ic_backup = 0x7f0800bb;

    public static int assets_images_ic_diary = 0x7f0800bc;

    public static int assets_images_img_habit_mode = 0x7f0800bd;

    public static int assets_images_img_normal_mode = 0x7f0800be;

    public static int assets_images_nofap = 0x7f0800bf;

    public static int assets_images_share_preview = 0x7f0800c0;

    public static int assets_images_tabbar_dark = 0x7f0800c1;

    public static int assets_images_tabbar_light = 0x7f0800c2;

    public static int basic_widget11_preview = 0x7f0800c6;

    public static int basic_widget22_preview = 0x7f0800c7;

    public static int basic_widget32_preview = 0x7f0800c8;

    public static int circle_background = 0x7f0800d1;

    public static int example_appwidget_preview = 0x7f0800ee;

    public static int ic_launcher_background = 0x7f0800ff;

    public static int node_modules_exporouter_assets_arrow_down = 0x7f080148;

    public static int node_modules_exporouter_assets_error = 0x7f080149;

    public static int node_modules_exporouter_assets_file = 0x7f08014a;

    public static int node_modules_exporouter_assets_forward = 0x7f08014b;

    public static int node_modules_exporouter_assets_pkg = 0x7f08014c;

    public static int node_modules_exporouter_assets_sitemap = 0x7f08014d;

    public static int node_modules_exporouter_assets_unmatched = 0x7f08014e;

    public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f08014f;

    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f080150;

    public static int node_modules_reactnativecalendars_src_img_down = 0x7f080151;

    public static int node_modules_reactnativecalendars_src_img_up = 0x7f080152;

    public static int node_modules_reactnativedropdownalert_assets_cancel = 0x7f080153;

    public static int node_modules_reactnativedropdownalert_assets_error = 0x7f080154;

    public static int node_modules_reactnativedropdownalert_assets_info = 0x7f080155;

    public static int node_modules_reactnativedropdownalert_assets_success = 0x7f080156;

    public static int node_modules_reactnativedropdownalert_assets_warn = 0x7f080157;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f080158;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f080159;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f08015a;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f08015b;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f08015c;

    public static int rn_edit_text_material = 0x7f080170;

    public static int splashscreen_logo = 0x7f080172;
  }

  public static final class id {
    private id() {}

    public static int days = 0x7f09009c;

    public static int layoutRoot = 0x7f09010c;

    public static int next_milestone = 0x7f09015d;

    public static int percent = 0x7f090185;

    public static int progress_bar = 0x7f09018b;

    public static int title = 0x7f090200;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0a0044;
  }

  public static final class layout {
    private layout() {}

    public static int basic_widget11 = 0x7f0c001f;

    public static int basic_widget22 = 0x7f0c0020;

    public static int basic_widget32 = 0x7f0c0021;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f110004;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f110005;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f110006;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f110007;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f110008;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f110009;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f11000a;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001f;

    public static int app_widget_description = 0x7f120020;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12004d;

    public static int default_web_client_id = 0x7f120065;

    public static int expo_splash_screen_resize_mode = 0x7f12006d;

    public static int expo_splash_screen_status_bar_translucent = 0x7f12006e;

    public static int expo_system_ui_user_interface_style = 0x7f12006f;

    public static int gcm_defaultSenderId = 0x7f12007e;

    public static int google_api_key = 0x7f120082;

    public static int google_app_id = 0x7f120083;

    public static int google_crash_reporting_api_key = 0x7f120084;

    public static int google_storage_bucket = 0x7f120085;

    public static int project_id = 0x7f120110;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000d;

    public static int AppTheme_AppWidgetContainer = 0x7f13000e;

    public static int AppTheme_AppWidgetContainerParent = 0x7f13000f;

    public static int Theme_App_SplashScreen = 0x7f130229;

    public static int Widget_EASWidgetExample_AppWidget_Container = 0x7f130383;

    public static int Widget_EASWidgetExample_AppWidget_InnerView = 0x7f130384;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AppWidgetAttrs = { 0x7f04003a, 0x7f04003b, 0x7f04003c };

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;
  }

  public static final class xml {
    private xml() {}

    public static int basic_widget11_info = 0x7f150000;

    public static int basic_widget22_info = 0x7f150001;

    public static int basic_widget32_info = 0x7f150002;
  }
}
