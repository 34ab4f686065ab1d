/*
 * Checks the riddle and answer strings for all five language suffixes, and that the game builds
 * one answer slot per letter.
 */
package com.quanelix.enigmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RiddlesTest {

    @Test
    public void everyLevelHasARiddleAndAnAnswerThatFitsTheGame() {
        Resources resources = App.context().getResources();
        for (String language : new String[]{"it", "en", "fr", "de", "sp"}) {
            // Strings are found by name from indovinello or soluzione, the level number and the
            // language. Each answer must be 1 to 12 capital letters A to Z, and riddles 1 to 74
            // must differ from riddle 75.
            String last = resources.getString(resources.getIdentifier("indovinello75" + language, "string", App.context().getPackageName()));
            for (int n = 1; n <= 75; n++) {
                String riddle = resources.getString(resources.getIdentifier("indovinello" + n + language, "string", App.context().getPackageName()));
                String answer = resources.getString(resources.getIdentifier("soluzione" + n + language, "string", App.context().getPackageName()));
                assertTrue(n + language, answer.matches("[A-Z]{1,12}"));
                if (n < 75) {
                    assertNotEquals(n + language, last, riddle);
                }
            }
        }

        App.prefs().edit().putString("language", "en").commit();
        game riddle = App.openLevel(App.play(App.start()), 1);
        TableRow slots = riddle.getView().findViewById(R.id.table_row_lettere_bianche);
        // Level 1 in English must show exactly as many slots as its answer has letters.
        assertEquals(App.context().getString(R.string.soluzione1en).length(), slots.getChildCount());
    }
}
