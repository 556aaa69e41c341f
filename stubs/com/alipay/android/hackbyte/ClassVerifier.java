/* Stand-in for the host framework's ClassVerifier: the code only names the class, so it is empty. */
package com.alipay.android.hackbyte;

public class ClassVerifier {
}
