/*
 * Holds final public references to thirteen buttons of a distributor menu. A concrete subclass
 * supplies them once through the protected constructor, and callers read them directly.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

/** Views of the distributor menu, set once by the subclass. */
public abstract class DistributorBinding extends ViewDataBinding {

    public final Button complaintReport;
    public final Button balanceReverse;
    public final Button searchNumber;
    public final Button stockReport;
    public final Button stockRequest;
    public final Button balanceReport;
    public final Button changeMobileNumber;
    public final Button commissionStructure;
    public final Button help;
    public final Button changePassword;
    public final Button userProfile;
    public final Button downlineList;
    /**
     * logout is the last field and the last argument. Adding a button means extending both the
     * field list and the constructor at a matching position.
     */
    public final Button logout;

    /**
     * All thirteen arguments are Buttons, so a swapped pair compiles and quietly wires one menu
     * entry into another's field. The argument order must follow the field list.
     */
    protected DistributorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button complaintReport
        , Button balanceReverse
        , Button searchNumber
        , Button stockReport
        , Button stockRequest
        , Button balanceReport
        , Button changeMobileNumber
        , Button commissionStructure
        , Button help
        , Button changePassword
        , Button userProfile
        , Button downlineList
        , Button logout
    ) {
        // localFieldCount goes to ViewDataBinding unchanged, before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.complaintReport = complaintReport;
        this.balanceReverse = balanceReverse;
        this.searchNumber = searchNumber;
        this.stockReport = stockReport;
        this.stockRequest = stockRequest;
        this.balanceReport = balanceReport;
        this.changeMobileNumber = changeMobileNumber;
        this.commissionStructure = commissionStructure;
        this.help = help;
        this.changePassword = changePassword;
        this.userProfile = userProfile;
        this.downlineList = downlineList;
        this.logout = logout;
    }
}
