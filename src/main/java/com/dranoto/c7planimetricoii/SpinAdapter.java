package com.dranoto.c7planimetricoii;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each row's label; a row's id is its key, so getSelectedItemId() gives the chosen key.
 */
public class SpinAdapter extends ArrayAdapter<ItensSpinner> {

	public SpinAdapter(Context context, int textViewResourceId, List<ItensSpinner> itens) {
		super(context, textViewResourceId, itens);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).chave;
	}
}
