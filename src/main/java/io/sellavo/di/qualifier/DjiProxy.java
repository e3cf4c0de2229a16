/*
 * Runtime-kept javax.inject qualifier that keeps same-typed bindings apart during injection.
 */
package io.sellavo.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DjiProxy {}
