/*
 * Bridges the Android application lifecycle to the engine and the stage stack: lifecycle calls are
 * forwarded to Engine, while scene pushes, switches, lookups and shutdown go to StageManager's
 * static methods. Hooks with empty bodies, or returning null or false, are defaults a subclass can
 * override.
 */
package app.game;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.renriren.engine.Engine;
import com.renriren.engine.IGameStage;

public class GameApplication {

    public Application application;

    public Stage pushScene(Stage scene) {
        return StageManager.addStage(scene);
    }

    public void switchScene(Class<? extends Stage> sceneClass) {
        StageManager.addStageOfType(sceneClass);
    }

    public void reset() {
        StageManager.shutdown();
    }

    public Application getApplication() {
        return this.application;
    }

    public IGameStage getStage() {
        return StageManager.getCurrentStage();
    }

    public Stage getSceneAt(int index) {
        return StageManager.getStage(index);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Engine.onApplicationConfigurationChanged(newConfig);
    }

    /**
     * The Application is stored before Engine.onApplicationCreate receives this object, so
     * getApplication already returns it during that call.
     */
    public void onCreate(Application application) {
        this.application = application;
        Engine.onApplicationCreate(this);
    }

    public GameConfig createConfig() {
        return new GameConfig();
    }

    public View getOverlayView() {
        return null;
    }

    public void onResume() {

    }

    public void onEvent(String key, String value) {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onLowMemory() {
        Engine.onApplicationLowMemory();
    }

    public boolean onNewIntent(Intent intent) {
        return false;
    }

    public void onTerminate() {
        Engine.onApplicationTerminate();
    }

    /**
     * The trim level is passed on unchanged as the argument to StageManager.requestSwitch.
     */
    public void onTrimMemory(int action) {
        StageManager.requestSwitch(action);
    }
}
