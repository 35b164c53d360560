/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves.
 * Only the members that this app calls; no tiles are drawn.
 */
package com.google.android.maps;

import android.graphics.Canvas;

/**
 * A layer drawn by MapView; the base class draws nothing and takes no tap.
 */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
