/*
 * One surveyed point holding decimal-degree latitude and longitude and UTM e and n, plus a label
 * in codigo and a draw colour in cor.
 */
package com.dranoto.c7planimetricoii;

import android.graphics.Color;

public class GeoPointTXT {
	

	public  double e; // utm
	public double n; //utm
	public double latitude;
	public double longitude;
	public int cor;
	public String codigo;
	
	/**
	 * Without a colour argument the point is drawn blue.
	 */
	public GeoPointTXT(double lat, double llong, double e, double n, String nome ){
		this.latitude 	= lat;
		this.longitude 	= llong;
		this.e 			= e;
		this.n 			= n;
		this.codigo 	= nome;
		this.cor = Color.BLUE;
	}	

	public GeoPointTXT(double lat, double llong, double e, double n, String nome, int cor ){
		this.latitude 	= lat;
		this.longitude 	= llong;
		this.e 			= e;
		this.n 			= n;
		this.codigo 	= nome;
		this.cor = cor;
	}	

}
