package ec.gob.sri.anexo.catalogo.facade;

import ec.gob.sri.anexo.catalogo.modelo.RigDetalleCatalogo;

import java.sql.Connection;
import java.util.Map;

import javax.ejb.Local;

/**
 * Local view of the catalog loading and lookup service. The inicializar methods fill the loaders
 * from a JDBC connection, and the verificar and get methods answer from what those loaders already
 * hold, so run an initialization first. Each method that takes a Connection only uses it and never
 * closes it; the caller keeps ownership. In CatalogosFachadaImpl, an SQL failure is logged and
 * reported as false, or as null for getCatalogosPorAnexo, rather than thrown.
 */
@Local
public interface CatalogosFachada {

	/**
	 * Inicializa todos los datos de la base de datos.
	 * 
	 * @param codigoOperativo
	 *            el código operativo
	 */
	void inicializar(String codigoOperativo);

	/**
	 * Inicializa los países de la base de datos.
	 * 
	 * @param c
	 *            la conexion para obtener los países
	 */
	boolean inicializarPaises(Connection c);

	/**
	 * Verifica que el código del país exista.
	 * 
	 * @param codigoPais
	 *            el código del país.
	 * @return true si el país está registrado, caso contrario false.
	 */
	boolean verificarPais(String codigoPais);

	/**
	 * Inicializa las ubicaciones de la base de datos.
	 * 
	 * @param c
	 *            la conexion para obtener las ubicaciones
	 */
	boolean inicializarUbicaciones(Connection c);

	/**
	 * Verifica que el código de la ubicación exista.
	 * 
	 * @param codigoUbicacion
	 *            el código de la ubicación
	 * @return true si la ubicación está registrada, caso contrario false.
	 */
	boolean verificarUbicacion(String codigoUbicacion);

	/**
	 * Inicializa los catálogos de la base de datos.
	 * 
	 * @param c
	 *            la conexion para obtener los catálogos
	 */
	boolean inicializarCatalogos(Connection c);

	/**
	 * Inicializa los catálogos de la base de datos.
	 * 
	 * @param c
	 *            la conexion para obtener los catálogos
	 * @param codigoOperativo
	 *            el código operativo
	 */
	boolean inicializarCatalogosPorAnexo(Connection c, String codigoOperativo);

	/**
	 * Obtiene el valor del catálogo especificado
	 *
	 * @param nemonicoCatalogo
	 *            el código del catálogo
	 * @param valorDetalle
	 *            la llave del catálogo
	 */
	RigDetalleCatalogo getValor(String nemonicoCatalogo, String valorDetalle);

	/**
	 * Verifica si el detalle existe en el catálogo.
	 * 
	 * @param nemonicoCatalogo
	 *            el catalogo a verificar
	 * @param valorDetalle
	 *            el detalle a verificar
	 * @return true si existe, caso contrario false.
	 */
	boolean verificarValorDetalle(String nemonicoCatalogo, String valorDetalle);

	/**
	 * Obtiene todos los detalles asociados a un catálogo especificado
	 *
	 * @param nemonicoCatalogo
	 *            el código del catálogo
	 * @return Los detalles del catálogo especificado.
	 */
	Map<String, RigDetalleCatalogo> getValoresCatalogo(String nemonicoCatalogo);

	/**
	 * Obtiene los catálogos asociados a una anexo
	 * 
	 * @param c
	 *            La conexión a utilizar para consultar los catálogos
	 * @param codigoOperativo
	 *            el código operativo
	 */
	Map<String, Map<String, RigDetalleCatalogo>> getCatalogosPorAnexo(Connection c, String codigoOperativo);
}
