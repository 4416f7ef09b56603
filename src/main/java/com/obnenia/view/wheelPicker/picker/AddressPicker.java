/*
 * Shows a three-column province, city and county wheel over a list of Province objects and reports
 * the confirmed choice. setSelectedItem, when called before show, turns names into starting
 * indices. show fills the columns from left to right for that selection. A change in one column
 * refills only the columns to its right, starting them at their first row. On confirm the wheel
 * values are mapped back to objects, and a missing city or county comes back as null.
 */
package com.obnenia.view.wheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.obnenia.view.wheelPicker.entity.City;
import com.obnenia.view.wheelPicker.entity.County;
import com.obnenia.view.wheelPicker.entity.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dialog for picking a province, city and county.
 */
public class AddressPicker {

    /** Notified with the picked address; city or county is null when there is none. */
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private OnAddressPickListener listener;
    /**
     * These are the starting rows for show(). They stay 0 unless setSelectedItem sets them, and
     * fill clamps them to the rows it has.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /** Preselects the named province, city and county where present. */
    public void setSelectedItem(String province, String city, String county) {
        // An unknown province name gives -1, which becomes 0, the first province. With no
        // provinces at all, citiesOf(0) is empty and both loops are skipped.
        provinceIndex = Math.max(0, indexOfProvince(province));
        cityIndex = 0;
        countyIndex = 0;
        List<City> cities = citiesOf(provinceIndex);
        // The loop does not stop at a match, so among duplicate names the last one wins; with no
        // match the index stays 0.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getAreaName().equals(city)) {
                cityIndex = i;
            }
        }
        List<County> counties = countiesOf(provinceIndex, cityIndex);
        for (int i = 0; i < counties.size(); i++) {
            if (counties.get(i).getAreaName().equals(county)) {
                countyIndex = i;
            }
        }
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /** Shows the picker dialog. */
    public void show() {
        final NumberPicker provincePicker = SinglePicker.newPicker(activity, 0);
        final NumberPicker cityPicker = SinglePicker.newPicker(activity, 0);
        final NumberPicker countyPicker = SinglePicker.newPicker(activity, 0);
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.get(i).getAreaName();
        }
        SinglePicker.fill(provincePicker, provinceNames, provinceIndex);
        // Each column reads back the clamped value of the column before it. For example,
        // provinceIndex 5 over three provinces is read back as 2.
        fillCities(cityPicker, provincePicker.getValue(), cityIndex);
        fillCounties(countyPicker, provincePicker.getValue(), cityPicker.getValue(), countyIndex);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province restarts both the city and county columns at their first row.
                fillCities(cityPicker, newVal, 0);
                fillCounties(countyPicker, newVal, 0, 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(countyPicker, provincePicker.getValue(), newVal, 0);
            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker picker : new NumberPicker[] {provincePicker, cityPicker, countyPicker}) {
            // Width 0 with weight 1 splits the row into three equal columns.
            layout.addView(picker, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        SinglePicker.showDialog(activity, layout, new Runnable() {
            @Override
            public void run() {
                // With no provinces the province column shows only a blank row, so nothing is
                // reported.
                if (listener == null || provinces.isEmpty()) {
                    return;
                }
                int p = provincePicker.getValue();
                int c = cityPicker.getValue();
                int x = countyPicker.getValue();
                List<City> cities = citiesOf(p);
                List<County> counties = countiesOf(p, c);
                // An empty city or county list still fills one blank row. Its value 0 is not below
                // size 0, so that level is reported as null.
                listener.onAddressPicked(provinces.get(p),
                        c < cities.size() ? cities.get(c) : null,
                        x < counties.size() ? counties.get(x) : null);
            }
        });
    }

    private void fillCities(NumberPicker picker, int province, int index) {
        List<City> cities = citiesOf(province);
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        SinglePicker.fill(picker, names, index);
    }

    private void fillCounties(NumberPicker picker, int province, int city, int index) {
        List<County> counties = countiesOf(province, city);
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        SinglePicker.fill(picker, names, index);
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private List<City> citiesOf(int province) {
        // Both an index past the end and a null city list give an empty list, which the callers
        // turn into a blank column.
        if (province >= provinces.size() || provinces.get(province).getCities() == null) {
            return Collections.emptyList();
        }
        return provinces.get(province).getCities();
    }

    private List<County> countiesOf(int province, int city) {
        List<City> cities = citiesOf(province);
        if (city >= cities.size() || cities.get(city).getCounties() == null) {
            return Collections.emptyList();
        }
        return cities.get(city).getCounties();
    }
}
