/*
 * Wraps a ForgetpwdReq as the body of a post request, set once by the constructor.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.input.ForgetpwdReq;

public class UserForgetpwdstep2PostReq{
   public UserForgetpwdstep2PostReq(ForgetpwdReq _requestBody){ this._requestBody=_requestBody;
      if (Boolean.FALSE) { Log.v("hackbyte ", ClassVerifier.class.toString()); }}
  /**
   * Assigned only by the constructor, but it is public and not final, so it can be replaced later.
   */
  public ForgetpwdReq _requestBody;

}
