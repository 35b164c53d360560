/*
 * Exercises the map screen the way a user would: each case writes a point file with Ajuda, opens
 * Activity_Ler_GeoTxt, types into fields and clicks labelled buttons in one of its sliding panels.
 * It then checks the shown results, the loaded point lists, the toasts and what MapView draws on
 * Ajuda's recording canvas. A second screen reads back what the first one wrote or appended, which
 * proves the data reached disk. The panels animate, so espera idles the main looper after each
 * Voltar before isOpen or visibility is checked.
 */
package com.dranoto.c7planimetricoii;

import static com.dranoto.c7planimetricoii.Ajuda.abre;
import static com.dranoto.c7planimetricoii.Ajuda.abreCom;
import static com.dranoto.c7planimetricoii.Ajuda.carrega;
import static com.dranoto.c7planimetricoii.Ajuda.clica;
import static com.dranoto.c7planimetricoii.Ajuda.desenha;
import static com.dranoto.c7planimetricoii.Ajuda.digita;
import static com.dranoto.c7planimetricoii.Ajuda.espera;
import static com.dranoto.c7planimetricoii.Ajuda.raiz;
import static com.dranoto.c7planimetricoii.Ajuda.texto;
import static com.dranoto.c7planimetricoii.Ajuda.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

/** The map screen's jobs, through its own buttons and fields. */
@RunWith(RobolectricTestRunner.class)
public class MapaTest {

	// quadrado de 100 m × 100 m, pontos 1 a 4 como (e, n)
	static final double[] QUADRADO = { 0, 0, 100, 0, 100, 100, 0, 100 };

	/**
	 * Five (e, n) vertices listed counterclockwise, enclosing 13,900 m² by the shoelace sum; the
	 * division cases pin the point P that the panel reports for it.
	 */
	static final double[] PENTAGONO = { 1000, 0, 1100, 10, 1120, 100, 1050, 150, 990, 90 };

	@Test
	public void carregaArquivoDePontos() throws Exception {
		Ajuda.escreve("lote.txt", QUADRADO);
		Ajuda.escreve("outro.txt", 5, 5);
		// notas.csv sits beside the two .txt files, so the count of 2 shows that the spinner lists
		// only .txt names.
		new File(Ajuda.pasta(), "notas.csv").createNewFile();
		Activity_Ler_GeoTxt a = abre();
		assertEquals(2, a.spn_arquivo.getCount());

		clica(raiz(a), "Arquivo");
		assertTrue(a.panel.isOpen);
		assertEquals(View.VISIBLE, a.panel.getVisibility());
		clica(a.panel, "Voltar");
		espera();
		assertFalse(a.panel.isOpen);
		assertEquals(View.GONE, a.panel.getVisibility());
		// Closing the panel with Voltar loads nothing.
		assertTrue(a.poligonoOriginal.isEmpty());

		carrega(a, "lote.txt");
		assertFalse(a.panel.isOpen);
		assertEquals(4, a.poligonoOriginal.size());
		Ajuda.Tela tela = desenha();
		// Only the four vertices are drawn, all blue, and there are no lines, since no new polygon
		// has been chosen.
		assertEquals(Collections.nCopies(4, "ponto " + Color.BLUE), tela.feito);
		// centrado no ponto 1, em zoom 17: 100 m a leste ficam a cerca de 96 px
		MapView map = Activity_Ler_GeoTxt.map;
		assertEquals(map.getWidth() / 2, tela.ovais.get(0).centerX(), 0.5);
		assertEquals(map.getHeight() / 2, tela.ovais.get(0).centerY(), 0.5);
		// Projection makes the world 256·2^17 = 33,554,432 px wide at zoom 17. 100 m of easting
		// near 29.8° S is about 0.001036° of longitude, and 0.001036 / 360 × 33,554,432 ≈ 96.5 px.
		assertEquals(96.5, tela.ovais.get(1).centerX() - tela.ovais.get(0).centerX(), 2);
	}

	@Test
	public void novoPoligonoCalculaAreaEDesenha() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("lote.txt", QUADRADO);
		clica(raiz(a), "Polígono");
		assertTrue(a.panel_dividir.isOpen);

		// An empty field and point 5 of a four-point file are both rejected with the same toast,
		// and nothing is added.
		clica(a.panel_dividir, "Adicionar");
		assertEquals("Insira um ponto válido", toast());
		digita(a.edt_add_ponto, 5);
		clica(a.panel_dividir, "Adicionar");
		assertEquals("Insira um ponto válido", toast());
		digita(a.edt_add_ponto, 1);
		clica(a.panel_dividir, "Adicionar");
		digita(a.edt_add_interv_pontoA, 2);
		digita(a.edt_add_interv_pontoB, 4);
		clica(a.panel_dividir, "Intervalo");
		// Adding point 1 and then the interval 2 to 4 builds the list in order, with each entry
		// written after a space and commas between entries.
		assertEquals(" 1, 2, 3, 4", texto(a.txt_list_pontos));

