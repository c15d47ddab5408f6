/*
 * With nothing stored, init must report one unlocked level. Two unlocks make three, which is
 * written as unlockedLevels in the GAME_USERDATA preferences. A fresh ResourcesManager initialised
 * on the same activity reads the stored three back.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelProgressTest {
    @Test
    public void unlockedLevelStartsAtOneGrowsByOneAndOutlivesTheProcess() {
        final GameActivity activity = App.launch();
        final ResourcesManager resources = ResourcesManager.getInstance();
        resources.init(activity);
        assertEquals(1, resources.getMaxUnlockedLevel());
        resources.unlockNextLevel();
        resources.unlockNextLevel();
        assertEquals(3, resources.getMaxUnlockedLevel());
        // The default of 0 in getInt means the 3 was written, not assumed.
        assertEquals(3, activity.getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE).getInt("unlockedLevels", 0));

        // A new process starts with a new manager, which reads what was stored.
        final ResourcesManager next = new ResourcesManager();
        next.activity = activity;
        next.init(activity);
        assertEquals(3, next.getMaxUnlockedLevel());
    }
}
