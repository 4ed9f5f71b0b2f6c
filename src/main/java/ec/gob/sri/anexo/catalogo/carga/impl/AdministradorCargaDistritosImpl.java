/*
 * Keeps the codes of the ats_distrito table in memory, one instance per source, built only through
 * getInstancia; loading and lookup are inherited.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministradorCargaDistritosImpl extends AdministradorCargaCodigos {

	private AdministradorCargaDistritosImpl() {
		super("ats_distrito");
	}

	public static AdministradorCargaDistritosImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaDistritosImpl.class, AdministradorCargaDistritosImpl::new);
	}
}
