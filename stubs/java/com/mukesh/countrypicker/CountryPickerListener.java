// Stand-in for com.mukesh.countrypicker.CountryPickerListener (country picker library).
package com.mukesh.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(Country country);
}
