/*
 * Overlay that paints its whole canvas white on every draw call, shadow pass included, covering
 * anything drawn beneath it.
 */
package com.dranoto.c7planimetricoii;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

public class Fundo extends Overlay{

	 Paint p = new Paint(); 
	 
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {

		p.setColor(Color.WHITE);
		canvas.drawPaint(p);
	}
}
