/*
 * Main screen: it shows the score and the current language flag, plus buttons to play, change
 * language, send feedback email, watch a rewarded video and open settings. All persistent state
 * lives in the "level_string" preferences shared with LanguageSelectionFragment: "language" (a
 * two-letter code), "score" (a decimal string) and "soundsYesOrNo" ("yes" or "no"). languageCheck
 * runs on create and again whenever the fragment back stack empties. It loads the score, sets the
 * flag and languageSelected, or opens the language fragment and hides the other buttons if no
 * language is stored. A rewarded video is requested on create, on return to the main screen and
 * after each video closes. onRewarded adds the reward amount to score and persists it, and
 * onResume rereads the stored score so the button matches what is saved.
 */
package com.quanelix.enigmapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private Button play_button, FlagButton, ScoreButton, email_button, settings_button, gift_button, pol;
    private SharedPreferences getDataSP;
    private SharedPreferences.Editor saveDataSP;
    /**
     * languageSelected stays null until languageCheck recognizes a stored code; the gift and
     * settings dialogs only localize their text when it is set.
     */
    private String languageSelected, GiftDialogMessageString, NeutralGiftButtonString;
    /**
     * In-memory copy of the "score" preference, kept in step with the ScoreButton text.
     */
    int score;
    private RewardedVideoAd adVideoReward;
    /**
     * Mirrors the "soundsYesOrNo" preference; the settings switch rewrites both together.
     */
    private String soundsYesOrNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Clears the title so the toolbar shows no app name.
            getSupportActionBar().setTitle(null);
        }

        play_button = findViewById(R.id.play_button);
        FlagButton = findViewById(R.id.FlagButton);
        ScoreButton = findViewById(R.id.score_button);
        email_button = findViewById(R.id.email_button);
        settings_button = findViewById(R.id.settings_button);
        gift_button = findViewById(R.id.gift_button);
        // Same file name as LanguageSelectionFragment's LVL_DATA, so both read and write the same
        // keys.
        getDataSP = getSharedPreferences("level_string", MODE_PRIVATE);



        MobileAds.initialize(MainActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // One rewarded video instance serves the whole activity, with this activity receiving its
        // callbacks; loading starts now so a video may be ready by the time the gift button is
        // pressed.
        adVideoReward = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
        adVideoReward.setRewardedVideoAdListener(MainActivity.this);
        adVideoReward.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());

        // Must run after getDataSP and ScoreButton are assigned, since it reads the preferences
        // and writes the score text.
        languageCheck();

        // onResume, which always follows onCreate, reads the stored score again and updates the
        // field and the button.
        score = 0;

        // A missing key yields the default "yes", so sounds count as on until the user turns them
        // off.
        if (getDataSP.getString("soundsYesOrNo", "yes") != null) {
            soundsYesOrNo = getDataSP.getString("soundsYesOrNo", "yes");
        }


        // Fires on every back stack change, but acts only when the count reaches zero, which
        // happens when the language fragment is popped by back or by saveLanguage.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) { // Back on the main screen, no fragment left in the back stack
                    play_button.setVisibility(View.VISIBLE);
                    // Restores the buttons hidden by languageSelectionFragment, before languageCheck
                    // may reopen it and hide them again.
                    email_button.setVisibility(View.VISIBLE);
                    gift_button.setVisibility(View.VISIBLE);
                    settings_button.setVisibility(View.VISIBLE);

                    // If the user backed out without choosing, the stored language is still empty,
                    // so this reopens the fragment; the selection screen keeps returning until a
                    // code is saved.
                    languageCheck(); // If the language wasn't selected,
                                     // show again the language selection fragment, otherwise update the flag.
                    // Requested again so a video can be available after returning to the main
                    // screen.
                    adVideoReward.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
                }
            }
        });


        play_button.setOnClickListener(new View.OnClickListener() { // Play button
            @Override
            public void onClick(View v) {

                final Intent i = new Intent(MainActivity.this, LevelSelectionActivity.class);
                startActivity(i);
                // overridePendingTransition must follow startActivity to apply to that transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        FlagButton.setOnClickListener(new View.OnClickListener() { // Change language button/flag
            @Override
            public void onClick(View v) {
                languageSelectionFragment();
            }
        });



        email_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendEmail();
            }
        });

        gift_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks the dialog message and Back label for the current code; with a null or
                // unrecognized code both strings keep their previous values, which are null before
                // any match.
                if (languageSelected != null) {

                    if (languageSelected.equals("it")) {
                        NeutralGiftButtonString = "Indietro";
                        GiftDialogMessageString = "Vuoi guadagnare 10 punti guardando un video?";
                    } else if (languageSelected.equals("fr")) {
                        NeutralGiftButtonString = "Retour";
                        GiftDialogMessageString = "Voulez-vous gagner 10 points en regardant une vidéo?";
                    } else if (languageSelected.equals("en")) {
                        NeutralGiftButtonString = "Back";
                        GiftDialogMessageString = "Do you want to earn 10 points watching a video?";
                    } else if (languageSelected.equals("sp")) {
                        NeutralGiftButtonString = "Volver";
                        GiftDialogMessageString = "¿Quieres ganar 10 puntos viendo un video?";
                    } else if (languageSelected.equals("de")) {
                        NeutralGiftButtonString = "Zurück";
                        GiftDialogMessageString = "Möchten Sie 10 Punkte beim Ansehen eines Videos verdienen?";
                    }
                }

                // Defines the gift video dialog

                final AlertDialog giftDialog = new AlertDialog.Builder(MainActivity.this).create();
                giftDialog.setCustomTitle(LayoutInflater.from(MainActivity.this).inflate(R.layout.menu_or_next_dialog, null));
                giftDialog.setMessage(GiftDialogMessageString);
                // The empty listener is enough, because the dialog dismisses itself after any of
                // its buttons is clicked.
                giftDialog.setButton(DialogInterface.BUTTON_NEUTRAL, NeutralGiftButtonString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                giftDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // isLoaded is false while a load is still pending or after one failed; the
                        // user then gets a toast in the current language instead of a video.
                        if (adVideoReward.isLoaded()) {
                            adVideoReward.show(); // Show video; the reward is added in onRewarded.

                        } else {

                            if (languageSelected != null) {

                                switch (languageSelected) {
                                    case "it":
                                        Toast.makeText(MainActivity.this, "Nessun video da mostrare, riprova tra qualche minuto.", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "fr":
                                        Toast.makeText(MainActivity.this, "Aucune vidéo à afficher, réessayez plus tard.", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "en":
                                        Toast.makeText(MainActivity.this, "No video to show, retry later.", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "sp":
                                        Toast.makeText(MainActivity.this, "No hay video para mostrar, vuelva a intentarlo más tarde.", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "de":
                                        Toast.makeText(MainActivity.this, "Kein Video zum Anzeigen, später erneut versuchen.", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                        }

                    }
                });
                giftDialog.show();

            }
        });

        settings_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) { // Settings Button

                // Defines and shows the settings dialog
                final AlertDialog settingsDialog = new AlertDialog.Builder(MainActivity.this).create();
                settingsDialog.setCustomTitle(LayoutInflater.from(MainActivity.this).inflate(R.layout.menu_or_next_dialog, null));
                settingsDialog.setView(LayoutInflater.from(MainActivity.this).inflate(R.layout.settings_dialog, null));
                // show must come before findViewById, because the dialog installs its content view
                // only when it is first shown.
                settingsDialog.show();

                TextView settingsTextView = settingsDialog.findViewById(R.id.settings_textview);
                final Switch sounds_switch = settingsDialog.findViewById(R.id.sounds_switch);


                if (languageSelected != null) {

                    if (languageSelected.equals("it")) {
                        settingsTextView.setText("Impostazioni");
                        sounds_switch.setText("Suoni");

                    } else if (languageSelected.equals("fr")) {
                        settingsTextView.setText("Réglages");
                        sounds_switch.setText("Sons");

                    } else if (languageSelected.equals("en")) {
                        settingsTextView.setText("Settings");
                        sounds_switch.setText("Sounds");

                    } else if (languageSelected.equals("sp")) {
                        settingsTextView.setText("Ajustes");
                        sounds_switch.setText("Sonidos");

                    }
                    else if (languageSelected.equals("de")) {
                        settingsTextView.setText("Einstellungen");
                        sounds_switch.setText("Geräusche");

                    }
                }

                // Check data for the sound setting

                if (getDataSP.getString("soundsYesOrNo", "") != null) {

                    if (getDataSP.getString("soundsYesOrNo", "").equals("yes")) {
                        sounds_switch.setChecked(true); // Set the checkbox state
                    } else if (getDataSP.getString("soundsYesOrNo", "").equals("no")) {
                        sounds_switch.setChecked(false);

                    } else if (getDataSP.getString("soundsYesOrNo", "").isEmpty()) {

                        sounds_switch.setChecked(true); // the sounds are set on by default
                    }
                }


                // The listener is attached after the initial setChecked, so restoring the saved
                // state writes nothing and shows no toast.
                sounds_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (sounds_switch.isChecked()) {

                            // Both the field and the preference are updated; apply writes in the
                            // background, and reads through getDataSP see the new value
                            // immediately.
                            soundsYesOrNo = "yes";
                            saveDataSP = getDataSP.edit();
                            saveDataSP.putString("soundsYesOrNo", soundsYesOrNo);
                            saveDataSP.apply();
                            Toast.makeText(MainActivity.this, "Sound On", Toast.LENGTH_SHORT).show();

                        } else {
                            soundsYesOrNo = "no";
                            saveDataSP = getDataSP.edit();
                            saveDataSP.putString("soundsYesOrNo", soundsYesOrNo);
                            saveDataSP.apply();
                            Toast.makeText(MainActivity.this, "Sound Off", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }


    /**
     * Swaps the language fragment into the container and hides play, email, gift and settings; the
     * flag and score buttons stay visible. The back-stack listener restores the hidden buttons
     * once the fragment is popped.
     */
    public void languageSelectionFragment() {

        LanguageSelectionFragment fragment = new LanguageSelectionFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.mainActivityContainer, fragment);
        // Adding to the back stack is what lets back or onBackPressed pop the fragment and trigger
        // the listener set up in onCreate.
        ft.addToBackStack("@+id/fls_tag");
        ft.commit();

        play_button.setVisibility(View.INVISIBLE);
        email_button.setVisibility(View.INVISIBLE);
        gift_button.setVisibility(View.INVISIBLE);
        settings_button.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the stored score into the field and the button, for example "25" becomes 25. It then
     * either opens the language fragment when no language is stored, or sets the flag and
     * languageSelected for a recognized code; an unrecognized code leaves both unchanged.
     */
    public void languageCheck() {

        if (!getDataSP.getString("score", "").isEmpty()) {
            score = Integer.valueOf(getDataSP.getString("score", ""));
        }
        ScoreButton.setText(String.valueOf(score));

        if (getDataSP.getString("language", "").isEmpty()) {
            languageSelectionFragment();
        } else {
            if (!getDataSP.getString("language", "").isEmpty()) {

                if (getDataSP.getString("language", "").equals("it")) {
                    // The flag is shown as the button's background, which is why the button has no
                    // text for the language.
                    FlagButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.italy_flag));
                    languageSelected = "it";


                } else if (getDataSP.getString("language", "").equals("fr")) {
                    FlagButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.france_flag));
                    languageSelected = "fr";

                } else if (getDataSP.getString("language", "").equals("de")) {
                    FlagButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.germany_flag));
                    languageSelected = "de";

                }
                else if (getDataSP.getString("language", "").equals("en")) {
                    FlagButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.england_flag));
                    languageSelected = "en";

                }
                else if (getDataSP.getString("language", "").equals("sp")) {
                    FlagButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.spain_flag));
                    languageSelected = "sp";

                }

            }
        }

    }


    // Send feedback email
    protected void sendEmail() {
        Log.i("Send email", "");
        // The recipient list goes in EXTRA_EMAIL, since the mailto URI built below carries no
        // address.
        String[] TO = {"feedback@mail.example"};

        // ACTION_SENDTO with a mailto URI narrows the matching apps to email clients.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));

        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EnigmApp");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");

        try {
            // ActivityNotFoundException is thrown when no installed app handles the intent, and
            // the catch turns it into a toast.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            Log.i("Sending email...", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video as soon as one closes, so a later gift tap can find isLoaded
        // true again; the score text is refreshed in case onRewarded changed it.
        adVideoReward.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        ScoreButton.setText(String.valueOf(score));
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // The amount comes from the reward item rather than a fixed number; with a score of 25 and
        // an amount of 10, the score becomes 35 and is stored as "35".
        addPoints(rewardItem.getAmount());
        Toast.makeText(this, "Rewarded! currency: " + rewardItem.getType() + "  amount: " +
                rewardItem.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Adds the points, updates the button and persists the total as a decimal string under
     * "score", the form that languageCheck and onResume parse back.
     */
    private void addPoints(int rewardPoints) {
        score += rewardPoints;
        ScoreButton.setText(String.valueOf(score));

        getDataSP = getSharedPreferences("level_string", MODE_PRIVATE);
        saveDataSP = getDataSP.edit();
        saveDataSP.putString("score", String.valueOf(score));
        saveDataSP.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rereads the stored score each time the activity comes to the foreground; when "score" is
        // missing or empty, the current field value is kept and shown instead.
        getDataSP = getSharedPreferences("level_string", MODE_PRIVATE);

        if (!getDataSP.getString("score", "").isEmpty()) {
            score = Integer.valueOf(getDataSP.getString("score", ""));
        }
        ScoreButton.setText(String.valueOf(score));
    }

}
