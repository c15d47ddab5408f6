/*
 * With intFlavorOptions set to 2, a PopUpItemsScene attached over the compass must show a
 * background and sixteen boxes. Pressing a box stores a level number in levelClicked; releasing
 * hides the pop-up, detaches it and disposes it. The back key on a second pop-up only detaches it,
 * leaving it undisposed.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopUpTest {
    @Test
    public void popUpShowsSixteenBoxes_pressPicksOne_releaseClosesIt_backDetachesIt() {
        final Compass compass = App.launchCompass();
        final ResourcesManager resources = ResourcesManager.getInstance();
        resources.intFlavorOptions = 2;
        final PopUpItemsScene popUp = new PopUpItemsScene();
        compass.setChildScene(popUp);
        // 1.1 s lets the pop-up reach its place before it is touched.
        App.idle(1.1);
        // The background and 16 boxes.
        assertEquals(17, popUp.getChildCount());

        // Box 5 (second row, second column) sits at (185, 305) in the pop-up, which has moved to (120, 200).
        App.touch(TouchEvent.ACTION_DOWN, 305, 505);
        // The touch point is the box's place plus the pop-up's: 185 + 120 = 305 and 305 + 200 =
        // 505. The expected 22 is built from box 5 and the 2 set above.
        assertEquals(5 * 4 + 2, resources.levelClicked);
        App.touch(TouchEvent.ACTION_UP, 305, 505);
        assertFalse(popUp.isVisible());
        assertNull(compass.getChildScene());
        assertTrue(popUp.isDisposed());

        final PopUpItemsScene again = new PopUpItemsScene();
        compass.setChildScene(again);
        // onBackKeyPressed is called on the pop-up itself, not sent through the activity.
        again.onBackKeyPressed();
        assertNull(compass.getChildScene());
        assertFalse(again.isDisposed());
    }
}
