package io.sellavo.api.legacy.response.model.darksky;

import java.util.List;

/**
 * The "daily" block of a DarkSky forecast: one entry per day, today first. The field name equals
 * the DarkSky JSON key.
 */
public class Daily {

    private List<DailyData> data;

    public List<DailyData> getData() {
        return data;
    }
}
