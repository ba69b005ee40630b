/*
 * Shows one day's nutrition plan and lets the user accept a generated menu, pick foods on another
 * screen, edit and save the selection, or mark the day finished. onCreate reads the day's
 * NutritionEntry and the full food table, then turns the plan's comma-separated ids into a sorted
 * list with buildFoodList. generateRandomMenu then fills in a random menu, but only when that list
 * is empty. The 42-entry selectedFlags array, indexed by food id, is the shared selection:
 * buildFoodList, onFoodDeleted and the result from SelectFoodActivity change it, and saveMenu
 * turns it back into ids and replaces that day's nutrition_history row.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.k;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.common.adapter.NutritionFoodAdapter;

import e.d.b.a.a.c_2;
import e.d.b.a.a.g_2;
import fitness.workout.app.core.data.AdPolicy;
import fitness.workout.app.core.data.WorkoutDatabase;
import fitness.workout.app.core.listener.NutritionBannerListener;
import fitness.workout.app.core.listener.NutritionInterstitialListener;
import fitness.workout.app.core.model.FoodItem;
import fitness.workout.app.core.model.NutritionEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NutritionFoodActivity extends k
        implements  NutritionFoodAdapter.FoodActionListener,
        View.OnClickListener {

    /**
     * Long month name, two-digit day and year in the device locale, used for the title of days
     * older than yesterday.
     */
    public SimpleDateFormat dateFormat;
    public WorkoutDatabase workoutDb;
    /**
     * allFoods is read by food id as its index (ids 0–41); foodList is what the adapter currently
     * shows.
     */
    public List<FoodItem> allFoods, foodList;
    public NutritionEntry plan;
    public RecyclerView recyclerView;
    public NutritionFoodAdapter adapter;
    public Button btnFinish;
    public TextView txtRecommendToday, txtUseMenu, txtCustomMenu;
    /**
     * One flag per food id 0–41; buildFoodList and onActivityResult replace the whole array, and
     * the loops in saveMenu and onActivityResult expect a length of 42.
     */
    public boolean[] selectedFlags;
    public Bundle extras;
    /**
     * True while the action bar toggle is in edit mode; onOptionsItemSelected flips it, and flips
     * it back when saving fails validation.
     */
    public boolean editing = false;
    public AdPolicy settings;
    public AdView adView;
    public g_2 interstitialAd;
    /**
     * Set just before the interstitial is shown, so that onResume closes the screen once the user
     * returns.
     */
    public boolean finishOnResume = false;

    public Menu menu;
    /**
     * Comma-separated food ids, e.g. "3,17,30,40,41"; generateRandomMenu and saveMenu rewrite it,
     * and saveMenu copies it, without its leading comma, into plan.nutritionIds.
     */
    public String selectedFoodIds;

    public NutritionFoodActivity(){
        dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    }

    /**
     * Always draws a fresh id string but applies it only when the current list is empty; a
     * non-empty list is kept, and the screen switches to its finish state instead. Needs the views
     * and adapter from onCreate to exist.
     */
    public final void generateRandomMenu(){
        // one random item from each of three ranges, plus items 40 and 41
        selectedFoodIds =    (int) Math.floor(Math.random()*14) + ","
                            + (int) Math.floor((Math.random()*13) + 14) + ","
                            + (int) Math.floor((Math.random()*11) + 28)
                            + ",40,41";

        // Empty list: show the recommendation prompt and both menu choices, hide finish, and
        // display the random menu as a proposal. buildFoodList also sets selectedFlags, so
        // saveMenu can store that proposal.
        if(foodList.size() == 0){
            txtRecommendToday.setVisibility(View.VISIBLE);
            txtUseMenu.setVisibility(View.VISIBLE);
            txtCustomMenu.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
            foodList = buildFoodList(selectedFoodIds);
        }else{
            txtRecommendToday.setVisibility(View.GONE);
            txtUseMenu.setVisibility(View.GONE);
            txtCustomMenu.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        }
        adapter.replaceFoods(foodList);
    }

    /**
     * Returns true only when the selection covers categories 1, 2 and 3; otherwise it shows a
     * dialog naming the missing ones and leaves the database untouched. Uses the menu field, so
     * onCreateOptionsMenu must have run first.
     */
    public final boolean saveMenu(){
        selectedFoodIds = "";
        int combineCat = 0;
        for (int i = 0; i < 42; i++) {
            if(selectedFlags[i]){
                // Each id gets a leading comma, giving ",3,17"; substring(1) below strips the
                // first one.
                selectedFoodIds += "," + i;
                int cat = allFoods.get(i).category;
                if(cat < 4){
                    // Category 1 sets bit 0, category 2 sets bit 1 and category 3 sets bit 2;
                    // categories 4 and above are skipped. E.g. picks in categories 1 and 3 give
                    // 1|4 = 5.
                    combineCat = combineCat | (1<<(cat-1));
                }
            }
        }

        // 7 means all three bits are set.
        if(combineCat == 7){
            plan.nutritionIds = selectedFoodIds.substring(1);
            // replace the stored plan for this day
            try {
                workoutDb.database.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
                // Deleting the rows for plan.date first keeps one row per day; a failure here or
                // in the insert is only printed, and the method still reports success.
                workoutDb.database.delete("nutrition_history", "date =" + plan.date, null);
                ContentValues values = new ContentValues();
                values.put("date", plan.date);
                values.put("nutrition_plan", plan.nutritionIds);
                values.put("status", plan.status);
                workoutDb.database.insert("nutrition_history", null, values);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Once a menu is stored, show the edit action that onCreateOptionsMenu hides for empty
            // plans.
            menu.findItem(R.id.action_save).setVisible(true);
            Toast.makeText(this, "Saved!!!", Toast.LENGTH_SHORT).show();
            return true;
        }else{
            c.b.c.j.a dialogBuilder = new c.b.c.j.a(this);
            // Bits map to calcium, protein and vitamin in that order, and a comma goes before a
            // later missing name when an earlier one is missing too. With combineCat 5 only
            // protein is named; with 1 the text ends "protein, vitamin"; with 0 it ends "calcium,
            // protein, vitamin".
            String msg = getString(R.string.txt_choose_least_one_item) + " ";
            if(((combineCat >> 0) & 1) == 0) msg += getString(R.string.txt_calcium);
            if(((combineCat >> 1) & 1) == 0) {
                if(((combineCat >> 0) & 1) == 0) msg += ", ";
                msg += getString(R.string.txt_protein);
            }
            if(((combineCat >> 2) & 1) == 0) {
                if(((combineCat >> 0) & 1) == 0 || ((combineCat >> 1) & 1) == 0) msg += ", ";
                msg += getString(R.string.txt_vitamin);
            }
            // dialog message
            dialogBuilder.a.d = msg;
            dialogBuilder.c(getString(R.string.txt_ok), null);
            dialogBuilder.e();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // When the interstitial exists and its a() returns true, f() is called and closing is
        // deferred to onResume; otherwise back behaves as usual.
        if (interstitialAd != null && interstitialAd.a()) {
            finishOnResume = true;
            interstitialAd.f();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before finishing, so the flag is used up once.
        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_food);

        settings = new AdPolicy(this);
        // Opens the workout.db handle that saveMenu and the finish button write through.
        workoutDb = WorkoutDatabase.getInstance(this, "workout.db");
        extras = getIntent().getExtras();
        // The NUTRITION parcelable in the extras supplies the day; allFoods must be loaded before
        // buildFoodList, which indexes into it.
        if (extras != null) {
            FitnessApplication application = (FitnessApplication) getApplicationContext();
            allFoods = application.nutritionDao.getAllFoods();
            plan = extras.getParcelable("NUTRITION");
            foodList = buildFoodList(plan.nutritionIds);

            // Whole days since the epoch, the same unit as plan.date, which is turned back into a
            // Date with DAYS.toMillis. A plan.date one less than today gets the yesterday label;
            // two or more less gets the formatted date.
            int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
            X().q(plan.date == today ? getString(R.string.txt_today) : (
                        today - plan.date == 1 ? getString(R.string.txt_yesterday) :
                            dateFormat.format(new Date(TimeUnit.DAYS.toMillis(plan.date)))
                    ));
        }

        btnFinish = findViewById(R.id.btn_finish);
        txtRecommendToday = findViewById(R.id.txt_recommend_today);
        txtUseMenu = findViewById(R.id.txt_use_menu);
        txtCustomMenu = findViewById(R.id.txt_custom_menu);
        btnFinish.setOnClickListener(this);
        txtUseMenu.setOnClickListener(this);
        txtCustomMenu.setOnClickListener(this);

        recyclerView = findViewById(R.id.rc_nutrition_food);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new NutritionFoodAdapter(this, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Runs after the views and adapter exist, because generateRandomMenu sets their visibility
        // and content.
        generateRandomMenu();

        adView = findViewById(R.id.adView);
        // The banner stays hidden unless ads are both allowed and enabled; NutritionBannerListener
        // receives its events.
        adView.setVisibility(View.GONE);
        if(settings.shouldShowAds() && settings.isAdsEnabled()){
            c_2 adRequest = e.a.b.a.a.u();
            adView.a(adRequest);
            adView.setAdListener(new NutritionBannerListener(this));
        }

        // The object is created even when ads are off, so the null checks in onBackPressed and
        // onClick pass, and only its a() result decides whether f() is called.
        interstitialAd = new g_2(this);
        if(settings.shouldShowAds() && settings.isAdsEnabled()) {
            interstitialAd.d(getString(R.string.ad_interstitial_unit_id));
            e.a.b.a.a.o(interstitialAd);
            interstitialAd.c(new NutritionInterstitialListener(this));

        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the override with the base context's configuration but restores the requested
        // uiMode, so only the ui mode differs from the base resources.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;

            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());

            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences mSharedPreferences = c.t.j.a(newBase);
        // A stored value longer than two characters is cut to its first two, e.g. "en_US" becomes
        // "en"; anything else falls back to the device's default language. The result goes to
        // e.d.b.b.a.N along with newBase.
        String languageToLoad = mSharedPreferences.getString("ST_LANGUAGE", "");
        if(!languageToLoad.isEmpty() && languageToLoad.length() > 2){
            languageToLoad = languageToLoad.substring(0, 2);
        }else{
            languageToLoad = Locale.getDefault().getLanguage();
        }
        Context context = e.d.b.b.a.N(newBase, languageToLoad);
        super.attachBaseContext(context);
    }

    @Override
    public void onFoodChecked(int position, boolean isCheck) {

    }

    /**
     * Resets selectedFlags to all false, then marks and collects each id in foodIds. A non-numeric
     * or out-of-range id throws and stops parsing, but foods added before it are kept. A blank
     * string gives an empty list. The result is ordered by type, then by id.
     */
    public List<FoodItem> buildFoodList(String foodIds){
        List<FoodItem> fList = new ArrayList<>();
        selectedFlags = new boolean[42];
        for (int i = 0; i < 42; i++) {
            selectedFlags[i] = false;
        }
        if(!foodIds.trim().isEmpty()){
            try{
                String[] foodArr = foodIds.split(",");
                for (int i = 0; i < foodArr.length; i++) {
                    int foodId = Integer.parseInt(foodArr[i]);
                    fList.add(allFoods.get(foodId));
                    selectedFlags[foodId] = true;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        Collections.sort(fList, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                FoodItem first = (FoodItem) a;
                FoodItem second = (FoodItem) b;
                // E.g. items of types 2 and 1 put the type-1 item first; equal types fall back to
                // ascending id.
                return (second.type != first.type) ? (first.type - second.type) : (first.id - second.id);
            }
        });
        return fList;
    }

    @Override
    public void onFoodDeleted(int position) {
        // Only clears the flag; the next saveMenu, or the next trip to SelectFoodActivity, leaves
        // this index out.
        selectedFlags[position] = false;
    }

    @Override
    public void onCategoryAdd(int category) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used by both SelectFoodActivity launches. The returned
        // CUSTOM_SELECTS array replaces the selection, and the list is rebuilt in ascending id
        // order without buildFoodList's type sort.
        if(resultCode == RESULT_OK && requestCode == 1001){
            selectedFlags = data.getExtras().getBooleanArray("CUSTOM_SELECTS");
            foodList = new ArrayList<>();
            for (int i = 0; i < 42; i++) {
                if(selectedFlags[i]){
                    foodList.add(allFoods.get(i));
                }
            }
            adapter.replaceFoods(foodList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_finish:
                // Both branches mark the day's status as 1 before leaving; with the interstitial,
                // closing waits for onResume.
                if (interstitialAd != null && interstitialAd.a()) {
                    workoutDb.setNutritionStatus(plan.date, 1);
                    finishOnResume = true;
                    interstitialAd.f();
                } else {
                    workoutDb.setNutritionStatus(plan.date, 1);
                    finish();
                }
                break;
            case R.id.txt_custom_menu:
                Intent intent = new Intent(NutritionFoodActivity.this, SelectFoodActivity.class);
                // The same extras bundle, still holding NUTRITION, is forwarded with the current
                // flags under SELECTED.
                extras.putBooleanArray("SELECTED", selectedFlags);
                intent.putExtras(extras);
                startActivityForResult(intent, 1001);
                break;
            case R.id.txt_use_menu:
                // Saves the proposed menu; generateRandomMenu then sees a non-empty list and
                // switches to the finish state, even when saving failed validation.
                saveMenu();
                generateRandomMenu();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_nutrition_food, menu);
        this.menu = menu;
        // Hide the edit action while the plan has no saved foods; saveMenu shows it once a valid
        // menu is stored.
        if(plan != null && plan.nutritionIds.isEmpty())
            menu.findItem(R.id.action_save).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_add:
                Intent intent = new Intent(NutritionFoodActivity.this, SelectFoodActivity.class);
                extras.putBooleanArray("SELECTED", selectedFlags);
                intent.putExtras(extras);
                startActivityForResult(intent, 1001);
                return true;
            case R.id.action_save:
                // The same item toggles between edit and save; entering edit shows the add action
                // and puts the adapter in mode 1.
                editing = !editing;
                if(editing) {
                    btnFinish.setVisibility(View.GONE);
                    menu.findItem(R.id.action_add).setVisible(true);
                    item.setTitle(R.string.txt_save);
                    adapter.setMode(1);

                }else{
                    if(saveMenu()){
                        btnFinish.setVisibility(View.VISIBLE);
                        menu.findItem(R.id.action_add).setVisible(false);
                        adapter.setMode(0);
                        item.setTitle(R.string.txt_edit);
                    }else{
                        btnFinish.setVisibility(View.GONE);
                        menu.findItem(R.id.action_add).setVisible(true);
                        editing = !editing;
                        adapter.setMode(1);
                        item.setTitle(R.string.txt_save);
                    }
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
