/*
 * Holds a project's id and nome, matching columns of the projetos table.
 */
package com.dranoto.c7planimetricoii;

public class Projetos {
	int id;
	String nome;

}
