/*
 * Integration tests that build the schema from /catalogos.sql in an in-memory HSQLDB, seed a few
 * rows, start the container with RigDS on the same URL and then call the façade. One static
 * connection serves both setup and the façade methods that take a connection. Root-logger output
 * goes to registro, emptied before each test, so a test can assert whether a step logged an error.
 * Tests that rename a table to force a failure rename it back in finally, so the rest see the
 * schema intact.
 */
package ec.gob.sri.anexo.catalogo.facade.impl;

import static org.junit.Assert.*;

import ec.gob.sri.anexo.catalogo.CatalogosEjemplo;
import ec.gob.sri.anexo.catalogo.facade.CatalogosFachada;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Scanner;

import javax.ejb.embeddable.EJBContainer;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The bean in the embedded container, with RigDS on an in-memory HSQLDB holding the shipped schema. */
public class CatalogosFachadaImplTest {

	private static final String URL = "jdbc:hsqldb:mem:rig";
	private static final StringWriter registro = new StringWriter();
	private static EJBContainer contenedor;
	private static CatalogosFachada fachada;
	private static Connection conexion;

	@BeforeClass
	public static void iniciar() throws Exception {
		conexion = DriverManager.getConnection(URL, "sa", "");
		// The \A delimiter reads the whole resource as one token, which is split at each semicolon
		// into statements.
		ejecutar(new Scanner(CatalogosFachadaImplTest.class.getResourceAsStream("/catalogos.sql"), "UTF-8")
				.useDelimiter("\\A").next().split(";\\s*"));
		// IVA links to TIPO_ID and RDEP to FORMA_PAGO; the per-anexo assertions rely on this
		// split.
		ejecutar("INSERT INTO rig_pais VALUES ('EC')", "INSERT INTO rig_ubicacion VALUES ('170101')",
				"INSERT INTO rig_detalle_catalogo VALUES ('TIPO_ID', 'R', 'RUC'), ('TIPO_ID', 'C', 'CEDULA'),"
						+ " ('FORMA_PAGO', '01', 'EFECTIVO')",
				"INSERT INTO rig_anexo_catalogo VALUES ('IVA', 'TIPO_ID'), ('RDEP', 'FORMA_PAGO')");
		// Added before the container starts, so the bean's log output lands in registro too.
		Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), registro));
		Properties propiedades = new Properties();
		propiedades.put("RigDS.JdbcUrl", URL);
		contenedor = CatalogosEjemplo.iniciar(propiedades);
		fachada = CatalogosEjemplo.buscar();
	}

	@AfterClass
	public static void terminar() {
		contenedor.close();
	}

	@Before
	public void limpiarRegistro() {
		// Reset so that each test's check of registro covers only its own logging.
		registro.getBuffer().setLength(0);
	}

	private static void ejecutar(String... sentencias) throws SQLException {
		try (Statement st = conexion.createStatement()) {
			for (String sql : sentencias) {
				st.execute(sql);
			}
		}
	}

	@Test
	public void inicializarCargaTodoDesdeElDataSource() {
		fachada.inicializar("IVA");
		assertTrue(fachada.verificarPais("EC"));
		assertFalse(fachada.verificarPais("XX"));
		assertTrue(fachada.verificarUbicacion("170101"));
		// A null code is answered false rather than thrown.
		assertFalse(fachada.verificarUbicacion(null));
		assertEquals("RUC", fachada.getValor("TIPO_ID", "R").getDescripcion());
		assertEquals(2, fachada.getValoresCatalogo("TIPO_ID").size());
		assertEquals("", registro.toString());
	}

	@Test
	public void inicializarSigueTrasUnPasoFallido() throws SQLException {
		// PE is inserted and the anexo-catalog table hidden: the failing step is only logged, and
		// countries still load.
		ejecutar("INSERT INTO rig_pais VALUES ('PE')", "ALTER TABLE rig_anexo_catalogo RENAME TO otra");
		try {
			fachada.inicializar("RDEP");
		} finally {
			ejecutar("ALTER TABLE otra RENAME TO rig_anexo_catalogo");
		}
		assertTrue(registro.toString().startsWith("ERROR"));
		assertTrue(fachada.verificarPais("PE"));
	}

	@Test
	public void inicializarCargaLosCatalogosAtsSoloParaIva() throws SQLException {
		// Without ats_comprobante, RDEP logs nothing while IVA logs the ATS error, showing those
		// tables are read only for IVA.
		ejecutar("ALTER TABLE ats_comprobante RENAME TO otra");
		try {
			fachada.inicializar("RDEP");
			assertEquals("", registro.toString());
			fachada.inicializar("IVA");
		} finally {
			ejecutar("ALTER TABLE otra RENAME TO ats_comprobante");
		}
		assertTrue(registro.toString().contains("Error al inicializar los catalogos de ATS"));
	}

	@Test
	public void paises() {
		assertTrue(fachada.inicializarPaises(conexion));
		assertTrue(fachada.verificarPais("EC"));
	}

	@Test
	public void ubicaciones() {
		assertTrue(fachada.inicializarUbicaciones(conexion));
		assertTrue(fachada.verificarUbicacion("170101"));
	}

	@Test
	public void todosLosCatalogosSinCerrarLaConexion() throws SQLException {
		assertTrue(fachada.inicializarCatalogos(conexion));
		assertEquals("EFECTIVO", fachada.getValor("FORMA_PAGO", "01").getDescripcion());
		assertTrue(fachada.verificarValorDetalle("TIPO_ID", "C"));
		// The façade must leave the caller's connection open.
		assertFalse(conexion.isClosed());
	}

	@Test
	public void catalogosDeUnAnexoYSusConsultas() {
		assertTrue(fachada.inicializarCatalogosPorAnexo(conexion, "RDEP"));
		assertEquals("EFECTIVO", fachada.getValoresCatalogo("FORMA_PAGO").get("01").getDescripcion());
		assertFalse(fachada.verificarValorDetalle("FORMA_PAGO", "02"));
		assertNull(fachada.getValor("NO_EXISTE", "01"));
		assertNull(fachada.getValoresCatalogo("NO_EXISTE"));
	}

	@Test
	public void getCatalogosPorAnexoSoloTraeLosDelAnexo() {
		// Only TIPO_ID is linked to IVA; each entry prints through RigDetalleCatalogo.toString as
		// valor = descripcion.
		assertEquals("{TIPO_ID={R=R = RUC, C=C = CEDULA}}", fachada.getCatalogosPorAnexo(conexion, "IVA").toString());
	}

	@Test
	public void unaConexionCerradaONulaSeRegistraYResponde() throws SQLException {
		Connection cerrada = DriverManager.getConnection(URL, "sa", "");
		cerrada.close();
		// Closed and null connections alike make the load methods return false and
		// getCatalogosPorAnexo return null, rather than throwing.
		for (Connection con : new Connection[] { cerrada, null }) {
			assertFalse(fachada.inicializarPaises(con));
			assertFalse(fachada.inicializarUbicaciones(con));
			assertFalse(fachada.inicializarCatalogos(con));
			assertFalse(fachada.inicializarCatalogosPorAnexo(con, "IVA"));
			assertNull(fachada.getCatalogosPorAnexo(con, "IVA"));
		}
	}
}
