package ec.gob.sri.anexo.catalogo.api.excepciones;

/** No se pudo obtener un administrador de carga: no se indicó su fuente. */
public class InstaciacionExcepcion extends RuntimeException {

	/**
	 * Unchecked, so getInstancia callers need not declare it; thrown only for a null fuente.
	 */
	public InstaciacionExcepcion(String mensaje) {
		super(mensaje);
	}
}
