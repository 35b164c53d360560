package com.dranoto.c7planimetricoii;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: point files, clicks by label, typing, and a canvas that records what is drawn. */
class Ajuda {

	static File pasta() {
		File pasta = new File(Environment.getExternalStorageDirectory(), "Campeiro/coordenadas");
		pasta.mkdirs();
		return pasta;
	}

	/** Writes "lat,lon,N,E," lines for (e, n) pairs; lat and lon are those of e + 500000, n + 6700000 in zone 22. */
	static void escreve(String nome, double... en) throws Exception {
		StringBuilder texto = new StringBuilder();
		for (int i = 0; i < en.length; i += 2) {
			double[] dec = new Decimal_Utm().utmDecimal(500000 + en[i], 6700000 + en[i + 1], -51);
			texto.append(dec[0] + "," + dec[1] + "," + en[i + 1] + "," + en[i] + ",\n");
		}
		Files.write(new File(pasta(), nome).toPath(), texto.toString().getBytes());
	}

	static Activity_Ler_GeoTxt abre() {
		return Robolectric.buildActivity(Activity_Ler_GeoTxt.class).setup().get();
	}

	/** Writes a point file, opens the map screen and loads that file. */
	static Activity_Ler_GeoTxt abreCom(String nome, double... en) throws Exception {
		escreve(nome, en);
		Activity_Ler_GeoTxt a = abre();
		carrega(a, nome);
		return a;
	}

	static View raiz(Activity_Ler_GeoTxt a) {
		return a.findViewById(android.R.id.content);
	}

	/** Opens the file panel, chooses nome in the spinner and clicks Carregar. */
	static void carrega(Activity_Ler_GeoTxt a, String nome) {
		clica(raiz(a), "Arquivo");
		boolean listado = false;
		for (int i = 0; i < a.spn_arquivo.getCount(); i++) {
			if (a.spn_arquivo.getItemAtPosition(i).equals(nome)) {
				a.spn_arquivo.setSelection(i);
				listado = true;
			}
		}
		assertTrue(nome, listado);
		clica(a.panel, "Carregar");
		espera();
	}

	/** Draws the map screen's MapView on a recording canvas. */
	static Tela desenha() {
		Tela tela = new Tela();
		Activity_Ler_GeoTxt.map.draw(tela);
		return tela;
	}

	/** The latest toast's text, then forgets it. */
	static String toast() {
		String texto = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return texto;
	}

	/** Clicks the first view under raiz whose label is texto, as a user would. */
	static boolean clica(View raiz, String texto) {
		if (raiz instanceof TextView && !(raiz instanceof EditText) && ((TextView) raiz).getText().toString().equals(texto)) {
			raiz.performClick();
			return true;
		}
		if (raiz instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
				if (clica(((ViewGroup) raiz).getChildAt(i), texto)) {
					return true;
				}
			}
		}
		return false;
	}

	static void digita(EditText campo, Object valor) {
		campo.setText(String.valueOf(valor));
	}

	static String texto(TextView v) {
		return v.getText().toString();
	}

	/** Lets the panels' animations end. */
	static void espera() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Records, in order, each oval ("ponto" and its colour), line and full-canvas paint ("fundo" and its colour). */
	static class Tela extends Canvas {
		List<String> feito = new ArrayList<String>();
		List<RectF> ovais = new ArrayList<RectF>();

		@Override
		public void drawOval(RectF oval, Paint paint) {
			ovais.add(new RectF(oval));
			feito.add("ponto " + paint.getColor());
		}

		@Override
		public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
			feito.add("linha");
		}

		@Override
		public void drawPaint(Paint paint) {
			feito.add("fundo " + paint.getColor());
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
		}
	}
}
