package com.zxing.library;

public final class R {
   public static final class attr {
      public static final int layoutManager = 2130968845;
      public static final int reverseLayout = 2130969016;
      public static final int spanCount = 2130969036;
      public static final int stackFromEnd = 2130969042;
   }

   public static final class dimen {
      public static final int activity_horizontal_margin = 2131165259;
      public static final int activity_vertical_margin = 2131165260;
      public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165362;
      public static final int item_touch_helper_swipe_escape_max_velocity = 2131165363;
      public static final int item_touch_helper_swipe_escape_velocity = 2131165364;
   }

   public static final class drawable {
      public static final int zxing_circle_trans_black = 2131231342;
      public static final int zxing_circle_trans_red = 2131231343;
      public static final int zxing_circle_trans_selector = 2131231344;
      public static final int zxing_scanner_back_img = 2131231345;
      public static final int zxing_scanner_bg = 2131231346;
      public static final int zxing_scanner_bg_red = 2131231347;
      public static final int zxing_scanner_history_show = 2131231348;
      public static final int zxing_scanner_light = 2131231349;
      public static final int zxing_scanner_line = 2131231350;
      public static final int zxing_scanner_local_photos = 2131231351;
      public static final int zxing_scanner_shadow = 2131231352;
   }

   public static final class id {
      public static final int auto_focus = 2131296308;
      public static final int capture_crop_view = 2131296390;
      public static final int capture_mask_bottom = 2131296391;
      public static final int capture_mask_left = 2131296392;
      public static final int capture_mask_right = 2131296393;
      public static final int capture_mask_top = 2131296394;
      public static final int capture_scan_line = 2131296395;
      public static final int decode = 2131296447;
      public static final int decode_failed = 2131296448;
      public static final int decode_succeeded = 2131296449;
      public static final int encode_failed = 2131296482;
      public static final int encode_succeeded = 2131296483;
      public static final int item_touch_helper_previous_elevation = 2131296738;
      public static final int launch_product_query = 2131296856;
      public static final int mo_scanner_back = 2131297133;
      public static final int mo_scanner_histroy = 2131297134;
      public static final int mo_scanner_light = 2131297135;
      public static final int mo_scanner_photo = 2131297136;
      public static final int mo_scanner_preview_view = 2131297137;
      public static final int mo_scanner_viewfinder_view = 2131297138;
      public static final int quit = 2131297210;
      public static final int restart_preview = 2131297309;
      public static final int return_scan_result = 2131297310;
      public static final int search_book_contents_failed = 2131297425;
      public static final int search_book_contents_succeeded = 2131297426;
   }

   public static final class layout {
      public static final int mo_scanner_main = 2131427820;
   }

   public static final class raw {
      public static final int mo_scanner_beep = 2131623938;
   }

   public static final class string {
      public static final int app_name = 2131689630;
      public static final int libraryzxing_analysis_pic_fail = 2131689817;
      public static final int libraryzxing_get_pic_fail = 2131689818;
   }

   public static final class styleable {
      public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968845, 2130969016, 2130969036, 2130969042};
      public static final int RecyclerView_android_descendantFocusability = 1;
      public static final int RecyclerView_android_orientation = 0;
      public static final int RecyclerView_fastScrollEnabled = 2;
      public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
      public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
      public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
      public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
      public static final int RecyclerView_layoutManager = 7;
      public static final int RecyclerView_reverseLayout = 8;
      public static final int RecyclerView_spanCount = 9;
      public static final int RecyclerView_stackFromEnd = 10;
   }
}
