package com.youzan.androidsdk;

public final class R {
	public static final class attr {
		public static final int yzappsdk_url = 2130837870;
		public static final int zanim_mask = 2130837871;
		public static final int zanim_riv_border_color = 2130837872;
		public static final int zanim_riv_border_width = 2130837873;
		public static final int zanim_riv_corner_radius = 2130837874;
		public static final int zanim_riv_corner_radius_bottom_left = 2130837875;
		public static final int zanim_riv_corner_radius_bottom_right = 2130837876;
		public static final int zanim_riv_corner_radius_top_left = 2130837877;
		public static final int zanim_riv_corner_radius_top_right = 2130837878;
		public static final int zanim_riv_mutate_background = 2130837879;
		public static final int zanim_riv_oval = 2130837880;
		public static final int zanim_riv_tile_mode = 2130837881;
		public static final int zanim_riv_tile_mode_x = 2130837882;
		public static final int zanim_riv_tile_mode_y = 2130837883;
		public static final int zanim_sendButtonTheme = 2130837884;
	}

	public static final class color {
		public static final int zanim_dot_green = 2130968701;
		public static final int zanim_dot_grey = 2130968702;
		public static final int zanim_dot_yellow = 2130968703;
		public static final int zanim_grey_background = 2130968704;
		public static final int zanim_input_toolbox_tip_color = 2130968705;
		public static final int zanim_label_miniapp = 2130968706;
		public static final int zanim_label_official_account = 2130968707;
		public static final int zanim_label_wsc = 2130968708;
		public static final int zanim_label_wsc_text = 2130968709;
		public static final int zanim_line = 2130968710;
		public static final int zanim_list_error_tip_color = 2130968711;
		public static final int zanim_primaryColor = 2130968712;
		public static final int zanim_red = 2130968713;
		public static final int zanim_tip_color = 2130968714;
		public static final int zanim_view_action_red = 2130968715;
		public static final int zanim_waiting_queue_title = 2130968716;
	}

	public static final class dimen {
		public static final int zanim_image_view_size = 2131034242;
		public static final int zanim_input_toolbox_icon_size = 2131034243;
		public static final int zanim_input_toolbox_margin = 2131034244;
		public static final int zanim_message_avatar_size = 2131034245;
		public static final int zanim_message_goods_text_size = 2131034246;
		public static final int zanim_message_image_gap = 2131034247;
		public static final int zanim_message_progressbar_size = 2131034248;
		public static final int zanim_message_text_size = 2131034249;
		public static final int zanim_talk_release_threshold = 2131034250;
		public static final int zanim_voice_duration_max = 2131034251;
	}

	public static final class id {
		public static final int clamp = 2131230844;
		public static final int mirror = 2131231007;
		public static final int repeat = 2131231125;
		public static final int zanim_action_copy = 2131231313;
	}

