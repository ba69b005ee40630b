/*
 * Runs one workout day as a series of screens in content_workout: a rest countdown tagged Rest
 * before each exercise, an exercise countdown tagged Ready, and Pause and Demo screens. Those
 * fragments call back into this activity through the listener interfaces it implements.
 * currentIndex and inExercise are the shared state: the countdown callbacks set inExercise, while
 * advanceExercise and goToPreviousExercise move currentIndex and redraw a ProgressDrawable from
 * progressValues. Voice cues come either from raw audio clips or from TextToSpeech using phrases
 * loaded from a JSON asset, and background music plays between onResume and onPause. Each finished
 * exercise is added to a HistoryWorkoutObject, which is saved when the workout ends or the user
 * quits; when interstitialAd.a() returns true, navigation steps are handed to onResume through
 * pendingAction.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import b.a.a.o;
import b.l.a.BackStackRecord;
import b.l.a.Fragment;
import b.l.a.FragmentManager;
import b.l.a.FragmentTransaction;
import b.r.Q;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.data.WorkoutDay;
import com.talnotec.loseweight.kickboxing.data.WorkoutExercise;
import com.talnotec.loseweight.kickboxing.data.WorkoutPlan;
import com.talnotec.loseweight.kickboxing.data.WorkoutRecord;
import com.talnotec.loseweight.kickboxing.fragment.PauseFragment;
import com.talnotec.loseweight.kickboxing.fragment.ReadyFragment;
import com.talnotec.loseweight.kickboxing.fragment.RestFragment;
import com.talnotec.loseweight.kickboxing.listener.AdLoadListener;
import com.talnotec.loseweight.kickboxing.listener.DialogDismissListener;
import com.talnotec.loseweight.kickboxing.listener.TtsInitListener;
import com.talnotec.loseweight.kickboxing.model.Exercise;
import com.talnotec.loseweight.kickboxing.model.HistoryWorkoutObject;
import com.talnotec.loseweight.kickboxing.ui.DemoFragment;
import com.talnotec.loseweight.kickboxing.ui.ProgressDrawable;
import com.talnotec.loseweight.kickboxing.util.AppSettings;
import com.talnotec.loseweight.kickboxing.util.WorkoutDatabase;

import d.a.b.a.GeneratedOutlineSupport;
import d.b.a.Glide;
import d.d.b.a.a.AdRequest;
import d.d.b.a.a.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutActivity extends o
        implements RestFragment.RestListener,
        ReadyFragment.ReadyListener, PauseFragment.PauseListener, View.OnClickListener, DemoFragment.DemoListener {

    /**
     * Fixed to the size of the day's exercise list in onCreate; every index check and every
     * progress drawable uses it.
     */
    public int exerciseCount;
    /**
     * Index into dayPlan.exercises of the exercise being rested for or performed; advanceExercise
     * never moves it past exerciseCount - 1.
     */
    public int currentIndex = 0;

    public Dialog quitDialog;
    public View progressView;
    /**
     * One fill fraction per exercise: 0 for not started, 1.0 for done, and updateProgress writes
     * values in between for the current slot.
     */
    public List<Float> progressValues;

    public WorkoutPlan plan;
    public WorkoutDay dayPlan;
    public HistoryWorkoutObject workoutHistory;

    /**
     * Also the value onPauseResumed gives back to the rebuilt fragment, so the countdown continues
     * from where it stopped.
     */
    public int secondsLeft; // seconds left on the current countdown
    /**
     * Intent extras, reused at the end as the DoneActivity extras so DAY and PLAN travel along
     * with HISTORY.
     */
    public Bundle extras;

    public ImageView workoutImage;

    public TextToSpeech tts;
    /**
     * While false, countdown cues use the recorded raw clips and speakExercise stays silent.
     */
    public boolean speakingEnabled = false;

    public AppSettings settings;

    /**
     * True during the exercise countdown and false during rest. It decides which tagged fragment
     * the lifecycle methods pause and resume, and whether recordExerciseTime stores anything.
     */
    public boolean inExercise = false;
    public MediaPlayer backgroundMusic, voiceClip;

    // for exercise history
    public long pausedAt, elapsedTime, lastTickTime,
            exerciseStart, exerciseEnd;


    public InterstitialAd interstitialAd;
    /**
     * Step that onResume performs later: 1 for the previous exercise, 2 for the next, 3 for
     * finish; 0 means none.
     */
    public int pendingAction;
    public WorkoutDatabase database;
    public String languageCode;
    /**
     * Format strings used by position: 0 for the rest countdown (%d), 1 for the upcoming exercise
     * name (%s), 3 for the start of a repetition exercise (%s, %d), and 4 for the start of a timed
     * one (%s, %d).
     */
    public List<String> ttsPhrases;

    // ================================================================================================
    // LIFE CYCLE
    // ================================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        // Keeps the display awake while countdowns run without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        database = WorkoutDatabase.getInstance(this, "workout.db");
        settings = new AppSettings(this);


        extras = getIntent().getExtras();
        if (extras != null) {
            dayPlan = extras.getParcelable("DAY"); // day + exercise list
            plan = extras.getParcelable("PLAN"); // plan info
        }

        // Only plan id 11 scales timed exercises (type 1) by the user's time scale in tenths:
        // amount 30 with scale 15 gives 30*15/10 = 45, and scale 10 leaves it unchanged.
        if (plan.id == 11) {
            // scale the duration of timed exercises
            for (int i = 0; i < dayPlan.exercises.size(); i++) {
                if (dayPlan.exercises.get(i).exercise.type == 1) {
                    dayPlan.exercises.get(i).amount = dayPlan.exercises.get(i).amount * settings.getTimeScale() / 10;
                }
            }
        }

        exerciseCount = dayPlan.exercises.size(); // for progress

        secondsLeft = 0;

        // init progress for workout
        progressView = findViewById(R.id.workout_progress);

        workoutImage = (ImageView) findViewById(R.id.img_workout);

        Glide.c(getApplicationContext()).a(Integer.valueOf(R.drawable.img_rest)).a(workoutImage);

        findViewById(R.id.img_back_activity).setOnClickListener(this);
        // Every slot starts at 0, so the first drawable shows nothing done.
        progressValues = new ArrayList<>();
        for (int i = 0; i < exerciseCount; i++) {
            progressValues.add(0.0f);
        }
        progressValues.set(0, 0f);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, currentIndex, progressValues));

         // The countdown callbacks check this for "en" to choose recorded clips over TextToSpeech.
         languageCode = settings.getVoiceLanguage();
        //get default text to speech engine
        try {
            // A failure while building the engine is caught so the workout still runs; tts then
            // stays null, which speakExercise checks before speaking.
            TextToSpeech.OnInitListener listener = new TtsInitListener(WorkoutActivity.this);
            tts = new TextToSpeech(this, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Integer[] mealName = {R.string.txt_breakfast, R.string.txt_snack,
                R.string.txt_lunch, R.string.txt_dinner};
        Integer[] levelName = {R.string.txt_beginner, R.string.txt_intermediate,
                R.string.txt_advanced};

        Locale locale = Locale.getDefault();
        SimpleDateFormat df = new SimpleDateFormat("dd/MMMM/yyyy", locale);
        final SharedPreferences wPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = wPref.edit();

        List<String> ttsLocalizedPhrases = new ArrayList<>();
        // A TTS_LANGUAGE value such as de_DE gives voiceLang de. A value of two characters or
        // fewer, even a bare code such as fr, falls back to en.
        String temp = wPref.getString("TTS_LANGUAGE", "en_US");
        try {
            String voiceLang = temp.length() > 2 ? temp.substring(0, 2) : "en";


            String jsonStr = null;
            try {
                // The asset holds one JSON object keyed by two-letter language code. The stream is
                // read into a single buffer and decoded as UTF-8.
                InputStream is = getAssets().open("plan/v_en.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonStr = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            JSONObject object = new JSONObject(jsonStr);
            JSONArray array;
            // Languages not present in the asset use the en array.
            if (object.has(voiceLang)) {
                array = object.getJSONArray(voiceLang);
            } else {
                array = object.getJSONArray("en");
            }
            for (int j = 0; j < array.length(); j++) {
                ttsLocalizedPhrases.add(array.getString(j));
            }

        } catch (JSONException e) {
            // On malformed JSON, built-in English phrases are used instead. They are in the same
            // positions that speakExercise and the countdown callbacks index.
            e.printStackTrace();
            ttsLocalizedPhrases = new ArrayList<>();
            ttsLocalizedPhrases.add("Next exercise in %d seconds");
            ttsLocalizedPhrases.add("Exercise %s");
            ttsLocalizedPhrases.add("Workout in %d seconds");
            ttsLocalizedPhrases.add("Begin! %s %d times");
            ttsLocalizedPhrases.add("Begin! %s in %d seconds ");
        }

        ttsPhrases = ttsLocalizedPhrases;

        inExercise = false;
        // txt_next_of_exercise gets a 1-based position, so the first of eight exercises is shown
        // as 1 of 8.
        String progressText = String.format(
                getString(R.string.txt_next_of_exercise), currentIndex + 1, exerciseCount);
        // The first screen is always the rest countdown before exercise 0, using the configured
        // rest time. Its Rest tag is how the lifecycle methods find it later.
        FragmentTransaction t = F().a();
        t.a(R.id.content_workout,
                RestFragment.newInstance(dayPlan.exercises.get(currentIndex),
                        settings.getRestTime(), progressText), "Rest");
        t.b();

        playBackgroundMusic();

        // prepare data for saving in exercise history
        workoutHistory = new HistoryWorkoutObject();
        // The record starts with the current day, plan type, start time and stored CURRENT_ID. End
        // time and calories are filled in on completion or quit.
        workoutHistory.day = settings.getCurrentDay();
        workoutHistory.type = plan.type;


        workoutHistory.start = Calendar.getInstance().getTimeInMillis();
        workoutHistory.plan = settings.preferences.getInt("CURRENT_ID", 0);
        workoutHistory.namePlan = plan.name;
        // save last started workout for plan
        settings.editor.putString("LAST_WORKOUT_" + plan.id, "" + Calendar.getInstance().getTimeInMillis());
        settings.editor.commit();

        // quit workout dialog
        quitDialog = new Dialog(this);
        // Both dialog buttons go to onClick, which tells them apart by view id.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
        layout.findViewById(R.id.btn_quit).setOnClickListener(this);
        layout.findViewById(R.id.btn_no_quit).setOnClickListener(this);

        quitDialog.setContentView(layout);
        quitDialog.setOnDismissListener(new DialogDismissListener(this));

        DemoFragment demoFragment = new DemoFragment();

        loadInterstitial();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Music is rebuilt on every resume because onPause releases the player.
        playBackgroundMusic();


        // A step that was deferred while an interstitial was requested runs here, before the
        // timers are resumed below.
        if (pendingAction == 1) {
            pendingAction = 0;
            goToPreviousExercise();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            advanceExercise();
        } else if (pendingAction == 3) {
            pendingAction = 0;
            finish();
        }


        // The time since lastTickTime, which onPause set, is added to elapsedTime. elapsedTime
        // therefore adds up the pauses of the current exercise: a pause from 1000 to 6000 ms adds
        // 5000.
        if (currentIndex < exerciseCount) {
            if (inExercise) {
                pausedAt = Calendar.getInstance().getTimeInMillis();
                elapsedTime += pausedAt - lastTickTime;
                try {
                    ReadyFragment readyFragment = (ReadyFragment) F().a("Ready");
                    if (readyFragment != null)
                        readyFragment.resumeTimer();  // resume the exercise timer
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // During rest, the Rest fragment's timer is resumed instead of the Ready one.
                try {
                    RestFragment restFragment = (RestFragment) F().a("Rest");
                    if (restFragment != null)
                        restFragment.resumeTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the start of the pause that onResume measures.
        lastTickTime = Calendar.getInstance().getTimeInMillis();
        // The player is released here and recreated by playBackgroundMusic on resume.
        if (backgroundMusic != null)
            backgroundMusic.release();

        if (currentIndex < exerciseCount) {
            if (inExercise) {
                try {
                    ReadyFragment readyFragment = (ReadyFragment) F().a("Ready");
                    if (readyFragment != null)
                        readyFragment.pauseTimer();  // pause the exercise timer
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The rest countdown is cancelled outright rather than paused.
                try {
                    RestFragment restFragment = (RestFragment) F().a("Rest");
                    if (restFragment != null && restFragment.countDownTimer != null)
                        restFragment.countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Both timers are stopped before the quit dialog appears, whichever screen is showing.
        // Nothing in this method restarts them.
        try {
            RestFragment restFragment = (RestFragment) F().a("Rest");
            if (restFragment != null && restFragment.countDownTimer != null)
                restFragment.countDownTimer.cancel();

            // also possible pause going on
            ReadyFragment readyFragment = (ReadyFragment) F().a("Ready");
            if (readyFragment != null)
                readyFragment.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

        quitDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_activity:
                onBackPressed();
                break;
            case R.id.btn_quit:        // user pressed Quit
                quitDialog.dismiss();


                // Quitting still saves a history record. The end time is stamped first, and any
                // exercise in progress is recorded so it counts toward the workout time.
                workoutHistory.end = Calendar.getInstance().getTimeInMillis();
                recordExerciseTime();
                // Calories scale with weight and duration: a workout time of 1800 gives hour 0.5,
                // so weight 65 yields 1 * 410 = 410, and weight 78 yields 1.2 * 410 = 492, cut to
                // an int.
                float hour = workoutHistory.getWorkoutTime() / 3600.0f;
                float cal = settings.getWeight() / 65.0f * (hour * 820.0f);

                workoutHistory.calories = (int) cal;
                database.addHistory(new WorkoutRecord(workoutHistory));

                // show interstitial
                if (interstitialAd != null && interstitialAd.a()) {
                    // pendingAction 3 makes onResume call finish when the activity comes back,
                    // instead of finishing here.
                    pendingAction = 3;
                    interstitialAd.a.c();
                } else {
                    finish();
                }
                break;
            case R.id.btn_no_quit:
                quitDialog.dismiss();
                break;
        }
    }

    // ================================================================================================
    // GO TO NEXT AND PREVIOUS EXERCISE
    // ================================================================================================

    @Override
    public void onNextRequested() {
        // Interruptions happen only on Lollipop and later with ads enabled. For forward steps they
        // also need currentIndex % 5 == 1, that is, leaving exercise 1, 6, 11 and so on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdsEnabled()) {
            if (interstitialAd != null && interstitialAd.a() && currentIndex % 5 == 1) {
                pendingAction = 2;
                interstitialAd.a.c();
                return;
            }
        }

        advanceExercise();
    }

    @Override
    public void onPreviousRequested() {
        // Backward steps have no index condition, so any of them may hand off through
        // pendingAction 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && settings.isAdsEnabled()) {
            if (interstitialAd != null && interstitialAd.a()) {
                pendingAction = 1;
                interstitialAd.a.c();
                return;
            }
        }
        goToPreviousExercise();
    }

    @Override
    public void advanceExercise() {

        // Stops any countdown clip still playing from the exercise being left.
        if (voiceClip != null)
            voiceClip.release();

        // mark this exercise complete
        progressValues.set(currentIndex, 1.0f);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, currentIndex, progressValues));
        // Recorded before inExercise is cleared, since recordExerciseTime only acts while it is
        // true.
        recordExerciseTime();

        inExercise = false;

        // With five exercises, indexes 0 to 3 move on to the next rest screen, while index 4 ends
        // the workout.
        if (currentIndex < exerciseCount - 1) {
            currentIndex++;
            progressValues.set(currentIndex, 0f);
            progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, currentIndex, progressValues));

            WorkoutExercise workoutModel =
                    dayPlan.exercises.get(currentIndex);
            String progressText = String.format(
                    getString(R.string.txt_next_of_exercise), currentIndex + 1, exerciseCount);
            FragmentTransaction t = F().a();
            t.a(R.id.content_workout,
                    RestFragment.newInstance(workoutModel,
                            settings.getRestTime(), progressText), "Rest");
            t.b();
        } else {

            // workout completed
            workoutHistory.end = Calendar.getInstance().getTimeInMillis();

            float hour = workoutHistory.getWorkoutTime() / 3600.0f;
            float cal = settings.getWeight() / 65.0f * (hour * 820.0f);

            workoutHistory.calories = (int) cal;
            database.addHistory(new WorkoutRecord(workoutHistory));
            // Plan progress only moves forward: replaying an earlier day keeps the higher stored
            // day.
            if (settings.getCurrentDay() > settings.getPlanProgress(plan.id)) {
                settings.setPlanProgress(plan.id, settings.getCurrentDay());
            }
            // extras still holds DAY and PLAN from the launching intent, so DoneActivity receives
            // those plus HISTORY.
            Intent intent = new Intent(this, DoneActivity.class);
            extras.putParcelable("HISTORY", workoutHistory);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Step back to the previous exercise and show its rest screen.
     */
    public final void goToPreviousExercise() {
        // Both the current slot and the previous slot are cleared, since the previous exercise is
        // done again. currentIndex must be at least 1 here, because set with index -1 throws.
        progressValues.set(currentIndex, 0.0f);
        currentIndex--;
        progressValues.set(currentIndex, 0.0f);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, currentIndex, progressValues));

        WorkoutExercise workoutModel = dayPlan.exercises.get(currentIndex);
        String progressText = String.format(
                getString(R.string.txt_next_of_exercise), currentIndex + 1, exerciseCount);
        FragmentTransaction t = F().a();
        t.a(R.id.content_workout,
                RestFragment.newInstance(workoutModel,
                        settings.getRestTime(), progressText), "Rest");
        t.b();
    }

    /**
     * Adds one Exercise entry holding start, end and summed pause time, then refreshes the calorie
     * estimate. The pause fields are zeroed so the next exercise starts from nothing.
     */
    public final void recordExerciseTime() {
        // record workout exercise
        if (inExercise) {
            exerciseEnd = Calendar.getInstance().getTimeInMillis();
            // An elapsedTime above 10,000,000 is stored as 0.
            if (elapsedTime > 10000000) {
                elapsedTime = 0;
            }
            Exercise history = new Exercise(exerciseStart, exerciseEnd, elapsedTime);
            workoutHistory.exercises.add(history);


            float hour = workoutHistory.getWorkoutTime() / 3600.0f;
            float cal = settings.getWeight() / 65.0f * (hour * 820.0f);

            workoutHistory.calories = (int) cal;
            pausedAt = 0;
            lastTickTime = 0;
            elapsedTime = 0;
        }
    }

    @Override
    public void updateProgress(float progressValue) {
        // Writes a fraction into the current slot only; every call builds a new drawable.
        progressValues.set(currentIndex, progressValue);
        progressView.setBackgroundDrawable(new ProgressDrawable(exerciseCount, currentIndex, progressValues));
    }

    /**
     * Timer ticks are ignored here; countdown cues arrive through onRestCountdown and
     * onExerciseCountdown.
     */
    @Override
    public void onTimerUpdate(int value, int total) {
    }

    @Override
    public void playBackgroundMusic() {
        // Any existing player is released before a new looping one is created at 30% volume, so
        // calls from onCreate, onResume and onPauseResumed don't stack players. With music off, it
        // only releases. Exceptions, such as from create returning null, are logged and ignored.
        try {
            if (settings.isMusicEnabled()) {
                if (backgroundMusic != null)
                    backgroundMusic.release();

                backgroundMusic = MediaPlayer.create(this, R.raw.l2);
                backgroundMusic.setVolume(0.3f, 0.3f);
                backgroundMusic.setLooping(true);
                backgroundMusic.start();
            } else {

                if (backgroundMusic != null)
                    backgroundMusic.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopVoiceIfMuted() {
        // Cuts off the current recorded clip at once when voice is turned off.
        if (!settings.isVoiceEnabled()) {
            if (voiceClip != null)
                voiceClip.release();
        }

    }

    @Override
    public void speakExercise(String title) {
        // The unit string picks the phrase: a unit containing s uses timed phrase 4, others use
        // repetition phrase 3. With the built-in English phrases, a 30-second Jab speaks "Begin!
        // Jab in 30 seconds". QUEUE_FLUSH drops any speech still queued.
        WorkoutExercise workoutModel =
                dayPlan.exercises.get(currentIndex);
        if (tts != null && settings.isVoiceEnabled() && speakingEnabled) {
            if (workoutModel.exercise.unit.contains("s"))
                tts.speak(String.format(ttsPhrases.get(4), workoutModel.exercise.name, workoutModel.amount), TextToSpeech.QUEUE_FLUSH, null);
            else
                tts.speak(String.format(ttsPhrases.get(3), workoutModel.exercise.name, workoutModel.amount), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onRestCountdown(int seconds) {
        try {
            inExercise = false;
            // Recorded clips serve English voice settings, or any language while speakingEnabled
            // is false. Otherwise TextToSpeech speaks the localized phrases.
            if (settings.isVoiceEnabled() && (languageCode.contains("en") || !speakingEnabled)) {
                // Between 1 and 69 seconds, multiples of ten play next_<n> (40 plays next_40), and
                // the last three seconds play n_3, n_2 and n_1. The raw resource id is looked up
                // by name at run time.
                if (seconds > 0 && seconds < 70) {
                    if (seconds % 10 == 0) {
                        if (voiceClip != null)
                            voiceClip.release();
                        voiceClip = MediaPlayer.create(this, getResources().getIdentifier("next_" + seconds, "raw", getPackageName()));
                        voiceClip.setLooping(false);
                        voiceClip.start();
                    } else if (seconds == 3 || seconds == 2 || seconds == 1) {
                        if (voiceClip != null)
                            voiceClip.release();
                        voiceClip = MediaPlayer.create(this, getResources().getIdentifier("n_" + seconds, "raw", getPackageName()));
                        voiceClip.setLooping(false);
                        voiceClip.start();
                    }
                }
            } else if (speakingEnabled && settings.isVoiceEnabled() && seconds > 0) {
                // Ten-second marks queue phrase 0 with QUEUE_ADD, while the last three seconds
                // flush the queue so the bare digit is heard on time.
                if (seconds % 10 == 0) {
                    tts.speak(String.format(ttsPhrases.get(0), seconds), TextToSpeech.QUEUE_ADD, null);
                } else if (seconds <= 3) {
                    tts.speak(seconds + "", TextToSpeech.QUEUE_FLUSH, null);
                }
            }
            // At 15 seconds the upcoming exercise name is announced whichever cue branch ran,
            // flushing any pending speech.
            if (tts != null && settings.isVoiceEnabled() && speakingEnabled && seconds == 15) {
                WorkoutExercise workoutModel =
                        dayPlan.exercises.get(currentIndex);
                tts.speak(String.format(ttsPhrases.get(1), workoutModel.exercise.name), TextToSpeech.QUEUE_FLUSH, null);
            }
            // Stored so onPauseResumed can rebuild the rest screen with the time that was left.
            this.secondsLeft = seconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExerciseCountdown(int seconds) {
        // Set on every tick, so the lifecycle methods treat the Ready fragment as the active one.
        inExercise = true;
        if (settings.isVoiceEnabled() && (languageCode.contains("en") || !speakingEnabled)) {

            // 3 2 1 count down
            if (seconds >= 100 || seconds <= 0) {

            } else if (seconds == 3 || seconds == 2 || seconds == 1 || (seconds % 10 == 0)) {
                // From 1 to 99 seconds, multiples of ten and the last three seconds play n_<n>, so
                // 30 plays n_30 and 2 plays n_2.
                if (voiceClip != null)
                    voiceClip.release();
                voiceClip = MediaPlayer.create(this, getResources().getIdentifier("n_" + seconds, "raw", getPackageName()));
                voiceClip.setLooping(false);
                voiceClip.start();
            }
        } else if (settings.isVoiceEnabled() && speakingEnabled && seconds > 0) {
            // TextToSpeech speaks the bare number at ten-second marks and in the last three
            // seconds, flushing each time.
            if (seconds % 10 == 0) {
                tts.speak(seconds + "", TextToSpeech.QUEUE_FLUSH, null);
            } else if (seconds <= 3) {
                tts.speak(seconds + "", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        Log.d("HAHA", "ready left :" + this.secondsLeft);
        // Stored so onPauseResumed can restart the exercise countdown from this value.
        this.secondsLeft = seconds;
    }

    @Override
    public void startExercise() {
        // Resets the pause total and stamps exerciseStart so recordExerciseTime can later store
        // this exercise. The Ready fragment starts from the full amount.
        inExercise = true;
        elapsedTime = 0;
        exerciseStart = Calendar.getInstance().getTimeInMillis();
        WorkoutExercise workoutModel =
                dayPlan.exercises.get(currentIndex);
        secondsLeft = workoutModel.amount;
        FragmentTransaction t = F().a();
        t.a(R.id.content_workout,
                ReadyFragment.newInstance(workoutModel,
                        workoutModel.amount,
                        currentIndex, exerciseCount), "Ready");
        t.b();
    }

    @Override
    public void pauseExerciseTimer() {
        try {
            // Adds the time since lastTickTime to elapsedTime, the same accounting onResume does,
            // then calls resumeTimer on the Ready fragment if there is one.
            pausedAt = Calendar.getInstance().getTimeInMillis();
            elapsedTime += pausedAt - lastTickTime;
            ReadyFragment readyFragment = (ReadyFragment) F().a("Ready");
            if (readyFragment != null)
                readyFragment.resumeTimer();  // resume the exercise timer
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPauseResumed() {
        // Instead of resuming an existing fragment, this builds a new Ready or Rest fragment that
        // starts from secondsLeft, the last value a countdown callback reported. Pausing with 12
        // of 30 seconds left restarts the countdown at 12.
        playBackgroundMusic();
        WorkoutExercise workoutModel =
                dayPlan.exercises.get(currentIndex);
        if (inExercise) {
            pausedAt = Calendar.getInstance().getTimeInMillis();
            // pausedAt and lastTickTime are cleared after the pause length is added, so a later
            // resume can't count the same pause again.
            elapsedTime += pausedAt - lastTickTime;
            pausedAt = 0;
            lastTickTime = 0;
            Log.d("HAHA", "pause left :" + secondsLeft);
            FragmentTransaction t = F().a();
            t.a(R.id.content_workout,
                    ReadyFragment.newInstance(workoutModel,
                            secondsLeft,
                            currentIndex, exerciseCount), "Ready");
            t.b();
        } else {
            // The rest screen uses secondsLeft as its rest time, so it continues instead of
            // restarting from the configured rest time.
            String progressText = String.format(
                    getString(R.string.txt_next_of_exercise), currentIndex + 1, exerciseCount);
            FragmentTransaction t = F().a();
            t.a(R.id.content_workout,
                    RestFragment.newInstance(workoutModel,
                            secondsLeft, progressText), "Rest");
            t.b();
        }
    }

    @Override
    public void onDestroy() {
        // TextToSpeech is stopped and shut down before super.onDestroy, which releases its engine
        // connection.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }

    @Override
    public void showPauseScreen() {
        // lastTickTime marks when the pause starts, so resuming can add its length to elapsedTime.
        // The PauseFragment gets the current exercise under workout and the position text under
        // progress, and is tagged Pause.
        if (currentIndex < exerciseCount) {
            lastTickTime = Calendar.getInstance().getTimeInMillis();
            WorkoutExercise workoutModel =
                    dayPlan.exercises.get(currentIndex);
            String progressText = String.format(
                    getString(R.string.txt_next_of_exercise), currentIndex + 1, exerciseCount);
            FragmentTransaction t = F().a();
            Fragment pauseFragment = new PauseFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("workout", workoutModel);
            bundle.putString("progress", progressText);
            pauseFragment.m(bundle);
            t.a(R.id.content_workout, pauseFragment, "Pause");
            t.a();
        }

    }

    // Pause the exercise timer and show the demo dialog
    @Override
    public void showDemo() {
        // Marks the start of the pause in the same way as showPauseScreen. The DemoFragment gets
        // the whole day plan and the current index, and is tagged DEMO.
        lastTickTime = Calendar.getInstance().getTimeInMillis();
        try {
            ReadyFragment readyFragment = (ReadyFragment) F().a("Ready");
            if (readyFragment != null)
                readyFragment.pauseTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

        DemoFragment fragment = new DemoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DAY_PLAN", dayPlan);
        bundle.putInt("CURRENT", currentIndex);
        fragment.m(bundle);

        FragmentManager fm = F();
        fragment.fa = false;
        fragment.ga = true;
        FragmentTransaction t = fm.a();
        ((BackStackRecord) t).a(0, fragment, "DEMO", 1);
        t.a();
    }


    // ================================================================================================
    // ADS
    // ================================================================================================

    public void loadInterstitial() {
        // The ad object and unit id are set up on every call. A request is made and AdLoadListener
        // attached only when ads are enabled and canLoadAds allows it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getString(R.string.ad_interstitial_unit_id));

        if (settings.isAdsEnabled() && settings.canLoadAds()) {
            AdRequest adRequest = GeneratedOutlineSupport.a();
            interstitialAd.a.a(adRequest.a);
            interstitialAd.a(new AdLoadListener(this));
        }
    }

    // ================================================================================================
    // LOCALE
    // ================================================================================================

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // uiMode is saved before the GeneratedOutlineSupport.a call and written back afterwards,
        // so that call can't change it. A null configuration goes straight to super.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            GeneratedOutlineSupport.a(this, overrideConfiguration);
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // An ST_LANGUAGE value longer than two characters, such as es_ES, is cut to es. An empty
        // or two-character value uses the device's default language instead. The result goes to
        // Q.b together with the new base context.
        SharedPreferences wPref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = wPref.getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(Q.b(newBase, language));
    }
}
