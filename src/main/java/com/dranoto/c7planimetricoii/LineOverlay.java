/*
 * Overlay that outlines the points in Activity_Ler_GeoTxt's static novoPontos list as a closed
 * polygon, over a white fill when the static FUNDO_BRANCO flag is set.
 */
package com.dranoto.c7planimetricoii;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

public class LineOverlay extends Overlay {

	public static int fechar = 0;	

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {

		// Work is done only in the shadow pass; the non-shadow call goes straight to super.draw.
		if (shadow) {
			// cria um pincel
			Paint paint = new Paint();
			// cor branca
			if (Activity_Ler_GeoTxt.FUNDO_BRANCO) {
				paint.setColor(Color.WHITE);
				canvas.drawPaint(paint);
			}
			// Needs at least three points; with four, for example, segments 0-1, 1-2 and 2-3 are
			// drawn, then 3-0 closes the shape.
			if (Activity_Ler_GeoTxt.novoPontos.size() > 2) {

				// desenha as linhas
				paint.setColor(Color.BLUE);
				for (int i = 0; i < (Activity_Ler_GeoTxt.novoPontos.size() - 1); i++) {
					Point p_A = mapView.getProjection().toPixels(Activity_Ler_GeoTxt.novoPontos.get(i), null);
					Point p_B = mapView.getProjection().toPixels(Activity_Ler_GeoTxt.novoPontos.get(i + 1 ), null);
					canvas.drawLine(p_A.x, p_A.y, p_B.x, p_B.y, paint);
				}
				// fechar a linha
				Point p_A = mapView.getProjection().toPixels(	Activity_Ler_GeoTxt.novoPontos.get(Activity_Ler_GeoTxt.novoPontos.size() - 1), null);
				Point p_B = mapView.getProjection().toPixels(Activity_Ler_GeoTxt.novoPontos.get(0), null);
				canvas.drawLine(p_A.x, p_A.y, p_B.x, p_B.y, paint);
			}
		}
		super.draw(canvas, mapView, shadow);
	}

}
