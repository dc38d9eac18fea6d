/*
 * Date helpers for screens: today's date in two fixed patterns, conversion of a date string
 * between patterns, and a text field that shows today and opens a date picker on tap. Both
 * getCurrentDate and formatDate write dd/MM/yyyy, so picked and default values share one form.
 */
package com.zalvora.userContent;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String getCurrentDate(){
        String formattedDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        formattedDate = dateFormat.format(calendar.getTime());

        return formattedDate;
    }
    public static  String getCurrentDisplayDate(){
        String formattedDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        Calendar calendar = Calendar.getInstance();
        formattedDate = dateFormat.format(calendar.getTime());

        return formattedDate;


    }
    /**
     * Parses with currentFormat and rewrites with finalFormat; on a parse error or any other
     * failure it logs and returns an empty string instead of throwing.
     */
    public static String convertDate(String dateToParse, String currentFormat, String finalFormat) {
        String inputText = dateToParse;
        SimpleDateFormat inputFormat = new SimpleDateFormat(currentFormat);
        SimpleDateFormat outputFormat = new SimpleDateFormat(finalFormat);
        Date date = null;
        String convertedDate = "";

        try {
            Log.i("In time ", inputText);
            date = inputFormat.parse(inputText);
            convertedDate = outputFormat.format(date);
        } catch (ParseException e) {
            Log.i("ParseException Error ", e.toString());
        } catch (Exception e) {
            Log.i("Error in date", e.toString());
        }
        return convertedDate;
    }

    /** A date picker's day as getCurrentDate writes it: dd/MM/yyyy (month counts from 0). */
    public static String formatDate(int year, int month, int day) {
        // month + 1 turns the picker's zero-based month into the calendar month, and %02d pads day
        // and month to two digits, so day 5 of month index 0 writes 05/01 before the year.
        return String.format("%02d/%02d/%d", day, month + 1, year);
    }

    /** The field shows today; a tap picks another day. */
    public static void pickDate(final Context context, final TextView field) {
        // Each tap opens the picker on today's date, not on the date already in the field.
        field.setText(getCurrentDate());
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar today = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        field.setText(formatDate(year, month, day));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
}
