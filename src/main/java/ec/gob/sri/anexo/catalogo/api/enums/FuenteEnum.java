package ec.gob.sri.anexo.catalogo.api.enums;

/**
 * Origen de los datos de un administrador de carga. Cada fuente tiene sus propios administradores.
 */
public enum FuenteEnum {

	/** La base de datos del servidor, leída por JDBC. */
	SERVIDOR
}
