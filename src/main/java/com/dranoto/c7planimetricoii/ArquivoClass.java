package com.dranoto.c7planimetricoii;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths are built at field init, so PATH must stay declared before PATH_BANCO and PATH_COORD; only
 * PATH_COORD ends with a slash.
 */
public class ArquivoClass {
	
	
	/* pastas */
	
	public String PATH = "/sdcard/Campeiro";
	public String PATH_BANCO = this.PATH+"/db";
	public String PATH_COORD = this.PATH+"/coordenadas/";
	public BufferedWriter bw;
	public BufferedReader br;
	private FileOutputStream fos;	
	
	
	/**
	 * Reads a text file in caminho named nome_arquivo, one point per line: lat dd, lon dd, N utm, E utm,
	 * each followed by a comma. A line with only four values and no trailing comma throws at the
	 * last indexOf. Any exception stops reading and returns the points parsed so far, so a missing
	 * file gives an empty list.
	 */
	public List <GeoPointTXT> lerArquivo(String caminho, String nome_arquivo) {

		// INICIO LEITURA DD
		// cada linha: latitude dd, longitude dd, N utm, E utm, ...
		
		List<GeoPointTXT> novoPontos = new ArrayList<GeoPointTXT>();
		try {
			int j = 0;
			
			this.br = new BufferedReader(new FileReader(caminho + "/" + nome_arquivo));
			while (true) {
				
				
				
				String linha = br.readLine();
				if (linha == null) {
					break;
				} else {
					j++;
					// extrai a latitude dd
					double latiDD = Double.parseDouble(linha.substring(0,
							linha.indexOf(",")));
					// reduz a linha removendo a latitude anterior
					linha = linha.substring(linha.indexOf(",") + 1,
							linha.length());
					// extrai a longitude dd
					double longDD = Double.parseDouble(linha.substring(0,
							linha.indexOf(",")));
					// reduz a linha removendo a longitude anterior
					linha = linha.substring(linha.indexOf(",") + 1,
							linha.length());
					// extrai a latitude utm (latitudeN)
					double latiUTM = Double.parseDouble(linha
							.substring(0, linha.indexOf(",")));
					// reduz a linha removendo a latituteN anterior
					linha = linha.substring(linha.indexOf(",") + 1,
							linha.length());
					// extrai a longitude utm (longitudeE)
					double longUTM = Double.parseDouble(linha
							.substring(0, linha.indexOf(",")));
					// reduz a linha removendo a longitudeE anterior
					linha = linha.substring(linha.indexOf(",") + 1,
							linha.length());
					
					// UTM values swap order here because the constructor takes e before n; codigo
					// is the 1-based line number.
					novoPontos.add(new GeoPointTXT(latiDD, longDD, longUTM, latiUTM, ""+j));
					
				}
				

			}

			br.close();
			return novoPontos;
			
		} catch (Exception e) {
			try {
				if (br != null)
					br.close();
			} catch (IOException e1) {
			}
		}
		// FIM LEITURA DD

return novoPontos;	
	}
	
	
	/**
	 * Appends texto to a file in PATH_COORD, so arquivo is a bare name, not a path; the file is
	 * created if missing, but not its folder, and a file that cannot be opened throws.
	 */
	public void escreveArquivo(String arquivo, String texto) {

		BufferedWriter bw = null;
		File arq = new File(PATH_COORD+arquivo);
		try {
			this.fos = new FileOutputStream(
					arq, true);
		} catch (FileNotFoundException e1) {
			throw new RuntimeException(e1);
		}
		try {
			bw = new BufferedWriter(new OutputStreamWriter(this.fos));
			bw.write(texto);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}

		
	}
		
		
		
	/**
	 * Same append as escreveArquivo, but nomearquivo is a full path.
	 */
	public void escreveArquivoPontos(String nomearquivo, String texto) {
		BufferedWriter bw = null;
		File arquivo = new File(nomearquivo);
		try {
			this.fos = new FileOutputStream(
					arquivo, true);
		} catch (FileNotFoundException e1) {
			throw new RuntimeException(e1);
		}
		
		try {
			bw = new BufferedWriter(new OutputStreamWriter(this.fos));
			bw.write(texto);		

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}

		
	}		
	
	
	/**************************************************************/
	
	public boolean check_nome_arquivo(String nome_arquivo ){
		// Returns true when the name is free, that is, no file exists there.
		File file = new File(nome_arquivo);
		if( file.exists() ){
			
			return false;
			
		}
		else return true;
		
	}


}
