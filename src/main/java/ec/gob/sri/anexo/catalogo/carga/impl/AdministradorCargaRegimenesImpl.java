/*
 * Keeps the codes of the ats_regimen table in memory, one instance per source, built only through
 * getInstancia; loading and lookup are inherited.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministradorCargaRegimenesImpl extends AdministradorCargaCodigos {

	private AdministradorCargaRegimenesImpl() {
		super("ats_regimen");
	}

	public static AdministradorCargaRegimenesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaRegimenesImpl.class, AdministradorCargaRegimenesImpl::new);
	}
}
