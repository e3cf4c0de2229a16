/*
 * Keeps the in-progress list of checklist items behind the item editor and moves the editor
 * between pages. Each action first writes the visible title and summary into the item at
 * mCurrentIndexNumber, then moves, validates or saves. Moving past the last item appends a new
 * blank item. Saving rejects input that is empty or has a summary without a title, drops blank
 * items, then puts the list on the checklist entity and hands that entity to the view to pass on.
 */
package io.sellavo.dashboard.content.assets.add.checklist.item;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChecklistItemPresenter implements ChecklistItemContract.UserActionLister {

    private ChecklistItemContract.View mView;
    /**
     * mPageNumber always equals mCurrentIndexNumber + 1, because each path that changes one
     * changes the other.
     */
    private int mCurrentIndexNumber;
    private int mPageNumber;
    private List<ChecklistItemEntity> mChecklistItemEntities;
    private ChecklistEntity mNewChecklistEntity;

    /**
     * Starts with one blank item at index 0 so the first page has an entry to write into, with the
     * previous arrow hidden on page 1.
     */
    public ChecklistItemPresenter(ChecklistItemContract.View view, ChecklistEntity checklistEntity) {
        mView = view;
        mChecklistItemEntities = new ArrayList<>();
        mCurrentIndexNumber = 0;
        mPageNumber = mCurrentIndexNumber + 1;
        mChecklistItemEntities.add(new ChecklistItemEntity());
        mView.showPreviousArrow(false);
        mNewChecklistEntity = checklistEntity;
    }

    @Override
    public void nextItem(String title, String summary) {
        if (title.equals("") || title == null) {
            mView.showErrorDialog("Please put an item name.");
            return;
        }
        ChecklistItemEntity existingEntity = mChecklistItemEntities.get(mCurrentIndexNumber);
        existingEntity.setTitle(title);
        existingEntity.setSummary(summary);
        mChecklistItemEntities.set(mCurrentIndexNumber, existingEntity);
        if (maxItemReached()) {
            mView.clearFieldsForNewItem();
            mChecklistItemEntities.add(new ChecklistItemEntity());
        }

        if (mCurrentIndexNumber < mChecklistItemEntities.size() - 1) {
            mCurrentIndexNumber++;
            mPageNumber++;
            ChecklistItemEntity entity = mChecklistItemEntities.get(mCurrentIndexNumber);
            displayItemFromList(entity);
        }

        mView.showPreviousArrow(true);
        mView.setCurrentViewItemNumber(mPageNumber);
    }

    @Override
    public void previousItem(String title, String summary) {
        ChecklistItemEntity existingEntity = mChecklistItemEntities.get(mCurrentIndexNumber);
        existingEntity.setTitle(title);
        existingEntity.setSummary(summary);
        mChecklistItemEntities.set(mCurrentIndexNumber, existingEntity);

        mCurrentIndexNumber--;
        mPageNumber--;
        ChecklistItemEntity checklistItemEntity = mChecklistItemEntities.get(mCurrentIndexNumber);
        displayItemFromList(checklistItemEntity);
        if (mCurrentIndexNumber == 0) {
            mView.showPreviousArrow(false);
        }
        mView.setCurrentViewItemNumber(mPageNumber);
    }

    @Override
    public void saveChecklistItems(String title, String summary) {

        if (nothingToSave(title, summary)) {
            mView.showErrorDialog("No items to save.");
            return;
        }
        if (hasDescriptionButNoTitle(title, summary)) {
            mView.showErrorDialog("Please provide a text for your checklist item.");
            return;
        }

        ChecklistItemEntity existingEntity = mChecklistItemEntities.get(mCurrentIndexNumber);
        existingEntity.setTitle(title);
        existingEntity.setSummary(summary);
        mChecklistItemEntities.set(mCurrentIndexNumber, existingEntity);
        if (hasInCompleteItem()) {
            mView.showErrorDialog("One or more of your items has no text, please check.");
            return;
        }
        // Items with neither title nor summary are removed, so the blank page that nextItem
        // appended is not saved. If the current page was removed from the end, the view moves
        // back to the last remaining item.
        clearListBeforeProceeding();
        if (mCurrentIndexNumber >= mChecklistItemEntities.size() && !mChecklistItemEntities.isEmpty()) {
            mCurrentIndexNumber = mChecklistItemEntities.size() - 1;
            mPageNumber = mCurrentIndexNumber + 1;
            displayItemFromList(mChecklistItemEntities.get(mCurrentIndexNumber));
            mView.showPreviousArrow(mCurrentIndexNumber > 0);
            mView.setCurrentViewItemNumber(mPageNumber);
        }
        // If every item was blank, the list is now empty, the index is left as it was, and the
        // empty list is still set and passed on.
        mNewChecklistEntity.setChecklistItemEntities(mChecklistItemEntities);
        mView.notifyParentOnChecklistItemSetup(mNewChecklistEntity);
    }

    private boolean maxItemReached() {
        // True when the current item is the last in the list, for example index 2 in a list of 3.
        return mCurrentIndexNumber + 1 == mChecklistItemEntities.size();
    }

    private boolean nothingToSave(String title, String summary) {
        // Only a single untouched first page counts as nothing to save; when there are more pages,
        // blank ones are removed later instead.
        return mCurrentIndexNumber == 0 && mChecklistItemEntities.size() == 1 && isEmpty(title, summary);
    }

    private boolean isEmpty(String title, String summary) {
        boolean isTitleEmpty = title.equals("") || title == null;
        boolean isSummaryEmpty = summary.equals("") || summary == null;

        return isTitleEmpty && isSummaryEmpty;
    }

    private boolean hasDescriptionButNoTitle(String title, String summary) {
        boolean hasDescription = summary != null && !summary.equals("");
        boolean isTitleEmpty = title.equals("") || title == null;

        return hasDescription && isTitleEmpty;
    }

    private void displayItemFromList(ChecklistItemEntity entity) {
        mView.displayItemDetails(entity.getTitle(), entity.getSummary());
    }

    private boolean hasInCompleteItem() {
        // Checks every stored page, including pages left through previousItem with a summary but
        // no title.
        for (int i = 0; i < mChecklistItemEntities.size(); i++) {
            ChecklistItemEntity entity = mChecklistItemEntities.get(i);
            if (hasDescriptionButNoTitle(entity.getTitle(), entity.getSummary())) {
                return true;
            }
        }

        return false;
    }

    private void clearListBeforeProceeding() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list in a for-each loop would cause.
        for (Iterator<ChecklistItemEntity> iterator = mChecklistItemEntities.iterator(); iterator.hasNext(); ) {
            ChecklistItemEntity checklistItemEntity = iterator.next();
            if (isEmpty(checklistItemEntity.getTitle(), checklistItemEntity.getSummary())) {
                iterator.remove();
            }
        }
    }
}
