/*
 * Turns an account map into a list and takes the id of whichever account the map yields first in
 * its iteration order as the default.
 */
package io.sellavo.entity.util;

import io.sellavo.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountEntityUtil {
    public static Integer getDefaultAccountId(Map<Integer, AccountEntity> accountEntityMap) {
        List<AccountEntity> list = transformMapToList(accountEntityMap);
        // An empty map makes get(0) throw IndexOutOfBoundsException, and a null map fails inside
        // values() with NullPointerException.
        return list.get(0).getAccountId();
    }

    public static List<AccountEntity> transformMapToList(Map<Integer, AccountEntity> map) {
        return new ArrayList<>(map.values());
    }
}
