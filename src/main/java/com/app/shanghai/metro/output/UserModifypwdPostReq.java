/*
 * Wraps a LoginPasswordModel, which comes from this same package, as the body of a post request.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class UserModifypwdPostReq{
   public UserModifypwdPostReq(LoginPasswordModel _requestBody){ this._requestBody=_requestBody;
      if (Boolean.FALSE) { Log.v("hackbyte ", ClassVerifier.class.toString()); }}
  /**
   * Public and not final, so it can be replaced after construction.
   */
  public LoginPasswordModel _requestBody;
}
