/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves.
 * Only the members that this app calls; no tiles are drawn.
 */
package com.google.android.maps;

import android.graphics.Point;

/**
 * Plain Web Mercator: the world is 256·2^zoom pixels wide, and the map's centre falls on the
 * view's centre.
 */
public class Projection {

	private final MapView mapa;

	Projection(MapView mapa) {
		this.mapa = mapa;
	}

	public Point toPixels(GeoPoint ponto, Point saida) {
		if (saida == null) {
			saida = new Point();
		}
		double mundo = 256 * Math.pow(2, mapa.zoom);
		saida.x = (int) Math.round((x(ponto) - x(mapa.centro)) * mundo) + mapa.getWidth() / 2;
		saida.y = (int) Math.round((y(ponto) - y(mapa.centro)) * mundo) + mapa.getHeight() / 2;
		return saida;
	}

	// fração do mundo, de 0 a 1, a leste do antimeridiano
	private static double x(GeoPoint p) {
		return (p.getLongitudeE6() / 1E6 + 180) / 360;
	}

	// fração do mundo, de 0 a 1, ao sul do topo do mapa
	private static double y(GeoPoint p) {
		double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
		return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
	}
}