	public static final class string {
		public static final int app_name = 2131558436;
		public static final int yzappsdk_save_image = 2131558558;
		public static final int yzappsdk_save_image_failed = 2131558559;
		public static final int yzappsdk_save_image_succeed = 2131558560;
		public static final int zanim_accept_max = 2131558561;
		public static final int zanim_accept_waiting_in_queue = 2131558562;
		public static final int zanim_accepting = 2131558563;
		public static final int zanim_album = 2131558564;
		public static final int zanim_alert_in_queue = 2131558565;
		public static final int zanim_alert_offline = 2131558566;
		public static final int zanim_allow = 2131558567;
		public static final int zanim_auto_reply = 2131558568;
		public static final int zanim_batch_kick_customer_title = 2131558569;
		public static final int zanim_busy_reception = 2131558570;
		public static final int zanim_cancel = 2131558571;
		public static final int zanim_cannot_read_external_storage_check_settings = 2131558572;
		public static final int zanim_choose_picture = 2131558573;
		public static final int zanim_complete = 2131558574;
		public static final int zanim_confirm = 2131558575;
		public static final int zanim_consultation_timeout = 2131558576;
		public static final int zanim_copy = 2131558577;
		public static final int zanim_copy_successfully = 2131558578;
		public static final int zanim_costomer_wating_dlailog_message = 2131558579;
		public static final int zanim_create = 2131558580;
		public static final int zanim_delete = 2131558581;
		public static final int zanim_delete_conversation = 2131558582;
		public static final int zanim_deny = 2131558583;
		public static final int zanim_edit_quick_reply = 2131558584;
		public static final int zanim_err_no_customer = 2131558585;
		public static final int zanim_err_stop_reception = 2131558586;
		public static final int zanim_first_welcome_sentence = 2131558587;
		public static final int zanim_has_selected = 2131558588;
		public static final int zanim_hold_to_talk = 2131558589;
		public static final int zanim_hosting_reply = 2131558590;
		public static final int zanim_i_know = 2131558591;
		public static final int zanim_im_net_err = 2131558592;
		public static final int zanim_im_settings_auto_reception_num = 2131558593;
		public static final int zanim_im_settings_new_message = 2131558594;
		public static final int zanim_im_settings_new_message_tip = 2131558595;
		public static final int zanim_im_settings_noitification = 2131558596;
		public static final int zanim_im_settings_show_wechat_auto_message = 2131558597;
		public static final int zanim_im_settings_show_wechat_customer_operation = 2131558598;
		public static final int zanim_im_settings_title = 2131558599;
		public static final int zanim_im_settings_wechat_customer_tip = 2131558600;
		public static final int zanim_image_save_failed = 2131558601;
		public static final int zanim_image_save_successfully = 2131558602;
		public static final int zanim_kick_customer = 2131558603;
		public static final int zanim_linear_layout_manager = 2131558604;
		public static final int zanim_mark_all_read = 2131558605;
		public static final int zanim_message_expired = 2131558606;
		public static final int zanim_message_num = 2131558607;
		public static final int zanim_miniprogram_alert_message = 2131558608;
		public static final int zanim_miniprogram_alert_title = 2131558609;
		public static final int zanim_miniprogram_link_goods = 2131558610;
		public static final int zanim_miniprogram_link_trade = 2131558611;
		public static final int zanim_miniprogram_order_info = 2131558612;
		public static final int zanim_miniprogram_source_goods = 2131558613;
		public static final int zanim_miniprogram_source_shop = 2131558614;
		public static final int zanim_miniprogram_source_trade = 2131558615;
		public static final int zanim_mobile_notice_setting_title = 2131558616;
		public static final int zanim_move_up_to_cancel_send = 2131558617;
		public static final int zanim_network_error_please_check = 2131558618;
		public static final int zanim_next_receiver = 2131558619;
		public static final int zanim_normal_reception = 2131558620;
		public static final int zanim_off_work_reply = 2131558621;
		public static final int zanim_ok = 2131558622;
		public static final int zanim_online_status_hold = 2131558623;
		public static final int zanim_online_status_online = 2131558624;
		public static final int zanim_online_status_rest = 2131558625;
		public static final int zanim_open_camera_app_failed = 2131558626;
		public static final int zanim_open_mic_failed = 2131558627;
		public static final int zanim_pc_login_info = 2131558628;
		public static final int zanim_pc_login_mobile_notification = 2131558629;
		public static final int zanim_price_format = 2131558630;
		public static final int zanim_quick_reply = 2131558631;
		public static final int zanim_quick_reply_reach_limit = 2131558632;
		public static final int zanim_rationale_camera_for_pick_picture = 2131558633;
		public static final int zanim_rationale_read_ex_storage_for_pick_picture = 2131558634;
		public static final int zanim_rationale_record_audio = 2131558635;
		public static final int zanim_rationale_write_ex_storage_for_pick_picture = 2131558636;
		public static final int zanim_recept = 2131558637;
		public static final int zanim_recepted_by_others = 2131558638;
		public static final int zanim_reception_waiting_num = 2131558639;
		public static final int zanim_reception_waiting_num_normal = 2131558640;
		public static final int zanim_release_to_cancel_send = 2131558641;
		public static final int zanim_save_image = 2131558642;
		public static final int zanim_scan_to_view_goods = 2131558643;
		public static final int zanim_scan_to_view_shop = 2131558644;
		public static final int zanim_search_quick_reply = 2131558645;
		public static final int zanim_searchbox_hint = 2131558646;
		public static final int zanim_select_all = 2131558647;
		public static final int zanim_select_transfer_customer = 2131558648;
		public static final int zanim_send = 2131558649;
		public static final int zanim_send_fail = 2131558650;
		public static final int zanim_send_goods = 2131558651;
		public static final int zanim_send_to_customer_title = 2131558652;
		public static final int zanim_send_tocustomer_inactive_err = 2131558653;
		public static final int zanim_send_tocustomer_succ = 2131558654;
		public static final int zanim_sending = 2131558655;
		public static final int zanim_session_expired = 2131558656;
		public static final int zanim_set_offline_dialog_message = 2131558657;
		public static final int zanim_set_offline_dialog_negative = 2131558658;
		public static final int zanim_set_offline_dialog_positive = 2131558659;
		public static final int zanim_set_offline_dialog_title = 2131558660;
		public static final int zanim_setting_menu_batch_end_conversation = 2131558661;
		public static final int zanim_setting_menu_set_max_reception = 2131558662;
		public static final int zanim_setting_reception_set_max = 2131558663;
		public static final int zanim_share_goods = 2131558664;
		public static final int zanim_source_other = 2131558665;
		public static final int zanim_take_photos = 2131558666;
		public static final int zanim_talk_is_too_short = 2131558667;
		public static final int zanim_tip = 2131558668;
		public static final int zanim_transfer_customer = 2131558669;
		public static final int zanim_transfer_customer_search_hint = 2131558670;
		public static final int zanim_unknown_message_type = 2131558671;
		public static final int zanim_waiting_reply = 2131558672;
		public static final int zanim_weapp_qr_page_url = 2131558673;
		public static final int zanim_weapp_source_from_spotlight_source_goods = 2131558674;
		public static final int zanim_weapp_source_from_spotlight_source_shop = 2131558675;
		public static final int zanim_weapp_source_from_spotlight_source_trade = 2131558676;
		public static final int zanim_weapp_source_from_yz_weapp_source_goods = 2131558677;
		public static final int zanim_weapp_source_from_yz_weapp_source_shop = 2131558678;
		public static final int zanim_weapp_source_from_yz_weapp_source_trade = 2131558679;
		public static final int zanim_wechat_miniprogram = 2131558680;
		public static final int zanim_welcome_reply = 2131558681;
		public static final int zanim_your_device_do_not_have_camera = 2131558682;
	}

