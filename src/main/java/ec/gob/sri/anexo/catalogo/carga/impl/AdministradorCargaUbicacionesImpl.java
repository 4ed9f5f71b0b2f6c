/*
 * Keeps the location codes of the rig_ubicacion table in memory, one instance per source, and
 * gives the inherited load and membership check location names.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

import java.sql.Connection;
import java.sql.SQLException;

public final class AdministradorCargaUbicacionesImpl extends AdministradorCargaCodigos {

	private AdministradorCargaUbicacionesImpl() {
		super("rig_ubicacion");
	}

	public static AdministradorCargaUbicacionesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaUbicacionesImpl.class, AdministradorCargaUbicacionesImpl::new);
	}

	public boolean inicializarUbicaciones(Connection con) throws SQLException {
		return inicializar(con);
	}

	/**
	 * A null code is answered false unless the table yielded a null.
	 */
	public boolean verificarUbicacion(String codigoUbicacion) {
		return contiene(codigoUbicacion);
	}
}