		clica(a.panel_dividir, "Calcular");
		// The 100 m square covers 10,000 m², which the panel shows as 1.
		assertEquals("1", texto(a.txt_area));
		clica(a.panel_dividir, "Voltar");
		espera();
		assertFalse(a.panel_dividir.isOpen);
		// Four lines for four vertices: the outline is closed by an edge from point 4 back to
		// point 1.
		assertEquals(4, Collections.frequency(desenha().feito, "linha"));

		clica(raiz(a), "Polígono");
		clica(a.panel_dividir, "Limpar");
		assertEquals("", texto(a.txt_list_pontos));
		assertEquals("", texto(a.txt_area));
		// Limpar empties novoPoligono too, not only the two labels.
		assertTrue(a.novoPoligono.isEmpty());
	}

	@Test
	public void salvaPoligonoQueVoltaAoSpinnerECarrega() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("lote.txt", QUADRADO);
		clica(raiz(a), "Polígono");
		// The interval runs from point 4 to point 2, so the saved file holds three points and
		// starts at point 4.
		digita(a.edt_add_interv_pontoA, 4);
		digita(a.edt_add_interv_pontoB, 2);
		clica(a.panel_dividir, "Intervalo");
		clica(a.panel_dividir, "Salvar");
		Dialog dialogo = ShadowDialog.getLatestDialog();
		((EditText) dialogo.findViewById(R.id.edt_marca_local)).setText("meu lote");
		// The typed name "meu lote" is expected back as meu_lote.txt, which is loaded below.
		dialogo.findViewById(R.id.btn_ok_marca_local).performClick();
		assertFalse(dialogo.isShowing());
		String aviso = null;
		// The confirmation toast can arrive late, so the loop idles the main looper every 10 ms
		// for at most 200 rounds, about 2 s, and stops at the first toast.
		for (int i = 0; i < 200 && aviso == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			aviso = toast();
		}
		assertEquals("Arquivo salvo!", aviso);

		Activity_Ler_GeoTxt b = abre();
		// A fresh screen lists the new file, so it was written into the same coordinates folder.
		carrega(b, "meu_lote.txt");
		assertEquals(3, b.poligonoOriginal.size());
		// o ponto 4 (0, 100) volta com e e n em seus lugares
		assertEquals(0, b.poligonoOriginal.get(0).e, 1e-9);
		assertEquals(100, b.poligonoOriginal.get(0).n, 1e-9);
		// Latitude must match to 1e-12, so the saved file keeps it at full precision.
		assertEquals(a.poligonoOriginal.get(3).latitude, b.poligonoOriginal.get(0).latitude, 1e-12);
	}

	@Test
	public void divisaoDeAreaDaOPontoP() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("pentagono.txt", PENTAGONO);
		clica(raiz(a), "Divisão");
		assertTrue(a.panel_divisao_area.isOpen);
		// Area 5000 m², no extra area, vertices 1 to 3, and the dividing line through points 4 and
		// 5.
		divide(a, 5000, 0, 1, 3, 4, 5);
		assertEquals(460, Double.parseDouble(texto(a.txt_div_areaXP)), 0.001);
		assertEquals(-440, Double.parseDouble(texto(a.txt_div_areaYP)), 0.001);
		clica(a.panel_divisao_area, "Voltar");
		espera();
		assertFalse(a.panel_divisao_area.isOpen);
	}

	/** Types area, extra area, first and last vertex and the line's two points, then Calcular. */
	static void divide(Activity_Ler_GeoTxt a, int area, int extra, int vi, int vf, int retaA, int retaB) {
		// Fields are typed in panel order; clica reaches Calcular whether or not the panel is
		// open, so callers need not open it first.
		digita(a.edt_area_a_dividir, area);
		digita(a.edt_area_extra, extra);
		digita(a.edt_vert_inicial, vi);
		digita(a.edt_vert_final, vf);
		digita(a.edt_retaA, retaA);
		digita(a.edt_retaB, retaB);
		clica(a.panel_divisao_area, "Calcular");
	}

	@Test
	public void calculosPlanimetricos() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("lote.txt", QUADRADO);
		clica(raiz(a), "Planimetria");
		assertTrue(a.panel_planimetrico.isOpen);
		// The input fields start disabled, and each checkbox below enables one group.
		assertFalse(a.edt_angA.isEnabled() || a.edt_azim_distA.isEnabled() || a.edt_plan_distA.isEnabled());
		a.check_angulo.performClick();
		a.check_azimute.performClick();
		a.check_distancia.performClick();
		assertTrue(a.edt_angC.isEnabled() && a.edt_azim_distB.isEnabled() && a.edt_plan_distB.isEnabled());

		// Points 1 (0, 0), 2 (100, 0) and 3 (100, 100). The angle at 2 is az(2→3) − az(1→2) + 180
		// = 0 − 90 + 180 = 90°, azimuth 1→3 is 45°, and distance 1→3 is 100·√2 ≈ 141.42 m.
		digita(a.edt_angA, 1);
		digita(a.edt_angB, 2);
		digita(a.edt_angC, 3);
		digita(a.edt_azim_distA, 1);
		digita(a.edt_azim_distB, 3);
		digita(a.edt_plan_distA, 1);
		digita(a.edt_plan_distB, 3);
		clica(a.panel_planimetrico, "Calcular");
		assertEquals("90º 0' 0.00''", texto(a.txt_plan_angulo));
		assertEquals("45", texto(a.txt_plan_azimute));
		assertEquals("141.42", texto(a.txt_plan_distancia));

		a.check_distancia.performClick();
		assertFalse(a.edt_plan_distA.isEnabled());
		// Unchecking a group disables its fields and clears both its input and its result.
		assertEquals("", texto(a.edt_plan_distA) + texto(a.txt_plan_distancia));
		clica(a.panel_planimetrico, "Limpar");
		assertEquals("", texto(a.edt_angA) + texto(a.edt_azim_distA) + texto(a.txt_plan_angulo) + texto(a.txt_plan_azimute));
		clica(a.panel_planimetrico, "Voltar");
		espera();
		assertFalse(a.panel_planimetrico.isOpen);
	}

	@Test
	public void pontoPorAfastamentoEntraNoArquivo() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("lote.txt", QUADRADO);
		clica(raiz(a), "Afastamento");
		// P is 30 m from point 1 toward point 2, so from (0, 0), heading due east, it lands at E
		// 30, N 0.
		digita(a.edt_pos_planA, 1);
		digita(a.edt_pos_planB, 2);
		digita(a.edt_pos_plan_dist, 30);
		clica(a.panel_afastamento, "Calcular");
		assertEquals(30, Double.parseDouble(texto(a.txt_pos_plan_EP)), 0.001);
		assertEquals(0, Double.parseDouble(texto(a.txt_pos_plan_NP)), 0.001);
		assertEquals(5, a.poligonoOriginal.size());
		// The computed point joins the loaded list as a fifth point, drawn red after the four blue
		// ones.
		assertEquals("ponto " + Color.RED, desenha().feito.get(4));

		clica(a.panel_afastamento, "Adicionar");
		assertEquals("Ponto adicionado no polígono!", toast());
		Activity_Ler_GeoTxt b = abre();
		// Adicionar appended P to lote.txt, so a second screen reads five points with P last.
		carrega(b, "lote.txt");
		assertEquals(5, b.poligonoOriginal.size());
		assertEquals(30, b.poligonoOriginal.get(4).e, 0.001);
		assertEquals(0, b.poligonoOriginal.get(4).n, 0.001);

		// The first screen still responds after the second one was opened.
		clica(a.panel_afastamento, "Voltar");
		espera();
		assertFalse(a.panel_afastamento.isOpen);
	}

	@Test
	public void adicionarDepoisDeVoltarDoFundoNaoApagaOArquivo() throws Exception {
		Ajuda.escreve("lote.txt", QUADRADO);
		ActivityController<Activity_Ler_GeoTxt> tela = Robolectric.buildActivity(Activity_Ler_GeoTxt.class).setup();
		Activity_Ler_GeoTxt a = tela.get();
		carrega(a, "lote.txt");
		// A round trip through the background empties the loaded list; Adicionar with nothing
		// loaded must then leave the file's four points in place.
		tela.pause().stop().restart().resume();
		assertTrue(a.poligonoOriginal.isEmpty());

		clica(raiz(a), "Afastamento");
		clica(a.panel_afastamento, "Adicionar");
		assertEquals(4, new ArquivoClass().lerArquivo(Ajuda.pasta().getPath(), "lote.txt").size());
	}

	@Test
	public void fundoBrancoEscondeMapaSobOPoligono() throws Exception {
		Activity_Ler_GeoTxt a = abreCom("lote.txt", QUADRADO);
		clica(raiz(a), "Polígono");
		digita(a.edt_add_interv_pontoA, 1);
		digita(a.edt_add_interv_pontoB, 4);
		clica(a.panel_dividir, "Intervalo");
		clica(a.panel_dividir, "Voltar");
		// The map box starts checked.
		assertTrue(a.check_GMAPS.isChecked());

		a.check_GMAPS.performClick();
		Ajuda.Tela tela = desenha();
		// Unchecking it makes the white fill the first thing drawn, under the polygon's four
		// lines; checking it again removes the fill.
		assertEquals("fundo " + Color.WHITE, tela.feito.get(0));
		assertEquals(4, Collections.frequency(tela.feito, "linha"));
		a.check_GMAPS.performClick();
		assertFalse(desenha().feito.contains("fundo " + Color.WHITE));
	}

	@Test
	public void menuSairEVoltarFechaPainelDepoisATela() {
		Activity_Ler_GeoTxt a = abre();
		clica(raiz(a), "Polígono");
		// The first Back only closes the open panel, and the second finishes the screen.
		a.onBackPressed();
		espera();
		assertFalse(a.panel_dividir.isOpen);
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());

		Activity_Ler_GeoTxt b = abre();
		RoboMenu menu = new RoboMenu(b);
		b.onCreateOptionsMenu(menu);
		assertEquals("Sair", menu.findItem(R.id.menu_sair).getTitle().toString());
		// The menu's Sair item also finishes the screen.
		shadowOf(b).clickMenuItem(R.id.menu_sair);
		assertTrue(b.isFinishing());
	}
}
