/*
 * Drives EditChecklistItemPresenter with a Proxy screen. Checklists passed to
 * notifyParentOnChecklistItemEditing are kept in sent, and every other call is logged in shown.
 * editingSecondOf builds a checklist whose summaries are the lowercased titles and starts the
 * presenter on the second item.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.item;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditChecklistItemPresenterTest {

    private final List<String> shown = new ArrayList<>();
    private final List<ChecklistEntity> sent = new ArrayList<>();

    private final EditChecklistIemContract.View screen = (EditChecklistIemContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{EditChecklistIemContract.View.class}, (proxy, method, args) -> {
                if (method.getName().equals("notifyParentOnChecklistItemEditing")) {
                    sent.add((ChecklistEntity) args[0]);
                } else {
                    shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
                }
                return null;
            });

    private EditChecklistItemPresenter editingSecondOf(String... titles) {
        List<ChecklistItemEntity> items = new ArrayList<>();
        for (String title : titles) {
            ChecklistItemEntity item = new ChecklistItemEntity();
            item.setTitle(title);
            item.setSummary(title.toLowerCase());
            items.add(item);
        }
        ChecklistEntity checklist = new ChecklistEntity();
        checklist.setChecklistItemEntities(items);
        EditChecklistItemPresenter presenter = new EditChecklistItemPresenter(screen);
        // Index 1 selects the second item, as displayItemDetails:Battery shows.
        presenter.initialize(1, checklist);
        return presenter;
    }

    @Test
    public void anItemNeedsANameBeforeSavingOrMovingOn() {
        EditChecklistItemPresenter presenter = editingSecondOf("Props", "Battery");
        assertTrue(shown.contains("displayItemDetails:Battery"));
        // Saving or moving on with an empty title is refused with two different messages, and
        // nothing is sent.
        presenter.saveModification("", "latched");
        presenter.nextItem("", "latched");
        assertTrue(shown.contains("showErrorDialog:One or more of your items has no text, please check."));
        assertTrue(shown.contains("showErrorDialog:Please put an item name."));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void savingSendsTheEditAndDropsABlankNewItem() {
        EditChecklistItemPresenter presenter = editingSecondOf("Props", "Battery");
        // Moving past the last item opens a new page numbered 3, so pages count from 1. The
        // summary typed on page 2 is kept.
        presenter.nextItem("Battery", "charged");
        assertTrue(shown.contains("setCurrentViewItemNumber:3"));
        // Saving from the blank new page drops it and sends the two items with the edited summary.
        // The save button is disabled as the last call.
        presenter.saveModification("", "");

        List<ChecklistItemEntity> items = sent.get(0).getChecklistItemEntities();
        assertEquals(2, items.size());
        assertEquals("charged", items.get(1).getSummary());
        assertEquals("disableSaveButton", shown.get(shown.size() - 1));
    }
}
