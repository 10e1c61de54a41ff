/*
 * Holds the game's shared state in static fields: tuning values, sound clips, the resolution
 * scale, the typeface, a set of Paint objects and a pool of sparkle sprites. onCreate makes the
 * static Handler and createConfig hands the engine a BubbleConfig. onResume then sets the scale,
 * picks the font by the gfxlang string, loads the sounds, builds the pool and paints, pushes the
 * screens and sets the engine rates. The scaling helpers and spawnStars read that state, so they
 * assume onResume has already run.
 */
package com.renriren.bubble;

import android.app.Application;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.os.Handler;

import app.screens2.GameModeScreen;
import app.screens2.GameState;
import app.screens2.HomeScreen;
import app.screens2.PuzzleLevelScreen;
import app.screens2.PuzzlePackScreen;

import bubble.sprites.Sparkle;

import com.renriren.engine.Engine;
import com.renriren.engine.GameRate;

import app.game.GameApplication;
import app.game.GameConfig;
import app.game.ObjectPool;
import app.game.SoundClip;
import app.game.StageManager;
import app.game.TextLabel;

public final class BubbleApp extends GameApplication {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile BubbleApp instance;

    public static int comboLimit = 5;
    public static int lives = 2;
    public static int bonusLimit = 4;

    public static int startLevel 	= 1;
    public static int maxLevel 		= 3;

    public static boolean soundOn = false;
    public static boolean vibrateOn = false;

    // game sound
    public static SoundClip bubbleImageA;
    public static SoundClip bubbleImageB;
    public static SoundClip bubbleImageC;
    public static SoundClip bubbleImageD;
    public static SoundClip bubbleImageE;

    // resolution scale
    public static float scale = 1.0f;

    // fonts
    public static Typeface font;

    // paints
    public static Paint basePaint;
    public static Paint blackPaint;
    public static Paint strokePaint;
    public static Paint whitePaint;
    public static Paint redStrokePaint;
    public static Paint redPaint;
    public static Paint scorePaint;
    public static Paint overlayPaint;

    public static boolean running;

    public BubbleApp() {
        System.out.println("BubbleApp instance created!");
    }

    public static void onStart() {
    }

    public static void onStop2() {

    }

    public static void onPause2() {

    }

    public static void onResume2() {
    }

    public static void onDestroy() {
    }

