package com.renriren.studymath;

/** Application-wide resource identifiers. */
public final class R {

    public static final class color {
        private color() {}

        public static final int colorAccent = 2131034164;

        public static final int colorBackground = 2131034165;
        public static final int colorEnd = 2131034166;
        public static final int colorStart = 2131034167;
    }

    public static final class drawable {
        private drawable() {}

        public static final int android12splash = 2131165343;
        public static final int background = 2131165346;
        public static final int ic_launcher = 2131165401;
        public static final int ic_launcher_round = 2131165402;
        public static final int launch_background = 2131165686;
        public static final int progress_bar_style = 2131165868;
        public static final int progressbar = 2131165870;
        public static final int splash = 2131165894;
        public static final int studymath_splash_bg = 2131165897;
        public static final int studymath_splash_symbol_card = 2131165901;
        public static final int studymath_empty_splash_icon = 2131165895;
        public static final int studymath_splash_equation_bg = 2131165899;
        public static final int studymath_splash_bottom_panel = 2131165898;
        public static final int studymath_splash_tag_bg = 2131165902;
        public static final int studymath_splash_planet_glow = 2131165900;
        public static final int studymath_skip_bg = 2131165896;
    }

    public static final class anim {
        private anim() {}

        public static final int studymath_splash_breath = 2130772057;
        public static final int studymath_splash_rotate = 2130772058;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_loading = 2131427357;
        public static final int studymath_splash_activity = 2131427776;
    }

    public static final class id {
        private id() {}

        public static final int contentLoadingProgressBar = 2131231027;
        public static final int loadingLayout = 2131231950;
        public static final int progressBar = 2131232328;
        public static final int splash_container = 2131232491;
        public static final int splash_root = 2131232499;
        public static final int splash_title = 2131232501;
        public static final int splash_subtitle = 2131232500;
        public static final int splash_equation_text = 2131232493;
        public static final int splash_holder = 2131232496;
        public static final int splash_math_symbol = 2131232497;
        public static final int splash_exit_cover = 2131232494;
        public static final int app_logo = 2131230948;
    }

    public static final class style {
        private style() {}

        public static final int LaunchTheme = 2131820856;
        public static final int NormalTheme = 2131820882;
        public static final int Theme_StudyMath_NativeGame = 2131821241;
    }
}
