package com.zalvora.userContent;

import android.util.Log;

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
    public static String convertDate(String dateToParse, String currentFormat, String finalFormat) {
        String inputText = dateToParse;
        SimpleDateFormat inputFormat = new SimpleDateFormat(currentFormat);
        SimpleDateFormat outputFormat = new SimpleDateFormat(finalFormat);
        Date date = null;
        String str = "";

        try {
            Log.i("In time ", inputText);
            date = inputFormat.parse(inputText);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            Log.i("ParseException Error ", e.toString());
        } catch (Exception e) {
            Log.i("Error in date", e.toString());
        }
        return str;
    }
}
