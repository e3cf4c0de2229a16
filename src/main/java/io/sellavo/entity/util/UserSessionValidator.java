package io.sellavo.entity.util;

import io.sellavo.entity.UserEntity;

public class UserSessionValidator {
    /**
     * check if the user entity is present and has a user id
     * @return validity of the object
     */
    public static boolean isUserSessionValid(UserEntity userEntity){
        if(userEntity == null) {
            return false;
        } else {
            if(userEntity.getUserId() != null) {
                return true;
            } else {
                return false;
            }
        }
    }
}
