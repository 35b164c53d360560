package com.dranoto.c7planimetricoii;

/**
 * One spinner row: the table's key and the label shown for it.
 */
public class ItensSpinner {

	public int chave;
	public String label;

	public ItensSpinner(int chave, String label) {
		this.chave = chave;
		this.label = label;
	}

	// o spinner mostra o rótulo
	@Override
	public String toString() {
		return label;
	}
}
