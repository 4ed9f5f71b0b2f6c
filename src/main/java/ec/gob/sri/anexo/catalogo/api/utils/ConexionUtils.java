package ec.gob.sri.anexo.catalogo.api.utils;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public final class ConexionUtils {

	private static final Logger LOGGER = Logger.getLogger(ConexionUtils.class);

	/** Cierra la conexión, si la hay; un error al cerrarla solo se registra. */
	public static void cerrarConexion(Connection conexion) {
		if (conexion != null) {
			try {
				conexion.close();
			} catch (SQLException e) {
				// Logged, not rethrown, so it can be called from a finally block without another
				// try.
				LOGGER.error(e);
			}
		}
	}
}
