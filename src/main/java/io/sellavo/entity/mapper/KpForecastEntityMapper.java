/*
 * Copies a legacy KpForecast's age in minutes and Kp index into a new KpForecastEntity; no other
 * fields are mapped.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.KpForecast;
import io.sellavo.entity.KpForecastEntity;

public class KpForecastEntityMapper {

    public static KpForecastEntity transform(KpForecast kpForecast) {
        KpForecastEntity entity = new KpForecastEntity();
        entity.setAgeInMinutes(kpForecast.getAgeInMinutes());
        entity.setKpIndex(kpForecast.getKpIndex());

        return entity;
    }

}