	public static final class style {
		public static final int zanim_horizontalLine = 2131624353;
	}

	public static final class styleable {
		public static final int[] ZanIM_RoundedImageView = { 16843037, 2130837872, 2130837873, 2130837874, 2130837875, 2130837876, 2130837877,
				2130837878, 2130837879, 2130837880, 2130837881, 2130837882, 2130837883 };
		public static final int ZanIM_RoundedImageView_android_scaleType = 0;
		public static final int ZanIM_RoundedImageView_zanim_riv_border_color = 1;
		public static final int ZanIM_RoundedImageView_zanim_riv_border_width = 2;
		public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius = 3;
		public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_bottom_left = 4;
		public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_bottom_right = 5;
		public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_top_left = 6;
		public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_top_right = 7;
		public static final int ZanIM_RoundedImageView_zanim_riv_mutate_background = 8;
		public static final int ZanIM_RoundedImageView_zanim_riv_oval = 9;
		public static final int ZanIM_RoundedImageView_zanim_riv_tile_mode = 10;
		public static final int ZanIM_RoundedImageView_zanim_riv_tile_mode_x = 11;
		public static final int ZanIM_RoundedImageView_zanim_riv_tile_mode_y = 12;
		public static final int[] ZanIM_ScaleView = { 16842927, 2130837871 };
		public static final int ZanIM_ScaleView_android_gravity = 0;
		public static final int ZanIM_ScaleView_zanim_mask = 1;
		public static final int[] yzappsdk_attrs = { 2130837870 };
		public static final int yzappsdk_attrs_yzappsdk_url = 0;
	}

	public static final class xml {
		public static final int zanim_file_paths = 2131755011;
	}
}
