/*
 * Shows each returned transfer as a row in the report list and opens a receipt screen for rows
 * that did not fail. onCreateViewHolder inflates the row layout through inflateHolder.
 * onBindViewHolder hands the recycled holder to bindTransaction, which fills the text, formats the
 * money fields, picks the status colors and sets the receipt click. Because holders are reused,
 * each bind resets receipt and refund visibility from the new status.
 */
package com.zalvora.report.moneyTransferReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.R;
import com.zalvora.CMoneyTransfer.CMoneyTransfer.model.TransferDetails;
import com.zalvora.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private ArrayList<TransferDetails> transactions;
    MoneyTxReportActivity activity;
    Context context;

    public TransactionAdapter(Context context, MoneyTxReportActivity moneyTxReportActivity, ArrayList<TransferDetails> transactions) {
        this.activity = moneyTxReportActivity;
        this.transactions = transactions;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public TransactionAdapter.TransactionViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so that the layout params of the row root apply.
        View row = inflater.inflate(R.layout.adapter_txreport, viewGroup, false);
        return new TransactionViewHolder(row);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates TransactionViewHolder instances.
        TransactionAdapter.TransactionViewHolder holder = (TransactionAdapter.TransactionViewHolder) genericHolder;
        bindTransaction(holder, position);
    }

    public void bindTransaction(TransactionAdapter.TransactionViewHolder holder, final int position) {
        final TransferDetails transaction = transactions.get(position);
        holder.dateText.setText(transaction.getDate());
        holder.statusText.setText(transaction.getStatus());
        holder.senderNoText.setText(transaction.getSenderMobileNumber());
        holder.accountNoText.setText(String.valueOf(transaction.getBeneficiaryAccountNo()));
        holder.beneficiaryNameText.setText(transaction.getBeneficiaryName());
        holder.txTypeText.setText(String.valueOf(transaction.getPaymentType()));
        holder.txIdText.setText(transaction.getProviderRefNo());
        // Hidden first so a recycled row shows no receipt link unless the status check below turns
        // it on, including when the status is null and that check throws.
        holder.receiptText.setVisibility(View.GONE);

        try{
            // Whatever the getter returns is turned into text and parsed, so the field shows two
            // decimals only when that text is a number: 1500 becomes "1500.00" and 99.5 becomes
            // "99.50". A value that fails to parse stops the block, leaving that field and the
            // ones after it unchanged.
            holder.amountText.setText(String.format("%.02f", Double.parseDouble(String.valueOf(transaction.getAmount())))+"");
            holder.closingBalText.setText(String.format("%.02f", Float.parseFloat(String.valueOf(transaction.getUserClosingBalance())))+"");
            holder.commissionText.setText(String.format("%.02f", Float.parseFloat(String.valueOf(transaction.getCharge())))+"");
        }catch(Exception e){
            e.printStackTrace();
        }


        try{
            // FAILED and FAIL show the refund label with no receipt; any other status shows the
            // receipt link and hides the refund label.
            if(transaction.getStatus().equals("FAILED")||transaction.getStatus().equals("FAIL")){
                holder.refundText.setVisibility(View.VISIBLE);
            }else{
                holder.receiptText.setVisibility(View.VISIBLE);
                holder.refundText.setVisibility(View.GONE);
            }
            // Colors go by the first letter: S gets one color, F or R another, and P or the exact
            // WAITING a third; any other status keeps the colors the recycled holder already had.
            if(transaction.getStatus().startsWith("S")){
                holder.statusBackground.setColor(Color.parseColor("#FF5BB94D"));
                holder.statusStripe.setBackgroundColor(Color.parseColor("#FF5BB94D"));

            }else if(transaction.getStatus().startsWith("F")||transaction.getStatus().startsWith("R")){
                holder.statusStripe.setBackgroundColor(Color.parseColor("#FFE63C46"));
                holder.statusBackground.setColor(Color.parseColor("#FFE63C46"));

            }else if(transaction.getStatus().startsWith("P")||transaction.getStatus().equals("WAITING")){

                holder.statusStripe.setBackgroundColor(Color.parseColor("#FFFF8401"));
                holder.statusBackground.setColor(Color.parseColor("#FFFF8401"));

            }

        }catch(Exception e){
            e.printStackTrace();
        }




        // The transaction is captured when the row is bound, so a click opens the receipt for the
        // transfer that row currently shows.
        holder.receiptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values go into one Bundle; the amount and the transfer ID are converted to
                // text so that every extra is a string.
                Intent intent = new Intent(context, MoneyTransferReceiptActivity.class);
                Bundle extras = new Bundle();
                extras.putString("ReceiptBillNumber", transaction.getBillNumber());
                extras.putString("TxDate", transaction.getDate());
                extras.putString("SenderName", transaction.getSenderName());
                extras.putString("SenderMobileNo", transaction.getSenderMobileNumber());
                extras.putString("BeneName", transaction.getBeneficiaryName());
                extras.putString("BeneMobileNo", transaction.getBeneficiaryMobileNo());
                extras.putString("BeneBank", transaction.getBank());
                extras.putString("BeneAccountNo", transaction.getBeneficiaryAccountNo());
                extras.putString("Amount", String.valueOf(transaction.getAmount()));
                extras.putString("TxId", String.valueOf(transaction.getMoneyTransferID()));
                extras.putString("Status", transaction.getStatus());
                intent.putExtras(extras);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }


    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        LinearLayout statusStripe;
        GradientDrawable statusBackground;
        public TextView dateText, txIdText, statusText, senderNoText, accountNoText, beneficiaryNameText, txTypeText, commissionText, closingBalText, amountText, refundText, receiptText;

        public TransactionViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.txtDate);
            txIdText = view.findViewById(R.id.txtTxId);
            statusText = view.findViewById(R.id.txtStatu);
            senderNoText = view.findViewById(R.id.txtSenderNo);
            accountNoText = view.findViewById(R.id.txtAcNo);
            beneficiaryNameText = view.findViewById(R.id.txtBeneficiaryName);
            txTypeText = view.findViewById(R.id.txtTxType);

            // mutate() gives this row its own copy of the background state, so setting the status
            // color does not recolor other rows that share the drawable; the layout's background
            // must be a GradientDrawable or this cast throws.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();

            amountText = view.findViewById(R.id.txtAmount);

            statusStripe= view.findViewById(R.id.Layscrollline);
            refundText = view.findViewById(R.id.txtRefund);
            commissionText = view.findViewById(R.id.txtCommission);
            closingBalText = view.findViewById(R.id.txtClosingBal);
            receiptText = view.findViewById(R.id.txtReceipt);
        }
    }
}
