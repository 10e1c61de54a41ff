package com.renriren.tangram;

public final class R {

    public static final class layout {
        private layout() {
        }

        public static final int tangram_activity = 2131427778;
        public static final int solve = 2131427775;
        public static final int nosolve = 2131427713;
    }

    public static final class id {
        private id() {
        }

        public static final int topLinearLayout = 2131232566;
        public static final int btnSolve = 2131230978;
        public static final int btnDontSolve = 2131230975;
        public static final int txtSolveInfo = 2131232622;
        public static final int btnOk = 2131230976;
        public static final int gameLayout = 2131231135;
    }

    public static final class string {
        private string() {
        }

        public static final int about_title = 2131755035;
        public static final int pref_misc_title = 2131755436;
        public static final int pref_misc_summary = 2131755435;
        public static final int pref_changelog_title = 2131755432;
        public static final int pref_changelog_summary = 2131755431;
        public static final int ask4rate_yes = 2131755068;
        public static final int ask4rate_later = 2131755067;
        public static final int ask4rate_checkbox = 2131755066;
        public static final int mmusia_lang = 2131755327;
        public static final int gfx_lang = 2131755174;
        public static final int solve_rule = 2131755594;
        public static final int solve_rule_wait = 2131755595;
        public static final int tutorial_unlock_rule = 2131755627;
        public static final int res_yes = 2131755534;
        public static final int res_whatnew = 2131755532;
        public static final int res_win_level = 2131755533;
        public static final int res_vibrate_on = 2131755530;
        public static final int res_vibrate_off = 2131755529;
        public static final int res_vibrate = 2131755528;
        public static final int res_version = 2131755527;
        public static final int res_undo_all = 2131755525;
        public static final int res_tutorial_too_many = 2131755524;
        public static final int res_tutorial_perfect = 2131755523;
        public static final int res_tutorial_not_enough = 2131755522;
        public static final int res_tutorial = 2131755521;
        public static final int res_total_time = 2131755520;
        public static final int res_total_score = 2131755519;
        public static final int res_time_used = 2131755518;
        public static final int res_time_over = 2131755517;
        public static final int res_time_bonus = 2131755516;
        public static final int res_time = 2131755515;
        public static final int res_stretch_on = 2131755514;
        public static final int res_stretch_off = 2131755513;
        public static final int res_stretch = 2131755512;
        public static final int res_sound_on = 2131755511;
        public static final int res_sound_off = 2131755510;
        public static final int res_sound = 2131755509;
        public static final int res_solution = 2131755508;
        public static final int res_share_title = 2131755507;
        public static final int res_score = 2131755503;
        public static final int res_rateme = 2131755501;
        public static final int res_quit_level = 2131755500;
        public static final int res_quit = 2131755499;
        public static final int res_play = 2131755498;
        public static final int res_pause = 2131755496;
        public static final int res_pack = 2131755494;
        public static final int res_other_games = 2131755493;
        public static final int res_options = 2131755492;
        public static final int res_ok = 2131755491;
        public static final int res_no = 2131755490;
        public static final int res_next_pack = 2131755489;
        public static final int res_next_level = 2131755488;
        public static final int res_new_time = 2131755486;
        public static final int res_moves = 2131755482;
        public static final int res_more_games = 2131755480;
        public static final int res_mmusia_menu = 2131755479;
        public static final int res_mmusia = 2131755478;
        public static final int res_medium = 2131755477;
        public static final int res_max_level = 2131755476;
        public static final int res_lvl = 2131755475;
        public static final int res_levels = 2131755474;
        public static final int res_level = 2131755472;
        public static final int res_hard = 2131755470;
        public static final int res_go = 2131755468;
        public static final int res_end_pack_title = 2131755466;
        public static final int res_end_pack = 2131755465;
        public static final int res_easy = 2131755464;
        public static final int res_continue = 2131755463;
        public static final int res_chrono = 2131755461;
        public static final int res_changelog_sum = 2131755460;
        public static final int res_changelog = 2131755459;
        public static final int res_challenge = 2131755458;
        public static final int res_best_score = 2131755456;
        public static final int res_ask_quit = 2131755455;
        public static final int res_arcade = 2131755454;
        public static final int res_aliasing_on = 2131755453;
        public static final int res_aliasing_off = 2131755452;
        public static final int res_aliasing = 2131755451;
        public static final int res_about = 2131755450;
        public static final int puzzle_level_unlock_rule = 2131755445;
        public static final int pref_otherapp_market_title = 2131755438;
        public static final int pref_otherapp_market_summary = 2131755437;
        public static final int market_not_found = 2131755293;
        public static final int market = 2131755292;
        public static final int close = 2131755116;
        public static final int app_name = 2131755063;
    }
}
