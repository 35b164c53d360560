/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves.
 * Only the members that this app calls; no tiles are drawn.
 */
package com.google.android.maps;

/**
 * Moves the centre and changes the zoom of its MapView, which then redraws.
 */
public class MapController {

	private final MapView mapa;

	MapController(MapView mapa) {
		this.mapa = mapa;
	}

	public void setCenter(GeoPoint centro) {
		mapa.centro = centro;
		mapa.invalidate();
	}

	public void setZoom(int zoom) {
		mapa.zoom = zoom;
		mapa.invalidate();
	}
}
