/*
 * Event holding a city code and a city name, both public and set once by the constructor.
 */
package com.galroria.network.events;

public class CityEvent {
    public String cityCode;
    public String cityName;

    public CityEvent(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }
}
