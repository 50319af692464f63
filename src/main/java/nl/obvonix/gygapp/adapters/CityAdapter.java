/*
 * Supplies City entries for a closed view and a drop-down list. getView builds the closed view
 * from the caller's layout and shows only the city name. getDropDownView builds each row from
 * row_cities and adds the amount in brackets, except on the row at selectedPosition. The adapter
 * keeps and reads the same list it hands to ArrayAdapter, so the row count and the cities shown
 * stay in step.
 */
package nl.obvonix.gygapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.City;

public class CityAdapter extends ArrayAdapter<City> {
    private List<City> cities;
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Starts at 0, so the first city shows without its amount until this is changed. Setting it
     * does not notify, so rows show the change only when next built.
     */
    private int selectedPosition = 0;

    public CityAdapter(Context context, int layoutId, List<City> cities) {
        super(context, layoutId, cities);

        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.cities = cities;
    }

    /**
     * Inflates a new view on every call, without using convertView. A city named Berlin with
     * amount 12 shows as Berlin (12) unless it is at selectedPosition.
     */
    private View buildDropDownView(int position, ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.row_cities, parent, false);

        City city = cities.get(position);

        TextView textView = (TextView) view.findViewById(R.id.textView);

        if (selectedPosition == position) {
            textView.setText(city.getName());
        } else {
            textView.setText(city.getName() + " (" + city.getAmount() + ")");
        }

        return view;
    }

    private View buildView(int position, ViewGroup parent) {
        View view = this.inflater.inflate(this.layoutId, parent, false);

        City city = cities.get(position);

        // The layout given to the constructor must contain a TextView with id textView; otherwise
        // findViewById returns null and setText throws.
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(city.getName());
        return view;
    }

    /**
     * Reads the same list that was given to super, so positions agree with the ArrayAdapter's
     * count.
     */
    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    public void setCities(List<City> cities) {
        // Refills the list held since construction, which ArrayAdapter counts the rows of.
        this.cities.clear();
        this.cities.addAll(cities);

        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildDropDownView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, parent);
    }
}
