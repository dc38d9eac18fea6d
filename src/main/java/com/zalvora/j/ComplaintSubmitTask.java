/*
 * Submits a complaint over HTTP off the main thread and reports the outcome to a
 * ComplaintCallback. doInBackground runs submitComplaint, which builds a JSON body from seven
 * fields, encrypts it and POSTs it with an encrypted key. onPostExecute then hands the raw reply
 * to handleResponse on the main thread, which parses it as ServiceResponse, decrypts its data and
 * calls the listener. listener must be set before the task finishes, or no result is delivered.
 */
package com.zalvora.j;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.zalvora.crypto.AesCipher;
import com.zalvora.crypto.EncryptedKeyBuilder;
import com.zalvora.model.ServiceResponse;
import com.zalvora.userContent.ApiUrls;
import com.zalvora.userContent.Messages;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintSubmitTask  extends AsyncTask {
    String encryptedRequest ;
    HttpURLConnection connection;
    public ComplaintCallback listener = null;

    /**
     * fields must follow this order: subject, user ID, customer number, operator ID, recharge ID,
     * amount, description; an array shorter than seven throws inside the try and is only printed.
     */
    protected String submitComplaint(String... fields){
        String encKey = new EncryptedKeyBuilder().buildEncryptedKey();
        StringBuilder stringBuilder = new StringBuilder();
        AesCipher aesCipher = new AesCipher();
        JSONObject complaintRegistrationJson = new JSONObject();

        try {

            complaintRegistrationJson.put("Subject",fields[0]);
            complaintRegistrationJson.put("UserID", fields[1]);
            complaintRegistrationJson.put("CustomerNumber", fields[2]);
            complaintRegistrationJson.put("OperatorID", fields[3]);
            complaintRegistrationJson.put("RechargeID", fields[4]);
            complaintRegistrationJson.put("Amount", fields[5]);
            complaintRegistrationJson.put("Description", fields[6]);

            String reqData = complaintRegistrationJson.toString();

            Log.i("compl Regist Request",fields[0]);

            encryptedRequest= aesCipher.encrypt(reqData);
            Log.i("encrypt Regist Request",encryptedRequest);

        }catch (JSONException ex){

            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        //submitting
        try{

            // Unlike ApiService.insertComplaint, which puts Request and Keydata in a GET query,
            // this sends them as a URL-encoded POST body.
            URL url = new URL(ApiUrls.baseApiUrl+"Complaint.asmx/ComplaintInsert");
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("Request", encryptedRequest)
                    .appendQueryParameter("Keydata", encKey);
            String query = builder.build().getEncodedQuery();
            connection = (HttpURLConnection) url.openConnection();
            Log.e("urll",url.toString());

            connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

            // writeBytes keeps only the low byte of each char; the encoded query is plain ASCII
            // after percent-encoding, so nothing is lost.
            dos.writeBytes(query);
            dos.flush();
            dos.close();

            BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
            BufferedReader br = new BufferedReader(new InputStreamReader(bis));

            String output;
            // readLine strips line breaks, so a multi-line reply is joined without separators; on
            // any failure the builder stays empty and an empty string is returned.
            while ((output = br.readLine()) != null) { //here I am reading my output
                stringBuilder.append(output);
            }





        }catch(Exception ex){

            ex.printStackTrace();
        }
        finally {
            connection.disconnect();
        }

        Log.i("complaint",stringBuilder.toString());
        return   stringBuilder.toString(); //here body contains string of response returned by webservice

    }

    protected void handleResponse(String response){
        Log.i("Transfer Details",response);
        AesCipher aesCipher = new AesCipher();
        Gson gson= new Gson();

        try{
        ServiceResponse serviceResponse = gson.fromJson(response, ServiceResponse.class);

        // Decryption runs before the status check, so if it fails, or the reply is empty or not
        // JSON, onFailure gets the generic message.
        String data = aesCipher.decrypt(serviceResponse.getData());

            // Null, FAILURE and PROCESS go to onFailure and SUCCESS to onSuccess, all compared
            // case-insensitively; any other status calls neither.
            if(serviceResponse.getStatus() == null || serviceResponse.getStatus().equalsIgnoreCase("FAILURE") || serviceResponse.getStatus().equalsIgnoreCase("PROCESS")){
                Log.i("Decrypted  complaint",data);
                listener.onFailure(data);

            }else if(serviceResponse.getStatus().equalsIgnoreCase("SUCCESS")){
                listener.onSuccess(data);
            }

            } catch (Exception e) {
                // The inner try keeps an exception from a null or throwing listener from escaping
                // onPostExecute.
                try {
                    e.printStackTrace();
                    listener.onFailure(Messages.genericError);
                }catch (Exception exx){
                    exx.printStackTrace();
                }


            }

    }

    @Override
    protected Object doInBackground(Object[] params){

        // The cast works only when execute received an actual String[] array; separate string
        // arguments to the raw varargs arrive as an Object[] and throw ClassCastException.
        return submitComplaint((String[])params);

    }

    @Override

    protected void onPostExecute(Object result){
        handleResponse((String) result);


    }
}
