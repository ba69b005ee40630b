package app.ui.listeners

import config.RemoteConfigHelper
import callbacks.DeleteWorkoutListener
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import app.ui.adapter.CategoryProgressViewHolder
import app.ui.adapter.ExerciseViewHolder2
import app.ui.adapter.PreviewViewHolder
import app.ui.adapter.WeekGoalAdapter
import app.ui.adapter.WeekViewHolder
import app.dialog.PickerDialogFragment
import app.dialog.RepsDialogFragment
import app.workout.data.WorkoutDatabase
import app.workout.listeners.CustomWorkoutDialogListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.DietActivity
import com.talnotec.loseweight.kickboxing.activity.RestTimeActivity
import com.talnotec.loseweight.kickboxing.activity.ShoppingListActivity
import com.talnotec.loseweight.kickboxing.activity.SplashActivity
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity
import com.talnotec.loseweight.kickboxing.activity.ui.food.AddFoodActivity
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodActivity
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodFragment
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodNavigationAction
import com.talnotec.loseweight.kickboxing.activity.ui.food.GoToWeekListener
import com.talnotec.loseweight.kickboxing.activity.ui.food.LearnMoreActivity
import com.talnotec.loseweight.kickboxing.activity.ui.food.MyFoodActivity
import com.talnotec.loseweight.kickboxing.activity.ui.food.NoOpDialogListener
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity
import com.talnotec.loseweight.kickboxing.activity.ui.home.HomeFragment
import com.talnotec.loseweight.kickboxing.activity.ui.language.LanguageFirstOpenActivity
import com.talnotec.loseweight.kickboxing.activity.ui.onboarding.BoardingActivity
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity
import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.SetGoalActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity
import com.talnotec.loseweight.kickboxing.customui.CustomPreference
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager
import com.talnotec.loseweight.kickboxing.fragment.BMIFragment
import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment
import com.talnotec.loseweight.kickboxing.model.CategoryObject
import model.Exercise
import com.talnotec.loseweight.kickboxing.model.ExerciseSet
import com.talnotec.loseweight.kickboxing.model.Workout
import com.talnotec.loseweight.kickboxing.receiver.AlarmReceiver
import boarding.AdLoadListener as AdListener
import ads.AdsManager
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import java.util.Calendar

