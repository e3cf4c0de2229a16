/*
 * Runtime-retained javax.inject scope annotation that injectors use to tie instance lifetimes to a
 * scope.
 */
package io.sellavo.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
