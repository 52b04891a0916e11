package com.fentatia.player;

public final class R {
   private R() {
   }

   public static final class string {
      public static final int btmp_animation_fade = 2131951688;
      public static final int btmp_animation_fade_duration0 = 2131951689;
      public static final int btmp_animation_fade_gone = 2131951690;
      public static final int btmp_animation_fade_gone_slide_down = 2131951691;
      public static final int btmp_animation_fade_gone_slide_up = 2131951692;
      public static final int btmp_animation_fade_invisible = 2131951693;
      public static final int btmp_animation_fade_invisible_slide_down = 2131951694;
      public static final int btmp_animation_fade_invisible_slide_up = 2131951695;
      public static final int btmp_animation_fade_slide_down = 2131951696;
      public static final int btmp_animation_fade_slide_up = 2131951697;
      public static final int btmp_animation_gone = 2131951698;
      public static final int btmp_animation_gone_duration0 = 2131951699;
      public static final int btmp_animation_invisible = 2131951700;
      public static final int btmp_animation_invisible_duration0 = 2131951701;
      public static final int btmp_animation_pin_bottom = 2131951702;
      public static final int btmp_animation_slide_down = 2131951703;
      public static final int btmp_animation_slide_up = 2131951704;
      public static final int btmp_animation_visible = 2131951705;
      public static final int notification_pause = 2131952321;
      public static final int notification_play = 2131952322;
      public static final int placeholder_videoSettings_Auto = 2131952420;
      public static final int placeholder_videotrackUnknown = 2131952421;
      public static final int videotrackBitrateDesc = 2131952561;
      public static final int videotrackBitrateKbps = 2131952562;
      public static final int videotrackBitrateMbps = 2131952563;
      public static final int videotrackGigabytesPerHour = 2131952564;
      public static final int videotrackMegabytesPerHour = 2131952565;
      public static final int videotrackResolution = 2131952566;
      public static final int videotrackResolutionAndFramerate = 2131952567;

      private string() {
      }
   }

   public static final class styleable {
      public static final int[] BtmpSurfaceView = new int[]{2130968770, 2130968771, 2130969108, 2130969135, 2130969136, 2130969791};
      public static final int BtmpSurfaceView_caption_background_color = 0;
      public static final int BtmpSurfaceView_caption_foreground_color = 1;
      public static final int BtmpSurfaceView_enable_widescreen_default_display = 2;
      public static final int BtmpSurfaceView_exo_resize_mode = 3;
      public static final int BtmpSurfaceView_exo_surface_type = 4;
      public static final int BtmpSurfaceView_secure = 5;

      private styleable() {
      }
   }

   public static final class raw {
      public static final int omsdk_v1 = 2131886616;

      private raw() {
      }
   }

   public static final class layout {
      public static final int view_exosurfaceview = 2131559962;

      private layout() {
      }
   }

   public static final class id {
      public static final int btmp_tags = 2131362030;
      public static final int RESIZE_MODE_FILL = 2131361799;
      public static final int RESIZE_MODE_FIT = 2131361800;
      public static final int RESIZE_MODE_FIXED_HEIGHT = 2131361801;
      public static final int RESIZE_MODE_FIXED_WIDTH = 2131361802;
      public static final int RESIZE_MODE_ZOOM = 2131361803;
      public static final int SURFACE_VIEW = 2131361808;
      public static final int TEXTURE_VIEW = 2131361810;
      public static final int exoSubtitleView = 2131362496;
      public static final int subtitles = 2131363312;
      public static final int tag_btmp_fade_animation = 2131363330;
      public static final int tag_layer_ad_info = 2131363332;
      public static final int tag_layer_ad_learn_more = 2131363333;
      public static final int tag_layer_ad_time_remaining = 2131363334;
      public static final int tag_layer_controls = 2131363335;
      public static final int tag_layer_hide_when_scrubbing_out_of_ad = 2131363336;
      public static final int tag_layer_hide_when_scrubbing_over_ad = 2131363337;
      public static final int tag_layer_hide_while_buffering = 2131363338;
      public static final int tag_layer_hide_while_playing_ad = 2131363339;
      public static final int tag_layer_hide_while_playing_inserted_content = 2131363340;
      public static final int tag_layer_hide_while_playing_vod_ad = 2131363341;
      public static final int tag_layer_hide_while_seeking = 2131363342;
      public static final int tag_layer_live_complete_controls = 2131363343;
      public static final int tag_layer_live_controls = 2131363344;
      public static final int tag_layer_live_slide_controls = 2131363345;
      public static final int tag_layer_middle_controls = 2131363346;
      public static final int tag_layer_show_when_scrubbing_out_of_ad = 2131363347;
      public static final int tag_layer_show_when_scrubbing_over_ad = 2131363348;
      public static final int tag_layer_show_while_playing_ad = 2131363349;
      public static final int tag_layer_show_while_playing_inserted_content = 2131363350;
      public static final int tag_layer_show_while_seeking = 2131363351;
      public static final int tag_layer_vod_controls = 2131363352;
      public static final int tag_seek_bar_adapter = 2131363357;
      public static final int video_frame = 2131363566;
      public static final int webSubtitleView = 2131363603;

      private id() {
      }
   }

   public static final class drawable {
      public static final int ic_icon_pause = 2131231210;
      public static final int ic_icon_play = 2131231211;
      public static final int ic_stat_notification = 2131231365;
      public static final int seekbar_marker_circle = 2131231778;
      public static final int seekbar_marker_rectangle = 2131231779;

      private drawable() {
      }
   }

   public static final class dimen {
      public static final int trickplay16By9Height = 2131166729;
      public static final int trickplay16By9Width = 2131166730;
      public static final int trickplay21By9Height = 2131166731;
      public static final int trickplay21By9Width = 2131166732;
      public static final int trickplay4By3Height = 2131166733;
      public static final int trickplay4By3Width = 2131166734;

      private dimen() {
      }
   }

   public static final class attr {
      public static final int caption_background_color = 2130968770;
      public static final int caption_foreground_color = 2130968771;
      public static final int enable_widescreen_default_display = 2130969108;
      public static final int exo_resize_mode = 2130969135;
      public static final int exo_surface_type = 2130969136;
      public static final int secure = 2130969791;
      public static final int state_active_marker = 2130969885;

      private attr() {
      }
   }
}
