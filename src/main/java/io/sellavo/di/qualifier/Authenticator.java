/*
 * Runtime-retained javax.inject qualifier that tells apart bindings sharing the same Java type.
 */
package io.sellavo.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Authenticator {}
