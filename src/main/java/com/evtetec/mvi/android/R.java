package com.evtetec.mvi.android;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int indeterminate_progressbar = 2131231487;

    private drawable() {}
  }

  public static final class id {
    public static final int simple_toolbar_layout_root = 2131363233;

    public static final int test_toolbar = 2131363366;

    public static final int toolbar_id = 2131363409;

    private id() {}
  }

  public static final class layout {
    public static final int menu_item_image_button = 2131559236;

    public static final int simple_toolbar_layout = 2131559953;

    public static final int test_activity_layout = 2131559960;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131951667;

    public static final int navigate_up_label = 2131952291;

    private string() {}
  }
}
