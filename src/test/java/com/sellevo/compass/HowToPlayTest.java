/*
 * Dialog id 1 must build and show an alert titled How To Play whose positive Thanks button
 * dismisses it. showDialog returns false for id 2 because the activity makes no dialog for it.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {
    @Test
    public void dialogOneIsHowToPlayWithThanksAndOtherIdsGiveNone() {
        final GameActivity activity = App.launch();
        assertTrue(activity.showDialog(1, null));
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How To Play", shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
        assertEquals("Thanks", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The short idle lets the click's dismissal run on the main looper.
        App.idle(0.1);
        assertFalse(dialog.isShowing());

        assertFalse(activity.showDialog(2, null));
    }
}
