/*
 * Home screen: shows the home layout, and its handlers, each taking the clicked View, open the
 * GeoTxt reading screen, open the info screen, or close this screen.
 */
package com.dranoto.c7planimetricoii;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Activity_Home extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
	}
	
	public void activity_ler_GeoTxt(View v){
		Intent i = new Intent(Activity_Home.this, Activity_Ler_GeoTxt.class);
        startActivity(i);   
		
	}
	
	public void activity_info(View v){
		Intent i = new Intent(Activity_Home.this, Activity_Info.class);
        startActivity(i);   
		
	}
	public void sair(View v){
			finish();
	}
	

}
