/*
 * Drives EditChecklistMainPresenter with a Proxy screen. The list given to populateItems is kept
 * in listed, checklists sent to the parent are kept in sent, and every other call is logged in
 * shown. editing() builds a checklist with two items and an empty slot at the end and passes it to
 * initEditChecklist.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.ChecklistSharing;
import io.sellavo.entity.ChecklistType;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditChecklistMainPresenterTest {

    private final List<String> shown = new ArrayList<>();
    private final List<ChecklistEntity> sent = new ArrayList<>();
    /**
     * The same list object the presenter passed on, so the test can reorder it in place and the
     * presenter's save then sees the new order.
     */
    private List<ChecklistItemEntity> listed;

    @SuppressWarnings("unchecked")
    private final EditChecklistMainContract.View screen = (EditChecklistMainContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{EditChecklistMainContract.View.class}, (proxy, method, args) -> {
                if (method.getName().equals("populateItems")) {
                    listed = (List<ChecklistItemEntity>) args[0];
                } else if (method.getName().equals("notifyParentOnEditedChecklist")) {
                    sent.add((ChecklistEntity) args[0]);
                } else {
                    shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
                }
                return null;
            });

    private static ChecklistItemEntity item(String title, boolean emptySlot) {
        ChecklistItemEntity item = new ChecklistItemEntity();
        item.setTitle(title);
        item.setIsEmptySlot(emptySlot);
        return item;
    }

    private EditChecklistMainPresenter editing() {
        ChecklistEntity checklist = new ChecklistEntity();
        checklist.setChecklistId(7);
        checklist.setTitle("Before take-off");
        checklist.setType(ChecklistType.PRE_FLIGHT);
        checklist.setSharing(ChecklistSharing.PRIVATE);
        List<ChecklistItemEntity> items = new ArrayList<>();
        items.add(item("Props", false));
        items.add(item("Battery", false));
        // The empty slot has no title.
        items.add(item(null, true));
        checklist.setChecklistItemEntities(items);
        EditChecklistMainPresenter presenter = new EditChecklistMainPresenter(screen);
        presenter.initEditChecklist(checklist);
        return presenter;
    }

    @Test
    public void theListingDropsTheEmptySlotAndShowsTheProperties() {
        editing();
        // The listing leaves out the empty slot and flags the first real item. The screen gets the
        // type as the text "Pre-Flight" and PRIVATE sharing as setIsPublic:false.
        assertEquals(2, listed.size());
        assertTrue(listed.get(0).isFirstItem());
        assertTrue(shown.contains("setName:Before take-off"));
        assertTrue(shown.contains("setType:Pre-Flight"));
        assertTrue(shown.contains("setIsPublic:false"));
    }

    @Test
    public void reorderModeIgnoresTapsAndSavingSendsTheNewOrder() {
        EditChecklistMainPresenter presenter = editing();
        // A tap outside reorder mode notifies the parent once. After reorderInitialized the tap on
        // item 0 adds no further notification, and item 1 is in edit mode.
        presenter.setSelectedItemAndPosition(1);
        presenter.reorderInitialized();
        presenter.setSelectedItemAndPosition(0);
        assertEquals(1, shown.stream().filter(s -> s.startsWith("notifyParentOnEditItemSelection")).count());
        assertTrue(listed.get(1).isOnEditMode());

        // Moves Battery to the front directly in the shared list, as a drag would.
        listed.add(0, listed.remove(1));
        // Saving sends the items in the list's current order and ends by hiding the save menu.
        presenter.saveChecklistEdit();

        assertEquals("Battery", sent.get(0).getChecklistItemEntities().get(0).getTitle());
        assertEquals("showSaveMenu:false", shown.get(shown.size() - 1));
    }

    @Test
    public void theLastItemCannotBeDeletedAndSharingIsSentAtOnce() {
        EditChecklistMainPresenter presenter = editing();
        // The first delete removes Props. The second is refused because Battery is the last item,
        // and neither delete sends anything to the parent.
        presenter.deleteChecklistItem(listed.get(0));
        presenter.deleteChecklistItem(listed.get(0));
        assertEquals(1, listed.size());
        assertEquals("Battery", listed.get(0).getTitle());
        assertTrue(sent.isEmpty());

        // Switching sharing sends the checklist at once, now PUBLIC.
        presenter.switchStatus(true);
        assertEquals(ChecklistSharing.PUBLIC, sent.get(0).getSharing());
    }
}
