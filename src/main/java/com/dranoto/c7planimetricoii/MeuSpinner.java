/*
 * Spinner that fills its own adapter either with file names from a folder or with key and label
 * rows from an SQLite table; each call replaces the previous adapter.
 */
package com.dranoto.c7planimetricoii;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class MeuSpinner extends Spinner {

	public MeuSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MeuSpinner(Context context) {
		super(context);
	}

	public void preencheSpinnerArquivos(Context context, String pasta_arquivos,
			final String extensao) {
		List<String> files = new ArrayList<String>();
		File diretorio = new File(pasta_arquivos);
		
		if (!diretorio.exists()) {		
			diretorio.mkdirs();		
		}
		FileFilter f = new FileFilter() {

			public boolean accept(File file) {
				// Case-sensitive suffix test on the name only, so with extensao ".txt" the file
				// "a.txt" matches but "a.TXT" does not.
				return file.getName().endsWith(extensao);
			}
		}; // inner class ends here

		File[] fList = diretorio.listFiles(f);

		// listFiles returns null on an I/O error, which leaves the list empty.
		if (fList != null) {
			for (int i = 0; i < fList.length; i++) {
				files.add(fList[i].getName());
			}
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,	android.R.layout.simple_spinner_dropdown_item, files);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setAdapter(dataAdapter);
	}

	public void preencheSpinnerBanco(Context context, String pasta_e_nome_banco, String tabela, String coluna_chave, String coluna_label) {
		
		DBHelper db = new DBHelper(context, pasta_e_nome_banco, 1);
		SQLiteDatabase dados = db.getWritableDatabase();
		List<ItensSpinner> labels = new ArrayList<ItensSpinner>();
		// Column order in this projection fixes the reads below: index 0 is the key, read as int,
		// and index 1 is the label, read as text.
		Cursor cursor = dados.query(tabela, new String[]{coluna_chave,coluna_label}, null, null, null, null, null); 
		while (cursor.moveToNext()) {
			labels.add(new ItensSpinner(cursor.getInt(0), cursor.getString(1) )); // preenche o array com chave e rotulo
		}
		cursor.close();
		SpinAdapter dataAdapter = new SpinAdapter(context,android.R.layout.simple_spinner_dropdown_item, labels);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setAdapter(dataAdapter);		
		// Rows were already copied into labels, so closing the database after setting the adapter
		// does not empty the spinner.
		dados.close();
		
	}

}
