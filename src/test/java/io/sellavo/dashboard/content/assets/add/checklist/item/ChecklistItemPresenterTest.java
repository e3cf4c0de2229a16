/*
 * Drives ChecklistItemPresenter, which pages through new checklist items, against a hand-written
 * Screen. The Screen keeps the last title, summary and page number shown, every error message, and
 * the checklist handed to the parent. Each nextItem, previousItem and saveChecklistItems call
 * passes in what is currently typed on the page.
 */
package io.sellavo.dashboard.content.assets.add.checklist.item;

import io.sellavo.entity.ChecklistEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ChecklistItemPresenterTest {

    /** Records what the presenter asks the screen to show. */
    private static class Screen implements ChecklistItemContract.View {
        final List<String> errors = new ArrayList<>();
        String title;
        String summary;
        Integer page;
        ChecklistEntity saved;

        @Override public void setCurrentViewItemNumber(Integer itemNumber) { page = itemNumber; }
        @Override public void setViewToNewChecklistItem() { }
        @Override public void displayItemDetails(String title, String summary) { this.title = title; this.summary = summary; }
        @Override public void showErrorDialog(String message) { errors.add(message); }
        @Override public void showOkDialog(String message) { }
        @Override public void showAutoCloseDialog(String message, int seconds, NewItemAddedCallback callback) { }
        /**
         * Clearing sets title and summary to null, as a fresh blank page would.
         */
        @Override public void clearFieldsForNewItem() { title = null; summary = null; }
        @Override public void disableSaveButton() { }
        @Override public void notifyParentOnChecklistItemSetup(ChecklistEntity checklistEntity) { saved = checklistEntity; }
        @Override public void showPreviousArrow(boolean b) { }
    }

    private final Screen screen = new Screen();
    /**
     * The presenter starts from an empty ChecklistEntity, so no item exists before the first
     * nextItem.
     */
    private final ChecklistItemPresenter presenter = new ChecklistItemPresenter(screen, new ChecklistEntity());

    @Test
    public void emptyOrUntitledItemsAreRefused() {
        // The errors come in order. Nothing typed and nothing stored gives "No items to save.", a
        // summary without a title is refused on save, and moving on without a name is refused too.
        presenter.saveChecklistItems("", "");
        presenter.saveChecklistItems("", "Tight");
        presenter.nextItem("", "Tight");
        assertEquals("No items to save.", screen.errors.get(0));
        assertEquals("Please provide a text for your checklist item.", screen.errors.get(1));
        assertEquals("Please put an item name.", screen.errors.get(2));
        // No refused call reaches the parent.
        assertNull(screen.saved);
    }

    @Test
    public void pagesKeepWhatWasTypedAndTheBlankLastPageIsDropped() {
        // An item with an empty summary is still accepted, and pages are numbered from 1, so two
        // accepted items lead to page 3.
        presenter.nextItem("Props", "Tight");
        presenter.nextItem("Battery", "");
        assertEquals(Integer.valueOf(3), screen.page);
        // Going back from the blank page 3 shows the Battery item again.
        presenter.previousItem("", "");
        assertEquals("Battery", screen.title);
        // What is typed on page 2 ("Latched") is stored when leaving it backwards, and then page 1
        // shows Props.
        presenter.previousItem("Battery", "Latched");
        assertEquals("Props", screen.title);
        assertEquals(Integer.valueOf(1), screen.page);

        // Saving from page 1 stores the typed values and sends two items, so the blank third page
        // is dropped. The second item carries the summary typed on the way back.
        presenter.saveChecklistItems("Props", "Tight");

        assertEquals(2, screen.saved.getChecklistItemEntities().size());
        assertEquals("Latched", screen.saved.getChecklistItemEntities().get(1).getSummary());
    }
}
