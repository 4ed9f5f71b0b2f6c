package ec.gob.sri.anexo.catalogo.modelo;

/** Un detalle de un catálogo: su valor y lo que significa. */
public class RigDetalleCatalogo {

	private final String valor;
	private final String descripcion;

	public RigDetalleCatalogo(String valor, String descripcion) {
		this.valor = valor;
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	@Override
	public String toString() {
		// The test that compares whole maps relies on this exact shape, e.g. "R = RUC".
		return valor + " = " + descripcion;
	}
}
