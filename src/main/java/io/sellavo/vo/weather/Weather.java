package io.sellavo.vo.weather;

/**
 * The body of nimbus/summary (inside the "data" envelope): the flight conditions at the requested
 * point, in the same shape as the Forecast row WeatherRepository caches it as.
 */
public class Weather extends Forecast
{
    public Weather()
    {}
}
