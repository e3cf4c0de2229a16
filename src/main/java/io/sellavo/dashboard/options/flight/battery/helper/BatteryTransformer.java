/*
 * Turns battery lists into display values: either a list of numeric ids, or a comma-separated
 * string of identifiers, optionally followed by a count of ids that have no matching entity.
 */
package io.sellavo.dashboard.options.flight.battery.helper;

import io.sellavo.entity.BatteryEntity;

import java.util.ArrayList;
import java.util.List;

public class BatteryTransformer {

    public static List<Integer> extractIds(List<BatteryEntity> entities){
        List<Integer> ints = new ArrayList<>();
        for(BatteryEntity b :entities){
            ints.add(b.getBatteryId());
        }
        return ints;
    }

    /**
     * Joins identifiers with ", " and adds no trailing separator, so two entities A and B give "A,
     * B" and an empty list gives an empty string.
     */
    public static String extractIdentifiers(List<BatteryEntity> entities){
        String s = "";
        for (int i=0;i<entities.size();i++){
            s+= entities.get(i).getBatteryIdentifier();
            if(i<entities.size()-1){
                s+=", ";
            }
        }
        return  s;
    }

    /**
     * Compares only the counts of the two lists. With 3 ids and entities A and B the result is "A,
     * B, and 1 Unavailable"; there is no suffix when there are as many entities as ids or more.
     */
    public static String extractIdentifiers(List<Integer> ids , List<BatteryEntity> entities){
        if(ids.size()==0){
            return "None";
        }
        else if(entities.size()==0){
            return ids.size()+" Unavailable";
        }
        String s = extractIdentifiers(entities);
        int diff = ids.size() - entities.size();
         if (diff > 0) {
            s += ", and " + diff + " Unavailable";
        }
        return s;
    }
}
