/*
 * Keeps the codes of the ats_comprobante table in memory, one instance per source, built only
 * through getInstancia; loading and lookup are inherited.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministrarCargaComprobantesImpl extends AdministradorCargaCodigos {

	private AdministrarCargaComprobantesImpl() {
		super("ats_comprobante");
	}

	public static AdministrarCargaComprobantesImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministrarCargaComprobantesImpl.class, AdministrarCargaComprobantesImpl::new);
	}
}
