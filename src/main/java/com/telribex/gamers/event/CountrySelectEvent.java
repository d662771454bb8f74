package com.telribex.gamers.event;

import com.telribex.gamers.model.Country;

/**
 * A country was chosen; type 0 is the rank country list.
 */
public class CountrySelectEvent {
    /**
     * Only type 0 is given a meaning; subscribers should check the type before using country.
     */
    private final int type;
    private final Country country;

    public CountrySelectEvent(int type, Country country) {
        this.type = type;
        this.country = country;
    }

    public int getType() {
        return type;
    }

    public Country getCountry() {
        return country;
    }
}
