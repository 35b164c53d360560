/*
 * Shows a polygon read from a coordinate text file on a map and runs surveying calculations on its
 * points. These are the area of a chosen subset, a point that cuts off a requested area, the angle
 * at a middle point, the azimuth and distance between two points, and a new point placed at a
 * distance along an azimuth. The spinner lists .txt files from the default folder, and loading one
 * fills poligonoOriginal, whose GeoPointTXT entries carry latitude, longitude, n and e. The
 * calculations index into that list by 1-based point numbers typed by the user. Each tool keeps
 * its inputs in a sliding panel, and the chosen subset can be saved as a new file on a background
 * thread.
 */
package com.dranoto.c7planimetricoii;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends MapActivity, so it hosts the MapView and must answer isRouteDisplayed; as a
 * LocationListener its four callbacks at the end do nothing.
 */
public class Activity_Ler_GeoTxt extends MapActivity implements LocationListener{
	public MapController mapController;
	private LocationManager locMgr;

	/**
	 * Set by recuperaViews on each onCreate; the GMAPS check box listener invalidates it so the
	 * overlays redraw after FUNDO_BRANCO changes.
	 */
	public static MapView map;
	
	/**
	 * Map points of the chosen subset in microdegrees, rebuilt by voltar_dividir and cleared by
	 * inicializa; being static, it outlives any one activity instance.
	 */
	public static List<GeoPoint> novoPontos = new ArrayList<GeoPoint>();

	/**
	 * True while the GMAPS check box is unchecked and false while it is checked, as set by the
	 * listener made in inicializa.
	 */
	public static boolean FUNDO_BRANCO = false;
	public CheckBox check_GMAPS;


	SlidingPanel panel = null;
	SlidingPanel panel_dividir = null;
	SlidingPanel panel_divisao_area = null;
	SlidingPanel panel_afastamento = null;
	SlidingPanel panel_planimetrico = null;

	public List<Overlay> listOverlay;

	public Fundo fundo_overlay = new Fundo();

	public Spinner spn_arquivo;
	public SpinnerClass spinnerClass = new SpinnerClass();

	/**
	 * Folder of coordinate files, set by inicializa under external storage;
	 * config_carregar_arquivo reads the chosen file from here.
	 */
	public String pastaPadrao = "";
	public String nome_arquivo = "";

	/**
	 * Name of the loaded file as shown in the spinner; calcular_divisao_area reads it again and
	 * pos_planimetrica_add writes the points back to it.
	 */
	public String arquivoPoligonoOriginal = "";
	/**
	 * Points of the loaded file in file order; a user's point number n is index n − 1 here, so
	 * point 1 is index 0.
	 */
	public List<GeoPointTXT> poligonoOriginal = new ArrayList<GeoPointTXT>();
	public List<GeoPointTXT> pontosPosPlan = new ArrayList<GeoPointTXT>();
	/**
	 * Added to the map before lineOverlay in configMaps, so it is drawn first and lies underneath.
	 */
	PointOverlay pontosOriginalOverlay = new PointOverlay();
	LineOverlay lineOverlay = new LineOverlay();

	public EditText edt_add_ponto;
	public TextView txt_list_pontos;
	public EditText edt_add_interv_pontoA;
	public EditText edt_add_interv_pontoB;

	/**
	 * Chosen point numbers as strings, in selection order, duplicates allowed; each user parses
	 * them back and subtracts 1 to get an index into poligonoOriginal.
	 */
	public List<String> novoPoligono = new ArrayList<String>();

	public EditText edt_area_a_dividir;
	public EditText edt_area_extra;
	public EditText edt_vert_inicial;
	public EditText edt_vert_final;
	public EditText edt_retaA;
	public EditText edt_retaB;
	public TextView txt_div_areaYP;
	public TextView txt_div_areaXP;
	public TextView txt_area;

	public EditText edt_plan_distA;
	public EditText edt_plan_distB;
	public EditText edt_azim_distA;
	public EditText edt_azim_distB;
	public EditText edt_angA;
	public EditText edt_angB;
	public EditText edt_angC;

	public TextView txt_plan_distancia;
	public TextView txt_plan_azimute;
	public TextView txt_plan_angulo;

	public CheckBox check_angulo;
	public CheckBox check_azimute;
	public CheckBox check_distancia;

	public EditText edt_pos_planA;
	public EditText edt_pos_planB;
	public EditText edt_pos_plan_dist;
	public TextView txt_pos_plan_EP;
	public TextView txt_pos_plan_NP;


	/**
	 * Last name accepted by the save dialog, with spaces and newlines already replaced; it
	 * prefills the dialog on the next save.
	 */
	String nome_novo_arq = "";

	ArquivoClass arquivoClass = new ArquivoClass();

