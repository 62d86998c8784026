// Stand-in for the billing platform's BaseApi: only the logger its subclasses use.
package org.cyberix.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseApi {

	protected final Logger log = LoggerFactory.getLogger(getClass());
}
