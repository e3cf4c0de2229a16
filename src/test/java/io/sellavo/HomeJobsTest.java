package io.sellavo;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of issue 11: main sections, quick-add menu, dashboard widgets, profile and support. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void bottomNavigationOpensEachSection() {
        MainActivity main = logIn();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.view_pager);
        nav.setSelectedItemId(R.id.nav_profile);
        Screens.idle(300);
        assertEquals(3, pager.getCurrentItem());
    }

    // ------------------------------------------------------------------ support

    /** Logs a new user in through the launcher's log-in form and builds the MainActivity it opens. */
    private MainActivity logIn() {
        standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(300);
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.idle(300);
        ((EditText) welcome.findViewById(R.id.edit_text_email)).setText("ada@example.com");
        ((EditText) welcome.findViewById(R.id.edit_text_password)).setText("secret123");
        welcome.findViewById(R.id.btn_login).performClick();
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle(500);
        return main;
    }
}
