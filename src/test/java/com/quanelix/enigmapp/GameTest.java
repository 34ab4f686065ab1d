/*
 * Drives the riddle screen end to end under Robolectric. Each test stores a score and a progress
 * string in the shared preferences, starts the app through the App helper, opens a level from the
 * selection pages, and then taps letters, slots, hints and tool buttons. The helpers read views
 * from the game fragment's own view tree, so a riddle must be open before they are used. Results
 * are checked in the stored preferences, the shown texts, dialogs and toasts, and the intents the
 * activity starts.
 */
package com.quanelix.enigmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Progress as the app stores it: character k is '1' when level k + 1 is unlocked, so here only
     * level 1 is open.
     */
    private static final String NONE_SOLVED = "1000000000000000000000000000000000000000000000000000000000000000000000000000";
    /**
     * Every character is '1', so every level is unlocked; the last-riddle test shows that solving
     * a level under this progress earns nothing.
     */
    private static final String ALL_SOLVED = "1111111111111111111111111111111111111111111111111111111111111111111111111111";

    /**
     * English is stored as the language so the en riddle and answer strings apply; commit writes
     * the values before the activity reads them.
     */
    private static void store(String score, String progress) {
        App.prefs().edit().putString("language", "en").putString("score", score).putString("level_string", progress).commit();
    }

    private static String text(game riddle, int id) {
        return ((TextView) riddle.getView().findViewById(id)).getText().toString();
    }

    private static Button slot(game riddle, int index) {
        return (Button) ((TableRow) riddle.getView().findViewById(R.id.table_row_lettere_bianche)).getChildAt(index);
    }

    /**
     * Scans the sixteen letter buttons and keeps only the shown ones; a tapped button is hidden,
     * so the list shrinks as letters are placed.
     */
    private static List<Button> visibleLetters(game riddle) {
        List<Button> letters = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            Button letter = riddle.getView().findViewById(App.id("LetterButton" + i));
            if (letter.getVisibility() == View.VISIBLE) {
                letters.add(letter);
            }
        }
        return letters;
    }

    /** Taps, for each letter of the word, a shown letter button that holds it. */
    private static void type(game riddle, String word) {
        // The break makes one tap per character, and since a tapped button is hidden, a repeated
        // letter takes a different button; a character with no matching shown button is skipped
        // without error.
        for (char c : word.toCharArray()) {
            for (Button letter : visibleLetters(riddle)) {
                if (letter.getText().toString().equals(String.valueOf(c))) {
                    letter.performClick();
                    break;
                }
            }
        }
        // Runs whatever the taps posted to the main looper before the caller inspects the screen.
        App.idle();
    }

    /**
     * The screen is 360dp wide at xhdpi, and all sixteen letter buttons must fit in that width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void solvingFillsTheSlotsScoresOnceAndUnlocksTheNextLevel() {
        store("0", NONE_SOLVED);
        LevelSelectionActivity activity = App.play(App.start());
        game riddle = App.openLevel(activity, 1);
        int[] screen = new int[2];
        // Each button must have a width and lie horizontally inside the fragment's view, with both
        // measured in window coordinates.
        riddle.getView().getLocationInWindow(screen);
        int[] at = new int[2];
        for (int i = 1; i <= 16; i++) {
            View letter = riddle.getView().findViewById(App.id("LetterButton" + i));
            letter.getLocationInWindow(at);
            assertTrue("letter button " + i + " off screen", letter.getWidth() > 0 && at[0] >= screen[0]
                    && at[0] + letter.getWidth() <= screen[0] + riddle.getView().getWidth());
        }
        String answer = activity.getString(R.string.soluzione1en);
        // Placing one letter fills slot 0 and hides its button; tapping the slot empties it and
        // shows the button again, so the shown count rises by one.
        type(riddle, answer.substring(0, 1));
        assertEquals(answer.substring(0, 1), slot(riddle, 0).getText().toString());
        int shown = visibleLetters(riddle).size();
        slot(riddle, 0).performClick();
        assertEquals("", slot(riddle, 0).getText().toString());
        assertEquals(shown + 1, visibleLetters(riddle).size());

        // The word is typed in full into empty slots; completing it raises the score from 0 to 10
        // and sets character 1, which unlocks level 2.
        type(riddle, answer);
        assertTrue(App.latestDialog().isShowing());
        assertEquals("10", App.prefs().getString("score", ""));
        assertEquals('1', App.prefs().getString("level_string", "").charAt(1));

        // After the neutral button closes the dialog, solving level 1 again leaves the score at
        // 10, so a level pays only once.
        App.press(App.latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        type(App.openLevel(activity, 1), answer);
        assertEquals("10", App.prefs().getString("score", ""));

        // A fresh start rebuilds the pages from the stored progress: level 2 is now unlocked and
        // level 3 is still locked.
        LevelSelectionActivity again = App.play(App.start());
        assertEquals(R.drawable.indovinello_unlocked_state, App.background(App.levelButton(again, 2)));
        assertEquals(R.drawable.indovinello_locked_state, App.background(App.levelButton(again, 3)));
    }

    /**
     * The win dialog's positive button stores 1 as next_value and puts riddle 2 in the same
     * container; after riddle 2, the neutral button removes the game fragment and leaves the level
     * pages running.
     */
    @Test
    public void nextOpensTheFollowingRiddleAndMenuReturnsToTheLevels() {
        store("0", NONE_SOLVED);
        LevelSelectionActivity activity = App.play(App.start());
        type(App.openLevel(activity, 1), activity.getString(R.string.soluzione1en));
        App.press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, App.prefs().getInt("next_value", -1));
        game second = (game) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertEquals(activity.getString(R.string.indovinello2en), text(second, R.id.indovinello_textview));

        type(second, activity.getString(R.string.soluzione2en));
        assertEquals('1', App.prefs().getString("level_string", "").charAt(2));
        App.press(App.latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_content));
        assertFalse(activity.isFinishing());
    }

    /**
     * Solving level 75 shows a message starting with Congratulations instead of a next riddle, and
     * its positive button opens the app's store page through a market URI.
     */
    @Test
    public void theLastRiddleEndsTheGameWithRate() {
        store("0", ALL_SOLVED);
        LevelSelectionActivity activity = App.play(App.start());
        type(App.openLevel(activity, 75), activity.getString(R.string.soluzione75en));
        AlertDialog end = App.latestDialog();
        assertEquals("0", App.prefs().getString("score", ""));
        assertTrue(shadowOf(end).getMessage().toString().startsWith("Congratulations"));
        App.press(end, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.quanelix.enigmapp"), store.getData());
    }

    /**
     * Hint costs, traced from the asserted scores: a letter takes 200 to 180, the bomb takes 180
     * to 130, and completing the word takes 130 to 40.
     */
    @Test
    public void hintsSpendPointsAndKeepTheProgress() {
        // Six characters are set, so levels 1 to 6 are open and level 6 can be opened.
        String progress = "1111110000000000000000000000000000000000000000000000000000000000000000000000";
        store("200", progress);
        LevelSelectionActivity activity = App.play(App.start());
        game riddle = App.openLevel(activity, 6);
        String answer = activity.getString(R.string.soluzione6en);

        riddle.getView().findViewById(R.id.aiuto_lettera).performClick();
        assertEquals("180", text(riddle, R.id.score_button_game));
        assertEquals(answer.substring(0, 1), slot(riddle, 0).getText().toString());

        riddle.getView().findViewById(R.id.aiuto_bomba).performClick();
        assertEquals("130", App.prefs().getString("score", ""));
        // Hints that don't finish the word leave the progress untouched.
        assertEquals(progress, App.prefs().getString("level_string", ""));
        // After the bomb, only as many buttons stay shown as the answer has letters, and each one
        // holds a letter of the answer.
        List<Button> left = visibleLetters(riddle);
        assertEquals(answer.length(), left.size());
        for (Button letter : left) {
            assertTrue(answer.contains(letter.getText()));
        }

        riddle.getView().findViewById(R.id.aiuto_completa).performClick();
        assertEquals("40", App.prefs().getString("score", ""));
        // Completing the word counts as solving level 6: character 6 unlocks level 7 and the win
        // dialog shows.
        assertEquals('1', App.prefs().getString("level_string", "").charAt(6));
        assertTrue(App.latestDialog().isShowing());
    }

    /**
     * Ten points are below the cost of every hint, so each of the three shows the same toast and
     * changes nothing.
     */
    @Test
    public void hintsWithTooFewPointsSpendNothing() {
        store("10", NONE_SOLVED);
        game riddle = App.openLevel(App.play(App.start()), 1);
        for (int hint : new int[]{R.id.aiuto_lettera, R.id.aiuto_bomba, R.id.aiuto_completa}) {
            // Clearing the toasts makes each check read the toast from this click, not one left
            // over from the previous round.
            ShadowToast.reset();
            riddle.getView().findViewById(hint).performClick();
            assertEquals("Not enough points.", ShadowToast.getTextOfLatestToast());
            assertEquals("10", text(riddle, R.id.score_button_game));
        }
        // No letter was placed, no button was hidden and the stored score is unchanged.
        assertEquals("", slot(riddle, 0).getText().toString());
        assertEquals(16, visibleLetters(riddle).size());
        assertEquals("10", App.prefs().getString("score", ""));
    }

    @Test
    public void shareSendsTheRiddleText() {
        store("0", NONE_SOLVED);
        LevelSelectionActivity activity = App.play(App.start());
        // The share button starts a chooser wrapping an ACTION_SEND intent whose text is riddle 1
        // itself.
        App.openLevel(activity, 1).getView().findViewById(R.id.share_button_game).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.indovinello1en), share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void screenshotAsksForStorageThenSavesAJpegAndOpensIt() {
        store("0", NONE_SOLVED);
        LevelSelectionActivity activity = App.play(App.start());
        View button = App.openLevel(activity, 1).getView().findViewById(R.id.screenshot_button_game);
        button.performClick();
        // Without the permission, the first click only asks for write access, with request code 2.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Dropping the intents started so far makes the next read return the one started after the
        // grant.
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        File image = new File(viewer.getData().getPath());
        assertTrue(image.getName().endsWith(".jpg"));
        assertTrue(image.length() > 0);
    }

    @Test
    public void letterTapsPlayASoundOnlyWhenSoundsAreOn() {
        // Registers the button sound's resource URI with a 100 ms duration and no preparation
        // delay, which the shadow media player needs before it can prepare and play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.quanelix.enigmapp/" + R.raw.suono_bottoni_interni),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> started = new ArrayList<>();
        // Runs once with sounds on and once with sounds off, each from a fresh start with the
        // setting stored.
        for (String sounds : new String[]{"yes", "no"}) {
            store("0", NONE_SOLVED);
            App.prefs().edit().putString("soundsYesOrNo", sounds).commit();
            game riddle = App.openLevel(App.play(App.start()), 1);
            // The listener is set after the level opens and the list is cleared, so only players
            // created by the letter tap are counted.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> started.add(player));
            started.clear();
            visibleLetters(riddle).get(0).performClick();
            // With sounds on, the first player the tap creates must be playing; with sounds off,
            // either no player is created or it is not playing.
            assertEquals(sounds.equals("yes"), !started.isEmpty() && started.get(0).isPlaying());
        }
    }
}
