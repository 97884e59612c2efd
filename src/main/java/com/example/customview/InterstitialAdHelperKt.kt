/*
 * Top-level log tags shared by the ad helper code.
 */
@file:JvmName("InterstitialAdHelperKt")

package com.example.customview

val TAG = "Admob_InterstitialAdHelper"
val ADTAG = "AdsIds_"
internal val AD_TAG = "AdsInformation"
