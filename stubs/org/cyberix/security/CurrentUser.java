// Stand-in for the billing platform's qualifier of the logged-in user.
package org.cyberix.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CurrentUser {
}
