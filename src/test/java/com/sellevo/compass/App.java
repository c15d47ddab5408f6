package com.sellevo.compass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Does the host's part for tests and the launcher: starts GameActivity, lets time pass, taps the screen. */
final class App {
    private App() {
    }

    static GameActivity launch() {
        return launch(pActivity -> { });
    }

    /** Launches as Android does, giving the test a turn (devices to add) between create and resume. */
    static GameActivity launch(final Consumer<GameActivity> pBeforeResume) {
        final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
        pBeforeResume.accept(controller.get());
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Launches and lets the splash's 2 s pass, so the compass screen is up. */
    static Compass launchCompass() {
        launch();
        idle(2.1);
        return (Compass) scene();
    }

    /** Lets the engine tick on the main looper for the given seconds. */
    static void idle(final double pSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }

    /** Launches, then opens the main menu. */
    static MainMenuScene launchMenu() {
        launchCompass();
        return openMenu();
    }

    /** Opens the main menu as a caller of SceneManager does once the app runs. */
    static MainMenuScene openMenu() {
        SceneManager.getInstance().createSplashScene();
        SceneManager.getInstance().createMenuScene();
        return (MainMenuScene) scene();
    }

    /** Lets engine time pass, in steps, until work that another thread hands back to the screen is done (2 s at most). */
    static void await(final BooleanSupplier pDone) throws InterruptedException {
        for (int i = 0; i < 100 && !pDone.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0.02);
        }
    }

    static Scene scene() {
        return ResourcesManager.getInstance().engine.getScene();
    }

    /** Presses (down, then up) at a point in camera coordinates, as a finger on the render surface. */
    static void tap(final float pX, final float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        touch(MotionEvent.ACTION_UP, pX, pY);
    }

    static void touch(final int pAction, final float pX, final float pY) {
        final View surface = GameActivity.mFrameLayout.getChildAt(0);
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, pAction,
                pX * surface.getWidth() / GameActivity.CAMERA_WIDTH,
                (GameActivity.CAMERA_HEIGHT - pY) * surface.getHeight() / GameActivity.CAMERA_HEIGHT, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }
}
