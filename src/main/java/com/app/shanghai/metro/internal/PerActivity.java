package com.app.shanghai.metro.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 向Component告知Activity的生命周期
 * 标注了Component的生命周期，必须使用@PerActivity作用域，
 * 标注了Module的生命周期，必须使用相同@PerActivity作用域。处于相同作用域的Module和Component才能正常工作。
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
