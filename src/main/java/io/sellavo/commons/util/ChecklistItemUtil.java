/*
 * Builds checklist data in two shapes: prefixed strings such as text:label, read back by taking
 * what follows the last colon, and a JSON array of [title, summary] pairs made with Gson.
 */
package io.sellavo.commons.util;

import com.google.gson.Gson;

import io.sellavo.entity.ChecklistItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ChecklistItemUtil {

    public static List<String> generateChecklistItem(String checkLabel, String summarizedItem) {
        List<String> items = new ArrayList<>();
        items.add("text:" + checkLabel);
        items.add("summary:" + summarizedItem);
        return items;
    }

    public static String extractStringFrom(String fetchItem) {
        // With no colon, lastIndexOf gives -1, so the whole string is returned; a label that
        // contains a colon is cut after its last one.
        return fetchItem.substring(fetchItem.lastIndexOf(":") + 1);
    }

    /**
     * Parses List as Json Array String
     */
    public static String parseList(List<List<String>> list) {
        return new Gson().toJson(list);
    }


    public static String parseChecklistItemsToArrayString(List<ChecklistItemEntity> checkListItems) {
        List<List<String>> list = new ArrayList<>();
        // Each entity becomes a two-element list, in input order; an empty input list yields [].
        for (ChecklistItemEntity data : checkListItems) {
            List<String> insideList = new ArrayList<>();
            insideList.add(data.getTitle());
            insideList.add(data.getSummary());
            list.add(insideList);
        }

        return ChecklistItemUtil.parseList(list);

    }
}
