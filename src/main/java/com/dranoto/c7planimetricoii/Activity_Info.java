/*
 * Shows the info layout; voltar finishes the activity, returning to whichever screen started it.
 */
package com.dranoto.c7planimetricoii;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Activity_Info extends Activity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info);	
		super.onCreate(savedInstanceState);
	}

	public void voltar(View v){
		
		finish();
		
	}

	
}
