/* Stand-in for the hot patch library's kinds of virtual machine. */
package com.alipay.euler.andfix;

public enum AndFixVM {
    ART, Dalvik, AOC, Lemur, NotSupport
}
