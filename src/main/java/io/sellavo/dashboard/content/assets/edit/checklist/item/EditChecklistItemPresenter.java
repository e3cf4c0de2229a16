/*
 * Steps through a checklist's items one page at a time for editing. initialize copies titles and
 * summaries into a list of its own and shows the item at the given index. next and previous write
 * the current fields into the current item before moving, and next past the last item appends a
 * blank one. saveModification validates the whole list, drops blank items, puts the list back into
 * the checklist and hands it to the view. mCurrentIndexNumber indexes the list and mPageNumber
 * drives the label. They start equal and move together, except when previousItem runs with the
 * page equal to the list size.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.item;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditChecklistItemPresenter implements EditChecklistIemContract.UserActionLister {

    private EditChecklistIemContract.View mView;
    private ChecklistEntity mChecklistEntity;
    private int mPageNumber;
    private int mCurrentIndexNumber;
    private List<ChecklistItemEntity> mChecklistItemEntities;

    public EditChecklistItemPresenter(EditChecklistIemContract.View view) {
        this.mView = view;
        this.mChecklistItemEntities = new ArrayList<>();
    }

    @Override
    public void initialize(int currentIndexNumber, ChecklistEntity checklistEntity) {
        this.mChecklistEntity = checklistEntity;
        this.mCurrentIndexNumber = currentIndexNumber;
        this.mPageNumber = mCurrentIndexNumber;
        // Hides previous on the first item; otherwise the arrow's visibility is not changed here.
        if(mPageNumber == 0) {
            mView.showPreviousArrow(false);
        }
        createImmutableCopy(this.mChecklistEntity.getChecklistItemEntities(), mChecklistItemEntities);
        // An index at or past the list size makes get throw IndexOutOfBoundsException.
        displayItemFromList(mChecklistItemEntities.get(mCurrentIndexNumber));
        mView.setItemNumber(mPageNumber);
    }

    @Override
    public void saveModification(String name, String summary) {
        ChecklistItemEntity item = mChecklistItemEntities.get(mCurrentIndexNumber);
        item.setTitle(name);
        item.setSummary(summary);
        mChecklistItemEntities.set(mCurrentIndexNumber, item);

        // Only an item with a summary but no title blocks the save, and nothing is removed in that
        // case.
        if(hasInCompleteItem()) {
            mView.showErrorDialog("One or more of your items has no text, please check.");
        } else {
            // Drops items with neither title nor summary before handing over. If the current item
            // was dropped from the end, the view moves back to the last remaining item.
            clearListBeforeProceeding();
            if(mCurrentIndexNumber >= mChecklistItemEntities.size() && !mChecklistItemEntities.isEmpty()) {
                mCurrentIndexNumber = mChecklistItemEntities.size() - 1;
                mPageNumber = mCurrentIndexNumber;
                displayItemFromList(mChecklistItemEntities.get(mCurrentIndexNumber));
                mView.showPreviousArrow(mCurrentIndexNumber > 0);
                mView.setCurrentViewItemNumber(mPageNumber + 1);
            }
            // The checklist now holds this list object itself, not a copy.
            mChecklistEntity.setChecklistItemEntities(mChecklistItemEntities);
            mView.notifyParentOnChecklistItemEditing(mChecklistEntity);
            mView.disableSaveButton();
        }

    }

    @Override
    public void nextItem(String name, String summary) {
        // An empty name stops the move; the label is still refreshed below.
        if(name.equals("") || name == null) {
            mView.showErrorDialog("Please put an item name.");
        } else {
            if(maxItemReached()) {
                mView.clearFieldsForNewItem();
                mChecklistItemEntities.add(new ChecklistItemEntity());
            }
            // Example: with two items at index 1, maxItemReached appends a third and 1 < 2 holds.
            // The typed text goes into item 1, the index moves to 2, and the blank item is shown
            // labelled 3.
            if(mCurrentIndexNumber < mChecklistItemEntities.size() - 1) {
                ChecklistItemEntity item = mChecklistItemEntities.get(mCurrentIndexNumber);
                item.setTitle(name);
                item.setSummary(summary);
                mChecklistItemEntities.set(mCurrentIndexNumber, item);
                mCurrentIndexNumber++;
                mPageNumber++;
                displayItemFromList(mChecklistItemEntities.get(mCurrentIndexNumber));
            }
            mView.showPreviousArrow(true);
        }
        mView.setCurrentViewItemNumber(mPageNumber + 1);
    }

    @Override
    public void previousItem(String name, String summary) {
        // Stores the typed text even when it is empty; only save checks it.
        ChecklistItemEntity item = mChecklistItemEntities.get(mCurrentIndexNumber);
        item.setTitle(name);
        item.setSummary(summary);
        mChecklistItemEntities.set(mCurrentIndexNumber, item);

        // The index stays put only when the page equals the list size; otherwise both step back by
        // one.
        if(!isOnCurrentPageForNewItem()) {
            mCurrentIndexNumber--;
        }
        mPageNumber--;

        ChecklistItemEntity previousChecklistItemEntity = mChecklistItemEntities.get(mCurrentIndexNumber);
        displayItemFromList(previousChecklistItemEntity);
        // Hiding the arrow at index 0 is what keeps this method from being reached again at the
        // first item.
        if(mCurrentIndexNumber == 0) {
            mView.showPreviousArrow(false);
        }
        mView.setCurrentViewItemNumber(mPageNumber + 1);
    }

    private boolean isOnCurrentPageForNewItem() {
        return mPageNumber == mChecklistItemEntities.size();
    }

    /**
     * True when the current item is the last one, for example index 2 of 3 items.
     */
    private boolean maxItemReached() {
        return (mCurrentIndexNumber + 1 == mChecklistItemEntities.size());
    }

    private void displayItemFromList(ChecklistItemEntity item) {
        mView.displayItemDetails(item.getTitle(), item.getSummary());
    }

    /**
     * Builds new items that carry only the title and summary, so edits never touch the entities of
     * the checklist passed in. Other item fields, such as the empty-slot flag, are not copied.
     */
    private void createImmutableCopy(List<ChecklistItemEntity> checklistItemEntityList, List<ChecklistItemEntity> targetCopy) {
        for(int x = 0; x < checklistItemEntityList.size(); x++) {
            ChecklistItemEntity item = checklistItemEntityList.get(x);
            ChecklistItemEntity itemCopy = new ChecklistItemEntity();
            itemCopy.setTitle(item.getTitle());
            itemCopy.setSummary(item.getSummary());
            targetCopy.add(itemCopy);
        }
    }

    private boolean hasInCompleteItem() {
        for(int x = 0; x < mChecklistItemEntities.size(); x++) {
            ChecklistItemEntity item = mChecklistItemEntities.get(x);
            if(hasDescriptionButNoTitle(item.getTitle(), item.getSummary())) {
                return true;
            }
        }
        return false;
    }

    private void clearListBeforeProceeding() {
        // Iterator.remove deletes during the loop without a ConcurrentModificationException.
        for(Iterator<ChecklistItemEntity> iterator = mChecklistItemEntities.iterator(); iterator.hasNext();) {
            ChecklistItemEntity item = iterator.next();
            if(isEmpty(item.getTitle(), item.getSummary())) {
                iterator.remove();
            }
        }
    }

    /**
     * Null and "" count the same; whitespace counts as text.
     */
    private boolean isEmpty(String title, String summary) {
        return (title == null || title.equals("")) && (summary == null || summary.equals(""));
    }

    private boolean hasDescriptionButNoTitle(String title, String summary) {
        return (summary != null && !summary.equals("")) && (title == null || title.equals(""));
    }

}
