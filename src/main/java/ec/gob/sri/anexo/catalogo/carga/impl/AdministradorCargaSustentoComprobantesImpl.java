/*
 * Keeps the codes of the ats_sustento_comprobante table in memory for one source; loading and
 * membership come from AdministradorCargaCodigos, and only getInstancia creates instances.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministradorCargaSustentoComprobantesImpl extends AdministradorCargaCodigos {

	private AdministradorCargaSustentoComprobantesImpl() {
		super("ats_sustento_comprobante");
	}

	public static AdministradorCargaSustentoComprobantesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaSustentoComprobantesImpl.class, AdministradorCargaSustentoComprobantesImpl::new);
	}
}
