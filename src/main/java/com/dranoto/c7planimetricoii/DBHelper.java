/*
 * Opens an SQLite database whose file name and version the caller supplies, and keeps the schema
 * text for a projetos table and an elementos table.
 */
package com.dranoto.c7planimetricoii;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Each elementos row must name its project in projeto_id, and stores a name, latitude,
	 * longitude, altitude and one text and one numeric value.
	 */
	private static final String CREATE_SQL = "CREATE TABLE elementos (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "projeto_id INTEGER NOT NULL,"+ "nome TEXT,"+"latitude NUMERIC,"		
			+ "longitude NUMERIC,"
			+ "altitude NUMERIC,"
			+ "qualitativo TEXT,"
			+ "quantitativo NUMERIC )";
	
	
	private static final String CREATE_SQL_2 = "CREATE TABLE projetos (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
		+ "nome TEXT," + "codigo TEXT NOT NULL," + "data TEXT,"
		+ "local TEXT," + "tipo TEXT)";
	
	
	private static final String DELETE_SQL = "DROP TABLE projetos";
	private static final String DELETE_SQL_2 = "DROP TABLE elementos";

	public DBHelper(Context context, String name, int version) {
		super(context, name, null, version);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

				
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


	}

}
