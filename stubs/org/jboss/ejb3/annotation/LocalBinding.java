// Stand-in for JBoss's LocalBinding annotation, which no served package holds. On JBoss it names the
// JNDI binding of a bean's local view; other containers, such as the OpenEJB that hosts the tests, ignore it.
package org.jboss.ejb3.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LocalBinding {

	String jndiBinding();
}
