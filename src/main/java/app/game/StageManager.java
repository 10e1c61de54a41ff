/*
 * Keeps a static, ordered list of stages and tracks which one is current, together with flags that
 * gate how stages are added and switched. currentIndex is 1-based into stages: index n means
 * stages.get(n - 1), and -1 marks an exit, which also sets Engine.running to false. Until stopAll
 * sets active, changeStage only records the wanted index, and stopAll then enters it. Lifecycle
 * callbacks are passed on to every stage (onStop, onEnter) or to the current one (onStart,
 * onLeave, setFocus).
 */
package app.game;

import com.renriren.engine.Engine;
import com.renriren.engine.IGameStage;

import java.util.ArrayList;

public final class StageManager {
    public static ArrayList<Stage> stages;
    public static IGameStage currentStage;
    public static int currentIndex;
    public static boolean active;
    public static boolean pendingExit;
    public static boolean stopping;

    
    public static Stage addStage(Stage stage) {
        if (!stopping) {
            ensureInitialized();
            // The layer equals the stage's 0-based position in the list. While stopping the stage
            // is not added, but it is still returned.
            stage.setLayer(stages.size());
            stages.add(stage);
        }
        return stage;
    }

    
    public static void addStageOfType(Class<? extends Stage> stageClass) {
        if (!stopping) {
            ensureInitialized();
            Stage stage = instantiateScene(stageClass);
            stage.setLayer(stages.size());
            stages.add(stage);
        }
    }

    
    public static void resetIfExiting() {
        if (pendingExit) {
            reset();
        }
    }

    
    public static void reset() {
        stopping = false;
        pendingExit = false;
        currentIndex = 0;
        active = false;
        currentStage = null;
        stages = null;
    }

    
    public static void shutdown() {
        if (stages != null) {
            // reset clears the list first, so stopAll runs on a fresh empty list. This leaves
            // stopping set, which blocks addStage until the next reset.
            reset();
            stopAll();
        }
    }

    public static Stage instantiateScene(Class<? extends Stage> stageClass) {
        try {
            // Needs an accessible no-argument constructor. Any reflection failure is rethrown
            // unchecked.
            return stageClass.newInstance();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public static void requestExit() {
        pendingExit = true;
    }

    
    public static IGameStage getCurrentStage() {
        return currentStage;
    }

    
    public static int getCurrentIndex() {
        return currentIndex;
    }

    
    public static Stage getStage(int index) {
        // Takes a 0-based list position, unlike currentIndex, and needs the list to exist.
        return stages.get(index);
    }

    
    public static int getStageCount() {
        return (stages != null) ? stages.size() : 0;
    }

    
    public static void stopAll() {
        ensureInitialized();
        if (!stopping) {
            stopping = true;
            int stageCount = stages.size();
            if (stageCount > 0) {
                for (int i = 0; i < stageCount; ++i) {
                    stages.get(i).onStop();
                }
            }
            active = true;
            currentStage = null;
            // currentIndex is set to -1 before switching so that changeStage sees a different
            // index and enters the recorded stage; a recorded 0 selects the first stage.
            int previousIndex = currentIndex;
            currentIndex = -1;
            changeStage(previousIndex);
        }
    }

    
    public static boolean isExited() {
        return currentIndex == -1;
    }

    
    public static void leaveCurrent() {
        if (currentStage != null) {
            currentStage.onLeave();
        }
        updateAll();
    }

    public static void ensureInitialized() {
        if (stages == null) {
            active = false;
            currentStage = null;
            currentIndex = 0;
            stages = new ArrayList<>();
        }
    }

    
    public static void renderAll() {
        if (stages != null) {
            for (int i = 0; i < stages.size(); ++i) {
                stages.get(i).onStop();
            }
            if (currentStage != null) {
                currentStage.onStart();
            }
        }
    }

    
    public static void requestSwitch(int to) {
        if (stopping) {
            Engine.onStageSwitchWhileStopping();
        }
        else {
            changeStage(to);
        }
    }

    
    public static void changeStage(final int to) {
        // Before stopAll has set active, only the target index is stored.
        if (!active) {
            currentIndex = to;
            return;
        }
        if (currentIndex != to) {
            if (currentStage != null) {
                currentStage.onLeave();
            }
            if (currentStage != null) {
                currentStage.setFocus(false);
            }
            currentIndex = to;
            if (to != -1) {
                // Example: to = 3 enters stages.get(2). to must not exceed the stage count.
                if (to > 0) {
                    currentStage = stages.get(to - 1);
                }
                else if (stages != null && stages.size() > 0) {
                    currentIndex = 1;
                    currentStage = stages.get(0);
                }
                else {
                    currentStage = null;
                }
                if (currentStage != null) {
                    currentStage.onStart();
                }
                if (currentStage != null) {
                    currentStage.setFocus(true);
                }
            }
            else {
                pendingExit = true;
                currentStage = null;
                Engine.running = false;
            }
        }
    }

    
    public static void updateAll() {
        if (stages != null) {
            final int stageCount = stages.size();
            if (stageCount > 0) {
                for (int i = 0; i < stageCount; ++i) {
                    stages.get(i).onEnter();
                }
            }
        }
        // A pending exit wipes all state once every stage has had onEnter.
        resetIfExiting();
    }
}
