package io.sellavo;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void registeredUserLogsInAndReachesMain() {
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
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
