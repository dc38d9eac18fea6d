/*
 * Shows each complaint as three lines: date and status, then subject with customer number and
 * rupee amount, then the description.
 */
package com.zalvora.adapter;

import android.content.Context;

import com.zalvora.model.ComplaintItem;

import java.util.ArrayList;

public class ComplaintAdapter extends RowAdapter<ComplaintItem> {

    public ComplaintAdapter(Context context, ArrayList<ComplaintItem> complaints) {
        super(complaints);
    }

    @Override
    public String text(ComplaintItem c) {
        return c.getDate() + "  " + c.getStatus() + "\n" + c.getSubject() + ": " + c.getCustomerNumber()
                + "  \u20B9 " + c.getAmount() + "\n" + c.getDescription();
    }
}
