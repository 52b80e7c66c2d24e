package com.umeng.message.push;

public final class R {
	
	
	public static final class id {

		public static final int notification_bar_image = 2131297090;

		public static final int u_push_notification_banner_image = 2131297808;

		public static final int u_push_notification_content = 2131297809;

		public static final int u_push_notification_icon = 2131297810;

		public static final int u_push_notification_title = 2131297811;

		public static final int u_push_notification_top = 2131297812;

		private id() {

		}
	}

	public static final class layout {

		public static final int upush_bar_image_notification = 2131493304;

		public static final int upush_notification_banner = 2131493306;

		private layout() {

		}
	}

	public static final class string {

		public static final int app_name = 2131820600;

		private string() {

		}
	}

	private R() {

	}
}
