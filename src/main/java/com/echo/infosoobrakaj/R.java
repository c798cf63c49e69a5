package com.echo.infosoobrakaj;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int car_fuel = 0x7f030000;

    public static final int car_years_of_production = 0x7f030001;

    public static final int macedonian_cities = 0x7f030002;
  }

  public static final class attr {
    private attr() {}

    public static final int tvNote = 0x7f04055b;
  }

  public static final class color {
    private color() {}

    public static final int admin_event_details_background = 0x7f06001b;

    public static final int admin_event_details_location_background = 0x7f06001c;

    public static final int admin_event_details_remarks_text_color = 0x7f06001d;

    public static final int admin_event_details_remarks_title_text_color = 0x7f06001e;

    public static final int admin_event_details_stroke_color = 0x7f06001f;

    public static final int admin_scene_background = 0x7f060020;

    public static final int admin_scene_event_type_text_color = 0x7f060021;

    public static final int admin_scene_events_type_stroke_color = 0x7f060022;

    public static final int admin_scene_text_color_no_data = 0x7f060023;

    public static final int announcement_message_bubble_color = 0x7f060026;

    public static final int black = 0x7f06002b;

    public static final int car_brand_bottom_sheet_background = 0x7f060038;

    public static final int car_logo_image_holder = 0x7f060039;

    public static final int chat_scene_avatar_background = 0x7f06003e;

    public static final int chat_scene_avatar_color = 0x7f06003f;

    public static final int chat_scene_avatar_stroke_color = 0x7f060040;

    public static final int chat_scene_banner_background = 0x7f060041;

    public static final int chat_scene_day_text_color = 0x7f060042;

    public static final int chat_scene_hour_of_the_day_text_color = 0x7f060043;

    public static final int chat_scene_line_separator = 0x7f060044;

    public static final int chat_scene_my_message_bubble_color = 0x7f060045;

    public static final int chat_scene_other_message_bubble_color = 0x7f060046;

    public static final int chat_scene_type_bubble_stroke_color = 0x7f060047;

    public static final int chat_send_icon_color = 0x7f060048;

    public static final int chat_text_color = 0x7f060049;

    public static final int chat_text_hint_color = 0x7f06004a;

    public static final int check_chosen_car_sign = 0x7f06004b;

    public static final int city_background_stroke_color = 0x7f06004c;

    public static final int city_name_color = 0x7f06004d;

    public static final int city_options_background = 0x7f06004e;

    public static final int city_scene_background_color = 0x7f06004f;

    public static final int city_scene_title = 0x7f060050;

    public static final int color_allow = 0x7f060051;

    public static final int color_primary = 0x7f060052;

    public static final int color_red_declines = 0x7f060053;

    public static final int color_reject = 0x7f060054;

    public static final int color_secondary = 0x7f060055;

    public static final int color_secondary_50_transparency = 0x7f060056;

    public static final int event_confirm_sign_background_color = 0x7f06008e;

    public static final int event_delete_sign_background_color = 0x7f06008f;

    public static final int event_note_background_color = 0x7f060090;

    public static final int event_note_text_color = 0x7f060091;

    public static final int event_placeholder_background_color = 0x7f060092;

    public static final int event_placeholder_stroke_color_inside = 0x7f060093;

    public static final int event_placeholder_stroke_color_outside = 0x7f060094;

    public static final int event_reject_sign_background_color = 0x7f060095;

    public static final int floating_button_plus = 0x7f060096;

    public static final int important_note = 0x7f06009b;

    public static final int ink_01 = 0x7f06009c;

    public static final int ink_02 = 0x7f06009d;

    public static final int ink_03 = 0x7f06009e;

    public static final int ink_04 = 0x7f06009f;

    public static final int ink_05 = 0x7f0600a0;

    public static final int ink_06 = 0x7f0600a1;

    public static final int ink_07 = 0x7f0600a2;

    public static final int ink_08 = 0x7f0600a3;

    public static final int light_gray_color = 0x7f0600a4;

    public static final int location_dialog_background = 0x7f0600a5;

    public static final int location_dialog_subtitle_color = 0x7f0600a6;

    public static final int main_text_color = 0x7f0601f6;

    public static final int map_scene_advertisement_background = 0x7f0601f7;

    public static final int map_scene_advertisement_subtitles = 0x7f0601f8;

    public static final int map_scene_advertisement_title = 0x7f0601f9;

    public static final int map_scene_floating_button_color = 0x7f0601fa;

    public static final int map_scene_floating_button_plus_sign_color = 0x7f0601fb;

    public static final int map_scene_inbox_text_color = 0x7f0601fc;

    public static final int map_scene_location_button_icon_color = 0x7f0601fd;

    public static final int map_scene_search_background = 0x7f0601fe;

    public static final int map_scene_search_button_icon_color = 0x7f0601ff;

    public static final int map_scene_search_close_arrow_color = 0x7f060200;

    public static final int map_scene_search_close_button_color = 0x7f060201;

    public static final int map_scene_search_text_color = 0x7f060202;

    public static final int map_scene_settings_button_icon_color = 0x7f060203;

    public static final int placeholder_background_color = 0x7f0602c4;

    public static final int placeholder_hint_color = 0x7f0602c5;

    public static final int radar_placed_notification_background = 0x7f0602ce;

    public static final int settings_scene_back_arrow_color = 0x7f0602d5;

    public static final int settings_scene_back_button_color = 0x7f0602d6;

    public static final int settings_scene_background = 0x7f0602d7;

    public static final int settings_scene_fields_background = 0x7f0602d8;

    public static final int settings_scene_icon_color = 0x7f0602d9;

    public static final int settings_scene_logout_background_color = 0x7f0602da;

    public static final int settings_scene_right_arrow_color = 0x7f0602db;

    public static final int settings_scene_separator_color = 0x7f0602dc;

    public static final int settings_scene_text_color = 0x7f0602dd;

    public static final int settings_scene_title_text_color = 0x7f0602de;

    public static final int solid_success = 0x7f0602df;

    public static final int text_color = 0x7f0602e6;

    public static final int text_inactive_state = 0x7f0602e7;

    public static final int text_selector = 0x7f0602e8;

    public static final int vehicle_background_end_color = 0x7f0602eb;

    public static final int vehicle_background_start_color = 0x7f0602ec;

    public static final int vehicle_color = 0x7f0602ed;

    public static final int vehicle_name = 0x7f0602ee;

    public static final int vehicle_options_background = 0x7f0602ef;

    public static final int vehicle_scene_title = 0x7f0602f0;

    public static final int vehicle_selector_background = 0x7f0602f1;

    public static final int view_inactive_state = 0x7f0602f2;

    public static final int welcome_screen_bottom_sheet = 0x7f0602f3;

    public static final int white = 0x7f0602f4;
  }

  public static final class dimen {
    private dimen() {}

    public static final int border_width_normal = 0x7f070052;

    public static final int button_height = 0x7f070055;

    public static final int dot_size = 0x7f070095;

    public static final int dot_spacing = 0x7f070096;

    public static final int elevation_large = 0x7f070097;

    public static final int elevation_normal = 0x7f070098;

    public static final int elevation_zero = 0x7f070099;

    public static final int event_dimen_height = 0x7f07009a;

    public static final int event_dimen_width = 0x7f07009b;

    public static final int event_note_height = 0x7f07009c;

    public static final int font_base = 0x7f0700a0;

    public static final int font_big = 0x7f0700a1;

    public static final int font_large = 0x7f0700a2;

    public static final int font_medium = 0x7f0700a3;

    public static final int font_normal = 0x7f0700a4;

    public static final int font_small = 0x7f0700a5;

    public static final int font_xbig = 0x7f0700a6;

    public static final int image_dimen = 0x7f0700ae;

    public static final int image_dimen_40dp = 0x7f0700af;

    public static final int image_view_size_big = 0x7f0700b0;

    public static final int image_view_size_normal = 0x7f0700b1;

    public static final int line_separator = 0x7f0700b5;

    public static final int line_separator_smaller = 0x7f0700b6;

    public static final int line_separator_smallest = 0x7f0700b7;

    public static final int main_tab_bar_height = 0x7f0701de;

    public static final int margin_100dp = 0x7f0701ee;

    public static final int margin_30dp = 0x7f0701ef;

    public static final int margin_40dp = 0x7f0701f0;

    public static final int margin_45dp = 0x7f0701f1;

    public static final int margin_50dp = 0x7f0701f2;

    public static final int margin_60dp = 0x7f0701f3;

    public static final int margin_70dp = 0x7f0701f4;

    public static final int margin_76dp = 0x7f0701f5;

    public static final int margin_80dp = 0x7f0701f6;

    public static final int margin_86dp = 0x7f0701f7;

    public static final int margin_big = 0x7f0701f8;

    public static final int margin_bigger = 0x7f0701f9;

    public static final int margin_biggest = 0x7f0701fa;

    public static final int margin_default = 0x7f0701fb;

    public static final int margin_large = 0x7f0701fc;

    public static final int margin_normal = 0x7f0701fd;

    public static final int margin_small = 0x7f0701fe;

    public static final int margin_smaller = 0x7f0701ff;

    public static final int margin_smallest = 0x7f070200;

    public static final int min_image_size = 0x7f070226;

    public static final int padding_100dp = 0x7f0702f9;

    public static final int padding_170dp = 0x7f0702fa;

    public static final int padding_200dp = 0x7f0702fb;

    public static final int padding_70dp = 0x7f0702fc;

    public static final int padding_bigger = 0x7f0702fd;

    public static final int padding_biggest = 0x7f0702fe;

    public static final int padding_bottom_sheet_log_in = 0x7f0702ff;

    public static final int padding_large = 0x7f070300;

    public static final int padding_normal = 0x7f070301;

    public static final int padding_small = 0x7f070302;

    public static final int padding_smaller = 0x7f070303;

    public static final int padding_smallest = 0x7f070304;

    public static final int progress_bar_size = 0x7f070305;

    public static final int radius_big = 0x7f070306;

    public static final int radius_bigger = 0x7f070307;

    public static final int radius_biggest = 0x7f070308;

    public static final int radius_normal = 0x7f070309;

    public static final int size_100dp = 0x7f07030a;

    public static final int size_300dp = 0x7f07030b;

    public static final int view_separator_normal = 0x7f070315;

    public static final int welcome_logo_size = 0x7f070316;
  }

  public static final class drawable {
    private drawable() {}

    public static final int admin_event_details_location_background = 0x7f080078;

    public static final int admin_event_details_map_background = 0x7f080079;

    public static final int admin_events_detials_background = 0x7f08007a;

    public static final int advertisement_top_rounded_corners = 0x7f08007b;

    public static final int arrow_right = 0x7f08007c;

    public static final int bell = 0x7f08007f;

    public static final int button_transparent_background = 0x7f080088;

    public static final int choose_city_background = 0x7f080089;

    public static final int city_location_icon_selector = 0x7f08008a;

    public static final int close_icon = 0x7f08008b;

    public static final int delete_event_admin_details_background = 0x7f08009f;

    public static final int floating_menu_background = 0x7f0800a6;

    public static final int floating_menu_background_light = 0x7f0800a7;

    public static final int google_logo = 0x7f0800a8;

    public static final int gray_circle = 0x7f0800ab;

    public static final int green_circle = 0x7f0800ac;

    public static final int ic_icon_delete = 0x7f0800b0;

    public static final int ic_launcher_background = 0x7f0800b2;

    public static final int ic_launcher_foreground = 0x7f0800b3;

    public static final int ic_location = 0x7f0800b4;

    public static final int ic_location_activated = 0x7f0800b5;

    public static final int idle_block = 0x7f0800be;

    public static final int idle_crash = 0x7f0800bf;

    public static final int idle_stop = 0x7f0800c0;

    public static final int intro_image_chat_dark = 0x7f0800c1;

    public static final int intro_image_chat_light = 0x7f0800c2;

    public static final int intro_image_event_dark = 0x7f0800c3;

    public static final int intro_image_event_light = 0x7f0800c4;

    public static final int intro_image_map_dark = 0x7f0800c5;

    public static final int intro_image_map_light = 0x7f0800c6;

    public static final int iv_admin_radar_event = 0x7f0800c7;

    public static final int iv_admin_road_crash_event = 0x7f0800c8;

    public static final int iv_admin_road_work_event = 0x7f0800c9;

    public static final int iv_admin_stop_event = 0x7f0800ca;

    public static final int iv_advertisements_place_holder = 0x7f0800cb;

    public static final int iv_announcement = 0x7f0800cc;

    public static final int iv_arrow = 0x7f0800cd;

    public static final int iv_back = 0x7f0800ce;

    public static final int iv_car = 0x7f0800cf;

    public static final int iv_car_selector = 0x7f0800d0;

    public static final int iv_car_white = 0x7f0800d1;

    public static final int iv_chat_avatar = 0x7f0800d2;

    public static final int iv_check = 0x7f0800d3;

    public static final int iv_choice_sign = 0x7f0800d4;

    public static final int iv_close = 0x7f0800d5;

    public static final int iv_close_admin = 0x7f0800d6;

    public static final int iv_confirm_button_selector = 0x7f0800d7;

    public static final int iv_confirm_sign = 0x7f0800d8;

    public static final int iv_crown = 0x7f0800d9;

    public static final int iv_event_note_sign = 0x7f0800da;

    public static final int iv_eye = 0x7f0800db;

    public static final int iv_language = 0x7f0800dc;

    public static final int iv_language_check = 0x7f0800dd;

    public static final int iv_locate_me = 0x7f0800de;

    public static final int iv_lukoil = 0x7f0800df;

    public static final int iv_lukoil_logo = 0x7f0800e0;

    public static final int iv_motorcycle = 0x7f0800e1;

    public static final int iv_motorcycle_selector = 0x7f0800e2;

    public static final int iv_motorcycle_white = 0x7f0800e3;

    public static final int iv_privacy_policy = 0x7f0800e4;

    public static final int iv_radar_idle = 0x7f0800e5;

    public static final int iv_search = 0x7f0800e6;

    public static final int iv_send = 0x7f0800e7;

    public static final int iv_send_active = 0x7f0800e8;

    public static final int iv_settings = 0x7f0800e9;

    public static final int iv_terms_and_conditions = 0x7f0800ea;

    public static final int iv_truck = 0x7f0800eb;

    public static final int iv_truck_selector = 0x7f0800ec;

    public static final int iv_truck_white = 0x7f0800ed;

    public static final int iv_vehicle_selector = 0x7f0800ee;

    public static final int location_dialog_background = 0x7f0800ef;

    public static final int location_icon = 0x7f0800f0;

    public static final int logo = 0x7f0800f1;

    public static final int logout_background = 0x7f0800f2;

    public static final int main_app_background = 0x7f0800fe;

    public static final int my_chat_pointer = 0x7f080142;

    public static final int not_selected_event_background = 0x7f080144;

    public static final int notification_logo = 0x7f08014d;

    public static final int open_chat_icon = 0x7f080152;

    public static final int other_chat_pointer = 0x7f080153;

    public static final int oval_my_chat_bubble = 0x7f080154;

    public static final int oval_other_chat_bubble = 0x7f080155;

    public static final int plus = 0x7f080156;

    public static final int radar = 0x7f080157;

    public static final int radar_existing_time_background = 0x7f080158;

    public static final int radar_notification_background = 0x7f080159;

    public static final int red_circle = 0x7f08015a;

    public static final int road_crash = 0x7f08015b;

    public static final int road_work = 0x7f08015c;

    public static final int rounded_background = 0x7f08015d;

    public static final int rounded_top_background = 0x7f08015e;

    public static final int rounded_top_background_active_button = 0x7f08015f;

    public static final int rounded_top_background_inactive_button = 0x7f080160;

    public static final int search_bar_background = 0x7f080161;

    public static final int selected_event_background = 0x7f080162;

    public static final int selected_events_selector = 0x7f080163;

    public static final int send_message_background = 0x7f080164;

    public static final int stop = 0x7f080167;

    public static final int tab_bar_background = 0x7f080168;

    public static final int user_chat_bubble = 0x7f08016c;

    public static final int vehicle_background_rounded_red = 0x7f08016d;

    public static final int vehicle_scene_background = 0x7f08016e;

    public static final int welcome_btn = 0x7f08016f;

    public static final int welcome_btn_disabled = 0x7f080170;

    public static final int welcome_btn_selector = 0x7f080171;

    public static final int welcome_google_btn = 0x7f080172;

    public static final int welcome_rounded_top_background = 0x7f080173;

    public static final int x = 0x7f080176;
  }

  public static final class id {
    private id() {}

    public static final int addPinLayout = 0x7f090047;

    public static final int adminPinsGroup = 0x7f09004a;

    public static final int advertisementRoot = 0x7f09004b;

    public static final int advertisements = 0x7f09004c;

    public static final int allPinsRoot = 0x7f090050;

    public static final int announcementFragment = 0x7f090057;

    public static final int authenticationButton = 0x7f09005d;

    public static final int backBtn = 0x7f090063;

    public static final int btnAdvertisement = 0x7f090074;

    public static final int btnArrowScrollToBottom = 0x7f090075;

    public static final int btnBlockUser = 0x7f090076;

    public static final int btnConfirm = 0x7f090077;

    public static final int btnContinue = 0x7f090078;

    public static final int btnDeleteEvent = 0x7f090079;

    public static final int btnLogin = 0x7f09007a;

    public static final int btnLogout = 0x7f09007b;

    public static final int btnPinChoice = 0x7f09007c;

    public static final int btnRadar = 0x7f09007d;

    public static final int btnReset = 0x7f09007e;

    public static final int btnRoadCrash = 0x7f09007f;

    public static final int btnRoadWork = 0x7f090080;

    public static final int btnSkip = 0x7f090081;

    public static final int btnStopSign = 0x7f090082;

    public static final int checkbox = 0x7f090090;

    public static final int cityFragment = 0x7f090094;

    public static final int clAdmin = 0x7f090095;

    public static final int clChatMenu = 0x7f090096;

    public static final int clConfirmedRejected = 0x7f090097;

    public static final int clGeneral = 0x7f090098;

    public static final int clLanguage = 0x7f090099;

    public static final int clMap = 0x7f09009a;

    public static final int clMessagesFragment = 0x7f09009b;

    public static final int clNavigationBar = 0x7f09009c;

    public static final int clOpenBrands = 0x7f09009d;

    public static final int clOpenFuel = 0x7f09009e;

    public static final int clOpenModels = 0x7f09009f;

    public static final int clOpenYear = 0x7f0900a0;

    public static final int clPinChoice = 0x7f0900a1;

    public static final int clPrivacyPolicy = 0x7f0900a2;

    public static final int clRadar = 0x7f0900a3;

    public static final int clRoadCrash = 0x7f0900a4;

    public static final int clRoadWork = 0x7f0900a5;

    public static final int clRow = 0x7f0900a6;

    public static final int clStop = 0x7f0900a7;

    public static final int clTermsAndConditions = 0x7f0900a8;

    public static final int clTimeInfo = 0x7f0900a9;

    public static final int closeBtn = 0x7f0900ae;

    public static final int confirmPinLayout = 0x7f0900b2;

    public static final int cvEventNote = 0x7f0900c3;

    public static final int dotsIndicator = 0x7f0900db;

    public static final int editPinLayout = 0x7f0900ea;

    public static final int etMessage = 0x7f0900f2;

    public static final int etSearch = 0x7f0900f3;

    public static final int etText = 0x7f0900f4;

    public static final int event = 0x7f0900f5;

    public static final int eventNote = 0x7f0900f6;

    public static final int eventRoot = 0x7f0900f7;

    public static final int fabClosedRoad = 0x7f0900fb;

    public static final int fabMenu = 0x7f0900fc;

    public static final int fabRadar = 0x7f0900fd;

    public static final int fabRoadCrash = 0x7f0900fe;

    public static final int fabStop = 0x7f0900ff;

    public static final int flDownArrow = 0x7f09010b;

    public static final int flEventNote = 0x7f09010c;

    public static final int flFloatingMenuBackground = 0x7f09010d;

    public static final int flNote = 0x7f09010e;

    public static final int fragmentContainerView = 0x7f090113;

    public static final int fragment_container = 0x7f090114;

    public static final int frameLayout = 0x7f090116;

    public static final int frameLayoutBtnLogin = 0x7f090117;

    public static final int frameLayoutBtnReset = 0x7f090118;

    public static final int fromAnnouncementToMap = 0x7f090119;

    public static final int fromMapToAnnouncement = 0x7f09011a;

    public static final int fromMapToSettings = 0x7f09011b;

    public static final int fromSettingsToMap = 0x7f09011c;

    public static final int googleLogin = 0x7f090122;

    public static final int gridLayout = 0x7f090125;

    public static final int idFloatingButtons = 0x7f090138;

    public static final int includedConfirmPassword = 0x7f090140;

    public static final int includedEmail = 0x7f090141;

    public static final int includedName = 0x7f090142;

    public static final int includedPassword = 0x7f090143;

    public static final int includedSurname = 0x7f090144;

    public static final int introDescription = 0x7f090147;

    public static final int introTitle = 0x7f090148;

    public static final int ivAdvertisementHolder = 0x7f09014d;

    public static final int ivAdvertisementImage = 0x7f09014e;

    public static final int ivAnnouncement = 0x7f09014f;

    public static final int ivBack = 0x7f090150;

    public static final int ivBackSearchView = 0x7f090151;

    public static final int ivCar = 0x7f090152;

    public static final int ivCarImage = 0x7f090153;

    public static final int ivCheckCarBrand = 0x7f090154;

    public static final int ivCheckCarFuel = 0x7f090155;

    public static final int ivCheckCarModel = 0x7f090156;

    public static final int ivCheckLanguage = 0x7f090157;

    public static final int ivClearSearchView = 0x7f090158;

    public static final int ivClose = 0x7f090159;

    public static final int ivConfirm = 0x7f09015a;

    public static final int ivCrown = 0x7f09015b;

    public static final int ivDeleteMyPin = 0x7f09015c;

    public static final int ivEvent = 0x7f09015d;

    public static final int ivEventImage = 0x7f09015e;

    public static final int ivEye = 0x7f09015f;

    public static final int ivFloatingButtonBackground = 0x7f090160;

    public static final int ivGoogleLogo = 0x7f090161;

    public static final int ivIntroImage = 0x7f090162;

    public static final int ivLanguage = 0x7f090163;

    public static final int ivLocateMe = 0x7f090164;

    public static final int ivLocation = 0x7f090165;

    public static final int ivLocationLogo = 0x7f090166;

    public static final int ivMessageType = 0x7f090167;

    public static final int ivMotorcycle = 0x7f090168;

    public static final int ivNoteEventSign = 0x7f090169;

    public static final int ivOpenBrands = 0x7f09016a;

    public static final int ivOpenFuel = 0x7f09016b;

    public static final int ivOpenModels = 0x7f09016c;

    public static final int ivOpenSearch = 0x7f09016d;

    public static final int ivOpenSettings = 0x7f09016e;

    public static final int ivOpenYear = 0x7f09016f;

    public static final int ivPointer = 0x7f090170;

    public static final int ivPrivacyPolicy = 0x7f090171;

    public static final int ivProfileImage = 0x7f090172;

    public static final int ivRadar = 0x7f090173;

    public static final int ivReject = 0x7f090174;

    public static final int ivRoadCrash = 0x7f090175;

    public static final int ivRoadWork = 0x7f090176;

    public static final int ivSend = 0x7f090177;

    public static final int ivStop = 0x7f090178;

    public static final int ivTermsAndConditions = 0x7f090179;

    public static final int ivTruck = 0x7f09017a;

    public static final int layoutForgotPassword = 0x7f09017f;

    public static final int layoutLogIn = 0x7f090180;

    public static final int layoutSignUp = 0x7f090181;

    public static final int layoutWelcome = 0x7f090182;

    public static final int lineSeparator = 0x7f09018a;

    public static final int llAdvertisement = 0x7f09018e;

    public static final int llChat = 0x7f09018f;

    public static final int llEventStatus = 0x7f090190;

    public static final int llMapViewLocation = 0x7f090191;

    public static final int llMoreOptions = 0x7f090192;

    public static final int llNavigationBar = 0x7f090193;

    public static final int llRadarEnteredSuccessfully = 0x7f090194;

    public static final int llSearch = 0x7f090195;

    public static final int llSearchView = 0x7f090196;

    public static final int llTextFieldHolder = 0x7f090197;

    public static final int llVehicleMenu = 0x7f090198;

    public static final int llVehicleOptions = 0x7f090199;

    public static final int main_navigation = 0x7f0901a0;

    public static final int mapFragment = 0x7f0901a1;

    public static final int mapView = 0x7f0901a2;

    public static final int menuFloatingButtons = 0x7f0901bc;

    public static final int messagesFragment = 0x7f0901be;

    public static final int navigateToCityFragment = 0x7f0901e2;

    public static final int navigateToMapFragment = 0x7f0901e3;

    public static final int navigateToMessagesFragment = 0x7f0901e4;

    public static final int noAccount = 0x7f0901ef;

    public static final int note = 0x7f0901f6;

    public static final int progressBar = 0x7f09020f;

    public static final int root = 0x7f09021d;

    public static final int rvAdminEvents = 0x7f090221;

    public static final int rvAnnouncements = 0x7f090222;

    public static final int rvBrands = 0x7f090223;

    public static final int rvChat = 0x7f090224;

    public static final int rvCities = 0x7f090225;

    public static final int rvFuel = 0x7f090226;

    public static final int rvLanguages = 0x7f090227;

    public static final int rvModels = 0x7f090228;

    public static final int rvYear = 0x7f090229;

    public static final int searchView = 0x7f090235;

    public static final int settingsFragment = 0x7f090251;

    public static final int tabLayout = 0x7f09027e;

    public static final int toolbar = 0x7f0902a5;

    public static final int tvAcceptLocation = 0x7f0902b1;

    public static final int tvAdmin = 0x7f0902b2;

    public static final int tvAdvertisementLocation = 0x7f0902b3;

    public static final int tvAdvertisementSubTitle = 0x7f0902b4;

    public static final int tvAdvertisementTitle = 0x7f0902b5;

    public static final int tvAlreadyHaveAnAccount = 0x7f0902b6;

    public static final int tvAnnouncementText = 0x7f0902b7;

    public static final int tvAnnouncementTitle = 0x7f0902b8;

    public static final int tvBasicData = 0x7f0902b9;

    public static final int tvBrandName = 0x7f0902ba;

    public static final int tvCityName = 0x7f0902bb;

    public static final int tvClose = 0x7f0902bc;

    public static final int tvConfirmNote = 0x7f0902bd;

    public static final int tvConfirmations = 0x7f0902be;

    public static final int tvConfirmationsValue = 0x7f0902bf;

    public static final int tvConfirmed = 0x7f0902c0;

    public static final int tvDate = 0x7f0902c1;

    public static final int tvDeleteSelectedEvents = 0x7f0902c2;

    public static final int tvDescription = 0x7f0902c3;

    public static final int tvEventNote = 0x7f0902c4;

    public static final int tvEventNumber = 0x7f0902c5;

    public static final int tvEventPlacedSuccessfully = 0x7f0902c6;

    public static final int tvForgotPassword = 0x7f0902c7;

    public static final int tvFuelName = 0x7f0902c8;

    public static final int tvGeneral = 0x7f0902c9;

    public static final int tvLanguageName = 0x7f0902ca;

    public static final int tvLocation = 0x7f0902cb;

    public static final int tvLoginWithGoogle = 0x7f0902cc;

    public static final int tvMessage = 0x7f0902cd;

    public static final int tvModelName = 0x7f0902ce;

    public static final int tvNoAnnouncements = 0x7f0902cf;

    public static final int tvNoEvents = 0x7f0902d0;

    public static final int tvNumberOfMessages = 0x7f0902d1;

    public static final int tvOtherLoginOptions = 0x7f0902d2;

    public static final int tvPinDescription = 0x7f0902d3;

    public static final int tvRadar = 0x7f0902d4;

    public static final int tvReasonForLocation = 0x7f0902d5;

    public static final int tvRejectLocation = 0x7f0902d6;

    public static final int tvRejectNote = 0x7f0902d7;

    public static final int tvRejected = 0x7f0902d8;

    public static final int tvRejections = 0x7f0902d9;

    public static final int tvRejectionsValue = 0x7f0902da;

    public static final int tvRemarks = 0x7f0902db;

    public static final int tvRoadCrash = 0x7f0902dc;

    public static final int tvRoadWork = 0x7f0902dd;

    public static final int tvSeeMore = 0x7f0902de;

    public static final int tvSelectAllEvents = 0x7f0902df;

    public static final int tvSimplyGoBackToLogin = 0x7f0902e0;

    public static final int tvSimplyGoBackToWelcome = 0x7f0902e1;

    public static final int tvStop = 0x7f0902e2;

    public static final int tvSubTitle = 0x7f0902e3;

    public static final int tvTime = 0x7f0902e4;

    public static final int tvTitle = 0x7f0902e5;

    public static final int tvUserName = 0x7f0902e6;

    public static final int tvUsername = 0x7f0902e7;

    public static final int tvVehicleBrand = 0x7f0902e8;

    public static final int tvVehicleBrandValue = 0x7f0902e9;

    public static final int tvVehicleFuel = 0x7f0902ea;

    public static final int tvVehicleFuelValue = 0x7f0902eb;

    public static final int tvVehicleModel = 0x7f0902ec;

    public static final int tvVehicleModelValue = 0x7f0902ed;

    public static final int tvVehicleYear = 0x7f0902ee;

    public static final int tvVehicleYearValue = 0x7f0902ef;

    public static final int tvVersionName = 0x7f0902f0;

    public static final int tvWorkHours = 0x7f0902f1;

    public static final int userPinRoot = 0x7f0902f9;

    public static final int vehicleFragment = 0x7f0902fa;

    public static final int vehicleOptions = 0x7f0902fb;

    public static final int viewCitySeparator = 0x7f0902fe;

    public static final int viewPager = 0x7f0902ff;

    public static final int vpIntro = 0x7f090308;

    public static final int webView = 0x7f090309;

    public static final int welcomeLayoutInclude = 0x7f09030a;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_intro = 0x7f0c001d;

    public static final int activity_main = 0x7f0c001e;

    public static final int activity_settings = 0x7f0c001f;

    public static final int activity_splash = 0x7f0c0020;

    public static final int activity_welcome = 0x7f0c0021;

    public static final int admin_event_item_layout = 0x7f0c0022;

    public static final int advertisement_event = 0x7f0c0023;

    public static final int advertisement_layout = 0x7f0c0024;

    public static final int advertisements = 0x7f0c0025;

    public static final int all_pins_layout = 0x7f0c0026;

    public static final int announcement_details_bottom_sheet = 0x7f0c0027;

    public static final int announcement_item = 0x7f0c0028;

    public static final int chat_item_layout = 0x7f0c002b;

    public static final int chat_my_messages = 0x7f0c002c;

    public static final int city_item_layout = 0x7f0c002d;

    public static final int creating_new_event = 0x7f0c002e;

    public static final int custom_existing_event_view = 0x7f0c0030;

    public static final int custom_new_event_view = 0x7f0c0031;

    public static final int events = 0x7f0c0042;

    public static final int fragment_about_app_and_terms = 0x7f0c0043;

    public static final int fragment_admin = 0x7f0c0044;

    public static final int fragment_admin_event_details_bottom_sheet = 0x7f0c0045;

    public static final int fragment_admin_events = 0x7f0c0046;

    public static final int fragment_advertisement_bottom_sheet = 0x7f0c0047;

    public static final int fragment_announcement = 0x7f0c0048;

    public static final int fragment_authentication_bottom_sheet = 0x7f0c0049;

    public static final int fragment_city = 0x7f0c004a;

    public static final int fragment_language = 0x7f0c004b;

    public static final int fragment_map = 0x7f0c004c;

    public static final int fragment_messages_bottom_sheet = 0x7f0c004d;

    public static final int fragment_note_bottom_sheet = 0x7f0c004e;

    public static final int fragment_settings = 0x7f0c004f;

    public static final int fragment_user_chat_details_bottom_sheet = 0x7f0c0050;

    public static final int fragment_vehicle = 0x7f0c0051;

    public static final int fragment_vehicle_brand_bottom_sheet = 0x7f0c0052;

    public static final int fragment_vehicle_fuel_bottom_sheet = 0x7f0c0053;

    public static final int fragment_vehicle_model_bottom_sheet = 0x7f0c0054;

    public static final int fragment_vehicle_year_bottom_sheet = 0x7f0c0055;

    public static final int language_item_layout = 0x7f0c0056;

    public static final int layout_forgot_password_include = 0x7f0c0057;

    public static final int layout_intro_screen = 0x7f0c0058;

    public static final int layout_log_in_include = 0x7f0c0059;

    public static final int layout_map_new_pin = 0x7f0c005a;

    public static final int layout_map_pin = 0x7f0c005b;

    public static final int layout_placeholder_include = 0x7f0c005c;

    public static final int layout_sign_up_include = 0x7f0c005d;

    public static final int layout_welcome_background_include = 0x7f0c005e;

    public static final int layout_welcome_include = 0x7f0c005f;

    public static final int location_dialog_layout = 0x7f0c0060;

    public static final int menu_floating_buttons = 0x7f0c0075;

    public static final int new_event_to_add_view = 0x7f0c0096;

    public static final int single_event = 0x7f0c00a0;

    public static final int single_event_layout = 0x7f0c00a1;

    public static final int single_text_layout = 0x7f0c00a2;

    public static final int user_pin_layout_choosing_options = 0x7f0c00a5;

    public static final int vehicle_brand_item_layout = 0x7f0c00a6;

    public static final int vehicle_fuel_item_layout = 0x7f0c00a7;

    public static final int vehicle_model_item_layout = 0x7f0c00a8;

    public static final int vehicle_options_layout_include = 0x7f0c00a9;

    public static final int welcome_btn_include = 0x7f0c00aa;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;
  }

  public static final class navigation {
    private navigation() {}

    public static final int main_navigation = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static final int active = 0x7f12001b;

    public static final int additional_info = 0x7f12001c;

    public static final int admin = 0x7f12001d;

    public static final int already_have_an_account = 0x7f12001e;

    public static final int announcement = 0x7f120020;

    public static final int app_name = 0x7f120021;

    public static final int are_you_sure_you_want_to_block_this_user = 0x7f120023;

    public static final int are_you_sure_you_want_to_delete_this_event = 0x7f120024;

    public static final int are_you_sure_you_want_to_logout = 0x7f120025;

    public static final int are_you_sure_you_want_to_unblock_this_user = 0x7f120026;

    public static final int back = 0x7f120027;

    public static final int basic_data = 0x7f120028;

    public static final int blocked = 0x7f120029;

    public static final int btn_cancel_update = 0x7f120030;

    public static final int btn_update_app = 0x7f120031;

    public static final int chat_block_user = 0x7f120035;

    public static final int chat_hint = 0x7f120036;

    public static final int chat_unblock_user = 0x7f120037;

    public static final int choose_city = 0x7f120038;

    public static final int choose_vehicle = 0x7f120039;

    public static final int code_to_reset_password = 0x7f12003b;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12003c;

    public static final int confirm_password = 0x7f12004f;

    public static final int current_user_not_existing = 0x7f120051;

    public static final int default_web_client_id = 0x7f120052;

    public static final int delete_selected_events = 0x7f120053;

    public static final int don_t_have_an_account = 0x7f120054;

    public static final int email = 0x7f120055;

    public static final int enable_location = 0x7f120056;

    public static final int english = 0x7f120057;

    public static final int error_adding_geofence = 0x7f120059;

    public static final int error_creating_event = 0x7f12005a;

    public static final int error_retrieve_event = 0x7f12005c;

    public static final int event_details = 0x7f12005d;

    public static final int event_notification_description = 0x7f12005e;

    public static final int event_positive_confirmations = 0x7f12005f;

    public static final int event_positive_rejections = 0x7f120060;

    public static final int for_application = 0x7f120067;

    public static final int forgot_password = 0x7f120068;

    public static final int gcm_defaultSenderId = 0x7f120069;

    public static final int general = 0x7f12006a;

    public static final int general_accept = 0x7f12006b;

    public static final int general_cancel = 0x7f12006c;

    public static final int general_close = 0x7f12006d;

    public static final int general_continue = 0x7f12006e;

    public static final int general_delete = 0x7f12006f;

    public static final int general_done = 0x7f120070;

    public static final int general_ok = 0x7f120071;

    public static final int general_reject = 0x7f120072;

    public static final int general_skip = 0x7f120073;

    public static final int general_unknown = 0x7f120074;

    public static final int general_yes = 0x7f120075;

    public static final int go_further = 0x7f120076;

    public static final int google_api_key = 0x7f120077;

    public static final int google_app_id = 0x7f120078;

    public static final int google_crash_reporting_api_key = 0x7f120079;

    public static final int google_storage_bucket = 0x7f12007a;

    public static final int inactive = 0x7f12007d;

    public static final int inbox = 0x7f12007e;

    public static final int intro_description_1 = 0x7f12007f;

    public static final int intro_description_2 = 0x7f120080;

    public static final int intro_description_3 = 0x7f120081;

    public static final int intro_title_1 = 0x7f120082;

    public static final int intro_title_2 = 0x7f120083;

    public static final int intro_title_3 = 0x7f120084;

    public static final int invalid_confirm_password = 0x7f120085;

    public static final int invalid_email = 0x7f120086;

    public static final int invalid_name = 0x7f120087;

    public static final int invalid_password = 0x7f120088;

    public static final int invalid_surname = 0x7f120089;

    public static final int language = 0x7f12008b;

    public static final int log_out = 0x7f12008c;

    public static final int login = 0x7f12008d;

    public static final int login_to_continue = 0x7f12008e;

    public static final int login_with_google = 0x7f12008f;

    public static final int macedonian = 0x7f12009b;

    public static final int map = 0x7f12009c;

    public static final int mapbox_access_token = 0x7f12009d;

    public static final int name = 0x7f120100;

    public static final int no_announcements = 0x7f120103;

    public static final int no_events = 0x7f120104;

    public static final int no_internet = 0x7f120105;

    public static final int not_valid_email = 0x7f120106;

    public static final int not_valid_password = 0x7f120107;

    public static final int notification_permission = 0x7f120108;

    public static final int open_hours = 0x7f120109;

    public static final int or_login_via = 0x7f12010a;

    public static final int password = 0x7f12010b;

    public static final int password_not_matching = 0x7f12010c;

    public static final int pin_active = 0x7f120112;

    public static final int pin_not_active = 0x7f120113;

    public static final int placed_events = 0x7f120114;

    public static final int privacy_policy = 0x7f120115;

    public static final int project_id = 0x7f120116;

    public static final int radar = 0x7f120117;

    public static final int radar_active_time = 0x7f120118;

    public static final int reason_to_enable_location = 0x7f120119;

    public static final int remarks = 0x7f12011a;

    public static final int required_field_not_filled = 0x7f12011b;

    public static final int reset = 0x7f12011c;

    public static final int road_crash = 0x7f12011d;

    public static final int road_work = 0x7f12011e;

    public static final int same_type_event_near = 0x7f12011f;

    public static final int search = 0x7f120120;

    public static final int see_more = 0x7f120125;

    public static final int select_all_events = 0x7f120126;

    public static final int settings = 0x7f120127;

    public static final int sign_in = 0x7f12012a;

    public static final int sign_up = 0x7f12012b;

    public static final int simply_go_back_to_login = 0x7f12012c;

    public static final int simply_go_back_to_welcome = 0x7f12012d;

    public static final int skip_the_login = 0x7f12012e;

    public static final int stop = 0x7f120130;

    public static final int successfully_added_closed_road_event = 0x7f120131;

    public static final int successfully_added_crash_event = 0x7f120132;

    public static final int successfully_added_radar_event = 0x7f120133;

    public static final int successfully_added_stop_event = 0x7f120134;

    public static final int surname = 0x7f120135;

    public static final int terms_and_conditions = 0x7f120136;

    public static final int to_enable_permission_click_ok = 0x7f120137;

    public static final int type_email = 0x7f120138;

    public static final int update_available = 0x7f120139;

    public static final int update_available_msg = 0x7f12013a;

    public static final int user_blocked_contact_admin = 0x7f12013b;

    public static final int user_is_blocked = 0x7f12013c;

    public static final int user_not_verified = 0x7f12013d;

    public static final int user_successfully_blocked = 0x7f12013e;

    public static final int user_successfully_unblocked = 0x7f12013f;

    public static final int vehicle_brand = 0x7f120140;

    public static final int vehicle_fuel = 0x7f120141;

    public static final int vehicle_model = 0x7f120142;

    public static final int version_name = 0x7f120143;

    public static final int welcome_back = 0x7f120144;

    public static final int welcome_to_stop_police = 0x7f120145;

    public static final int year_of_production = 0x7f120146;
  }

  public static final class style {
    private style() {}

    public static final int AdminEventDetailsSubTitle = 0x7f130000;

    public static final int AdminEventDetailsTitle = 0x7f130001;

    public static final int AdminSceneEventTypeTextColor = 0x7f130002;

    public static final int AdminSceneEventsLocationText = 0x7f130003;

    public static final int AdminSceneEventsText = 0x7f130004;

    public static final int AdminSceneLanguageTextColor = 0x7f130005;

    public static final int AnnouncementDescText = 0x7f13000f;

    public static final int AnnouncementTitleText = 0x7f130010;

    public static final int BottomSheetDialog = 0x7f130121;

    public static final int ButtonTextStyleGray = 0x7f130122;

    public static final int CitySceneCityNameColor = 0x7f130126;

    public static final int CitySceneTitle = 0x7f130127;

    public static final int CustomAlertDialog = 0x7f130128;

    public static final int CustomTabLayoutStyle = 0x7f130129;

    public static final int CustomTabTextAppearance = 0x7f13012a;

    public static final int EditText_AuthenticationTextFieldStyle = 0x7f13012b;

    public static final int EditText_EventNoteEditText = 0x7f13012c;

    public static final int EditText_MessageText = 0x7f13012d;

    public static final int FontInk02Normal = 0x7f13012e;

    public static final int FontInk04Normal = 0x7f13012f;

    public static final int GoogleTextStyle = 0x7f130130;

    public static final int IntroSkipTextView = 0x7f130131;

    public static final int IntroTitleTextStyle = 0x7f130132;

    public static final int MainFabOverlay = 0x7f130133;

    public static final int MainFloatingActionButton = 0x7f130134;

    public static final int MapSceneInboxTextStyle = 0x7f130135;

    public static final int ProgressBarTheme = 0x7f130158;

    public static final int SearchViewStyle = 0x7f13016a;

    public static final int SettingsSceneTextColor = 0x7f13016b;

    public static final int SettingsSceneTitle = 0x7f13016c;

    public static final int SettingsSubTitle = 0x7f13016d;

    public static final int StyleButtonInactiveGray = 0x7f1301a3;

    public static final int SubFabOverlay = 0x7f1301a4;

    public static final int SubFloatingActionButton = 0x7f1301a5;

    public static final int SubtitleLocationFontMedium = 0x7f1301a6;

    public static final int TextColorNoData = 0x7f13021f;

    public static final int TextStyleMediumWithHintAndLimit = 0x7f130223;

    public static final int TextStyleSelectorLarge = 0x7f130224;

    public static final int TextStyleSubTitle = 0x7f130225;

    public static final int TextStyleTitle_Primary_Variant_Base_Bold = 0x7f130226;

    public static final int TextStyle_MessageDate = 0x7f130220;

    public static final int TextStyle_MessageName = 0x7f130221;

    public static final int TextStyle_Primary_Variant_Base_Normal = 0x7f130222;

    public static final int TextView_ChatMessages = 0x7f130227;

    public static final int TextView_EventNoteStyle = 0x7f130228;

    public static final int TextView_SeeMoreSmall = 0x7f130229;

    public static final int TextView_TextSize14 = 0x7f13022a;

    public static final int Theme_InfoSoobrakaj = 0x7f130247;

    public static final int TitleTextLightGrayMediumBold = 0x7f130302;

    public static final int TitleTextLightRedMediumBold = 0x7f130303;

    public static final int VehicleName = 0x7f130304;

    public static final int VehicleSceneTitle = 0x7f130305;

    public static final int VehicleSearchBarStyle = 0x7f130306;

    public static final int WelcomeSubTitleTextStyleRed = 0x7f130307;

    public static final int WhiteFontNormal = 0x7f130308;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] EventView = {
      0x7f04055b
    };

    /**
     * <p>This symbol is the offset where the {@link com.echo.infosoobrakaj.R.attr#tvNote}
     * attribute's value can be found in the {@link #EventView} array.
     *
     * @attr name com.echo.infosoobrakaj:tvNote
     */
    public static final int EventView_tvNote = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int automotive_app_desc = 0x7f150000;

    public static final int backup_rules = 0x7f150001;

    public static final int data_extraction_rules = 0x7f150002;

    public static final int remote_config_defaults = 0x7f150004;
  }
}
