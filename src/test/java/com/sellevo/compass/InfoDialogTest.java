/*
 * On the compass, a tap on the apps button at (80, 80) attaches a dialog scene that slides to y
 * 400 within 1.1 s and holds four children. Two of its buttons each start a view intent for a web
 * page. OK at (300, 340) empties the dialog and disposes it.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {
    @Test
    public void appsButtonSlidesInTheInfoDialogWhoseButtonsOpenPagesAndOkCloses() {
        final Compass compass = App.launchCompass();
        final ShadowActivity activity = shadowOf(ResourcesManager.getInstance().activity);
        App.tap(80, 80);
        // Taken straight after the tap, the child scene is the dialog before its slide.
        final Scene dialog = compass.getChildScene();
        App.idle(1.1);
        assertEquals(400, dialog.getY(), 0);
        assertEquals(4, dialog.getChildCount());

        App.tap(180, 340);
        // getNextStartedActivity removes the intent it returns, so the next tap's intent is read
        // fresh.
        Intent page = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://apps.developer.example", page.getDataString());
        App.tap(240, 433);
        page = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.developer.example", page.getDataString());

        App.tap(300, 340);
        assertEquals(0, dialog.getChildCount());
        assertTrue(dialog.isDisposed());
    }
}
