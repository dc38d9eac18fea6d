/*
 * Shows recharge history as a RecyclerView list and lets the user share a row or raise a complaint
 * about it. Each bind fills a row from a HistoryItem, colours it by status, picks an operator logo
 * by name match, and wires the share and complaint buttons. The complaint button opens a dialog
 * whose widgets are kept in adapter fields. The subject spinner calls loadOperators, which fills
 * the operator spinner through setOperatorOptions, and that spinner's selection sets
 * selectedOpcode. Submitting packs the form into a string array for ComplaintSubmitTask, and the
 * adapter, as its ComplaintCallback, shows the result in a SweetAlertDialog.
 */
package com.zalvora.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvora.R;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.HistoryItem;
import com.zalvora.j.ComplaintCallback;
import com.zalvora.j.ComplaintSubmitTask;
import com.zalvora.recharge.OperatorInfo;
import com.zalvora.recharge.OperatorRepository;

import java.util.ArrayList;

/**
 * Serves as both the list adapter and the listener for complaint results, so one instance owns the
 * rows and whatever complaint dialog is currently open.
 */
public class TransactionAdapter extends RecyclerView.Adapter implements ComplaintCallback {

    /**
     * Used for dialogs, resources and starting the share chooser; setOperatorOptions casts it to
     * Activity, so it must be an Activity for the operator spinner to load.
     */
    Context context;
    /**
     * The fields from here to operatorLayout point at widgets of the most recently built complaint
     * dialog. They are reassigned on each showComplaintDialog call, and loadOperators and
     * setOperatorOptions read them, so those two only work once a dialog exists.
     */
    TextView consumerNumberView;
    TextView amountView;
    TextView transactionNoView;
    EditText descriptionField;
    Spinner subjectSpinner;
    Spinner operatorSpinner;
    OpcodeSpinnerAdapter spinnerAdapter;
    /**
     * Set by the subject spinner's listener and read by loadOperators and the submit check.
     */
    String selectedSubject;
    /**
     * Operator id parsed from the chosen operator; keeps its last value until another operator is
     * selected.
     */
    int selectedOpcode;
    LinearLayout operatorLayout;

    MessageHelper alertHelper;
    /**
     * Replaced with a fresh list from OperatorRepository whenever a subject that needs an operator
     * is chosen.
     */
    ArrayList<OperatorInfo> operatorList=new ArrayList<>();

    /**
     * The list is held by reference, so changes the caller makes to it show up on the next bind.
     */
    private ArrayList<HistoryItem> transactions;

    public TransactionAdapter(Context context, ArrayList<HistoryItem> history) {
        this.context = context;
        transactions = history;
        alertHelper = new MessageHelper(context);
    }

