package com.dranoto.c7planimetricoii;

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

	/** Records ovals, lines and full-canvas paints instead of drawing them. */
	static class Tela extends Canvas {
		List<RectF> ovais = new ArrayList<RectF>();
		int linhas;
		List<Integer> fundos = new ArrayList<Integer>();

		@Override
		public void drawOval(RectF oval, Paint paint) {
			ovais.add(new RectF(oval));
		}

		@Override
		public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
			linhas++;
		}

		@Override
		public void drawPaint(Paint paint) {
			fundos.add(paint.getColor());
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
		}
	}
}
