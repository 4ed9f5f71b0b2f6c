/*
 * Starts an embedded EJB container, finds the CatalogosFachada bean and, from main, initializes it
 * for the codigo operativo in args[0], then prints the answer to each further argument. The test
 * reuses iniciar and buscar.
 */
package ec.gob.sri.anexo.catalogo;

import ec.gob.sri.anexo.catalogo.facade.CatalogosFachada;

import java.util.Arrays;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/** Runs the bean in the embedded container: see the README. */
public final class CatalogosEjemplo {

	public static EJBContainer iniciar(Properties propiedades) {
		// Declares RigDS as a DataSource resource; callers add its settings, as the test does with
		// RigDS.JdbcUrl.
		propiedades.put("RigDS", "new://Resource?type=DataSource");
		return EJBContainer.createEJBContainer(propiedades);
	}

	public static CatalogosFachada buscar() throws NamingException {
		Properties local = new Properties();
		local.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		return (CatalogosFachada) new InitialContext(local).lookup("CatalogosFachadaImplLocal");
	}

	public static void main(String[] args) throws NamingException {
		try (EJBContainer contenedor = iniciar(new Properties())) {
			CatalogosFachada fachada = buscar();
			fachada.inicializar(args[0]);
			for (String consulta : Arrays.copyOfRange(args, 1, args.length)) {
				String[] partes = consulta.split(":");
				// "pais:EC" and "ubicacion:X" check a code, "valor:TIPO_ID:R" calls getValor, and
				// any other prefix calls getValoresCatalogo on partes[1].
				Object respuesta = "pais".equals(partes[0]) ? fachada.verificarPais(partes[1])
						: "ubicacion".equals(partes[0]) ? fachada.verificarUbicacion(partes[1])
						: "valor".equals(partes[0]) ? fachada.getValor(partes[1], partes[2])
						: fachada.getValoresCatalogo(partes[1]);
				System.out.println(consulta + " -> " + respuesta);
			}
		}
	}
}
