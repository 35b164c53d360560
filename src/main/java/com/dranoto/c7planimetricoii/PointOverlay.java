/*
 * Overlay that draws each point of a list given through setGeoPoint as a filled circle in that
 * point's own colour, with its codigo written beside it.
 */
package com.dranoto.c7planimetricoii;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import java.util.List;

public class PointOverlay  extends Overlay {


	Paint p = new Paint(); 
	Point point;
	Projection projection;
	RectF rectf;
	private List<GeoPointTXT> pontos;	
	public int cor = Color.BLUE;
	public int raio = 3;

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) { 

		// Nothing is drawn in the shadow pass or before a list is set.
		if (shadow || pontos == null) {
			return;
		}
		point = new Point();
		projection = mapView.getProjection();

		for(int i=0; i<pontos.size(); i++) {

			p.setColor(pontos.get(i).cor);
			// GeoPoint takes integer microdegrees: latitude 10.5 becomes 10500000, and the int
			// cast drops any fraction left over.
			projection.toPixels(new GeoPoint((int)(pontos.get(i).latitude*1000000),(int)(pontos.get(i).longitude*1000000)), point);
			rectf = new RectF(point.x-raio, point.y-raio, point.x+raio, point.y+raio);
			canvas.drawOval(rectf, p);
			canvas.drawText(String.valueOf(pontos.get(i).codigo),point.x+4, point.y,p);
		
			}
	} 

	 @Override 
	 public boolean onTap(GeoPoint p, MapView mapView) { 

	  return super.onTap(p, mapView); 
	 } 

	 /**
	  * Keeps the caller's list itself, so later changes to it show on the next draw.
	  */
	 public void setGeoPoint(List<GeoPointTXT> polygon) {
		 pontos = polygon; 
	 }
	 
	 public void setGeoPoint(List<GeoPointTXT> polygon, int cor, int raio) {
		 pontos = polygon; 
		this.cor = cor;
		this.raio = raio;
	 }
}
