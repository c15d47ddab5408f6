/*
 * The back key on the compass must attach a quit dialog that slides to y 400 within 1.1 s and
 * reads Quit? at child 3. No at (300, 370) must empty the dialog and dispose it.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {
    @Test
    public void backSlidesInTheQuitDialogAndNoClosesIt() {
        final Compass compass = App.launchCompass();
        ResourcesManager.getInstance().activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Read straight after the key, before the slide.
        final Scene dialog = compass.getChildScene();
        App.idle(1.1);
        assertEquals(400, dialog.getY(), 0);
        assertEquals("Quit?", ((Text) dialog.getChildByIndex(3)).getText());

        // Yes (left) would end the process: only No is pressed.
        App.tap(300, 370);
        assertEquals(0, dialog.getChildCount());
        assertTrue(dialog.isDisposed());
    }
}
