package com.zentalor.base;

public final class R {

    public static final class style {
        public static int BaseCustomDialog = 2131820832;
        public static int BaseCustomDialogTitle = 2131820833;

        private style() {
        }
    }

    public static final class string {
        public static int base_permission_camera_explain = 2131755078;
        public static int base_permission_common_explain = 2131755079;
        public static int base_permission_storage = 2131755080;

        private string() {
        }
    }

    public static final class styleable {
        public static int base_ImageToggleButton_Height = 0;
        public static int base_ImageToggleButton_Image = 1;
        public static int base_ImageToggleButton_Image_checked = 2;
        public static int base_ImageToggleButton_Width = 3;
        public static int base_ImageToggleButton_imageAspectRatio = 4;
        public static int[] base_ImageToggleButton = {R.attr.Height, R.attr.Image, R.attr.Image_checked, R.attr.Width, R.attr.imageAspectRatio};

        private styleable() {
        }
    }

    public static final class layout {
        public static int base_custom_dialog = 2131427372;
        public static int base_custom_permission_storage = 2131427373;

        private layout() {
        }
    }

    public static final class id {
        public static int container = 2131231025;
        public static int delete_no = 2131231047;
        public static int delete_yes = 2131231048;
        public static int message = 2131231985;
        public static int permission_confirm = 2131232315;

        private id() {
        }
    }

    public static final class drawable {
        public static int base_ads_bar_bg = 2131165349;
        public static int base_bg_01 = 2131165350;
        public static int base_btn_bar = 2131165351;
        public static int base_btn_dialog_close = 2131165352;
        public static int base_button_bar_frame1 = 2131165353;
        public static int base_repeat_bg = 2131165354;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int base_button_m_size = 2131099734;
        public static int base_cph = 2131099735;

        private dimen() {
        }
    }

    public static final class color {
        public static int base_brown = 2131034145;
        public static int base_default_light_gray = 2131034146;
        public static int base_play_color_green = 2131034147;
        public static int base_white = 2131034148;

        private color() {
        }
    }

    public static final class attr {
        public static int Height = 2130903040;
        public static int Image = 2130903041;
        public static int Image_checked = 2130903042;
        public static int Width = 2130903045;
        public static int imageAspectRatio = 2130903666;

        private attr() {
        }
    }
}
