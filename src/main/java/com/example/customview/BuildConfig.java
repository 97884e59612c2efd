package com.example.customview;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.example.customview";
  public static final String app_id = "YOUR_ADMOB_APP_ID";
  public static final String Splashappopen_1 = "YOUR_SPLASHAPPOPEN_1_AD_UNIT_ID";
  public static final String Splashappopen_2 = "YOUR_SPLASHAPPOPEN_2_AD_UNIT_ID";
  public static final String Backgroundappopen_1 = "YOUR_BACKGROUNDAPPOPEN_1_AD_UNIT_ID";
  public static final String Backgroundappopen_2 = "YOUR_BACKGROUNDAPPOPEN_2_AD_UNIT_ID";
  public static final String bannerhome_1 = "YOUR_BANNERHOME_1_AD_UNIT_ID";
  public static final String bannerhome_2 = "YOUR_BANNERHOME_2_AD_UNIT_ID";
  public static final String bannerpages_1 = "YOUR_BANNERPAGES_1_AD_UNIT_ID";
  public static final String bannerpages_2 = "YOUR_BANNERPAGES_2_AD_UNIT_ID";
  public static final String caller_banner = "YOUR_CALLER_BANNER_AD_UNIT_ID";
  public static final String caller_native = "YOUR_CALLER_NATIVE_AD_UNIT_ID";
  public static final String sharecompletenative_1 = "YOUR_SHARECOMPLETENATIVE_1_AD_UNIT_ID";
  public static final String sharecompletenative_2 = "YOUR_SHARECOMPLETENATIVE_2_AD_UNIT_ID";
  public static final String languagenative_1 = "YOUR_LANGUAGENATIVE_1_AD_UNIT_ID";
  public static final String languagenative_2 = "YOUR_LANGUAGENATIVE_2_AD_UNIT_ID";
  public static final String Docsaveinter_1 = "YOUR_DOCSAVEINTER_1_AD_UNIT_ID";
  public static final String Docsaveinter_2 = "YOUR_DOCSAVEINTER_2_AD_UNIT_ID";
  public static final String newfilesharescreen_banner_1 = "YOUR_NEWFILESHARESCREEN_BANNER_1_AD_UNIT_ID";
  public static final String newfilesharescreen_banner_2 = "YOUR_NEWFILESHARESCREEN_BANNER_2_AD_UNIT_ID";
  public static final String bannerpageedit_1 = "YOUR_BANNERPAGEEDIT_1_AD_UNIT_ID";
  public static final String bannerpageedit_2 = "YOUR_BANNERPAGEEDIT_2_AD_UNIT_ID";
  public static final String bannerpagepreview_1 = "YOUR_BANNERPAGEPREVIEW_1_AD_UNIT_ID";
  public static final String bannerpagepreview_2 = "YOUR_BANNERPAGEPREVIEW_2_AD_UNIT_ID";
  public static final String exitnative_1 = "YOUR_EXITNATIVE_1_AD_UNIT_ID";
  public static final String exitnative_2 = "YOUR_EXITNATIVE_2_AD_UNIT_ID";
  public static final String feedback_url = "https://feedback.example/apps/feedback.php";
  public static final String privacy_policy = "https://sites.google.com/publisher.example/document-scanner";
}
