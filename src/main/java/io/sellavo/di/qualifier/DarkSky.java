/*
 * Runtime-retained qualifier the injector reads to pick between bindings of one type.
 */
package io.sellavo.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DarkSky {}
