/*
 * Exposes catalog loading and lookup as a stateless local EJB by delegating to loader objects
 * obtained for the SERVIDOR source. The initialization methods pass a JDBC connection to a loader
 * and turn an SQLException into a logged false result. The lookup methods forward straight to the
 * countries, locations and catalogs loaders, so they answer only from what an earlier
 * initialization loaded. inicializar is the one entry point that opens and closes its own
 * connection, taken from the injected data source, and it runs every load step on that connection
 * in sequence.
 */
package ec.gob.sri.anexo.catalogo.facade.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;
import ec.gob.sri.anexo.catalogo.api.excepciones.InstaciacionExcepcion;
import ec.gob.sri.anexo.catalogo.api.utils.ConexionUtils;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaCatalogosImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaConceptosRetencionImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaDistritosImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaPaisesImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaRegimenesImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaSecuencialesComprobantesImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaSecuencialesImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaSustentoComprobantesImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministradorCargaUbicacionesImpl;
import ec.gob.sri.anexo.catalogo.carga.impl.AdministrarCargaComprobantesImpl;
import ec.gob.sri.anexo.catalogo.facade.CatalogosFachada;
import ec.gob.sri.anexo.catalogo.modelo.RigDetalleCatalogo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.jboss.ejb3.annotation.LocalBinding;

/**
 * Bound under the local JNDI name CatalogosLocal; the container may create several instances, and
 * each instance's constructor fetches its own loader references.
 */
@Stateless
@LocalBinding(jndiBinding = "CatalogosLocal")
public class CatalogosFachadaImpl implements CatalogosFachada {

	private static final Logger LOGGER = Logger.getLogger(CatalogosFachadaImpl.class);

	/**
	 * Injected by the container from the java:/RigDS mapping and used only by obtenerConexion, so
	 * the methods that take a Connection never touch it.
	 */
	@Resource(mappedName = "java:/RigDS")
	private DataSource dataSource;

	private final AdministradorCargaPaisesImpl adminPaises;
	private final AdministradorCargaUbicacionesImpl admUbicaciones;
	private final AdministradorCargaCatalogosImpl adminCatalogos;

	/**
	 * Loader references are fixed at construction and requested with SERVIDOR, while
	 * inicializarCatalogosATS receives its source as a parameter instead.
	 */
	public CatalogosFachadaImpl() {
		this.adminPaises = AdministradorCargaPaisesImpl.getInstancia(FuenteEnum.SERVIDOR);
		this.admUbicaciones = AdministradorCargaUbicacionesImpl.getInstancia(FuenteEnum.SERVIDOR);
		this.adminCatalogos = AdministradorCargaCatalogosImpl.getInstancia(FuenteEnum.SERVIDOR);
	}

	@Override
	public void inicializar(String codigoOperativo) {
		// Opened here and closed at the end, so this method owns the connection, unlike the other
		// initializers, which borrow the caller's connection.
		Connection conexion = obtenerConexion();
		// Steps run in this order on one connection; none of their boolean results is checked
		// here, so a step that logs an SQL error and returns false does not stop the following
		// steps.
		inicializarCatalogosPorAnexo(conexion, codigoOperativo);
		inicializarPaises(conexion);
		inicializarUbicaciones(conexion);
		// Putting the literal first makes a null codigoOperativo simply skip the ATS loads; for
		// example, "IVA" loads them and "iva" does not.
		if ("IVA".equals(codigoOperativo)) {
			inicializarCatalogosATS(FuenteEnum.SERVIDOR, conexion);
		}
		ConexionUtils.cerrarConexion(conexion);
	}

	@Override
	public boolean inicializarPaises(Connection con) {
		boolean resultado;
		try {
			resultado = adminPaises.inicializarPaises(con);
		} catch (SQLException ex) {
			resultado = false;
			LOGGER.error(ex);
		}
		return resultado;
	}