    /**
     * Only agentId, mobileNumber, amount, transactionId, rechargeId and description reach the
     * form. The caller passes the row's status as description, so the description box starts out
     * filled with that status.
     */
    private void showComplaintDialog(String date, final String agentId, final String mobileNumber, Double amount, String transactionId, final String operatorName, Integer type, final Integer rechargeId, String description) {

        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Light_Dialog);
        // Window features must be requested before setContentView, and the left icon can only be
        // set after the content is in place, so these four calls must stay in this order.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_complaint);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("Submit Complaint");
        dialog.show();
        subjectSpinner = dialog.findViewById(R.id.spSub);
        consumerNumberView = dialog.findViewById(R.id.txtConNo);
        amountView = dialog.findViewById(R.id.txtAmount);
        transactionNoView = dialog.findViewById(R.id.txtTransNo);
        descriptionField = dialog.findViewById(R.id.txtDesc);
        operatorLayout = dialog.findViewById(R.id.layoutOperator);
        // The operator row stays hidden until a subject that needs an operator is chosen.
        operatorLayout.setVisibility(View.GONE);
        operatorSpinner = dialog.findViewById(R.id.spOperatorr);
        String[] subjects = context.getResources().getStringArray(R.array.subject);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_layout, R.id.txt, subjects);
        subjectSpinner.setAdapter(adapter);
        // Each selection, including the one the spinner makes when it first gets its adapter,
        // stores the subject and reloads the operator list for it.
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSubject = context.getResources().getStringArray(R.array.subject)[position];
                loadOperators();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button submitButton = dialog.findViewById(R.id.btnSubmmit);

        consumerNumberView.setText(mobileNumber);
        // Formats with no decimals, rounding half up, so 49.5 shows as "50". A null amount becomes
        // the text "null", which parseFloat rejects with an exception that is not caught here.
        amountView.setText(String.format("%.00f", Float.parseFloat(String.valueOf(amount))));
        transactionNoView.setText(transactionId);
        descriptionField.setText(description);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure. The consumer number and
                // description must be non-empty, and the subject must not be the placeholder. Then
                // either the subject is Other Complaint or the operator spinner has a selection; a
                // spinner with no adapter reports position -1 and shows the operator message.
                if (consumerNumberView.getText().toString().isEmpty()) {
                    alertHelper.showMessage("Please enter consumer number");
                } else if (descriptionField.getText().toString().isEmpty()) {
                    alertHelper.showMessage("Please enter desc.");
                } else if (subjectSpinner.getSelectedItem().equals("Select Subject")) {
                    alertHelper.showMessage("Please select subject.");
                } else if (selectedSubject.equalsIgnoreCase("Other Complaint") || operatorSpinner.getSelectedItemPosition() >= 0) {
                    // The order of this array is the positional contract with ComplaintSubmitTask:
                    // subject, agent id, consumer number, opcode, recharge id, amount,
                    // description. selectedOpcode stays 0 if no operator was ever selected, and a
                    // null rechargeId is sent as "null".
                    String[] details = new String[]{
                            selectedSubject,
                            agentId,
                            consumerNumberView.getText().toString(),//consumerNumber
                            String.valueOf(selectedOpcode),
                            String.valueOf(rechargeId),
                            amountView.getText().toString(),//Amount
                            descriptionField.getText().toString()//desc
                    };

                    // The dialog closes right after the task starts; the outcome arrives later
                    // through onSuccess or onFailure.
                    submitComplaint(details);
                    dialog.dismiss();


                } else {
                    alertHelper.showMessage("Please select operator.");
                }

            }
        });
    }

    private void submitComplaint(String[] details) {
        // A new task is made for each submit. The listener is set before execute so the result can
        // reach this adapter.
        ComplaintSubmitTask complaintTask = new ComplaintSubmitTask();
        complaintTask.listener = this;
        complaintTask.execute(details);

    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public TransactionViewHolder createTransactionViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lasttransaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to TransactionViewHolder always
        // holds.
        bindTransaction((TransactionViewHolder) holder, position);
    }

    /**
     * Fills one row. Holders are reused, so state that one branch changes, such as the complaint
     * button's visibility, is reset first.
     */
    public void bindTransaction(final TransactionViewHolder holder, int position) {
        final HistoryItem item = transactions.get(position);
        // Made visible again here because the status branches below hide it for failed and pending
        // rows, and a reused holder would otherwise keep it hidden.
        holder.complaintButton.setVisibility(View.VISIBLE);

        holder.dateView.setText(item.getDate());
        holder.statusView.setText(item.getStatus());
        holder.mobileView.setText(item.getMobileNumber());
        // Shown exactly as String.valueOf gives it, so an amount of 10 appears as "10.0", unlike
        // the rounded form used in the dialog.
        holder.amountView.setText(String.valueOf(item.getAmount()));
        holder.txIdView.setText(item.getTransactionId());
        holder.operatorNameView.setText(item.getOperatorName());
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one line per field, each starting with ">", for example ">Amount : ₹
                // 10.0".
                String finalDetail=">Mobile Number : " + item.getMobileNumber() + "\n>Operator name : " + item.getOperatorName() + "\n>Amount : ₹ " + item.getAmount() + "\n>Date : " + item.getDate() + "\n>Tx.Id : " + item.getTransactionId() + "\n>Recharge Status : " + item.getStatus();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Recharge Status");
                sendIntent.putExtra(Intent.EXTRA_TEXT,finalDetail );
                // The chooser lets the user pick the target app, with its title taken from the
                // share_using string.
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_using)));
            }
        });
        // Balances are shown with two decimals, e.g. 1234.5 becomes "₹ 1234.50". If the closing
        // balance fails to parse, the opening balance is skipped too, since both share one try,
        // and both stay empty.
        holder.closingBalanceView.setText("");
        holder.openingBalanceView.setText("");
        try {
            holder.closingBalanceView.setText("₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getClosingBalance()))));
            holder.openingBalanceView.setText("₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getOpeningBalance()))));
        } catch (Exception e) {

        }
        // Colour the status badge and row by the recharge state
        try {
            // Comparisons ignore case, so "success" and "SUCCESS" match alike. A status matching
            // none of these branches changes neither colour nor button, and a null status throws
            // an exception that the catch swallows, leaving the row as it was.
            if (item.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));
                holder.scrollLayout.setBackgroundColor(Color.parseColor("#FF4DB776"));
            } else if (item.getStatus().equalsIgnoreCase("FAIL")||item.getStatus().equalsIgnoreCase("WRONG NUMBER")||item.getStatus().equalsIgnoreCase("REFUND")||item.getStatus().equalsIgnoreCase("FAILURE"))
            {
                holder.statusBackground.setColor(Color.RED);
                holder.scrollLayout.setBackgroundColor(Color.RED);
                // Failed, wrong-number and refunded rows get no complaint button; only success
                // rows and rows with unmatched statuses keep it.
                holder.complaintButton.setVisibility(View.GONE);
            } else if (item.getStatus().equalsIgnoreCase("PROCESS")||item.getStatus().equalsIgnoreCase("WAITING")) {
                holder.statusBackground.setColor(Color.parseColor("#FF8C00"));
                holder.scrollLayout.setBackgroundColor(Color.parseColor("#FF8C00"));
                holder.complaintButton.setVisibility(View.GONE);
            }

        } catch (Exception ex) {

        }


        // Pick the operator logo from the operator name
        if (item.getOperatorName().toLowerCase().contains("AIRCEL".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.aircel);
        } else if (item.getOperatorName().toLowerCase().contains("AIRTELDTH".toLowerCase()) || item.getOperatorName().toLowerCase().contains("AIRTEL".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.airtel);
        } else if (item.getOperatorName().toLowerCase().contains("BSNL".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.bsnl);
        } else if (item.getOperatorName().toLowerCase().contains("DOCOMO".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.docomo);
        } else if (item.getOperatorName().toLowerCase().contains("RELIANCE".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.reliance);
        } else if (item.getOperatorName().toLowerCase().contains("UNINOR".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.uninor);
        } else if (item.getOperatorName().toLowerCase().contains("JIO".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.jio);
        } else if (item.getOperatorName().toLowerCase().contains("IDEA".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.idea);
        } else if (item.getOperatorName().toLowerCase().contains("MTS".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.mipmap.mts);
        } else if (item.getOperatorName().toLowerCase().contains("VODAFONE".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.vodafone);
        } else if (item.getOperatorName().toLowerCase().contains("BIG".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.mipmap.big);
        } else if (item.getOperatorName().toLowerCase().contains("LOOP".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.loop);
        } else if (item.getOperatorName().toLowerCase().contains("DISH".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.dishtv);
        } else if (item.getOperatorName().toLowerCase().contains("Sun Direct".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.sundirect);
        } else if (item.getOperatorName().toLowerCase().contains("Videocon D2H".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.videocondth);
        } else if (item.getOperatorName().toLowerCase().contains("TATASKY".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.tatasky);
        } else if (item.getOperatorName().toLowerCase().contains("TELENOR".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.uninor);
        } else if (item.getOperatorName().toLowerCase().contains("MSEB".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.mipmap.mseb);
        } else if (item.getOperatorName().toLowerCase().contains("Tata Indicom".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.indicom);
        } else if (item.getOperatorName().toLowerCase().contains("BEST".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.mipmap.best);
        } else if (item.getOperatorName().toLowerCase().contains("MTNL-Mumbai".toLowerCase()) || item.getOperatorName().toLowerCase().contains("MTNL".toLowerCase())) {
            holder.operatorIcon.setImageResource(R.drawable.mtnl);
        } else {
            // Generic icon for names that match no known operator.
            holder.operatorIcon.setImageResource(R.mipmap.operater);
        }
        holder.complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("incompalint2", "complaint");
                // Passes the row's status in the description slot, so the complaint text starts
                // out filled with that status.
                showComplaintDialog(item.getDate(), String.valueOf(item.getAgentId()), item.getMobileNumber(), item.getAmount(), item.getTransactionId(), item.getOperatorName(), item.getType(), item.getId(), item.getStatus());

            }
        });

    }

    /**
     * The adapter passed in is not used; a new OpcodeSpinnerAdapter is built from options and set
     * on the current dialog's operator spinner.
     */
    public void setOperatorOptions(OpcodeSpinnerAdapter spinnerAdapter, final ArrayList<OperatorInfo> options) {
        spinnerAdapter = new OpcodeSpinnerAdapter((Activity) context, R.layout.spinner_layout, R.id.txt, options);
        operatorSpinner.setAdapter(spinnerAdapter);
        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Operator ids must be numeric strings, since parseInt throws on anything else.
                // The position indexes options, so the spinner and this list must stay in the same
                // order.
                selectedOpcode = Integer.parseInt(options.get(position).getOperatorId());
                Log.i("Selected Opcode", "" + selectedOpcode + ":" + options.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onFailure(String body) {
        // The failure message from ComplaintSubmitTask is logged and then shown to the user in an
        // error dialog.
        Log.i("bodyin fail", body);

        Log.i("bodyin fail", body);
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Message")
                .setCustomImage(R.mipmap.ic_launcher)
                .setContentText(body)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The only action is closing the alert; nothing is retried.
                        sDialog.dismiss();
                    }
                })
                .show();


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createTransactionViewHolder, so rows are inflated in a single place.
        return createTransactionViewHolder(parent, viewType);
    }

    /**
     * Maps the chosen subject to an operator list. For four subjects it shows the operator row and
     * loads that list into the spinner. Other Complaint hides the row, and any other subject, such
     * as the placeholder, returns without changing the row or the spinner, so a list loaded
     * earlier stays.
     */
    public void loadOperators() {

        // A null selectedSubject would throw here, so this must only run after the subject
        // listener has stored a value.
        if (selectedSubject.equalsIgnoreCase("Prepaid Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            operatorList = new OperatorRepository().getPrepaidOperators();
        } else if (selectedSubject.equalsIgnoreCase("Postpaid Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            operatorList = new OperatorRepository().getPostpaidOperators();
        } else if (selectedSubject.equalsIgnoreCase("Dth Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            operatorList = new OperatorRepository().getDthOperators();

        } else if (selectedSubject.equalsIgnoreCase("Electricity Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            operatorList = new OperatorRepository().getElectricityBoards();
        } else if (selectedSubject.equalsIgnoreCase("Other Complaint")) {
            operatorLayout.setVisibility(View.GONE);
            return;
        } else {
            return;
        }


        // Reached only by the four operator subjects, which all replace operatorList first.
        setOperatorOptions(spinnerAdapter, operatorList);
    }
  @Override
    public void onSuccess(String body) {

        // Shows the success text from ComplaintSubmitTask; it needs context to still be able to
        // host a dialog when the result arrives.
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Message")
                .setCustomImage(R.mipmap.ic_launcher)
                .setContentText(body)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Looks up each row view once, so binds do no findViewById calls.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView statusView;
        public TextView operatorView;
        public TextView amountView;
        public TextView txIdView;
        public TextView closingBalanceLabelView;
        public TextView mobileView;
        public TextView commissionView;
        public TextView operatorNameView;
        public TextView closingBalanceView;
        public TextView openingBalanceView;
        public TextView complaintButton;
        LinearLayout scrollLayout;
        GradientDrawable statusBackground;

        ImageView  operatorIcon;
        ImageView shareButton;

        public TransactionViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.txtdate);
            statusView = view.findViewById(R.id.txtStatus);
            operatorView = view.findViewById(R.id.txtoperator);
            amountView = view.findViewById(R.id.txtAmount);
            txIdView = view.findViewById(R.id.txtTxId);
            // This and closingBalanceView both point to the txtClosingBalance view, so whatever
            // text is set on one shows on the other.
            closingBalanceLabelView = view.findViewById(R.id.txtClosingBalance);
            mobileView = view.findViewById(R.id.txtMobileNo);
            operatorIcon = view.findViewById(R.id.imageView);
            shareButton = view.findViewById(R.id.imgShareImage);
            commissionView = view.findViewById(R.id.txtCommi);
            // The txtStatus background must be a GradientDrawable or this cast throws.
            statusBackground = (GradientDrawable) statusView.getBackground().mutate();
            operatorNameView = view.findViewById(R.id.txtOperatorName);
            scrollLayout = view.findViewById(R.id.Layscrollline);
            closingBalanceView = view.findViewById(R.id.txtClosingBalance);
            openingBalanceView = view.findViewById(R.id.txtOpeningBalance);
            complaintButton = view.findViewById(R.id.txtComplaint);

        }
    }



}
