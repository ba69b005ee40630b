/*
 * Drives the first-run path under Robolectric: each activity is built from the intent the previous
 * one started, the test acts on its views, then checks which activity comes next and what was
 * saved to default shared preferences. shot renders an activity's window at 1080×1920 into a PNG
 * so each step leaves an image. Preferences written in one step are read by the asserts of later
 * steps, so the order of steps matters. The second test grants the notification permission before
 * setup, and the third marks the app as already opened, so both reach the main screen directly.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.talnotec.loseweight.kickboxing.activity.SplashActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.onboarding.BoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start and the first run (README's start command): splash, language, intro, the five setup
 * pages and the main screen, each saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {

    /**
     * Idles the main looper first so the screen has its final content, then forces an exact
     * 1080×1920 measure and layout so the drawn size matches the bitmap; a failed write becomes an
     * AssertionError so the test fails rather than leaving no image.
     */
    private static void shot(Activity a, String name) {
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // An existing directory is fine here; the result of mkdirs is not needed.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstOpenGoesThroughLanguageBoardingAndSetup() {
        // setup() takes the activity through create, start and resume before the screenshot.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "1_splash");
        // With no IS_FIRST_OPEN flag set yet, the splash must hand over to the language chooser.
        Intent i = PlansTest.next(splash);
        assertEquals(LanguageFirstOpenActivity.class.getName(), i.getComponent().getClassName());

        LanguageFirstOpenActivity lang = Robolectric.buildActivity(LanguageFirstOpenActivity.class, i).setup().get();
        RecyclerView list = lang.binding.recyclerView;
        // Measuring and laying out the list creates its row views; without it
        // findViewHolderForAdapterPosition would return null and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the language the check below expects to be saved as pt_PT.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shot(lang, "2_language");
        // The back button confirms the choice and moves on, as the following check for
        // BoardingActivity shows.
        lang.binding.backButton.performClick();
        i = PlansTest.next(lang);
        assertEquals(BoardingActivity.class.getName(), i.getComponent().getClassName());
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        assertEquals("pt_PT", p.getString("ST_LANGUAGE", ""));

        BoardingActivity boarding = Robolectric.buildActivity(BoardingActivity.class, i).setup().get();
        shot(boarding, "3_intro");
        // Five next presses step through the intro pages and past the last one.
        for (int page = 0; page < 5; page++) {
            boarding.binding.nextButton.performClick();
        }
        i = PlansTest.next(boarding);
        assertEquals(UserFirstSetupActivity.class.getName(), i.getComponent().getClassName());

        UserFirstSetupActivity setup = Robolectric.buildActivity(UserFirstSetupActivity.class, i).setup().get();
        // Idling lets the first setup page's views exist before findViewById looks for them.
        ShadowLooper.idleMainLooper();
        setup.findViewById(R.id.lnFemale).performClick();
        shot(setup, "4_setup_gender");
        setup.binding.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        NumberPicker age = setup.findViewById(R.id.npYearOld);
        age.setValue(30);
        // NumberPicker reports only user changes; the listener is the one the page set.
        shadowOf(age).getOnValueChangeListener().onValueChange(age, 20, 30);
        shot(setup, "5_setup_age");
        setup.binding.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        RadioGroup unit = setup.findViewById(R.id.rgUnit);
        ((RadioButton) unit.getChildAt(1)).setChecked(true);
        shot(setup, "6_setup_body");
        setup.binding.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        // Gender, age and body make three next presses, so the level page is page 3 counting from
        // 0; back returns to the body page, 2, and next goes forward again.
        setup.onBackPressed();
        assertEquals(2, setup.getCurrentPage());
        setup.binding.nextButton.performClick();
        shot(setup, "7_setup_level");
        setup.binding.nextButton.performClick();
        shot(setup, "8_setup_reminder");
        setup.binding.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        // Answers the notification request as granted (0 is PERMISSION_GRANTED), which lets the
        // last page finish setup.
        setup.onRequestPermissionsResult(1111, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        i = PlansTest.next(setup);
        assertEquals(FitnessActivity.class.getName(), i.getComponent().getClassName());
        // Gender "1" follows from the female choice and age "30" from the picker.
        assertEquals("1", p.getString("USER_GENDER", ""));
        assertEquals("30", p.getString("USER_AGE", ""));
        // The weight and height pickers were never moved, only the unit switched to its second
        // button, so the stored values are their starting imperial values in metric: 154 ×
        // 0.453592 ≈ 69.85 kg and 5 × 30.48 + 6 × 2.54 = 167.64 cm.
        assertEquals(154 * 0.453592f, p.getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(5 * 30.48f + 6 * 2.54f, p.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        // IS_FIRST_OPEN false is what sends a later splash straight to the main screen, as the
        // third test shows.
        assertFalse(p.getBoolean("IS_FIRST_OPEN", true));
        shot(Robolectric.buildActivity(FitnessActivity.class, i).setup().get(), "9_main");
    }

    @Test
    public void setupEndsOnItsLastPageWhenNotificationsAreAlreadyAllowed() {
        // With the permission already granted no request result is needed, so five next presses
        // alone reach the main screen.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions("android.permission.POST_NOTIFICATIONS");
        UserFirstSetupActivity setup = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        for (int page = 0; page < 5; page++) {
            setup.binding.nextButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(FitnessActivity.class.getName(), PlansTest.next(setup).getComponent().getClassName());
    }

    @Test
    public void laterOpenGoesStraightToMain() {
        // commit writes synchronously, so the splash built next already reads false.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("IS_FIRST_OPEN", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(FitnessActivity.class.getName(), PlansTest.next(splash).getComponent().getClassName());
    }
}
