/*
 * Writes info-level Android log lines, but only when both tag and message have non-whitespace
 * text.
 */
package com.zalvora.h;

import android.util.Log;

public class DebugLogger {

    boolean enabled;

    public DebugLogger(){
        // Nothing sets this back to false, so filtering rests only on isLoggable.
        enabled = true;
    }


    /**
     * Returns true only when the tag and the message each have text after trimming; a null message
     * gives false, while a null tag throws NullPointerException from trim.
     */
    private boolean isLoggable(String TAG, String msg){

        if(TAG.trim().length() > 0){
            if(msg == null){
                return false;
            }else{
                if(msg.trim().length() > 0){
                    return true;
                }else{
                    return false;
                }
            }
        }else{
            return false;
        }

    }

    public void log(String tag,String msg){
        if(enabled && isLoggable(tag,msg)){
            Log.i(tag,msg);
        }
    }

}
