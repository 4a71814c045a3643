package ru.evlaria.unn;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131099695;
        public static int ic_launcher_background = 2131099858;
        public static int purple_200 = 2131100608;
        public static int purple_500 = 2131100612;
        public static int purple_700 = 2131100614;
        public static int teal_200 = 2131100648;
        public static int teal_700 = 2131100654;
        public static int white = 2131100665;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131230867;
        public static int ic_launcher_foreground = 2131230868;
        public static int unn_logo = 2131230955;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
        public static int app_name_beta = 2131755037;
        public static int app_name_dev = 2131755038;
        public static int app_name_reg = 2131755039;
        public static int aprofessor = 2131755041;
        public static int assistant = 2131755042;
        public static int auditorium = 2131755043;
        public static int building = 2131755050;
        public static int floor = 2131755072;
        public static int lecturer = 2131755078;
        public static int lorem = 2131755079;
        public static int noData = 2131755237;
        public static int prompt_email = 2131755246;
        public static int prompt_login = 2131755247;
        public static int prompt_password = 2131755248;
        public static int sign_in = 2131755258;
        public static int slecturer = 2131755259;
    }

    public static final class style {
        private style() {}

        public static int Theme_UNN = 2131821186;
    }

    public static final class xml {
        private xml() {}

        public static int data_extraction_rules = 2131951616;
    }
}
