package com.dranoto.c7planimetricoii;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.log;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.tan;

public class Decimal_Utm {
	

	// metodo converter dd para utm
	public double[] converter(double latitude_DD, double longitude_DD){// latitude e longitude em graus decimais
		double[] SR	 = new double[2];
		// pi is cut to 10 digits here, while utmDecimal uses the full double value, PI.
		double pi = 3.141592654;
		// Ellipsoid semi-axes in metres; 6378137 is the WGS84 semi-major axis.
		double semenor = 6356752.31425; // Semi-eixo menor
		double semaior = 6378137.00000; // Semi-eixo maior
		double priexcen = (sqrt(pow(semaior, 2)-pow(semenor,2)) / semaior); // Primeira excentricidade
		double segexcen = sqrt(pow(semaior,2)-pow(semenor,2)) / semenor;// Segunda excentricidade
		double quad2ex = pow(segexcen,2); // Quadrado da segunda excentricidade
		double rpc = pow(semaior,2) / semenor; // Raio polar de curvatura
		double achatamento = (semaior - semenor) / semaior; // Primeiro achatamento
		double laprad = (latitude_DD * pi) / 180; // Lat em radianos
		double lonrad = (longitude_DD* pi) / 180; // Lon em radianos
		// Zone from longitude, e.g. -51 gives -8.5 + 31 = 22.5, cast to 22. The cast truncates
		// toward zero, which equals floor while the sum stays positive.
		int fusog    = (int)((longitude_DD / 6) + 31);
		// e.g. zone 22 gives 132 - 183 = -51 degrees.
		int MCFUSO = (fusog * 6) - 183; // meridiano central (graus)

		double mcrad = (MCFUSO * pi) / 180; // meridiano central (radianos)
		double deltalon = (lonrad - mcrad);
		double par_A = cos(laprad) * sin(deltalon); // defasagem de longitude
		// Same as atanh(par_A); par_A must stay inside (-1, 1) or the log is undefined.
		double cfe_e = 0.5 * log((1 + par_A) / (1 - par_A)); // calculo e
		double cfe_n = atan(tan(laprad) / cos(deltalon)) - laprad; // calculo de n
		// 0.9996 is the UTM scale factor on the central meridian.
		double cfe_v= (rpc / sqrt(1 + pow(cos(laprad),2) * quad2ex)) * 0.9996;
		double cfe_c = (quad2ex / 2) * pow(cfe_e ,2) * pow(cos(laprad), 2);// calculo c
		double par_A1 = sin(2 * laprad);
		double par_A2 = par_A1 * pow(cos(laprad),2);
		double par_J2 = laprad + (par_A1 /2);
		double par_J4 = ((3 * par_J2) + par_A2) / 4;
		double par_J6 = ((5 * par_J4) + (pow(cos(laprad),2) * par_A2)) / 3;
		double cfe_alfa = (0.75 * quad2ex);

		double cfe_beta = 1.666666667 * pow(cfe_alfa ,2);
		double cfe_gama = 1.296296296 * pow(cfe_alfa, 3);
		double res_B = 0.9996 * rpc * (laprad - (cfe_alfa * par_J2)+ (cfe_beta * par_J4) - (cfe_gama * par_J6));
		// 500000 m false easting.
		double XUTM = (cfe_e * cfe_v * (1 + (cfe_c / 3))) + 500000; 	
		// Result order: SR[0] is northing, SR[1] is easting.
		SR[1] =  XUTM;
		double YUTM = (cfe_n * cfe_v * (1 + cfe_c )) + res_B;
		if(latitude_DD < 0){
			// Southern latitudes get the 10,000,000 m false northing.
			YUTM += 10000000;
		}
		SR[0] = YUTM;
		return SR;
	
	}// Fim metodo converter dd

	public double[] utmDecimal(double e, double n, double longitude_decimal){
		double semenor = 6356752.31425; // Semi-eixo menor
		double semaior = 6378137.00000; // Semi-eixo maior
		// e.g. longitude_decimal -51 gives 129 / 6 + 1 = 22.5, cast to zone 22, and MCFUSO = (180 -
		// 132 + 3) * -1 = -51.
		int fu =  (int) ((180 - abs(longitude_decimal)) / 6 + 1);	
		int	MCFUSO = (180 - (fu * 6) + 3) * (-1);
		double priexcen = sqrt(pow(semaior, 2)-pow(semenor,2)) / semaior; // Primeira excentricidade
		double segexcen = sqrt(pow(semaior,2)-pow(semenor,2)) / semenor;// Segunda excentricidade
		double quad2ex = pow(segexcen,2); // Quadrado da segunda excentricidade
		double rpc = pow(semaior,2) / semenor; // Raio polar de curvatura
		double achatamento = (semaior - semenor) / semaior; // Primeiro achatamento
		double co_X = e - 500000;
		// The false northing is always removed, so n is read as a southern-hemisphere northing.
		double co_Y =  n - 10000000;
		// Starting latitude in radians for the series below; it is refined at the end and
		// converted to degrees.
		double lat20 = co_Y / 6363651.2449104;
			
		// meridiano central (radianos)
			
		double mcrad=(MCFUSO * PI / 180);
			
		/* conversao de utm para decimal */
			
		double cfe_v= (rpc / sqrt(1 + pow(cos(lat20),2) * quad2ex)) * 0.9996;
		double cfe_a = co_X / cfe_v;
			
		double par_A1 = sin(2 * lat20);
		double par_A2 = par_A1 * pow(cos(lat20),2);
		double par_J2 = lat20 + (par_A1 /2);
		double par_J4 = ((3 * par_J2) + par_A2) / 4;
		double par_J6 = ((5 * par_J4) + (pow(cos(lat20),2) * par_A2)) / 3;
		double cfe_alfa = (0.75 * quad2ex);
		double cfe_beta = 1.666667 * pow(cfe_alfa ,2);
		double cfe_gama = 1.2962963 * pow(cfe_alfa, 3);
		double res_B = 0.9996 * rpc * (lat20 - (cfe_alfa * par_J2)+ (cfe_beta * par_J4) - (cfe_gama * par_J6));
		double cfe_b = (co_Y - res_B) / cfe_v;
		double cfe_c = (quad2ex / 2) * pow(cfe_a ,2) * pow(cos(lat20), 2);
		double cfe_e = cfe_a * (1 - (cfe_c / 3));
		double cfe_n = lat20 + (cfe_b * (1 - cfe_c));
		// Hand-built sinh(cfe_e).
		double sinhe = (pow(2.718281828459 , cfe_e)- pow(2.718281828459,-1 * cfe_e)) / 2;
		double deltalon = atan( sinhe / cos(cfe_n));
		double cfe_t = atan(cos(deltalon) * tan(cfe_n));
		double lon20 = ((180 * deltalon / PI) +  MCFUSO);
		double par_B = 1 + (pow(cos(lat20), 2) * quad2ex)- (1.5 * quad2ex * sin(lat20) * cos(lat20) *(cfe_t - lat20));
		lat20 = lat20 + par_B * (cfe_t - lat20);
		lat20 = (180 * lat20) / PI;
			
		double[] SR = new double[2];
		// Same order as converter: SR[0] latitude, SR[1] longitude, both in degrees.
		SR[0] = lat20;
		SR[1] = lon20;
			
		return SR;	



	}

}// Fim da Classe
