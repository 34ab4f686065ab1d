/*
 * Exercises the main menu: the language picker fragment that shows until a language is stored,
 * flag choices with and without a confirming dialog, the sound switch in the settings dialog, the
 * gift button's rewarded video and the feedback mail intent. Each test stores its starting
 * preferences, starts the app through App, and reads results from views, dialogs, toasts,
 * preferences and started intents.
 */
package com.quanelix.enigmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the view of the fragment in the picker container; getView on an empty container
     * fails, so callers use it only while the picker shows.
     */
    private static View picker(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer).getView();
    }

    @Test
    public void startShowsPickerUntilALanguageIsStored() {
        // With no stored language, the picker covers the menu and Play stays invisible.
        MainActivity first = App.start();
        assertNotNull(first.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.play_button).getVisibility());

        // Once a language and a score are stored, a new start skips the picker and shows the
        // score, the English flag and Play.
        App.prefs().edit().putString("language", "en").putString("score", "25").commit();
        MainActivity main = App.start();
        assertEquals("25", ((Button) main.findViewById(R.id.score_button)).getText().toString());
        assertEquals(R.drawable.england_flag, App.background(main.findViewById(R.id.FlagButton)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.play_button).getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer));
    }

    @Test
    public void backOnTheFirstPickerReopensItAndItalianIsSavedAtOnce() {
        MainActivity main = App.start();
        // Back on the first picker keeps the menu hidden, and a picker still shows, because its
        // Italian flag is tapped next.
        main.onBackPressed();
        App.idle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.play_button).getVisibility());
        // Italian is saved at once with no dialog; the picker closes and all four menu buttons
        // appear.
        picker(main).findViewById(R.id.italy_flag).performClick();
        App.idle();

        assertEquals("it", App.prefs().getString("language", ""));
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer));
        assertEquals(R.drawable.italy_flag, App.background(main.findViewById(R.id.FlagButton)));
        for (int id : new int[]{R.id.play_button, R.id.email_button, R.id.gift_button, R.id.settings_button}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void otherLanguagesAskFirstFromTheFlagButton() {
        App.prefs().edit().putString("language", "en").commit();
        MainActivity main = App.start();
        // The flag button opens the picker; French asks first, and the neutral button keeps
        // English and leaves the picker open.
        main.findViewById(R.id.FlagButton).performClick();
        App.idle();
        picker(main).findViewById(R.id.france_flag).performClick();
        App.press(App.latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("en", App.prefs().getString("language", ""));
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer));

        // Parallel arrays of the picker flag, the expected flag drawable and the stored code;
        // Spanish is stored as sp.
        int[] flags = {R.id.france_flag, R.id.germany_flag, R.id.spain_flag};
        int[] drawables = {R.drawable.france_flag, R.drawable.germany_flag, R.drawable.spain_flag};
        String[] codes = {"fr", "de", "sp"};
        for (int i = 0; i < flags.length; i++) {
            // The first round reuses the picker still open from the cancelled choice, and later
            // rounds reopen it from the flag button.
            if (i > 0) {
                main.findViewById(R.id.FlagButton).performClick();
                App.idle();
            }
            picker(main).findViewById(flags[i]).performClick();
            // The positive button confirms the choice: the code is stored, the flag button changes
            // and the menu shows.
            App.press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(codes[i], App.prefs().getString("language", ""));
            assertEquals(drawables[i], App.background(main.findViewById(R.id.FlagButton)));
            assertEquals(View.VISIBLE, main.findViewById(R.id.play_button).getVisibility());
        }
    }

    @Test
    public void settingsShowAndSaveTheSoundSwitchInTheChosenLanguage() {
        // The dialog's texts follow the stored Italian, and with no sound setting stored, the
        // switch starts on.
        App.prefs().edit().putString("language", "it").commit();
        MainActivity main = App.start();
        main.findViewById(R.id.settings_button).performClick();
        AlertDialog dialog = App.latestDialog();
        Switch sounds = dialog.findViewById(R.id.sounds_switch);
        assertEquals("Impostazioni", ((TextView) dialog.findViewById(R.id.settings_textview)).getText().toString());
        assertEquals("Suoni", sounds.getText().toString());
        assertTrue(sounds.isChecked());

        // Turning the switch off stores no and shows the asserted toast; reopening shows it off,
        // and turning it on again stores yes.
        sounds.performClick();
        assertEquals("no", App.prefs().getString("soundsYesOrNo", ""));
        assertEquals("Sound Off", ShadowToast.getTextOfLatestToast());
        dialog.dismiss();

        main.findViewById(R.id.settings_button).performClick();
        sounds = App.latestDialog().findViewById(R.id.sounds_switch);
        assertFalse(sounds.isChecked());
        sounds.performClick();
        assertEquals("yes", App.prefs().getString("soundsYesOrNo", ""));
    }

    @Test
    public void giftAddsTheVideoRewardOnlyWhenAVideoIsReady() {
        // The German prompt's positive button shows a ready video, and its reward of 10 takes the
        // score from 25 to 35 on the button and in the preferences.
        App.prefs().edit().putString("language", "de").putString("score", "25").commit();
        MainActivity main = App.start();
        TextView score = main.findViewById(R.id.score_button);
        main.findViewById(R.id.gift_button).performClick();
        assertEquals("Möchten Sie 10 Punkte beim Ansehen eines Videos verdienen?",
                shadowOf(App.latestDialog()).getMessage().toString());
        App.press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("35", score.getText().toString());
        assertEquals("35", App.prefs().getString("score", ""));

        // The test watches the ready video itself, so none is left for the gift.
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(main);
        // MobileAds returns the app's own ad for the same context. The no-op proxy replaces the
        // app's listener, so this show runs no app callback and adds no points, and the ad stays
        // unloaded until its next load.
        ad.setRewardedVideoAdListener((RewardedVideoAdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RewardedVideoAdListener.class}, (p, m, a) -> null));
        ad.show();
        // With no video loaded, the gift's positive button shows the asserted toast and the score
        // stays at 35.
        main.findViewById(R.id.gift_button).performClick();
        App.press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Kein Video zum Anzeigen, später erneut versuchen.", ShadowToast.getTextOfLatestToast());
        assertEquals("35", score.getText().toString());
        assertEquals("35", App.prefs().getString("score", ""));
    }

    @Test
    public void feedbackOpensAMailChooser() {
        App.prefs().edit().putString("language", "en").commit();
        MainActivity main = App.start();
        // Feedback starts a chooser around an ACTION_SENDTO mailto intent that carries the
        // feedback address and the app name as its subject.
        main.findViewById(R.id.email_button).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("EnigmApp", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
