/*
 * Shows a DatePickerDialog and hands back the picked day, or a clear request, as a
 * DatePickerEvent. The factory puts the picker code, the starting date and the clearable flag in
 * the fragment arguments. onCreateDialog reads them to set the starting day and the optional clear
 * button. Both results go through deliver, which uses the listener if one was set and the default
 * EventBus otherwise.
 */
package com.weldatra.advodroid.ui.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Date dialog: the picked day goes to its listener, or as a DatePickerEvent on the bus when it has
 * none. The picker code tells the receiver which date field asked.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DateEventListener {
        void dateChanged(DatePickerEvent event);
    }

    public DateEventListener mListener;

    /**
     * The listener is only held in a field, so a fragment recreated by the system has none and its
     * events go to the EventBus.
     */
    public static DatePickerFragment createFragment(int pickerCode, String date, DateEventListener listener) {
        DatePickerFragment fragment = createFragment(pickerCode, date, false);
        fragment.mListener = listener;
        return fragment;
    }

    /**
     * @param date     the shown date as a UTC timestamp (yyyy-MM-dd'T'HH:mm:ss'Z'); today when blank
     * @param clearable adds a button that clears the field
     */
    public static DatePickerFragment createFragment(int pickerCode, String date, boolean clearable) {
        Bundle args = new Bundle();
        args.putInt("picker_code", pickerCode);
        args.putString("date", date);
        args.putBoolean("clearable", clearable);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no usable date the dialog starts on today in the device's time zone.
        Calendar calendar = Calendar.getInstance();
        String date = getArguments().getString("date");
        Date shown = StringUtils.isNotBlank(date) ? DateUtil.format(date) : null;
        if (shown != null) {
            // The time zone is switched to UTC before setting the time, so the fields read next
            // give the UTC day of the timestamp.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(shown);
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (getArguments().getBoolean("clearable")) {
            // The clear event has zeros for month, day and year and the last flag set to true;
            // receivers tell it apart by that flag.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.clear_date), (d, which) ->
                    deliver(new DatePickerEvent(0, 0, 0, getArguments().getInt("picker_code"), true)));
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The arguments are reordered to month, day, year; the month stays zero-based as
        // DatePicker gives it.
        deliver(new DatePickerEvent(month, dayOfMonth, year, getArguments().getInt("picker_code"), false));
    }

    public final void deliver(DatePickerEvent event) {
        if (mListener != null) {
            mListener.dateChanged(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }
}
