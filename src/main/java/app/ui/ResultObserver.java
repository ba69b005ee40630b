/*
 * A single LiveData observer whose kind, fixed at construction, decides how each emitted value is
 * cast and which screen it updates. Depending on kind, a value sets the food-detail status icon,
 * shows an item count as a subtitle, fills nutrient rows, refills meal or food lists and sums
 * their macros, shows or hides a native ad container, rebuilds day-grouped history sections with
 * calendar marks, or shows calories against a goal. Target and value must match the types the
 * chosen branch casts to. Every kind outside 1 to 11, 0 included, takes the default
 * BoardingActivity ad branch.
 */
package app.ui;

import app.ui.listeners.ReminderAdapter;

import androidx.appcompat.app.ActionBar;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.ui.adapter.MultiTypeAdapter;

import ads.AdsManager;

import decorator.HistoryDayDecorator;

import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodListAdapter;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodSearchActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.LearnMoreActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.LogMealActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.MyFoodActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.home.HomeFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.onboarding.BoardingActivity;
import com.talnotec.loseweight.kickboxing.model.DayMeal;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.platform.model.Serving;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class ResultObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged; no other state changes after construction.
     */
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object v) {
        Object t = this.target;
        switch (this.kind) {
            case 1:
                Boolean bool = (Boolean)v;
                int option = FoodDetailActivity.OPTION_NONE;
                FoodDetailActivity foodDetailActivity = (FoodDetailActivity)t;
                // A null value leaves both the initialized flag and the icon as they were.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        foodDetailActivity.initialized = true;
                        foodDetailActivity.binding.statusIcon.setImageResource(2131231109);
                    } else {
                        foodDetailActivity.initialized = false;
                        foodDetailActivity.binding.statusIcon.setImageResource(2131231110);
                    }
                }
                break;
            case 2:
                List<Food> arrayList = (List)v;
                ActionBar selectionTitle = ((FoodSearchActivity)t).tabNavigator;
                // With three foods, the subtitle reads "Added 3 items"; if the action bar is null,
                // nothing changes.
                if (selectionTitle != null) {
                    selectionTitle.setSubtitle("Added " + arrayList.size() + " items");
                }
                return;
            case 3:
                DayMeal dayMeal = (DayMeal)v;
                LearnMoreActivity me = (LearnMoreActivity)t;
                // A null day meal leaves all nine rows unchanged; when present, values go to slots
                // 0 to 8 in this fixed order.
                if (dayMeal != null) {
                    me.nutrientAdapter.setValue(dayMeal.getDay_protein(), 0);
                    me.nutrientAdapter.setValue(dayMeal.getDay_fiber(), 1);
                    me.nutrientAdapter.setValue(dayMeal.getDay_potassium(), 2);
                    // Four values are scaled before display: vitamin A by 9, vitamin C by 0.9,
                    // calcium by 0.13 and iron by 0.18, so calcium 500 shows as 65.
                    me.nutrientAdapter.setValue(dayMeal.getDay_vitamin_a() * 9.0f, 3);
                    me.nutrientAdapter.setValue(dayMeal.getDay_vitamin_c() * 0.9f, 4);
                    me.nutrientAdapter.setValue(dayMeal.getDay_calcium() * 0.13f, 5);
                    me.nutrientAdapter.setValue(dayMeal.getDay_iron() * 0.18f, 6);
                    me.nutrientAdapter.setValue(dayMeal.getDay_saturated_fat(), 7);
                    me.nutrientAdapter.setValue(dayMeal.getDay_sodium(), 8);
                    Log.d("HAHA", "Sodium =" + dayMeal.getDay_sodium());
                } else {
                    int requestCode = LearnMoreActivity.DEFAULT_OPTION;
                }
                return;
            case 4:
                List arrayList2 = (List)v;
                LogMealActivity logMealActivity = (LogMealActivity)t;
                ReminderAdapter reminderAdapter = logMealActivity.mealAdapter;
                // The adapter's own list is cleared and refilled in place, which needs items to be
                // an ArrayList, and then notified.
                ArrayList mealItems = (ArrayList) reminderAdapter.items;
                mealItems.clear();
                mealItems.addAll(arrayList2);
                reminderAdapter.notifyDataSetChanged();
                // Totals restart at zero, so each emission is summed from scratch rather than
                // added onto the previous list's totals. Calories are then shown rounded to whole
                // numbers and the macros to one decimal.
                logMealActivity.totalCalories = 0.0f;
                logMealActivity.totalFat = 0.0f;
                logMealActivity.totalProtein = 0.0f;
                logMealActivity.totalCarbs = 0.0f;
                for (int i = 0; i < arrayList2.size(); i++) {
                    float scale = ((Food) arrayList2.get(i)).scale;
                    Food food = (Food) arrayList2.get(i);
                    if (food != null) {
                        // Only the first serving counts, which requires each food to have at least
                        // one, and each present nutrient is multiplied by the food's scale; carbs
                        // 20 at scale 1.5 add 30. Null nutrient values are skipped.
                        Serving serving = (Serving) food.getServings().get(0);
                        if (serving.getCarbohydrate() != null) {
                            logMealActivity.totalCarbs = serving.getCarbohydrate().floatValue() * scale + logMealActivity.totalCarbs;
                        }
                        if (serving.getProtein() != null) {
                            logMealActivity.totalProtein = serving.getProtein().floatValue() * scale + logMealActivity.totalProtein;
                        }
                        if (serving.getFat() != null) {
                            logMealActivity.totalFat = serving.getFat().floatValue() * scale + logMealActivity.totalFat;
                        }
                        if (serving.getCalories() != null) {
                            logMealActivity.totalCalories = serving.getCalories().floatValue() * scale + logMealActivity.totalCalories;
                        }
                    }
                }
                ((TextView) logMealActivity.binding.caloriesText).setText(logMealActivity.getText(2131952302) + " : " + String.format("%.0f Cal", Float.valueOf(logMealActivity.totalCalories)));
                ((TextView) logMealActivity.binding.macrosText)
                        .setText(String.format("Carb: %.1fg | Fat: %.1fg | Protein: %.1fg", Float.valueOf(logMealActivity.totalCarbs), Float.valueOf(logMealActivity.totalFat), Float.valueOf(logMealActivity.totalProtein)));
                break;
            case 5:
                List<Food> arrayList3 = (List)v;
                FoodListAdapter foodAdapter = ((MyFoodActivity)t).foodAdapter;
                // Replaces the whole list, so foods missing from the new value disappear from the
                // screen.
                foodAdapter.items.clear();
                foodAdapter.items.addAll(arrayList3);
                foodAdapter.notifyDataSetChanged();
                return;
            case 6:
                List<Food> arrayList4 = (List)v;
                int myFoodRequestCode = MyFoodActivity.DEFAULT_OPTION;
                // Same refill as kind 5, but the target here is the adapter itself.
                FoodListAdapter listAdapter = (FoodListAdapter)t;
                listAdapter.items.clear();
                listAdapter.items.addAll(arrayList4);
                listAdapter.notifyDataSetChanged();
                return;
            case 7:
                NativeAd nativeAd = (NativeAd)v;
                UserFirstSetupActivity userFirstSetupActivity = (UserFirstSetupActivity)t;
                // A null ad hides the container (8 is GONE); a non-null ad is drawn into the
                // container using layout 2131558652.
                if (nativeAd != null) {
                    int startPage = UserFirstSetupActivity.START_PAGE;
                    Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
                    AdsManager.getInstance();
                    AdsManager.showNativeAd(userFirstSetupActivity, nativeAd, 2131558652, (FrameLayout) userFirstSetupActivity.binding.adContainer);
                } else {
                    ((FrameLayout) userFirstSetupActivity.binding.adContainer).setVisibility(8);
                }
                return;
            case 8:
                List<HistoryItem> items = (List)v;
                HistoryActivity historyActivity = (HistoryActivity)t;
                // The progress bar is hidden whichever branch follows, including an empty list.
                historyActivity.binding.progressBar.setVisibility(8);
                if (items.size() > 0) {
                    historyActivity.binding.titleView.setVisibility(8);
                    // Old sections are removed before rebuilding, so repeated emissions do not
                    // stack duplicate days.
                    historyActivity.historyAdapter.removeAllSections();
                    // Group the entries by day
                    TreeMap<Long, List<HistoryItem>> byDay = new TreeMap<>();
                    for (HistoryItem item : items) {
                        // Each date is a day count since the epoch, as the DAYS-to-millis
                        // conversion below shows; items sharing a count land in one group, and
                        // TreeMap keeps the groups in ascending order.
                        long date = item.getDate();
                        if (!byDay.containsKey(date)) {
                            byDay.put(date, new ArrayList<>());
                        }
                        byDay.get(date).add(item);
                    }
                    ArrayList<List<HistoryItem>> items2 = new ArrayList<>(byDay.values());
                    // Values come in ascending date order, so reversing them puts the newest day
                    // first.
                    Collections.reverse(items2);
                    ArrayList<CalendarDay> list = new ArrayList<>();
                    for (List<HistoryItem> dayItems : items2) {
                        Long dateLong = Calendar.getInstance().getTimeInMillis();
                        if (dayItems.size() > 0) {
                            // A day count of 19000 becomes 19000 × 86,400,000 = 1,641,600,000,000
                            // ms.
                            dateLong = TimeUnit.DAYS.toMillis(dayItems.get(0).getDate());
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(dateLong);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
                        int year = calendar.get(1);
                        int month = calendar.get(2);
                        int day = calendar.get(5);
                        // CalendarDay takes Calendar's zero-based month as it is.
                        list.add(CalendarDay.from(year, month, day));
                        // The header is the day's millis formatted by the activity's date format,
                        // and items inside a section keep their order from the emitted list.
                        historyActivity.historyAdapter.addSection(new MultiTypeAdapter(historyActivity.getDateFormat().format(dateLong), dayItems, historyActivity));
                    }
                    // The decorator receives the same days as the sections, newest first.
                    HistoryDayDecorator decorator = new HistoryDayDecorator(historyActivity, list);
                    MaterialCalendarView materialCalendarView = historyActivity.binding.calendarView;
                    materialCalendarView.addDecorator(decorator);
                    historyActivity.historyAdapter.notifyDataSetChanged();
                } else {
                    // An empty list clears the calendar marks and sections and shows the title
                    // view (0 is VISIBLE).
                    MaterialCalendarView materialCalendarView2 = historyActivity.binding.calendarView;
                    materialCalendarView2.removeDecorators();
                    historyActivity.historyAdapter.removeAllSections();
                    historyActivity.historyAdapter.notifyDataSetChanged();
                    historyActivity.binding.titleView.setVisibility(0);
                }
                break;
            case 9:
                // Repeats the kind 8 steps, but on the fragment's binding and adapter.
                List<HistoryItem> items3 = (List)v;
                HistoryFragment historyFragment = (HistoryFragment)t;
                historyFragment.binding.progressBar.setVisibility(8);
                if (items3.size() > 0) {
                    historyFragment.binding.titleView.setVisibility(8);
                    historyFragment.historyAdapter.removeAllSections();
                    // Group the entries by day
                    TreeMap<Long, List<HistoryItem>> byDay2 = new TreeMap<>();
                    for (HistoryItem item2 : items3) {
                        long date2 = item2.getDate();
                        if (!byDay2.containsKey(date2)) {
                            byDay2.put(date2, new ArrayList<>());
                        }
                        byDay2.get(date2).add(item2);
                    }
                    ArrayList<List<HistoryItem>> items4 = new ArrayList<>(byDay2.values());
                    // Reversing the ascending day groups puts the newest day first.
                    Collections.reverse(items4);
                    ArrayList<CalendarDay> list2 = new ArrayList<>();
                    for (List<HistoryItem> items5 : items4) {
                        Long dateLong = Calendar.getInstance().getTimeInMillis();
                        if (items5.size() > 0) {
                            dateLong = TimeUnit.DAYS.toMillis(items5.get(0).getDate());
                        }
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTimeInMillis(dateLong);
                        int year2 = calendar2.get(1);
                        int month2 = calendar2.get(2);
                        int day2 = calendar2.get(5);
                        // CalendarDay takes Calendar's zero-based month as it is.
                        list2.add(CalendarDay.from(year2, month2, day2));
                        historyFragment.historyAdapter.addSection(new MultiTypeAdapter(historyFragment.getDateFormat().format(dateLong), items5, historyFragment));
                    }
                    HistoryDayDecorator decorator2 = new HistoryDayDecorator(historyFragment, list2);
                    MaterialCalendarView materialCalendarView3 = historyFragment.binding.calendarView;
                    materialCalendarView3.addDecorator(decorator2);
                    historyFragment.historyAdapter.notifyDataSetChanged();
                } else {
                    MaterialCalendarView materialCalendarView4 = historyFragment.binding.calendarView;
                    materialCalendarView4.removeDecorators();
                    historyFragment.historyAdapter.removeAllSections();
                    historyFragment.historyAdapter.notifyDataSetChanged();
                    historyFragment.binding.titleView.setVisibility(0);
                }
                break;
            case 10:
                DayMeal dayMeal2 = (DayMeal)v;
                HomeFragment homeFragment = (HomeFragment)t;
                // Energy 1234.6 with a goal of 2000 shows "1235/2000 Cal"; a null day meal shows
                // "0/2000 Cal".
                if (dayMeal2 != null) {
                    ((TextView) homeFragment.binding.caloriesText)
                            .setText(String.format("%.0f/%d Cal", Float.valueOf(dayMeal2.getDay_energy()), Integer.valueOf(homeFragment.settings.getCalorieGoal())));
                } else {
                    ((TextView) homeFragment.binding.caloriesText).setText(String.format("0/%d Cal", Integer.valueOf(homeFragment.settings.getCalorieGoal())));
                }
                return;
            case 11:
                NativeAd nativeAd2 = (NativeAd)v;
                LanguageFirstOpenActivity languageFirstOpenActivity = (LanguageFirstOpenActivity)t;
                // Unlike kind 7, this branch makes the container visible before filling it with
                // layout 2131558651; a null ad hides it.
                if (nativeAd2 != null) {
                    ((FrameLayout) languageFirstOpenActivity.binding.adContainer).setVisibility(0);
                    AdsManager.getInstance();
                    AdsManager.showNativeAd(languageFirstOpenActivity, nativeAd2, 2131558651, (FrameLayout) languageFirstOpenActivity.binding.adContainer);
                } else {
                    ((FrameLayout) languageFirstOpenActivity.binding.adContainer).setVisibility(8);
                }
                return;
            // Reached by kind 0 and by any kind above 11, not only by unlisted leftovers.
            default:
                NativeAd nativeAd3 = (NativeAd)v;
                BoardingActivity boardingActivity = (BoardingActivity)t;
                // Same show-or-hide handling as kind 11, using layout 2131558652.
                if (nativeAd3 != null) {
                    ((FrameLayout) boardingActivity.binding.adContainer).setVisibility(0);
                    AdsManager.getInstance();
                    AdsManager
                            .showNativeAd(boardingActivity, nativeAd3, 2131558652, (FrameLayout) boardingActivity.binding.adContainer);
                } else {
                    ((FrameLayout) boardingActivity.binding.adContainer).setVisibility(8);
                }
                return;
        }
    }
}
