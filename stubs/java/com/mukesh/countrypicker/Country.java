// Stand-in for com.mukesh.countrypicker.Country (country picker library): a country's name in the
// device language and its dial code, e.g. "+91".
package com.mukesh.countrypicker;

public class Country {

    private final String name;
    private final String dialCode;

    Country(String name, String dialCode) {
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }
}
