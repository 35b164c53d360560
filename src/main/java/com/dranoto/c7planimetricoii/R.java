package com.dranoto.c7planimetricoii;

public final class R {
    public static final class anim {
        public static final int fade = 0x7f040000;
    }
    public static final class attr {
        public static final int speed = 0x7f010000;
        public static final int targetHeight = 0x7f010001;
    }
    public static final class dimen {
        public static final int padding_large = 0x7f060002;
        public static final int padding_medium = 0x7f060001;
        public static final int padding_small = 0x7f060000;
    }
    public static final class drawable {
        public static final int ap = 0x7f020000;
        public static final int banner = 0x7f020001;
        public static final int c7interpap = 0x7f020002;
        public static final int fechar = 0x7f020003;
        public static final int geo = 0x7f020004;
        public static final int ic_action_search = 0x7f020005;
        public static final int ic_launcher = 0x7f020006;
        public static final int icon = 0x7f020007;
        public static final int info = 0x7f020008;
        public static final int logo_ufsm = 0x7f020009;
        public static final int planimetrico = 0x7f02000a;
    }
    public static final class id {
        public static final int Button01 = 0x7f090007;
        public static final int Button02 = 0x7f09004b;
        public static final int Button03 = 0x7f09004c;
        public static final int Button04 = 0x7f09004e;
        public static final int Button05 = 0x7f09004d;
        public static final int Button4 = 0x7f090052;
        public static final int ImageView01 = 0x7f090054;
        public static final int ImageView02 = 0x7f090053;
        public static final int TableRow01 = 0x7f09001b;
        public static final int TableRow02 = 0x7f09002c;
        public static final int TableRow03 = 0x7f090049;
        public static final int TableRow04 = 0x7f09003b;
        public static final int TableRow05 = 0x7f090042;
        public static final int TableRow06 = 0x7f090043;
        public static final int TableRow07 = 0x7f090031;
        public static final int TableRow08 = 0x7f090039;
        public static final int TableRow09 = 0x7f09003a;
        public static final int TextView01 = 0x7f090010;
        public static final int TextView02 = 0x7f09000d;
        public static final int TextView03 = 0x7f09001f;
        public static final int TextView04 = 0x7f090021;
        public static final int TextView05 = 0x7f09001e;
        public static final int TextView06 = 0x7f09001c;
        public static final int TextView07 = 0x7f090024;
        public static final int TextView08 = 0x7f090040;
        public static final int TextView09 = 0x7f09003d;
        public static final int TextView10 = 0x7f090034;
        public static final int TextView11 = 0x7f090037;
        public static final int TextView12 = 0x7f090033;
        public static final int btn_cancelar_marca_local = 0x7f090058;
        public static final int btn_ok_marca_local = 0x7f090059;
        public static final int btn_voltar_area = 0x7f090056;
        public static final int edt_add_ponto = 0x7f09000b;
        public static final int edt_add_interv_pontoA = 0x7f09000e;
        public static final int edt_add_interv_pontoB = 0x7f090011;
        public static final int edt_angA = 0x7f090045;
        public static final int edt_angB = 0x7f090046;
        public static final int edt_angC = 0x7f090047;
        public static final int edt_area_a_dividir = 0x7f09001d;
        public static final int edt_area_extra = 0x7f090020;
        public static final int edt_azim_distA = 0x7f09003e;
        public static final int edt_azim_distB = 0x7f09003f;
        public static final int edt_marca_local = 0x7f090057;
        public static final int edt_plan_distA = 0x7f090035;
        public static final int edt_plan_distB = 0x7f090036;
        public static final int edt_pos_planA = 0x7f09002a;
        public static final int edt_pos_planB = 0x7f09002b;
        public static final int edt_pos_plan_dist = 0x7f09002d;
        public static final int edt_retaA = 0x7f090025;
        public static final int edt_retaB = 0x7f090026;
        public static final int edt_vert_final = 0x7f090023;
        public static final int edt_vert_inicial = 0x7f090022;
        public static final int imageView1 = 0x7f090055;
        public static final int linearLayout1 = 0x7f090050;
        public static final int linearLayout2 = 0x7f090051;
        public static final int list_pontos = 0x7f090015;
        public static final int map = 0x7f09004f;
        public static final int menu_sair = 0x7f09005a;
        public static final int panel = 0x7f090000;
        public static final int panel_afastamento = 0x7f090029;
        public static final int panel_dividir = 0x7f090009;
        public static final int panel_divisao_area = 0x7f09001a;
        public static final int panel_planimetrico = 0x7f090030;
        public static final int spn_arquivo = 0x7f090004;
        public static final int tableRow1 = 0x7f090001;
        public static final int tableRow2 = 0x7f090003;
        public static final int tableRow3 = 0x7f090005;
        public static final int tableRow4 = 0x7f090006;
        public static final int textView1 = 0x7f090002;
        public static final int textView2 = 0x7f090014;
        public static final int textView3 = 0x7f09000a;
        public static final int textView4 = 0x7f09000f;
        public static final int textView5 = 0x7f090016;
        public static final int txt_area = 0x7f090017;
        public static final int txt_div_areaXP = 0x7f090027;
        public static final int txt_div_areaYP = 0x7f090028;
        public static final int txt_plan_angulo = 0x7f090048;
        public static final int txt_plan_azimute = 0x7f090041;
        public static final int txt_plan_distancia = 0x7f090038;
        public static final int txt_pos_plan_EP = 0x7f09002e;
        public static final int txt_pos_plan_NP = 0x7f09002f;
        public static final int button1 = 0x7f09000c;
        public static final int button2 = 0x7f090012;
        public static final int button3 = 0x7f090008;
        public static final int check_angulo = 0x7f090044;
        public static final int check_azimute = 0x7f09003c;
        public static final int check_distancia = 0x7f090032;
        public static final int check_GMAPS = 0x7f09004a;
        public static final int button5 = 0x7f090013;
        public static final int button6 = 0x7f090018;
        public static final int button7 = 0x7f090019;
    }
    public static final class layout {
        public static final int activity_map = 0x7f030000;
        public static final int activity_map_test = 0x7f030001;
        public static final int config_layout = 0x7f030002;
        public static final int home = 0x7f030003;
        public static final int info = 0x7f030004;
        public static final int marca_local_dialog = 0x7f030005;
        public static final int s_poligono = 0x7f030006;
    }
    public static final class menu {
        public static final int activity_activity_map_bd = 0x7f080000;
    }
    public static final class string {
        public static final int api_key = 0x7f050000;
        public static final int api_key2 = 0x7f050001;
        public static final int app_name = 0x7f050002;
        public static final int hello_world = 0x7f050003;
        public static final int menu_settings = 0x7f050004;
        public static final int title_activity_activity__map_bd = 0x7f050005;
    }
    public static final class style {
        public static final int AppTheme = 0x7f070000;
        public static final int Labels = 0x7f070001;
        public static final int TitleLabels = 0x7f070002;
    }
    public static final class styleable {
        public static final int[] SlidingPanel = { 0x7f010000, 0x7f010001 };
        public static final int SlidingPanel_speed = 0;
        public static final int SlidingPanel_targetHeight = 1;
    }
}
