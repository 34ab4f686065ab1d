/*
 * Lets the user choose the app language by tapping one of five flag buttons, and stores the chosen
 * code under "language" in the "level_string" preferences. Italian and English are saved at once.
 * French, German and Spanish first show a disclaimer dialog: its Continue button saves, and Back
 * only closes it. The language field carries the code from the click handler into saveLanguage, so
 * it is always set just before that call. saveLanguage then pops this fragment through the
 * activity's back handling, and MainActivity's back-stack listener rereads the stored code to
 * update its flag.
 */
package com.quanelix.enigmapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class LanguageSelectionFragment extends Fragment implements View.OnClickListener  {

    /**
     * Holds the most recently created disclaimer dialog; each French, German or Spanish tap
     * replaces it, so the Back listeners dismiss whichever dialog is current.
     */
    private AlertDialog builder;
    private Button italy_flag, france_flag, england_flag, germany_flag, spain_flag;
    /**
     * Same preferences file name that MainActivity opens, which is how the code saved here reaches
     * its languageCheck.
     */
    private static final String LVL_DATA = "level_string";
    private SharedPreferences getDataSP;
    private SharedPreferences.Editor saveDataSP;
    /**
     * Two-letter code, one of "it", "fr", "en", "de" or "sp", written by onClick or a dialog's
     * Continue listener immediately before saveLanguage reads it.
     */
    private String language;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_language_selection, container, false);

        italy_flag = rootView.findViewById(R.id.italy_flag);
        france_flag = rootView.findViewById(R.id.france_flag);
        england_flag = rootView.findViewById(R.id.england_flag);
        germany_flag = rootView.findViewById(R.id.germany_flag);
        spain_flag = rootView.findViewById(R.id.spain_flag);
        // All five buttons share this fragment as their listener, and onClick tells them apart by
        // view ID.
        italy_flag.setOnClickListener(this);
        france_flag.setOnClickListener(this);
        england_flag.setOnClickListener(this);
        germany_flag.setOnClickListener(this);
        spain_flag.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.italy_flag: {
                language = "it";
                saveLanguage();
                break;
            }

            case R.id.france_flag: {
                // The custom title layout is the same one MainActivity uses for its dialogs.
                builder = new AlertDialog.Builder(getContext()).create();
                builder.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.menu_or_next_dialog, null));
                builder.setMessage("DISCLAIMER: For a better experience select English or Italian!");
                builder.setButton(DialogInterface.BUTTON_NEUTRAL, "Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Back saves nothing, so the user stays on the selection screen and can
                        // pick another flag.
                        if (getActivity() != null) {
                            builder.dismiss();
                        }
                    }
                });
                builder.setButton(DialogInterface.BUTTON_POSITIVE, "Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is stored only when the user confirms past the disclaimer.
                        language = "fr";
                        saveLanguage();
                    }
                });
                builder.show();
                break;
            }

            case R.id.england_flag: {
                language = "en";
                saveLanguage();
                break;
            }

            case R.id.germany_flag: {
                builder = new AlertDialog.Builder(getContext()).create();
                builder.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.menu_or_next_dialog, null));
                builder.setMessage("DISCLAIMER: For a better experience select English or Italian!");
                builder.setButton(DialogInterface.BUTTON_NEUTRAL, "Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null) {
                            builder.dismiss();
                        }
                    }
                });
                builder.setButton(DialogInterface.BUTTON_POSITIVE, "Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        language = "de";
                        saveLanguage();
                    }
                });
                builder.show();
                break;
            }

            case R.id.spain_flag: {
                builder = new AlertDialog.Builder(getContext()).create();
                builder.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.menu_or_next_dialog, null));
                builder.setMessage("DISCLAIMER: For a better experience select English or Italian!");
                builder.setButton(DialogInterface.BUTTON_NEUTRAL, "Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null) {
                            builder.dismiss();
                        }
                    }
                });
                builder.setButton(DialogInterface.BUTTON_POSITIVE, "Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Spanish is stored as "sp", which is the code MainActivity's checks match
                        // against.
                        language = "sp";
                        saveLanguage();
                    }
                });
                builder.show();
                break;
            }
        }

    }


    public void saveLanguage() {

        // getContext returns null while the fragment is not attached to an activity; only an
        // attached fragment opens the preferences here.
        if (getContext() != null) {

            // Getting shared prefrences
            getDataSP = getContext().getSharedPreferences(LVL_DATA, Context.MODE_PRIVATE);
            // Initialization of save data SharedPreferences
            saveDataSP = getDataSP.edit();

        } else {
            Log.i("ContentValues", "saveLanguage: Error.");
        }

        // commit writes synchronously, so the new code is already stored when onBackPressed pops
        // this fragment and MainActivity's back-stack listener reads "language" again.
        saveDataSP.putString("language", language);
        saveDataSP.commit();
        getActivity().onBackPressed();


    }
}
