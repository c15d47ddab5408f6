/*
 * Opening the menu over the running compass must reload its graphics into new atlases and free the
 * old ones. It must also attach a MenuScene of items, start the background music and pulse the
 * title. A tap at (400, 80) toggles mute: first the music pauses and master volume drops to 0,
 * then both come back. A tap at (80, 80) opens the apps page.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.audio.sound.SoundManager;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void menuShowsWithPulsingTitleAndMusicMuteTogglesAndAppsOpensThePage() {
        App.launchCompass();
        final ResourcesManager resources = ResourcesManager.getInstance();
        // Both atlases are read before openMenu, so the ones it replaces can be checked
        // afterwards.
        final BitmapTextureAtlas compassAtlas = resources.mBitmapTextureAtlas;
        final BitmapTextureAtlas coverAtlas = resources.mBitmapEggsTextureAtlas;
        final MainMenuScene menu = App.openMenu();
        // The menu loads the graphics again, freeing the atlases it replaces.
        assertFalse(compassAtlas.isLoadedToHardware());
        assertFalse(coverAtlas.isLoadedToHardware());
        assertTrue(resources.mBitmapTextureAtlas.isLoadedToHardware());
        assertTrue(resources.mBitmapEggsTextureAtlas.isLoadedToHardware());
        assertTrue(menu.getChildScene() instanceof MenuScene);
        // Child 0 is the background, 480 wide; child 1 is the title.
        assertEquals(480, menu.getChildByIndex(0).getWidth(), 0);
        assertTrue(resources.sBackGround.isPlaying());
        final Entity title = menu.getChildByIndex(1);
        assertEquals(1.2f, title.getScaleX(), 0);
        // 0.3 s of engine time must move the title's scale away from 1.2 by more than 0.001.
        App.idle(0.3);
        assertNotEquals(1.2f, title.getScaleX(), 0.001f);

        final SoundManager sound = resources.engine.getSoundManager();
        App.tap(400, 80);
        assertFalse(resources.sBackGround.isPlaying());
        assertEquals(0, sound.getMasterVolume(), 0);
        // The same point again undoes the mute.
        App.tap(400, 80);
        assertTrue(resources.sBackGround.isPlaying());
        assertEquals(1, sound.getMasterVolume(), 0);

        App.tap(80, 80);
        final Intent page = shadowOf(resources.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://apps.developer.example", page.getDataString());
    }
}
