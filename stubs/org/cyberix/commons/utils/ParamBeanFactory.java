// Stand-in for the billing platform's ParamBeanFactory: hands out the settings.
package org.cyberix.commons.utils;

public class ParamBeanFactory {

	public ParamBean getInstance() {
		return new ParamBean();
	}
}
