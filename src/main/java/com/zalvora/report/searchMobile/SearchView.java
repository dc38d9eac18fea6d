/*
 * Screen operations the search presenter calls: read the number, show results, a message, the
 * invalid-number notice and the loader.
 */
package com.zalvora.report.searchMobile;

import java.util.ArrayList;

public interface SearchView {

    String getNumber();


    void showResults(ArrayList<SearchResult> resultList);
    void showMessage(String message);
    void showInvalidNumber();

    void showProgress();
    void hideProgress();


}
