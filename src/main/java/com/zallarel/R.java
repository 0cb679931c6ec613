package com.zallarel;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int androidx_startup = 0x7f130112;
        public static final int not_debuggable = 0x7f13058a;
        public static final int debuggable = 0x7f130297;
        public static final int debugger_not_attached = 0x7f130299;
        public static final int debugger_attached = 0x7f130298;
        public static final int found_blacklisted_app = 0x7f13035d;
        public static final int no_blacklisted_apps_found = 0x7f130557;
        public static final int no_signature_match = 0x7f13057f;
        public static final int signature_not_found = 0x7f130779;
        public static final int signature_match = 0x7f130778;
        public static final int could_not_find_package = 0x7f13025d;
        public static final int os_check_passed = 0x7f1305ac;
        public static final int os_check_failed = 0x7f1305ab;
        public static final int package_was_in_allowed_list = 0x7f1305b4;
        public static final int package_was_not_in_allowed_List = 0x7f1305b5;
        public static final int root_detection_did_not_run = 0x7f13069a;
        public static final int root_detection_failed = 0x7f13069b;
        public static final int root_detection_passed = 0x7f13069c;

    }

    public static final class bool {
        private bool() {}

        public static final int enable_system_alarm_service_default = 0x7f050004;
        public static final int enable_system_foreground_service_default = 0x7f050005;
        public static final int enable_system_job_service_default = 0x7f050006;
        public static final int workmanager_test_configuration = 0x7f050008;
    }
}