	private int metros = 5;
	private int milisegundos = 3000;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_map);


		recuperaViews();
		configMaps();

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


	}
	
	/**
	 * Offers each point's codigo in a multi-choice dialog; ticking an item only shows a toast with
	 * its codigo, nothing is stored, and OK just closes the dialog.
	 */
	public void listPontos() {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        // Final so the anonymous listener below can read the codes by the clicked position.
        final String[] elementos = new String[poligonoOriginal.size()];
        for(int i=0; i < poligonoOriginal.size(); i++){
        	elementos[i] = poligonoOriginal.get(i).codigo;       	
        }

        
        d.setTitle("Selecione os pontos do novo poligono");
        d.setMultiChoiceItems(elementos, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    String str = elementos[which];
                    Toast.makeText(Activity_Ler_GeoTxt.this, "you have selected" +str, Toast.LENGTH_LONG).show();
                } 
             
            }
        });
        d.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
            public void onClick(View v) {
            }
        });
        d.show();
    }
	
	/**
	 * inicializa runs on every start, including a return from the background. This clears the
	 * loaded polygon with its file name and the selection with its list, and refills the spinner.
	 */
	protected void onStart() {
		inicializa();
		super.onStart();
	}

	/**
	 * Clears the loaded polygon, the selection and its shown list, and refills the spinner from
	 * the default folder. The GMAPS listener is set again on every start, replacing the one set
	 * before.
	 */
	public void inicializa() {
		poligonoOriginal.clear();
		novoPontos.clear();
		
		// caminho padrão dos arquivos de coordenadas
		pastaPadrao = Environment.getExternalStorageDirectory().toString() + "/Campeiro/coordenadas";
		spn_arquivo.setAdapter(spinnerClass.preencheSpinnerArquivos(spn_arquivo, getApplicationContext(), pastaPadrao, ".txt"));

		novoPoligono.clear();
		txt_list_pontos.setText("");
		poligonoOriginal.clear();
		arquivoPoligonoOriginal = "";
		
		check_GMAPS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
					// Checked clears FUNDO_BRANCO and unchecked sets it; invalidate then makes the
					// map draw again with the new value.
					if (check_GMAPS.isChecked()) {
						try {
							FUNDO_BRANCO = false;
						} catch (Exception e) {
						}

					} else {
						FUNDO_BRANCO = true;
					}
					map.invalidate();				
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_activity_map_bd, menu);

		return true;
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_sair) {
			finish();
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	public static void getValorPonto(GeoPoint geo) {
	}

	/**
	 * Converts both latitude and longitude pairs with Decimal_Utm and returns the straight-line
	 * distance between the converted pairs, in the units of that conversion. For example,
	 * converted pairs (0, 0) and (3, 4) give sqrt(9 + 16) = 5.
	 */
	public static double distancia_pontos(double lat1, double lng1, double lat2, double lng2) {
		Decimal_Utm conversor = new Decimal_Utm();		
		double[] meu = conversor.converter(lat1, lng1);
		double[] dest = conversor.converter(lat2, lng2);


		double aux = Math.pow(meu[0] - dest[0], 2)
				+ Math.pow(meu[1] - dest[1], 2);

		return Math.sqrt(aux);

	}

	/**
	 * Looks up every view of activity_map by id and then calls listeners, which needs the check
	 * boxes and fields found here, so it must follow setContentView.
	 */
	public void recuperaViews() {
		panel = (SlidingPanel) findViewById(R.id.panel);
		
		map = (MapView) findViewById(R.id.map);

		spn_arquivo = (Spinner) findViewById(R.id.spn_arquivo);

		check_GMAPS = (CheckBox) findViewById(R.id.check_GMAPS);

		panel_dividir = (SlidingPanel)findViewById(R.id. panel_dividir);

		panel_divisao_area = (SlidingPanel)findViewById(R.id.panel_divisao_area);

		panel_afastamento = (SlidingPanel)findViewById(R.id.panel_afastamento);

		edt_add_ponto = (EditText) findViewById(R.id.edt_add_ponto);
		edt_add_interv_pontoA = (EditText) findViewById(R.id.edt_add_interv_pontoA);
		edt_add_interv_pontoB = (EditText) findViewById(R.id.edt_add_interv_pontoB);
		txt_list_pontos = (TextView) findViewById(R.id.list_pontos);
		txt_area = (TextView) findViewById(R.id.txt_area);
		
		edt_area_a_dividir = (EditText) findViewById(R.id.edt_area_a_dividir);
		edt_area_extra = (EditText) findViewById(R.id.edt_area_extra);
		edt_vert_inicial = (EditText) findViewById(R.id.edt_vert_inicial);
		edt_vert_final = (EditText) findViewById(R.id.edt_vert_final);
		edt_retaA = (EditText) findViewById(R.id.edt_retaA);
		edt_retaB = (EditText) findViewById(R.id.edt_retaB);
		txt_div_areaYP = (TextView) findViewById(R.id.txt_div_areaYP);
		txt_div_areaXP = (TextView) findViewById(R.id.txt_div_areaXP);

		edt_plan_distA = (EditText) findViewById(R.id.edt_plan_distA);
		edt_plan_distB = (EditText) findViewById(R.id.edt_plan_distB);
		edt_azim_distA = (EditText) findViewById(R.id.edt_azim_distA);
		edt_azim_distB = (EditText) findViewById(R.id.edt_azim_distB);
		edt_angA = (EditText) findViewById(R.id.edt_angA);
		edt_angB = (EditText) findViewById(R.id.edt_angB);
		edt_angC = (EditText) findViewById(R.id.edt_angC);		
		txt_plan_distancia = (TextView) findViewById(R.id.txt_plan_distancia);
		txt_plan_azimute = (TextView) findViewById(R.id.txt_plan_azimute);
		txt_plan_angulo = (TextView) findViewById(R.id.txt_plan_angulo);

		panel_planimetrico = (SlidingPanel) findViewById(R.id.panel_planimetrico);

		check_angulo = (CheckBox) findViewById(R.id.check_angulo);
		check_azimute = (CheckBox) findViewById(R.id.check_azimute);
		check_distancia = (CheckBox) findViewById(R.id.check_distancia);		
		edt_pos_planA= (EditText) findViewById(R.id.edt_pos_planA);
		edt_pos_planB= (EditText) findViewById(R.id.edt_pos_planB);
		edt_pos_plan_dist= (EditText) findViewById(R.id.edt_pos_plan_dist);
		txt_pos_plan_EP= (TextView) findViewById(R.id.txt_pos_plan_EP);
		txt_pos_plan_NP= (TextView) findViewById(R.id.txt_pos_plan_NP);

		listeners();

	}
	
	/**
	 * The overlay list is the map's own, so clearing it and adding the point and line overlays
	 * takes effect on the next draw.
	 */
	public void configMaps(){
		listOverlay = map.getOverlays();
		listOverlay.clear();
		listOverlay.add(pontosOriginalOverlay);	
		listOverlay.add(lineOverlay);

		map.setBuiltInZoomControls(true); // mostra os botões do zoom (controlador android)
		map.setSatellite(true);		// muda para exibição por sátelite


	}

	/**
	 * Unchecking a box disables its input fields and empties them and its result, so
	 * planimetrico_calc skips that part. check_distancia uses a click listener, so it reacts only
	 * to taps, while the other two also react to setChecked.
	 */
	public void listeners() {
		check_angulo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (check_angulo.isChecked())
				{
					edt_angA.setEnabled(true);
					edt_angB.setEnabled(true);
					edt_angC.setEnabled(true);
				}
				else
				{
					edt_angA.setEnabled(false);
					edt_angA.setText("");
					edt_angB.setEnabled(false);
					edt_angB.setText("");
					edt_angC.setEnabled(false);
					edt_angC.setText("");
					txt_plan_angulo.setText("");
				}
			}
		});

		check_azimute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
				if (check_azimute.isChecked())
				{
					edt_azim_distA.setEnabled(true);
					edt_azim_distB.setEnabled(true);
				}
				else
				{
					edt_azim_distA.setEnabled(false);
					edt_azim_distA.setText("");
					edt_azim_distB.setEnabled(false);
					edt_azim_distB.setText("");
					txt_plan_azimute.setText("");
				}
			}
		});

		check_distancia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (check_distancia.isChecked())
				{
					edt_plan_distA.setEnabled(true);
					edt_plan_distB.setEnabled(true);
				}
				else
				{
					edt_plan_distA.setEnabled(false);
					edt_plan_distA.setText("");
					edt_plan_distB.setEnabled(false);
					edt_plan_distB.setText("");
					txt_plan_distancia.setText("");
				}
			}
		});


	}
	
	public void preenche_spn_projeto() {
	}


	public void config_click(View v) {

		panel.toggle();
	}
	
	public void dividir_click(View v) {

		panel_dividir.toggle();
	}

	/**
	 * Each press closes only the first open panel in this order: config, dividir, divisao_area,
	 * afastamento, planimetrico. The activity leaves only when none of them is open.
	 */
	public void onBackPressed() {
		if (panel.isOpen)
			panel.toggle();
		
		else
		if (panel_dividir.isOpen)
			panel_dividir.toggle();
		else
			if (panel_divisao_area.isOpen)
				panel_divisao_area.toggle();
			else
				if (panel_afastamento.isOpen)
					panel_afastamento.toggle();	
				else
					if (panel_planimetrico.isOpen)
						panel_planimetrico.toggle();					
					else
						super.onBackPressed();
		
	}
	
	/**
	 * The map is centred on the first point, so a file with no readable point is invalid.
	 */
	public void config_carregar_arquivo(View v) {
		// A null or empty selection loads nothing and only warns, but the panel still closes
		// below.
		if (spn_arquivo.getSelectedItem() != null && !spn_arquivo.getSelectedItem().toString().equals("")) {
			// se o arquivo é um arquivo válido então lê o arquivo
			arquivoPoligonoOriginal = spn_arquivo.getSelectedItem().toString();
			ArquivoClass arq = new ArquivoClass();
			poligonoOriginal.clear();
			// lerArquivo gives a new list that replaces the field, so the overlay is handed that
			// new list right after.
			poligonoOriginal = arq.lerArquivo(pastaPadrao,arquivoPoligonoOriginal);
			pontosOriginalOverlay.setGeoPoint(poligonoOriginal);
			map.invalidate();
			if (poligonoOriginal.isEmpty()) {
				Toast.makeText(getApplicationContext(), "Arquivo inválido",	Toast.LENGTH_SHORT).show();
			} else {
				// GeoPoint takes integer microdegrees, so latitude −23.5 becomes −23500000.
				map.getController().setCenter(new GeoPoint((int) (poligonoOriginal.get(0).latitude*1E6),(int) (poligonoOriginal.get(0).longitude*1E6) ));
				map.getController().setZoom(17);
			}
			
		} else {
			Toast.makeText(getApplicationContext(), "Arquivo inválido",	Toast.LENGTH_SHORT).show();
		}
		panel.toggle();
	}
	public void config_voltar(View v) {
		panel.toggle();
	}
	
	/**
	 * Accepts one point number from 1 to the number of loaded points and appends it to
	 * novoPoligono and to the shown list. The first entry gets a leading space and later ones a
	 * comma, so with five points loaded, typing 3 and then 5 shows " 3, 5". Text that is not an
	 * integer throws in parseInt and shows Ponto inválido.
	 */
	public void add_ponto(View v) {

		if (edt_add_ponto.getText().toString().trim().equals("")) {
			Toast.makeText(getApplicationContext(), "Insira um ponto válido", Toast.LENGTH_SHORT).show();	
		}
		else
		{
			try {
				if (Integer.parseInt(edt_add_ponto.getText().toString().trim()) <= poligonoOriginal.size()) {
					if (Integer.parseInt(edt_add_ponto.getText().toString().trim()) >= 1){
						if (novoPoligono.size() > 0)		
							txt_list_pontos.append(", " + edt_add_ponto.getText().toString().trim());
						else
							txt_list_pontos.append(" " + edt_add_ponto.getText().toString().trim());
						novoPoligono.add(edt_add_ponto.getText().toString().trim());
						edt_add_ponto.setText("");
					}	
					else {
						Toast.makeText(getApplicationContext(), "Insira um ponto válido", Toast.LENGTH_SHORT).show();	
					}
				} else {
					Toast.makeText(getApplicationContext(), "Insira um ponto válido", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),	"Ponto inválido", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Appends every number from A to B inclusive, counting down when A > B, so A = 4 and B = 2
	 * adds 4, 3, 2. Both must lie between 1 and the point count. A equal to B adds nothing but
	 * still clears both fields.
	 */
	public void add_intervalo_ponto(View v) {

		int A = 0;
		int B = 0;

		try {
			A = Integer.parseInt(edt_add_interv_pontoA.getText().toString().trim());
			B = Integer.parseInt(edt_add_interv_pontoB.getText().toString().trim());
			if (A >= 1 && A <= poligonoOriginal.size() && B >= 1 && B <= poligonoOriginal.size()) {
				if (A < B) {
					for (int i = A; i <= B; i++) {
						if (novoPoligono.size() > 0)
							txt_list_pontos.append(", " + String.valueOf(i));
						else
							txt_list_pontos.append(" " + String.valueOf(i));
						novoPoligono.add(String.valueOf(i));
					}
				} else {
					if (A > B) {
						for (int i = A; i >= B; i--) {
							if (novoPoligono.size() > 0)
								txt_list_pontos
										.append(", " + String.valueOf(i));
							else
								txt_list_pontos.append(" " + String.valueOf(i));
							novoPoligono.add(String.valueOf(i));
						}
					}
				}
				edt_add_interv_pontoA.setText("");
				edt_add_interv_pontoB.setText("");
			} else
				Toast.makeText(getApplicationContext(), "Pontos inválidos",	Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Ponto inválido",Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Leaves novoPontos untouched; it changes only at the next voltar_dividir.
	 */
	public void limpar_dividir(View v){
		novoPoligono.clear();
		txt_list_pontos.setText("");
		txt_area.setText("");
		edt_add_interv_pontoA.setText("");
		edt_add_interv_pontoB.setText("");
		edt_add_ponto.setText("");
	}

	/**
	 * Applies the shoelace formula to the converted coordinates of the chosen points in selection
	 * order, closing back to the first point, then divides by 10000. For example, converted pairs
	 * (0,0), (100,0), (100,100), (0,100) give sy = 20000 and sx = 0, so |0 − 20000| / 2 = 10000,
	 * and the panel shows 1.
	 */
	public void calcular_dividir(View v) {
		// Fewer than three points enclose no area, so only a toast is shown.
		if (novoPoligono.size() > 2) {					
			Decimal_Utm conversor = new Decimal_Utm();
			double sx = 0;
			double sy = 0;
			
				double[] vetor_lat= new double[novoPoligono.size()];
				double[] vetor_lng= new double[novoPoligono.size()];
				for (int i = 0; i < novoPoligono.size(); i++) {
					int indice = Integer.parseInt(novoPoligono.get(i)) - 1;
					double[] utm = conversor.converter(poligonoOriginal.get(indice).latitude,	poligonoOriginal.get(indice).longitude);
					vetor_lat[i] = utm[0];
					vetor_lng[i] = utm[1];
				}
								
				// Cross products of each point with the next one; the product of the last point
				// with the first is added after the loop.
				for (int j = 0; j < novoPoligono.size()-1; j++) {
					sy = sy + vetor_lat[j] * vetor_lng[j + 1];
					sx = sx + vetor_lng[j] * vetor_lat[j + 1];
				}	
				
				sy = sy + vetor_lat[novoPoligono.size()-1] * vetor_lng[0];
				sx = sx + vetor_lng[novoPoligono.size()-1] * vetor_lat[0];
				
				double area = (Math.abs(sx - sy) / 2) / 10000;
				DecimalFormat df = new DecimalFormat("####.##");
				txt_area.setText(df.format(area));
			
		}else
			Toast.makeText(getApplicationContext(), "Selecione mais de 2 pontos",Toast.LENGTH_SHORT).show();
	}

	public void salvar_dividir(View v){
		pede_nome();
	}
	
	public void ok_dividir (View v){
		
	}
	
	/**
	 * Closes the panel and rebuilds novoPontos in microdegrees from the selection; with two points
	 * or fewer it stays empty, since it was cleared first.
	 */
	public void voltar_dividir(View v) {
		panel_dividir.toggle();	
		novoPontos.clear();  
			if (novoPoligono.size() > 2) {
				for (int i = 0; i < novoPoligono.size(); i++) {
					int indice = Integer.parseInt(novoPoligono.get(i)) -1;
					GeoPoint geo = new GeoPoint((int)(poligonoOriginal.get(indice).latitude * 1E6), (int)(poligonoOriginal.get(indice).longitude * 1E6));
					novoPontos.add(geo);
			}

		}
	}
	
	
	public void divisao_area_click(View v) {
		panel_divisao_area.toggle();
	}
	
	/**
	 * Finds the point (xp, yp) on the line through points a and b at which the boundary path from
	 * vertex vi to vertex vf, closed through that point, encloses the area a_dividir minus
	 * a_extra. An exception while reading the loaded file again stops everything with a toast
	 * before any input is parsed. A bad number or an index out of range shows Valores inválidos.
	 */
	public void calcular_divisao_area(View v) {
		try {
			arquivoClass.lerArquivo(
					Environment.getExternalStorageDirectory().toString()
							+ "/Campeiro/coordenadas/", arquivoPoligonoOriginal);

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Carregue um arquivo", Toast.LENGTH_LONG).show();
			return;
		}
		try {

			double a_dividir = Double.parseDouble(edt_area_a_dividir.getText().toString().trim());
			double a_extra = Double.parseDouble(edt_area_extra.getText().toString().trim());
			// Vertex and line point numbers are entered 1-based and turned into indices here.
			int vi = Integer.parseInt(edt_vert_inicial.getText().toString().trim()) - 1;
			int vf = Integer.parseInt(edt_vert_final.getText().toString().trim()) - 1;
			int a = Integer.parseInt(edt_retaA.getText().toString().trim()) - 1;
			int b = Integer.parseInt(edt_retaB.getText().toString().trim()) - 1;
			int nps = poligonoOriginal.size();
			

			// am is compared with half of the shoelace sums of e and n below, with no unit
			// conversion between them.
			double am = a_dividir - a_extra;
			double fm;
			// fm sums e_i·n_(i+1) − n_i·e_(i+1) along the path from vi to vf. When vi > vf the
			// path wraps: with six points, vi = 4 and vf = 1 take the pairs (4,5), then (0,1),
			// then the closing pair (5,0).
			if (vi > vf) {
				double kt = 0;
				double kk = 0;
				for (int i = vi; i < nps-1; i++) {
					kt = kt + (poligonoOriginal.get(i).e * poligonoOriginal.get(i+1).n);
					kk = kk + (poligonoOriginal.get(i).n * poligonoOriginal.get(i+1).e);
				}
				if (vf > 0){
					for (int i = 0; i < vf; i++) {
						kt =kt +(poligonoOriginal.get(i).e * poligonoOriginal.get(i + 1).n);
						kk =kk +(poligonoOriginal.get(i).n * poligonoOriginal.get(i + 1).e);
					}
				}
				
				kt = kt + (poligonoOriginal.get(nps-1).e * poligonoOriginal.get(0).n);
				kk = kk + (poligonoOriginal.get(nps-1).n * poligonoOriginal.get(0).e);						
			
				fm = kt - kk;	
			} else {
				double fx = 0;
				double fy = 0;
				for (int i = vi; i < vf; i++) {
					fx = fx + (poligonoOriginal.get(i).e * poligonoOriginal.get(i+1).n);
					fy = fy + (poligonoOriginal.get(i).n * poligonoOriginal.get(i+1).e);
				}				
				fm = fx - fy;
			}
			
			// The line through points a and b is held as n = b0 + b1·e. The same small offset keeps the
			// shared denominator nonzero when both points share the same e.
			double b1 = (poligonoOriginal.get(a).n - poligonoOriginal.get(b).n)/((poligonoOriginal.get(a).e - poligonoOriginal.get(b).e)-0.0000001);
			double b0 = ((poligonoOriginal.get(a).e*poligonoOriginal.get(b).n)-(poligonoOriginal.get(b).e*poligonoOriginal.get(a).n))/((poligonoOriginal.get(a).e - poligonoOriginal.get(b).e)-0.0000001);	
			
			// Closing the path through P adds e_vf·yp − n_vf·xp + xp·n_vi − yp·e_vi; setting fm
			// plus that equal to 2·am with yp = b0 + b1·xp gives this xp. For corners (0,0),
			// (10,0), (10,10), (0,10) as (e, n), vertices 1 to 3, a line through points 4 and 3
			// and am = 75: fm = 100, b1 = 0, b0 ≈ 10, so xp = (150 − 100 − 10·10)/(10·0 + (0 −
			// 10)) = 5, and P = (5, 10).
			double xp = ((2*am)- fm -(poligonoOriginal.get(vf).e - poligonoOriginal.get(vi).e)*b0)  /    ((poligonoOriginal.get(vf).e - poligonoOriginal.get(vi).e)*b1 + (poligonoOriginal.get(vi).n - poligonoOriginal.get(vf).n) );
			double yp = b0 + (xp*b1);	

			txt_div_areaXP.setText(String.valueOf(xp));
			txt_div_areaYP.setText(String.valueOf(yp));
			Log.i("SSS", String.valueOf(xp));
			
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Valores inválidos", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void afastamento_click(View v) {
		panel_afastamento.toggle();
	}	
	
	public void planimetrico_click(View v) {
		panel_planimetrico.toggle();
	}
		
	public void planimetrico_limpar(View v){
		edt_azim_distA.setText("");
		edt_azim_distB.setText("");
		edt_plan_distA.setText("");
		edt_plan_distB.setText("");
		edt_angA.setText("");
		edt_angB.setText("");
		edt_angC.setText("");		
		txt_plan_angulo.setText("");
		txt_plan_azimute.setText("");
		txt_plan_distancia.setText("");		
	}
	
	/**
	 * Each checked part runs on its own. The results are cleared first, so a part whose input
	 * fails to parse or whose index is out of range stays blank, and the other parts still run.
	 */
	public void planimetrico_calc(View v){
		txt_plan_angulo.setText("");
		txt_plan_azimute.setText("");
		txt_plan_distancia.setText("");
		
		DecimalFormat df = new DecimalFormat("#########.##");
		
		if (check_angulo.isChecked()) {
			try {
				int angA =  Integer.parseInt(edt_angA.getText().toString().trim()) - 1;
				int angB =  Integer.parseInt(edt_angB.getText().toString().trim()) - 1;
				int angC =  Integer.parseInt(edt_angC.getText().toString().trim()) - 1;

				txt_plan_angulo.setText(angulo(angA, angB, angC));
			} catch (Exception e) {
				
			}
		} 
		
		if (check_azimute.isChecked()) {
			try {
				int azim_pontoA = Integer.parseInt(edt_azim_distA.getText().toString().trim()) - 1;
				int azim_pontoB = Integer.parseInt(edt_azim_distB.getText().toString().trim()) - 1;
				
				txt_plan_azimute.setText(df.format(orientacao(azim_pontoA, azim_pontoB)));
			} catch (Exception e) {
				
			}
		} 
		
		if (check_distancia.isChecked()) {
			try {
				int dist_pontoA = Integer.parseInt(edt_plan_distA.getText().toString().trim()) - 1;
				int dist_pontoB = Integer.parseInt(edt_plan_distB.getText().toString().trim()) - 1;
				// Plain Euclidean distance on the e and n fields, the same as distancia.
				double distancia = Math.sqrt(Math.pow(poligonoOriginal.get(dist_pontoA).e - poligonoOriginal.get(dist_pontoB).e, 2) + Math.pow(poligonoOriginal.get(dist_pontoA).n - poligonoOriginal.get(dist_pontoB).n, 2));
				
				txt_plan_distancia.setText(df.format(distancia));
			} catch (Exception e) {
				
			}
		} 
		
	}
	
	/**
	 * Asks for a file name; Cancel or an empty name just closes the dialog.
	 */
	public void pede_nome() {
		final Dialog dialog_marca_local = new Dialog(Activity_Ler_GeoTxt.this);
		dialog_marca_local.setContentView(R.layout.marca_local_dialog);
		dialog_marca_local.setTitle("Digite o nome do arquivo:");
		dialog_marca_local.setCancelable(true);

		// set up button
		final Button btn_ok_marca_local = (Button) dialog_marca_local.findViewById(R.id.btn_ok_marca_local);
		final Button btn_cancelar_marca_local = (Button) dialog_marca_local.findViewById(R.id.btn_cancelar_marca_local);
		
		final EditText edt_marca_local = (EditText) dialog_marca_local.findViewById(R.id.edt_marca_local);
		edt_marca_local.setText(nome_novo_arq);
		btn_ok_marca_local.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				if (!edt_marca_local.getText().toString().equals("")) {
					// Spaces and newlines become underscores; any other character passes through
					// unchanged.
					nome_novo_arq = edt_marca_local.getText().toString().replaceAll(" ","_");
					nome_novo_arq = nome_novo_arq.replaceAll("\n","_");
					final String caminho = Environment.getExternalStorageDirectory() + "/Campeiro/coordenadas";
					File f = new File(caminho);

					// Creates the folder with its parents when it is missing, then deletes any
					// file already under the chosen name.
					if (f.exists() == false) {
						f.mkdirs();
					}
					File f2 = new File(caminho + "/" + nome_novo_arq + ".txt");
						if (f2.exists() ){
							f2.delete();
						}					
						// The text is built and written on a new thread, and the dialog is
						// dismissed at once without waiting for it.
						Thread t = new Thread(
								new Runnable() {
									public void run() {
										salva_no_arquivo(caminho + "/" + nome_novo_arq + ".txt");
									}
								});
						t.start();
				}
				dialog_marca_local.dismiss();

			}
		});
		btn_cancelar_marca_local.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog_marca_local.dismiss();
			}
		});
		dialog_marca_local.show();
	}
	
	/**
	 * Each line holds latitude, longitude, n, e, 0, and the 1-based position in the new polygon,
	 * not the original point number. A write failure is silent.
	 */
	public void salva_no_arquivo(String arquivo) {
		// Builds the whole text before writing. For example, a selection of "3" then "1" writes
		// point 3's values ending in 1, then point 1's values ending in 2.
		String texto = "";

					for (int i = 0; i < novoPoligono.size(); i++) {
						int indice = Integer.parseInt(novoPoligono.get(i)) - 1;
						texto = texto
								+ String.valueOf(poligonoOriginal.get(indice).latitude)
								+ "," + String.valueOf(poligonoOriginal.get(indice).longitude)
								+ "," + String.valueOf(poligonoOriginal.get(indice).n)
								+ "," + String.valueOf(poligonoOriginal.get(indice).e)+",0," +  String.valueOf(i +1) + "\n";
							
					}
		ArquivoClass arq = new ArquivoClass();
		try {
			arq.escreveArquivoPontos(arquivo, texto);
			// chamado a partir de uma thread de fundo: o Toast precisa rodar na thread da UI
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Arquivo salvo!",Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
		}

	}
	
	/**
	 * Finds the azimuth of the leg from re to meio (ez1) and of the leg from meio to vante (ez2),
	 * in radians clockwise from north. The quadrant of each leg comes from the signs of its e and
	 * n changes. The quadrant pair then picks how to measure the clockwise angle from the
	 * direction back toward re to the direction toward vante. With (e, n) points re (0,0), meio
	 * (10,10) and vante (20,0), the legs are NE near 45° and SE near 135°, so ain is about 180 −
	 * 45 + 135 = 270°.
	 */
	public String angulo(int re, int meio, int vante) {
			double et1 = poligonoOriginal.get(meio).e- (poligonoOriginal.get(re).e);		
			// The small offset keeps the change in n nonzero, so et1/er1 never divides by zero.
			double er1 = (poligonoOriginal.get(meio).n - (poligonoOriginal.get(re).n)+0.0000001);		
			double et2 = poligonoOriginal.get(vante).e- (poligonoOriginal.get(meio).e);		
			double er2 = (poligonoOriginal.get(vante).n - (poligonoOriginal.get(meio).n)+0.0000001);

			double ed1 = et1 / er1;
			double ed2 = et2 / er2;
			String kd = "";
			String vd = "";
			
			double ez1 = 0;
			double ez2 = 0;
				
			// Math.abs(x) == x holds for zero too, so a zero change counts as positive and each
			// leg matches exactly one of the four cases.
			if (Math.abs(et1) == et1 && Math.abs(er1) == er1) {
				kd = "NE";
				ez1 = Math.abs(Math.atan(ed1));
			}

			if (Math.abs(et1) == et1 && Math.abs(er1) != er1) {
				kd = "SE";
				ez1 = Math.PI - (Math.abs(Math.atan(ed1)));
			}

			if (Math.abs(et1) != et1 && Math.abs(er1) != er1) {
				kd = "SO";
				ez1 = (Math.PI) + (Math.abs(Math.atan(ed1)));
			}

			if (Math.abs(et1) != et1 && Math.abs(er1) == er1) {
				kd = "NO";
				ez1 = (Math.PI * 2) - (Math.abs(Math.atan(ed1)));
			}

			

			if (Math.abs(et2) == et2 && Math.abs(er2) == er2) {
				vd = "NE";
				ez2 = Math.abs(Math.atan(ed2));
			}

			if (Math.abs(et2) == et2 && Math.abs(er2) != er2) {
				vd = "SE";
				ez2 = Math.PI - (Math.abs(Math.atan(ed2)));
			}

			if (Math.abs(et2) != et2 && Math.abs(er2) != er2) {
				vd = "SO";
				ez2 = (Math.PI) + (Math.abs(Math.atan(ed2)));
			}

			if (Math.abs(et2) != et2 && Math.abs(er2) == er2) {
				vd = "NO";
				ez2 = (Math.PI * 2) - (Math.abs(Math.atan(ed2)));
			}
			
			

			double ain = 0;

			if (kd.equals("NE")) {

				if (vd.equals("NE")) {
					ain = (Math.PI - ez1) + ez2;
				}

				if (vd.equals("NO")) {
					ain = ez2 - (Math.PI + ez1);
				}
				if (vd.equals("SE")) {
					ain = (Math.PI - ez1) + ez2;
				}
				if (vd.equals("SO")) {
					if (ez2 > Math.PI + ez1) {
						ain = ez2 - (Math.PI + ez1);
					} else
						ain = (Math.PI - ez1) + ez2;
				}
			}

			if (kd.equals("SE")) {

				if (vd.equals("NE")) {
					ain = (Math.PI - ez1) + ez2;
				}

				if (vd.equals("NO")) {
					if (ez2 > Math.PI + ez1) {
						ain = ez2 - (Math.PI + ez1);
					} else
					ain = (Math.PI - ez1) + ez2;
				}
				if (vd.equals("SE")) {
					ain = (Math.PI - ez1) + ez2;
				}
				if (vd.equals("SO")) {
					ain = (Math.PI - ez1) + ez2;
				}
			}

			if (kd.equals("SO")) {

				if (vd.equals("NE")) {
					if (ez2 > ez1 - Math.PI) {
						ain = ez2 - (ez1 - Math.PI);
					} else
						ain = 2 * Math.PI - (ez1 - Math.PI) + ez2;
				}
				if (vd.equals("NO")) {					
					ain = ez2 - (ez1 - Math.PI);				
				}
				if (vd.equals("SE")) {										
					ain = ez2 - (ez1 - Math.PI);					
				}
				if (vd.equals("SO")) {						
					ain = ez2 - (ez1 - Math.PI);
				}
			}

			if (kd.equals("NO")) {

				if (vd.equals("NE")) {
					ain = 2 * Math.PI - (ez1 - Math.PI) + ez2;
				}

				if (vd.equals("NO")) {
					ain = ez2 - (ez1 - Math.PI);
				}

				if (vd.equals("SE")) {
					if (ez2 < ez1 - Math.PI) {
						ain = 2 * Math.PI - (ez1 - Math.PI) + ez2;
					} else
						ain = ez2 - (ez1 - Math.PI);
				}

				if (vd.equals("SO")) {
					ain = ez2 - (ez1 - Math.PI);
				}
			}
			
			// Converts to degrees, minutes and seconds, all truncated. For example, 10.75 degrees
			// gives "10º 45' 0.00''".
			double graus = (ain * 180) / Math.PI;

			double minutos = (graus - (int) graus) * 60;
			int minutos_int = (int) minutos;
			double segundos = (minutos - (int) minutos) * 60;
			int segundos_int = (((int)(segundos *10000))/10000); 
			// centesimos are hundredths of a second, truncated and padded to two digits, so 7.5
			// seconds shows as 7.50.
			int centesimos = ((int)(((segundos - (int)segundos))*100));
			
			return 	String.valueOf((int)graus) + "º " + String.valueOf(minutos_int) + "' " + String.valueOf(segundos_int) + "." + String.format("%02d", centesimos) + "''";
				

	}

	/**
	 * Returns the azimuth in degrees, clockwise from north, of the direction from pontoA to
	 * pontoB. rumo is the acute angle to the n axis, and the signs of delta_e and delta_n choose
	 * the quadrant. For example, delta_e = −3 and delta_n ≈ 3 give rumo about 45 and azimute about
	 * 360 − 45 = 315.
	 */
	public double orientacao(int pontoA, int pontoB) {
		double azimute = 0;
		double delta_e = poligonoOriginal.get(pontoB).e - poligonoOriginal.get(pontoA).e;
		// The offset keeps delta_e/delta_n finite when both points share the same n.
		double delta_n = poligonoOriginal.get(pontoB).n - poligonoOriginal.get(pontoA).n + 0.00001;

		double rumo = Math.abs(Math.atan(delta_e / delta_n) * 180 / Math.PI);

		// Zero counts as positive, as Math.abs(0) equals 0, so exactly one of the four cases
		// applies.
		if (delta_e == Math.abs(delta_e) && delta_n == Math.abs(delta_n)) {
			azimute = rumo;
		}

		if (delta_e == Math.abs(delta_e) && delta_n != Math.abs(delta_n)) {
			azimute = 180 - rumo;
		}

		if (delta_e != Math.abs(delta_e) && delta_n != Math.abs(delta_n)) {
			azimute = 180 + rumo;
		}

		if (delta_e != Math.abs(delta_e) && delta_n == Math.abs(delta_n)) {
			azimute = 360 - rumo;
		}

		return azimute;
	}
	
	public void pos_planimetrica_voltar(View v) {
		panel_afastamento.toggle();	
		}
	
	/**
	 * Places a point dist away from point A along the azimuth from A toward B; e grows by the sine
	 * and n by the cosine of the azimuth. With an azimuth of 90° and dist 10, ep = e_A + 10 and np
	 * stays about n_A. Any exception is swallowed.
	 */
	public void pos_planimetrica_calc(View v) {
		try {
			int A = Integer.parseInt(edt_pos_planA.getText().toString().trim()) - 1;
			int B = Integer.parseInt(edt_pos_planB.getText().toString().trim()) - 1;
			double dist = Double.parseDouble(edt_pos_plan_dist.getText().toString().trim());
			
			
			double azimute = orientacao(A, B);
			// orientacao returns degrees, while sin and cos need radians.
			azimute = (Math.PI*azimute)/180;			
			
			double px = Math.sin(azimute)*dist;	
			double py = Math.cos(azimute)*dist;
			
			double ep = poligonoOriginal.get(A).e + px;
			double np = poligonoOriginal.get(A).n + py;	
			
			txt_pos_plan_EP.setText(String.valueOf(ep));
			txt_pos_plan_NP.setText(String.valueOf(np));
			
			
			for (int i = 0; i < poligonoOriginal.size(); i++) {
				// Red marks a point added by an earlier calculation; pos_planimetrica_add turns
				// every point blue, so points already written back are kept.
				if (poligonoOriginal.get(i).cor == Color.RED) {
					poligonoOriginal.remove(i);
				}
			}
			Decimal_Utm conversor = new Decimal_Utm();
			double[] dec = conversor.utmDecimal(ep, np, poligonoOriginal.get(0).longitude);
	
			// Its code is the new point's 1-based number, the list size before adding plus one.
			poligonoOriginal.add(new GeoPointTXT(dec[0], dec[1], ep, np, String.valueOf(poligonoOriginal.size() + 1), Color.RED));
			
						
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Deletes the loaded file and hands each point to escreveArquivoPontos in the same six-field
	 * layout as salva_no_arquivo, renumbering the last field from 1. Each point is marked blue on
	 * the way, so the next calculation keeps it. No newline follows the last point.
	 */
	public void pos_planimetrica_add(View v){
		File f = new File(Environment.getExternalStorageDirectory().toString() + "/Campeiro/coordenadas/" +arquivoPoligonoOriginal );
		
		if (f.exists()) {
			f.delete();			
		}
		
		for (int i=0; i< poligonoOriginal.size(); i++){	
			poligonoOriginal.get(i).cor = Color.BLUE;
			String txt = (	String.valueOf(poligonoOriginal.get(i).latitude) + "," + 
							String.valueOf(poligonoOriginal.get(i).longitude) + "," +
							String.valueOf(poligonoOriginal.get(i).n) + "," +
							String.valueOf(poligonoOriginal.get(i).e) + "," +
							 "0," + String.valueOf(i + 1)
							);
			if (i + 1 < poligonoOriginal.size())
				txt = txt + "\n";
			
			arquivoClass.escreveArquivoPontos(Environment.getExternalStorageDirectory().toString() + "/Campeiro/coordenadas/" + arquivoPoligonoOriginal, txt);		
			
		}
						
		
		Toast.makeText(getApplicationContext(), "Ponto adicionado no polígono!", Toast.LENGTH_LONG).show();
		edt_pos_planA.setText("");
		edt_pos_planB.setText("");
		edt_pos_plan_dist.setText("");
		txt_pos_plan_EP.setText("");
		txt_pos_plan_NP.setText("");
	}
	

	/**
	 * Euclidean distance on the e and n fields for 0-based indices, so (0,0) and (6,8) give 10.
	 */
	public double distancia(int a, int b) {
		return  Math.sqrt(Math.pow(poligonoOriginal.get(a).e - poligonoOriginal.get(b).e, 2) + Math.pow(poligonoOriginal.get(a).n - poligonoOriginal.get(b).n, 2));		
	}
 	/**
 	 * The four LocationListener callbacks do nothing.
 	 */
 	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
 	
}
