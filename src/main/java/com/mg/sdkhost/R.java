package com.mg.sdkhost;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_mg_webview = 2130968578;
        public static final int dialog_mg_privacy = 2130968579;
        public static final int mg_host_plugin_dialog_permision_tip = 2130968580;

        private layout() {
        }
    }

    public static final class id {
        public static final int iv_logo = 2130903047;
        public static final int iv_sw_back = 2130903048;
        public static final int tv_cancel = 2130903049;
        public static final int tv_desc = 2130903050;
        public static final int tv_enter = 2130903051;
        public static final int tv_name = 2130903052;
        public static final int tv_sp_cancel = 2130903053;
        public static final int tv_sp_confirm = 2130903054;
        public static final int tv_sp_content = 2130903055;
        public static final int tv_title = 2130903056;
        public static final int wv_sw_webview = 2130903058;

        private id() {
        }
    }

    public static final class drawable {
        public static final int mg_host_plugin_permission_button_bg = 2130837504;
        public static final int mg_host_plugin_permission_button_bg_cancel = 2130837505;
        public static final int mg_host_plugin_permission_imei = 2130837506;
        public static final int mg_host_plugin_permission_tips_bg = 2130837507;
        public static final int mg_ic_back_black = 2130837508;
        public static final int shape_solid_4_efefef = 2130837509;

        private drawable() {
        }
    }
}
