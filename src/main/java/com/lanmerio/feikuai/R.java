package com.lanmerio.feikuai;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int text_def_color = 2131034759;
        public static int white = 2131034762;
    }

    public static final class drawable {
        private drawable() {}

        public static int bleicon = 2131165306;
        public static int blue_c20 = 2131165307;
        public static int btn11 = 2131165308;
        public static int btn2 = 2131165309;
        public static int btn31 = 2131165310;
        public static int btn41 = 2131165311;
        public static int btn51 = 2131165312;
        public static int btn_bg = 2131165313;
        public static int btn_press_bg = 2131165318;
        public static int btn_sure = 2131165323;
        public static int btn_text_color = 2131165324;
        public static int btn_unpress_bg = 2131165325;
        public static int check = 2131165326;
        public static int connect_status_color = 2131165346;
        public static int connect_text = 2131165347;
        public static int dev_item = 2131165353;
        public static int dialog_bg = 2131165354;
        public static int dialog_loading = 2131165355;
        public static int gray_c20 = 2131165358;
        public static int ic_launcher_background = 2131165363;
        public static int ic_launcher_foreground = 2131165364;
        public static int loading = 2131165373;
        public static int off = 2131165445;
        public static int on = 2131165446;
        public static int power_onoff = 2131165447;
        public static int sw = 2131165448;
        public static int white_c16 = 2131165452;
        public static int white_c40 = 2131165453;
    }

    public static final class id {
        private id() {}

        public static int btn1 = 2131230825;
        public static int btn2 = 2131230826;
        public static int btn3 = 2131230827;
        public static int btn4 = 2131230828;
        public static int btn5 = 2131230829;
        public static int btn6 = 2131230830;
        public static int btn_add = 2131230831;
        public static int btn_all_sure = 2131230832;
        public static int btn_back = 2131230833;
        public static int btn_cancel = 2131230834;
        public static int btn_check1 = 2131230835;
        public static int btn_check2 = 2131230836;
        public static int btn_check3 = 2131230837;
        public static int btn_check4 = 2131230838;
        public static int btn_check5 = 2131230839;
        public static int btn_check6 = 2131230840;
        public static int btn_off = 2131230841;
        public static int btn_on = 2131230842;
        public static int btn_record = 2131230843;
        public static int btn_sure = 2131230844;
        public static int btn_tv1 = 2131230845;
        public static int btn_tv2 = 2131230846;
        public static int btn_video = 2131230847;
        public static int connected_empty = 2131230873;
        public static int control_layout = 2131230880;
        public static int empty = 2131230927;
        public static int et1 = 2131230932;
        public static int et2 = 2131230933;
        public static int funlayout = 2131230954;
        public static int iv_content = 2131230984;
        public static int ll_status = 2131230998;
        public static int locate_layout = 2131230999;
        public static int main = 2131231001;
        public static int name_layout = 2131231061;
        public static int privacy_agreement_layout = 2131231103;
        public static int progressBar1 = 2131231104;
        public static int pwm_layout = 2131231107;
        public static int record_list = 2131231110;
        public static int root = 2131231118;
        public static int rv_connected_list = 2131231121;
        public static int rv_scan_list = 2131231122;
        public static int scan_empty = 2131231127;
        public static int title_layout = 2131231233;
        public static int tv_address = 2131231247;
        public static int tv_btn1 = 2131231248;
        public static int tv_btn2 = 2131231249;
        public static int tv_content = 2131231250;
        public static int tv_limit = 2131231251;
        public static int tv_locate = 2131231252;
        public static int tv_mac = 2131231253;
        public static int tv_name = 2131231254;
        public static int tv_net = 2131231255;
        public static int tv_rescan = 2131231256;
        public static int tv_status = 2131231257;
        public static int tv_time = 2131231258;
        public static int tv_tip = 2131231259;
        public static int tv_tips = 2131231260;
        public static int tv_title = 2131231261;
        public static int tv_web0 = 2131231262;
        public static int tv_web1 = 2131231263;
        public static int tv_web2 = 2131231264;
        public static int vd = 2131231270;
        public static int vp = 2131231280;
        public static int webview = 2131231281;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int activity_permission = 2131427357;
        public static int activity_record = 2131427358;
        public static int activity_scan = 2131427359;
        public static int activity_video = 2131427360;
        public static int activity_webview = 2131427361;
        public static int activity_wellcome = 2131427362;
        public static int auto_setting_dialog = 2131427363;
        public static int change_pwd_dialog = 2131427364;
        public static int comfirm_dialog = 2131427365;
        public static int control_layout = 2131427366;
        public static int dev_item = 2131427383;
        public static int dialog_loading = 2131427384;
        public static int empty = 2131427385;
        public static int fragment_image = 2131427386;
        public static int funlayout = 2131427387;
        public static int locate_layout = 2131427388;
        public static int name_layout = 2131427440;
        public static int permission_dialog = 2131427447;
        public static int privacy_agreement_dialog = 2131427448;
        public static int privacy_agreement_layout = 2131427449;
        public static int pwm_layout = 2131427450;
        public static int record_item = 2131427451;
        public static int title_layout = 2131427456;
        public static int toast_layout = 2131427457;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int add = 2131558400;
        public static int applogo = 2131558401;
        public static int back = 2131558402;
        public static int btn11 = 2131558403;
        public static int btn12 = 2131558404;
        public static int btn21 = 2131558405;
        public static int btn22 = 2131558406;
        public static int btn31 = 2131558407;
        public static int btn32 = 2131558408;
        public static int btn41 = 2131558409;
        public static int btn42 = 2131558410;
        public static int btn51 = 2131558411;
        public static int btn52 = 2131558412;
        public static int btn61 = 2131558413;
        public static int check1 = 2131558414;
        public static int check2 = 2131558415;
        public static int connected = 2131558416;
        public static int ic_launcher = 2131558417;
        public static int ic_launcher_round = 2131558418;
        public static int locate = 2131558419;
        public static int mainbg = 2131558420;
        public static int moto = 2131558421;
        public static int new_user_video_icon = 2131558422;
        public static int off = 2131558423;
        public static int off_select = 2131558424;
        public static int off_unselect = 2131558425;
        public static int on = 2131558426;
        public static int on_select = 2131558427;
        public static int on_unselect = 2131558428;
        public static int s1 = 2131558429;
        public static int s2 = 2131558430;
        public static int s3 = 2131558431;
        public static int s4 = 2131558432;
        public static int s5 = 2131558433;
        public static int sw1 = 2131558434;
        public static int sw2 = 2131558435;
        public static int unconnect = 2131558436;
    }

    public static final class raw {
        private raw() {}

        public static int new_user_video = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
        public static int hello_blank_fragment = 2131755071;
        public static int name_digits = 2131755170;
        public static int number_digits = 2131755171;
        public static int 两次密码不一致 = 2131755186;
        public static int 使用记录 = 2131755187;
        public static int 功能设置 = 2131755188;
        public static int 名字长度超过最大限制 = 2131755189;
        public static int 声音开关 = 2131755190;
        public static int 密码不可为空 = 2131755191;
        public static int 密码已修改成功请您将所有已连接过的手机取消配对后用新密码在次连接启动车辆 = 2131755192;
        public static int 寻车开关 = 2131755193;
        public static int 已发送 = 2131755194;
        public static int 已绑定设备 = 2131755195;
        public static int 所在地点 = 2131755196;
        public static int 手动模式 = 2131755197;
        public static int 手动模式下才可以控制该按钮 = 2131755198;
        public static int 手机定位处于关闭状态是否前往打开手机定位 = 2131755199;
        public static int 手机定位服务发生改变可能影响实时定位 = 2131755200;
        public static int 操作成功 = 2131755201;
        public static int 新的名称 = 2131755202;
        public static int 新的密码 = 2131755203;
        public static int 未连接蓝牙 = 2131755204;
        public static int 没有定位权限 = 2131755205;
        public static int 添加设备 = 2131755206;
        public static int 点击确定 = 2131755207;
        public static int 确认密码 = 2131755208;
        public static int 自动模式 = 2131755209;
        public static int 自动模式下才可以设置距离 = 2131755210;
        public static int 蓝牙名称 = 2131755211;
        public static int 蓝牙名称不可为空 = 2131755212;
        public static int 蓝牙地址 = 2131755213;
        public static int 蓝牙已连接 = 2131755214;
        public static int 蓝牙未连接 = 2131755215;
        public static int 蓝牙设备已断开连接 = 2131755216;
        public static int 解除绑定 = 2131755217;
        public static int 记录时间 = 2131755218;
        public static int 请再次输入新密码 = 2131755219;
        public static int 请在手机设置中的系统蓝牙中解除绑定即可 = 2131755220;
        public static int 请设置新密码 = 2131755221;
        public static int 输入名称 = 2131755222;
        public static int 连接失败 = 2131755223;
        public static int 重新新发现设备 = 2131755224;
        public static int 钥匙关锁 = 2131755225;
        public static int 钥匙开锁 = 2131755226;
        public static int 防盗开关 = 2131755227;
        public static int 飞快科技 = 2131755228;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_Feikuai = 2131820631;
        public static int Theme_Feikuai = 2131821081;
        public static int custom_dialog = 2131821639;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951618;
    }
}
