CREATE TABLE rig_pais (codigo VARCHAR(10) PRIMARY KEY);
CREATE TABLE rig_ubicacion (codigo VARCHAR(20) PRIMARY KEY);
CREATE TABLE rig_detalle_catalogo (
	nemonico VARCHAR(50) NOT NULL,
	valor VARCHAR(100) NOT NULL,
	descripcion VARCHAR(500),
	PRIMARY KEY (nemonico, valor)
);
CREATE TABLE rig_anexo_catalogo (
	codigo_operativo VARCHAR(20) NOT NULL,
	nemonico VARCHAR(50) NOT NULL,
	PRIMARY KEY (codigo_operativo, nemonico)
);
CREATE TABLE ats_distrito (codigo VARCHAR(10) PRIMARY KEY);
CREATE TABLE ats_regimen (codigo VARCHAR(10) PRIMARY KEY);
CREATE TABLE ats_secuencial_comprobante (codigo VARCHAR(20) PRIMARY KEY);
CREATE TABLE ats_secuencial (codigo VARCHAR(20) PRIMARY KEY);
CREATE TABLE ats_sustento_comprobante (codigo VARCHAR(10) PRIMARY KEY);
CREATE TABLE ats_comprobante (codigo VARCHAR(10) PRIMARY KEY);
CREATE TABLE ats_concepto_retencion (codigo VARCHAR(10) PRIMARY KEY);
