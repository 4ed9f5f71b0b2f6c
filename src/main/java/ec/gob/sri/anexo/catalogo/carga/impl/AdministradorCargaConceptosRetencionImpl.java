/*
 * Keeps the codes of the ats_concepto_retencion table in memory for one source; loading and
 * membership come from AdministradorCargaCodigos, and only getInstancia creates instances.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;

public final class AdministradorCargaConceptosRetencionImpl extends AdministradorCargaCodigos {

	private AdministradorCargaConceptosRetencionImpl() {
		super("ats_concepto_retencion");
	}

	public static AdministradorCargaConceptosRetencionImpl getInstancia(FuenteEnum fuente) {
		return instancia(fuente, AdministradorCargaConceptosRetencionImpl.class, AdministradorCargaConceptosRetencionImpl::new);
	}
}
