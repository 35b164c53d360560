package com.dranoto.c7planimetricoii;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class SpinnerClass {
	// filtra arquivos de acordo com a extensão e os coloca em um spinner
	public ArrayAdapter<String> preencheSpinnerArquivos(final Spinner spn,
			Context context, String pasta, final String extensao) {

			List<String> files = new ArrayList<String>();

			// cria a pasta se ainda não existir
			File diretorio = new File(pasta);
			if (!diretorio.exists()) {
				diretorio.mkdirs();
			}

			// lista os arquivos salvos na pasta e preenche um array
			// que será a fonte de alimentação do spinner
			// coloca no spinner se a extensão do arquivo bater com o filtro a
			// seguir
			final FileFilter filter = new FileFilter() {
				@Override
				public boolean accept(File file) {
					// The suffix match on the name is case-sensitive, so ".txt" skips "A.TXT".
					return (file.getName().endsWith(extensao));
				}
			};
			// listFiles returns entries in no guaranteed order, so the spinner order follows the
			// file system, and null on an I/O error; the spinner then stays empty.
			File[] fList = diretorio.listFiles(filter);

			if (fList != null) {
				for (int i = 0; i < fList.length; i++) {
					files.add(fList[i].getName());
				}
			}
			
			// The adapter is returned, not set on spn; the caller must attach it.
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_dropdown_item, files);
			
			arrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			return arrayAdapter;
	}

	// preenche spinner com nome e ID a partir de tabelas existentes no banco de
	// dados
	public Spinner preencheSpinnerBanco(final Spinner spn, Context context,
			String pasta_e_nome_banco, String tabela, String coluna_chave,
			String coluna_label) {
		DBHelper dbHelper = new DBHelper(context, pasta_e_nome_banco, 1);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		List<ItensSpinner> itens = new ArrayList<ItensSpinner>();

		// Column order matters: the key is read as an int from index 0, the label as text from
		// index 1.
		Cursor linhas = db.query(tabela, new String[] { coluna_chave,coluna_label }, null,
				null, null, null, null);

		while (linhas.moveToNext()) {
			itens.add(new ItensSpinner(linhas.getInt(0), linhas.getString(1)));
		}
		linhas.close();

		SpinAdapter adapter = new SpinAdapter(context,
				android.R.layout.simple_spinner_dropdown_item, itens);

		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Rows were already copied into itens, so closing the database leaves the adapter usable.
		db.close();
		spn.setAdapter(adapter);
		return spn;
	}	
}