/**
 * Click listener shared by many screens: [kind] selects which handler runs and [target] is the
 * object that handler acts on.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Picks one handler by kind, casts target to the type that handler expects, and usually
     * branches again on the id of the clicked view. A target of the wrong type makes the Kotlin
     * cast throw ClassCastException. Kinds 4, 5 and 11 to 13 have no branch of their own, so they
     * fall through to the last branch with every other unlisted kind.
     */
    override fun onClick(v: View) {
        // kind is a constructor value, so one dispatcher instance always runs the same branch for
        // every view it is attached to.
        when (kind) {
            0 -> {
                // Kind 0 serves the BMI screen; a click on a view whose id is not listed below
                // does nothing.
                val fragment = target as BMIFragment
                val id = v.id
                if (id == R.id.weightButton || id == R.id.newBMIButton || id == R.id.fab) {
                    // Three different buttons open the same weight entry dialog, tagged
                    // "enter_weight", on the hosting activity's fragment manager.
                    RepsDialogFragment().show(fragment.requireActivity().getSupportFragmentManager(), "enter_weight")
                } else if (id == R.id.male) {
                    // The male, female and other views pass indexes 0, 1 and 2 to the selector,
                    // and each is followed by a refresh of the fragment.
                    fragment.selector.select(0)
                    fragment.refresh()
                } else if (id == R.id.female) {
                    fragment.selector.select(1)
                    fragment.refresh()
                } else if (id == R.id.other) {
                    fragment.selector.select(2)
                    fragment.refresh()
                } else if (id == R.id.male_check) {
                    // The two check views set the selector flag, true for male_check and false for
                    // female_check. The tick listener is optional, so it is notified only when
                    // set, and always before the refresh.
                    fragment.selector.setFlag(true)
                    val listener = fragment.tickListener
                    if (listener != null) listener.onUpdate()
                    fragment.refresh()
                } else if (id == R.id.female_check) {
                    fragment.selector.setFlag(false)
                    val listener = fragment.tickListener
                    if (listener != null) listener.onUpdate()
                    fragment.refresh()
                }
            }
            // Kind 1 hands the click, with the same view, to the fragment's own onClick.
            1 -> (target as ExerciseFragment).onClick(v)
            2 -> {
                // Kind 2 opens a time picker preset to the current hour and minute. The final true
                // selects 24-hour mode. The chosen time goes to TimeSetListener(fragment, 0).
                val fragment = target as ReminderFragment
                val timePicker = TimePickerDialog(fragment.requireActivity(),
                    TimeSetListener(fragment, 0),
                    Calendar.getInstance()[Calendar.HOUR_OF_DAY],
                    Calendar.getInstance()[Calendar.MINUTE],
                    true
                )
                timePicker.show()
            }
            // Kind 3 forwards the click to the rest fragment.
            3 -> (target as RestFragment).onClick(v)
            6 -> {
                // Kind 6 logs an analytics event, then opens LearnMoreActivity with the food
                // screen's currentDay under the "DATE" extra.
                val activity = target as FoodActivity
                FirebaseAnalytics.getInstance(activity).logEvent("click_learn_more_scr_food", Bundle())
                val intent = Intent(activity, LearnMoreActivity::class.java)
                intent.putExtra("DATE", activity.currentDay)
                activity.startActivity(intent)
            }
            7 -> {
                // Kinds 7 and 8 both open AddFoodActivity; they differ only in whether a fragment
                // or an activity starts it.
                val fragment = target as FoodFragment
                fragment.startActivity(Intent(fragment.requireActivity(), AddFoodActivity::class.java))
            }
            8 -> {
                val activity = target as MyFoodActivity
                activity.startActivity(Intent(activity, AddFoodActivity::class.java))
            }
            9 -> {
                // Kind 9 logs the analytics event before it opens the shopping list.
                val activity = target as DietActivity
                FirebaseAnalytics.getInstance(activity).logEvent("click_shopping_list_scr_diet", Bundle())
                activity.startActivity(Intent(activity, ShoppingListActivity::class.java))
            }
            10 -> {
                // Kind 10 only writes OK_SPLASH as false and starts no screen. commit writes
                // synchronously and returns a success flag, which is not checked here.
                val activity = target as SplashActivity
                val editor = activity.splashState.editor as SharedPreferences.Editor
                editor.putBoolean("OK_SPLASH", false)
                editor.commit()
            }
            14 -> {
                // Kind 14 is the next button of the five-page setup flow. Pages 0 to 3 advance to
                // the next page, and page 4 or any later value finishes setup in the else branch.
                // The step label shows currentPage + 1 out of 5.
                val activity = target as UserFirstSetupActivity
                FirebaseAnalytics.getInstance(activity).logEvent("click_next_scr_setup", Bundle())
                // Only page 2 checks and saves body measurements; the other pages advance without
                // any check.
                if (activity.currentPage < 4) {
                    if (activity.currentPage == 2) {
                        val viewModel = activity.viewModel
                        // The view model is force-unwrapped, so a null view model throws here.
                        val useMetric = viewModel!!.isMetric
                        var weight = viewModel.weight
                        // In imperial mode the weight is taken as pounds and converted to
                        // kilograms: 150 lb gives about 68.04 kg.
                        if (!useMetric) weight *= 0.453592f
                        // Metric height is height1 in centimetres. In imperial mode height1 is
                        // feet and height2 is inches: 5 ft 10 in gives 10 × 2.54 + 5 × 30.48 =
                        // 177.8 cm.
                        val height = if (useMetric) viewModel.height1
                        else (viewModel.height2 * 2.54 + viewModel.height1 * 30.48).toFloat()

                        // Weight is checked before height, with inclusive limits of 15 to 200 kg
                        // and 80 to 250 cm. A failure shows a toast with the converted value and
                        // returns before currentPage changes, so the user stays on the page. For
                        // example, 500 lb is about 226.8 kg and is rejected.
                        when {
                            weight < 15.0f || weight > 200.0f -> {
                                Toast.makeText(activity, activity.getString(R.string.txt_enter_weight_less) + weight, Toast.LENGTH_SHORT).show()
                                return
                            }
                            height < 80.0f || height > 250.0f -> {
                                Toast.makeText(activity, activity.getString(R.string.txt_enter_height_less) + " " + height, Toast.LENGTH_SHORT).show()
                                return
                            }
                            else -> {
                                // The unit flag and the height are saved only after both checks
                                // pass. The height is computed again from the view model with the
                                // same formula used in the check.
                                activity.userProfile.setMetric(useMetric)
                                val vm = activity.viewModel
                                activity.userProfile.saveHeight(
                                    if (vm!!.isMetric) vm.height1
                                    else (vm.height2 * 2.54 + vm.height1 * 30.48).toFloat()
                                )

                                // The weight is also recomputed from the view model with the same
                                // pound conversion used in the check.
                                val b = activity.viewModel!!.isMetric
                                var w = activity.viewModel!!.weight
                                if (!b) w *= 0.453592f
                                // w is already in kilograms, so it is stored as it is: 154 lb
                                // is stored as about 69.85.
                                val finalWeight = w
                                // The weight is written straight to CURRENT_WEIGHT through the
                                // profile's editor and committed synchronously.
                                val ed = activity.userProfile.editor as SharedPreferences.Editor
                                ed.putFloat("CURRENT_WEIGHT", finalWeight)
                                ed.commit()
                            }
                        }
                    }

                    // The page is advanced only after any check has passed, so the ad, banner,
                    // label and pager below all work with the new page number.
                    activity.currentPage++
                    if (activity.userProfile.isFirstRun && activity.userProfile.shouldShowAds() &&
                        RemoteConfigHelper.getInstance().isEnabled("native_step")
                    ) {
                        // A native ad is requested only when all three conditions hold: first run,
                        // ads allowed by the profile, and the remote flag "native_step" turned on.
                        // AdListener(activity, 0) receives the load result.
                        AdsManager.getInstance().loadAd(activity,
                            "ca-app-pub-0000000000000000/0000000001",
                            "ca-app-pub-0000000000000000/0000000002",
                            "ca-app-pub-0000000000000000/0000000003",
                            AdListener(activity, 0)
                        )
                    }
                    // The banner load runs on every advance, whether or not the native ad was
                    // requested.
                    activity.loadBannerAd()
                    (activity.binding!!.stepLabel as TextView).setText(activity.getString(R.string.txt_step) + " " + (activity.currentPage + 1) + "/5")
                    (activity.binding!!.viewPager as CustomViewPager).setCurrentItem(activity.currentPage)
                } else {
                    // remindTime stays empty unless the reminder page is finished, so the "Remind"
                    // analytics value is an empty string in that case.
                    var remindTime = ""
                    if (activity.currentPage == 4) {
                        // On page 4 a reminder record is built as an ExerciseSet with fixed
                        // restSeconds and reps values. Its name is the chosen time as "HH:MM", so
                        // hour 7 and minute 5 become "07:05".
                        val exercise = ExerciseSet()
                        exercise.restSeconds = 1
                        exercise.reps = 127
                        remindTime = String.format("%02d:%02d", activity.viewModel!!.hour, activity.viewModel!!.minute)
                        exercise.name = String.format("%02d:%02d", activity.viewModel!!.hour, activity.viewModel!!.minute)
                        // The value returned by insertReminder is stored in sets before setAlarms
                        // is called, so the alarm code receives the record with that value already
                        // filled in.
                        exercise.sets = WorkoutDatabase.openDatabase(activity).insertReminder(exercise)
                        AlarmReceiver.setAlarms(activity, exercise)
                        val reminderEditor = activity.userProfile.editor as SharedPreferences.Editor
                        // IS_SET_REMINDER is set only when a reminder was actually inserted on
                        // page 4.
                        reminderEditor.putBoolean("IS_SET_REMINDER", true)
                        reminderEditor.commit()
                    }
                    val firstOpenEditor = activity.userProfile.editor as SharedPreferences.Editor
                    // IS_FIRST_OPEN is cleared before the analytics event and the permission step,
                    // so it is already saved even if setup does not finish in this click.
                    firstOpenEditor.putBoolean("IS_FIRST_OPEN", false)
                    firstOpenEditor.commit()

                    // In the finish event, a gender value of 1 is reported as "Female" and any
                    // other value as "Male". Stored age, height and workout level are read back
                    // with the defaults "0", 175.0 and 10. Integer.valueOf throws
                    // NumberFormatException if the stored USER_AGE is not a number.
                    val params = Bundle()
                    params.putString("Gender", if (activity.userProfile.getUserGender() == 1) "Female" else "Male")
                    params.putInt("YearOld",
                        Integer.valueOf((activity.userProfile.preferences as SharedPreferences).getString("USER_AGE", "0")))
                    params.putFloat("Weight", activity.userProfile.getWeight())
                    params.putFloat("Height", (activity.userProfile.preferences as SharedPreferences).getFloat("CURRENT_HEIGHT", 175.0f))
                    params.putInt("TimeWorkoutLevel", (activity.userProfile.preferences as SharedPreferences).getInt("TIME_WORKOUT_LEVEL", 10))
                    params.putString("Remind", remindTime)
                    FirebaseAnalytics.getInstance(activity).logEvent("scr_setup_finish", params)

                    // On API 33 and above, this branch requests POST_NOTIFICATIONS with request
                    // code 1111 when it is not granted, and calls finishSetup when it is.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // 0 is the value of PackageManager.PERMISSION_GRANTED, so any other result
                        // means notifications are not yet allowed.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                            ActivityCompat.requestPermissions(activity, arrayOf<String>("android.permission.POST_NOTIFICATIONS"), 1111)
                        } else {
                            activity.finishSetup()
                        }
                    } else {
                        // Before API 33 notifications need no runtime permission, so setup
                        // finishes at once.
                        activity.finishSetup()
                    }
                }
            }
            15 -> {
                // Kind 15 serves the home screen. Two buttons move through navigation-graph
                // actions on the NavController found from the clicked view, and the favorites
                // button opens HistoryActivity.
                val fragment = target as HomeFragment
                val id = v.id
                if (id == R.id.btn_edit) {
                    Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_navigation_setting_fragement, null)
                } else if (id == R.id.layout_meal) {
                    Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_navigation_diet, null)
                } else if (id == R.id.btn_favorites) {
                    fragment.startActivity(Intent(fragment.requireActivity(), HistoryActivity::class.java))
                }
            }
            16 -> {
                // Kind 16 confirms the first-run language choice. The language is saved and logged
                // only when the selection is non-empty; with an empty selection the flow still
                // goes on to onboarding.
                val activity = target as LanguageFirstOpenActivity
                if (!activity.languageSelector.selectedLanguage().isEmpty()) {
                    val language = activity.languageSelector.selectedLanguage()
                    val editor = activity.settings.editor as SharedPreferences.Editor
                    editor.putString("ST_LANGUAGE", language)
                    editor.commit()
                    val params = Bundle()
                    params.putString("language_code", activity.languageSelector.selectedLanguage())
                    FirebaseAnalytics.getInstance(activity).logEvent("click_choice_scr_language", params)
                }
                val intent = Intent(activity, BoardingActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts onboarding in a fresh task, so pressing
                // back there cannot return to the language screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                // The repository's nativeLanguageAd LiveData is cleared before this activity
                // finishes. Assigning value directly requires the main thread, which is where
                // click callbacks run.
                val app = activity.applicationContext as FitnessApplication
                (app.appRepository!!.nativeLanguageAd as MutableLiveData<Any?>).value = null
                activity.finish()
            }
            // Kind 17 forwards the click to the premium screen.
            17 -> (target as PremiumActivity).onClick(v)
            18 -> {
                val activity = target as SetGoalActivity
                // Kind 18 saves the weekly goal and the first day of the week with separate
                // synchronous commits. It then returns RESULT_OK on the activity's own launching
                // intent with RESULT set to false, and finishes.
                val goalEditor = activity.spHelper.editor as SharedPreferences.Editor
                goalEditor.putInt("GOAL_OF_WEEK", activity.goalOfWeek)
                goalEditor.commit()
                val dayEditor = activity.spHelper.editor as SharedPreferences.Editor
                dayEditor.putInt("FIRST_DAY_OF_WEEK", activity.firstDayOfWeek)
                dayEditor.commit()
                val intent = activity.getIntent()
                intent.putExtra("RESULT", false)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Kind 19 forwards the click to the done screen.
            19 -> (target as DoneActivity).onClick(v)
            20 -> {
                // Kind 20 builds the create-workout dialog. Its picker runs from 1 to 60, starts
                // at 28 and wraps around. Blocking descendant focus keeps the picker's inner text
                // field from taking focus, so values are chosen by scrolling.
                val activity = target as MyWorkoutActivity
                val builder = AlertDialogBuilder(activity)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_workout, null as ViewGroup?)
                val picker = view.findViewById<NumberPicker>(R.id.number_picker)
                picker.setSaveFromParentEnabled(false)
                picker.setSaveEnabled(true)
                picker.setMinValue(1)
                picker.setMaxValue(60)
                picker.setValue(28)
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                picker.setWrapSelectorWheel(true)
                val text = view.findViewById<EditText>(R.id.edt_name)
                builder.setView(view)
                // The positive button gets NoOpDialogListener(1). The name field, picker, activity
                // and dialog are handed to CustomWorkoutDialogListener.
                builder.setPositiveButton(activity.getString(R.string.txt_save), NoOpDialogListener(1))
                builder.setNegativeButton(activity.getString(R.string.txt_cancel), null)
                val dialog = builder.create()
                // The show listener is attached before show(), so it runs when the dialog first
                // appears.
                dialog.setOnShowListener(CustomWorkoutDialogListener(text, picker, activity, dialog))
                dialog.show()
            }
            21 -> {
                // Kind 21 starts a previewed workout. Resume sets START to the saved progress and
                // restart sets it to 0; any other view keeps whatever START the extras already
                // held.
                val activity = target as PreviewActivity
                val id = v.id
                if (id == R.id.btnResume) {
                    activity.extras.putInt("START", activity.savedProgress)
                } else if (id == R.id.btn_restart) {
                    activity.extras.putInt("START", 0)
                }
                // On first run with "inter_start" enabled, an interstitial is shown with
                // FoodNavigationAction(activity, 2) as its callback, and this branch does not
                // start WorkoutActivity. Otherwise the current day's Workout, days[dayIndex], is
                // added as PLAN_OBJECT and WorkoutActivity gets all the extras.
                if (activity.settings.isFirstRun && RemoteConfigHelper.getInstance().isEnabled("inter_start")) {
                    AdsManager.getInstance().showInterstitial(activity,
                        FoodNavigationAction(activity, 2))
                } else {
                    val planData = activity.planData
                    activity.extras.putParcelable("PLAN_OBJECT",
                        (planData!!.days as ArrayList<*>)[planData.dayIndex] as Workout)
                    val intent = Intent(activity, WorkoutActivity::class.java)
                    intent.putExtras(activity.extras)
                    activity.startActivity(intent)
                }
            }
            22 -> {
                // Kind 22 opens the day whose index equals completedDays.
                val activity = target as WeekActivity
                activity.openDay(activity.completedDays)
            }
            23 -> {
                // Kind 23 opens HistoryActivity from the fragment that owns the week-goal adapter.
                val adapter = target as WeekGoalAdapter
                val fragment = adapter.weekGoalFragment
                fragment.startActivity(Intent(fragment.requireActivity(), HistoryActivity::class.java))
            }
            24 -> {
                // Kind 24 handles a row in the workout preview list. A position of -1 ends the
                // handler without action.
                val holder = target as PreviewViewHolder
                if (holder.adapterPosition() == -1) return
                val id = v.id
                val adapter = holder.previewAdapter
                // Tapping a row acts only in edit mode with a non-null callback. It records the
                // row as editIndex, then opens PickerDialogFragment with that step under "ACTION".
                // The done and cancel buttons of a PickerDialogFragment are handled by the final
                // branch of this class.
                if (id == R.id.clickView) {
                    if (adapter.editMode) {
                        val activity = adapter.callback
                        if (activity != null) {
                            val position = holder.adapterPosition()
                            val step = adapter.workoutData.getStep(holder.adapterPosition())
                            activity.editIndex = position
                            val editor = PickerDialogFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("ACTION", step)
                            editor.setArguments(bundle)
                            editor.show(activity.getSupportFragmentManager(), "ACTION_EDITOR")
                        }
                    }
                } else if (id == R.id.img_delete) {
                    // A step is deleted only while the day has more than one step. It is removed
                    // from days[dayIndex] at the row's position, and one removed item is reported
                    // to the adapter. With 3 steps, deleting position 1 leaves 2; with 1 step a
                    // toast is shown instead.
                    if (adapter.workoutData.getStepCount() > 1) {
                        val data = adapter.workoutData
                        val position = holder.adapterPosition()
                        ((data.days as ArrayList<*>)[data.dayIndex] as Workout).steps.removeAt(position)
                        adapter.notifyItemRangeRemoved(holder.adapterPosition(), 1)
                    } else {
                        Toast.makeText(adapter.host, "Need at least 1 exercise", Toast.LENGTH_SHORT).show()
                    }
                } else if (id == R.id.img_detail) {
                    // The step's type is used as an index into the exercises list. The detail
                    // screen is opened only when the callback is non-null, but adapter.host starts
                    // it.
                    val step = adapter.workoutData.getStep(holder.adapterPosition())
                    val data = adapter.workoutData
                    val exercise = (data.exercises as ArrayList<*>)[step.type] as Exercise
                    if (adapter.callback != null) {
                        val bundle = Bundle()
                        bundle.putParcelable("ExerciseObject", exercise)
                        val intent = Intent(adapter.host, ExerciseDetailActivity::class.java)
                        intent.putExtras(bundle)
                        adapter.host.startActivity(intent)
                    }
                }
            }
            25 -> {
                // Kind 25 handles a workout plan card. A position of -1 ends the handler;
                // otherwise the plan is read from the adapter's items at that position.
                val holder = target as CategoryProgressViewHolder
                if (holder.adapterPosition() == -1) return
                val adapter = holder.adapter
                val plan = adapter.items[holder.adapterPosition()] as CategoryObject
                val id = v.id
                if (id == R.id.move) {
                    // The cast is to a nullable type, so a null fragment skips the branch, while a
                    // non-null object of another type throws.
                    val activity = adapter.fragment as MyWorkoutActivity?
                    if (activity != null) {
                        val bundle = Bundle()
                        bundle.putParcelable("PLAN", plan)
                        // A plan with more than one day opens WeekActivity. A one-day plan opens
                        // RestTimeActivity with DAY_NUMBER 1 when its first day has no steps, and
                        // PreviewActivity with DAY_NUMBER 0 otherwise. A total of 0 or less does
                        // nothing. needRefresh is set before either single-day screen starts.
                        val days = plan.total
                        if (days > 1) {
                            val intent = Intent(activity, WeekActivity::class.java)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        } else if (days == 1) {
                            val workout = activity.planStore.getPlanDays(plan.plan)[0] as Workout
                            if (workout.steps.size == 0) {
                                activity.needRefresh = true
                                bundle.putInt("DAY_NUMBER", 1)
                                val intent = Intent(activity, RestTimeActivity::class.java)
                                intent.putExtras(bundle)
                                activity.startActivity(intent)
                            } else {
                                activity.needRefresh = true
                                val intent = Intent(activity, PreviewActivity::class.java)
                                bundle.putInt("DAY_NUMBER", 0)
                                intent.putExtras(bundle)
                                activity.startActivity(intent)
                            }
                        }
                    }
                } else if (id == R.id.remove) {
                    val activity = adapter.fragment as MyWorkoutActivity?
                    if (activity != null) {
                        // Deleting asks for confirmation first; only the OK button runs
                        // DeleteWorkoutListener with the plan id.
                        val planId = plan.id
                        val builder = AlertDialogBuilder(activity)
                        builder.setTitle(activity.getString(R.string.txt_delete_workout))
                        builder.setNegativeButton(activity.getString(android.R.string.cancel), null)
                        builder.setPositiveButton(activity.getString(android.R.string.ok), DeleteWorkoutListener(activity, planId, 1))
                        builder.show()
                    }
                } else if (id == R.id.img_edit) {
                    val activity = adapter.fragment as MyWorkoutActivity?
                    if (activity != null) {
                        // Editing marks the list for refresh and passes the plan id as CUSTOM_ID.
                        activity.needRefresh = true
                        val intent = Intent(activity, CustomMyWorkoutActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("CUSTOM_ID", plan.id)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }
            26 -> {
                // Kind 26 handles a row in the exercise picker. A premium exercise (premium == 1)
                // without a premium user shows a toast and opens PremiumActivity for a result with
                // request code 1111.
                val holder = target as ExerciseViewHolder2
                val position = holder.adapterPosition()
                if (position == -1) return
                val adapter = holder.adapter
                val exercise = adapter.items[position] as Exercise
                if (exercise.premium == 1 && !adapter.progressStore.isPremium()) {
                    Toast.makeText(adapter.activity, "Please join premium member!", Toast.LENGTH_SHORT).show()
                    if (adapter.parentActivity != null) {
                        adapter.parentActivity!!.startActivityForResult(
                            Intent(adapter.parentActivity, PremiumActivity::class.java),
                            1111)
                    }
                } else {
                    val id = v.id
                    if (id == R.id.clickView) {
                        // The checkbox is read before it flips, so an unticked row adds its
                        // exercise index and a ticked row removes it. For example, selected [3, 7]
                        // and unticking exercise 7 gives indexOf 1, removeAt(1), then [3] and the
                        // title "1 …".
                        if (!holder.checkBox.isChecked) {
                            if (adapter.parentActivity != null) {
                                adapter.parentActivity!!.selectedIndices.add(exercise.index)
                                if (adapter.parentActivity!!.selectionTitle != null) {
                                    adapter.parentActivity!!.selectionTitle!!.setTitle(adapter.parentActivity!!.selectedIndices.size.toString() + " " + adapter.parentActivity!!.getString(R.string.txt_exercise_selected))
                                }
                            }
                        } else if (adapter.parentActivity != null) {
                            // removeAt takes a position found by indexOf, which avoids mixing up
                            // an Int element and an Int position in this list.
                            val index = adapter.parentActivity!!.selectedIndices.indexOf(exercise.index)
                            if (index >= 0) {
                                adapter.parentActivity!!.selectedIndices.removeAt(index)
                            }
                            if (adapter.parentActivity!!.selectionTitle != null) {
                                adapter.parentActivity!!.selectionTitle!!.setTitle(adapter.parentActivity!!.selectedIndices.size.toString() + " " + adapter.parentActivity!!.getString(R.string.txt_exercise_selected))
                            }
                        }
                        // The flip happens after the selection list is updated, and
                        // adapter.checked, keyed by exercise index, stores the new state.
                        holder.checkBox.isChecked = !holder.checkBox.isChecked
                        adapter.checked[exercise.index] = holder.checkBox.isChecked()
                    } else if (id == R.id.img_detail) {
                        // The detail screen gets the entry at this exercise's index in the parent
                        // activity's exerciseList, not the adapter item itself.
                        val activity = adapter.parentActivity
                        if (activity != null) {
                            val index = exercise.index
                            val intent = Intent(activity, ExerciseDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("ExerciseObject", activity.exerciseList[index] as Parcelable)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            27 -> {
                // Kind 27 handles the week grid, where each row holds 7 days. A position of -1
                // ends the handler.
                val holder = target as WeekViewHolder
                if (holder.adapterPosition() == -1) return

                // The day number is row × 7 plus the column offset: row 2, column day4 gives 14 +
                // 3 = 17. An unknown view id gives day 0.
                val dayNumber = when (v.id) {
                    R.id.day1 -> (holder.adapterPosition() * 7)
                    R.id.day2 -> (holder.adapterPosition() * 7) + 1
                    R.id.day3 -> (holder.adapterPosition() * 7) + 2
                    R.id.day4 -> (holder.adapterPosition() * 7) + 3
                    R.id.day5 -> (holder.adapterPosition() * 7) + 4
                    R.id.day6 -> (holder.adapterPosition() * 7) + 5
                    R.id.day7 -> (holder.adapterPosition() * 7) + 6
                    else -> 0
                }

                val activity = holder.weekAdapter.weekActivity
                if (activity != null) {
                    // Days up to and including completedDays open directly. A later day instead
                    // shows a dialog whose button offers day currentDay + 1; with completedDays 5
                    // the button reads "Go … 6".
                    val currentDay = activity.completedDays
                    if (dayNumber <= currentDay) {
                        activity.openDay(dayNumber)
                    } else {
                        // Any exception while the dialog is built or shown is caught and printed,
                        // so the click then has no visible effect.
                        try {
                            val dialog = AlertDialogBuilder(activity, R.style.AlertDialogTheme).create()
                            // The window background is made transparent so only the inflated
                            // layout is drawn. The window is force-unwrapped right after create().
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_notification, null as ViewGroup?)
                            val okButton = view.findViewById<Button>(R.id.button_ok)
                            okButton.text = "Go " + activity.getString(R.string.txt_day) + " " + (currentDay + 1)
                            // GoToWeekListener receives the dialog and currentDay, so it can act
                            // on the offered day and on the dialog itself.
                            okButton.setOnClickListener(GoToWeekListener(activity, dialog, currentDay))
                            dialog.setView(view)
                            dialog.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            28 -> {
                // Kind 28 handles a preference row. Whatever the action listener's kind, the
                // logout dialog is shown only when a listener is set and its logoutAction is
                // non-null.
                val preference = target as CustomPreference
                val current = preference.actionListener
                if (current != null) {
                    if (current.kind != 0) {
                        val fragment = current.fragment
                        if (current.logoutAction != null) fragment.showLogoutDialog()
                    } else {
                        val fragment = current.fragment
                        if (current.logoutAction != null) fragment.showLogoutDialog()
                    }
                }
            }
            else -> { // any other kind: picker dialog buttons
                // Every unlisted kind treats target as a picker dialog. Done dismisses the dialog
                // first and then passes picker.action to the listener; cancel only dismisses.
                val picker = target as PickerDialogFragment
                val id = v.id
                if (id == R.id.done) {
                    picker.dismiss()
                    picker.listener.onSettingChanged(picker.action)
                } else if (id == R.id.cancel) {
                    picker.dismiss()
                }
            }
        }
    }
}
