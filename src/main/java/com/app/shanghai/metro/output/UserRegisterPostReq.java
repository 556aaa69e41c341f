/*
 * Wraps a RegisterReq as the body of a post request, stored by the constructor.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.input.RegisterReq;

public class UserRegisterPostReq {
    public UserRegisterPostReq(RegisterReq _requestBody) {
        this._requestBody = _requestBody;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Public and not final; the constructor is the only place in this class that sets it.
     */
    public RegisterReq _requestBody;
}