    /**
     * Checks once without the lock and again while holding the class lock, so concurrent first
     * calls still create at most one BubbleApp here.
     */
    public static BubbleApp getInstance() {
        // DCL
        if (instance == null) {
            synchronized(BubbleApp.class) {
                if (instance == null) {
                    instance = new BubbleApp();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The no-argument Handler binds to the Looper of the thread running onCreate; the static
        // field stays null until then.
        handler = new Handler();
    }
    public static Handler handler;
    public static int frameCount;
    @Override
    public GameConfig createConfig() {
        Logger.log("App onCreateParameters");
        return new BubbleConfig();
    }

    /**
     * This runs on every resume, so the sounds, star pool and paints are rebuilt each time rather
     * than kept; the scenes are added on the first resume only.
     */
    @Override
    public void onResume() {
        Logger.log("onInitialize App");
        Logger.log("running :: "+running);
        // On HD every size below is multiplied by 1.5, for example blackPaint's text size becomes
        // 22 × 1.5 = 33 instead of 22.
        scale = Engine.isHd() ? 1.5f : 1.0f;

        // For lt, pl and tr the engine config's fontFile is also overwritten so it names the
        // loaded typeface; other languages keep survivant.ttf, the same rule BubbleConfig follows.
        if(Engine.getString(R.string.gfxlang).equals("lt") ||
                Engine.getString(R.string.gfxlang).equals("pl") ||
                Engine.getString(R.string.gfxlang).equals("tr")){
            font = TextLabel.loadTypeface("foo.ttf");
            Engine.getConfig().fontFile = "foo.ttf";
        } else {
            font = TextLabel.loadTypeface("survivant.ttf");
        }

        bubbleImageE = Engine.loadSound(168);
        bubbleImageA = Engine.loadSound(164);
        bubbleImageB = Engine.loadSound(165);
        bubbleImageD = Engine.loadSound(167);
        bubbleImageC = Engine.loadSound(166);

        // Capacity 100. The anonymous subclass supplies the typed array and new items so
        // ObjectPool can build Sparkles without knowing the type; a new pool replaces any from an
        // earlier resume.
        starPool = new ObjectPool<Sparkle>(100) {
            @Override
            public Sparkle[] newArray(int newCapacity) {
                return new Sparkle[newCapacity];
            }
            @Override
            public Sparkle newItem() {
                return new Sparkle();
            }
        };

        starCounter = 0;

        basePaint = new Paint();
        basePaint.setAntiAlias(Engine.isAntiAlias());
        basePaint.setFilterBitmap(Engine.isAntiAlias());
        basePaint.setDither(Engine.isAntiAlias());

        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(Engine.isAntiAlias());
        overlayPaint.setFilterBitmap(Engine.isAntiAlias());
        overlayPaint.setDither(Engine.isAntiAlias());
        // Alpha 150 of 255, about 59% opaque.
        overlayPaint.setAlpha(150);

        scorePaint = new Paint();
        scorePaint.setAntiAlias(Engine.isAntiAlias());
        scorePaint.setFilterBitmap(Engine.isAntiAlias());
        scorePaint.setDither(Engine.isAntiAlias());
        scorePaint.setColor(0xFF000000);
        // Gives 12 on normal screens and 18 on HD.
        scorePaint.setTextSize(12f * scale);
        scorePaint.setFakeBoldText(true);

        blackPaint 			= new Paint();
        strokePaint 		= new Paint();
        whitePaint			= new Paint();
        redStrokePaint      = new Paint();
        redPaint            = new Paint();

        blackPaint.setStyle(Style.FILL);
        blackPaint.setColor(0xFF000000);
        blackPaint.setTextSize(22f * scale);
        blackPaint.setTypeface(font);
        blackPaint.setAntiAlias(Engine.isAntiAlias());
        blackPaint.setFilterBitmap(Engine.isAntiAlias());

        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * scale);
        strokePaint.setColor(0xFF000000);
        strokePaint.setTextSize(22f * scale);
        strokePaint.setTypeface(font);
        strokePaint.setAntiAlias(Engine.isAntiAlias());
        strokePaint.setFilterBitmap(Engine.isAntiAlias());

        whitePaint.setStyle(Style.FILL);
        whitePaint.setColor(0xFFFFFFFF);
        whitePaint.setTextSize(22f * scale);
        whitePaint.setTypeface(font);
        whitePaint.setAntiAlias(Engine.isAntiAlias());
        whitePaint.setFilterBitmap(Engine.isAntiAlias());

        // German text shrinks only the stroke and white paints to 21 × scale (31.5 on HD), keeping
        // those two the same size; black and red stay at 22 × scale.
        if(Engine.getString(R.string.gfxlang).equals("de")){
            strokePaint.setTextSize(21f * scale);
            whitePaint.setTextSize(21f * scale);
        }

        redStrokePaint.setStyle(Style.STROKE);
        redStrokePaint.setStrokeWidth(1.5f * scale);
        // Like strokePaint this outline is black; only redPaint carries the 0xFFFF6C4A fill.
        redStrokePaint.setColor(0xFF000000);
        redStrokePaint.setTextSize(22f * scale);
        redStrokePaint.setTypeface(font);
        redStrokePaint.setAntiAlias(Engine.isAntiAlias());
        redStrokePaint.setFilterBitmap(Engine.isAntiAlias());

        redPaint.setStyle(Style.FILL);
        redPaint.setColor(0xFFFF6C4A);
        redPaint.setTextSize(22f * BubbleApp.scale);
        redPaint.setTypeface(font);
        redPaint.setAntiAlias(Engine.isAntiAlias());
        redPaint.setFilterBitmap(Engine.isAntiAlias());

        // For these languages both outline widths drop from 1.5 × scale to 0.5 × scale, which is
        // 0.75 on HD.
        if(    Engine.getString(R.string.gfxlang).equals("ko") ||
                Engine.getString(R.string.gfxlang).equals("ja") ||
                Engine.getString(R.string.gfxlang).equals("zhcn") ||
                Engine.getString(R.string.gfxlang).equals("zhtw")){
            strokePaint.setStrokeWidth(0.5f * BubbleApp.scale);
            redStrokePaint.setStrokeWidth(0.5f * BubbleApp.scale);
        }

        // The five stages are pushed once; later resumes keep them.
        if (StageManager.getStageCount() != 5) {
            pushScene(new HomeScreen());
            pushScene(new GameModeScreen());
            pushScene(new PuzzlePackScreen());
            pushScene(new PuzzleLevelScreen());
            pushScene(new GameState());
        }

        onTrimMemory(1);

        // The GameRate constants are applied again on each resume.
        Engine.setRateNormal(GameRate.normal);
        Engine.setRateFaster(GameRate.faster);
    }

    public static int starCounter;
    public static ObjectPool<Sparkle> starPool;
    /**
     * scaled(10) is 15 on HD. scaledInt truncates, so scaledInt(5) is (int) 7.5 = 7.
     */
    public static float scaled(float value) { return scale * value; }
    public static int scaledInt(int value) { return (int)(scale * value); }

    /**
     * Requests made while every pool slot is active are dropped without error. Before onResume
     * builds the pool, starPool is null and this throws NullPointerException.
     */
    public static void spawnStar(float x, float y) {
        if (BubbleApp.starPool.activeCount < BubbleApp.starPool.items.length) { BubbleApp.starPool.obtain().launch(x,y); }
    }

    public static void spawnStars(float x, float y, int arcRandom, int arcDeviation) {
        // The count runs from arcDeviation to arcDeviation + arcRandom − 1. With (10, 5) it is 5
        // to 14, and with arcRandom 0 it is exactly arcDeviation. A negative count runs the loop
        // zero times, and the log shows the requested count, not how many stars spawned.
        int arc = (int)(Math.random() * arcRandom) + arcDeviation;
        for(int i = 0; i < arc; i++) {
            spawnStar(x, y);
        }
        Logger.log(arc + " stars");
    }
}
