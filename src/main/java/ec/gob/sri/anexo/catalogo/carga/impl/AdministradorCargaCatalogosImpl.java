/*
 * Holds catalog details in memory as a map from catalog nemónico to a map from detail value to
 * RigDetalleCatalogo, filled by JDBC queries. Each load reads rows through leer into a fresh map
 * and hands it to guardar, which merges it over the current snapshot: each catalog in the read
 * replaces its old entry as a whole, and catalogs not read stay. Lookups read the volatile
 * snapshot without locking.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;
import ec.gob.sri.anexo.catalogo.modelo.RigDetalleCatalogo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Detalles de los catálogos por nemónico y valor; una carga reemplaza solo los catálogos que lee. */
public final class AdministradorCargaCatalogosImpl {

	private static final String CONSULTA = "SELECT d.nemonico, d.valor, d.descripcion FROM rig_detalle_catalogo d";
	/**
	 * Limits the read to catalogs linked to one codigo operativo through rig_anexo_catalogo; leer
	 * binds its single placeholder.
	 */
	private static final String CONSULTA_ANEXO = CONSULTA
			+ " JOIN rig_anexo_catalogo a ON a.nemonico = d.nemonico WHERE a.codigo_operativo = ?";

	/**
	 * Swapped whole by guardar and not changed here once published, so a reader sees the old or
	 * the new snapshot; empty until the first load, so lookups return null.
	 */
	private volatile Map<String, Map<String, RigDetalleCatalogo>> catalogos = Collections.emptyMap();

	private AdministradorCargaCatalogosImpl() {
	}

	/**
	 * One instance per source, kept in the registry of AdministradorCargaCodigos; a null source
	 * throws InstaciacionExcepcion.
	 */
	public static AdministradorCargaCatalogosImpl getInstancia(FuenteEnum fuente) {
		return AdministradorCargaCodigos.instancia(fuente, AdministradorCargaCatalogosImpl.class,
				AdministradorCargaCatalogosImpl::new);
	}

	public boolean inicializarCatalogos(Connection con, FuenteEnum fuente) throws SQLException {
		return guardar(leer(con, CONSULTA));
	}

	public boolean inicializarCatalogosPorAnexo(Connection con, String codigoOperativo, FuenteEnum fuente)
			throws SQLException {
		return guardar(getCatalogosPorAnexo(con, codigoOperativo, fuente));
	}

	/**
	 * Returns the read map without storing it; a query failure propagates and leaves the snapshot
	 * unchanged.
	 */
	public ConcurrentHashMap<String, Map<String, RigDetalleCatalogo>> getCatalogosPorAnexo(Connection con,
			String codigoOperativo, FuenteEnum fuente) throws SQLException {
		return leer(con, CONSULTA_ANEXO, codigoOperativo);
	}

	public RigDetalleCatalogo getValor(String nemonicoCatalogo, String valorDetalle) {
		Map<String, RigDetalleCatalogo> detalles = catalogos.get(nemonicoCatalogo);
		return detalles == null ? null : detalles.get(valorDetalle);
	}

	public boolean verificarValorDetalle(String nemonicoCatalogo, String valorDetalle) {
		return getValor(nemonicoCatalogo, valorDetalle) != null;
	}

	public Map<String, RigDetalleCatalogo> getValoresCatalogo(String nemonicoCatalogo) {
		return catalogos.get(nemonicoCatalogo);
	}

	private static ConcurrentHashMap<String, Map<String, RigDetalleCatalogo>> leer(Connection con, String sql,
			String... parametros) throws SQLException {
		ConcurrentHashMap<String, Map<String, RigDetalleCatalogo>> leidos = new ConcurrentHashMap<>();
		try (PreparedStatement ps = AdministradorCargaCodigos.preparar(con, sql)) {
			for (int i = 0; i < parametros.length; i++) {
				ps.setString(i + 1, parametros[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// Rows of one nemónico share an inner map, and a repeated value overwrites the
					// earlier row: rows (TIPO_ID, R, RUC) and (TIPO_ID, C, CEDULA) give
					// {TIPO_ID={R, C}}.
					leidos.computeIfAbsent(rs.getString(1), k -> new HashMap<>()).put(rs.getString(2),
							new RigDetalleCatalogo(rs.getString(2), rs.getString(3)));
				}
			}
		}
		return leidos;
	}

	private synchronized boolean guardar(Map<String, Map<String, RigDetalleCatalogo>> leidos) {
		// Copy, merge and swap under the lock, so that concurrent loads don't drop each other's
		// catalogs. With TIPO_ID and FORMA_PAGO loaded, a read of only FORMA_PAGO keeps TIPO_ID
		// and replaces FORMA_PAGO.
		Map<String, Map<String, RigDetalleCatalogo>> todos = new HashMap<>(catalogos);
		todos.putAll(leidos);
		catalogos = todos;
		return true;
	}
}
