package com.quanelix.enigmapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: starts the app as Android does and walks its screens. */
final class App {

    private App() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("level_string", Context.MODE_PRIVATE);
    }

    /** Launches MainActivity through the package manager's launch intent for the app. */
    static MainActivity start() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Play on the menu and starts the activity it asks for. */
    static LevelSelectionActivity play(MainActivity main) {
        main.findViewById(R.id.play_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LevelSelectionActivity.class, next).setup().get();
    }

    /** The button of a level on its page; the page must be built, as the pager's current one or a neighbour. */
    static Button levelButton(LevelSelectionActivity activity, int level) {
        for (android.support.v4.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof LevelSelectionActivity.PlaceholderFragment
                    && page.getArguments().getInt("section_number") == (level - 1) / 15 + 1) {
                return page.getView().findViewById(id("ls_button" + ((level - 1) % 15 + 1)));
            }
        }
        throw new AssertionError("page of level " + level + " not built");
    }

    /** Taps a level's button and returns the game fragment shown over the pages, if any. */
    static game openLevel(LevelSelectionActivity activity, int level) {
        levelButton(activity, level).performClick();
        idle();
        return (game) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static int id(String name) {
        return context().getResources().getIdentifier(name, "id", context().getPackageName());
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** The drawable resource a view's background was loaded from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
