/*
 * Callback taking the selector, the chosen CityInterface entry and that entry's position.
 */
package com.lorrinex;

public interface OnItemClickListener {
    void itemClick(AddressSelector selector,CityInterface cityInterface, int position);
}
