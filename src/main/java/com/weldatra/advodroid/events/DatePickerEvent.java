/*
 * Carries a picked date as separate month, day and year ints, plus an int picker code and a flag
 * to clear the date field.
 */
package com.weldatra.advodroid.events;

public class DatePickerEvent {

    public int mMonth;
    public int mDay;
    public int mYear;
    public int mPickerCode;
    public boolean mClearDateField;

    /**
     * Arguments come in month, day, year order; nothing checks their ranges, so values are stored
     * as passed.
     */
    public DatePickerEvent(int Month, int Day, int Year,int pickerCode,boolean clear) {
        mMonth = Month;
        mDay = Day;
        mYear = Year;
        mPickerCode = pickerCode;
        mClearDateField = clear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    public int getYear() {
        return mYear;
    }

    public int getPickerCode() { return  mPickerCode;}

    /**
     * Returns the clear flag held in mClearDateField.
     */
    public boolean getClearDataState() {
        return mClearDateField;
    }
}
