/*
 * Read-only contract for selectable entries: a display name and an Integer id.
 */
package com.lorrinex;

public interface CityInterface {
    String getCityName();

    Integer getId();
}
