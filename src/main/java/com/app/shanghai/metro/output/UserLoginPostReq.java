/*
 * Wraps a LoginReq as the body of a post request, set by the constructor.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.input.LoginReq;

public class UserLoginPostReq{
   public UserLoginPostReq(LoginReq _requestBody){ this._requestBody=_requestBody;
      if (Boolean.FALSE) { Log.v("hackbyte ", ClassVerifier.class.toString()); }}
  /**
   * Public and not final, so callers can swap the body after construction.
   */
  public LoginReq _requestBody;
}
