/*
 * Wraps a SuggestionReq as a request body, in the same shape as PostAddSuggestion; the constructor
 * stores the given reference.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostSuggestion {

    public SuggestionReq _requestBody;

    public PostSuggestion(SuggestionReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
