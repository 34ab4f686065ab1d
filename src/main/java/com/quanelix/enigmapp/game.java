/*
 * Runs one riddle level as a fragment. It shows a riddle and one answer slot per letter of the
 * solution, and scatters those letters among sixteen letter buttons whose other faces get random
 * filler letters. onCreateView builds all state first: it restores level flags, score and the
 * level number from shared preferences, then finds the riddle and solution strings by composed
 * resource names. A tap on a letter button goes through onClick to placeLetter, which fills the
 * next empty slot and records in ritorno_lettera which button supplied the letter, so a tap on
 * that slot can bring the button back. When the slots match the solution, or the complete hint is
 * bought, levelCompleted saves flags and score and offers the next level or the menu.
 */
package com.quanelix.enigmapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class game extends Fragment implements View.OnClickListener {

    /**
     * Used both as the name of the shared preferences file and as the key of the level flag string
     * inside it, so a change here moves both.
     */
    private static final String LVL_DATA = "level_string";
    private ConstraintLayout game_layout;
    private TableRow table_row_lettere_bianche;
    /**
     * Holds the riddle text; share sends its text, and levelCompleted compares it with the last
     * riddle to detect the end of the game.
     */
    TextView tv;
    /**
     * Each of these sixteen buttons is added to scelta_lettera and
     * scelta_lettera_per_ritorno_lettera in the same order, so button N sits at index N - 1 in
     * both lists.
     */
    private Button letterbutton1, letterbutton2, letterbutton3, letterbutton4, letterbutton5, letterbutton6, letterbutton7, letterbutton8, letterbutton9, letterbutton10, letterbutton11, letterbutton12, letterbutton13, letterbutton14, letterbutton15, letterbutton16;
    /**
     * Hint buttons; onClick charges 20, 50 and 100 points for them in that order.
     */
    private Button aiutolettera, aiutobomba, aiutocompleta;
    private Button score_button;
    private Button share_button;
    private Button screenshot_button;
    /**
     * Split form of the saved flag string. onCreateView builds it with a leading space element so
     * flag i sits at index i + 1.
     */
    private String[] StoredValue;
    /**
     * Offset added to the level number read from arguments or preferences. Next raises it by one
     * and saves it, and Menu saves 0.
     */
    int next_value;
    private AdView AdBanner;
    /**
     * Interstitial loaded in onCreateView and shown from the Next button of the completion dialog.
     */
    private InterstitialAd AdInterstitial;
    /**
     * Reassigned in several methods; the dialog listeners in levelCompleted commit through the
     * editor that levelCompleted itself created.
     */
    private SharedPreferences.Editor saveDataSP;
    private SharedPreferences getDataSP;
    /**
     * The twelve answer slots, created in code. Slot i is compared with soluzione_finale.get(i),
     * and only the first solution-length slots are added to the row.
     */
    private List<Button> lettere_risposta = new ArrayList<>();
    /**
     * Shrinking pool used only while solution letters are placed. Each placement removes the
     * chosen button, so no two solution letters share a button.
     */
    private List<Button> scelta_lettera = new ArrayList<>();
    /**
     * One entry per answer slot, holding the index in scelta_lettera_per_ritorno_lettera of the
     * button that filled that slot. A slot tap uses this index to make that button visible again.
     */
    private List<Integer> ritorno_lettera = new ArrayList<>();
    /**
     * Fixed list of all sixteen letter buttons that is never shrunk, so the index k set in onClick
     * always names the same button.
     */
    private List<Button> scelta_lettera_per_ritorno_lettera = new ArrayList<>();
    /**
     * Twelve expected letters, padded with "" past the solution length so the completion check can
     * always test twelve positions.
     */
    private List<String> soluzione_finale = new ArrayList<>();
    /**
     * Alphabet for the filler letters: 21 letters, without J, K, W, X or Y.
     */
    private List<String> random_letter = new ArrayList<>();
    /**
     * One completion flag per level index, 76 in all. levelCompleted sets index value_int to 1 and
     * saves the whole list as a string of digits.
     */
    private List<Integer> level = new ArrayList<>();
    /**
     * Chosen from the "language" preference in onCreateView. Only nextStringLanguage has a
     * fallback when no language is saved.
     */
    private String endMessage, rateApp, nextStringLanguage;
    /**
     * levelCompleted appends all 76 flags to this builder on each call. The restore in
     * onCreateView reads at most the first 76 digits of what is saved.
     */
    StringBuilder level_string = new StringBuilder();
    /**
     * Replaced by a new player on each play in suonoRErase and suonoBottoniInterni.
     */
    private MediaPlayer sounds_erase, sounds_interni;
    /**
     * value is the level number as text. soluzioni is the solution string for level value_int.
     */
    private String value, soluzioni;
    /**
     * score is the point balance, value_int is the resolved level index, and k is the letter
     * button index that onClick sets for placeLetter.
     */
    int score, value_int, k;
    /**
     * Solution split with a leading space, so element n is the n-th letter counting from 1, which
     * is what the placement switch indexes.
     */
    private String[] soluzione_splitted;

    /**
     * Builds the whole level in a fixed order. Ads and views come first. Then the random placement
     * indexes and filler letters are set, saved state is restored, and the solution is looked up.
     * Last come slot placement and the slot listeners. The solution letters must be written after
     * the filler letters so they overwrite them. getDataSP is only assigned inside the context
     * check, and everything after that check reads it.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        // Initializes the mobile ads library before the interstitial and banner requests are
        // built.
        MobileAds.initialize(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // The interstitial is requested now so it may be ready by the time the player taps Next in
        // the completion dialog.
        if (getContext() != null) {
            AdInterstitial = new InterstitialAd(getContext());
            AdInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest AdInterstitialRequest = new AdRequest.Builder().build();
            AdInterstitial.loadAd(AdInterstitialRequest);
        }
        // The banner comes from the layout and loads with a default request.
        AdBanner = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdBanner.loadAd(adRequest);
        letterbutton1 = view.findViewById(R.id.LetterButton1);
        letterbutton2 = view.findViewById(R.id.LetterButton2);
        letterbutton3 = view.findViewById(R.id.LetterButton3);
        letterbutton4 = view.findViewById(R.id.LetterButton4);
        letterbutton5 = view.findViewById(R.id.LetterButton5);
        letterbutton6 = view.findViewById(R.id.LetterButton6);
        letterbutton7 = view.findViewById(R.id.LetterButton7);
        letterbutton8 = view.findViewById(R.id.LetterButton8);
        letterbutton9 = view.findViewById(R.id.LetterButton9);
        letterbutton10 = view.findViewById(R.id.LetterButton10);
        letterbutton11 = view.findViewById(R.id.LetterButton11);
        letterbutton12 = view.findViewById(R.id.LetterButton12);
        letterbutton13 = view.findViewById(R.id.LetterButton13);
        letterbutton14 = view.findViewById(R.id.LetterButton14);
        letterbutton15 = view.findViewById(R.id.LetterButton15);
        letterbutton16 = view.findViewById(R.id.LetterButton16);
        aiutolettera = view.findViewById(R.id.aiuto_lettera);
        aiutobomba = view.findViewById(R.id.aiuto_bomba);
        aiutocompleta = view.findViewById(R.id.aiuto_completa);
        screenshot_button = view.findViewById(R.id.screenshot_button_game);
        share_button = view.findViewById(R.id.share_button_game);
        // All sixteen letter buttons and the five action buttons share onClick, which tells them
        // apart by view id.
        letterbutton1.setOnClickListener(this);
        letterbutton2.setOnClickListener(this);
        letterbutton3.setOnClickListener(this);
        letterbutton4.setOnClickListener(this);
        letterbutton5.setOnClickListener(this);
        letterbutton6.setOnClickListener(this);
        letterbutton7.setOnClickListener(this);
        letterbutton8.setOnClickListener(this);
        letterbutton9.setOnClickListener(this);
        letterbutton10.setOnClickListener(this);
        letterbutton11.setOnClickListener(this);
        letterbutton12.setOnClickListener(this);
        letterbutton13.setOnClickListener(this);
        letterbutton14.setOnClickListener(this);
        letterbutton15.setOnClickListener(this);
        letterbutton16.setOnClickListener(this);
        aiutolettera.setOnClickListener(this);
        aiutobomba.setOnClickListener(this);
        aiutocompleta.setOnClickListener(this);
        screenshot_button.setOnClickListener(this);
        share_button.setOnClickListener(this);
        table_row_lettere_bianche = view.findViewById(R.id.table_row_lettere_bianche);
        game_layout = view.findViewById(R.id.game_layout);
        score_button = view.findViewById(R.id.score_button_game);
        // These players are only prepared here. Each sound method creates a fresh player when it
        // plays.
        sounds_erase = MediaPlayer.create(getContext(), R.raw.suono_bottone_r_erase);
        sounds_interni = MediaPlayer.create(getContext(), R.raw.suono_bottoni_interni);
        // MediaPlayer.create returns null when it cannot build a player. The catch keeps that case
        // from stopping the view from being built, and the listener releases a player after it
        // finishes.
        try {
            sounds_erase.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    sounds_erase = null;
                }
            });
        } catch (Exception e) {
            System.out.println(e);
        }
        try {
            sounds_interni.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    sounds_interni = null;
                }
            });
        } catch (Exception e) {
            System.out.println(e);
        }

        // One state drawable per answer slot, each holding a pressed image and a default image.
        StateListDrawable state1 = new StateListDrawable();
        StateListDrawable state2 = new StateListDrawable();
        StateListDrawable state3 = new StateListDrawable();
        StateListDrawable state4 = new StateListDrawable();
        StateListDrawable state5 = new StateListDrawable();
        StateListDrawable state6 = new StateListDrawable();
        StateListDrawable state7 = new StateListDrawable();
        StateListDrawable state8 = new StateListDrawable();
        StateListDrawable state9 = new StateListDrawable();
        StateListDrawable state10 = new StateListDrawable();
        StateListDrawable state11 = new StateListDrawable();
        StateListDrawable state12 = new StateListDrawable();

        // Answer slots are built in code rather than in the layout. The placement switch adds only
        // as many to the row as the solution has letters.
        Button lettera_scelta1 = new Button(getContext());
        Button lettera_scelta2 = new Button(getContext());
        Button lettera_scelta3 = new Button(getContext());
        Button lettera_scelta4 = new Button(getContext());
        Button lettera_scelta5 = new Button(getContext());
        Button lettera_scelta6 = new Button(getContext());
        Button lettera_scelta7 = new Button(getContext());
        Button lettera_scelta8 = new Button(getContext());
        Button lettera_scelta9 = new Button(getContext());
        Button lettera_scelta10 = new Button(getContext());
        Button lettera_scelta11 = new Button(getContext());
        Button lettera_scelta12 = new Button(getContext());

        // The pressed set is added before the empty set because a StateListDrawable picks the
        // first matching entry, and the empty set matches every state.
        state1.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state1.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state2.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state2.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state3.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state3.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state4.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state4.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state5.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state5.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state6.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state6.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state7.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state7.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state8.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state8.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state9.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state9.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state10.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state10.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state11.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state11.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));
        state12.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche_pressed));
        state12.addState(new int[]{}, getResources().getDrawable(R.drawable.pulsante_lettere_bianche));

        lettera_scelta1.setBackgroundDrawable(state1);
        lettera_scelta2.setBackgroundDrawable(state2);
        lettera_scelta3.setBackgroundDrawable(state3);
        lettera_scelta4.setBackgroundDrawable(state4);
        lettera_scelta5.setBackgroundDrawable(state5);
        lettera_scelta6.setBackgroundDrawable(state6);
        lettera_scelta7.setBackgroundDrawable(state7);
        lettera_scelta8.setBackgroundDrawable(state8);
        lettera_scelta9.setBackgroundDrawable(state9);
        lettera_scelta10.setBackgroundDrawable(state10);
        lettera_scelta11.setBackgroundDrawable(state11);
        lettera_scelta12.setBackgroundDrawable(state12);
        // These registrations are replaced at the end of this method by per-slot listeners, so
        // slot taps never reach onClick.
        lettera_scelta1.setOnClickListener(this);
        lettera_scelta2.setOnClickListener(this);
        lettera_scelta3.setOnClickListener(this);
        lettera_scelta4.setOnClickListener(this);
        lettera_scelta5.setOnClickListener(this);
        lettera_scelta6.setOnClickListener(this);
        lettera_scelta7.setOnClickListener(this);
        lettera_scelta8.setOnClickListener(this);
        lettera_scelta9.setOnClickListener(this);
        lettera_scelta10.setOnClickListener(this);
        lettera_scelta11.setOnClickListener(this);
        lettera_scelta12.setOnClickListener(this);

        // The order here fixes which index each r1 to r12 value names when the first placement
        // happens.
        scelta_lettera.add(letterbutton1);
        scelta_lettera.add(letterbutton2);
        scelta_lettera.add(letterbutton3);
        scelta_lettera.add(letterbutton4);
        scelta_lettera.add(letterbutton5);
        scelta_lettera.add(letterbutton6);
        scelta_lettera.add(letterbutton7);
        scelta_lettera.add(letterbutton8);
        scelta_lettera.add(letterbutton9);
        scelta_lettera.add(letterbutton10);
        scelta_lettera.add(letterbutton11);
        scelta_lettera.add(letterbutton12);
        scelta_lettera.add(letterbutton13);
        scelta_lettera.add(letterbutton14);
        scelta_lettera.add(letterbutton15);
        scelta_lettera.add(letterbutton16);

        // Same order as scelta_lettera, but this list is never shrunk, so its indexes stay stable
        // for placeLetter, the hints and the slot listeners.
        scelta_lettera_per_ritorno_lettera.add(letterbutton1);
        scelta_lettera_per_ritorno_lettera.add(letterbutton2);
        scelta_lettera_per_ritorno_lettera.add(letterbutton3);
        scelta_lettera_per_ritorno_lettera.add(letterbutton4);
        scelta_lettera_per_ritorno_lettera.add(letterbutton5);
        scelta_lettera_per_ritorno_lettera.add(letterbutton6);
        scelta_lettera_per_ritorno_lettera.add(letterbutton7);
        scelta_lettera_per_ritorno_lettera.add(letterbutton8);
        scelta_lettera_per_ritorno_lettera.add(letterbutton9);
        scelta_lettera_per_ritorno_lettera.add(letterbutton10);
        scelta_lettera_per_ritorno_lettera.add(letterbutton11);
        scelta_lettera_per_ritorno_lettera.add(letterbutton12);
        scelta_lettera_per_ritorno_lettera.add(letterbutton13);
        scelta_lettera_per_ritorno_lettera.add(letterbutton14);
        scelta_lettera_per_ritorno_lettera.add(letterbutton15);
        scelta_lettera_per_ritorno_lettera.add(letterbutton16);
        // Each rN stays below the size scelta_lettera will have when rN is used, because every
        // placement removes one button first. r1 = random*16 gives 0 to 15 while 16 buttons
        // remain; r12 = random*5 gives 0 to 4 while 5 remain. Removing after each placement keeps
        // two solution letters off the same button.
        int r1 = (int) (Math.random() * (scelta_lettera.size()));
        int r2 = (int) (Math.random() * (scelta_lettera.size() - 1));
        int r3 = (int) (Math.random() * (scelta_lettera.size() - 2));
        int r4 = (int) (Math.random() * (scelta_lettera.size() - 3));
        int r5 = (int) (Math.random() * (scelta_lettera.size() - 4));
        int r6 = (int) (Math.random() * (scelta_lettera.size() - 5));
        int r7 = (int) (Math.random() * (scelta_lettera.size() - 6));
        int r8 = (int) (Math.random() * (scelta_lettera.size() - 7));
        int r9 = (int) (Math.random() * (scelta_lettera.size() - 8));
        int r10 = (int) (Math.random() * (scelta_lettera.size() - 9));
        int r11 = (int) (Math.random() * (scelta_lettera.size() - 10));
        int r12 = (int) (Math.random() * (scelta_lettera.size() - 11));

        // 21 letters; each filler pick below is an index from 0 to 20.
        random_letter.add("A");
        random_letter.add("B");
        random_letter.add("C");
        random_letter.add("D");
        random_letter.add("E");
        random_letter.add("F");
        random_letter.add("G");
        random_letter.add("H");
        random_letter.add("I");
        random_letter.add("L");
        random_letter.add("M");
        random_letter.add("N");
        random_letter.add("O");
        random_letter.add("P");
        random_letter.add("Q");
        random_letter.add("R");
        random_letter.add("S");
        random_letter.add("T");
        random_letter.add("U");
        random_letter.add("V");
        random_letter.add("Z");
        // Every letter button first gets an independent random filler letter, and repeats are
        // allowed. The placement switch then overwrites the buttons chosen for the solution, so a
        // filler letter can match a solution letter.
        letterbutton1.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton2.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton3.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton4.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton5.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton6.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton7.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton8.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton9.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton10.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton11.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton12.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton13.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton14.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton15.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));
        letterbutton16.setText(random_letter.get((int) (Math.random() * (random_letter.size()))));


        // Slot order here fixes the position each slot checks in soluzione_finale.
        lettere_risposta.add(lettera_scelta1);
        lettere_risposta.add(lettera_scelta2);
        lettere_risposta.add(lettera_scelta3);
        lettere_risposta.add(lettera_scelta4);
        lettere_risposta.add(lettera_scelta5);
        lettere_risposta.add(lettera_scelta6);
        lettere_risposta.add(lettera_scelta7);
        lettere_risposta.add(lettera_scelta8);
        lettere_risposta.add(lettera_scelta9);
        lettere_risposta.add(lettera_scelta10);
        lettere_risposta.add(lettera_scelta11);
        lettere_risposta.add(lettera_scelta12);

        // Every slot starts out pointing at button index 0 until placeLetter or the letter hint
        // records the real button.
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);
        ritorno_lettera.add(0);

        // Starts at 0, then is overwritten by the saved value when a context exists.
        next_value = 0;

        // The listener only overrides onAdFailedToLoad, with an empty body, so a failed load
        // changes nothing here.
        AdInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });

        // Index 0 starts as 1 and indexes 1 to 75 start as 0. The restore below overwrites them
        // with saved flags.
        level.add(1);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);

        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);
        level.add(0);


        // Flags and next_value are only read when a context exists. getDataSP set here is the
        // instance the rest of this method reads.
        if (getContext() != null) {
            getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
            // Flags are read from index i + 1, so a leading space gives the split array one
            // element before the first character. Every character must be a digit, or
            // Integer.valueOf throws NumberFormatException.
            StoredValue = (" " + getDataSP.getString(LVL_DATA, "")).split("");
            // When the key was never saved the default is -1, so value_int comes out one below the
            // parsed level number.
            next_value = getDataSP.getInt("next_value", -1);
            // The array length decides how many flags are restored. More than 65 elements restores
            // all 76 flags, 56 to 65 restores 60, and 2 to 55 restores 50, each stopping early at
            // the end of a shorter array. A saved string of 50 digits splits into 51 elements and
            // takes the last branch.
            if (StoredValue.length > 65) {
                // Example: a saved string of 76 digits splits into 77 elements, and i runs 0 to 75
                // reading elements 1 to 76.
                for (int i = 0; i < 76 && i + 1 < StoredValue.length; i++) {
                    level.set(i, Integer.valueOf(StoredValue[i + 1]));
                }
            } else if (StoredValue.length > 55) {
                for (int i = 0; i < 60 && i + 1 < StoredValue.length; i++) {
                    level.set(i, Integer.valueOf(StoredValue[i + 1]));
                }
            } else if (StoredValue.length > 1) {
                for (int i = 0; i < 50 && i + 1 < StoredValue.length; i++) {
                    level.set(i, Integer.valueOf(StoredValue[i + 1]));
                }
            }
        }

        // A level picked from outside arrives as the "NumLvl" argument and is saved under "value".
        // A fragment created with no arguments, as Next creates, reads the same level number back.
        if (getArguments() != null) {
            value = getArguments().getString("NumLvl");
            getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
            saveDataSP = getDataSP.edit();
            saveDataSP.putString("value", value);
            saveDataSP.commit();
        } else {
            value = getDataSP.getString("value", "1");
        }
        score = 0;
        // Score is stored as text. An empty or missing entry leaves score at 0 and keeps the
        // button's layout text.
        if (!getDataSP.getString("score", "").isEmpty() && getDataSP.getString("score", "") != null) {
            score = Integer.valueOf(getDataSP.getString("score", ""));
            score_button.setText(String.valueOf(score));
        }

        // Example: value "3" with a saved next_value of 2 gives level 5; value "3" with no saved
        // next_value gives 3 + (-1) = 2.
        value_int = next_value + Integer.parseInt(value);

        tv = view.findViewById(R.id.indovinello_textview);
        // The resource name is "soluzione" plus the level plus the language code, so level 5 with
        // "it" looks up soluzione5it. getString throws Resources.NotFoundException when
        // getIdentifier finds no match and returns 0.
        soluzioni = getString(getResources().getIdentifier("soluzione" + value_int + getDataSP.getString("language", ""), "string", getContext().getPackageName()));
        soluzione_splitted = (" " + soluzioni).split("");

        // Matched codes are it, fr, de, sp and en. Any other non-empty code leaves all three texts
        // null. An empty or missing code sets only nextStringLanguage.
        if (getDataSP.getString("language", "") != null && !getDataSP.getString("language", "").isEmpty()) {
            switch (getDataSP.getString("language", "")) {
                case "it":
                    nextStringLanguage = "Prossimo";
                    endMessage = "Complimenti, hai completato il gioco, metteremo nuovi indovinelli molto presto, nel frattempo se vuoi valuta l'App!";
                    rateApp = "Valuta";
                    break;
                case "fr":
                    nextStringLanguage = "Suivant";
                    endMessage = "Félicitations, vous avez terminé le jeu. Nous mettrons à jour l'appli avec de nouvelles énigmes, en attendant, évaluez-la si vous le souhaitez!";
                    rateApp = "Évaluer";
                    break;
                case "de":
                    nextStringLanguage = "Nächst";
                    endMessage = "Herzlichen Glückwunsch, Sie haben das Spiel abgeschlossen, wir werden die App bald mit neuen Rätseln aktualisieren und bewerten Sie die App, wenn Sie möchten!";
                    rateApp = "bewerte";
                    break;
                case "sp":
                    nextStringLanguage = "Siguiente";
                    endMessage = "Enhorabuena, has completado el juego, actualizaremos la aplicación con nuevos enigmas pronto, ¡mientras tanto, califica la aplicación si quieres!";
                    rateApp = "Evalúa";
                    break;
                case "en":
                    nextStringLanguage = "Next";
                    endMessage = "Congratulations, you've completed the game, we'll update the App with new riddles soon, meanwhile rate the App if you want!";
                    rateApp = "Rate";
                    break;
            }
        } else {
            nextStringLanguage = "Next";
        }

        // Slots are 32 dp wide for solutions of up to 8 letters and 30 dp for longer ones. Adding
        // 0.5 before truncation rounds to the nearest pixel: at density 2.0, 32 dp gives 64.5,
        // which becomes 64.
        if (soluzioni.length() < 9) {
            int pixel = (int) ((32 * getContext().getResources().getDisplayMetrics().density) + 0.5f);
            lettera_scelta1.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta2.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta3.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta4.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta5.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta6.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta7.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta8.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta9.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta10.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta11.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta12.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
        } else {
            int pixel = (int) ((30 * getContext().getResources().getDisplayMetrics().density) + 0.5f);
            lettera_scelta1.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta2.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta3.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta4.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta5.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta6.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta7.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta8.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta9.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta10.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta11.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
            lettera_scelta12.setLayoutParams(new TableRow.LayoutParams((pixel), TableRow.LayoutParams.WRAP_CONTENT));
        }
        // Twelve entries, one per slot, so the completion check can index 0 to 11 whatever the
        // solution length.
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");
        soluzione_finale.add("");

        // The solution must have at most 12 letters, since soluzione_finale has 12 entries and set
        // beyond them throws IndexOutOfBoundsException.
        for (int d = 0; d < soluzioni.length(); d++) {
            soluzione_finale.set(d, soluzione_splitted[d + 1]);
        }

        // The riddle text is looked up the same way as the solution, under "indovinello" plus the
        // level plus the language code.
        tv.setText(getResources().getIdentifier("indovinello" + value_int + getDataSP.getString("language", ""), "string", getContext().getPackageName()));

        // For a solution of length n, adds slots 1 to n to the row and puts letter j on the button
        // at index rj of the shrinking pool. Example: for "CASA", r1 picks among 16 buttons for C,
        // that button is removed, and r2 picks among the remaining 15 for A. A length outside 1 to
        // 12 matches no case, so no slots are added and nothing is placed.
        switch (soluzioni.length()) {
            case 1:
                table_row_lettere_bianche.addView(lettera_scelta1);
                // After remove(r1) the pool has 15 buttons and later indexes refer to that shorter
                // list, so the same number can name a different button than it would in the full
                // list.
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                break;
            case 2:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                break;
            case 3:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                break;
            case 4:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                break;
            case 5:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                break;
            case 6:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                break;
            case 7:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                table_row_lettere_bianche.addView(lettera_scelta7);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                scelta_lettera.get(r7).setText(soluzione_splitted[7]);
                scelta_lettera.remove(r7);
                break;
            case 8:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                table_row_lettere_bianche.addView(lettera_scelta7);
                table_row_lettere_bianche.addView(lettera_scelta8);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                scelta_lettera.get(r7).setText(soluzione_splitted[7]);
                scelta_lettera.remove(r7);
                scelta_lettera.get(r8).setText(soluzione_splitted[8]);
                scelta_lettera.remove(r8);
                break;
            case 9:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                table_row_lettere_bianche.addView(lettera_scelta7);
                table_row_lettere_bianche.addView(lettera_scelta8);
                table_row_lettere_bianche.addView(lettera_scelta9);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                scelta_lettera.get(r7).setText(soluzione_splitted[7]);
                scelta_lettera.remove(r7);
                scelta_lettera.get(r8).setText(soluzione_splitted[8]);
                scelta_lettera.remove(r8);
                scelta_lettera.get(r9).setText(soluzione_splitted[9]);
                scelta_lettera.remove(r9);
                break;
            case 10:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                table_row_lettere_bianche.addView(lettera_scelta7);
                table_row_lettere_bianche.addView(lettera_scelta8);
                table_row_lettere_bianche.addView(lettera_scelta9);
                table_row_lettere_bianche.addView(lettera_scelta10);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                scelta_lettera.get(r7).setText(soluzione_splitted[7]);
                scelta_lettera.remove(r7);
                scelta_lettera.get(r8).setText(soluzione_splitted[8]);
                scelta_lettera.remove(r8);
                scelta_lettera.get(r9).setText(soluzione_splitted[9]);
                scelta_lettera.remove(r9);
                scelta_lettera.get(r10).setText(soluzione_splitted[10]);
                scelta_lettera.remove(r10);
                break;
            case 11:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                table_row_lettere_bianche.addView(lettera_scelta7);
                table_row_lettere_bianche.addView(lettera_scelta8);
                table_row_lettere_bianche.addView(lettera_scelta9);
                table_row_lettere_bianche.addView(lettera_scelta10);
                table_row_lettere_bianche.addView(lettera_scelta11);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                scelta_lettera.get(r7).setText(soluzione_splitted[7]);
                scelta_lettera.remove(r7);
                scelta_lettera.get(r8).setText(soluzione_splitted[8]);
                scelta_lettera.remove(r8);
                scelta_lettera.get(r9).setText(soluzione_splitted[9]);
                scelta_lettera.remove(r9);
                scelta_lettera.get(r10).setText(soluzione_splitted[10]);
                scelta_lettera.remove(r10);
                scelta_lettera.get(r11).setText(soluzione_splitted[11]);
                scelta_lettera.remove(r11);
                break;
            case 12:
                table_row_lettere_bianche.addView(lettera_scelta1);
                table_row_lettere_bianche.addView(lettera_scelta2);
                table_row_lettere_bianche.addView(lettera_scelta3);
                table_row_lettere_bianche.addView(lettera_scelta4);
                table_row_lettere_bianche.addView(lettera_scelta5);
                table_row_lettere_bianche.addView(lettera_scelta6);
                table_row_lettere_bianche.addView(lettera_scelta7);
                table_row_lettere_bianche.addView(lettera_scelta8);
                table_row_lettere_bianche.addView(lettera_scelta9);
                table_row_lettere_bianche.addView(lettera_scelta10);
                table_row_lettere_bianche.addView(lettera_scelta11);
                table_row_lettere_bianche.addView(lettera_scelta12);
                scelta_lettera.get(r1).setText(soluzione_splitted[1]);
                scelta_lettera.remove(r1);
                scelta_lettera.get(r2).setText(soluzione_splitted[2]);
                scelta_lettera.remove(r2);
                scelta_lettera.get(r3).setText(soluzione_splitted[3]);
                scelta_lettera.remove(r3);
                scelta_lettera.get(r4).setText(soluzione_splitted[4]);
                scelta_lettera.remove(r4);
                scelta_lettera.get(r5).setText(soluzione_splitted[5]);
                scelta_lettera.remove(r5);
                scelta_lettera.get(r6).setText(soluzione_splitted[6]);
                scelta_lettera.remove(r6);
                scelta_lettera.get(r7).setText(soluzione_splitted[7]);
                scelta_lettera.remove(r7);
                scelta_lettera.get(r8).setText(soluzione_splitted[8]);
                scelta_lettera.remove(r8);
                scelta_lettera.get(r9).setText(soluzione_splitted[9]);
                scelta_lettera.remove(r9);
                scelta_lettera.get(r10).setText(soluzione_splitted[10]);
                scelta_lettera.remove(r10);
                scelta_lettera.get(r11).setText(soluzione_splitted[11]);
                scelta_lettera.remove(r11);
                scelta_lettera.get(r12).setText(soluzione_splitted[12]);
                scelta_lettera.remove(r12);
                break;
        }

        // A slot tap undoes a placement: it plays the erase sound, clears the slot text and makes
        // visible the button whose index ritorno_lettera holds for this slot. Slots 2 to 12 below
        // do the same with indexes 1 to 11.
        lettera_scelta1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta1.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(0)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta2.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(1)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta3.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(2)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta4.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(3)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta5.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(4)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta6.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(5)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta7.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(6)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta8.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(7)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta9.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(8)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta10.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(9)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta11.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(10)).setVisibility(View.VISIBLE);
            }
        });

        lettera_scelta12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suonoRErase();
                lettera_scelta12.setText(null);
                scelta_lettera_per_ritorno_lettera.get(ritorno_lettera.get(11)).setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    /**
     * Dispatches by view id. Letter buttons place a letter, the three hints spend points,
     * screenshot saves an image of the window, and share sends the riddle text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // k must be set before placeLetter runs, because that method reads k to pick
            // the letter button. Button N maps to k = N - 1.
            case R.id.LetterButton1:
                k = 0;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton2:
                k = 1;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton3:
                k = 2;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton4:
                k = 3;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton5:
                k = 4;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton6:
                k = 5;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton7:
                k = 6;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton8:
                k = 7;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton9:
                k = 8;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton10:
                k = 9;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton11:
                k = 10;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton12:
                k = 11;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton13:
                k = 12;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton14:
                k = 13;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton15:
                k = 14;
                suonoBottoniInterni();
                placeLetter();
                break;
            case R.id.LetterButton16:
                k = 15;
                suonoBottoniInterni();
                placeLetter();
                break;
            // Letter hint: the 20 points are deducted and committed before any slot is touched.
            // Only slots that are both empty and shown can be filled.
            case R.id.aiuto_lettera:
                suonoBottoniInterni();
                // Example: a score of 35 becomes 15, which is shown on the score button and saved
                // as "15".
                if (score >= 20) {
                    score = score - 20;
                    score_button.setText(String.valueOf(score));
                    // commit writes synchronously, so the new balance is stored before the hint
                    // acts.
                    getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
                    saveDataSP = getDataSP.edit();
                    saveDataSP.putString("score", String.valueOf(score));
                    saveDataSP.commit();
                    for (int i = 0; i < lettere_risposta.size(); i++) {
                        // Takes the first slot in order that passes the empty-and-shown test and
                        // puts its expected letter there. With every slot full, the points are
                        // still spent and nothing else changes.
                        if (lettere_risposta.get(i).getText() == "" && lettere_risposta.get(i).isShown()) {
                            lettere_risposta.get(i).setText(soluzione_finale.get(i));
                            for (int f = 0; f < scelta_lettera_per_ritorno_lettera.size(); f++) {
                                // Every button that passes this comparison is hidden, and the slot
                                // records the last such index, since the loop runs through all
                                // sixteen buttons.
                                if (scelta_lettera_per_ritorno_lettera.get(f).getText() == soluzione_finale.get(i)) {
                                    scelta_lettera_per_ritorno_lettera.get(f).setVisibility(View.INVISIBLE);
                                    ritorno_lettera.set(i, f);
                                }
                            }
                            // Uses the same twelve-position check as placeLetter, so the level can
                            // also end by hint.
                            if (lettere_risposta.get(0).getText().equals(soluzione_finale.get(0)) && lettere_risposta.get(1).getText().equals(soluzione_finale.get(1)) && lettere_risposta.get(2).getText().equals(soluzione_finale.get(2)) && lettere_risposta.get(3).getText().equals(soluzione_finale.get(3)) && lettere_risposta.get(4).getText().equals(soluzione_finale.get(4)) && lettere_risposta.get(5).getText().equals(soluzione_finale.get(5)) && lettere_risposta.get(6).getText().equals(soluzione_finale.get(6)) && lettere_risposta.get(7).getText().equals(soluzione_finale.get(7)) && lettere_risposta.get(8).getText().equals(soluzione_finale.get(8)) && lettere_risposta.get(9).getText().equals(soluzione_finale.get(9)) && lettere_risposta.get(10).getText().equals(soluzione_finale.get(10)) && lettere_risposta.get(11).getText().equals(soluzione_finale.get(11))) {
                                levelCompleted();
                                break;
                            }
                            // Leaves after the first filled slot, so each purchase fills one
                            // letter.
                            break;
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "Not enough points.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Bomb hint for 50 points: it only changes visibility. Slot texts and ritorno_lettera
            // are left as they are.
            case R.id.aiuto_bomba:
                suonoBottoniInterni();
                if (score >= 50) {
                    score = score - 50;
                    score_button.setText(String.valueOf(score));
                    getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
                    saveDataSP = getDataSP.edit();
                    saveDataSP.putString("score", String.valueOf(score));
                    saveDataSP.commit();
                    // Every letter button is hidden first, then shown again if its text passes the
                    // comparison with any of the twelve expected entries. The else-if chain stops
                    // at the first entry that matches.
                    for (int i = 0; i < scelta_lettera_per_ritorno_lettera.size(); i++) {
                        scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.INVISIBLE);
                        if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(0)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(1)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(2)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(3)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(4)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(5)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(6)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(7)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(8)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(9)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(10)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        } else if (scelta_lettera_per_ritorno_lettera.get(i).getText() == soluzione_finale.get(11)) {
                            scelta_lettera_per_ritorno_lettera.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "Not enough points.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Complete hint: it skips slot filling and goes straight to levelCompleted.
            case R.id.aiuto_completa:
                suonoBottoniInterni();
                // Example: a score of 120 becomes 20 here. levelCompleted then adds 10 on a first
                // completion and saves 30.
                if (score >= 100) {
                    score = score - 100;
                    score_button.setText(String.valueOf(score));
                    getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
                    saveDataSP = getDataSP.edit();
                    saveDataSP.putString("score", String.valueOf(score));
                    saveDataSP.commit();
                    levelCompleted();
                } else {
                    Toast.makeText(getContext(), "Not enough points.", Toast.LENGTH_LONG).show();
                }
                break;
            // Without write permission this tap only requests it, with request code 2. A
            // screenshot is taken only on a tap made while the permission is held.
            case R.id.screenshot_button_game:
                if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    Date now = new Date();
                    // In this pattern hh is the 12-hour field. Two shots in the same second get
                    // the same name, and FileOutputStream replaces the earlier file.
                    CharSequence nowText = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
                    // When the external storage root is not writable, the tap only shows a toast.
                    boolean canWrite = Environment.getExternalStorageDirectory().canWrite();
                    if (canWrite) {
                        try {
                            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + nowText + ".jpg";
                            // Captures the window's root view through its drawing cache. The
                            // bitmap is copied before the cache is turned off, so the copy
                            // outlives the cache.
                            View view = getActivity().getWindow().getDecorView().getRootView();
                            view.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                            view.setDrawingCacheEnabled(false);
                            File imageFile = new File(mPath);
                            FileOutputStream outputStream = new FileOutputStream(imageFile);
                            // JPEG quality 100 is the top of the 0 to 100 range.
                            int quality = 100;
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            openScreenshot(imageFile);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getContext(), "Couldn't save the Screenshot.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Share: sends the riddle text as plain text with a fixed invitation as subject, and
            // lets the user pick the target app in a chooser.
            case R.id.share_button_game:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, tv.getText());
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Can you solve this riddle on EnigmApp? http://play.google.com/store/apps/details?id=com.quanelix.enigmapp");
                startActivity(Intent.createChooser(sendIntent, "Share..."));
        }
    }

    /**
     * Precondition: onClick has set k to the tapped button's index. The first slot that is empty
     * and shown gets that button's letter, the button is hidden, and ritorno_lettera records k for
     * the slot. Only slots added to the row count as shown, so for a 4-letter solution only slots
     * 0 to 3 can fill. Example: with slots 0 and 1 filled, tapping LetterButton7 fills slot 2 and
     * stores 6.
     */
    public void placeLetter() {
        for (int h = 0; h < lettere_risposta.size(); h++) {
            // When no slot passes this test the loop ends without changes, and the tapped button
            // stays visible.
            if (lettere_risposta.get(h).getText() == "" && lettere_risposta.get(h).isShown()) {
                lettere_risposta.get(h).setText(scelta_lettera_per_ritorno_lettera.get(k).getText());
                scelta_lettera_per_ritorno_lettera.get(k).setVisibility(View.INVISIBLE);
                // The slot listeners read this index to show the button again when the slot is
                // cleared.
                ritorno_lettera.set(h, k);
                // Checked after every placement. A wrong letter leaves the level open until the
                // player clears its slot and places another.
                if (lettere_risposta.get(0).getText().equals(soluzione_finale.get(0)) && lettere_risposta.get(1).getText().equals(soluzione_finale.get(1)) && lettere_risposta.get(2).getText().equals(soluzione_finale.get(2)) && lettere_risposta.get(3).getText().equals(soluzione_finale.get(3)) && lettere_risposta.get(4).getText().equals(soluzione_finale.get(4)) && lettere_risposta.get(5).getText().equals(soluzione_finale.get(5)) && lettere_risposta.get(6).getText().equals(soluzione_finale.get(6)) && lettere_risposta.get(7).getText().equals(soluzione_finale.get(7)) && lettere_risposta.get(8).getText().equals(soluzione_finale.get(8)) && lettere_risposta.get(9).getText().equals(soluzione_finale.get(9)) && lettere_risposta.get(10).getText().equals(soluzione_finale.get(10)) && lettere_risposta.get(11).getText().equals(soluzione_finale.get(11))) {
                    levelCompleted();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Marks the level done, saves flags and score, switches the background drawable and shows
     * either the end-of-game dialog or the next-level dialog. value_int must lie from 0 to 75, or
     * level.get throws.
     */
    public void levelCompleted() {
        // The 10 points are only given the first time a level index is completed, because the flag
        // is set after this test.
        if (!level.get(value_int).equals(1)) {
            score = score + 10;
        }
        level.set(value_int, 1);
        getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
        saveDataSP = getDataSP.edit();
        // Flags are written as digits in index order. For example, flags 1, 1, 0 and so on become
        // "110…", 76 characters in all.
        for (int i = 0; i < level.size(); i++) {
            level_string.append(level.get(i));
        }
        // Stored under the same key that onCreateView splits when it restores flags.
        saveDataSP.putString(LVL_DATA, level_string.toString());
        saveDataSP.putString("score", String.valueOf(score));
        saveDataSP.commit();
        getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
        StoredValue = getDataSP.getString(LVL_DATA, "").split("");
        game_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.sfondo_lampadina_accesa));
        // The game counts as finished when the riddle on screen equals the level-75 riddle in the
        // current language. Only then do the end message and the rate button appear.
        if (tv.getText().equals(getString(getResources().getIdentifier("indovinello" + (75) + getDataSP.getString("language", ""), "string", getContext().getPackageName())))) {
            AlertDialog alertDialogMenu = new AlertDialog.Builder(getContext()).create();
            alertDialogMenu.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.menu_or_next_dialog, null));
            alertDialogMenu.setMessage(endMessage);
            // Menu resets the level offset and removes "value", since putting null removes the
            // key. A later start without arguments then reads the default "1". The back press
            // leaves this fragment.
            alertDialogMenu.setButton(AlertDialog.BUTTON_NEUTRAL, "Menu", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() != null) {
                        next_value = 0;
                        saveDataSP.putInt("next_value", next_value);
                        saveDataSP.putString("value", null);
                        saveDataSP.commit();
                        getActivity().onBackPressed();
                    }
                }

            });
            // Rate opens the store page for this package through a market URI, and falls back to
            // the web page when no app handles that URI.
            alertDialogMenu.setButton(AlertDialog.BUTTON_POSITIVE, rateApp, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException means no installed app takes the market
                        // scheme, so a web page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.quanelix.enigmapp")));
                    }
                }
            });
            alertDialogMenu.show();

        } else {
            // For any other level, the dialog offers Menu or the next level.
            AlertDialog alertDialogNext = new AlertDialog.Builder(getContext()).create();
            alertDialogNext.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.menu_or_next_dialog, null));
            alertDialogNext.setButton(AlertDialog.BUTTON_NEUTRAL, "Menu", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() != null) {
                        next_value = 0;
                        saveDataSP.putInt("next_value", next_value);
                        saveDataSP.putString("value", null);
                        saveDataSP.commit();
                        getActivity().onBackPressed();
                    }
                }

            });
            // Next does nothing unless the fragment is still attached to a FragmentManager.
            alertDialogNext.setButton(AlertDialog.BUTTON_POSITIVE, nextStringLanguage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getFragmentManager() != null) {
                        // Example: a level started as "3" with next_value 0 saves next_value 1,
                        // and the new fragment works out level 4.
                        next_value = next_value + 1;
                        saveDataSP.putInt("next_value", next_value);
                        saveDataSP.commit();
                        Random random = new Random();
                        // nextInt(3) returns 0, 1 or 2, so the interstitial is shown on two of the
                        // three outcomes.
                        int advert = random.nextInt(3);
                        if (advert == 0 || advert == 1) {
                            AdInterstitial.show();
                        }
                        // The new fragment has no arguments, so it reads "value" from preferences
                        // and adds the next_value just saved. It takes this fragment's place on the
                        // back stack, so Menu and Back pop it and return to the level selection.
                        game next = new game();
                        getFragmentManager().popBackStack();
                        getFragmentManager().beginTransaction().replace(R.id.main_content, next).addToBackStack("@+id/fg_tag").commit();
                    }
                }
            });
            alertDialogNext.show();
        }
    }

    /**
     * Plays the erase sound for slot taps. It reads getDataSP, which onCreateView sets only when a
     * context exists.
     */
    public void suonoRErase() {
        // Sounds are on unless "soundsYesOrNo" holds something other than "yes". Each call creates
        // a new player, which releases itself once the sound has played.
        if (getDataSP.getString("soundsYesOrNo", "yes").equals("yes")) {
            // MediaPlayer.create returns null when it fails. The catch turns that into a printed
            // trace, and the slot tap still clears the slot.
            sounds_erase = MediaPlayer.create(getContext(), R.raw.suono_bottone_r_erase);
            try {
                sounds_erase.setOnCompletionListener(MediaPlayer::release);
                sounds_erase.start();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as suonoRErase, for the letter and hint buttons. The same "soundsYesOrNo" key
     * switches both sounds.
     */
    public void suonoBottoniInterni() {
        if (getDataSP.getString("soundsYesOrNo", "yes").equals("yes")) {
            sounds_interni = MediaPlayer.create(getContext(), R.raw.suono_bottoni_interni);
            try {
                sounds_interni.setOnCompletionListener(MediaPlayer::release);
                sounds_interni.start();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }
}
