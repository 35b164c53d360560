package com.dranoto.c7planimetricoii;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, not a test: launches the MAIN/LAUNCHER activity that the
 * manifest names, brings it to the resumed state and prints what the screen shows.
 * Run with: mvn -B test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

	@Test
	public void iniciar() throws Exception {
		Intent principal = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo tela = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(principal, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(tela.activityInfo.name);
		Activity activity = Robolectric.buildActivity(classe, principal).setup().get();
		System.out.println("Tela: " + classe.getSimpleName() + " (" + activity.getTitle() + ")");
		imprime(activity.getWindow().getDecorView());
	}

	private static void imprime(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  [" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				imprime(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
