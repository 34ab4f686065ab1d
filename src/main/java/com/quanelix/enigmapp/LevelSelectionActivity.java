/*
 * Shows a five-page pager of level buttons, fifteen per page, and marks each level unlocked or
 * locked from a digit string stored under the key "level_string" in the private preferences file
 * of the same name. On creation the activity resets the "next_value" and "value" keys, loads the
 * stored digits into its own list and moves the pager to the furthest page whose first level is
 * unlocked. SectionsPagerAdapter creates each page as a PlaceholderFragment with a section number
 * from 1 to 5. Each page reads the same string into its own list, relabels its buttons by the page
 * offset and paints them. Tapping an unlocked button opens a game fragment with the level number
 * as "NumLvl".
 */
package com.quanelix.enigmapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the pager and does all the preferences writes. Its level list is separate from each page's
 * list and is used only to choose which page to show.
 */
public class LevelSelectionActivity extends AppCompatActivity {

    /**
     * Unlock state per level: index n is level n + 1, where 1 means unlocked and 0 locked.
     * setLSPosition appends 76 entries on each call, then overwrites indices from 1 up to at most
     * 74 with values from storage.
     */
    private List<Integer> level = new ArrayList<>();
    /**
     * The stored progress string, split into one-character strings behind a leading space element,
     * as built in setLSPosition.
     */
    private String[] StoredValue;
    /**
     * Handle on the private "level_string" preferences file. It is reopened in onCreate, onKeyDown
     * and setLSPosition rather than kept from a single lookup.
     */
    private SharedPreferences getDataSP;
    /**
     * Editor taken from getDataSP. Each use ends with commit, which writes the changes
     * synchronously before it returns.
     */
    private SharedPreferences.Editor saveDataSP;
    private Toolbar toolbar;
    /**
     * Value written under "next_value". This class only ever stores 0 there, on creation and on
     * each back key press.
     */
    private int next_value;

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    /**
     * Builds the pager, resets the progress keys, then chooses the page. setLSPosition has to run
     * after setAdapter, because ViewPager ignores setCurrentItem while it has no adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a ViewPager with id container. Otherwise findViewById returns
        // null and setAdapter throws a NullPointerException.
        setContentView(R.layout.activity_level_selection);

        // Create the adapter that will return a fragment for each of the five
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        // The pager gets its five pages from this adapter. Until this call it has no pages to
        // select.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Both keys are reset every time the activity is created, so each visit starts with
        // next_value 0 and no "value" entry.
        next_value = 0;
        getDataSP = getSharedPreferences("level_string", Context.MODE_PRIVATE);
        saveDataSP = getDataSP.edit();
        saveDataSP.putInt("next_value", next_value);
        // Putting null through the editor removes the key, so a later getString for "value"
        // returns the caller's default.
        saveDataSP.putString("value", null);
        // commit blocks until the file is written, so the reset values are on disk before the
        // pager reads progress in setLSPosition.
        saveDataSP.commit();
        // Loads the unlock list from storage and moves the pager to the matching page.
        setLSPosition();
    }



    /**
     * Handles only the back key. Every other key goes to the default handling in the else branch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Resets next_value again. Unlike onCreate, this leaves the "value" key untouched.
            next_value = 0;
            getDataSP = getSharedPreferences("level_string", Context.MODE_PRIVATE);
            saveDataSP = getDataSP.edit();
            saveDataSP.putInt("next_value", next_value);
            saveDataSP.commit();
            // The default back handling pops a fragment pushed by replaceFragment if there is one,
            // and otherwise finishes the activity.
            onBackPressed();
            // Reloads progress and picks the page again. This matters when the back press only
            // popped a game fragment and the pager is visible once more.
            setLSPosition();
            // Returning true marks the key as handled, so the framework does not run its own back
            // handling a second time.
            return true;

        } else {
            // Keys other than back keep their normal behaviour.
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Every finish of this activity plays the same exit animation, including the one reached
     * through onBackPressed.
     */
    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come right after finish to replace the default exit
        // animation with the slide-in-left and slide-out-right pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    /**
     * Builds the unlock list from storage, then selects the page. It is called from onCreate and
     * again after each back key press.
     */
    public void setLSPosition() {

        // Index 0 (level 1) starts unlocked. The storage loops below start at 1, so nothing read
        // from storage can lock it.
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

        // The entries are appended in blocks of fifteen, one block per pager page. Block k covers
        // indices 15k to 15k + 14.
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

        // This trailing entry makes index 75 exist. No loop or page check here reads or writes it,
        // so the pages use indices 0 to 74.
        level.add(0);

        // Leggo il valore che ho salvato in Shared Preferences
        getDataSP = getSharedPreferences("level_string", Context.MODE_PRIVATE);

        // Each character of the stored progress string becomes one array element, after a leading
        // space that puts character i at element i + 1. A missing or empty value splits to a
        // one-element array holding only the space. That fails every length test below, so only
        // index 0 (level 1) stays unlocked.
        StoredValue = (" " + getDataSP.getString("level_string", "")).split("");

        // Element i + 1 feeds level index i, so index 0 is never overwritten and keeps its 1. The
        // three branches read up to StoredValue[75], [60] and [50], or to the end of a shorter
        // array, so a short string unlocks only the levels it holds. Every element they read must
        // be a decimal digit string, or Integer.valueOf throws NumberFormatException. Indices past
        // the loop's upper bound keep their default of 0. For example, "1" at StoredValue[2] sets
        // index 1, which unlocks level 2.
        if (StoredValue.length > 65) {

            // Long strings fill indices 1 to 74, which covers all five pages.
            for (int i = 1; i < 75 && i + 1 < StoredValue.length; i++) {
                // Integer.valueOf stores any digit as it is. A digit other than 1 fails the
                // equals(1) page checks below, just as 0 does.
                level.set(i, Integer.valueOf(StoredValue[i + 1]));
            }
        } else if (StoredValue.length >55) {

            // Middle lengths fill at most indices 1 to 59, the first four pages. Any digits the
            // string holds beyond that point are not read.
            for (int i = 1; i < 60 && i + 1 < StoredValue.length; i++) {
                level.set(i, Integer.valueOf(StoredValue[i + 1]));
            }
        } else if (StoredValue.length > 1){

            // With at most 55 elements, the i + 1 bound already stops this loop at index 53, and i
            // < 50 cuts it to 49. For example, a 20-element array fills indices 1 to 18.
            for (int i = 1; i < 50 && i + 1 < StoredValue.length; i++) {
                level.set(i, Integer.valueOf(StoredValue[i+1]));
            }
        }
        // Checks run from the last page down, so the furthest page whose first level is unlocked
        // wins. Index 60 is the first level of page 4 (levels 61 to 75), index 45 starts page 3
        // and index 30 starts page 2. Index 15 starts page 1, so the pager only moves to page 1
        // once that level is unlocked. A value other than 0 or 1 at index 15 matches neither of
        // the last two tests and leaves the page unchanged.
        if (level.get(60).equals(1)){
            // Position 4 is the fifth page, section number 5, because getItem adds 1 to the
            // position.
            mViewPager.setCurrentItem(4);
        } else if (level.get(45).equals(1)){
            // Level 46 is unlocked but level 61 is not, so show the fourth page.
            mViewPager.setCurrentItem(3);
        } else if (level.get(30).equals(1)){
            // Level 31 is unlocked but level 46 is not, so show the third page.
            mViewPager.setCurrentItem(2);
        } else if (level.get(15).equals(0)){
            // Level 16 is still locked, so show the first page.
            mViewPager.setCurrentItem(0);
        } else if (level.get(15).equals(1)){
            // Level 16 is unlocked but level 31 is not, so show the second page.
            mViewPager.setCurrentItem(1);
        }

    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment implements View.OnClickListener {

        /**
         * This page's own copy of the split progress string, read in onCreateView in the same way
         * as the activity's field.
         */
        private String[] StoredValue;
        /**
         * The fifteen numbers printed on the buttons in the layout, parsed once in onCreateView.
         * setImageLevel adds the page offset to these values, not to the current text, so
         * relabelling the same view twice gives the same labels.
         */
        private int ls_1int;
        private int ls_2int;
        private int ls_3int;
        private int ls_4int;
        private int ls_5int;
        private int ls_6int;
        private int ls_7int;
        private int ls_8int;
        private int ls_9int;
        private int ls_10int;
        private int ls_11int;
        private int ls_12int;
        private int ls_13int;
        private int ls_14int;
        private int ls_15int;
        /**
         * The button texts exactly as the layout sets them, read before any relabelling. They are
         * used only to produce the matching ints.
         */
        private String ls_1txt;
        private String ls_2txt;
        private String ls_3txt;
        private String ls_4txt;
        private String ls_5txt;
        private String ls_6txt;
        private String ls_7txt;
        private String ls_8txt;
        private String ls_9txt;
        private String ls_10txt;
        private String ls_11txt;
        private String ls_12txt;
        private String ls_13txt;
        private String ls_14txt;
        private String ls_15txt;

        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * A public no-argument constructor lets the framework recreate the fragment. The section
         * number travels in the arguments bundle instead.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // Creates a page whose section number, 1 to 5, lives in the arguments bundle. The
            // bundle is kept when the fragment is recreated, and setImageLevel reads it to choose
            // the label offset and the level range.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            // The arguments are set before the fragment is attached to a manager.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * This page's own unlock list, built in onCreateView with the same 76-entry layout as the
         * activity's list. onClick and setImageLevel read it by level index.
         */
        private List<Integer> level = new ArrayList<>();
        /**
         * The fifteen buttons in on-screen order, ls_1 first, so list position p pairs with level
         * index p plus the page offset.
         */
        private List<Button> LSAButtons = new ArrayList<>();
        /**
         * A button from the page layout that is hidden as soon as the view is built.
         */
        private Button FlagButton;
        private Button  ls_1, ls_2, ls_3, ls_4, ls_5, ls_6, ls_7, ls_8, ls_9, ls_10, ls_11, ls_12, ls_13, ls_14, ls_15;
        private SharedPreferences getDataSP;

        /**
         * Builds one page. It finds the buttons and parses their labels, loads progress from
         * storage, then paints the buttons. The order matters, because setImageLevel needs the
         * buttons, the parsed numbers and the filled list.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // pager's container itself.
            View rootView = inflater.inflate(R.layout.fragment_level_selection, container, false);


            // -------------------------------------------------------------------  ADMOB   -------------------------------------------------------------------
            //ADS
            MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");
            // -------------------------------------------------------------------  FINE ADMOB -------------------------------------------------------------------

            ls_1 = rootView.findViewById(R.id.ls_button1);
            // Every one of the fifteen ids must exist in the page layout. A missing id leaves its
            // field null, and the getText calls below then throw.
            ls_2 = rootView.findViewById(R.id.ls_button2);
            ls_3 = rootView.findViewById(R.id.ls_button3);
            ls_4 = rootView.findViewById(R.id.ls_button4);
            ls_5 = rootView.findViewById(R.id.ls_button5);
            ls_6 = rootView.findViewById(R.id.ls_button6);
            ls_7 = rootView.findViewById(R.id.ls_button7);
            ls_8 = rootView.findViewById(R.id.ls_button8);
            ls_9 = rootView.findViewById(R.id.ls_button9);
            ls_10 = rootView.findViewById(R.id.ls_button10);
            ls_11 = rootView.findViewById(R.id.ls_button11);
            ls_12 = rootView.findViewById(R.id.ls_button12);
            ls_13 = rootView.findViewById(R.id.ls_button13);
            ls_14 = rootView.findViewById(R.id.ls_button14);
            ls_15 = rootView.findViewById(R.id.ls_button15);

            // The texts are read before setImageLevel changes them, so on every page these are the
            // layout's own labels, not the offset ones.
            ls_1txt = ls_1.getText().toString();
            ls_2txt = ls_2.getText().toString();
            ls_3txt = ls_3.getText().toString();
            ls_4txt = ls_4.getText().toString();
            ls_5txt = ls_5.getText().toString();
            ls_6txt = ls_6.getText().toString();
            ls_7txt = ls_7.getText().toString();
            ls_8txt = ls_8.getText().toString();
            ls_9txt = ls_9.getText().toString();
            ls_10txt = ls_10.getText().toString();
            ls_11txt = ls_11.getText().toString();
            ls_12txt = ls_12.getText().toString();
            ls_13txt = ls_13.getText().toString();
            ls_14txt = ls_14.getText().toString();
            ls_15txt = ls_15.getText().toString();

            // Each label must be a plain integer, or parseInt throws NumberFormatException and the
            // page view cannot be built. With a layout labelled 1 to 15, ls_15int is 15.
            ls_1int = Integer.parseInt(ls_1txt);
            ls_2int = Integer.parseInt(ls_2txt);
            ls_3int = Integer.parseInt(ls_3txt);
            ls_4int = Integer.parseInt(ls_4txt);
            ls_5int = Integer.parseInt(ls_5txt);
            ls_6int = Integer.parseInt(ls_6txt);
            ls_7int = Integer.parseInt(ls_7txt);
            ls_8int = Integer.parseInt(ls_8txt);
            ls_9int = Integer.parseInt(ls_9txt);
            ls_10int = Integer.parseInt(ls_10txt);
            ls_11int = Integer.parseInt(ls_11txt);
            ls_12int = Integer.parseInt(ls_12txt);
            ls_13int = Integer.parseInt(ls_13txt);
            ls_14int = Integer.parseInt(ls_14txt);
            ls_15int = Integer.parseInt(ls_15txt);

            // This fragment is the single listener for all fifteen buttons. onClick tells them
            // apart by view id.
            ls_1.setOnClickListener(this);
            ls_2.setOnClickListener(this);
            ls_3.setOnClickListener(this);
            ls_4.setOnClickListener(this);
            ls_5.setOnClickListener(this);
            ls_6.setOnClickListener(this);
            ls_7.setOnClickListener(this);
            ls_8.setOnClickListener(this);
            ls_9.setOnClickListener(this);
            ls_10.setOnClickListener(this);
            ls_11.setOnClickListener(this);
            ls_12.setOnClickListener(this);
            ls_13.setOnClickListener(this);
            ls_14.setOnClickListener(this);
            ls_15.setOnClickListener(this);


            // The same 76 entries as the activity's list, with only index 0 starting unlocked.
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

            // Index 75 closes the list as in the activity. No branch of setImageLevel reads it.
            level.add(0);


            // Kept in the same order as the ls_N fields and their level offsets.
            LSAButtons.add(ls_1);
            LSAButtons.add(ls_2);
            LSAButtons.add(ls_3);
            LSAButtons.add(ls_4);
            LSAButtons.add(ls_5);
            LSAButtons.add(ls_6);
            LSAButtons.add(ls_7);
            LSAButtons.add(ls_8);
            LSAButtons.add(ls_9);
            LSAButtons.add(ls_10);
            LSAButtons.add(ls_11);
            LSAButtons.add(ls_12);
            LSAButtons.add(ls_13);
            LSAButtons.add(ls_14);
            LSAButtons.add(ls_15);

            // getContext is null while the fragment is not attached. In that case the list keeps
            // its defaults and only level 1 is shown as unlocked.
            if (getContext() != null) {
                getDataSP = getContext().getSharedPreferences("level_string", Context.MODE_PRIVATE);
                // Same file and key as the activity reads, so the activity and every page parse
                // the same progress string.
                StoredValue = (" " + getDataSP.getString("level_string", "")).split("");


                // Same thresholds, i + 1 offset and stop at the array's end as the activity's
                // loader. Element i + 1 sets index i, and each element read must be a digit string.
                if (StoredValue.length > 65) {

                    for (int i = 1; i < 75 && i + 1 < StoredValue.length; i++) {
                        // In this list index 15 is level 16, the first button on section 2. That
                        // is how a digit in the string reaches a tile on a later page.
                        level.set(i, Integer.valueOf(StoredValue[i + 1]));
                    }
                } else if (StoredValue.length >55) {

                    for (int i = 1; i < 60 && i + 1 < StoredValue.length; i++) {
                        level.set(i, Integer.valueOf(StoredValue[i + 1]));
                    }
                } else if (StoredValue.length > 1){

                    for (int i = 1; i < 50 && i + 1 < StoredValue.length; i++) {
                        level.set(i, Integer.valueOf(StoredValue[i+1]));
                    }
                }
            }


            // Runs after the list is filled, so the tile backgrounds reflect the stored progress.
            setImageLevel();

            // The layout must contain FlagButton. Setting it to GONE also removes the space it
            // would take in the layout.
            FlagButton = rootView.findViewById(R.id.FlagButton);

            // Nascondo flag button
            FlagButton.setVisibility(View.GONE);

            // The pager shows this view, whose labels and backgrounds setImageLevel has already
            // set.
            return rootView;
        }

        /**
         * Opens a level only when its entry in this page's list is exactly 1. A tap on a locked
         * level builds the arguments and changes nothing on screen.
         */
        @Override
        public void onClick(View v) {
            // v is the tapped button, and View.findViewById returns the view itself when its id
            // matches. Because a Button has no children, only the field for the tapped id receives
            // v and the other fields become null. Each case below reads only its own field.
            ls_1 = v.findViewById(R.id.ls_button1);
            ls_2 = v.findViewById(R.id.ls_button2);
            ls_3 = v.findViewById(R.id.ls_button3);
            ls_4 = v.findViewById(R.id.ls_button4);
            ls_5 = v.findViewById(R.id.ls_button5);
            ls_6 = v.findViewById(R.id.ls_button6);
            ls_7 = v.findViewById(R.id.ls_button7);
            ls_8 = v.findViewById(R.id.ls_button8);
            ls_9 = v.findViewById(R.id.ls_button9);
            ls_10 = v.findViewById(R.id.ls_button10);
            ls_11 = v.findViewById(R.id.ls_button11);
            ls_12 = v.findViewById(R.id.ls_button12);
            ls_13 = v.findViewById(R.id.ls_button13);
            ls_14 = v.findViewById(R.id.ls_button14);
            ls_15 = v.findViewById(R.id.ls_button15);

            // A new game fragment is made on every tap, whether or not the level opens.
            Fragment fragment = new game();
            Bundle args = new Bundle();

            // The switch selects by layout id. The level number comes from the button text, which
            // setImageLevel has already offset for this page.
            switch (v.getId()) {

                case R.id.ls_button1:

                    // The label minus one gives the list index. On section 2 the first button
                    // shows 16, so this reads index 15. A label that is not an integer makes
                    // Integer.valueOf throw.
                    if (level.get(Integer.valueOf(ls_1.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    // NumLvl holds the label string, such as "16". It is attached after
                    // replaceFragment, but commit only schedules the transaction, so the bundle is
                    // in place before the game fragment is created.
                    args.putString("NumLvl", String.valueOf(ls_1.getText()));
                    fragment.setArguments(args);
                    break;

                // Same pattern for each remaining button: the label minus one is the index, the
                // level opens only on 1, and the label is attached as NumLvl.
                case R.id.ls_button2:
                    if (level.get(Integer.valueOf(ls_2.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_2.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button3:
                    if (level.get(Integer.valueOf(ls_3.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_3.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button4:
                    // On section 4 this button shows 49 and checks index 48.
                    if (level.get(Integer.valueOf(ls_4.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_4.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button5:
                    if (level.get(Integer.valueOf(ls_5.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_5.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button6:
                    if (level.get(Integer.valueOf(ls_6.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_6.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button7:
                    if (level.get(Integer.valueOf(ls_7.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_7.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button8:
                    if (level.get(Integer.valueOf(ls_8.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_8.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button9:
                    if (level.get(Integer.valueOf(ls_9.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_9.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button10:
                    if (level.get(Integer.valueOf(ls_10.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_10.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button11:
                    if (level.get(Integer.valueOf(ls_11.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_11.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button12:
                    if (level.get(Integer.valueOf(ls_12.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_12.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button13:
                    if (level.get(Integer.valueOf(ls_13.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_13.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button14:
                    if (level.get(Integer.valueOf(ls_14.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_14.getText()));
                    fragment.setArguments(args);
                    break;

                case R.id.ls_button15:
                    // The last button of a page. On section 5 it shows 75 and checks index 74, the
                    // highest index any page reads.
                    if (level.get(Integer.valueOf(ls_15.getText().toString()) - 1).equals(1)) {
                        replaceFragment(fragment);
                    }
                    args.putString("NumLvl", String.valueOf(ls_15.getText()));
                    fragment.setArguments(args);
                    break;

            }
        }

        /**
         * Relabels and paints this page's fifteen buttons. The section number selects an offset of
         * (section - 1) * 15, used both for the labels and for the list indices read.
         */
        public void setImageLevel() {

            // Without an arguments bundle nothing changes, and the layout's labels and backgrounds
            // stay. The same holds for a section number outside 1 to 5, which matches no branch.
            if (getArguments() != null) {

                // Section 1 keeps the layout labels and reads indices 0 to 14.
                if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {

                    // Exactly 1 draws the unlocked background, while 0 or any other digit draws
                    // the locked one. Level 1 always passes here, because index 0 is only ever set
                    // by add(1).
                    if (level.get(0) == 1) {
                        ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(1) == 1) {
                        ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(2) == 1) {
                        ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(3) == 1) {
                        ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(4) == 1) {
                        ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(5) == 1) {
                        ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(6) == 1) {
                        ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(7) == 1) {
                        ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(8) == 1) {
                        ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(9) == 1) {
                        ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(10) == 1) {
                        ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(11) == 1) {
                        ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(12) == 1) {
                        ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(13) == 1) {
                        ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(14) == 1) {
                        ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                } else if (getArguments().getInt(ARG_SECTION_NUMBER) == 2) {
                    // The labels become the layout numbers plus 15. With layout labels 1 to 15
                    // this page shows 16 to 30, and onClick turns those back into indices 15 to
                    // 29.
                    ls_1.setText(String.valueOf(ls_1int + 15));
                    ls_2.setText(String.valueOf(ls_2int + 15));
                    ls_3.setText(String.valueOf(ls_3int + 15));
                    ls_4.setText(String.valueOf(ls_4int + 15));
                    ls_5.setText(String.valueOf(ls_5int + 15));
                    ls_6.setText(String.valueOf(ls_6int + 15));
                    ls_7.setText(String.valueOf(ls_7int + 15));
                    ls_8.setText(String.valueOf(ls_8int + 15));
                    ls_9.setText(String.valueOf(ls_9int + 15));
                    ls_10.setText(String.valueOf(ls_10int + 15));
                    ls_11.setText(String.valueOf(ls_11int + 15));
                    ls_12.setText(String.valueOf(ls_12int + 15));
                    ls_13.setText(String.valueOf(ls_13int + 15));
                    ls_14.setText(String.valueOf(ls_14int + 15));
                    ls_15.setText(String.valueOf(ls_15int + 15));

                    // The backgrounds read indices 15 to 29 in button order, matching the new
                    // labels.
                    if (level.get(15) == 1) {
                        ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(16) == 1) {
                        ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(17) == 1) {
                        ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(18) == 1) {
                        ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(19) == 1) {
                        ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(20) == 1) {
                        ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(21) == 1) {
                        ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(22) == 1) {
                        ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(23) == 1) {
                        ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(24) == 1) {
                        ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(25) == 1) {
                        ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(26) == 1) {
                        ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(27) == 1) {
                        ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(28) == 1) {
                        ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(29) == 1) {
                        ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                } else if (getArguments().getInt(ARG_SECTION_NUMBER) == 3) {
                    // Offset 30: labels 31 to 45 and list indices 30 to 44.
                    ls_1.setText(String.valueOf(ls_1int + 30));
                    ls_2.setText(String.valueOf(ls_2int + 30));
                    ls_3.setText(String.valueOf(ls_3int + 30));
                    ls_4.setText(String.valueOf(ls_4int + 30));
                    ls_5.setText(String.valueOf(ls_5int + 30));
                    ls_6.setText(String.valueOf(ls_6int + 30));
                    ls_7.setText(String.valueOf(ls_7int + 30));
                    ls_8.setText(String.valueOf(ls_8int + 30));
                    ls_9.setText(String.valueOf(ls_9int + 30));
                    ls_10.setText(String.valueOf(ls_10int + 30));
                    ls_11.setText(String.valueOf(ls_11int + 30));
                    ls_12.setText(String.valueOf(ls_12int + 30));
                    ls_13.setText(String.valueOf(ls_13int + 30));
                    ls_14.setText(String.valueOf(ls_14int + 30));
                    ls_15.setText(String.valueOf(ls_15int + 30));

                    // Index 30, level 31, is also the entry the activity tests to jump straight to
                    // this page.
                    if (level.get(30) == 1) {
                        ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(31) == 1) {
                        ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(32) == 1) {
                        ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(33) == 1) {
                        ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(34) == 1) {
                        ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(35) == 1) {
                        ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(36) == 1) {
                        ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(37) == 1) {
                        ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(38) == 1) {
                        ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(39) == 1) {
                        ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(40) == 1) {
                        ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(41) == 1) {
                        ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(42) == 1) {
                        ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(43) == 1) {
                        ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(44) == 1) {
                        ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                } else if (getArguments().getInt(ARG_SECTION_NUMBER) == 4) {
                    // Offset 45: labels 46 to 60 and list indices 45 to 59. A string of 56 to 65
                    // elements fills only up to index 59, so it covers at most this page.
                    ls_1.setText(String.valueOf(ls_1int + 45));
                    ls_2.setText(String.valueOf(ls_2int + 45));
                    ls_3.setText(String.valueOf(ls_3int + 45));
                    ls_4.setText(String.valueOf(ls_4int + 45));
                    ls_5.setText(String.valueOf(ls_5int + 45));
                    ls_6.setText(String.valueOf(ls_6int + 45));
                    ls_7.setText(String.valueOf(ls_7int + 45));
                    ls_8.setText(String.valueOf(ls_8int + 45));
                    ls_9.setText(String.valueOf(ls_9int + 45));
                    ls_10.setText(String.valueOf(ls_10int + 45));
                    ls_11.setText(String.valueOf(ls_11int + 45));
                    ls_12.setText(String.valueOf(ls_12int + 45));
                    ls_13.setText(String.valueOf(ls_13int + 45));
                    ls_14.setText(String.valueOf(ls_14int + 45));
                    ls_15.setText(String.valueOf(ls_15int + 45));

                    // Index 45 is the entry the activity tests to open the pager on this page.
                    if (level.get(45) == 1) {
                        ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(46) == 1) {
                        ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(47) == 1) {
                        ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(48) == 1) {
                        ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(49) == 1) {
                        ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(50) == 1) {
                        ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(51) == 1) {
                        ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(52) == 1) {
                        ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(53) == 1) {
                        ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(54) == 1) {
                        ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(55) == 1) {
                        ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(56) == 1) {
                        ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(57) == 1) {
                        ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(58) == 1) {
                        ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(59) == 1) {
                        ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                } else if (getArguments().getInt(ARG_SECTION_NUMBER) == 5) {

                    // Writes a fixed text to standard output each time section 5 is drawn. It has
                    // no effect on the page.
                    System.out.println("section_number");
                    // Offset 60: labels 61 to 75 and list indices 60 to 74, the last entries the
                    // loaders can fill.
                    ls_1.setText(String.valueOf(ls_1int + 60));
                    ls_2.setText(String.valueOf(ls_2int + 60));
                    ls_3.setText(String.valueOf(ls_3int + 60));
                    ls_4.setText(String.valueOf(ls_4int + 60));
                    ls_5.setText(String.valueOf(ls_5int + 60));
                    ls_6.setText(String.valueOf(ls_6int + 60));
                    ls_7.setText(String.valueOf(ls_7int + 60));
                    ls_8.setText(String.valueOf(ls_8int + 60));
                    ls_9.setText(String.valueOf(ls_9int + 60));
                    ls_10.setText(String.valueOf(ls_10int + 60));
                    ls_11.setText(String.valueOf(ls_11int + 60));
                    ls_12.setText(String.valueOf(ls_12int + 60));
                    ls_13.setText(String.valueOf(ls_13int + 60));
                    ls_14.setText(String.valueOf(ls_14int + 60));
                    ls_15.setText(String.valueOf(ls_15int + 60));

                    // Index 60 is also the entry the activity tests to jump straight to this page.
                    if (level.get(60) == 1) {
                        ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(61) == 1) {
                        ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(62) == 1) {
                        ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(63) == 1) {
                        ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(64) == 1) {
                        ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(65) == 1) {
                        ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(66) == 1) {
                        ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_7.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(67) == 1) {
                        ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_8.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(68) == 1) {
                        ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_9.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(69) == 1) {
                        ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_10.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(70) == 1) {
                        ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_11.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(71) == 1) {
                        ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_12.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(72) == 1) {
                        ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_13.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    if (level.get(73) == 1) {
                        ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_14.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                    // Index 74 is the last stored level. Only a string long enough for the first
                    // loader branch can unlock it.
                    if (level.get(74) == 1) {
                        ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_unlocked_state));
                    } else {ls_15.setBackgroundDrawable(getResources().getDrawable(R.drawable.indovinello_locked_state));}

                }
            }
        }

        /**
         * Swaps whatever sits in R.id.main_content of the hosting fragment manager for the given
         * fragment and records the swap on the back stack. A back press then returns to the pager.
         */
        public void replaceFragment(Fragment nextFragment) {

            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            // replace removes every fragment currently added to that container before it adds the
            // new one.
            transaction.replace(R.id.main_content, nextFragment);

            // The back stack entry name is the literal string shown, not a resource id, and
            // nothing in this class pops by that name.
            transaction.addToBackStack("@+id/fg_tag");

            // commit queues the transaction to run later on the main thread. It throws
            // IllegalStateException if called after the host has saved its state.
            transaction.commit();
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The activity passes its support fragment manager, which adds the page fragments and
         * keeps them.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 4 become section numbers 1 to 5, which setImageLevel turns into label
         * offsets 0, 15, 30, 45 and 60.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class).
            return PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * Five pages of fifteen buttons cover levels 1 to 75. A page with a section number above 5
         * would match no branch in setImageLevel and keep its layout labels and backgrounds.
         */
        @Override
        public int getCount() {
            // Show 5 total pages.
            return 5;
        }
    }
}
