package com.renriren.bubble;

public final class R {
    public static final class drawable {
        public static int btnbackcharselector = 2131165365;
        public static int btncharselector = 2131165366;
        public static int btnwhite = 2131165367;
        public static int hint = 2131165384;
        public static int nok24 = 2131165811;
        public static int ok24 = 2131165865;
        public static int progress = 2131165867;
        public static int progress_circular_indeterminate = 2131165869;
        public static int trans = 2131165909;

        private drawable() {}
    }

    public static final class id {
        public static int gameLayout = 2131231135;
        public static int prefMain = 2131232323;
        public static int topLinearLayout = 2131232566;

        private id() {}
    }

    public static final class layout {
        public static int bubble_activity = 2131427375;
        public static int frm_askhint = 2131427393;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131755063;
        public static int ask4rate_checkbox = 2131755066;
        public static int ask4rate_later = 2131755067;
        public static int ask4rate_yes = 2131755068;
        public static int ask_a_hint = 2131755069;
        public static int ask_a_hintCant = 2131755070;
        public static int ask_a_hintNotYet = 2131755071;
        public static int ask_a_hint_24h = 2131755072;
        public static int ask_a_hint_explain = 2131755073;
        public static int ask_a_hint_explainCant = 2131755074;
        public static int ask_a_hint_solutioncount = 2131755075;
        public static int ask_a_hint_warning = 2131755076;
        public static int back = 2131755077;
        public static int btnArcade = 2131755088;
        public static int btnMoreGames = 2131755089;
        public static int btnOtherGames = 2131755090;
        public static int btnPlay = 2131755091;
        public static int btnPuzzle = 2131755092;
        public static int btnSettings = 2131755093;
        public static int btn_continue = 2131755094;
        public static int btn_nextlevel = 2131755095;
        public static int btn_ratethegame = 2131755096;
        public static int btn_retry = 2131755097;
        public static int btn_scores = 2131755098;
        public static int cancel = 2131755106;
        public static int canceled_action = 2131755108;
        public static int choose_a_level = 2131755112;
        public static int choose_a_puzzle_pack = 2131755113;
        public static int choose_character = 2131755114;
        public static int close = 2131755116;
        public static int combo = 2131755117;
        public static int gamemode_arcade = 2131755148;
        public static int gamemode_arcade_unlock_rule = 2131755149;
        public static int gamemode_challenge = 2131755150;
        public static int gamemode_choose = 2131755151;
        public static int gamemode_puzzle = 2131755152;
        public static int gamemode_survivor = 2131755153;
        public static int gamemode_timeattack = 2131755154;
        public static int gamemode_timeattack_unlock_rule = 2131755155;
        public static int gameover_nomoretouch = 2131755156;
        public static int gameover_possiblein = 2131755157;
        public static int gfxlang = 2131755175;
        public static int goodJobLevel = 2131755176;
        public static int goodJobScore = 2131755177;
        public static int goodJobTouches = 2131755178;
        public static int hint = 2131755182;
        public static int img_congrats = 2131755193;
        public static int img_gameover = 2131755194;
        public static int img_gamepaused = 2131755195;
        public static int img_goodjob = 2131755196;
        public static int levelpackfinished_line1 = 2131755257;
        public static int levelpackfinished_line2 = 2131755258;
        public static int levelpackfinished_line3 = 2131755259;
        public static int levelpackfinished_line4 = 2131755260;
        public static int levelpackfinished_line5 = 2131755261;
        public static int levelpackfinished_line6 = 2131755262;
        public static int levelpackfinished_line7 = 2131755263;
        public static int levelpackfinished_line8 = 2131755264;
        public static int levelpackfinished_line9 = 2131755265;
        public static int levelpackfinished_packunlocked_line1 = 2131755266;
        public static int levelpackfinished_packunlocked_line2 = 2131755267;
        public static int loading = 2131755271;
        public static int market_not_found = 2131755293;
        public static int no = 2131755402;
        public static int pref_changelog_summary = 2131755431;
        public static int pref_changelog_title = 2131755432;
        public static int pref_game_counter = 2131755433;
        public static int pref_game_counter_played = 2131755434;
        public static int pref_misc_summary = 2131755435;
        public static int pref_misc_title = 2131755436;
        public static int pref_otherapp_market_summary = 2131755437;
        public static int pref_otherapp_market_title = 2131755438;
        public static int pref_startup_summary = 2131755439;
        public static int pref_startup_title = 2131755440;
        public static int pref_title = 2131755441;
        public static int pref_version = 2131755442;
        public static int pref_version_of_app = 2131755443;
        public static int puzzle_level_unlock_rule = 2131755445;
        public static int puzzle_pack_unlock_rule = 2131755446;
        public static int quit_the_game = 2131755447;
        public static int res_aliasing = 2131755451;
        public static int res_aliasing_off = 2131755452;
        public static int res_aliasing_on = 2131755453;
        public static int res_ok = 2131755491;
        public static int res_quit = 2131755499;
        public static int res_sound = 2131755509;
        public static int res_sound_off = 2131755510;
        public static int res_sound_on = 2131755511;
        public static int res_stretch = 2131755512;
        public static int res_stretch_off = 2131755513;
        public static int res_stretch_on = 2131755514;
        public static int res_vibrate = 2131755528;
        public static int res_vibrate_off = 2131755529;
        public static int res_vibrate_on = 2131755530;
        public static int rollerLevel = 2131755544;
        public static int rollerPack = 2131755545;
        public static int rollerScore = 2131755546;
        public static int score = 2131755547;
        public static int scoreloop_error_network = 2131755548;
        public static int solutions_for = 2131755593;
        public static int submit = 2131755604;
        public static int touches = 2131755609;
        public static int touchesleft = 2131755610;
        public static int touchleft = 2131755611;
        public static int tutorial_touchme = 2131755626;
        public static int txtQuitTheGame = 2131755628;
        public static int yes = 2131755653;

        private string() {}
    }

    public static final class style {
        public static int TextShadow = 2131821138;

        private style() {}
    }

    public static final class xml {
        public static int preferences = 2131951625;

        private xml() {}
    }
}
