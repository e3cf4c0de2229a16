/*
 * Runtime-kept injection qualifier that separates one binding from others of its type.
 */
package io.sellavo.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Airmap {}
