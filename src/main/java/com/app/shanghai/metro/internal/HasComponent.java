/*
 * Lets an object hand out its Dagger component of type C through getComponent().
 */
package com.app.shanghai.metro.internal;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 依赖注入
 */
public interface HasComponent<C> {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    C getComponent();
}
