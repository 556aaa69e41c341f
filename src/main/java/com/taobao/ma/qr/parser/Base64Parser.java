/*
 * Turns TB_4G decoder output with subType 2050 into a Base64Result, re-encoding the decoded bytes
 * as Base64 text while keeping strCode as the result text.
 */
package com.taobao.ma.qr.parser;

import android.util.Base64;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.taobao.ma.common.model.BaseResult;
import com.taobao.ma.common.model.MaType;
import com.taobao.ma.common.model.MaWrapperResult;
import com.taobao.ma.parser.ResultParser;
import com.taobao.ma.qr.result.Base64Result;

public final class Base64Parser extends ResultParser
{
  public Base64Parser()
  {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  public BaseResult parse(MaWrapperResult rawResult)
  {
    Base64Result mResult;
    // All three conditions must hold; for example, type 1 and format TB_4G with subType 512 still
    // gives null.
    boolean validResult = (rawResult.type == 1) && ((rawResult.format == MaType.TB_4G) && (rawResult.subType == 2050));

    if (!validResult)
      mResult = null;
    else
    {

      // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline, so bytes {1, 2, 3}
      // become "AQID\n".
      String encodedData = Base64.encodeToString(rawResult.decodeBytes, 0);
      mResult = new Base64Result(rawResult.format, rawResult.strCode, encodedData);
    }
    return mResult;
  }
}