	/**
	 * Runs the seven ATS loaders in a fixed order on the given connection. The first
	 * InstaciacionExcepcion or SQLException ends the sequence and the result is false; loaders
	 * earlier in the list stay loaded and later ones are skipped.
	 */
	private boolean inicializarCatalogosATS(FuenteEnum fuente, Connection conexion) {
		boolean resultado;
		try {
			AdministradorCargaDistritosImpl admDistritos = AdministradorCargaDistritosImpl.getInstancia(fuente);
			admDistritos.inicializar(conexion);

			AdministradorCargaRegimenesImpl admRegimenes = AdministradorCargaRegimenesImpl.getInstancia(fuente);
			admRegimenes.inicializar(conexion);

			AdministradorCargaSecuencialesComprobantesImpl admSecuencialesComprobantes = AdministradorCargaSecuencialesComprobantesImpl
					.getInstancia(fuente);
			admSecuencialesComprobantes.inicializar(conexion);

			AdministradorCargaSecuencialesImpl admSecuenciales = AdministradorCargaSecuencialesImpl.getInstancia(fuente);
			admSecuenciales.inicializar(conexion);

			AdministradorCargaSustentoComprobantesImpl admSustentoComprobantes = AdministradorCargaSustentoComprobantesImpl
					.getInstancia(fuente);
			admSustentoComprobantes.inicializar(conexion);

			AdministrarCargaComprobantesImpl admComprobantes = AdministrarCargaComprobantesImpl.getInstancia(fuente);
			admComprobantes.inicializar(conexion);

			AdministradorCargaConceptosRetencionImpl admCargaConceptosRetencion = AdministradorCargaConceptosRetencionImpl
					.getInstancia(fuente);
			admCargaConceptosRetencion.inicializar(conexion);

			resultado = true;
		} catch (InstaciacionExcepcion e) {
			LOGGER.error("Error al obtener instancia de los catalogos de ATS", e);
			resultado = false;
		} catch (SQLException e) {
			LOGGER.error("Error al inicializar los catalogos de ATS", e);
			resultado = false;
		}
		return resultado;
	}

	@Override
	public boolean verificarPais(String codigoPais) {
		return adminPaises.verificarPais(codigoPais);
	}

	@Override
	public boolean inicializarUbicaciones(Connection con) {
		boolean resultado;
		try {
			resultado = admUbicaciones.inicializarUbicaciones(con);
		} catch (SQLException ex) {
			resultado = false;
			LOGGER.error(ex);
		}
		return resultado;
	}

	@Override
	public boolean verificarUbicacion(String codigoUbicacion) {
		return admUbicaciones.verificarUbicacion(codigoUbicacion);
	}

	@Override
	public boolean inicializarCatalogos(Connection con) {
		boolean resultado;
		try {
			resultado = adminCatalogos.inicializarCatalogos(con, FuenteEnum.SERVIDOR);
		} catch (SQLException ex) {
			resultado = false;
			LOGGER.error(ex);
		}
		return resultado;
	}

	@Override
	public boolean inicializarCatalogosPorAnexo(Connection con, String codigoOperativo) {
		boolean resultado;
		try {
			resultado = adminCatalogos.inicializarCatalogosPorAnexo(con, codigoOperativo, FuenteEnum.SERVIDOR);
		} catch (SQLException ex) {
			resultado = false;
			LOGGER.error(ex);
		}
		return resultado;
	}

	@Override
	public RigDetalleCatalogo getValor(String nemonicoCatalogo, String valorDetalle) {
		return adminCatalogos.getValor(nemonicoCatalogo, valorDetalle);
	}

	@Override
	public boolean verificarValorDetalle(String nemonicoCatalogo, String valorDetalle) {
		return adminCatalogos.verificarValorDetalle(nemonicoCatalogo, valorDetalle);
	}

	@Override
	public Map<String, RigDetalleCatalogo> getValoresCatalogo(String nemonicoCatalogo) {
		return adminCatalogos.getValoresCatalogo(nemonicoCatalogo);
	}

	@Override
	public Map<String, Map<String, RigDetalleCatalogo>> getCatalogosPorAnexo(Connection con, String codigoOperativo) {
		// Stays null when the query fails, so on an SQL error the caller gets null rather than an
		// empty map.
		ConcurrentHashMap<String, Map<String, RigDetalleCatalogo>> catalogosPorAnexo = null;
		try {
			catalogosPorAnexo = adminCatalogos.getCatalogosPorAnexo(con, codigoOperativo, FuenteEnum.SERVIDOR);
		} catch (SQLException e) {
			LOGGER.error(e);
		}
		return catalogosPorAnexo;
	}

	/**
	 * Returns null after logging if the data source cannot supply a connection, and the caller
	 * receives that null as is.
	 */
	private Connection obtenerConexion() {
		Connection conexion = null;
		try {
			conexion = dataSource.getConnection();
		} catch (SQLException e) {
			LOGGER.error(e);
		}
		return conexion;
	}
}
