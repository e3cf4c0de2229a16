/*
 * Runtime-retained javax.inject qualifier that lets the injector tell apart bindings of one type.
 */
package io.sellavo.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InterceptorAuth {}
