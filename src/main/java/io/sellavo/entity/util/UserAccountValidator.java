/*
 * Treats an account map as invalid when the map itself is null or any account in it has a null id;
 * an empty map passes as valid.
 */
package io.sellavo.entity.util;

import io.sellavo.entity.AccountEntity;

import java.util.Map;

public class UserAccountValidator {
    public static boolean hasInvalidAccount(Map<Integer, AccountEntity> accountEntityMap){
        if(accountEntityMap == null) {
            return true;
        } else{
            for(Map.Entry<Integer, AccountEntity> entity : accountEntityMap.entrySet()){
                if(entity.getValue().getAccountId() == null) {
                    return true;
                }
            }
            return false;
        }
    }
}
