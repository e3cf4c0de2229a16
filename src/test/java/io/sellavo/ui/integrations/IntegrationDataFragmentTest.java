/*
 * Sets up an account on the rule's server with two integrations: one owned by a team member, and
 * one owned by the logged-in user and marked as failed. It then logs in and stores a last sync
 * time four minutes back in preferences. The test opens the integration activity and checks that
 * the failure text becomes the status line and that the sync button stays queued and disabled. In
 * the edit fragment it checks that only the user's own integration is listed and that tapping it
 * opens a dialog with the error and a request for new credentials.
 */
package io.sellavo.ui.integrations;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.utils.SettingsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static io.sellavo.IntegrationJobsTest.logIn;
import static io.sellavo.IntegrationJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the integrations screen makes of the account's integrations and of a sync just queued. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationDataFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void onlyOwnIntegrationsShowAnErrorBecomesTheStatusAndASyncHoldsForFiveMinutes() {
        // register returns the new user's id, and the account is that user's first account.
        int ada = standIn.server().register("Ada", "Pilot", "ada@example.com", "secret123");
        int account = standIn.server().accountIds(ada).get(0);
        int bo = standIn.server().addTeamMember(account, "Bo", "Flyer", "bo@example.com", "bopass");
        // This integration belongs to the other member, so it must not appear in the edit list.
        standIn.server().addDjiIntegration(account, bo, "bo@dji.example", "bopass");
        int own = standIn.server().addDjiIntegration(account, ada, "ada@dji.example", "djipass");
        standIn.server().failIntegration(account, own, "DJI credentials need to be updated.");
        logIn("ada@example.com", "secret123");
        // Four minutes back falls inside the five-minute hold, so the sync button shows as queued
        // and disabled.
        SettingsUtils.setDjiIntegrationLastSyncTime(RuntimeEnvironment.getApplication().getSharedPreferences(
                "io.sellavo_prefs", Context.MODE_PRIVATE), System.currentTimeMillis() - 4 * 60 * 1000);

        IntegrationActivity screen = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        // The status arrives asynchronously, so the test polls until the failure text appears.
        Screens.waitUntil(() -> text(screen, R.id.text_status).equals("Status: DJI credentials need to be updated."));
        Button sync = screen.findViewById(R.id.btn_sync_edit);
        assertEquals(screen.getString(R.string.queued), sync.getText().toString());
        assertFalse(sync.isEnabled());

        // Editing lists Ada's integration only; tapping it offers new credentials for the error.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_edit_integration));
        Fragment edit = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // The list is filled from the server, so the test waits until the fragment has a view and
        // a first row is bound.
        Screens.waitUntil(() -> edit.getView() != null && edit.getView().findViewById(R.id.itemName) != null);
        assertEquals(1, ((android.support.v7.widget.RecyclerView) edit.getView().findViewById(R.id.recycler_view))
                .getAdapter().getItemCount());
        assertEquals("DJI - ada@dji.example", text(edit.getView(), R.id.itemName));
        assertEquals("Error: DJI credentials need to be updated.", text(edit.getView(), R.id.item_status));
        edit.getView().findViewById(R.id.constraint_view).performClick();
        // The latest dialog is read through Robolectric and cast to MaterialDialog to get its
        // content text.
        String content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        // The content quotes the error in single quotes, then leaves a blank line, then gives the
        // credentials request string.
        assertEquals("'DJI credentials need to be updated.'\n\n" + screen.getString(R.string.update_integration_credentials), content);
    }
}
