// Stand-in for com.mukesh.countrypicker.CountryPicker (country picker library): a support
// Fragment listing every region that libphonenumber knows, by name (java.util.Locale) with its
// dial code; picking one calls the listener. The default country is the device locale's region.
package com.mukesh.countrypicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Rows are sorted by display name with the default locale's Collator and shown as plain text with
 * the dial code in brackets; a tap while no listener is set does nothing.
 */
public class CountryPicker extends Fragment {

    private CountryPickerListener listener;

    public static CountryPicker newInstance() {
        return new CountryPicker();
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    /**
     * null when the device locale names no region that has a dial code.
     */
    public Country getDefaultCountry() {
        return countryOf(Locale.getDefault().getCountry());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<Country> countries = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            countries.add(countryOf(region));
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country first, Country second) {
                return collator.compare(first.getName(), second.getName());
            }
        });
        List<String> rows = new ArrayList<>();
        for (Country country : countries) {
            rows.add(country.getName() + " (" + country.getDialCode() + ")");
        }

        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSelectCountry(countries.get(position));
                }
            }
        });
        return listView;
    }

    private static Country countryOf(String region) {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
        if (code == 0) {
            return null;
        }
        return new Country(new Locale("", region).getDisplayCountry(), "+" + code);
    }
}
