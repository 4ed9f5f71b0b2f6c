package ec.gob.sri.anexo.catalogo.api.enums;

/** Origen de los datos; cada fuente tiene sus propios administradores de carga. */
public enum FuenteEnum {
	/**
	 * Also part of each instance key in AdministradorCargaCodigos, so every value gets its own
	 * managers.
	 */
	SERVIDOR
}
