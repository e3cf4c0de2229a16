package io.sellavo.dashboard.content.assets.view.checklist;

import android.view.View;

import io.sellavo.R;
import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * What the checklist list shows as its loads come in. The stand-in answers an account without
 * checklists with an empty list, which the app shows as an empty list, so the create-first prompt
 * (shown when the server's answer has no checklists to read) is reached here through the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewAllChecklistsActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final List<ChecklistEntity> stored = new ArrayList<>();

    private final ChecklistRepository repository = (ChecklistRepository) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ChecklistRepository.class}, (proxy, method, args) -> {
                ChecklistRepository.ChecklistsRequestCallback callback = (ChecklistRepository.ChecklistsRequestCallback) args[1];
                if (stored.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(new ArrayList<>(stored));
                }
                return null;
            });

    @Test
    public void theFirstChecklistReplacesTheCreateFirstPrompt() {
        ViewAllChecklistsActivity screen = Robolectric.buildActivity(ViewAllChecklistsActivity.class).setup().get();
        Screens.idle(300);
        View prompt = screen.findViewById(R.id.layout_create_your_first_available_checklist);
        View list = screen.findViewById(R.id.recycler_view_available_checklist);
        ViewAllChecklistPresenter presenter = new ViewAllChecklistPresenter(screen, repository);
        presenter.loadAvailableChecklists(true);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        ChecklistEntity checklist = new ChecklistEntity();
        checklist.setChecklistId(1);
        checklist.setTitle("Before take-off");
        checklist.setType(ChecklistType.PRE_FLIGHT);
        stored.add(checklist);
        presenter.loadAvailableChecklists(true);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, prompt.getVisibility());
    }
}
