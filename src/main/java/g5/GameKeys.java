/*
 * Holds parallel tables of preference-file names and title string ids for the level screens. Each
 * name array and its title array must keep the same length and order, because one index picks
 * both: prefNames[i] goes with titleIds[i], and prefsNames[i] with titleIds2[i]. Adding or
 * reordering a game means changing both arrays at the same index.
 */
package g5;

import com.renriren.studymath.R;

/**
 * 关卡游戏的存储文件名与标题: prefNames/titleIds follow LevelsActivity's GAME numbering,
 * prefsNames/titleIds2 follow Levels2Activity's, PREFERENCE_NAMES GameMenuActivity's index.
 */
public class GameKeys {

    /**
     * Twelve entries, matching the twelve titles in titleIds one to one.
     */
    public static final String[] prefNames = {
            "LEVELS_LONG_GAME", "LEVELS_GAME", "LEVELS_TRAIN_TIMELESS", "LEVELS_CONNECT",
            "LEVELS_PUZZLE", "LEVELS_SORT", "LEVELS_MEMORY_TRAIN", "LEVELS_SIGNS_PUZZLE",
            "LEVELS_TRUE_FALSE", "LEVELS_MORE_LESS", "LEVELS_HURD_GAME", "LEVELS_FORMULA"};

    public static final Integer[] titleIds = {
            R.string.title_long_game, R.string.title_game, R.string.title_train_timeless,
            R.string.title_connect, R.string.title_puzzle, R.string.title_sort,
            R.string.title_memory_train, R.string.title_signs_puzzle, R.string.title_true_false,
            R.string.title_more_less, R.string.title_hurd_game, R.string.title_formula};

    /**
     * Eleven entries, matching titleIds2. PREF_NAMES refers to this same array object, so a
     * changed element is seen under both names.
     */
    public static final String[] prefsNames = {
            "LEVELS_SEGMENT", "LEVELS_SEGMENT2", "LEVELS_PYRAMID_3", "LEVELS_PYRAMID_5",
            "LEVELS_PYRAMID_7", "LEVELS_MENTAL", "LEVELS_SUMTABLE_4", "LEVELS_SUMTABLE_6",
            "LEVELS_SUMTABLE_8", "LEVELS_EQUATIONS", "LEVELS_CHAIN"};

    /** SumTableLevelsActivity's name for prefsNames. */
    public static final String[] PREF_NAMES = prefsNames;

    public static final Integer[] titleIds2 = {
            R.string.title_segment, R.string.title_segment2, R.string.title_pyramid_3,
            R.string.title_pyramid_5, R.string.title_pyramid_7, R.string.title_mental,
            R.string.title_sumtable_4, R.string.title_sumtable_6, R.string.title_sumtable_8,
            R.string.title_equations, R.string.title_chain};

    /**
     * Indexed on its own, apart from the level tables: three score keys.
     */
    public static final String[] PREFERENCE_NAMES = {"WHICH_NEW_SCORE", "ROTATE_SCORE", "MEMORY_BLOCKS_SCORE"};
}
