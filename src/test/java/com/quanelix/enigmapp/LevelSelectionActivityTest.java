/*
 * Checks the level selection pages against a stored progress string. It covers which level buttons
 * look locked or unlocked, how the levels spread over five pages of fifteen, which levels open a
 * riddle, and how back moves from a riddle to the pages and then out of the activity.
 */
package com.quanelix.enigmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionActivityTest {

    /** Progress with riddles 1 to 30 solved, so levels 1 to 31 are unlocked. */
    private static final String PROGRESS = "1111111111111111111111111111111000000000000000000000000000000000000000000000";

    @Test
    public void pagesShowLevelsAndLocksFromTheStoredProgress() {
        App.prefs().edit().putString("language", "en").putString("level_string", PROGRESS).commit();
        LevelSelectionActivity activity = App.play(App.start());
        ViewPager pager = activity.findViewById(R.id.container);
        // With levels 1 to 31 open, the pager starts on page 2, which holds levels 31 to 45, so
        // levels 30 and 31 sit on built pages.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.indovinello_unlocked_state, App.background(App.levelButton(activity, 30)));
        assertEquals(R.drawable.indovinello_unlocked_state, App.background(App.levelButton(activity, 31)));
        assertEquals(R.drawable.indovinello_locked_state, App.background(App.levelButton(activity, 32)));
        // Level n sits on page (n - 1) / 15 as button (n - 1) % 15 + 1, so page p shows levels 15p
        // + 1 to 15p + 15; for example, level 31 is button 1 on page 2.
        for (int page = 0; page < 5; page++) {
            pager.setCurrentItem(page);
            App.idle();
            assertEquals(String.valueOf(15 * page + 1), App.levelButton(activity, 15 * page + 1).getText().toString());
            assertEquals(String.valueOf(15 * page + 15), App.levelButton(activity, 15 * page + 15).getText().toString());
        }

        // Progress shorter than the loaders read still opens the pages and its riddles.
        App.prefs().edit().putString("level_string", PROGRESS.substring(0, 30)).commit();
        // A 30-character progress opens only levels 1 to 30, so level 31 now shows as locked.
        activity = App.play(App.start());
        assertEquals(R.drawable.indovinello_unlocked_state, App.background(App.levelButton(activity, 30)));
        assertEquals(R.drawable.indovinello_locked_state, App.background(App.levelButton(activity, 31)));
        assertEquals(activity.getString(R.string.indovinello30en),
                ((TextView) App.openLevel(activity, 30).getView().findViewById(R.id.indovinello_textview)).getText().toString());
    }

    @Test
    public void onlyUnlockedLevelsOpenTheirRiddleAndBackReturnsToTheMenu() {
        App.prefs().edit().putString("language", "en").putString("level_string", PROGRESS).commit();
        LevelSelectionActivity activity = App.play(App.start());
        // Tapping a locked level shows no game fragment.
        assertNull(App.openLevel(activity, 32));
        game riddle = App.openLevel(activity, 31);
        assertEquals(activity.getString(R.string.indovinello31en),
                ((TextView) riddle.getView().findViewById(R.id.indovinello_textview)).getText().toString());

        // A nonzero next_value lets the test see it reset: the first back only removes the riddle
        // fragment, and the second finishes the activity and stores 0.
        App.prefs().edit().putInt("next_value", 3).commit();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_content));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(0, App.prefs().getInt("next_value", -1));
    }
}
