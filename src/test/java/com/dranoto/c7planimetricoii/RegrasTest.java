/*
 * Checks public calls that no screen uses and the rules behind the map screen's results. These
 * cover the folder-listing spinner, appending to point files, UTM conversion both ways, the white
 * background overlay, how point files are parsed, azimuth and angle in every quadrant, and edge
 * cases of area division and intervals. Some cases call Activity_Ler_GeoTxt methods directly on
 * points added by hand; the rest drive its panels through Ajuda.
 */
package com.dranoto.c7planimetricoii;

import static com.dranoto.c7planimetricoii.Ajuda.abre;
import static com.dranoto.c7planimetricoii.Ajuda.abreCom;
import static com.dranoto.c7planimetricoii.Ajuda.clica;
import static com.dranoto.c7planimetricoii.Ajuda.digita;
import static com.dranoto.c7planimetricoii.Ajuda.raiz;
import static com.dranoto.c7planimetricoii.Ajuda.texto;
import static com.dranoto.c7planimetricoii.Ajuda.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Public calls that no screen uses, and the rules that the map screen's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RegrasTest {

	@Test
	public void meuSpinnerListaOsTxtECriaAPasta() throws Exception {
		File pasta = new File(RuntimeEnvironment.getApplication().getFilesDir(), "nova/coordenadas");
		MeuSpinner spn = new MeuSpinner(RuntimeEnvironment.getApplication());
		spn.preencheSpinnerArquivos(RuntimeEnvironment.getApplication(), pasta.getPath(), ".txt");
		// Filling from a missing folder creates it and lists nothing; a second fill, after two
		// files are added, lists only the .txt name.
		assertTrue(pasta.isDirectory());
		assertEquals(0, spn.getCount());
		new File(pasta, "a.txt").createNewFile();
		new File(pasta, "b.csv").createNewFile();
		spn.preencheSpinnerArquivos(RuntimeEnvironment.getApplication(), pasta.getPath(), ".txt");
		assertEquals(1, spn.getCount());
		assertEquals("a.txt", spn.getItemAtPosition(0));
	}

	@Test
	public void escreveArquivoAcrescentaEChecaNome() throws Exception {
		ArquivoClass arq = new ArquivoClass();
		arq.PATH_COORD = RuntimeEnvironment.getApplication().getFilesDir() + "/";
		// check_nome_arquivo is true while the name is free and false once the file exists.
		assertTrue(arq.check_nome_arquivo(arq.PATH_COORD + "pontos.txt"));
		arq.escreveArquivo("pontos.txt", "1,2,3,4,\n");
		// The second write appends instead of overwriting, so both lines remain, in order.
		arq.escreveArquivo("pontos.txt", "5,6,7,8,\n");
		assertFalse(arq.check_nome_arquivo(arq.PATH_COORD + "pontos.txt"));
		assertEquals("1,2,3,4,\n5,6,7,8,\n", new String(Files.readAllBytes(new File(arq.PATH_COORD, "pontos.txt").toPath())));

		// numa pasta que falta a escrita não se perde calada no fluxo já fechado
		String falta = arq.PATH_COORD + "falta/";
		arq.PATH_COORD = falta;
		// escreveArquivo joins PATH_COORD with the name, while escreveArquivoPontos takes a full
		// path; both must throw when the folder is missing.
		assertThrows(RuntimeException.class, () -> arq.escreveArquivo("pontos.txt", "9,9,9,9,\n"));
		assertThrows(RuntimeException.class, () -> arq.escreveArquivoPontos(falta + "pontos.txt", "9,9,9,9,\n"));
	}

	@Test
	public void conversaoUtmIdaEVoltaEDistancia() {
		Decimal_Utm conversor = new Decimal_Utm();
		// no meridiano central do fuso 22, a 30° S: N = 10000000 − 0,9996 × arco do meridiano
		double[] utm = conversor.converter(-30, -51);
		assertEquals(6681214.65, utm[0], 0.5);
		assertEquals(500000, utm[1], 0.01);

		// converter returns {N, E}, while utmDecimal takes E, then N, then a longitude and returns
		// {lat, lon}, so the arguments are swapped on the way back; the round trip must land
		// within 1e-5°.
		utm = conversor.converter(-29.7, -53.7);
		double[] dec = conversor.utmDecimal(utm[1], utm[0], -53.7);
		assertEquals(-29.7, dec[0], 1e-5);
		assertEquals(-53.7, dec[1], 1e-5);

		// 0.001° of latitude near 30° S is about 110.8 m, within 0.02 m.
		assertEquals(110.81, Activity_Ler_GeoTxt.distancia_pontos(-30, -51, -30.001, -51), 0.02);
	}

	@Test
	public void fundoPintaOMapaDeBranco() {
		MapView map = new MapView(RuntimeEnvironment.getApplication(), null);
		map.getOverlays().add(new Fundo());
		Ajuda.Tela tela = new Ajuda.Tela();
		// MapView runs every overlay's shadow pass and then its normal pass, so one Fundo paints
		// white twice.
		map.draw(tela);
		assertEquals(Arrays.asList("fundo " + Color.WHITE, "fundo " + Color.WHITE), tela.feito);
	}

	@Test
	public void lerArquivoLeLatLonNEAtePrimeiraLinhaInvalida() throws Exception {
		File pasta = Ajuda.pasta();
		// The third line lacks the trailing comma and ends the read, so the valid fourth line is
		// never reached and two points result.
		Files.write(new File(pasta, "p.txt").toPath(),
				"-29.5,-51.5,6700000.5,500000.25,\n-29.6,-51.6,6690000,490000,\n-29.7,-51.7,6680000,480000\n1,2,3,4,\n".getBytes());
		List<GeoPointTXT> pontos = new ArquivoClass().lerArquivo(pasta.getPath(), "p.txt");
		assertEquals(2, pontos.size());
		GeoPointTXT p = pontos.get(0);
		assertEquals(-29.5, p.latitude, 0);
		assertEquals(-51.5, p.longitude, 0);
		assertEquals(6700000.5, p.n, 0);
		assertEquals(500000.25, p.e, 0);
		// The second point's codigo is "2", matching its 1-based place in the file.
		assertEquals("2", pontos.get(1).codigo);
		// Points read from a file are blue by default.
		assertEquals(Color.BLUE, p.cor);

		// A missing file yields an empty list rather than an exception.
		assertTrue(new ArquivoClass().lerArquivo(pasta.getPath(), "falta.txt").isEmpty());
	}

	@Test
	public void azimuteNosQuatroQuadrantes() {
		Activity_Ler_GeoTxt a = abre();
		// With the third and fourth constructor arguments taken as (e, n), points 1 to 4 lie 45°
		// into the NE, SE, SW and NW quadrants from point 0, which gives azimuths of 45, 135, 225
		// and 315.
		double[] en = { 0, 0, 10, 10, 10, -10, -10, -10, -10, 10 };
		for (int i = 0; i < en.length; i += 2) {
			a.poligonoOriginal.add(new GeoPointTXT(0, 0, en[i], en[i + 1], ""));
		}
		assertEquals(45, a.orientacao(0, 1), 0.001);
		assertEquals(135, a.orientacao(0, 2), 0.001);
		assertEquals(225, a.orientacao(0, 3), 0.001);
		assertEquals(315, a.orientacao(0, 4), 0.001);
	}

	/** Every pair of quadrants, on both sides of each wrap: the angle is az2 − az1 + 180°, in 0°–360°. */
	@Test
	public void anguloEmTodosOsQuadrantes() {
		Activity_Ler_GeoTxt a = abre();
		// az2 − az1 nunca é 180°: o ângulo fica longe da volta de 0° a 360°
		int[] azimutes = { 10, 80, 100, 170, 190, 260, 280, 350 };
		for (int az1 : azimutes) {
			for (int az : azimutes) {
				int az2 = az - 5;
				double r1 = Math.toRadians(az1);
				double r2 = Math.toRadians(az2);
				a.poligonoOriginal.clear();
				// Point 1 sits 10 m behind the vertex (500, 500) along az1, and point 3 sits 10 m
				// ahead along az2. For az1 10 and az2 75, the expected angle is 75 − 10 + 180 =
				// 245°.
				a.poligonoOriginal.add(new GeoPointTXT(0, 0, 500 - 10 * Math.sin(r1), 500 - 10 * Math.cos(r1), "1"));
				a.poligonoOriginal.add(new GeoPointTXT(0, 0, 500, 500, "2"));
				a.poligonoOriginal.add(new GeoPointTXT(0, 0, 500 + 10 * Math.sin(r2), 500 + 10 * Math.cos(r2), "3"));
				// Splitting on "º ", "' " and "''" yields degrees, minutes and seconds, which are
				// recombined into decimal degrees.
				String[] gms = a.angulo(0, 1, 2).split("º |' |''");
				double mostrado = Integer.parseInt(gms[0]) + Integer.parseInt(gms[1]) / 60.0 + Double.parseDouble(gms[2]) / 3600;
				// The double modulo keeps the expected value within 0–360 even when az2 − az1 +
				// 180 is negative; the 0.011″ tolerance covers the two-decimal seconds display.
				assertEquals(az1 + " → " + az2, ((az2 - az1 + 180) % 360 + 360) % 360, mostrado, 0.011 / 3600);
			}
		}
	}

	// Os casos abaixo davam resultados errados na tela.

	@Test
	public void anguloNeNoNeSoSoNe() throws Exception {
		// As (e, n), points 1 (0, 0), 2 (1, 10) and 3 (0, 20) give azimuths of about 5.711° for
		// 1→2 and 354.289° for 2→3. Then 354.289 − 5.711 + 180 − 360 = 168.579°, shown as 168º 34'
		// 43.72''.
		Activity_Ler_GeoTxt a = abreCom("angulos.txt", 0, 0, 1, 10, 0, 20, -2.4202, 0.6031, -1, -10, -0.6510, -0.0061);
		clica(raiz(a), "Planimetria");
		a.check_angulo.performClick();
		assertEquals("168º 34' 43.72''", angulo(a, 1, 2, 3));
		assertEquals("14º 17' 22.02''", angulo(a, 1, 2, 4));
		assertEquals("356º 17' 21.97''", angulo(a, 1, 5, 6));
	}

	private static String angulo(Activity_Ler_GeoTxt a, int re, int meio, int vante) {
		digita(a.edt_angA, re);
		digita(a.edt_angB, meio);
		digita(a.edt_angC, vante);
		clica(a.panel_planimetrico, "Calcular");
		return texto(a.txt_plan_angulo);
	}

	@Test
	public void divisaoDeAreaQuePassaDoUltimoVertice() throws Exception {
		// o pentágono de MapaTest listado a partir do seu ponto 2: a mesma cadeia e a mesma reta
		Activity_Ler_GeoTxt a = abreCom("pentagono.txt", 1100, 10, 1120, 100, 1050, 150, 990, 90, 1000, 0);
		// Vertex 5 here is the pentagon's point 1 and vertex 2 is its point 3, so the chain 5, 1,
		// 2 wraps past the last vertex; line points 3 and 4 are its points 4 and 5, so P must come
		// out the same.
		MapaTest.divide(a, 5000, 0, 5, 2, 3, 4);
		assertEquals(460, Double.parseDouble(texto(a.txt_div_areaXP)), 0.001);
		assertEquals(-440, Double.parseDouble(texto(a.txt_div_areaYP)), 0.001);
	}

	@Test
	public void divisaoDeAreaComRetaNorteSul() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("quadrado.txt", 1000, 0, 1100, 0, 1100, 100, 1000, 100);
		// Points 4 (1000, 100) and 1 (1000, 0) define a line with no change in E, running due
		// north–south.
		MapaTest.divide(a, 7500, 0, 1, 3, 4, 1);
		assertEquals(1000, Double.parseDouble(texto(a.txt_div_areaXP)), 0.001);
		assertEquals(50, Double.parseDouble(texto(a.txt_div_areaYP)), 0.001);
	}

	@Test
	public void intervaloComPontaForaDe1aN() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("lote.txt", MapaTest.QUADRADO);
		// With four points, only 1 to 4 are valid ends; 0 and 9 are rejected on either side, and
		// nothing is added.
		int[][] intervalos = { { 0, 2 }, { 9, 2 }, { 2, 0 } };
		for (int[] ab : intervalos) {
			digita(a.edt_add_interv_pontoA, ab[0]);
			digita(a.edt_add_interv_pontoB, ab[1]);
			clica(a.panel_dividir, "Intervalo");
			assertEquals("Pontos inválidos", toast());
		}
		assertTrue(a.novoPoligono.isEmpty());
	}

	@Test
	public void carregarSemPastaOuArquivoVazioAvisa() throws Exception {
		// coordenadas é um arquivo, e não uma pasta: a lista fica vazia
		File coordenadas = Ajuda.pasta();
		// Ajuda.pasta has just created the folder, so it is removed and a plain file takes its
		// name.
		coordenadas.delete();
		coordenadas.createNewFile();
		Activity_Ler_GeoTxt a = abre();
		assertEquals(0, a.spn_arquivo.getCount());
		clica(raiz(a), "Arquivo");
		// With an empty spinner, Carregar has nothing selected and must warn instead of loading.
		clica(a.panel, "Carregar");
		assertEquals("Arquivo inválido", toast());
		assertTrue(a.poligonoOriginal.isEmpty());

		// Deleting the file lets Ajuda.pasta create the folder again; abreCom with no pairs writes
		// an empty vazio.txt, which must also be refused.
		coordenadas.delete();
		Activity_Ler_GeoTxt b = abreCom("vazio.txt");
		assertEquals("Arquivo inválido", toast());
		assertTrue(b.poligonoOriginal.isEmpty());
	}
}
