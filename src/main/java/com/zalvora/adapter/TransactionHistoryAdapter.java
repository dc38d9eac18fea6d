/*
 * Shows transaction history rows and lets the user share a row's details as text or file a
 * complaint about it. bindHistory fills each row with its text fields, formatted balances, status
 * colours and an operator logo chosen by name substring, and it attaches the share and complaint
 * click listeners. The complaint dialog stores its widgets in adapter fields, so loadOpcodes,
 * populateOpcodes and the submit listener all work on the most recently opened dialog. Picking a
 * subject calls loadOpcodes, which fills the operator spinner through populateOpcodes, and picking
 * an operator sets selectedOpcode. Submit validates the form, then passes a seven-string parameter
 * array to ComplaintSubmitTask, and this adapter, as ComplaintCallback, reports the task's result
 * through MessageHelper.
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

import com.zalvora.R;
import com.zalvora.j.ComplaintCallback;
import com.zalvora.j.ComplaintSubmitTask;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.HistoryItem;
import com.zalvora.recharge.OperatorInfo;
import com.zalvora.recharge.OperatorRepository;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter implements ComplaintCallback {
    /**
     * Indexed directly by position in bindHistory. Its size is the row count.
     */
    private List<HistoryItem> items;
    /**
     * Shows both validation errors from the dialog and the submit task's success or failure
     * messages.
     */
    MessageHelper messageHandler;
    TextView complaintView;
    /**
     * These dialog widget fields are reassigned each time showComplaintDialog runs, so they always
     * point at the latest dialog's views.
     */
    EditText descriptionEdit;
    Spinner subjectSpinner, operatorSpinner;
    TextView consumerNumberView, amountView, transactionNumberView, mobileNumberView;
    LinearLayout operatorLayout;
    /**
     * Set by the subject spinner's listener. loadOpcodes and the submit check both read it, and
     * either throws if it is still null.
     */
    String selectedSubject;
    /**
     * Set only by the operator spinner's listener. It holds 0 until an operator is picked and, as
     * a field, keeps its last value across dialogs.
     */
    int selectedOpcode;
    Context context;
    OpcodeSpinnerAdapter opcodeAdapter;
    /**
     * Holds the operator list most recently loaded by loadOpcodes for the spinner.
     */
    ArrayList<OperatorInfo> opcodeItems = new ArrayList<>();

    /**
     * The MessageHelper is built once on the same context and reused for every message.
     */
    public TransactionHistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
        messageHandler = new MessageHelper(context);
    }


    /**
     * Builds and shows the complaint form for one transaction, prefilled with its number, amount,
     * transaction id and status, and wires the subject spinner and submit button.
     */
    private void showComplaintDialog(final String date, final String agentId, final String mobileNumber, final Double amount, final String txid, final String operator, final Integer opcode, final Integer rechargeId, final String status) {

        final Dialog dialog = new Dialog(context, R.style.Theme_AppCompat_Light_Dialog);
        // Android requires requestWindowFeature before setContentView, and the left icon drawable
        // can only be set after the feature is requested, so these three calls must stay in this
        // order.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_complaint);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("Submit Complaint");
        // The dialog is shown before its views are looked up. This still works because
        // setContentView has already inflated them.
        dialog.show();
        subjectSpinner = dialog.findViewById(R.id.spSub);
        consumerNumberView = dialog.findViewById(R.id.txtConNo);
        amountView = dialog.findViewById(R.id.txtAmount);

        transactionNumberView = dialog.findViewById(R.id.txtTransNo);
        descriptionEdit = dialog.findViewById(R.id.txtDesc);
        operatorLayout = dialog.findViewById(R.id.layoutOperator);
        // The operator row starts hidden and only loadOpcodes makes it visible for subjects that
        // need an operator.
        operatorLayout.setVisibility(View.GONE);
        operatorSpinner = dialog.findViewById(R.id.spOperatorr);
        // The adapter and the listener below read the same string array, so a spinner position
        // maps to the same subject text in both.
        ArrayAdapter<String> subAdapter = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.txt, context.getResources().getStringArray(R.array.subject));
        subjectSpinner.setAdapter(subAdapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedSubject = context.getResources().getStringArray(R.array.subject)[position];
                // Each subject change rebuilds the operator spinner for that subject.
                loadOpcodes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        Button submitBtn = dialog.findViewById(R.id.btnSubmmit);
        consumerNumberView.setText(mobileNumber);
        // A null amount becomes "null" through String.valueOf and parseFloat throws. "%.00f" has
        // zero decimals and rounds half up, so 49.6 is shown as "50".
        amountView.setText(String.format("%.00f", Float.parseFloat(String.valueOf(amount))));
        transactionNumberView.setText(txid);
        // The description field starts with the transaction status and counts as filled unless the
        // user clears it.
        descriptionEdit.setText(status);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is shown. On any failure the
                // dialog stays open.
                if (consumerNumberView.getText().toString().isEmpty()) {
                    messageHandler.showError("Please enter consumer number");
                } else if (descriptionEdit.getText().toString().isEmpty()) {
                    messageHandler.showError("Please enter desc.");
                } else if (subjectSpinner.getSelectedItem().equals("Select Subject")) {
                    messageHandler.showError("Please select subject.");
                } else
                if (selectedSubject.equalsIgnoreCase("Other Complaint") || operatorSpinner.getSelectedItemPosition() >= 0) {
                    // Positional order is subject, agent id, consumer number, opcode, recharge id,
                    // amount, description. The opcode is whatever selectedOpcode currently holds.
                    String[] params = {selectedSubject, agentId,
                            consumerNumberView.getText().toString(), String.valueOf(selectedOpcode),
                            String.valueOf(rechargeId), amountView.getText().toString(),
                            descriptionEdit.getText().toString()};
                    submitComplaint(params);
                    // The dialog closes as soon as the task starts. The outcome arrives later
                    // through onSuccess or onFailure on this adapter, not on the dialog.
                    dialog.dismiss();
                } else {
                    messageHandler.showError("Please select operator.");
                }
            }
        });
    }

    /**
     * The listener is assigned before execute so the callback is in place before the task runs.
     */
    private void submitComplaint(String[] params) {
        ComplaintSubmitTask task = new ComplaintSubmitTask();
        task.listener = this;
        task.execute(params);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every inflated row overwrites complaintView with its own complaint label. bindHistory
     * attaches the dialog listener to the bound holder's own label.
     */
    public HistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction, parent, false);
        complaintView = view.findViewById(R.id.txtComplaint);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder instances.
        bindHistory((HistoryViewHolder) holder, position);
    }

    /**
     * Fills a recycled row with the item at the given position. Every view written here must be written on
     * every bind, or it keeps the previous item's value.
     */
    public void bindHistory(HistoryViewHolder txVh, int position) {
        // Final so the share and complaint listeners capture this position's item. Listeners are
        // replaced on every bind, so a recycled row never keeps an old item.
        final HistoryItem item = items.get(position);
        // Reset on every bind because the status branches below may hide it, and a recycled row
        // would otherwise stay hidden.
        txVh.complaintLabel.setVisibility(View.VISIBLE);
        txVh.dateView.setText(item.getDate());
        txVh.statusView.setText(item.getStatus());
        txVh.mobileView.setText(item.getMobileNumber());
        // The amount is concatenated as-is, unlike the balances below, which are formatted to two
        // decimals.
        txVh.amountView.setText("₹ " + item.getAmount());
        txVh.txIdView.setText(item.getTransactionId());
        txVh.operatorNameView.setText(item.getOperatorName());
        txVh.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds a multi-line plain text summary of the row, one "> label : value" line
                // per field.
                String text = "> Mobile Number : " + item.getMobileNumber() +
                        "\n" + "> Operator name : " + item.getOperatorName() +
                        "\n" + "> Amount : ₹ " + item.getAmount() +
                        "\n" + "> Date : " + item.getDate() +
                        "\n" + "> Tx.Id : " + item.getTransactionId() +
                        "\n" + "> Recharge Status : " + item.getStatus();
                // ACTION_SEND with text/plain, wrapped in a chooser so the user picks the
                // receiving app on every share.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Recharge Status");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
        });
        Log.i("incompalint1", "complaint");
        txVh.complaintLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("incompalint2", "complaint");
                // The agent id is turned into text with String.valueOf, so a null id is sent as
                // "null".
                showComplaintDialog(item.getDate(), String.valueOf(item.getAgentId()), item.getMobileNumber(), item.getAmount(), item.getTransactionId(), item.getOperatorName(), item.getOpcode(), item.getId(), item.getStatus());
            }
        });
        Log.i("incompalint3", "complaint");
        // A null or non-numeric balance or commission throws here. The exception is printed,
        // binding continues, and the fields not yet set in this block stay empty. "%.02f"
        // turns 12.5 into "12.50".
        txVh.commissionView.setText("");
        // Cleared before the try so a parse failure leaves blanks rather than a previous item's
        // values.
        txVh.openingBalanceView.setText("");
        txVh.closingBalanceView.setText("");
        try {
            // Parsed first so a bad closing balance throws before any field in this block is
            // written.
            float closingBalance = Float.parseFloat(String.valueOf(item.getClosingBalance()));
            float openingBalance = Float.parseFloat(String.valueOf(item.getOpeningBalance()));
            txVh.commissionView.setText("₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getCommission()))));
            txVh.openingBalanceView.setText("₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getOpeningBalance()))));
            // Reuses the already parsed closing balance rather than parsing it again.
            txVh.closingBalanceView.setText("₹ " + String.format("%.02f", closingBalance));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Status is matched case-insensitively in three groups: success green, failure-like
            // red, pending orange. Any other status, or a null one caught below, leaves the
            // colours from the row's previous binding.
            if (item.getStatus().equalsIgnoreCase("SUCCESS")) {
                txVh.statusBackground.setColor(Color.parseColor("#FF4DB776"));
                txVh.scrollLayout.setBackgroundColor(Color.parseColor("#FF4DB776"));
            } else if (item.getStatus().equalsIgnoreCase("FAIL") || item.getStatus().equalsIgnoreCase("WRONG NUMBER") || item.getStatus().equalsIgnoreCase("REFUND") || item.getStatus().equalsIgnoreCase("FAILURE")) {
                // Complaints are not offered for failed or refunded transactions, so the complaint
                // label is hidden here.
                txVh.complaintLabel.setVisibility(View.GONE);
                txVh.statusBackground.setColor(Color.RED);
                txVh.scrollLayout.setBackgroundColor(Color.RED);
            } else if (item.getStatus().equalsIgnoreCase("PROCESS") || item.getStatus().equalsIgnoreCase("WAITING")) {
                txVh.statusBackground.setColor(Color.parseColor("#FF8C00"));
                txVh.scrollLayout.setBackgroundColor(Color.parseColor("#FF8C00"));
                // Pending transactions also hide the complaint label. Only success and unmatched
                // statuses keep the label shown by the earlier reset.
                txVh.complaintLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // operator logo picked by operator name
        if (!item.getOperatorName().toLowerCase().contains(("AIRCEL").toLowerCase())) {
            // Within this chain names are compared lowercased and the first substring match wins.
            // A name matching several entries gets the logo of the earliest one, so the order of
            // the tests decides the result. A null operator name throws here, outside any try.
            if (item.getOperatorName().toLowerCase().contains(("AIRTELDTH").toLowerCase()) || item.getOperatorName().toLowerCase().contains(("AIRTEL").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.airtel);
            } else if (item.getOperatorName().toLowerCase().contains(("BSNL").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.bsnl);
            } else if (item.getOperatorName().toLowerCase().contains(("DOCOMO").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.docomo);
            } else if (item.getOperatorName().toLowerCase().contains(("RELIANCE").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.reliance);
            } else if (item.getOperatorName().toLowerCase().contains(("UNINOR").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.uninor);
            } else if (item.getOperatorName().toLowerCase().contains(("JIO").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.jio);
            } else if (item.getOperatorName().toLowerCase().contains(("IDEA").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.idea);
            } else if (item.getOperatorName().toLowerCase().contains(("LOOP").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.loop);
            } else if (item.getOperatorName().toLowerCase().contains(("MTS").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.mts);
            } else if (item.getOperatorName().toLowerCase().contains(("VODAFONE").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.vodafone);
            } else if (item.getOperatorName().toLowerCase().contains(("BIG").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.big);
            } else if (item.getOperatorName().toLowerCase().contains(("DISH").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.dishtv);
            } else if (item.getOperatorName().toLowerCase().contains(("SUNDIRECT").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.sundirect);
            } else if (item.getOperatorName().toLowerCase().contains(("VIDEOCON D2H").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.videocondth);
            } else if (item.getOperatorName().toLowerCase().contains(("TATASKY").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.tatasky);
            } else if (item.getOperatorName().toLowerCase().contains(("TELENOR").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.uninor);
            } else if (item.getOperatorName().toLowerCase().contains(("Tata Indicom").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.indicom);
            } else if (item.getOperatorName().toLowerCase().contains(("MTNL Mumbai").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.mtnl);
            } else if (item.getOperatorName().toLowerCase().contains(("MTNL").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.drawable.mtnl);
            } else if (item.getOperatorName().toLowerCase().contains(("MSEDC").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.msedcl);
            } else if (item.getOperatorName().toLowerCase().contains(("TOURENT POWER").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.torrent);
            } else if (item.getOperatorName().toLowerCase().contains(("BSES Rajdhani").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.bses_rajdhani);
            } else if (item.getOperatorName().toLowerCase().contains(("BSES Yamuna").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.bses_yamuna);
            } else if (item.getOperatorName().toLowerCase().contains(("Brihan Mumbai Electric Supply").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.brihan_mumbai_electric_supply);
            } else if (item.getOperatorName().toLowerCase().contains(("North Delhi").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.ndpl);
            } else if (item.getOperatorName().toLowerCase().contains(("Jaipur").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.rvvnl);
            } else if (item.getOperatorName().toLowerCase().contains(("Bangalore").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.banglor);
            } else if (item.getOperatorName().toLowerCase().contains(("Madhya Pradesh").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.mpmkvvlbl);
            } else if (item.getOperatorName().toLowerCase().contains(("Noida").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.npcl);
            } else if (item.getOperatorName().toLowerCase().contains(("Paschim").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.mppkvvi);
            } else if (item.getOperatorName().toLowerCase().contains(("Calcutta").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.calcuttaelectricity);
            } else if (item.getOperatorName().toLowerCase().contains(("Chhattisgarh").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.cseb);
            } else if (item.getOperatorName().toLowerCase().contains(("Corporation").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.ipcl);
            } else if (item.getOperatorName().toLowerCase().contains(("Jamshedpur").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.juscl);
            } else if (item.getOperatorName().toLowerCase().contains(("Tripura").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.t);
            } else if (item.getOperatorName().toLowerCase().contains(("AIRTEL LANDLINE").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.airtel);
            } else if (item.getOperatorName().toLowerCase().contains(("BSNL LANDLINE BILL").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.bsnl);
            } else if (item.getOperatorName().toLowerCase().contains(("DOCOMO LANDLINE").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.docomo);
            } else if (item.getOperatorName().toLowerCase().contains(("MTNL DELHI").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.mtnl);
            } else if (item.getOperatorName().toLowerCase().contains(("TIKONA").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.tikona);
            } else if (item.getOperatorName().toLowerCase().contains(("Mahanagar").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.mgl);
            } else if (item.getOperatorName().toLowerCase().contains(("Indraprast").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.igl);
            } else if (item.getOperatorName().toLowerCase().contains(("Gujarat").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.ggcl);
            } else if (item.getOperatorName().toLowerCase().contains(("ADANI").toLowerCase())) {
                txVh.operatorImage.setImageResource(R.mipmap.adanigas);
            } else {
                // A name matching no substring gets the generic operator image.
                txVh.operatorImage.setImageResource(R.mipmap.operater);
            }
        } else {
            // Any name containing the outer test's substring takes this branch before the chain
            // above is tried.
            txVh.operatorImage.setImageResource(R.drawable.aircel);
        }
    }

    /**
     * Puts a new spinner adapter on the operator spinner of the current dialog. The context must
     * be an Activity for the cast to hold.
     */
    public void populateOpcodes(OpcodeSpinnerAdapter opcodeSpinnerAdapter, final ArrayList<OperatorInfo> opcodes) {
        opcodeSpinnerAdapter = new OpcodeSpinnerAdapter((Activity) context, R.layout.spinner_layout, R.id.txt, opcodes);
        // Setting the adapter replaces any list from a previous subject.
        operatorSpinner.setAdapter(opcodeSpinnerAdapter);
        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the same list the spinner adapter was built from. Each opcode must be
                // integer text, or parseInt throws NumberFormatException.
                selectedOpcode = Integer.parseInt(opcodes.get(position).getOperatorId());
                // The log line pairs the parsed opcode with the operator's display name.
                Log.i("Selected Opcode", selectedOpcode + ":" + opcodes.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onFailure(String message) {
        // Shows the task's failure message through the same helper used for form errors.
        messageHandler.showError(message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Maps the selected subject to its operator list, shows the operator row and refills the
     * spinner. Subjects are matched case-insensitively.
     */
    public void loadOpcodes() {
        ArrayList<OperatorInfo> opcodes;
        // A null selectedSubject throws here.
        if (selectedSubject.equalsIgnoreCase("Prepaid Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorRepository operatorRepository = new OperatorRepository();
            opcodes = OperatorRepository.getPrepaidOperators();
        } else if (selectedSubject.equalsIgnoreCase("Postpaid Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorRepository operatorRepository = new OperatorRepository();
            opcodes = operatorRepository.getPostpaidOperators();
        } else if (selectedSubject.equalsIgnoreCase("Dth Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorRepository operatorRepository = new OperatorRepository();
            opcodes = operatorRepository.getDthOperators();
        } else if (selectedSubject.equalsIgnoreCase("Electricity Complaint")) {
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorRepository operatorRepository = new OperatorRepository();
            opcodes = operatorRepository.getElectricityBoards();
        } else if (selectedSubject.equalsIgnoreCase("Other Complaint")) {
            // Hides the operator row but leaves the spinner's adapter and selectedOpcode as they
            // were.
            operatorLayout.setVisibility(View.GONE);
            return;
        } else
            return;

        // The field is replaced with the new list and the same list is handed to the spinner, so
        // spinner positions index it directly.
        opcodeItems = opcodes;
        populateOpcodes(opcodeAdapter, opcodeItems);
    }

    @Override
    public void onSuccess(String message) {
        // Shows the task's success message. The dialog has already been dismissed at submit.
        messageHandler.showSuccess(message);
    }

    /**
     * Holds one history row's views so bindHistory can fill them without lookups.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView operatorNameView;
        public TextView complaintLabel;
        public TextView mobileView;
        ImageView operatorImage, shareImage;
        public TextView dateView;
        public TextView statusView;
        public TextView operatorView;
        public TextView amountView;
        GradientDrawable statusBackground;
        LinearLayout scrollLayout;
        public TextView commissionView;
        public TextView txIdView;
        public TextView openingBalanceView;
        public TextView closingBalanceView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.txtdate);
            statusView = itemView.findViewById(R.id.txtStatus);
            operatorView = itemView.findViewById(R.id.txtoperator);
            amountView = itemView.findViewById(R.id.txtAmount);
            txIdView = itemView.findViewById(R.id.txtTxId);
            closingBalanceView = itemView.findViewById(R.id.txtClosingBalance);
            mobileView = itemView.findViewById(R.id.txtMobileNo);
            operatorImage = itemView.findViewById(R.id.imageView);
            shareImage = itemView.findViewById(R.id.imgShareImage);
            commissionView = itemView.findViewById(R.id.txtCommi);
            // mutate gives this row its own copy of the status background, so setColor changes
            // only this row and not other rows that share the drawable. The cast requires that
            // background to be a GradientDrawable.
            statusBackground = (GradientDrawable) statusView.getBackground().mutate();
            operatorNameView = itemView.findViewById(R.id.txtOperatorName);
            openingBalanceView = itemView.findViewById(R.id.txtOpeningBalance);
            complaintLabel = itemView.findViewById(R.id.txtComplaint);
            scrollLayout = itemView.findViewById(R.id.Layscrollline);
        }
    }
}
