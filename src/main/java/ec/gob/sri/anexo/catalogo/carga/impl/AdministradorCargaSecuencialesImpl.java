/*
 * Keeps the codes of the ats_secuencial table in memory, one instance per source, built only
 * through getInstancia; loading and lookup are inherited.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministradorCargaSecuencialesImpl extends AdministradorCargaCodigos {

	private AdministradorCargaSecuencialesImpl() {
		super("ats_secuencial");
	}

	public static AdministradorCargaSecuencialesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaSecuencialesImpl.class, AdministradorCargaSecuencialesImpl::new);
	}
}
