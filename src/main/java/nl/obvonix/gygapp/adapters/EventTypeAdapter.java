/*
 * Supplies EventType entries for a closed view and a drop-down list. The closed view shows the
 * plural display name in the caller's layout. Drop-down rows reuse the row_cities layout and add
 * the amount in brackets, except on the row at selectedPosition. The list from the constructor is
 * the one passed to ArrayAdapter, and setEventTypes refills that same list, so the counts and the
 * items stay in step.
 */
package nl.obvonix.gygapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.EventType;

public class EventTypeAdapter extends ArrayAdapter<EventType> {
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which is the one
     * ArrayAdapter counts.
     */
    private List<EventType> eventTypes = new ArrayList<>();
    /**
     * Starts at 0. Setting it does not notify, so the drop-down shows the change only when rows
     * are next built.
     */
    private int selectedPosition = 0;

    public EventTypeAdapter(Context context, int layoutId, List<EventType> eventTypes) {
        super(context, layoutId, eventTypes);
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.eventTypes = eventTypes;
    }

    /**
     * Builds a new row on every call. A type whose plural name is Festivals with amount 3 shows as
     * Festivals (3) unless it is the selected position.
     */
    private View buildDropDownView(int position, ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.row_cities, parent, false);

        EventType eventType = eventTypes.get(position);

        TextView textView = (TextView) view.findViewById(R.id.textView);

        if (selectedPosition == position) {
            textView.setText(eventType.getDisplayNamePlural());
        } else {
            textView.setText(eventType.getDisplayNamePlural() + " (" + eventType.getAmount() + ")");
        }

        return view;
    }

    /**
     * Uses the layout given to the constructor, which must contain a TextView with id textView.
     */
    private View buildView(int position, ViewGroup parent) {
        View view = this.inflater.inflate(this.layoutId, parent, false);

        EventType eventType = eventTypes.get(position);

        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(eventType.getDisplayNamePlural());
        return view;
    }

    @Override
    public EventType getItem(int position) {
        return eventTypes.get(position);
    }

    /**
     * Clears and refills the held list in place, rather than replacing it, so the list
     * ArrayAdapter counts also changes before notifyDataSetChanged.
     */
    public void setEventTypes(List<EventType> eventTypes) {
        this.eventTypes.clear();
        this.eventTypes.addAll(eventTypes);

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
