/*
 * Drives the home and info screens through Ajuda.clica, which clicks the first view labelled with
 * the given text, and reads Robolectric's record of started activities and finishing state. It
 * then builds a two-row SQLite table and checks that both spinner fillers show the nome column and
 * report the _id column as each row's item id.
 */
package com.dranoto.c7planimetricoii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeAbreMapaEInfoESai() {
		Activity home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		View raiz = home.findViewById(android.R.id.content);
		assertTrue(Ajuda.clica(raiz, "Mapa"));
		// getNextStartedActivity takes the intent off Robolectric's queue, so the Info check below
		// sees only the intent that its own click started.
		assertEquals(Activity_Ler_GeoTxt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Ajuda.clica(raiz, "Info"));
		assertEquals(Activity_Info.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Home must still be open after Mapa and Info, so that only Sair finishes it.
		assertFalse(home.isFinishing());
		assertTrue(Ajuda.clica(raiz, "Sair"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void infoVoltarFecha() {
		Activity info = Robolectric.buildActivity(Activity_Info.class).setup().get();
		assertTrue(Ajuda.clica(info.findViewById(android.R.id.content), "Voltar"));
		assertTrue(info.isFinishing());
	}

	@Test
	public void spinnerMostraRotuloEDevolveChave() {
		File banco = new File(RuntimeEnvironment.getApplication().getFilesDir(), "campeiro.db");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(banco, null);
		db.execSQL("CREATE TABLE projetos (_id INTEGER PRIMARY KEY, nome TEXT)");
		db.execSQL("INSERT INTO projetos VALUES (7, 'Lavoura'), (12, 'Campo nativo')");
		db.close();

		Spinner spn = new Spinner(RuntimeEnvironment.getApplication());
		new SpinnerClass().preencheSpinnerBanco(spn, RuntimeEnvironment.getApplication(), banco.getPath(), "projetos", "_id", "nome");
		MeuSpinner meu = new MeuSpinner(RuntimeEnvironment.getApplication());
		meu.preencheSpinnerBanco(RuntimeEnvironment.getApplication(), banco.getPath(), "projetos", "_id", "nome");
		for (Spinner s : new Spinner[] { spn, meu }) {
			assertEquals(2, s.getCount());
			s.setSelection(1);
			// Position 1 gives 12, not 1: the item id must be the row's key, so callers can read
			// the chosen key straight from getSelectedItemId.
			assertEquals(12, s.getSelectedItemId());
			TextView linha = (TextView) s.getAdapter().getView(1, null, s);
			assertEquals("Campo nativo", linha.getText().toString());
		}
	}
}
