/*
 * Builds fixed operator menus for prepaid, DTH, postpaid and electricity services as lists of
 * OperatorInfo. Each list opens with a "Select Operator" placeholder whose id is -1, and the
 * presenter's fetch methods reject that name, so the entry works as a prompt rather than a choice.
 * Every call creates a new list, so a caller may change its copy without touching another
 * caller's.
 */
package com.zalvora.recharge;

import com.zalvora.R;

import java.util.ArrayList;

public class OperatorRepository {
    /**
     * Shared static list with the same element type that RechargePresenter.onOperatorResult
     * produces; being static, it outlives any one screen.
     */
    public static ArrayList<Object> cachedOperators = new ArrayList<>();

    /**
     * Static, unlike the other three builders, so it can be called without an instance.
     */
    public static ArrayList<OperatorInfo> getPrepaidOperators(){
        final ArrayList<OperatorInfo> prepaidOperatorList=new ArrayList<>();
        // Index 0 is the placeholder in every list here, so real entries start at index 1.
        prepaidOperatorList.add(new OperatorInfo("Select Operator","-1", R.mipmap.ic_launcher));
        prepaidOperatorList.add(new OperatorInfo("AIRTEL","2", R.mipmap.airtel));
        prepaidOperatorList.add(new OperatorInfo("IDEA","6", R.mipmap.idea));
        prepaidOperatorList.add(new OperatorInfo("VODAFONE","21", R.mipmap.vodafone));
        // Several entries share one icon and differ only in id, so the id string, not the icon,
        // tells them apart.
        prepaidOperatorList.add(new OperatorInfo("VODAFONE50","65", R.mipmap.vodafone));
        prepaidOperatorList.add(new OperatorInfo("VODAFONE100","66", R.mipmap.vodafone));
        prepaidOperatorList.add(new OperatorInfo("BSNL STV","37", R.mipmap.bsnl));
        prepaidOperatorList.add(new OperatorInfo("BSNL TOPUP","7", R.mipmap.bsnl));
        prepaidOperatorList.add(new OperatorInfo("TATA INDICOM","18", R.mipmap.indicom));
        prepaidOperatorList.add(new OperatorInfo("DOCOMO","1", R.mipmap.docomo));
        prepaidOperatorList.add(new OperatorInfo("DOCOMO SPECIAL","39", R.mipmap.docomo));
        prepaidOperatorList.add(new OperatorInfo("TELENOR TOPUP","3", R.mipmap.uninor));
        prepaidOperatorList.add(new OperatorInfo("TELENOR STV","20", R.mipmap.uninor));
        prepaidOperatorList.add(new OperatorInfo("JIO","15", R.mipmap.jio));
        prepaidOperatorList.add(new OperatorInfo("MTNL TOPUP","26", R.mipmap.mtnl));
        prepaidOperatorList.add(new OperatorInfo("MTNL NORMAL","49", R.mipmap.mtnl));
        return prepaidOperatorList;
    }
    public ArrayList<OperatorInfo> getDthOperators(){
        final ArrayList<OperatorInfo> prepaidOperatorList=new ArrayList<>();
        prepaidOperatorList.add(new OperatorInfo("Select Operator","-1", R.mipmap.ic_launcher));
        prepaidOperatorList.add(new OperatorInfo("AIRTEL DTH","4", R.mipmap.airtel));
        prepaidOperatorList.add(new OperatorInfo("DISH TV","28", R.mipmap.dishtv));
        prepaidOperatorList.add(new OperatorInfo("SUN TV","30", R.mipmap.sundirect));
        prepaidOperatorList.add(new OperatorInfo("BIG TV","29", R.mipmap.bigtv));
        prepaidOperatorList.add(new OperatorInfo("TATA SKY","5", R.mipmap.dish_tatasky));
        prepaidOperatorList.add(new OperatorInfo("Videocon D2H","8", R.mipmap.videocondth));
        return prepaidOperatorList;
    }

    /**
     * AIRTEL has id 2 in the prepaid list and 34 here, so an id depends on which list the entry
     * came from.
     */
    public ArrayList<OperatorInfo> getPostpaidOperators(){

        final ArrayList<OperatorInfo> prepaidOperatorList=new ArrayList<>();
        prepaidOperatorList.add(new OperatorInfo("Select Operator","-1", R.mipmap.ic_launcher));
        prepaidOperatorList.add(new OperatorInfo("AIRCEL POSTPAID","33", R.mipmap.aircel));
        prepaidOperatorList.add(new OperatorInfo("AIRTEL POSTPAID","34", R.mipmap.airtel));
        prepaidOperatorList.add(new OperatorInfo("IDEA POSTPAID","32", R.mipmap.idea));
        prepaidOperatorList.add(new OperatorInfo("RELIANCE POSTPAID","35", R.mipmap.reliance));
        // Ids are strings because not all of them are numeric: this one is "PV".
        prepaidOperatorList.add(new OperatorInfo("VODAFONE POSTPAID","PV", R.mipmap.vodafone));
        prepaidOperatorList.add(new OperatorInfo("DOCOMO POSTPAID","31", R.mipmap.docomo));
        prepaidOperatorList.add(new OperatorInfo("BSNL POSTPAID","19", R.mipmap.bsnl));
        return prepaidOperatorList;

    }

    /**
     * Electricity boards use the same OperatorInfo type, so the view can treat a board like an
     * operator.
     */
    public ArrayList<OperatorInfo> getElectricityBoards(){
        final ArrayList<OperatorInfo> electricityList=new ArrayList<>();
        electricityList.add(new OperatorInfo("Select Operator","-1", R.mipmap.ic_launcher));
        electricityList.add(new OperatorInfo("MSEB","10", R.mipmap.mseb));
        electricityList.add(new OperatorInfo("TOURENT POWER","11", R.mipmap.torrent));
        electricityList.add(new OperatorInfo("UTAR GUJRAT POWER","12", R.mipmap.ugcl));
        electricityList.add(new OperatorInfo("BEST UNDERTAKING - MUMBAI","40",R.mipmap.best));
        return electricityList;
    }


}
