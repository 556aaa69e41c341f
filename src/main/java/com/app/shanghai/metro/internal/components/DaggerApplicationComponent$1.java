/*
 * Holds one static Class constant; its constant-true condition always selects String.class.
 */
package com.app.shanghai.metro.internal.components;

import com.alipay.android.hackbyte.ClassVerifier;

class DaggerApplicationComponent$1 {
    public static final Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
}
