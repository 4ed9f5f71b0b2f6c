/*
 * Keeps the country codes of the rig_pais table in memory, one instance per source, and gives the
 * inherited load and membership check country names.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

import java.sql.Connection;
import java.sql.SQLException;

public final class AdministradorCargaPaisesImpl extends AdministradorCargaCodigos {

	private AdministradorCargaPaisesImpl() {
		super("rig_pais");
	}

	public static AdministradorCargaPaisesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaPaisesImpl.class, AdministradorCargaPaisesImpl::new);
	}

	public boolean inicializarPaises(Connection con) throws SQLException {
		return inicializar(con);
	}

	/**
	 * False for every code until a load has read it.
	 */
	public boolean verificarPais(String codigoPais) {
		return contiene(codigoPais);
	}
}
