package com.example.Scanqrmodule;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int appWidgetInnerRadius = 2130903090;
        public static int appWidgetPadding = 2130903091;
        public static int appWidgetRadius = 2130903092;

        private attr() {
        }
    }

    public static final class color {
        public static int light_blue_200 = 2131034188;
        public static int light_blue_50 = 2131034189;
        public static int light_blue_600 = 2131034190;
        public static int light_blue_900 = 2131034191;

        private color() {
        }
    }

    public static final class dimen {
        public static int widget_margin = 2131099819;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_widget_background = 2131165266;
        public static int app_widget_inner_view_background = 2131165267;
        public static int beibao = 2131165268;
        public static int border = 2131165269;
        public static int border_background = 2131165270;
        public static int button = 2131165279;
        public static int divider = 2131165378;
        public static int duigou = 2131165379;
        public static int duigou2 = 2131165380;
        public static int duigou3 = 2131165381;
        public static int duigou33 = 2131165382;
        public static int example_appwidget_preview = 2131165383;
        public static int g_green = 2131165384;
        public static int g_grey = 2131165385;
        public static int g_orange = 2131165386;
        public static int g_red = 2131165387;
        public static int label_border = 2131165409;
        public static int mubiao = 2131165411;
        public static int p1 = 2131165428;
        public static int p2 = 2131165429;
        public static int p3 = 2131165430;
        public static int progress_bar_color = 2131165431;
        public static int red = 2131165434;
        public static int red_gun = 2131165435;
        public static int shangdian = 2131165436;
        public static int widget_jihua = 2131165560;
        public static int widget_mubiao = 2131165561;
        public static int widget_richang = 2131165562;
        public static int widget_xuanshang = 2131165563;
        public static int xiaobuj = 2131165564;

        private drawable() {
        }
    }

    public static final class id {
        public static int aim_title = 2131230790;
        public static int appwidget_text = 2131230795;
        public static int button_daka = 2131230817;
        public static int button_jishi = 2131230818;
        public static int button_refresh = 2131230819;
        public static int button_refresh2 = 2131230820;
        public static int cost = 2131230847;
        public static int cost_unit = 2131230848;
        public static int cost_value = 2131230849;
        public static int daoshu_date = 2131230856;
        public static int day_text = 2131230857;
        public static int end_date = 2131230910;
        public static int icon_0 = 2131231018;
        public static int icon_1 = 2131231019;
        public static int item = 2131231031;
        public static int item2 = 2131231032;
        public static int jifen_all = 2131231049;
        public static int jifen_day = 2131231050;
        public static int jifen_month = 2131231051;
        public static int jifen_week = 2131231052;
        public static int jump_to_app_button = 2131231053;
        public static int listView = 2131231064;
        public static int list_item_root = 2131231066;
        public static int list_item_tv = 2131231067;
        public static int processBar = 2131231105;
        public static int progressBar = 2131231106;
        public static int reward_fanqie = 2131231130;
        public static int status = 2131231184;
        public static int task_aim = 2131231212;
        public static int task_days = 2131231213;
        public static int task_name = 2131231214;
        public static int text2 = 2131231216;
        public static int text_title = 2131231222;
        public static int todo_item_text_view = 2131231231;
        public static int type_name = 2131231262;
        public static int weight_id = 2131231284;
        public static int widget_edit_text = 2131231285;
        public static int widget_list = 2131231286;
        public static int widget_list_view = 2131231287;
        public static int xuanshang_list = 2131231290;
        public static int xuanshang_refresh = 2131231291;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_appwidget_configure = 2131427356;
        public static int appwidget_layout = 2131427359;
        public static int beibao = 2131427360;
        public static int list_itlem = 2131427423;
        public static int mianban = 2131427424;
        public static int my_remote_widget = 2131427425;
        public static int my_remote_widget2 = 2131427426;
        public static int my_remote_widget3 = 2131427427;
        public static int new_app_widget = 2131427428;
        public static int new_app_widget2 = 2131427429;
        public static int shangdian = 2131427442;
        public static int widget_item = 2131427466;
        public static int widget_item2 = 2131427467;
        public static int widget_jihua = 2131427468;
        public static int widget_layout = 2131427469;
        public static int widget_mubiao = 2131427470;
        public static int widget_richang = 2131427471;
        public static int widget_xuanshang = 2131427472;

        private layout() {
        }
    }

    public static final class string {
        public static int add_widget = 2131689499;
        public static int app_widget_description = 2131689502;
        public static int appwidget_text = 2131689503;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MyApplication_AppWidgetContainer = 2131755296;
        public static int Theme_MyApplication_AppWidgetContainerParent = 2131755297;
        public static int Theme_Test05231_AppWidgetContainer = 2131755298;
        public static int Theme_Test05231_AppWidgetContainerParent = 2131755299;
        public static int Widget_MyApplication_AppWidget_Container = 2131755391;
        public static int Widget_MyApplication_AppWidget_InnerView = 2131755392;
        public static int Widget_Test05231_AppWidget_Container = 2131755393;
        public static int Widget_Test05231_AppWidget_InnerView = 2131755394;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AppWidgetAttrs = {2130903090, 2130903091, 2130903092};
        public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int appwidget_info = 2131886080;
        public static int beibao_info = 2131886081;
        public static int card_mubiao_info = 2131886082;
        public static int jihua_info = 2131886085;
        public static int mianban_info = 2131886086;
        public static int my_remote_widget_info = 2131886087;
        public static int new_app_widget2_info = 2131886088;
        public static int new_app_widget_info = 2131886089;
        public static int richang_info = 2131886090;
        public static int richang_info1 = 2131886091;
        public static int shangdian_info = 2131886092;
        public static int xuanshang_info = 2131886093;

        private xml() {
        }
    }
}
