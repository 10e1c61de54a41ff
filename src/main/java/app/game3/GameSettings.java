package app.game3;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;

import com.elrinix.ApplicationHolder;
import com.elrinix.Engine;
import com.elrinix.SoundClip;
import com.elrinix.TextStyle;
import com.renriren.plumber.ClassStars;

import java.util.ArrayList;
import java.util.HashMap;

import app.paint.FillTextStyle;
import app.paint.OutlinedTextStyle;
import scene.GameDelegate;

/**
 * The plumber game's state (game.AppState is its older name): its screens, sounds, text styles
 * and the progress ProgressManager keeps (reached world and level, best score, stars, helped
 * levels, sound and tutorial).
 */
public final class GameSettings
{
	public static final GameSettings instance = new GameSettings();

	// screens, registered by ActivityPlumber
	public static GameDelegate menuScreen, menuScene, arcadeScene, challengeScene, settingsScene;
	public static GameDelegate packSelectScreen, levelSelectScreen, levelSelectScene, gameScreen;

	// sounds; silent while the packed asset file is absent
	public static SoundClip flowSound, selectSound, clickSound, sfx, sound, music, ambient;

	public static TextStyle titleStyle, labelStyle, textStyle;
	public static final Haptics haptics = new Haptics();

	// progress
	public static int reachedWorld, reachedLevel, highScore;
	public static HashMap<Integer, ClassStars> stars = new HashMap<Integer, ClassStars>();
	public static ArrayList<Integer> unlockedLevels = new ArrayList<Integer>();
	public static boolean soundEnabled = true;
	public static boolean tutorialEnabled;
	public static long savedTime = -1, lastHelpTime;

	public static GameSettings getInstance()
	{
		return instance;
	}

	/** Called by LoadingActivity before ActivityPlumber starts: hands the app to the engine and loads progress. */
	public void init(Application app)
	{
		new ApplicationHolder().attachApplication(app);
		ProgressManager.reset();
		Engine.setSoundOn(soundEnabled);
	}

	/** Styles and sounds; they need the activity's screen size. */
	public static void loadResources()
	{
		OutlinedTextStyle title = new OutlinedTextStyle();
		title.setStrokeWidth(Engine.scale(2));
		title.setStrokeColor(Color.rgb(154, 58, 46));
		title.setSize(Engine.scale(30));
		title.setColor(Color.rgb(255, 180, 0));
		title.setTypeface(Engine.getFonts().getTypeface());
		titleStyle = title;

		FillTextStyle label = new FillTextStyle();
		label.setSize(Engine.scale(16));
		label.setColor(Color.WHITE);
		label.setTypeface(Engine.getFonts().getTypeface());
		labelStyle = label;

		OutlinedTextStyle text = new OutlinedTextStyle();
		text.setStrokeWidth(Engine.scale(2));
		text.setStrokeColor(Color.BLACK);
		text.setSize(Engine.scale(40));
		text.setColor(Color.rgb(255, 180, 0));
		text.setTypeface(Engine.getFonts().getTypeface());
		textStyle = text;

		flowSound = new SoundClip();
		selectSound = new SoundClip();
		clickSound = new SoundClip();
		sfx = new SoundClip();
		sound = new SoundClip();
		music = new SoundClip();
		music.setLooping(true);
		ambient = new SoundClip();
		ambient.setLooping(true);
	}

	public static boolean isHighRes()
	{
		return Engine.isLargeScreen();
	}

	public static void saveProgress()
	{
		ProgressManager.save();
	}

	/** Reads the stored progress again (defaults first). */
	public static void resetProgress()
	{
		ProgressManager.reset();
	}

	/** The menu's music starts. */
	public static void loadLevel()
	{
		resumeMusic();
	}

	/** The menu's music stops. */
	public static void unloadLevel()
	{
		pauseMusic();
	}

	public static void pauseMusic()    { pause(music); }
	public static void resumeMusic()   { resume(music); }
	public static void pauseAmbient()  { pause(ambient); }
	public static void resumeAmbient() { resume(ambient); }

	public static void pause(SoundClip clip)
	{
		if (clip != null)
			clip.pause();
	}

	public static void resume(SoundClip clip)
	{
		if (clip != null && Engine.isSoundOn() && !clip.isPlaying())
			clip.play();
	}

	/** A short buzz when the time runs low. */
	public static final class Haptics
	{
		public void vibrate()
		{
			Vibrator v = (Vibrator) Engine.getContext().getSystemService(Context.VIBRATOR_SERVICE);
			if (v != null)
				v.vibrate(40);
		}
	}
}
