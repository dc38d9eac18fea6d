/*
 * Rows use the platform two-line list layout, with the rupee amount on top and the description
 * below. A tap sets RESULT_OK with the amount and finishes the hosting activity, so the list only
 * works inside an activity started for a result.
 */
package com.zalvora.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvora.model.RofferPojo;

import java.util.ArrayList;

/** Offers or plans, one two-line row each; a tapped row returns its amount as "amount" to the screen that opened the list. */
public class RofferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity: the click handler casts it, and a plain Context would throw
     * ClassCastException.
     */
    Context context;
    ArrayList<RofferPojo> offers;

    public RofferAdapter(Context context, ArrayList<RofferPojo> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies the text1 and text2 views used when binding. The empty body
        // is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RofferPojo offer = offers.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText("₹ " + offer.getAmount());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(offer.getDescription());
        // The listener is set again on every bind, so a recycled row returns the offer now at its
        // position, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("amount", offer.getAmount()));
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
