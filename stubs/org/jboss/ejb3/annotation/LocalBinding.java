// Stand-in for JBoss's annotation, which no served package holds: on JBoss it names the bean's local JNDI binding.
package org.jboss.ejb3.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LocalBinding {

	String jndiBinding();
}
