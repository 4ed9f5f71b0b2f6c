/*
 * Base for managers that keep the codes of one table in memory, read with a SELECT of its codigo
 * column. Subclasses give the table name and obtain their instance through instancia, which keeps
 * one per class and source in a shared registry; inicializar then replaces the code set that
 * contiene checks.
 */
package ec.gob.sri.anexo.catalogo.carga.impl;

import ec.gob.sri.anexo.catalogo.api.enums.FuenteEnum;
import ec.gob.sri.anexo.catalogo.api.excepciones.InstaciacionExcepcion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** Base de los administradores que guardan en memoria los códigos de una tabla; uno por fuente. */
public abstract class AdministradorCargaCodigos {

	private static final Map<String, Object> INSTANCIAS = new ConcurrentHashMap<>();

	private final String consulta;
	private volatile Set<String> codigos = Collections.emptySet();

	protected AdministradorCargaCodigos(String tabla) {
		this.consulta = "SELECT codigo FROM " + tabla;
	}

	static <T> T instancia(FuenteEnum fuente, Class<T> clase, Supplier<T> crear) {
		if (fuente == null) {
			throw new InstaciacionExcepcion("No hay fuente para " + clase.getSimpleName());
		}
		// Keyed by class name and source, as in "...AdministradorCargaPaisesImpl:SERVIDOR", so
		// computeIfAbsent builds each manager at most once.
		return clase.cast(INSTANCIAS.computeIfAbsent(clase.getName() + ':' + fuente, k -> crear.get()));
	}

	static PreparedStatement preparar(Connection con, String sql) throws SQLException {
		if (con == null) {
			// A missing connection fails like any other database error, so callers need no
			// separate null handling.
			throw new SQLException("No hay conexion");
		}
		return con.prepareStatement(sql);
	}

	/** Reemplaza los códigos en memoria por los de la tabla, sin cerrar la conexión. */
	public boolean inicializar(Connection con) throws SQLException {
		Set<String> leidos = new HashSet<>();
		try (PreparedStatement ps = preparar(con, consulta); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				leidos.add(rs.getString(1));
			}
		}
		// Published only after the whole read, so on failure the previous codes remain.
		codigos = leidos;
		return true;
	}

	protected boolean contiene(String codigo) {
		return codigos.contains(codigo);
	}
}
