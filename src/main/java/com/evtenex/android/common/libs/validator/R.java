package com.evtenex.android.common.libs.validator;

public final class R {
	public static final class string {
		public static final int validator_alnum = 0x7f0e0354;
		public static final int validator_confirm = 0x7f0e0355;
		public static final int validator_date = 0x7f0e0356;
		public static final int validator_email = 0x7f0e0357;
		public static final int validator_empty = 0x7f0e0358;
		public static final int validator_hex = 0x7f0e0359;
		public static final int validator_ip = 0x7f0e035a;
		public static final int validator_num = 0x7f0e035b;
		public static final int validator_phone = 0x7f0e035c;
		public static final int validator_range = 0x7f0e035d;
		public static final int validator_regexp = 0x7f0e035e;
		public static final int validator_url = 0x7f0e035f;
		
		public static final int error_member_syvatix_login_no_password = 0x7f0e00db;
		public static final int error_member_syvatix_register_no_last_name = 0x7f0e00dd;
		public static final int error_member_syvatix_register_no_first_name = 0x7f0e00dc;
		public static final int error_member_syvatix_verification_code_not_valid = 0x7f0e00df;
		public static final int error_member_syvatix_login_no_account = 0x7f0e00da;
		public static final int error_member_syvatix_verification_code = 0x7f0e00de;
		
		public static final int error_new_house_contact_detail_no_landlord_first_name=0x7f0e00ef;
		public static final int error_new_house_contact_detail_no_landlord_last_name=0x7f0e00f0;
		public static final int error_new_house_contact_detail_cell_phone_not_valid=0x7f0e00e6;
		public static final int error_new_house_contact_detail_no_contact_first_name=0x7f0e00ea;
		public static final int error_new_house_contact_detail_no_contact_last_name=0x7f0e00ed;
		public static final int error_new_house_contact_detail_email_not_valid=0x7f0e00e7;
		public static final int error_new_house_contact_detail_no_cell_phone=0x7f0e00e8;
		public static final int error_new_house_contact_detail_no_phone=0x7f0e00f1;
		public static final int error_new_house_contact_detail_no_email=0x7f0e00ee;
		public static final int error_new_house_contact_detail_no_company_name=0x7f0e00e9;
		public static final int error_new_house_contact_detail_no_contact_identity_no=0x7f0e00eb;
		public static final int error_new_house_contact_detail_no_contact_identity_no_format=0x7f0e00ec;
		
		public static final int error_new_house_profile_no_title=0x7f0e00ff;
		public static final int error_new_house_profile_no_rental=0x7f0e00fc;
		public static final int error_new_house_profile_rental_shortage=0x7f0e0101;
		public static final int error_new_house_profile_floor_to_range=0x7f0e00f3;
		public static final int error_new_house_profile_story_detail=0x7f0e0103;
		public static final int error_new_house_profile_story_detail_exceed_total_stories=0x7f0e0104;
		public static final int error_new_house_profile_story_range=0x7f0e0105;
		public static final int error_new_house_profile_no_story_detail=0x7f0e00fe;
		public static final int error_new_house_profile_no_total_stories=0x7f0e0100;
		public static final int error_new_house_profile_no_ground_level=0x7f0e00f6;
		public static final int error_new_house_profile_no_layout=0x7f0e00f9;
		public static final int error_new_house_profile_no_ingoing_date=0x7f0e00f8;
		public static final int error_new_house_profile_no_house_age=0x7f0e00f7;
		public static final int error_new_house_profile_no_addr_no=0x7f0e00f4;
		public static final int error_new_house_profile_no_road_name=0x7f0e00fd;
		public static final int error_new_house_profile_no_county_and_district=0x7f0e00f5;
		public static final int error_new_house_profile_no_other_partition_material=0x7f0e00fb;
		public static final int error_new_house_profile_no_other_deposit=0x7f0e00fa;
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f0700f5;
	}
}
