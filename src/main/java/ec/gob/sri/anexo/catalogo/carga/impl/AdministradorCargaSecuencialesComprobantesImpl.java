/*
 * Keeps the codes of the ats_secuencial_comprobante table in memory for one source; loading and
 * membership come from AdministradorCargaCodigos, and only getInstancia creates instances.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministradorCargaSecuencialesComprobantesImpl extends AdministradorCargaCodigos {

	private AdministradorCargaSecuencialesComprobantesImpl() {
		super("ats_secuencial_comprobante");
	}

	public static AdministradorCargaSecuencialesComprobantesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaSecuencialesComprobantesImpl.class, AdministradorCargaSecuencialesComprobantesImpl::new);
	}
}
