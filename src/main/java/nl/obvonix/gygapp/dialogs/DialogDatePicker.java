/*
 * Wraps a platform DatePickerDialog in a DialogFragment whose starting date is the year, month and
 * day stored in its arguments by one of two factories. The date-set listener is held in a field
 * and handed to the DatePickerDialog when onCreateDialog builds it.
 */
package nl.obvonix.gygapp.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DialogDatePicker extends DialogFragment {

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    /**
     * Starts the picker exactly 18 years before today. Calendar months are zero-based, as
     * DatePickerDialog expects, so the month passes through unchanged.
     */
    public static DialogDatePicker createAdultPicker() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -18);

        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));

        DialogDatePicker picker = new DialogDatePicker();
        picker.setArguments(args);
        return picker;
    }

    /**
     * month must be zero-based, e.g. 2 for March, because it goes straight to DatePickerDialog.
     */
    public static DialogDatePicker createWithDate(int year, int month, int day) {
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);

        DialogDatePicker picker = new DialogDatePicker();
        picker.setArguments(args);
        return picker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = getArguments().getInt("year");
        int month = getArguments().getInt("month");
        int day = getArguments().getInt("day");

        return new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
    }

    /**
     * Must be called before the dialog is created; the listener is read only in onCreateDialog.
     */
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }
}
