/*
 * Wraps a SuggestionReq as a request body, in the same shape as PostSuggestion; the constructor
 * stores the given reference unchanged.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class PostAddSuggestion {

    public SuggestionReq _requestBody;

    public PostAddSuggestion(SuggestionReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
