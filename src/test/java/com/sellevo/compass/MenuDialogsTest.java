/*
 * From the main menu, a tap at (240, 400) opens the info dialog. Its buttons start two web pages,
 * and its OK puts back the same items scene. The quit dialog, opened by a tap at (240, 330) and
 * again by the back key, must read Quit? and close on No. Finally, onMenuItemClicked is called
 * directly with ids the menu shows no item for.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {
    @Test
    public void infoOpensPagesAndOkCloses_quitAndBackOpenQuitWhoseNoCloses_moreOpensApps() {
        final MainMenuScene menu = App.launchMenu();
        // The items scene is kept so each closed dialog can be shown to restore this very object.
        final Scene items = menu.getChildScene();
        final ShadowActivity activity = shadowOf(ResourcesManager.getInstance().activity);

        App.tap(240, 400);
        // 1.1 s lets the dialog finish sliding in before its buttons are pressed.
        App.idle(1.1);
        App.tap(180, 340);
        assertEquals("http://apps.developer.example", activity.getNextStartedActivity().getDataString());
        App.tap(240, 433);
        assertEquals("http://www.developer.example", activity.getNextStartedActivity().getDataString());
        App.tap(300, 340);
        assertSame(items, menu.getChildScene());

        App.tap(240, 330);
        assertQuitDialogClosesOnNo(menu, items);
        ResourcesManager.getInstance().activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertQuitDialogClosesOnNo(menu, items);

        // More is not on the menu, but its id opens the apps page; an id the menu does not know is not handled.
        final ResourcesManager resources = ResourcesManager.getInstance();
        // Only the item's id matters here: 3 returns true and starts the apps page, while 2
        // returns false.
        assertTrue(menu.onMenuItemClicked((MenuScene) items, new SpriteMenuItem(3, resources.menuMore, resources.vbom), 0, 0));
        assertEquals("http://apps.developer.example", activity.getNextStartedActivity().getDataString());
        assertFalse(menu.onMenuItemClicked((MenuScene) items, new SpriteMenuItem(2, resources.menuMore, resources.vbom), 0, 0));
        // The page from id 3 was taken above, so null means id 2 started nothing.
        assertNull(activity.getNextStartedActivity());
    }

    /**
     * The dialog is read right after the opening action, then 1.1 s passes for its slide. After
     * that, the text at child 3 is checked and No at (300, 370) is tapped.
     */
    private static void assertQuitDialogClosesOnNo(final MainMenuScene pMenu, final Scene pItems) {
        final Scene dialog = pMenu.getChildScene();
        App.idle(1.1);
        assertEquals("Quit?", ((Text) dialog.getChildByIndex(3)).getText());
        App.tap(300, 370);
        assertSame(pItems, pMenu.getChildScene());
    }
}
