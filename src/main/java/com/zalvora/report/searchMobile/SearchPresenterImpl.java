/*
 * Sends a number search to the server and turns the reply into view updates. search rejects an
 * empty number, otherwise sendRequest builds a JSON object holding the number, encrypts it and
 * sends it with a freshly built key to the SearchNumber endpoint, registering this presenter as
 * the listener and showing the loader. onSuccess decrypts the reply, parses it as a JSON array of
 * SearchResult and shows it. onFailure decrypts and shows the message text. A decrypt or parse
 * error becomes the shared wrong-response message, and onComplete hides the loader.
 */
package com.zalvora.report.searchMobile;

import android.util.Log;

import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenterImpl implements SearchPresenter {


    SearchView view;


    public SearchPresenterImpl(SearchView view)
    {
        this.view = view;

    }



    @Override
    public void onComplete() {
        view.hideProgress();
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }

    /**
     * A decrypted body such as [{"TransactionID":"T1","Amount":50.0}] yields a one-element list
     * whose other fields stay null.
     */
    @Override
    public void onSuccess(String resultString)
    {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();

        try {

            String decryptedResponse = aesCipher.decrypt(resultString);
            Log.i("response", decryptedResponse);

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SearchResult objects and not maps.
            ArrayList<SearchResult> result = gson.fromJson(decryptedResponse, new TypeToken<ArrayList<SearchResult>>() {}.getType());




            // Gson returns null for an empty body; in that case nothing is shown and the list
            // stays empty from clearResults.
            if(result != null)
            {
                view.showResults(result);
            }

        } catch (Exception e) {
            onError(Messages.wrongResponse);
        }

    }

    /**
     * The failure body is also encrypted; once decrypted, its text is shown to the user unchanged.
     */
    @Override
    public void onFailure(String resultString) {

        AesCipher aesCipher = new AesCipher();

        try {

            String decryptedResponse = aesCipher.decrypt(resultString);
            Log.i("failure response", decryptedResponse);

            onError(decryptedResponse);
        }
        catch (Exception e ) {
            onError(Messages.wrongResponse);
        }

    }

    public void startLoading(){
        view.showProgress();
    }

    public void search(){

        // Only an empty string is rejected here; the four-character minimum is checked by the
        // activity before calling this.
        if (view.getNumber().isEmpty())
        {
            view.showInvalidNumber();
        }
        else {

            sendRequest();
        }
    }

    public void sendRequest(){

        EncryptedKeyBuilder keyBuilder = new EncryptedKeyBuilder();
        // A key is built for each request and sent alongside the ciphertext.
        String key = keyBuilder.buildEncryptedKey();

        AesCipher aesCipher = new AesCipher();


        JSONObject detailsObject = new JSONObject();
        try {
            detailsObject.put("ConsumerNo", view.getNumber());


            String values = detailsObject.toString();
            Log.i("Report Request", values);

            String encryptedJson = aesCipher.encrypt(values);
            Log.i("encrypted String", encryptedJson);

            // An empty ciphertext means no request is sent and no loader is shown.
            if (!encryptedJson.equals(""))
            {
                ServerRequest serverRequest = new ServerRequest();
                // The listener is set before send so the reply callbacks reach this presenter.
                serverRequest.listener = this;
                serverRequest.send(encryptedJson, key, "SearchNumber");

                startLoading();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }





    }

}
