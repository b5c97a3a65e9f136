package de.alsavio.blutdruckplus;

public final class R {
    private R() {
    }

    public static final class string {
        public static int allow_health_reading = 0x7f090000;
        public static int allow_reading = 0x7f090001;
        public static int app_description = 0x7f090005;
        public static int app_name = 0x7f090006;
        public static int average = 0x7f090007;
        public static int bank_transfer_request = 0x7f090008;
        public static int close = 0x7f090010;
        public static int compatibility_text = 0x7f090013;
        public static int compatibility_title = 0x7f090014;
        public static int csv_saved = 0x7f090015;
        public static int date_time = 0x7f090016;
        public static int developer_contact = 0x7f090019;
        public static int dia_range = 0x7f09001a;
        public static int diastolic = 0x7f09001b;
        public static int entry_subtitle = 0x7f09001d;
        public static int export_csv = 0x7f09001e;
        public static int export_failed = 0x7f09001f;
        public static int export_pdf = 0x7f090020;
        public static int export_privacy = 0x7f090021;
        public static int for_all_devices = 0x7f090022;
        public static int health_connect_manage = 0x7f090023;
        public static int health_connect_manage_text = 0x7f090024;
        public static int health_connect_privacy_body = 0x7f090025;
        public static int health_connect_privacy_heading = 0x7f090026;
        public static int health_connect_privacy_title = 0x7f090027;
        public static int health_information = 0x7f090028;
        public static int health_notice = 0x7f090029;
        public static int health_only = 0x7f09002a;
        public static int health_permission_denied = 0x7f09002b;
        public static int health_read_failed = 0x7f09002c;
        public static int health_read_failed_short = 0x7f09002d;
        public static int health_read_permission_denied = 0x7f09002e;
        public static int health_read_permission_needed = 0x7f09002f;
        public static int health_save_failed = 0x7f090030;
        public static int health_save_failed_detail = 0x7f090031;
        public static int health_saved_detail = 0x7f090032;
        public static int health_unavailable = 0x7f090033;
        public static int health_unavailable_history = 0x7f090034;
        public static int health_values_loaded = 0x7f090035;
        public static int history_subtitle = 0x7f090036;
        public static int information = 0x7f090039;
        public static int invalid_values = 0x7f09003a;
        public static int language_dutch = 0x7f09003b;
        public static int language_english = 0x7f09003c;
        public static int language_french = 0x7f09003d;
        public static int language_german = 0x7f09003e;
        public static int language_italian = 0x7f09003f;
        public static int language_picker = 0x7f090040;
        public static int language_portuguese = 0x7f090041;
        public static int language_section = 0x7f090042;
        public static int language_spanish = 0x7f090043;
        public static int language_system = 0x7f090044;
        public static int last_measurements = 0x7f090045;
        public static int loading = 0x7f090046;
        public static int measurements_total = 0x7f090089;
        public static int no_account = 0x7f09008b;
        public static int no_ads = 0x7f09008c;
        public static int no_subscription = 0x7f09008d;
        public static int no_values = 0x7f09008e;
        public static int no_values_export = 0x7f09008f;
        public static int ok = 0x7f090091;
        public static int other_amount = 0x7f090092;
        public static int overview = 0x7f090093;
        public static int paypal_support = 0x7f090094;
        public static int pdf_saved = 0x7f090095;
        public static int privacy = 0x7f090096;
        public static int privacy_link = 0x7f090097;
        public static int privacy_text = 0x7f090098;
        public static int pulse = 0x7f090099;
        public static int pulse_range = 0x7f09009a;
        public static int refresh_health = 0x7f09009d;
        public static int reports_subtitle = 0x7f09009e;
        public static int save_to_health_connect = 0x7f09009f;
        public static int saved_successfully = 0x7f0900a0;
        public static int statistics_empty = 0x7f0900a6;
        public static int statistics_local_only = 0x7f0900a7;
        public static int statistics_subtitle = 0x7f0900a8;
        public static int success_title = 0x7f0900aa;
        public static int support_app = 0x7f0900ab;
        public static int support_description = 0x7f0900ac;
        public static int support_no_benefit = 0x7f0900ad;
        public static int support_title = 0x7f0900ae;
        public static int sys_range = 0x7f0900b0;
        public static int systolic = 0x7f0900b1;
        public static int tab_entry = 0x7f0900b3;
        public static int tab_history = 0x7f0900b4;
        public static int tab_info = 0x7f0900b5;
        public static int tab_reports = 0x7f0900b6;
        public static int tab_statistics = 0x7f0900b7;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_BlutdruckPlus = 0x7f0a0009;

        private style() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static int blutdruckplus_header = 0x7f040001;
        public static int blutdruckplus_icon = 0x7f040002;
        public static int blutdruckplus_liquidglass = 0x7f040003;
        public static int header_icon_original = 0x7f040004;
        public static int ic_launcher_background = 0x7f04000b;
        public static int ic_launcher_foreground = 0x7f04000c;

        private drawable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;
        public static int locales_config = 0x7f0c0002;

        private xml() {
        }
    }

    public static final class color {
        public static int black = 0x7f020002;
        public static int purple_200 = 0x7f020007;
        public static int purple_500 = 0x7f020008;
        public static int purple_700 = 0x7f020009;
        public static int teal_200 = 0x7f02000a;
        public static int teal_700 = 0x7f02000b;
        public static int white = 0x7f02000e;

        private color() {
        }
    }
}
