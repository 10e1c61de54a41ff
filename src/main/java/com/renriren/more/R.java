package com.renriren.more;

public final class R {

    public static final class drawable {
        public static int button_download = 2131165368;
        public static int button_share = 2131165369;
        public static int circle_background = 2131165372;
        public static int heart_gradient = 2131165383;
        public static int ic_exit_x = 2131165396;
        public static int ic_heat = 2131165399;
        public static int icon_share_collect = 2131165414;
        public static int icon_share_pyq = 2131165415;
        public static int icon_share_weixin = 2131165416;
        public static int indicator_background = 2131165419;
        public static int more_bubble_icon = 2131165710;
        public static int more_math = 2131165711;
        public static int more_plumber_icon = 2131165712;
        public static int more_tangram_icon = 2131165713;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_close = 2131230980;
        public static int btn_more = 2131230983;
        public static int btn_timeline = 2131230984;
        public static int btn_wechat = 2131230985;
        public static int download_button = 2131231073;
        public static int error_message = 2131231098;
        public static int game_description = 2131231136;
        public static int game_title = 2131231137;
        public static int gradient = 2131231143;
        public static int heat_icon = 2131231151;
        public static int image_list = 2131231168;
        public static int image_view = 2131231169;
        public static int like_count = 2131231940;
        public static int logo1 = 2131231952;
        public static int logo2 = 2131231953;
        public static int middle_text = 2131231987;
        public static int more_exit_button = 2131231996;
        public static int position_indicator = 2131232321;
        public static int progress_bar = 2131232329;
        public static int recycler_view = 2131232337;
        public static int share_button = 2131232400;
        public static int view_pager = 2131232634;

        private id() {
        }
    }

    public static final class color {
        public static int download_button_default_color = 2131034212;
        public static int share_button_default_color = 2131034953;

        private color() {
        }
    }

    public static final class layout {
        public static int activity_image_slider = 2131427356;
        public static int bottom_sheet_share = 2131427374;
        public static int item_image_slider = 2131427398;
        public static int item_recommend_card = 2131427399;
        public static int more_recommend_activity = 2131427631;

        private layout() {
        }
    }

    public static final class string {
        public static int more_bubble_description = 2131755329;
        public static int more_bubble_title = 2131755330;

        private string() {
        }
    }
}
